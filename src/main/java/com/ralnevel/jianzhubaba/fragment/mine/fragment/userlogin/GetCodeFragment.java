/*
 * Shows a four-box entry screen for an SMS verification code sent to a phone number. When the view
 * is created it reads the phone, sign, login type and code type from the fragment arguments,
 * requests a code, and starts a 60-second countdown on the resend label. A single input field
 * feeds the four display boxes. Once four characters are typed, the code is checked with the
 * server, but only for login types "1" and "2". After the server accepts it, a Loginorset value
 * other than "1" logs in directly and opens MainActivity; a null or "1" value opens
 * SetPasswordFragment with the phone, sign, code and login type.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.LoginSuccessEvent;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Code;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.data.VerifyCode;
import com.ralnevel.jianzhubaba.databinding.FragmentMineGetcodeBinding;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.CountDownTimerUtils;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCodeFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; network callbacks test it for null before
     * touching views that may already be gone.
     */
    private FragmentMineGetcodeBinding binding;

    /**
     * The fragment's own argument bundle, kept and later extended with extra keys as the extras
     * for SetPasswordFragment, so the caller's arguments are modified in place.
     */
    private Bundle bundle;
    /**
     * Built once in initView and reused for each launch of MyBaseFragmentActivity.
     */
    private Intent intent;
    private String phone;//电话
    private FragmentCallBack fragmentCallBack;
    private SetPasswordFragment setPasswordFragment;
    /**
     * Passed unchanged to both the send-code and the verify-code requests.
     */
    private String code_type;
    /**
     * Sent with every request, and it also gates verification: only "1" and "2" lead to a verify
     * call.
     */
    private String login_type;
    /**
     * A missing key leaves this null, which takes the same SetPasswordFragment path as "1"; any
     * other value logs in directly.
     */
    private String Loginorset = null;//为"1"时跳转SetPasswordFragment
    private String sign;//sign 短信签名
    /**
     * Filled from the typed text only after the server accepts it; used in the login request and
     * forwarded to SetPasswordFragment.
     */
    private String code;//验证码
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineGetcodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads the arguments and sends the first code request; data then attaches the
        // resend click listener.
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, late network callbacks find binding null and stop before updating views.
        binding = null;
    }


    protected void initView() {
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Arguments are required; without them the next line throws a NullPointerException.
        bundle = getArguments();
        phone = bundle.getString("phone");
        sign = bundle.getString("sign");
        login_type = bundle.getString("login_type");
        code_type = bundle.getString("code_type");
        LogUtils.e(code_type);
        if (bundle.getString("Loginorset") != null) {
            Loginorset = bundle.getString("Loginorset");
        }
        setPasswordFragment = new SetPasswordFragment();
        // The +86 prefix is for display only; requests send the bare phone value.
        binding.tvPhone.setText("+86 " + phone);
        // Disabling long-click suppresses the text-selection menu on the input.
        binding.etInput.setLongClickable(false);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing all four boxes before every edit lets afterTextChanged refill only as
                // many boxes as the new text has characters, so deleting a character empties its
                // box.
                binding.tv1.setText("");
                binding.tv2.setText("");
                binding.tv3.setText("");
                binding.tv4.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires each time the length becomes exactly 4. For example, typing "1234" sends
                // one verify request on the fourth key.
                if (s.length() == 4) {//输满4位直接校验验证码
                    // Any other login_type reaches the default branch, so nothing is verified.
                    switch (login_type) {
                        case "1":
                        case "2":
                            // Sends the field's current text, which here equals s.
                            Call<VerifyCode> call = MyAPP.getHttpNetaddress().myVerifyCode(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                    binding.etInput.getText().toString(), phone, code_type);
                            call.enqueue(new Callback<VerifyCode>() {
                                @Override
                                public void onResponse(Call<VerifyCode> call, Response<VerifyCode> response) {
                                    // Retrofit gives a non-null body only for a successful
                                    // response; otherwise the error body is handed to ErrorUtil.
                                    if (response.body() != null) {//成功
                                        if (binding == null) {
                                            return;
                                        }
                                        if (isAdded()) {
                                            MyToast.getInstance().successMessage(requireActivity(), "200", "验证码校验成功");
                                        }
                                        bundle.putString("code", code);
                                        // Clearing the boxes and the input resets the screen for a
                                        // later return. setText("") runs the watcher again with
                                        // length 0, which does not start another verify.
                                        binding.tv1.setText("");
                                        binding.tv2.setText("");
                                        binding.tv3.setText("");
                                        binding.tv4.setText("");
                                        binding.etInput.setText("");
                                        code = s.toString();
                                        if (Loginorset != null) {
                                            if (!Loginorset.equals("1")) {
                                                // The JPush registration ID is stored on MyAPP and
                                                // sent with the login request.
                                                MyAPP.RegistrationID = JPushInterface.getRegistrationID(requireActivity());
                                                // The password argument is null, so this login uses
                                                // only the phone and the verified code.
                                                Call<Pass> passCall = MyAPP.getHttpNetaddress().myPass(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                                        login_type, phone, null, code, MyAPP.RegistrationID);
                                                passCall.enqueue(new Callback<Pass>() {
                                                    @Override
                                                    public void onResponse(Call<Pass> call, Response<Pass> response) {
                                                        // The response may arrive after the fragment is
                                                        // detached, when requireActivity would throw.
                                                        if (!isAdded()) {
                                                            return;
                                                        }
                                                        if (response.body() != null) {//成功
                                                            // Any exception, such as a missing data object, is
                                                            // reported as a data-structure error toast instead
                                                            // of reaching the callback thread.
                                                            try {
                                                                Bundle b = new Bundle();
                                                                b.putSerializable("Pass",response.body());
                                                                Intent intent = new Intent(requireActivity(), MainActivity.class);
                                                                intent.putExtras(b);
                                                                MyAPP.phone = response.body().getData().getPhone();
                                                                // The token passes through StringUtils.getString
                                                                // before it becomes the global authorization value.
                                                                MyAPP.X_Authorization = StringUtils.getString(response.body().getData().getToken());
                                                                MyAPP.pass = response.body();
                                                                // Saves the account with a null password, the
                                                                // auto-login flag and the new token, so a later
                                                                // session can reuse them.
                                                                AccountAndPassword accountAndPassword = new AccountAndPassword(phone, null);
                                                                accountAndPassword.setIszidong(true);
                                                                accountAndPassword.setToken(MyAPP.X_Authorization);
                                                                SharedPreferencesUtil.saveObject("AccountAndPassword", accountAndPassword);
                                                                SharedPreferencesUtil.saveString(SharedPreferencesUtil.userId, MyAPP.getUserId_2());
                                                                // Announces the login on the default EventBus to any
                                                                // subscribers.
                                                                EventBus.getDefault().post(new LoginSuccessEvent());
                                                                MyAPP.getMyAPP().setAccountAndPassword(accountAndPassword);
                                                                // MainActivity receives the whole Pass response
                                                                // under the "Pass" extra.
                                                                startActivity(intent);
                                                            } catch (Exception e) {
                                                                MyToast.getInstance().errorMessage(requireActivity(), "422", "数据结构异常");
                                                            }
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
                                                    public void onFailure(Call<Pass> call, Throwable t) {
                                                        if (!isAdded()) {
                                                            return;
                                                        }
                                                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                                    }
                                                });
                                                // Returning here skips the SetPasswordFragment
                                                // launch below.
                                                return;
                                            }
                                        }
                                        // The "fragment" key names the fragment class for
                                        // MyBaseFragmentActivity to host.
                                        bundle.putString("fragment", SetPasswordFragment.class.getName());
                                        bundle.putString("phone", phone);
                                        bundle.putString("sign", sign);
                                        bundle.putString("code", code);
                                        bundle.putString("login_type", login_type);
                                        // The shared Intent's "bundle" extra is overwritten on
                                        // each launch.
                                        intent.putExtra("bundle", bundle);
                                        startActivity(intent);
                                    } else {//错误码
                                        try {
                                            String error = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), error);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<VerifyCode> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies each character into its own box by index; characters past the fourth
                // reach the default branch and are ignored. For example, "12" fills tv1 with "1"
                // and tv2 with "2", and tv3 and tv4 stay empty from beforeTextChanged.
                for (int i = 0; i < s.length(); i++) {
                    int type = i + 1;
                    switch (type) {
                        case 1:
                            binding.tv1.setText(s.subSequence(0, 1));
                            break;
                        case 2:
                            binding.tv2.setText(s.subSequence(1, 2));
                            break;
                        case 3:
                            binding.tv3.setText(s.subSequence(2, 3));
                            break;
                        case 4:
                            binding.tv4.setText(s.subSequence(3, 4));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The first code is requested as soon as the view is set up.
        getcode();
    }

    /**
     * Requests an SMS code for the phone with the sign, login type and code type. It runs once
     * from initView and again on each tap of the resend label.
     */
    private void getcode() {
        Call<Code> call = MyAPP.getHttpNetaddress().myGetCode(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                phone, sign, login_type, code_type);
        call.enqueue(new Callback<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                if (response.body() != null) {//成功
                    if (binding == null || !isAdded()) {
                        return;
                    }
                    // Counts down 60000 ms in 1000 ms ticks on tvTime, the same label whose tap
                    // calls getcode again.
                    new CountDownTimerUtils(binding.tvTime, 60000, 1000).start();
                    MyToast.getInstance().successMessage(requireActivity(), "200", "验证码发送成功，注意查收！");
                } else {//错误码
                    try {
                        String error = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Code> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    protected void data() {
        // tvTime is the only view with a listener; tapping it requests a new code.
        binding.tvTime.setOnClickListener(this);
    }


    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                getcode();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user profile with the current token and stores it in MyAPP.userInfo.
     * authentication_type is set only when a token and an action record exist and the status is 1:
     * "1" with an empty company name, "2" with a non-empty one. Otherwise the value is left as it
     * was.
     */
    void initUserInfo() {
        Call<UserInfo> call = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.body() != null) {
                    // Any exception while reading the profile is swallowed, which leaves
                    // authentication_type unchanged.
                    try {
                        MyAPP.userInfo = response.body();
                        if ((MyAPP.X_Authorization != null) && (MyAPP.userInfo.getData().getAction() != null)) {
                            if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    /* 已认证*/
                                    MyAPP.authentication_type = "1";

                                }
                            } else {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    /* 已认证*/
                                    MyAPP.authentication_type = "2";
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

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
            public void onFailure(Call<UserInfo> call, Throwable t) {

                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }
}
