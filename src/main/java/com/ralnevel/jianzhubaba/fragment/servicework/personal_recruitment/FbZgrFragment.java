/*
 * Drives a form for publishing a new job-seeker listing or, when the arguments carry a "dataBean",
 * editing an existing one whose "id" is also passed. Each field is filled by a child screen
 * started for a result (work type 1, area 2, phone 3, self-introduction 4, project experience 5,
 * photo picker 99), and onActivityResult stores the replies in fields that the issue button reads
 * later. Photos are held in two parallel lists: list, the strings shown by the grid, and Urilist,
 * the Uris used for upload. Publishing uploads local photos through PhotoUploadingTool, builds the
 * Retrofit call in its completion callback, and then submit() sends it.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.activity.GzxzActivity;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.data.Recruitment;
import com.ralnevel.jianzhubaba.data.RecruitmentDetailsData;
import com.ralnevel.jianzhubaba.databinding.FragmentReleaseOfLaborBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are filled either by init from the edit data or by onActivityResult, and all of them
 * are read together when the issue button is pressed.
 */
public class FbZgrFragment extends BaseQxFragment implements View.OnClickListener {


    private FragmentReleaseOfLaborBinding binding;
    /**
     * Holds image URLs or Uri strings plus a trailing "-1" add slot while fewer than nine images
     * are present, never more than nine entries in all; each index matches the same index in
     * Urilist.
     */
    private List<String> list;//选择的文件
    /**
     * Holds the same entries as list, as Uris; the publish loop checks list to decide what to
     * upload and takes the Uri to send from here at the same index.
     */
    private List<Uri> Urilist;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    private Intent intent;
    private String type;//工作类型
    /**
     * Holds a JSON array of the chosen work types, set from the work-type screen or from the edit
     * data; publishing requires it.
     */
    private String value;//工作类型 json字符串
    private String certificate_province;//求职区域省
    private String certificate_city;//求职区域市
    private String info;//自我介绍
    private String phone;//电话
    private List<FileData> fileDataList;//保存所有需要上传的图片
    /**
     * Holds the project experience as JSON, or is empty when there is none; it is serialized again
     * from the adapter on every publish.
     */
    private String exp = "";//项目经验
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;

    private String id;

    /**
     * Scratch list reused for previews, holding the grid entries without the last one.
     */
    private List<String> ZHANSHI = new ArrayList<>();

    private FilesUploadDialog filesUploadDialog;
    private LoadingDialog loadingDialog;

    private RecruitmentDetailsData.DataBean.InfoBean infoBean;


    private String tab;
    private int currentIndex;
    /**
     * This is the fragment's own arguments, reused as the extras for every child screen, so keys
     * put for one screen are still present when the next one opens.
     */
    private Bundle bundle;
    private String bannerURL;

    /**
     * Grid indexes of local images to upload, in the same order as fileDataList, so the j-th
     * uploaded URL belongs at the j-th index recorded here.
     */
    public List<Integer> needUpImageIndex;//需要上传的
    /**
     * Holds every URL from the edited listing's attachments, even past nine; it is compared by
     * index against list to find entries that were replaced.
     */
    public List<String> oldImage;//旧图片
    /**
     * Indexes of http entries whose value differs from oldImage at the same position.
     */
    public List<Integer> needReplaceImageIndex;//需要替换的地址


    private String mcode = null;

    /**
     * The publish handler builds this call just before submit(), which enqueues it.
     */
    private Call<Recruitment> recruitmentCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReleaseOfLaborBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bundle = getArguments();
        // getArguments must not be null here; an empty id means publish, and any other id means
        // edit.
        currentIndex = bundle.getInt("currentIndex");
        tab = bundle.getString("tab");
        id = bundle.getString("id");

        binding.title.setText(tab);

        // A single Intent to the host activity serves every child screen; each launch replaces its
        // "bundle" extra, whose "fragment" key names the screen to show.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Pads the top by the status-bar height so the content starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        binding.llTypeWork.setOnClickListener(this);
        binding.llJobArea.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llIntroduction.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
        binding.llExperience.setOnClickListener(this);


        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        fileDataList = new ArrayList<>();
        filesUploadDialog = new FilesUploadDialog();
        loadingDialog = new LoadingDialog();

