/*
 * Shows the signed-in user's profile and lets the user edit it. On view creation it wires the
 * click listeners and fetches the current profile with Retrofit. The response fills the views and
 * caches the values a later save sends: nickname, gender code, brief, province and city ids, and
 * head image URL. Name, area and brief are edited in MyBaseFragmentActivity, started for result
 * with request codes 1, 2 and 3; sex is edited through SexDialog and the avatar through a Matisse
 * pick under code 10. Saving either uploads the picked image first or submits the cached values
 * directly, then reports RESULT_OK and finishes the activity.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ChangeUserInfo;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineUserprofileBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.ImportDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.dialog.SexDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragment extends BaseQxFragment implements View.OnClickListener, Serializable {

    private FragmentCallBack fragmentCallBack;
    private FragmentMineUserprofileBinding binding;
    /**
     * A single Bundle and Intent are reused by every editor click. The "fragment" key is
     * overwritten each time, but keys put by earlier clicks such as "name" or "Brief" stay in the
     * bundle.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * These fields hold the values a save sends. gender is the server's code, where "0" is shown
     * as female, not the label shown on screen.
     */
    private String nickname, gender, brief, headImg;
    private ImportDialog importDialog;
    private UserInfo.DataBean userinfodata;
    private SexDialog sexDialog;
    private FilesUploadDialog filesUploadDialog;
    private List<FileData> fileDataList;
    LoadingDialog loadingDialog;
    private Uri tou_url;
    /**
     * Stays empty until a picture is picked; on save, a non-empty list makes the avatar upload run
     * before the profile update.
     */
    private List<Uri> pathList = new ArrayList<>();
    /**
     * Display label returned by SexDialog; only gender is sent to the server.
     */
    private String sex;
    /**
     * Province and city ids come first from the server profile and are replaced by the area picker
     * result.
     */
    private String certificate_city;
    private String certificate_province;
    private boolean iscompile;

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView, so the network callbacks check it for null
        // before touching views.
        binding = FragmentMineUserprofileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        data();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; a late fetch response then sees null
        // and returns early.
        binding = null;
    }

    protected void initView() {
        bundle = new Bundle();
        // One host activity serves several editors; the "fragment" string in the bundle selects
        // which fragment class it shows.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        importDialog = new ImportDialog();
        sexDialog = new SexDialog();
        fileDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog();
        filesUploadDialog = new FilesUploadDialog();
        binding.clHead.setOnClickListener(this);
        binding.clName.setOnClickListener(this);
        binding.clSex.setOnClickListener(this);
        binding.rbCompile.setOnClickListener(this);
        binding.clArea.setOnClickListener(this);
        binding.clBrief.setOnClickListener(this);
    }

    protected void data() {
        // Without an auth token no request is made and the views keep their layout defaults.
        if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
            Call<UserInfo> userInfoCall = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
            userInfoCall.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    // The response can arrive after the view is destroyed; returning here avoids
                    // writing to a released binding.
                    if (binding == null) return;
                    if (response.body() != null) {
                        userinfodata = response.body().getData();
                        headImg = userinfodata.getHead_img();
                        if (!ImageShow.isDestroy(requireActivity())) {
                            // Loads the avatar as a circle crop and falls back to the default
                            // avatar if the load fails; this is skipped when ImageShow reports the
                            // activity destroyed.
                            Glide.with(requireActivity()).load(headImg).error(R.mipmap.icon_default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.headPortraits);
                        }
                        // A null or empty nickname is cached as "", so a later save sends an empty
                        // string, not null.
                        if (TextUtils.isEmpty(userinfodata.getNickname())) {
                            nickname = "";
                        } else {
                            nickname = userinfodata.getNickname();
                        }
                        gender = userinfodata.getSex();
                        binding.tvUsername.setText(userinfodata.getNickname());
                        // Only "0" shows the female label; every other value, including "1", shows
                        // the male label.
                        binding.tvSex.setText(userinfodata.getSex().equals("0") ? "女" : "男");
                        certificate_province = userinfodata.getProvince_id();
                        certificate_city = userinfodata.getCity_id();
                        // The ids are cached even when no province name is shown; the label
                        // appears only when a province name exists.
                        if (!TextUtils.isEmpty(userinfodata.getProvince_name())) {
                            binding.tvArea.setText(userinfodata.getProvince_name() + "-" + userinfodata.getCity_name());
                        }
                        // brief stays unset when the server has no info, so the brief editor and
                        // the save receive whatever brief held before.
                        if (!TextUtils.isEmpty(userinfodata.getInfo())) {
                            brief = userinfodata.getInfo();
                            binding.tvBrief.setText(userinfodata.getInfo());
                        }
                        if (userinfodata.getAction() != null) {
                            // Status 0, 1 and 2 map to the pending, passed and failed labels. Any
                            // other status leaves the text as it was. A missing action object
                            // shows the not-certified label.
                            switch (userinfodata.getAction().getStatus()) {
                                case 0:
                                    binding.tvAttestation.setText("未审核");
                                    break;
                                case 1:
                                    binding.tvAttestation.setText("通过");
                                    break;
                                case 2:
                                    binding.tvAttestation.setText("失败");
                                    break;
                            }
                        } else {
                            binding.tvAttestation.setText("未认证");
                        }
                        // Masks the phone by keeping characters 0–2 and 7–10. For example,
                        // 12345678901 becomes 123****8901. The number must have at least 11
                        // characters.
                        binding.tvPhone.setText(userinfodata.getPhone().substring(0, 3) + "****" + userinfodata.getPhone().substring(7, 11));
                    } else {
                        try {
                            // For a non-success response the raw error body text is passed to
                            // ErrorUtil for display.
                            String s = response.errorBody().string();
                            ErrorUtil.getError(requireActivity(), s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    if (binding == null) return;
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                }
            });
        }
    }

    /**
     * Sends the whole profile in one request. On a body-bearing response it shows a toast, sets
     * RESULT_OK for the activity's caller and finishes the activity.
     */
    private void changeUserInfo(String head_img, String nickname, String sex, String info, String province_id, String city_id) {
        Call<ChangeUserInfo> changeUserInfoCall = MyAPP.getHttpNetaddress().myChangeUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From, head_img, nickname, sex, info, province_id, city_id);
        changeUserInfoCall.enqueue(new Callback<ChangeUserInfo>() {
            @Override
            public void onResponse(Call<ChangeUserInfo> call, Response<ChangeUserInfo> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "保存成功");
                    requireActivity().setResult(RESULT_OK, null);
                    requireActivity().finish();
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeUserInfo> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    //对要上传的图片文件进行操作
    private void upimg(Uri url) {
        // The list is cleared first so only the newly picked avatar is uploaded, labeled by its
        // name string.
        fileDataList.clear();
        fileDataList.add(new FileData(url, "头像"));//添加对应的文件
        // The first lambda shows the loading dialog. saveHeadImg is handed over as the String
        // callback; it uses that string as the head image sent to the server.
        PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList, o -> {
            loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
        }, this::saveHeadImg);
        // The same loading dialog instance is passed to the tool so both sides refer to one
        // dialog.
        p.setLoadingDialog(loadingDialog);
    }

    //头像上传后保存用户信息
    private void saveHeadImg(String string) {

        //修改用户信息接口
        Call<ChangeUserInfo> changeUserInfoCall = MyAPP.getHttpNetaddress().myChangeUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From, string, nickname, gender, brief, certificate_province, certificate_city);
        // Same update as changeUserInfo, but the head image is the string from the upload and not
        // the cached headImg. The other fields come from the cached state.
        changeUserInfoCall.enqueue(new Callback<ChangeUserInfo>() {
            @Override
            public void onResponse(Call<ChangeUserInfo> call, Response<ChangeUserInfo> response) {
                if (response.body() != null) {
                    // The loading dialog is dismissed on success, error and failure alike, so it
                    // never stays open after the request ends.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MyToast.getInstance().successMessage(requireActivity(), "200", "保存成功");
                    requireActivity().setResult(RESULT_OK, null);
                    requireActivity().finish();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeUserInfo> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();

                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones used in onClick: 1 nickname, 2 area, 3 brief, 10
        // avatar pick.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // The nickname editor returns the new value under "name"; it replaces the
                    // cached nickname that a save sends.
                    nickname = data.getExtras().getString("name");
                    binding.tvUsername.setText(nickname);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // When the province is "无", only that word is shown and no city is appended.
                    // The ids are taken from "as" and "ac" in both branches.
                    if ("无".equals(provinCecity)) {
                        binding.tvArea.setText(provinCecity);
                        certificate_province = as;
                        certificate_city = ac;
                    } else {
                        binding.tvArea.setText(provinCecity + "-" + city);
                        certificate_province = as;
                        certificate_city = ac;
                        LogUtils.e(certificate_province + "---" + certificate_city);
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    // The brief editor returns its text under "Brief", which is the same key used
                    // to pass the current brief in.
                    brief = data.getExtras().getString("Brief");
                    binding.tvBrief.setText(brief);
                }
                break;
            case 10:
                if (requestCode == 10) {
                    // This case checks only that data is non-null, not resultCode. The first
                    // picked Uri is previewed but not uploaded until save.
                    if (data != null) {
                        pathList = Matisse.obtainResult(data);
                        tou_url = pathList.get(0);
                        if (!ImageShow.isDestroy(requireActivity())) {
                            Glide.with(requireActivity()).load(tou_url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.headPortraits);
                        }
                    }
                }
                break;

        }

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each editor branch puts the target fragment name
        // and its arguments into the shared bundle.
        switch (v.getId()) {
            case R.id.cl_head://修改头像
                // Request code 10 matches the onActivityResult case that reads the Matisse result.
                selectPhoto(this, 1, 10);
                break;
            case R.id.cl_name://修改昵称
                bundle.putString("fragment", NickNameFragment.class.getName());
                bundle.putString("name", nickname);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.cl_sex://修改性别
                // Preselects 0 in the dialog when the cached gender is "0", and 1 otherwise.
                sexDialog.setIschat("0".equals(gender) ? 0 : 1);
                sexDialog.setCallBack(new FragmentCallBack() {
                    @Override
                    public void succeed(Bundle bundle) {
                        // The dialog returns both a display label under "sex" and a code under
                        // "v". The label goes to the view and the code into gender, which the save
                        // sends.
                        if (bundle.getString("sex") != null) {
                            sex = bundle.getString("sex");
                            binding.tvSex.setText(sex);
                            gender = bundle.getString("v");
                            LogUtils.e(gender);
                        }
                    }
                });
                sexDialog.show(getChildFragmentManager(), SexDialog.class.getName());
                break;
            case R.id.cl_area://修改地区
                // Opens the area picker with its title and type "0"; the chosen names and ids
                // return under request code 2.
                bundle.putString("fragment", MeetFragment.class.getName());
                bundle.putString("title", "地区选择");
                bundle.putString("type", "0");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.cl_brief://修改简介
                bundle.putString("fragment", BriefFragment.class.getName());
                bundle.putString("Brief", brief);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.rb_compile://保存修改
                //头像
                if (pathList.size() != 0) {
                    upimg(pathList.get(0));
                } else {
                    changeUserInfo(headImg, nickname, gender, brief, certificate_province, certificate_city);
                }
                break;
        }
    }
}
