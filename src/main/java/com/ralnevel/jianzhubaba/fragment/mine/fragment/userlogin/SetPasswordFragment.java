/*
 * Lets the user set a new password after phone-code verification, then logs in and opens the main
 * screen. The fragment reads phone, code and login_type from its arguments. When login_type is "1"
 * it immediately requests a user record whose atn value becomes token. Pressing but_new checks the
 * input and sends the hashed password with token, code and phone. Only after that call returns a
 * body does it send a login call with the same hash, whose result fills shared MyAPP fields, is
 * saved through SharedPreferencesUtil, is announced as LoginSuccessEvent and is passed to
 * MainActivity.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.event.LoginSuccessEvent;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.data.RUUser;
import com.ralnevel.jianzhubaba.data.SetPassword;
import com.ralnevel.jianzhubaba.encrypt.MyMD5;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordFragment extends Fragment implements View.OnClickListener {
    private EditText etPassword;

    private LinearLayout llPhone;
    private Button butNew;
    private TextInputLayout tilPassword;
    private TextView tvSkip;
    private LinearLayout llLayout;
    private Bundle bundle;
    private String phone;
    private String password;
    private String code;
    private String login_type;
    /**
     * Assigned only from the RUUser response in initView; the set-password request in onClick
     * sends it, so it stays null if that response has not arrived or failed.
     */
    private String token;
    /**
     * Stays null unless the arguments carry a Loginorset string.
     */
    private String Loginorset = null;
    private FragmentCallBack fragmentCallBack;

    /**
     * Must run before initView and data, since both use these views directly.
     */
    private void findViews(View view) {
        llPhone = (LinearLayout) view.findViewById(R.id.ll_phone);
        tilPassword = (TextInputLayout) view.findViewById(R.id.til_password);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        tvSkip = (TextView) view.findViewById(R.id.tv_skip);
        butNew = (Button) view.findViewById(R.id.but_new);
        llLayout = (LinearLayout) view.findViewById(R.id.llLayout);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_setpassword, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // Top padding equal to the status bar height keeps the layout from being drawn under the
        // status bar.
        llLayout.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The caller must supply arguments; a missing bundle or a missing login_type makes this
        // method throw NullPointerException when it reads or switches on them.
        bundle = getArguments();
        phone = bundle.getString("phone");
        code = bundle.getString("code");
        login_type = bundle.getString("login_type");

        if (bundle.getString("Loginorset") != null) {
            Loginorset = bundle.getString("Loginorset");
        }

        // Only the value "1" starts a request; any other value leaves token unset.
        switch (login_type) {
            case "1":
                Call<RUUser> call = MyAPP.getHttpNetaddress().myRUUser(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, code, phone, MyAPP.RegistrationID);
                call.enqueue(new Callback<RUUser>() {
                    @Override
                    public void onResponse(@NotNull Call<RUUser> call, @NotNull Response<RUUser> response) {
                        // Retrofit gives a body only for successful HTTP responses, so a null body
                        // sends the error payload to ErrorUtil instead.
                        if (response.body() != null) {
                            try {
                                // A response with missing data throws here and is reported as a
                                // generic data-structure error rather than crashing.
                                token = response.body().getData().getAtn();
                            } catch (Exception e) {
                                MyToast.getInstance().errorMessage(requireActivity(), "422",
                                        "数据结构异常");
                            }
                        } else {
                            try {
                                // An IOException while reading the error body is only printed; the
                                // user sees no message in that case.
                                String string = response.errorBody().string();
                                ErrorUtil.getError(requireActivity(), string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<RUUser> call, @NotNull Throwable t) {
                        // Runs when the request could not complete at all, such as no connection,
                        // and shows the shared network message.
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                    }

                });
                break;

        }
    }

    protected void data() {
        tvSkip.setOnClickListener(this);
        butNew.setOnClickListener(this);
    }

    /**
     * Requires 6 to 20 characters with at least one digit and one letter: "abc123" passes,
     * "abcdef" fails for lack of a digit, and "a1" fails on length.
     */
    private boolean isPassword(String password) {
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,20})$";
        boolean isMatch = false;
        // Null or empty input returns false without compiling the pattern.
        if (!TextUtils.isEmpty(password)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(password);
            isMatch = matcher.matches();
        }
        return isMatch;
    }

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.but_new:

                // The empty check comes first so a blank field gets its own prompt instead of the
                // format message.
                if (TextUtils.isEmpty(etPassword.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "请设置密码");
                } else if (!isPassword(etPassword.getText().toString())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "密码必须包含数字和字母，且不少于六位");
                } else {
                    password = etPassword.getText().toString();
                    // Only this MyMD5.md5 result, not the typed text, is sent in both the
                    // set-password and the login request.
                    String us = MyMD5.md5(password);


                    Call<SetPassword> setPasswordCall;
                    // The token from initView goes first, alongside the verification code and
                    // phone, to authorise the change.
                    setPasswordCall = MyAPP.getHttpNetaddress().myActionpwd(token, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, code, phone, us);
                    setPasswordCall.enqueue(new Callback<SetPassword>() {
                        @Override
                        public void onResponse(@NotNull Call<SetPassword> call, @NotNull Response<SetPassword> response) {
                            // The login call is made only when setting the password returned a
                            // body, so a failed change never logs the user in.
                            if (response.body() != null) {
                                MyToast.getInstance().successMessage(requireActivity(), "200", "设置成功");
                                // Logs in with the same phone and hash just set, type "1" and the
                                // device RegistrationID, so the user does not retype the password.
                                Call<Pass> passCall = MyAPP.getHttpNetaddress().myPass(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", phone, us, null, MyAPP.RegistrationID);
                                passCall.enqueue(new Callback<Pass>() {
                                    @Override
                                    public void onResponse(@NotNull Call<Pass> call, @NotNull Response<Pass> response) {
                                        if (response.body() != null) {
                                            try {
                                                Bundle extras = new Bundle();
                                                // The whole Pass response travels to MainActivity as
                                                // a Serializable extra under the key "Pass".
                                                extras.putSerializable("Pass", response.body());
                                                Intent intent = new Intent(requireActivity(), MainActivity.class);
                                                intent.putExtras(extras);

                                                // These shared MyAPP fields are set before the event
                                                // is posted and the activity starts, so listeners
                                                // and MainActivity can read the new phone, token and
                                                // Pass.
                                                MyAPP.phone = response.body().getData().getPhone();
                                                MyAPP.X_Authorization = StringUtils.getString(response.body().getData().getToken());
                                                MyAPP.pass = response.body();
                                                // Stores the phone with a null password, iszidong
                                                // set to true and the new token, and saves it under
                                                // "AccountAndPassword" as well as on the MyAPP
                                                // instance.
                                                AccountAndPassword accountAndPassword = new AccountAndPassword(phone, null);
                                                accountAndPassword.setIszidong(true);
                                                accountAndPassword.setToken(MyAPP.X_Authorization);
                                                SharedPreferencesUtil.saveObject("AccountAndPassword", accountAndPassword);
                                                MyAPP.getMyAPP().setAccountAndPassword(accountAndPassword);
                                                //通知
                                                EventBus.getDefault().post(new LoginSuccessEvent());
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                MyToast.getInstance().errorMessage(requireActivity(), "422",
                                                        "数据结构异常");
                                            }

                                        } else {
                                            try {
                                                // Login rejected by the server: its error body goes
                                                // to ErrorUtil, even though the password change has
                                                // already succeeded.
                                                String string = response.errorBody().string();
                                                ErrorUtil.getError(requireActivity(), string);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<Pass> call, @NotNull Throwable t) {
                                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                    }

                                });
                            } else {
                                // The password change was rejected, so the error body goes to
                                // ErrorUtil and no login is tried.
                                try {
                                    String string = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<SetPassword> call, @NotNull Throwable t) {
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }

                    });
                }
                break;
        }
    }
}
