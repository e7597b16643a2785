/*
 * Shows an enterprise certification form and submits it. initView reads the user data passed in
 * the "userinfodata" argument and wires the category dialog and click listeners. When that data
 * holds a stored action, initView fills every field from it and locks or unlocks editing by the
 * action's status. onClick validates the form when the submit button is tapped. It then either
 * resends the stored card image URL or uploads the photo picked through onActivityResult before
 * calling myAuthentication. isredact, tou_url and type carry state from setup and picking into
 * that submission, and a successful response finishes the host activity with RESULT_OK.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.data.Authentication;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineEnterpriseBinding;
import com.ralnevel.jianzhubaba.dialog.BusinessCategoryDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.liji.imagezoom.util.ImageZoom;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks for the submit button, the category row and the card image; the back
 * button uses a lambda instead.
 */
public class EnterpriseFragment extends BaseQxFragment implements View.OnClickListener {

    private FragmentMineEnterpriseBinding binding;
    private Bundle bundle;
    /**
     * Uri of the first photo returned by the picker; stays null until onActivityResult receives
     * data for request code 10, and is the only file the upload path sends.
     */
    private Uri tou_url;
    /**
     * Created empty in initView and replaced wholesale by the picker result.
     */
    private List<Uri> Urilist;
    private BusinessCategoryDialog businessCategoryDialog;
    private CertificationMaterialFragment certificationMaterialFragment;
    private UserInfo.DataBean userinfodata;
    /**
     * Snapshot of the form text taken just before a request, read later by the upload callback
     * that builds the call.
     */
    private String company_name, company_card, truename;
    private String name, phone, info;
    /**
     * Holds the stored card image URL and is passed to ImageZoom as the gallery when the image is
     * tapped in read-only mode.
     */
    private List<String> ZHANSHI = new ArrayList<>();
    /**
     * True when the form can be edited; decides whether tapping the card image opens the picker or
     * the zoom viewer.
     */
    private boolean isredact;
    /**
     * Files handed to PhotoUploadingTool; cleared on each submit so repeated taps do not resend
     * earlier entries.
     */
    private List<FileData> fileDataList;
    /**
     * Category code sent with the request; only the category dialog callback assigns it, so text
     * shown in tvSort from a stored action does not set it.
     */
    private String type;
    /**
     * Shared with the upload tool, whose first callback shows it; each successful response
     * dismisses it.
     */
    LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMineEnterpriseBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        /*这是本页面的返回按钮*/
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        initView();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy once the view is gone; code running after this point cannot
        // use binding.
        binding = null;
    }

    protected void initView() {
        // Precondition: the arguments must carry a UserInfo.DataBean under "userinfodata", since
        // both the bundle and the entry are used without a null check.
        bundle = getArguments();
        userinfodata = (UserInfo.DataBean) bundle.getSerializable("userinfodata");
        /*初始化调用系统摄像头权限*/
        cameraPermissions = MyAPP.cameraPermissions;
        cameraPermissions.ApplyFor(requireActivity());
        read_write = MyAPP.read_write;
        read_write.ApplyFor(requireActivity());
        Urilist = new ArrayList();
        fileDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog();
        binding.clQylx.setOnClickListener(this);
        binding.putin.setOnClickListener(this);
        binding.img1.setOnClickListener(this);
        businessCategoryDialog = new BusinessCategoryDialog();
        // The category dialog gets its options only when the app-wide drop-down data and its
        // qualification list are all present.
        if (MyAPP.getMyAPP().getTheDrop() != null) {
            if (MyAPP.getMyAPP().getTheDrop().getData() != null) {
                if (MyAPP.getMyAPP().getTheDrop().getData().getQualification_category() != null) {
                    businessCategoryDialog.setQualification_category(MyAPP.getMyAPP().getTheDrop().getData().getQualification_category());
                    // The callback's first string is shown in tvSort and the second is kept in
                    // type for the request.
                    businessCategoryDialog.setOnClickCallBack((string, string1) -> {
                        businessCategoryDialog.dismiss();
                        binding.tvSort.setText(string);
                        type = string1;
                    });
                }
            }
        }
        // With a stored action the status chooses the mode. Status 0 (pending) and 1 (certified)
        // lock every field, the category row and the submit button. Status 2 unlocks them all for
        // resubmission. Any other value leaves the layout defaults. The fields are filled from the
        // action in every case.
        if (userinfodata.getAction() != null) {
            switch (userinfodata.getAction().getStatus()) {
                case 0: {
                    isredact = false;
                    binding.imgCellPhoneNumber.setFocusable(false);
                    binding.imgCellPhoneNumber.setFocusableInTouchMode(false);
                    binding.etCreditCode.setFocusable(false);
                    binding.etCreditCode.setFocusableInTouchMode(false);
                    binding.etCorpName.setFocusable(false);
                    binding.etCorpName.setFocusableInTouchMode(false);
                    binding.clQylx.setClickable(false);
                    binding.imgContact.setFocusable(false);
                    binding.imgContact.setFocusableInTouchMode(false);
                    binding.etPhoneCall.setFocusable(false);
                    binding.etPhoneCall.setFocusableInTouchMode(false);
                    binding.etRemark.setFocusable(false);
                    binding.etRemark.setFocusableInTouchMode(false);
                    binding.putin.setClickable(false);
                    binding.putin.setText("待审核");
                    break;
                }
                case 1: {
                    isredact = false;
                    binding.imgCellPhoneNumber.setFocusable(false);
                    binding.imgCellPhoneNumber.setFocusableInTouchMode(false);
                    binding.etCreditCode.setFocusable(false);
                    binding.etCreditCode.setFocusableInTouchMode(false);
                    binding.etCorpName.setFocusable(false);
                    binding.etCorpName.setFocusableInTouchMode(false);
                    binding.clQylx.setClickable(false);
                    binding.imgContact.setFocusable(false);
                    binding.imgContact.setFocusableInTouchMode(false);
                    binding.etPhoneCall.setFocusable(false);
                    binding.etPhoneCall.setFocusableInTouchMode(false);
                    binding.etRemark.setFocusable(false);
                    binding.etRemark.setFocusableInTouchMode(false);
                    binding.putin.setClickable(false);
                    binding.putin.setText("已认证");
                    break;
                }
                case 2: {
                    isredact = true;
                    binding.imgCellPhoneNumber.setFocusable(true);
                    binding.imgCellPhoneNumber.setFocusableInTouchMode(true);
                    binding.etCreditCode.setFocusable(true);
                    binding.etCreditCode.setFocusableInTouchMode(true);
                    binding.etCorpName.setFocusable(true);
                    binding.etCorpName.setFocusableInTouchMode(true);
                    binding.clQylx.setClickable(true);
                    binding.imgContact.setFocusable(true);
                    binding.imgContact.setFocusableInTouchMode(true);
                    binding.etPhoneCall.setFocusable(true);
                    binding.etPhoneCall.setFocusableInTouchMode(true);
                    binding.etRemark.setFocusable(true);
                    binding.etRemark.setFocusableInTouchMode(true);
                    binding.putin.setClickable(true);
                    binding.putin.setText("提交");
                    break;
                }
            }
            // Field mapping: imgCellPhoneNumber holds company_name, etCorpName holds truename and
            // etCreditCode holds company_card; onClick reads them back with the same mapping.
            binding.imgCellPhoneNumber.setText(userinfodata.getAction().getCompany_name());
            binding.etCorpName.setText(userinfodata.getAction().getTruename());
            binding.etCreditCode.setText(userinfodata.getAction().getCompany_card());
            binding.imgContact.setText(userinfodata.getAction().getName());
            binding.etPhoneCall.setText(userinfodata.getAction().getPhone());
            binding.etRemark.setText(userinfodata.getAction().getInfo());
            binding.tvSort.setText(userinfodata.getAction().getType());
            // The image is loaded only when ImageShow.isDestroy reports the activity as not
            // destroyed.
            if (!ImageShow.isDestroy(requireActivity())) {
                Glide.with(requireActivity()).load(userinfodata.getAction().getCard_img()).into(binding.img1);
            }
            // Kept for the zoom viewer that opens when the form is read-only.
            ZHANSHI.add(userinfodata.getAction().getCard_img());
        } else {
            // Without a stored action the form starts editable; the submit button keeps its layout
            // text.
            isredact = true;
            binding.imgCellPhoneNumber.setFocusable(true);
            binding.imgCellPhoneNumber.setFocusableInTouchMode(true);
            binding.etCreditCode.setFocusable(true);
            binding.etCreditCode.setFocusableInTouchMode(true);
            binding.etCorpName.setFocusable(true);
            binding.etCorpName.setFocusableInTouchMode(true);
            binding.clQylx.setClickable(true);
            binding.imgContact.setFocusable(true);
            binding.imgContact.setFocusableInTouchMode(true);
            binding.etPhoneCall.setFocusable(true);
            binding.etPhoneCall.setFocusableInTouchMode(true);
            binding.etRemark.setFocusable(true);
            binding.etRemark.setFocusableInTouchMode(true);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the selectPhoto call made for img_1; only non-null data is
        // handled, whatever the resultCode.
        if (requestCode == 10) {
            if (data != null) {
                // Only the first selected Uri is kept as tou_url and previewed in img1.
                Urilist = Matisse.obtainResult(data);
                tou_url = Urilist.get(0);
                if (!ImageShow.isDestroy(requireActivity())) {
                    Glide.with(requireActivity()).load(tou_url).into(binding.img1);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.putin:
                // Checks run in order and stop at the first failure, so one hint shows per tap.
                // The order is company name, credit code, legal representative, category text,
                // contact, phone, photo list, then phone format. The remark field may be empty.
                if (TextUtils.isEmpty(binding.imgCellPhoneNumber.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "企业名称不能为空");
                } else if (TextUtils.isEmpty(binding.etCreditCode.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "社会性用代码不能为空");
                } else if (TextUtils.isEmpty(binding.etCorpName.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "法人代表不能为空");
                } else if (TextUtils.isEmpty(binding.tvSort.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "企业类别不能为空");
                } else if (TextUtils.isEmpty(binding.imgContact.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系人不能为空");
                } else if (TextUtils.isEmpty(binding.etPhoneCall.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系电话不能为空");
                } else if (Urilist == null) {
                    MyToast.getInstance().hintMessage(requireActivity(), "请上传，企业相关证件照片");
                } else if (!isPassword(binding.etPhoneCall.getText().toString())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "手机号码不正确");
                } else {
                    // Status 2 resubmits without uploading: the request carries the card image URL
                    // already stored on the action. This branch never shows loadingDialog, so the
                    // dismiss below first checks that getDialog is not null.
                    if (userinfodata.getAction() != null && userinfodata.getAction().getStatus() == 2) {
                        company_name = binding.imgCellPhoneNumber.getText().toString();
                        company_card = binding.etCreditCode.getText().toString();
                        truename = binding.etCorpName.getText().toString();
                        name = binding.imgContact.getText().toString();
                        phone = binding.etPhoneCall.getText().toString();
                        info = binding.etRemark.getText().toString();
                        Call<Authentication> authenticationCall =
                                MyAPP.getHttpNetaddress().myAuthentication(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From, truename, null, userinfodata.getAction().getCard_img(), company_name, company_card,
                                        phone, type, info, name, "2");
                        authenticationCall.enqueue(new Callback<Authentication>() {
                            @Override
                            public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                                // A null body is treated as failure; the error body text is handed
                                // to ErrorUtil for display.
                                if (response.body() != null) {
                                    if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    MyToast.getInstance().successMessage(requireActivity(), "", "申请提交成功！");
                                    // RESULT_OK with no data tells the host activity that the
                                    // application was sent, then the activity closes.
                                    requireActivity().setResult(Activity.RESULT_OK, null);
                                    requireActivity().finish();
                                } else {
                                    try {
                                        String error = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), error);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<Authentication> call, Throwable t) {
                                // Transport failures show the generic network message from
                                // resources.
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {

                        // Statuses 0 and 1 call setClickable(false) after the listener is set, so
                        // this branch is reached when there is no stored action.
                        fileDataList.clear();

                        company_name = binding.imgCellPhoneNumber.getText().toString();
                        company_card = binding.etCreditCode.getText().toString();
                        truename = binding.etCorpName.getText().toString();
                        name = binding.imgContact.getText().toString();
                        phone = binding.etPhoneCall.getText().toString();
                        info = binding.etRemark.getText().toString();


                        // The single entry pairs the picked photo with the business licence label.
                        fileDataList.add(new FileData(tou_url, "营业执照"));

                        // The tool takes the file list and two callbacks: the first shows the
                        // loading dialog, the second receives the uploaded image path. That path
                        // becomes the card image in the request.
                        PhotoUploadingTool uploadingTool = new PhotoUploadingTool(requireActivity(), fileDataList,
                                path -> {
                                    loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                                }, imgpath -> {
                            Call<Authentication> authenticationCall =
                                    MyAPP.getHttpNetaddress().myAuthentication(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                            MyAPP.X_Authorization_From, truename, null, imgpath, company_name, company_card,
                                            phone, type, info, name, "2");
                            authenticationCall.enqueue(new Callback<Authentication>() {
                                @Override
                                public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                                    if (response.body() != null) {
                                        // This dismiss checks only isShowing and relies on the
                                        // dialog having been shown by the first upload callback.
                                        if (loadingDialog.getDialog().isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        MyToast.getInstance().successMessage(requireActivity(), "", "申请提交成功！");
                                        requireActivity().setResult(Activity.RESULT_OK, null);
                                        requireActivity().finish();
                                    } else {
                                        try {
                                            String error = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), error);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<Authentication> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        });
                        uploadingTool.setLoadingDialog(loadingDialog);
                    }

                }
                break;
            case R.id.cl_qylx:
                // Opens the category dialog; its options and selection callback are set in
                // initView.
                businessCategoryDialog.show(getChildFragmentManager(), BusinessCategoryDialog.class.getName());
                break;
            case R.id.img_1:
                // An editable form picks a new photo with request code 10, handled in
                // onActivityResult; a read-only form opens the stored card image in the zoom
                // viewer.
                if (isredact) {
                    selectPhoto(this, 1, 10);
                } else {
                    // isredact is false only when a stored action exists, so getAction is non-null
                    // here.
                    ImageZoom.show(requireActivity(), userinfodata.getAction().getCard_img(), ZHANSHI);
                }
                break;
        }
    }

    /**
     * Returns true only when the whole text is "1" followed by exactly ten digits. For example,
     * "13812345678" passes, while "1381234567" (ten characters) and "+8613812345678" fail. Empty
     * or null input returns false without compiling the pattern.
     */
    private boolean isPassword(String str) {
        boolean ok = false;
        String ps = "^1[0-9]{10}$";
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile(ps);
            Matcher matcher = pattern.matcher(str);
            ok = matcher.matches();
        }
        return ok;
    }


}
