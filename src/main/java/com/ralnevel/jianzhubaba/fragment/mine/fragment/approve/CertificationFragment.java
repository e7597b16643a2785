/*
 * Shows a real-name certification form with a name field, an ID-number field and front and back
 * ID-card photos, and submits it. initView reads the user record passed in the fragment arguments
 * and uses its action status to decide whether the form is editable or read-only. When editable,
 * tapping a photo opens a picker, and onActivityResult stores the chosen Uri for that side. When
 * read-only, tapping a photo opens a zoom preview of the server image URLs. Submitting first
 * uploads both picked photos through PhotoUploadingTool, then calls the authentication endpoint
 * and finishes the host activity with RESULT_OK on success.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.approve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.data.Authentication;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineCertificationBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificationFragment extends BaseQxFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views can only be touched between those
     * two calls.
     */
    private FragmentMineCertificationBinding binding;
    private FilesUploadDialog filesUploadDialog;
    private Bundle bundle;
    private UserInfo.DataBean userinfodata;
    private String truename;
    private String id_card;
    private String mcode = "";
    /**
     * Front-side photo from the picker; it stays null until request 10 returns, and submission
     * needs both this and imgurl_fan to be non-null.
     */
    private Uri imgurl_zheng;
    private Uri imgurl_fan;
    private List<Uri> pathList = new ArrayList<>();//所选图片的Uri集合
    /**
     * Rebuilt on every submit with exactly two entries, front then back.
     */
    private List<FileData> fileDataList;
    /**
     * Server image URLs split from card_img, with index 0 as the front and index 1 as the back; it
     * stays null when there is no action or no card_img, and then read-only photo taps do nothing.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Decides whether photo taps open the picker or the preview, and whether the submit button
     * acts at all.
     */
    private boolean isredact;//是否可编辑
    /**
     * Shared with PhotoUploadingTool and the network callbacks, which all show or dismiss this
     * same instance.
     */
    LoadingDialog loadingDialog;
    private CertificationMaterialFragment certificationMaterialFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineCertificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        filesUploadDialog = null;
    }

    /**
     * Expects a serializable "userinfodata" argument; the state it sets decides how onClick
     * behaves later.
     */
    protected void initView() {
        bundle = getArguments();
        userinfodata = (UserInfo.DataBean) bundle.getSerializable("userinfodata");
        fileDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog();
        binding.zhen.setOnClickListener(this);
        binding.fan.setOnClickListener(this);
        binding.putin.setOnClickListener(this);
        filesUploadDialog = new FilesUploadDialog();
        // With no action the user has not applied yet, so the form is editable. Status 0 and 1
        // lock it with a different button label, and status 2 reopens it for resubmission. Any
        // other status leaves isredact false and the focus settings untouched.
        if (userinfodata.getAction() != null) {
            int status = userinfodata.getAction().getStatus();
            if (status == 0) {
                isredact = false;
                binding.imgRealName.setFocusable(false);
                binding.imgRealName.setFocusableInTouchMode(false);
                binding.imgCellPhoneNumber.setFocusable(false);
                binding.imgCellPhoneNumber.setFocusableInTouchMode(false);
                binding.putin.setClickable(false);
                binding.putin.setText("待审核");
            } else if (status == 1) {
                isredact = false;
                binding.imgRealName.setFocusable(false);
                binding.imgRealName.setFocusableInTouchMode(false);
                binding.imgCellPhoneNumber.setFocusable(false);
                binding.imgCellPhoneNumber.setFocusableInTouchMode(false);
                binding.putin.setClickable(false);
                binding.putin.setText("已认证");
            } else if (status == 2) {
                isredact = true;
                binding.imgRealName.setFocusable(true);
                binding.imgRealName.setFocusableInTouchMode(true);
                binding.imgCellPhoneNumber.setFocusable(true);
                binding.imgCellPhoneNumber.setFocusableInTouchMode(true);
                binding.putin.setClickable(true);
                binding.putin.setText("提交");
            }
            // Runs for every action status, so a resubmission (status 2) starts prefilled with the
            // earlier name and ID number.
            binding.imgRealName.setText(userinfodata.getAction().getTruename());
            binding.imgCellPhoneNumber.setText(userinfodata.getAction().getId_card());
            if (userinfodata.getAction().getCard_img() != null) {
                // card_img is a comma-separated list, for example "a.jpg,b.jpg" gives the front
                // URL at index 0 and the back URL at index 1.
                String[] url = userinfodata.getAction().getCard_img().split(",");
                stringArrayList = new ArrayList<>();
                stringArrayList.addAll(Arrays.asList(url));
                // Glide is only started while the activity is still alive.
                if (!ImageShow.isDestroy(requireActivity())) {
                    Glide.with(requireActivity())
                            .load(stringArrayList.get(0))
                            .into(binding.zhen);
                    Glide.with(requireActivity())
                            .load(stringArrayList.get(1))
                            .into(binding.fan);
                }
            }
        } else {
            isredact = true;
            binding.imgRealName.setFocusable(true);
            binding.imgRealName.setFocusableInTouchMode(true);
            binding.imgCellPhoneNumber.setFocusable(true);
            binding.imgCellPhoneNumber.setFocusableInTouchMode(true);
            binding.putin.setClickable(true);
            binding.putin.setText("提交");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //身份证正面
        if (requestCode == 10 && data != null) {
            // Replaces the list with the new picker result instead of adding to it, and only the
            // first Uri is used.
            pathList = Matisse.obtainResult(data);
            LogUtils.e(pathList.getClass().getName());
            if (!ImageShow.isDestroy(requireActivity())) {
                Glide.with(requireActivity())
                        .load(pathList.get(0))
                        .into(binding.zhen);
            }
            // The Uri is stored even when the preview load was skipped, so submission still works.
            imgurl_zheng = pathList.get(0);
        }

        //身份证反面
        if (requestCode == 11 && data != null) {
            pathList = Matisse.obtainResult(data);
            LogUtils.e(pathList.toString());
            if (!ImageShow.isDestroy(requireActivity())) {
                Glide.with(requireActivity())
                        .load(pathList.get(0))
                        .into(binding.fan);
            }
            imgurl_fan = pathList.get(0);
        }
    }


    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first row
     * of the query result.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // getColumnIndexOrThrow throws if the DATA column is not in the result.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhen:
                // Editable forms open the picker with request code 10, which onActivityResult
                // matches. Read-only forms open a zoom preview of the server images.
                if (isredact) {
                    selectPhoto(this, 1, 10);
                } else if (stringArrayList != null) {
                    // Passes the whole URL list so the preview can move between both sides,
                    // starting from the front.
                    ImageZoom.show(requireActivity(), stringArrayList.get(0), stringArrayList);
                }
                break;
            case R.id.fan:
                if (isredact) {
                    selectPhoto(this, 1, 11);
                } else if (stringArrayList != null) {
                    ImageZoom.show(requireActivity(), stringArrayList.get(1), stringArrayList);
                }
                break;
            case R.id.putin:
                // If either text field is empty, nothing happens. Control falls through to
                // default, which only breaks.
                if (!TextUtils.isEmpty(binding.imgRealName.getText()) && !TextUtils.isEmpty(binding.imgCellPhoneNumber.getText())) {
                    //实名认证
                    if (isredact) {
                        // Cleared first so repeated submit taps do not add a second pair of files.
                        fileDataList.clear();
                        // Read into fields because the upload callback below uses them later,
                        // after this method has returned.
                        truename = binding.imgRealName.getText().toString();
                        id_card = binding.imgCellPhoneNumber.getText().toString();
                        // Both photos must be picked again in this session; server URLs in
                        // stringArrayList do not count, so a resubmission needs new photos.
                        if (imgurl_zheng != null && imgurl_fan != null) {
                            fileDataList.add(new FileData(imgurl_zheng, "身份证正面"));
                            fileDataList.add(new FileData(imgurl_fan, "身份证反面"));
                            // The first callback shows the loading dialog. The second receives a
                            // string s from the tool and sends the authentication request with it.
                            PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList, s -> {
                                loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                            }, s -> {
                                // The name, ID number and s fill the first three form arguments.
                                // The truename is repeated, and "1" is sent as the final argument.
                                Call<Authentication> authenticationCall = MyAPP.getHttpNetaddress().myAuthentication(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, truename, id_card,
                                        s, null, null, null, null, null, truename, "1");
                                authenticationCall.enqueue(new Callback<Authentication>() {
                                    @Override
                                    public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                                        // The dialog is only dismissed when it is actually
                                        // showing, and the same check runs in onFailure.
                                        if (loadingDialog.getDialog().isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        // Any non-null body counts as success: a toast is shown
                                        // and the host activity finishes with RESULT_OK so its
                                        // caller can refresh.
                                        if (response.body() != null) {
                                            MyToast.getInstance().successMessage(requireActivity(), "", "申请提交成功！");
                                            requireActivity().setResult(Activity.RESULT_OK, null);
                                            requireActivity().finish();
                                        } else {
                                            try {
                                                // On an HTTP error the raw error body is passed to
                                                // ErrorUtil. A failure to read the body is only
                                                // printed.
                                                String s = response.errorBody().string();
                                                ErrorUtil.getError(requireActivity(), s);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Authentication> call, Throwable t) {
                                        if (loadingDialog.getDialog().isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        // onFailure covers transport failures, such as no
                                        // connection, and shows the generic network message.
                                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                    }
                                });

                            });
                            // The loading dialog is also handed to the tool after it is built.
                            p.setLoadingDialog(loadingDialog);
                        } else {
                            MyToast.getInstance().hintMessage(requireActivity(), "相关详细不能为空");
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

}
