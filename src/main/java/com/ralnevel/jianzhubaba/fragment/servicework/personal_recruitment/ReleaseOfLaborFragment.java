/*
 * Builds and publishes a labour job-seeking post. Tapping a row reuses one intent and the
 * fragment's argument bundle to open MyBaseFragmentActivity with an editor fragment, and
 * onActivityResult stores the returned value according to request codes 1 to 5. Photos are chosen
 * through a permission check and the Matisse picker (request 99) and are held in two parallel
 * lists: list holds URI strings for the grid adapter, and Urilist holds Uris for upload. Each list
 * ends in a "-1" add-tile sentinel until nine photos are held. Publishing checks the required
 * fields, then either calls myPotRecruitment at once or first uploads the photos through
 * PhotoUploadingTool; a response body finishes the activity, and an error body is parsed with Gson
 * into ErrorBody and shown as a toast.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.data.Recruitment;
import com.ralnevel.jianzhubaba.databinding.FragmentReleaseOfLaborBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseOfLaborFragment extends BaseQxFragment implements View.OnClickListener {

    private FragmentReleaseOfLaborBinding binding;

    /**
     * Copy of list without the trailing "-1" sentinel, rebuilt before each zoom so the image
     * viewer pages only through real photos.
     */
    private List<String> ZHANSHI = new ArrayList<>();
    private String tab;
    /**
     * The fragment's arguments, read once and then reused for every editor launch in onClick, so
     * keys put for one row (such as "type" or "Hint") stay in it for later launches.
     */
    private Bundle bundle;
    /**
     * Single intent aimed at MyBaseFragmentActivity and shared by all editor launches; each launch
     * overwrites its "bundle" extra.
     */
    private Intent intent;
    /**
     * Sent as the first post field; set to "3" in onViewCreated and checked to be non-empty before
     * publishing.
     */
    private String type;
    private String value;//工种值
    private String info;//自我介绍
    private int currentIndex;
    private String phone;//电话
    private String certificate_province;//区域-省
    private String certificate_city;//区域-市
    /**
     * Entries shown by projectExperienceAdapter; onActivityResult case 5 either replaces one in
     * place or appends one.
     */
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;
    /**
     * Gson JSON of the whole projectDataList, rewritten after each change; it stays null until the
     * first entry comes back and is sent as it is.
     */
    private String exo;//项目经验
    /**
     * URI strings behind the photo grid, at most nine entries; whenever fewer than nine photos are
     * held, the last entry is "-1", which the grid shows as the add tile.
     */
    private List<String> list;
    /**
     * Uris kept index-aligned with list for upload, with Uri.parse("-1") as the matching sentinel.
     */
    private List<Uri> Urilist;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    /**
     * Rebuilt from Urilist on each publish tap, so repeated taps do not pile up entries.
     */
    private List<FileData> fileDataList;
    private FilesUploadDialog filesUploadDialog;
    /**
     * Shown by the upload start callback and dismissed by ReleaseCallback on either a response or
     * a failure.
     */
    LoadingDialog loadingDialog;
    private String bannerURL;
    private String mcode=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentReleaseOfLaborBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        currentIndex = bundle.getInt("currentIndex");
        tab = bundle.getString("tab");
        binding.title.setText(tab);
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        //工种选择
        binding.llTypeWork.setOnClickListener(this);
        //区域
        binding.llJobArea.setOnClickListener(this);
        //电话
        binding.llPhone.setOnClickListener(this);
        //自我介绍
        binding.llIntroduction.setOnClickListener(this);
        //发布
        binding.issue.setOnClickListener(this);
        //项目经验
        binding.llExperience.setOnClickListener(this);
        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        fileDataList =new ArrayList<>();
        filesUploadDialog = new FilesUploadDialog();
        loadingDialog=new LoadingDialog();
        type = "3";
        // Both lists start with only the sentinel, so the grid first shows just the add tile.
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        //照片放大
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            // The last tile is the add tile unless nine photos fill the grid; for example, with
            // nine entries and list.get(8) a real URI, tapping position 8 zooms that photo instead
            // of opening the picker.
            if (position == list.size() - 1) {
                //点击的最后一个图标
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // Storage and camera permissions are requested before the picker opens;
                        // its result comes back to onActivityResult under request code 99.
                        AndPermission.with(requireActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA).onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //跳入照片选择器
                                Matisse.from(requireActivity())
                                        .choose(MimeType.ofImage(), false)
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .setOnSelectedListener((uriList, pathList) -> {
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        })
                                        .showSingleMediaType(true)//仅显示一个资源类别
                                        .capture(true)
                                        .originalEnable(true)
                                        .maxOriginalSize(10)
                                        .autoHideToolbarOnSingleTap(true)
                                        .setOnCheckedListener(isChecked -> {
                                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                        })
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.ralnevel.jianzhubaba.fileprovider", "test"))
                                        .countable(true)
                                        .maxSelectable(9)
                                        .thumbnailScale(0.8f)
                                        .theme(R.style.Zhihu)
                                        .imageEngine(new GlideEngine())
                                        .forResult(99);
                            }
                        }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On denial the user is told to enable the permissions and is sent
                                // to this app's system settings page.
                                Toast.makeText(requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).start();
                    }
                } else {
                    // With fewer than nine entries, the last tile is always the sentinel, so this
                    // path always opens the picker.
                    AndPermission.with(requireActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    //跳入照片选择器
                                    Matisse.from(requireActivity())
                                            .choose(MimeType.ofImage(), false)
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .setOnSelectedListener((uriList, pathList) -> {
                                                Log.e("onSelected", "onSelected: pathList=" + pathList);
                                            })
                                            .showSingleMediaType(true)//仅显示一个资源类别
                                            .capture(true)
                                            .originalEnable(true)
                                            .maxOriginalSize(10)
                                            .autoHideToolbarOnSingleTap(true)
                                            .setOnCheckedListener(isChecked -> {
                                                Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                            })
                                            .captureStrategy(
                                                    new CaptureStrategy(true, "com.ralnevel.jianzhubaba.fileprovider", "test"))
                                            .countable(true)
                                            .maxSelectable(9)
                                            .thumbnailScale(0.8f)
                                            .theme(R.style.Zhihu)
                                            .imageEngine(new GlideEngine())
                                            .forResult(99);
                                }
                            }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Toast.makeText(requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
                                    Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).start();
                }
            } else {
                //点击图片
                if (list.size() == 9) {
                    // A grid full of photos has no sentinel, so the full list is zoomed.
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // The trailing "-1" is dropped into ZHANSHI so the viewer never tries to
                        // show the sentinel as an image.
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
        //删除图片
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            // Only Urilist is changed here. If it holds nine real photos, a sentinel is appended
            // first (size 10), so after the removal it holds eight photos plus the add sentinel,
            // as a non-full list does.
            if (Urilist.size() == 9) {
                if (!Urilist.get(8).toString().equals("-1")) {
                    Urilist.add(Uri.parse("-1"));
                }
            }
            Urilist.remove(position);
        });
        projectDataList = new ArrayList<>();
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(), projectDataList);
        binding.rvExperience.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvExperience.setAdapter(projectExperienceAdapter);
        // Editable mode; tapping an entry calls Huidiao with the item and its id.
        projectExperienceAdapter.setIsedit(true);
        projectExperienceAdapter.setHuidiao(new ProjectExperienceAdapter.Huidiao() {
            @Override
            public void callback(ProjectData projectData, int id) {
                // A fresh Bundle carries the entry and its index, so a request-5 result with
                // isedit true can replace that index in projectDataList.
                Bundle bundle = new Bundle();
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putInt("id", id);
                bundle.putSerializable("ProjectData", projectData);
                bundle.putString("title", "项目经验");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each row puts its editor fragment's class name and title into the shared bundle and
        // launches with its own request code, which onActivityResult uses to route the result.
        switch (v.getId()) {
            case R.id.ll_type_work:
                //工种类型
                bundle.putString("fragment", TypeOfWorkToChoose.class.getName());
                bundle.putString("title", "工种选择");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_job_area:
                //区域
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "求职区域");
                bundle.putString("type", "1");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_phone:
                //电话
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入手机号码");
                // The current phone is passed to the editor; it is null before the first edit.
                bundle.putString("phone", phone);
                bundle.putString("type", "1");
                bundle.putString("title", "手机号码");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_introduction:
                //自我介绍
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("Hint", "请输入自我介绍");
                bundle.putString("info", info);
                bundle.putString("title", "自我介绍");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_experience:
                //项目经验
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putString("title", "项目经验");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 5);
                break;

            case R.id.issue:
                //发布
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(value) || TextUtils.isEmpty(certificate_province) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(info)) {
                    MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");
                } else {
                    fileDataList.clear();
                    // When the grid still ends in the sentinel, the last Urilist entry is skipped;
                    // for example, three photos plus the sentinel give files named 工作相册-1 to
                    // 工作相册-3.
                    if (list.get(list.size() - 1).equals("-1")){
                        for (int i = 0; i < Urilist.size() - 1; i++) {
                            fileDataList.add(new FileData(Urilist.get(i),"工作相册-"+(i+1)));
                        }
                    }else {
                        for (int i = 0; i < Urilist.size(); i++) {
                            fileDataList.add(new FileData(Urilist.get(i),"工作相册-"+(i+1)));
                        }
                    }
                    // Without photos, the post is sent at once with a null last argument and no
                    // loading dialog.
                    if (fileDataList.size()==0){
                        // String concatenation turns a null city into the text "null".
                        Call<Recruitment> recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, value, certificate_province + "",
                                certificate_city + "", phone, info, exo,null);
                        recruitmentCall.enqueue(new Callback<Recruitment>() {
                            @Override
                            public void onResponse(Call<Recruitment> call, retrofit2.Response<Recruitment> response) {
                                // Any non-null body counts as success: the activity returns
                                // RESULT_OK and closes.
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                                    requireActivity().setResult(Activity.RESULT_OK, null);
                                    requireActivity().finish();
                                } else {
                                    // The error body is read once as a string and parsed by Gson;
                                    // read or parse failures are only printed.
                                    if (response.errorBody() != null) {
                                        try {
                                            String errorBodystring = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(errorBodystring, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            if (errorBody != null) {
                                                MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                            }
                                        } catch (IOException | JsonParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Recruitment> call, Throwable t) {
                                // Network failure shows the R.string.network message.
                                MyToast.getInstance().hintMessage(requireActivity(), requireActivity().getResources().getString(R.string.network));
                            }
                        });
                    }else {
                        // upload the photos first, then publish with the uploaded result
                        PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList, s -> loadingDialog.show(getChildFragmentManager(),LoadingDialog.class.getName())
                                , s -> {
                            Call<Recruitment> recruitmentCall = MyAPP.getHttpNetaddress().myPotRecruitment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, value, certificate_province + "",
                                    certificate_city + "", phone, info, exo,s);
                            // ReleaseCallback reaches the fragment through an explicit reference
                            // and also dismisses the loading dialog shown at upload start.
                            recruitmentCall.enqueue(new ReleaseCallback(this));
                        });
                        // The dialog is handed to the upload tool after it is built.
                        p.setLoadingDialog(loadingDialog);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each case acts only when the data intent is non-null.
        switch (requestCode) {
            case 1:
                //工种类型
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // key is the text shown in the row, while value is stored and sent as the work
                    // type.
                    String key = extras.getString("key");
                    value = extras.getString("value");
                    binding.typeWork.setText(key);
                }
                break;
            case 2:
                //区域
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String provinCecity = extras.getString("provinCecity");
                    String city = extras.getString("city");
                    String as = extras.getString("as");
                    String ac = extras.getString("ac");
                    // "全国" is shown alone, and anything else is shown as province-city; both
                    // branches store the as and ac extras as the province and city that are sent.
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
                    Bundle extras = data.getExtras();
                    phone = extras.getString("name");
                    binding.phone.setText(phone);
                }
                break;
            case 4:
                //自我介绍
                if (data != null) {
                    Bundle extras = data.getExtras();
                    info = extras.getString("name");
                    binding.introduction.setText(info);
                }
                break;

            case 5:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    ProjectData projectData = (ProjectData) extras.getSerializable("ProjectData");
                    boolean isedit = extras.getBoolean("isedit");
                    // isedit chooses between replacing the item at "id" and appending it; either
                    // way the whole list is serialized again into exo.
                    if (isedit) {
                        projectDataList.set(extras.getInt("id"),projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson g = new Gson();
                        String jsonString = g.toJson(projectDataList);
                        exo=jsonString;
                    } else {
                        projectDataList.add(projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson g = new Gson();
                        String jsonString = g.toJson(projectDataList);
                        exo=jsonString;
                    }
                }
                break;

        }
        // The picker only opens while the sentinel is last, so that entry is removed from both
        // lists, photos are added up to nine, and the sentinel is restored if there is room. For
        // example, seven photos plus four picks keep two and end at nine with no sentinel, while
        // two photos plus three picks give five photos and the sentinel.
        if (requestCode == 99) {
            if (data != null) {
                List<Uri> pathList = Matisse.obtainResult(data);
                LogUtils.e(pathList.toString());
                if (pathList != null) {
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
    }

    /**
     * Callback for the upload path; it holds the fragment to reach its loading dialog and
     * activity.
     */
    static class ReleaseCallback implements Callback<Recruitment> {
        final ReleaseOfLaborFragment fragment;

        ReleaseCallback(ReleaseOfLaborFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
            // The loading dialog is closed before either outcome is handled.
            if (fragment.loadingDialog.getDialog().isShowing()) {
                fragment.loadingDialog.dismiss();
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "发布成功！");
                // This path returns result code 1, whereas the no-photo path returns RESULT_OK.
                fragment.requireActivity().setResult(1, null);
                fragment.requireActivity().finish();
            } else if (response.errorBody() != null) {
                try {
                    String s = response.errorBody().string();
                    // ErrorBodyType supplies the ErrorBody Type that Gson needs for this parse.
                    ErrorBody body = new Gson().fromJson(s, new ErrorBodyType(this).getType());
                    if (body != null) {
                        MyToast.getInstance().errorMessage(fragment.requireActivity(), body.getCode(), body.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<Recruitment> call, Throwable t) {
            if (fragment.loadingDialog.getDialog().isShowing()) {
                fragment.loadingDialog.dismiss();
            }
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.network));
        }
    }

    /**
     * Subclassing TypeToken with a concrete type argument lets TypeToken read ErrorBody from the
     * generic superclass, so getType() returns the ErrorBody type.
     */
    static class ErrorBodyType extends
            TypeToken<ErrorBody> {
        final ReleaseCallback callback;

        ErrorBodyType(ReleaseCallback callback) {
            this.callback = callback;
        }
    }
}
