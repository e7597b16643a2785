/*
 * Logs a user in with a phone number and password, or sends them to the code-based screen for a
 * password reset or an SMS login. The phone number and login type come from the fragment arguments
 * in initView, and data then wires the three click targets to onClick. A valid login posts the MD5
 * result of the password, stores the returned token and account in MyAPP and SharedPreferences,
 * starts initUserInfo, posts LoginSuccessEvent and opens MainActivity. Both code-based paths first
 * pass a sliding check dialog and start MyBaseFragmentActivity with request code 2, which
 * onActivityResult relays to the host activity.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.LoginSuccessEvent;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMinePasswordloginBinding;
import com.ralnevel.jianzhubaba.dialog.SlidingValidationDialog;
import com.ralnevel.jianzhubaba.encrypt.MyMD5;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.ModelUtils;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置密码 登录页
 */
public class PasswordLoginFragment extends Fragment implements View.OnClickListener  {
    /**
     * phone and login_type are read once from the arguments in initView; password keeps the last
     * text sent for login.
     */
    private String login_type, phone,password;

    private GetCodeFragment getCodeFragment;
    private FragmentCallBack fragmentCallBack;
    private FragmentMinePasswordloginBinding binding;
    /**
     * Created once in initView and reused by both code-based paths; it targets
     * MyBaseFragmentActivity, which gets the fragment class name to show from the "fragment" key
     * of the bundle.
     */
    private Intent intent;
    /**
     * The same object returned by getArguments; the dialog callbacks write extra keys into it
     * before it is put into the intent.
     */
    private Bundle bundle;
    private SlidingValidationDialog slidingValidationDialog;
    private String mcode = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMinePasswordloginBinding.inflate(inflater, container, false);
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
    }

    protected void initView() {
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equals the status bar height, so the layout starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Arguments must be present and hold "phone" and "login_type"; a null bundle throws here.
        bundle = getArguments();
        phone = bundle.getString("phone");
        login_type = bundle.getString("login_type");
        getCodeFragment = new GetCodeFragment();
        slidingValidationDialog = new SlidingValidationDialog();

    }

    protected void data() {
        binding.forgetPassword.setOnClickListener(this);
        binding.tvSMS.setOnClickListener(this);
        binding.login.setOnClickListener(this);

    }

    /**
     * Returns true only for 6 to 20 characters with at least one digit and one ASCII letter:
     * "abc123" passes, while "abcdef", "a1" and a 21-character mix fail; null or empty returns
     * false without running the regex.
     */
    private boolean isPassword(String num) {
        boolean isExist = false;
        String pattern = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,20})$";
        if (!TextUtils.isEmpty(num)) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(num);
            isExist = m.matches();
        }
        return isExist;
    }

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password:
                // The callback is attached after show and ignores the result value; it runs only
                // when the dialog reports a completed slide.
                slidingValidationDialog.setMsg("正在进行重置密码？拖动滑块送验证码！");
                slidingValidationDialog.show(getChildFragmentManager(), SlidingValidationDialog.class.getName());
                slidingValidationDialog.setCallBack(result -> {
                        slidingValidationDialog.dismiss();
                        bundle.putString("fragment", GetCodeFragment.class.getName());
                        bundle.putString("phone", phone);
                        // login_type and code_type are overwritten to "2" in the shared bundle,
                        // but the login_type field was read in initView, so the value sent by the
                        // password login does not change.
                        bundle.putString("login_type", "2");
                        bundle.putString("code_type", "2");
                        // "Loginorset" is the only key that differs between the reset path ("1")
                        // and the SMS path ("2").
                        bundle.putString("Loginorset", "1");

                        intent.putExtra("bundle", bundle);
                        // Request code 2 is what onActivityResult checks for both code-based
                        // paths.
                        startActivityForResult(intent, 2);
                });
                break;

            case R.id.tv_SMS:
                slidingValidationDialog.setMsg("正在进行验证登录？拖动滑块送验证码！");
                slidingValidationDialog.show(getChildFragmentManager(), SlidingValidationDialog.class.getName());
                slidingValidationDialog.setCallBack(result -> {

                        slidingValidationDialog.dismiss();
                        bundle.putString("fragment", GetCodeFragment.class.getName());
                        bundle.putString("phone", phone);
                        bundle.putString("login_type", "2");
                        bundle.putString("code_type", "2");
                        bundle.putString("Loginorset", "2");

                        intent.putExtra("bundle", bundle);

                        startActivityForResult(intent, 2);
                });
                break;
            case R.id.login:
                hideKeyboard();
                // Empty text gets its own message before the format check, so the second message
                // only covers text that fails isPassword.
                if (TextUtils.isEmpty(binding.etPassword.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "密码不能为空");
                } else if (!isPassword(binding.etPassword.getText().toString())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "密码必须包含数字和字母，且不少于六位");
                } else {
                    password = binding.etPassword.getText().toString();
                    String pass = MyMD5.md5(password);
                    // Sends login_type, phone and the hashed text, with null in the fourth slot
                    // and the stored registration ID.
                    Call<Pass> call = MyAPP.getHttpNetaddress().myPass(MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From,
                            login_type, phone, pass,
                            null,
                            MyAPP.RegistrationID);
                    call.enqueue(new Callback<Pass>() {
                        @Override
                        public void onResponse(Call<Pass> call, Response<Pass> response) {
                            // The response can arrive after the fragment is detached, and
                            // requireActivity would then throw, so the callback stops here.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                try {
                                    // These locals shadow the bundle and intent fields, so the
                                    // shared reset or SMS intent is not touched.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("Pass", response.body());
                                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                                    intent.putExtras(bundle);
                                MyAPP.phone= response.body().getData().getPhone();
                                    // The token must be stored before initUserInfo, which reads
                                    // MyAPP.X_Authorization for its request.
                                    MyAPP.X_Authorization=StringUtils.getString(response.body().getData().getToken());
                                    MyAPP.pass = response.body();

                                    // Only the phone and token are saved, with a null password and
                                    // the auto-login flag set; the saved user ID is cleared to an
                                    // empty string.
                                    AccountAndPassword accountAndPassword = new AccountAndPassword(phone, null);
                                    accountAndPassword.setIszidong(true);
                                    accountAndPassword.setToken(MyAPP.X_Authorization);
                                    SharedPreferencesUtil.saveObject("AccountAndPassword", accountAndPassword);
                                    SharedPreferencesUtil.saveString(SharedPreferencesUtil.userId, "");
                                    MyAPP.getMyAPP().setAccountAndPassword(accountAndPassword);
                                    // The request is asynchronous, so the event and MainActivity
                                    // go out before user info arrives, and authentication_type may
                                    // be set later.
                                    initUserInfo();

                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    startActivity(intent);
                                }catch (Exception e){
                                    // Any exception in the block, such as a missing data object,
                                    // stops before the event and the activity start and shows a
                                    // 422 message instead.
                                    MyToast.getInstance().errorMessage(requireActivity(), "422", "数据结构异常");

                                }
                            } else {
                                try {
                                    // A null body means a non-success response; ErrorUtil handles
                                    // the error JSON, while a read failure is only printed.
                                    String errorJson = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), errorJson);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pass> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // Transport failures show the generic network message from resources.
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });

                }

                break;

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and only a RESULT_OK with data is passed up; the host
        // then finishes, closing the login flow.
        if (requestCode == 2) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
            }
        }


    }

    void initUserInfo() {

        Call<UserInfo> call = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization,
                MyAPP.X_Authorization_From);
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // For a parsed body with a token, status 1 sets authentication_type to "1" when
                // the company name is empty and to "2" when it is present; any other status or a
                // null action leaves it unchanged.
                if (response.body() != null) {
                    try {
                        MyAPP.userInfo = response.body();

                        if (MyAPP.X_Authorization != null) {
                            if (MyAPP.userInfo.getData().getAction() != null) {
                                if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                    if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                        MyAPP.authentication_type = "1";
                                    }
                                } else {
                                    if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                        MyAPP.authentication_type = "2";
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        MyToast.getInstance().errorMessage(requireActivity(), "422", "数据结构异常");

                    }
                } else if (isAdded()) {
                    try {
                        String errorJson = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorJson);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden explicitly only when ModelUtils.isEMUI returns true; on other
        // devices the call does nothing.
        if (ModelUtils.isEMUI()) {
            KeyBoardUtil.hideKeyboard(binding.etPassword);
        }
    }

}