        // type is assigned only here, and that value is sent unchanged with every request.
        type = "3";//默认


        // Both lists start with only the add slot, so a tap on the single cell opens the picker.
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        // The last cell is either the add slot or, once nine real images fill the grid, the ninth
        // image: tapping the slot asks for storage and camera permissions and opens the picker,
        // while tapping the image previews it.
        enterpriseLicenseAdapter.setOnClick((holder, position, v1) -> {
            if (position == list.size() - 1) {
                // Nine entries whose ninth is not "-1" means the grid is full of real images.
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        AndPermission.with(requireActivity())
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .onGranted(new FullListSelectPhotoAction(this))
                                .onDenied(new FullListDeniedAction(this)).start();
                    }
                } else {
                    AndPermission.with(requireActivity())
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .onGranted(new SelectPhotoAction(this))
                            .onDenied(new OpenSettingsAction(this)).start();
                }

            } else {
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {

                        // Here the ninth entry is the add slot, so the preview set leaves it out.
                        String s = list.get(position);
                        ZHANSHI.clear();

                        for (int i = 0; i < list.size() - 1; i++) {
                            ZHANSHI.add(list.get(i));
                        }
                        ImageZoom.show(requireActivity(), s, ZHANSHI);
                    }
                } else {
                    String s = list.get(position);
                    ZHANSHI.clear();
                    for (int i = 0; i < list.size() - 1; i++) {
                        ZHANSHI.add(list.get(i));
                    }
                    ImageZoom.show(requireActivity(), s, ZHANSHI);
                }
            }
        });
        // Only Urilist changes in this callback. When it holds nine real images, an add slot is
        // appended first, so removing one leaves eight images plus the slot.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v1) -> {
            if (Urilist.size() == 9 && !Urilist.get(8).toString().equals("-1")) {
                Urilist.add(Uri.parse("-1"));
            }

            //执行删除
            Urilist.remove(position);

        });

        projectDataList = new ArrayList<>();
        // Experience entries are shown deletable and editable; tapping one reopens the editor with
        // its index.
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(), projectDataList);
        projectExperienceAdapter.setNeedDelete(true);
        binding.rvExperience.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvExperience.setAdapter(projectExperienceAdapter);

        projectExperienceAdapter.setIsedit(true);
        // Sends the entry and its index to the editor; the reply returns under request 5 with
        // isedit set and replaces the entry at that index.
        projectExperienceAdapter.setHuidiao(new ProjectExperienceAdapter.Huidiao() {
            @Override
            public void callback(ProjectData projectData, int id) {

                Bundle bundle = new Bundle();
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putInt("id", id);
                bundle.putSerializable("ProjectData", projectData);
                bundle.putString("title", "项目经验");

                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
            }
        });

        // init must run after both adapters exist and the add slot is in place, because it removes
        // that slot and notifies the adapters.
        init();

        pageTitle = PageTitleBean.FbZgrFra;
    }

    @Override
    public void onClick(View v) {

        // The field rows open child screens whose replies arrive in onActivityResult under the
        // request codes used here; the issue button validates the form and publishes.
        switch (v.getId()) {
            case R.id.ll_type_work:
                //工种
                Intent intent1 = new Intent(requireActivity(), GzxzActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_job_area:
                // 求职区域
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "求职区域");
                bundle.putString("type", "1");

                intent.putExtra("bundle", bundle);
                // The region screen replies with "provinCecity", "city", "as" and "ac", which are
                // read under request 2.
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_phone:
                //手机号码
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入手机号码");
                // The current phone goes along with the request; the reply is read from the "name"
                // extra under request 3.
                bundle.putString("phone", phone);
                bundle.putString("type", "1");
                bundle.putString("title", "手机号码");

                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_introduction:
                //自我介绍
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("Hint", "请输入自我介绍");
                // The current text goes along with the request; the reply is read from the "name"
                // extra under request 4.
                bundle.putString("info", info);
                bundle.putString("title", "自我介绍");

                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_experience:
                //项目经验
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putString("title", "项目经验");

                intent.putExtra("bundle", bundle);
                // The reply is appended to the experience list unless it carries isedit.
                startActivityForResult(intent, 5);
                break;
            case R.id.issue:

                //判断相关信息是否允许为空
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(value) || TextUtils.isEmpty(certificate_province) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(info)) {
                    MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");
                    return;
                }

                //发布操作
                fileDataList.clear();


                if (needUpImageIndex != null)
                    needUpImageIndex.clear();//必须要保证清空
                if (needReplaceImageIndex != null)
                    needReplaceImageIndex.clear();//必须要保证清空


                //循环遍历Uri的图片地址
                for (int i = 0; i < Urilist.size(); i++) {
                    //不包含最后一张图片占位
                    if (!list.get(i).equals("-1")) {
                        //本地图片文件地址

                        if (!list.get(i).startsWith("http")) {
                            //当前图片需要上传
                            if (needUpImageIndex == null) {
                                needUpImageIndex = new ArrayList<>();
                            }
                            needUpImageIndex.add(i);

                            fileDataList.add(new FileData(Urilist.get(i), "工作相册" + "-" + (i + 1)));
                        } else {
                            //以http开头的
                            try {
                                // If an index runs past the end of oldImage, the exception is
                                // ignored and that entry is not marked.
                                if (!oldImage.get(i).equals(list.get(i))) {
                                    //当前图片需要被替换
                                    if (needReplaceImageIndex == null) {
                                        needReplaceImageIndex = new ArrayList<>();
                                    }
                                    needReplaceImageIndex.add(i);
                                }
                            } catch (IndexOutOfBoundsException ignored) {

                            }

                        }
                    }
                }

                //转换项目经验
                if (projectExperienceAdapter.getProjectDataList() != null && projectExperienceAdapter.getProjectDataList().size() > 0) {
                    Gson g = new Gson();
                    exp = g.toJson(projectExperienceAdapter.getProjectDataList());

                } else {
                    exp = "";
                }


                //图片的值和图片的数量不为空
                if (list.size() > 1) {
                    // In publish mode, the upload result string s becomes the image field as it
                    // is, without merging in any existing URLs.
                    if (StringUtils.isEmptyString(id)) {

                        //执行图片上传
                        PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList,
                                //开启对弹框
                                s -> loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName()),
                                s -> {
                                    //关闭对话框
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }

                                    recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type,
                                            value, certificate_province + "", certificate_city + "", phone, info, exp, s);

                                    submit();
                                }
                        );
                        p.setLoadingDialog(loadingDialog);

                    } else {
                        //编辑点击事件

                        if (needUpImageIndex != null && needUpImageIndex.size() > 0) {
                            //执行图片上传
                            PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList,
                                    //开启对弹框
                                    s -> loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName()),
                                    s -> {
                                        //关闭对话框
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }

                                        // The upload result is split on commas, and the j-th part
                                        // is matched to needUpImageIndex[j]; this depends on the
                                        // upload order following fileDataList.
                                        String[] images = s.split(",");

                                        // Starts from the grid without the add slot, so the
                                        // indexes still match list.
                                        List<String> newImages = new ArrayList<>();
                                        for (String item : list) {
                                            if (!item.equals("-1")) newImages.add(item);
                                        }
                                        if (newImages == null) {
                                            newImages = new ArrayList<>();
                                        }
                                        // Each uploaded URL overwrites its local Uri string at the
                                        // same index, or is appended when the index is past the
                                        // end. Example: newImages [A, X], parts [U] and
                                        // needUpImageIndex [1] give [A, U].
                                        for (int j = 0; j < needUpImageIndex.size(); j++) {
                                            //新图片在旧图片末尾添加

                                            if (needUpImageIndex.get(j) >= newImages.size()) {
                                                //添加新图片
                                                newImages.add(needUpImageIndex.get(j), images[j]);
                                            } else {
                                                //替换旧的图片
                                                newImages.set(needUpImageIndex.get(j), images[j]);

                                            }
                                        }

                                        // Each replaced http entry is written from list at its
                                        // index.
                                        if (needReplaceImageIndex != null) {
                                            //替换被编辑过的图片
                                            for (int i = 0; i < needReplaceImageIndex.size(); i++) {
                                                newImages.set(needReplaceImageIndex.get(i), list.get(needReplaceImageIndex.get(i)));
                                            }
                                        }


                                        //需要上传的图片都上传好了
                                        String image = "";
                                        // Joins with commas and drops the trailing one, so [A, U]
                                        // becomes "A,U"; an empty list stays "".
                                        for (int i = 0; i < newImages.size(); i++) {
                                            image = image + newImages.get(i) + ",";
                                        }
                                        if (image.length() > 0)
                                            image = image.substring(0, image.length() - 1);


                                        // The overload that takes id is the one used for edits.
                                        recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, type,
                                                value, certificate_province + "", certificate_city + "", phone, info, exp, image);


                                        submit();

                                    }
                            );
                            p.setLoadingDialog(loadingDialog);
                        } else {
                            //没有图片需要被上传
                            String image = "";
                            for (int i = 0; i < list.size(); i++) {
                                if (!list.get(i).equals("-1")) {
                                    image = image + list.get(i) + ",";
                                }
                            }
                            if (image.length() > 0)
                                image = image.substring(0, image.length() - 1);


                            recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, type,
                                    value, certificate_province + "", certificate_city + "", phone, info, exp, image);


                            submit();
                        }


                    }

                } else {

                    // With no images, the image field is sent as null in both modes.
                    if (StringUtils.isEmptyString(id)) {

                        recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type,
                                value, certificate_province + "", certificate_city + "", phone, info, exp, null);
                    } else {
                        recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, type,
                                value, certificate_province + "", certificate_city + "", phone, info, exp, null);
                    }


                    submit();
                }

                break;
        }

    }

    /**
     * 数据提交
     */
    private void submit() {
        // recruitmentCall must already be built. A response with a body counts as success.
        // Otherwise the error body text goes to ErrorUtil, and a transport failure shows the
        // network string.
        recruitmentCall.enqueue(new Callback<Recruitment>() {
            @Override
            public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
                if (response.body() != null) {
                    // The toast wording follows the same id test that chose publish or edit.
                    if (StringUtils.isEmptyString(id)) {
                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                    } else {
                        MyToast.getInstance().PromptMessage(requireActivity(), "编辑成功！");
                    }

                    // Listeners for UpAllFbEvent are notified, then the host activity finishes
                    // with RESULT_OK.
                    EventBus.getDefault().post(new UpAllFbEvent());
                    requireActivity().setResult(Activity.RESULT_OK, null);
                    requireActivity().finish();
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Recruitment> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), requireActivity().getResources().getString(R.string.network));
            }
        });
    }


    private void init() {
        // Prefills the form for editing from the "dataBean" parcel; without it, the form stays
        // empty for a new listing.
        infoBean = bundle.getParcelable("dataBean");
        if (infoBean != null) {
            binding.issue.setText("保存");


            String[] work_type_value = infoBean.getWork_type_value();
            if (work_type_value != null) {
                // The work-type array is stored as the JSON string that publishing sends as value.
                value = new Gson().toJson(work_type_value);
            }
            binding.typeWork.setText(StringUtils.getString(infoBean.getWork_type()));
            binding.jobArea.setText(StringUtils.getString(infoBean.getAddress()));

            // Appending "" turns whatever getProvince and getCity return into text.
            certificate_province = infoBean.getProvince() + "";
            certificate_city = infoBean.getCity() + "";
            phone = StringUtils.getString(infoBean.getPhone());
            binding.phone.setText(phone);
            info = StringUtils.getString(infoBean.getMine_pro());
            binding.introduction.setText(info);


            //解析项目经验
            this.exp = infoBean.getExp();
            if (!TextUtils.isEmpty(exp) && PlayerUtils.isJSON(exp)) {
                Gson gson = new Gson();
                List<ProjectData> projectDatas = gson.fromJson(exp, new TypeToken<List<ProjectData>>() {
                }.getType());
                if (projectDatas != null && projectDatas.size() > 0) {
                    projectDataList.addAll(projectDatas);
                    projectExperienceAdapter.notifyDataSetChanged();


                }
            }


            if (!StringUtils.isEmptyString(infoBean.getAttachement())) {
                // Attachments arrive as one comma-separated string of URLs.
                String[] strs = infoBean.getAttachement().split(",");

                if (oldImage == null) {
                    oldImage = new ArrayList<>();
                }


                for (int i = 0; i < strs.length; i++) {
                    oldImage.add(strs[i]);
                }


                if (oldImage != null) {

                    // The add slot from onViewCreated is removed first so the images come before
                    // it. At most nine are copied into the grid, while oldImage keeps every URL.
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size() - 1);

                    for (String string : oldImage) {
                        if (list.size() < 9) {
                            list.add(string);
                            Urilist.add(Uri.parse(string));

                        }
                    }

                    //不足9张时补上占位图
                    if (list.size() < 9) {
                        list.add("-1");
                        Urilist.add(Uri.parse("-1"));
                    }
                    enterpriseLicenseAdapter.notifyDataSetChanged();
                }
            }


        }
    }


    //获取一些数据

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked, so any returned non-null data updates its field.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //工作类型
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String key = bundle.getString("key");
                    value = bundle.getString("value");
                    binding.typeWork.setText(key);
                }

                break;
            case 2:
                //求职区域
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // A nationwide choice shows only that name; otherwise province and city are
                    // joined with a dash. In both cases the "as" and "ac" extras become the
                    // province and city sent with the request.
                    if (provinCecity.equals("全国")) {
                        binding.jobArea.setText(provinCecity);
                        certificate_province = as;
                        certificate_city = ac;
                    } else {
                        binding.jobArea.setText(provinCecity + "-" + city);
                        certificate_province = as;
                        certificate_city = ac;
                    }
                }
                break;
            case 3:
                //电话
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }

                break;
            case 4:
                //自我介绍
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    info = bundle.getString("name");
                    binding.introduction.setText(info);
                }

                break;
            case 5:
                //项目经验
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    ProjectData projectData = (ProjectData) bundle.getSerializable("ProjectData");
                    // With isedit, the entry at "id" is replaced; without it, the entry is
                    // appended. exp is rebuilt in both cases.
                    if (bundle.getBoolean("isedit")) {
                        projectDataList.set(bundle.getInt("id"), projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson g = new Gson();
                        exp = g.toJson(projectDataList);
                    } else {
                        projectDataList.add(projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson g = new Gson();
                        exp = g.toJson(projectDataList);
                    }

                }
                break;

        }

        // Photo picks come back under code 99 and are read through Matisse.
        if (requestCode == 99 && data != null) {
            List<Uri> pathList = Matisse.obtainResult(data);
            LogUtils.e(pathList.toString());
            if (pathList != null) {


                // Drops the add slot, appends picks while under nine, then restores the slot if
                // room remains. Example: seven images plus the slot and three picks add two
                // images; the third pick is dropped, and no slot comes back.
                list.remove(list.size() - 1);
                Urilist.remove(Urilist.size() - 1);

                for (Uri u : pathList) {
                    if (list.size() < 9) {
                        list.add(u.toString());
                        Urilist.add(u);
                    }
                }
                if (list.size() < 9) {
                    list.add("-1");
                    Urilist.add(Uri.parse("-1"));
                }
                enterpriseLicenseAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Opens the picker from the grid's last cell when it holds nine entries but the ninth is the
     * add slot.
     */
    static class FullListSelectPhotoAction implements Action {

        final FbZgrFragment owner;

        FullListSelectPhotoAction(FbZgrFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAction(List<String> permissions) {
            owner.selectPhoto(owner, 9, 99);
        }
    }

    /**
     * Runs when permissions are denied from a grid holding fewer than nine entries: it shows a
     * toast, then opens this app's settings page.
     */
    static class OpenSettingsAction implements Action {

        final FbZgrFragment owner;

        OpenSettingsAction(FbZgrFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(owner.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            // 引导用户到应用设置页授权
            Uri packageURI = Uri.parse("package:" + owner.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(intent);
        }
    }

    /**
     * Opens the picker when the grid holds fewer than nine entries.
     */
    static class SelectPhotoAction implements Action {

        final FbZgrFragment owner;

        SelectPhotoAction(FbZgrFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAction(List<String> permissions) {
            owner.selectPhoto(owner, 9, 99);
        }
    }
}
