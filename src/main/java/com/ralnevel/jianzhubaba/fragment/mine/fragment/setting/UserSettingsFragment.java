/*
 * Shows the user settings screen and handles its three rows: the about page, password change and
 * logout. init wires the back button, builds two reusable Intents for host activities, and sets up
 * a confirmation dialog whose callback calls the logout API. Each row first checks the static
 * MyAPP.X_Authorization token and shows a toast instead when it is null. The password row requests
 * the phone through the API, then shows a sliding validation dialog whose callback opens
 * GetCodeFragment. Network callbacks check isAdded before touching the Activity, because they can
 * arrive after the fragment is detached.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.GetPhone;
import com.ralnevel.jianzhubaba.data.LogOut;
import com.ralnevel.jianzhubaba.databinding.FragmentMineUsersettingsBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.SlidingValidationDialog;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.GetCodeFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.PhoneNumberFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户设置
 */
public class UserSettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by init, so init can only run after the view is inflated.
     */
    private FragmentMineUsersettingsBinding binding;
    private ConfirmMessageDialog confirmMessageDialog;
    private SlidingValidationDialog slidingValidationDialog;
    private GetCodeFragment getCodeFragment;
    private PhoneNumberFragment phoneNumberFragment;
    private String mcode = "";
    private Bundle bundle;
    /**
     * Reused for two jobs: as the result Intent on logout and to launch GetCodeFragment, whose
     * "bundle" extra is overwritten on each launch.
     */
    Intent intent;
    private Intent intent2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineUsersettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void init() {
        // Pads the top by the height StatusBarTool reports for the status bar, keeping the content
        // below it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent2 = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        bundle = new Bundle();
        phoneNumberFragment = new PhoneNumberFragment();
        confirmMessageDialog = new ConfirmMessageDialog();
        slidingValidationDialog = new SlidingValidationDialog();

        confirmMessageDialog.setTitle("退出当前用户");
        confirmMessageDialog.setMessage("是否退出当前用户？");
        // The lambda's Bundle parameter shadows the field and is unused; the callback sends the
        // logout request with the current token and the version and source headers.
        confirmMessageDialog.setFragmentCallBack(bundle -> {
                Call<LogOut> call = MyAPP.getHttpNetaddress().myLogOut(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
                call.enqueue(new Callback<LogOut>() {
                    @Override
                    public void onResponse(Call<LogOut> call, Response<LogOut> response) {
                        // A non-null body counts as success: the static session fields are reset
                        // and automatic login is turned off in the stored account.
                        if (response.body() != null) {
                            MyAPP.X_Authorization = null;
                            MyAPP.authentication_type = "-1";
                            MyAPP.phone = null;
                            MyAPP.pass = null;
                            MyAPP.getMyAPP().getAccountAndPassword().setIszidong(false);
                            // The isTyYs flag is read before clear() wipes all preferences and is
                            // written back afterwards, so it alone survives. If it was true it is
                            // restored; if false it stays absent, which reads back as false.
                            boolean isTy = SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.isTyYs, false);
                            SharedPreferencesUtil.clear();
                            if (isTy){
                                SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs, true);
                            }
                            // Returns RESULT_OK to whatever started the host activity, then closes
                            // it, but only while the fragment is still attached.
                            if (isAdded()) {
                                requireActivity().setResult(Activity.RESULT_OK, intent);
                                requireActivity().finish();
                            }
                        }else if (isAdded()) {
                            try {
                                String errorJson = response.errorBody().string();
                                ErrorUtil.getError(requireActivity(), errorJson);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LogOut> call, Throwable t) {
                        // onFailure means no HTTP response arrived, so only the generic network
                        // message is shown.
                        if (!isAdded()) {
                            return;
                        }
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                    }
                });
        });

        binding.clChangePassword.setOnClickListener(this);
        binding.clLogOut.setOnClickListener(this);
        binding.aboutUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us:
                // The host activity receives the target class name under the key "fragment",
                // inside the Intent extra "bundle".
                if (MyAPP.X_Authorization != null){
                    Bundle bun = new Bundle();
                    bun.putString("fragment", AboutUsFragment.class.getName());
                    intent2.putExtra("bundle", bun);
                    startActivity(intent2);
                }else {
                    MyToast.getInstance().hintMessage(requireActivity(), "当前未登录！或当前账号无密码");
                }
                break;
            case R.id.cl_change_password:
                if (MyAPP.X_Authorization != null) {
                    // This request passes MyAPP.phone and the version and source headers but not
                    // the token.
                    Call<GetPhone> call = MyAPP.getHttpNetaddress().myGetPhone(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, MyAPP.phone);
                    call.enqueue(new Callback<GetPhone>() {
                        @Override
                        public void onResponse(Call<GetPhone> call, Response<GetPhone> response) {
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                // The callback is attached after show; when it fires it dismisses
                                // the dialog before starting the next screen.
                                slidingValidationDialog.setMsg("当前设置密码，需拖动滑块发送验证码！");
                                slidingValidationDialog.show(getChildFragmentManager(), SlidingValidationDialog.class.getName());
                                slidingValidationDialog.setCallBack(bundle -> {
                                        slidingValidationDialog.dismiss();
                                        Bundle bun1 = new Bundle();
                                        bun1.putString("phone", MyAPP.phone);
                                        // These string flags and the phone travel to
                                        // GetCodeFragment through the host activity's "bundle"
                                        // extra.
                                        bun1.putString("login_type", "2");
                                        bun1.putString("code_type", "2");
                                        bun1.putString("Loginorset", "1");
                                        bun1.putString("fragment", GetCodeFragment.class.getName());
                                        intent.putExtra("bundle", bun1);
                                        startActivity(intent);
                                });
                            } else {
                                // Same error path as logout: the error JSON is shown through
                                // ErrorUtil, and a read failure is only printed.
                                try {
                                    String errorJson = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), errorJson);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetPhone> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "当前未登录！请完成登录后，再操作");
                }
                break;
            case R.id.cl_log_out:
                // This only opens the confirmation dialog; the logout request itself is sent from
                // the callback set in init.
                if (MyAPP.X_Authorization != null) {
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "当前未登录！或当前账号无密码");
                }
                break;
        }
    }
}
