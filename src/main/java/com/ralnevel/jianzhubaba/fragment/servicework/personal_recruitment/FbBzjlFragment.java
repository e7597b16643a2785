/*
 * Collects a team group listing (leader, headcount, work type, region, phone, project experience
 * and up to nine work photos) and sends it to the server as a new post or as an edit of an
 * existing one. Each field row opens a sub-screen through startActivityForResult, and
 * onActivityResult writes the returned value into a field and its view; photos come back from a
 * picker on request code 99. When the arguments carry a dataBean, init prefills the fields and the
 * photo grid first. Pressing issue checks the required fields, uploads local photos through
 * PhotoUploadingTool and builds the Retrofit call with the resulting URL list. It then hands the
 * call to submit, which enqueues it and closes the host activity on success.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.ralnevel.jianzhubaba.data.RecruitmentDetailsData;
import com.ralnevel.jianzhubaba.data.TeamGroupData;
import com.ralnevel.jianzhubaba.databinding.FragmentReleaseTheShiftBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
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

//发布班组信息页
public class FbBzjlFragment extends BaseQxFragment implements View.OnClickListener {

    /**
     * View binding inflated in onCreateView; every view access goes through it.
     */
    private FragmentReleaseTheShiftBinding binding;
    /**
     * Posting type sent with each request; it is set to "2" in onViewCreated and not changed
     * anywhere else in this class.
     */
    private String type;
    private String principalName;
    private String numberPeople;
    /**
     * JSON array of the chosen work type values. It comes from GzxzActivity's "value" extra or is
     * serialized from the record being edited.
     */
    private String value;
    private String phone;
    /**
     * Not assigned anywhere else in this class, so its default text always passes the non-empty
     * check and is sent as the info field.
     */
    private String info="空";
    /**
     * Region codes from the region picker's "as"/"ac" extras or from the edited record; only the
     * province is part of the required check.
     */
    private String certificate_province;
    private String certificate_city;
    /**
     * Holds the fragment's arguments and is reused as the extras for every sub-screen, so keys put
     * in for one screen stay in it for later launches.
     */
    private Bundle bundle;
    /**
     * Single intent to MyBaseFragmentActivity shared by all sub-screen launches; its "bundle"
     * extra is replaced before each start.
     */
    private Intent intent;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    /**
     * Display strings for the photo grid: remote URLs, local content URI strings, and a trailing
     * "-1" placeholder that acts as the add cell whenever fewer than nine images are present. The
     * list never grows past nine entries.
     */
    private List<String> list;
    /**
     * Uri counterpart of list at the same indices; uploads read their files from here, and the
     * publish loop indexes both lists with the same i.
     */
    private List<Uri> Urilist;
    private LoadingDialog loadingDialog;
    /**
     * Request built by the issue handler; submit enqueues whatever is stored here, so it must be
     * assigned first.
     */
    private Call<TeamGroupData> teamGroupDataCall;
    /**
     * URLs split from the edited record's attachment string, by position. The publish loop uses
     * them to tell unchanged remote images from ones that differ at the same slot.
     */
    public List<String> oldImage;
    /**
     * Grid positions of local images queued for upload. Their order matches fileDataList and the
     * comma-separated URLs returned by the upload.
     */
    public List<Integer> needUpImageIndex;
    /**
     * Grid positions holding a remote URL that differs from oldImage at that position.
     */
    public List<Integer> needReplaceImageIndex;
    /**
     * Scratch list for the zoom viewer: a copy of list without the trailing placeholder.
     */
    private List<String> ZHANSHI=new ArrayList<>();
    /**
     * Files to upload, one per index in needUpImageIndex; it is rebuilt on every publish.
     */
    private List<FileData> fileDataList;
    private FilesUploadDialog filesUploadDialog;
    private String mcode="";
    private String bannerURL;
    private String tab;
    /**
     * Record id from the arguments. When it is empty the post is new; otherwise the id overload of
     * the request and the edit toast are used.
     */
    private String id;
    /**
     * Project experience as JSON; it is recomputed from the adapter's list on publish.
     */
    private String exp;
    /**
     * Record being edited, read from the "dataBean" argument; it is null for a new post.
     */
    private RecruitmentDetailsData.DataBean.InfoBean infoBean;
    /**
     * Shared with projectExperienceAdapter, so changes made here show after notifyDataSetChanged.
     */
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;
    private int currentIndex;

    /**
     * Inflates the view binding used by the rest of the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReleaseTheShiftBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required: getInt is called on them before init checks them for null.
        bundle = getArguments();
        currentIndex = bundle.getInt("currentIndex");
        tab = bundle.getString("tab");
        id = bundle.getString("id");
        binding.title.setText(tab);
        type = "2";//固定为2
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0,StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.fanhui.setOnClickListener(v->requireActivity().onBackPressed());
        loadingDialog=new LoadingDialog();

        binding.llPrincipal.setOnClickListener(this);
        binding.llTypeWork.setOnClickListener(this);
        binding.llNumberPeople.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llExperience.setOnClickListener(this);
        binding.issue.setOnClickListener(this);

        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        fileDataList = new ArrayList<>();
        filesUploadDialog = new FilesUploadDialog();
        projectDataList = new ArrayList<>();

        // The grid starts with just the add placeholder, mirrored in Urilist so the indices line
        // up.
        list.add("-1");
        Urilist.add(Uri.parse("-1"));

        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        // Handles taps on the grid. On the last cell with nine real images, the cell is a photo
        // and opens the zoom viewer; otherwise it is the placeholder, and storage and camera
        // permissions are requested before the picker opens. On any other cell the zoom viewer
        // opens over the full list when that holds nine real images. Otherwise it uses ZHANSHI, a
        // copy without the trailing placeholder, so the placeholder is never previewed as a photo.
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            // Example: with list ["a","b","-1"], a tap on position 2 leads to the permission
            // request and picker, while a tap on 0 previews "a" among ["a","b"].
            if (position == list.size() - 1) {
                if (list.size()==9){
                    if (!list.get(8).equals("-1")){
                        String image=list.get(position);
                        ImageZoom.show(requireActivity(),image,list);
                    }else {
                        AndPermission.with(requireActivity())
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .onGranted(new FullListSelectPhotoAction(this))
                                .onDenied(new FullListOpenSettingsAction(this))
                                .start();
                    }

                }else {
                    AndPermission.with(requireActivity())
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                            .onGranted(new SelectPhotoAction(this))
                            .onDenied(new OpenSettingsAction(this))
                            .start();
                }

            } else {
                if (list.size()==9){
                    if (!list.get(8).equals("-1")){
                        String image=list.get(position);
                        ImageZoom.show(requireActivity(),image,list);
                    }else {
                        String image=list.get(position);
                        ZHANSHI.clear();
                        for (int i=0;i<list.size()-1;i++){
                            ZHANSHI.add(list.get(i));
                        }
                        ImageZoom.show(requireActivity(),image,ZHANSHI);

                    }
                }else {
                    String image=list.get(position);
                    ZHANSHI.clear();
                    for (int i=0;i<list.size()-1;i++){
                        ZHANSHI.add(list.get(i));
                    }
                    ImageZoom.show(requireActivity(),image,ZHANSHI);
                }


            }


        });
        // When a grid of nine real images loses one, a placeholder is appended to Urilist first,
        // so that after the removal the add slot sits at the end again. This handler only changes
        // Urilist.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            if (Urilist.size()==9&&!Urilist.get(8).toString().equals("-1")){
                Urilist.add(Uri.parse("-1"));
            }
            Urilist.remove(position);
        });


        // Project experience list in edit mode with deletion enabled. Tapping an entry reopens
        // ProjectExperience with its position, and the result comes back on request code 6.
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(), projectDataList);
        projectExperienceAdapter.setNeedDelete(true);
        binding.rvExperience.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvExperience.setAdapter(projectExperienceAdapter);
        projectExperienceAdapter.setIsedit(true);
        projectExperienceAdapter.setHuidiao(new ProjectExperienceAdapter.Huidiao() {
            @Override
            public void callback(ProjectData projectData, int id) {
                // This is a fresh bundle, unlike the shared field, so the "id" int is the adapter
                // position that case 6 uses to replace the entry.
                Bundle bundle = new Bundle();
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putInt("id",id);
                bundle.putSerializable("ProjectData",projectData);
                bundle.putString("title","项目经验");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,6);
            }
        });


        // init runs after both adapters exist, because it fills their lists and notifies them.
        init();

        // pageTitle is a base-class field.
        pageTitle = PageTitleBean.FbZBzFra;//设置页面标题
    }

    /**
     * Prefills the form from the "dataBean" argument when editing. With no such argument the form
     * stays empty and issue keeps its default label.
     */
    private void init() {
        if (bundle != null){
            infoBean=bundle.getParcelable("dataBean");
            if (infoBean!=null){
                // In edit mode the button is relabelled as save.
                binding.issue.setText("保存");
                //班组负责人
                this.principalName = StringUtils.getString(infoBean.getMain());
                binding.principal.setText(this.principalName);

                //班组人数
                this.numberPeople = StringUtils.getString(infoBean.getNum());
                binding.numberPeople.setText(this.numberPeople);

                //工作性质
                String[] work_type_value = infoBean.getWork_type_value();
                if (work_type_value!=null){
                    Gson gson=new Gson();
                    // Work type values are serialized to JSON array text for the request.
                    this.value=gson.toJson(work_type_value);
                }
                binding.typeWork.setText(StringUtils.getString(infoBean.getWork_type()));

                //所在地区
                binding.area.setText(StringUtils.getString(infoBean.getAddress()));
                // String concatenation converts the region codes to text for the request.
                this.certificate_province=""+infoBean.getProvince();
                this.certificate_city=""+infoBean.getCity();

                //联系电话
                this.phone = StringUtils.getString(infoBean.getPhone());
                binding.phone.setText(phone);

                //项目经验
                exp = infoBean.getExp();
                // Experience is only loaded when it is non-empty and PlayerUtils.isJSON accepts
                // it; it is parsed as a JSON array of ProjectData.
                if (!TextUtils.isEmpty(exp)){
                    if (PlayerUtils.isJSON(exp)){
                        Gson gson=new Gson();
                        List<ProjectData> dataList =gson.fromJson(exp, new TypeToken<List<ProjectData>>(){}.getType());
                        if (dataList!=null&&dataList.size()>0){
                            projectDataList.addAll(dataList);
                            projectExperienceAdapter.notifyDataSetChanged();
                        }
                    }
                }

                //工作相册
                if (!StringUtils.isEmptyString(infoBean.getAttachement())){
                    String attachement=infoBean.getAttachement();
                    // The attachment is a comma-separated URL list; for example "u1,u2" gives two
                    // old images at positions 0 and 1.
                    String[] split = attachement.split(",");
                    if (oldImage==null){
                        oldImage=new ArrayList<>();
                    }
                    for (int i=0;i<split.length;i++){
                        oldImage.add(split[i]);
                    }

                    if (oldImage!=null){
                        // Drops the placeholder, appends old images until nine entries exist, then
                        // restores the placeholder only if room remains. With eleven URLs only the
                        // first nine are shown; with exactly nine, no placeholder is added.
                        list.remove(list.size()-1);
                        Urilist.remove(Urilist.size()-1);
                        for (String ATTACHMENT:oldImage){
                            if (list.size()<9){
                                list.add(ATTACHMENT);
                                Urilist.add(Uri.parse(ATTACHMENT));
                            }
                        }
                        if (list.size()<9){
                            list.add("-1");
                            Urilist.add(Uri.parse("-1"));
                        }
                        enterpriseLicenseAdapter.notifyDataSetChanged();
                    }
                }



            }
        }
    }


    /**
     * Dispatches row taps. Request codes 1–6 name the sub-screen whose result onActivityResult
     * applies, and the issue button runs validation and submission.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_principal://负责人
                // Each sub-screen reads the fragment class to host, plus its hint, title and
                // current value, from the shared bundle.
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入班组负责人");
                bundle.putString("name", principalName);
                bundle.putString("title", "班组负责人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);

                break;

            case R.id.ll_type_work://工种
                // Work type uses its own activity; its result carries "key" for display and
                // "value" for the request.
                Intent intent1 = new Intent(requireActivity(), GzxzActivity.class);
                startActivityForResult(intent1, 2);

                break;

            case R.id.ll_number_people://班组人数
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入班组人数");
                // "type" tells CciePhoneNumberFragment which input it serves: "1" for headcount
                // here and "2" for phone below. The current value goes in under "phone" in both
                // cases.
                bundle.putString("type", "1");
                bundle.putString("phone", numberPeople);
                bundle.putString("title", "班组人数");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);

                break;

            case R.id.ll_area: //所在地区
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "所在地区");
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;

            case R.id.ll_phone://电话
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入联系电话");
                bundle.putString("type", "2");
                bundle.putString("phone", phone);
                bundle.putString("title", "联系电话");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;

            case R.id.ll_experience://项目经验
                bundle.putString("fragment",ProjectExperience.class.getName());
                bundle.putString("title","项目经验");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,6);
                break;

            case R.id.issue://发布
                // Publishing needs type, leader, work type, headcount, province, phone and info;
                // certificate_city is not checked. If any of these is empty, a toast says the
                // information cannot be empty.
                if (!(TextUtils.isEmpty(type) || TextUtils.isEmpty(principalName) || TextUtils.isEmpty(value) ||
                        TextUtils.isEmpty(numberPeople) || TextUtils.isEmpty(certificate_province) ||
                        TextUtils.isEmpty(phone) || TextUtils.isEmpty(info))) {
                    // The per-publish lists are reset so a repeated tap does not carry over
                    // entries from an earlier attempt.
                    fileDataList.clear();
                    //处理图片参数
                    if (needUpImageIndex!=null){
                        needUpImageIndex.clear();
                    }
                    if (needReplaceImageIndex!=null){
                        needReplaceImageIndex.clear();
                    }
                    for (int i=0;i<Urilist.size();i++){
                        if (!list.get(i).equals("-1")){
                            if (!list.get(i).startsWith("http")){
                                //这个地址不是http说明新上传的
                                if (needUpImageIndex==null){
                                    needUpImageIndex=new ArrayList<>();
                                }
                                needUpImageIndex.add(i);
                                fileDataList.add(new FileData(Urilist.get(i),"工作相册-"+(i+1)));
                            }else {
                                //获取旧的图片地址
                                try {
                                    // An index beyond oldImage throws IndexOutOfBoundsException,
                                    // which is caught, so that slot is left out of both index
                                    // lists.
                                    String string = oldImage.get(i);
                                    if (!string.equals(list.get(i))){
                                        if (needReplaceImageIndex==null){
                                            needReplaceImageIndex=new ArrayList<>();
                                        }
                                        needReplaceImageIndex.add(i);
                                    }
                                }catch (IndexOutOfBoundsException e){

                                }
                            }
                        }
                    }

                    //项目经验
                    if (projectExperienceAdapter.getProjectDataList()!=null&&projectExperienceAdapter.getProjectDataList().size()>0){
                        Gson gson=new Gson();
                        exp =gson.toJson(projectExperienceAdapter.getProjectDataList());
                    }else {
                        exp ="";
                    }

                    // More than one entry means at least one real image, since a lone entry is the
                    // placeholder.
                    if (list.size()>1){

                        // A new post uploads every local image. The first callback shows the
                        // loading dialog; the second receives the uploaded URLs as json, which are
                        // sent directly as the attachment list through the overload without id.
                        if (StringUtils.isEmptyString(id)){
                            //直接上传所有图片后提交
                            PhotoUploadingTool photoUploadingTool=new PhotoUploadingTool(requireActivity(), fileDataList,
                                    json -> loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName()),
                                    json -> {
                                teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                        type, principalName, value,numberPeople,certificate_province+"",certificate_city+"", null, phone, info,exp, json);
                                if (loadingDialog!=null){
                                    loadingDialog.dismiss();
                                }
                                submit();
                            });
                            photoUploadingTool.setLoadingDialog(loadingDialog);
                        }else {
                            // Editing with new local images: after the upload, the returned URLs
                            // are merged into the current image list by position.
                            if (needUpImageIndex!=null&&needUpImageIndex.size()>0){
                                //有新增图片需要上传
                                PhotoUploadingTool photoUploadingTool=new PhotoUploadingTool(requireActivity(), fileDataList,
                                        json -> loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName()),
                                        json -> {
                                    //上传图片成功
                                    if (loadingDialog!=null){
                                        loadingDialog.dismiss();
                                    }
                                    String[] split = json.split(",");
                                    List<String> upoladImageText=new ArrayList<>();
                                    for (String item:list){
                                        if (!item.equals("-1")) upoladImageText.add(item);
                                    }
                                    // Without old images the merge starts from an empty list. Each
                                    // uploaded URL is then placed at its index: with add(index,
                                    // value) when the index is at or past the current size, with
                                    // set otherwise.
                                    if (oldImage==null){
                                        upoladImageText=new ArrayList<>();
                                    }
                                    for (int k=0;k<needUpImageIndex.size();k++){
                                        if (needUpImageIndex.get(k)>=upoladImageText.size()){
                                            upoladImageText.add(needUpImageIndex.get(k), split[k]);
                                        }else {
                                            upoladImageText.set(needUpImageIndex.get(k),split[k]);
                                        }
                                    }

                                    // Replaced remote URLs are written back from list at their
                                    // positions.
                                    if (needReplaceImageIndex!=null){
                                        for (int i=0;i<needReplaceImageIndex.size();i++){
                                            upoladImageText.set(needReplaceImageIndex.get(i),list.get(needReplaceImageIndex.get(i)));
                                        }
                                    }

                                    // Joins the URLs with commas and strips the trailing one:
                                    // ["a","b"] becomes "a,b," and then "a,b".
                                    String attachList="";
                                    for (int i=0;i<upoladImageText.size();i++){
                                        attachList=attachList+upoladImageText.get(i)+",";
                                    }
                                    if (attachList.length()>0){
                                        attachList=attachList.substring(0,attachList.length()-1);
                                    }

                                    //提交
                                    teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,id,
                                            type, principalName, value,numberPeople,certificate_province+"",certificate_city+"", null, phone, info,exp, attachList);
                                    submit();
                                });
                                photoUploadingTool.setLoadingDialog(loadingDialog);
                            }else {
                                //没有新增图片
                                String upLoadImageURL="";
                                for (int i=0;i<list.size();i++){
                                    if (!list.get(i).equals("-1")){
                                        upLoadImageURL=upLoadImageURL+list.get(i)+",";
                                    }

                                }

                                if (upLoadImageURL.length()>0){
                                    upLoadImageURL=upLoadImageURL.substring(0,upLoadImageURL.length()-1);
                                }

                                teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                        id, type, principalName, value,numberPeople,certificate_province+"",certificate_city+"", null, phone, info,exp, upLoadImageURL);

                                submit();
                            }
                        }



                    }else {
                        //无工作相册需要提交
                        if (StringUtils.isEmptyString(id)){
                            teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                    type, principalName, value,numberPeople,certificate_province+"",certificate_city+"", null, phone, info,exp, null);
                        }else {
                            teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,id,
                                    type, principalName, value,numberPeople,certificate_province+"",certificate_city+"", null, phone, info,exp, null);
                        }


                        submit();
                    }

                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");
                }
                break;


        }
    }


    /**
     * Enqueues the request built by onClick, so teamGroupDataCall must be assigned before this
     * runs. Each publish builds a new call object, so each call is enqueued once.
     */
    private void submit() {
        teamGroupDataCall.enqueue(new Callback<TeamGroupData>() {
            @Override
            public void onResponse(Call<TeamGroupData> call, Response<TeamGroupData> response) {
                // A non-null body counts as success. The toast says published or edited depending
                // on id, UpAllFbEvent is posted on EventBus for any subscriber, and the host
                // activity returns RESULT_OK and finishes.
                if (response.body()!=null){
                    if (StringUtils.isEmptyString(id)){
                        MyToast.getInstance().PromptMessage(requireActivity(),"发布成功！");
                    }else {
                        MyToast.getInstance().PromptMessage(requireActivity(),"编辑成功！");
                    }
                    EventBus.getDefault().post(new UpAllFbEvent());
                    requireActivity().setResult(Activity.RESULT_OK,null);
                    requireActivity().finish();
                }else if (response.errorBody()!=null){
                    try {
                        String json = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(),json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TeamGroupData> call, Throwable t) {

            }
        });

    }

    /**
     * Applies sub-screen results by request code. Only a non-null data intent is required;
     * resultCode is not checked. The local bundle shadows the field and holds the returned extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        switch (requestCode) {

            case 1:
                if (data != null) {
                    bundle = data.getExtras();
                    // Leader and headcount come back under "name", as phone does in case 5.
                    principalName = bundle.getString("name");
                    binding.principal.setText(principalName);
                }

                break;

            case 2:
                if (data != null) {
                    bundle = data.getExtras();
                    String key = bundle.getString("key");
                    value = bundle.getString("value");
                    binding.typeWork.setText(key);
                }

                break;

            case 3:
                if (data != null) {
                    bundle = data.getExtras();
                    numberPeople = bundle.getString("name");
                    binding.numberPeople.setText(numberPeople);
                }

                break;

            case 4:
                if (data != null) {
                    bundle = data.getExtras();
                    String provinCecity =bundle.getString("provinCecity");
                    String city =bundle.getString("city");
                    String as =bundle.getString("as");
                    String ac =bundle.getString("ac");
                    // For the nationwide choice "全国" only that label is shown; otherwise the label
                    // is "province-city". Both branches store the returned "as"/"ac" codes. The
                    // extras must include "provinCecity", since equals is called on it.
                    if (provinCecity.equals("全国")) {
                        binding.area.setText(provinCecity);
                        certificate_province=as;
                        certificate_city=ac;
                    } else {
                        binding.area.setText(provinCecity + "-" +city );
                        certificate_province=as;
                        certificate_city=ac;
                    }
                }
                break;

            case 5:
                if (data != null) {
                    bundle = data.getExtras();
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }

                break;
            case 6:
                if (data!=null){
                    bundle=data.getExtras();
                    ProjectData data1 = (ProjectData) bundle.getSerializable("ProjectData");
                    // "isedit" true means an existing entry came back, and it replaces
                    // projectDataList at the returned "id" position; otherwise the entry is
                    // appended. Either way, exp is refreshed as JSON.
                    if (bundle.getBoolean("isedit")==true){
                        projectDataList.set(bundle.getInt("id"),data1);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson gson=new Gson();
                        exp=gson.toJson(projectDataList);
                    }else {
                        projectDataList.add(data1);
                        projectExperienceAdapter.notifyDataSetChanged();

                        Gson gson=new Gson();
                        exp=gson.toJson(projectDataList);
                    }
                }
                break;

        }
        // Code 99 is the photo picker started by the permission actions; it is handled outside the
        // switch.
        if (requestCode == 99) {
            if (data != null) {
                //选择图片返回
                List<Uri> obtainResult = Matisse.obtainResult(data);
                LogUtils.e(obtainResult.toString());
                if (obtainResult != null) {
                    // The trailing placeholder is removed, picks are appended until nine entries
                    // exist, and the placeholder returns only if room is left. Example: ["a","-1"]
                    // with three picks becomes ["a",p1,p2,p3,"-1"]. With eight images and two
                    // picks, only the first pick is kept and no placeholder is added.
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size()-1);
                    for (Uri u : obtainResult) {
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
    }

    /**
     * Denial handler for a grid with nine entries whose last is still the placeholder. It shows a
     * toast asking for the permissions and opens this app's details page in system settings.
     */
    static class FullListOpenSettingsAction implements Action {
        final FbBzjlFragment fragment;

        FullListOpenSettingsAction(FbBzjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(this.fragment.requireActivity(), "请开启相关权限", 1).show();
            Uri packageURI = Uri.parse("package:" + this.fragment.requireActivity().getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
            intent.addFlags(268435456);
            this.fragment.startActivity(intent);
        }
    }

    /**
     * Grant handler for that same nine-entry case; it opens the picker with request code 99, which
     * onActivityResult handles.
     */
    static class FullListSelectPhotoAction implements Action {
        final FbBzjlFragment fragment;

        FullListSelectPhotoAction(FbBzjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            this.fragment.selectPhoto(this.fragment, 9, 99);
        }
    }

    /**
     * Denial handler for a grid with fewer than nine entries; it shows the same toast and settings
     * page as FullListOpenSettingsAction.
     */
    static class OpenSettingsAction implements Action {
        final FbBzjlFragment fragment;

        OpenSettingsAction(FbBzjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(this.fragment.requireActivity(), "请开启相关权限", 1).show();
            Uri packageURI = Uri.parse("package:" + this.fragment.requireActivity().getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
            intent.addFlags(268435456);
            this.fragment.startActivity(intent);
        }
    }

    /**
     * Grant handler for a grid with fewer than nine entries; it makes the same picker call as
     * FullListSelectPhotoAction.
     */
    static class SelectPhotoAction implements Action {
        final FbBzjlFragment fragment;

        SelectPhotoAction(FbBzjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            this.fragment.selectPhoto(this.fragment, 9, 99);
        }
    }
}
