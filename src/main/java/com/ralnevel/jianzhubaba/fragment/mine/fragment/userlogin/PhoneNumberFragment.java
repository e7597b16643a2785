/*
 * First login screen. The user types a phone number, which is checked locally and sent to
 * myGetPhone to learn its login type, and VoIP then routes to the next step. Routing fills the
 * Bundle held by MyAPP with the phone, sign, login_type, code_type and the class name of the next
 * fragment, then starts MyBaseFragmentActivity with it. Types "1" and "3" go to GetCodeFragment
 * after a slider dialog; type "2" goes straight to PasswordLoginFragment.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GetPhone;
import com.ralnevel.jianzhubaba.databinding.FragmentMinePhonenumberBinding;
import com.ralnevel.jianzhubaba.dialog.CodeDialog;
import com.ralnevel.jianzhubaba.dialog.SlidingValidationDialog;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页
 */
public class PhoneNumberFragment extends Fragment implements View.OnClickListener  {
    private String sign;
    private GetCodeFragment getCodeFragment;
    private PasswordLoginFragment passwordLoginFragment;
    private FragmentMinePhonenumberBinding binding;
    private CodeDialog codeDialog;
    private Intent intent;
    /**
     * bun is the Bundle held by MyAPP, not a fresh one, so values written here stay in it across
     * launches.
     */
    private Bundle bun;
    private SlidingValidationDialog slidingValidationDialog;
    private String mcode = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMinePhonenumberBinding.inflate(inflater, container, false);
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
        // Cleared so the fragment holds no binding to a destroyed view.
        binding = null;
    }

    protected void initView() {
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        bun = MyAPP.getMyAPP().getBundle();
        getCodeFragment = new GetCodeFragment();
        passwordLoginFragment = new PasswordLoginFragment();
        slidingValidationDialog = new SlidingValidationDialog();

        // Non-empty text turns the tvReaCode label to black_87 and the underline view to
        // colorAccent; clearing the field returns both to black_26.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    binding.tvReaCode.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                    binding.viewXiaohuaxian.setBackgroundResource(R.color.colorAccent);
                } else {
                    binding.tvReaCode.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
                    binding.viewXiaohuaxian.setBackgroundResource(R.color.black_26);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeDialog = new CodeDialog();

        // butNew is the only view given this listener, so onClick does not check the view id.
        binding.butNew.setOnClickListener(this);


    }

    protected void data() {

    }

    private boolean isPassword(String num) {
        boolean isExist = false;
        // Accepts exactly eleven digits starting with 1. For example, "12345678901" passes, while
        // the ten-digit "1234567890" and the 2-led "22345678901" fail. Null or empty input returns
        // false.
        String pattern = "^1[0-9]{10}$";
        if (!TextUtils.isEmpty(num)) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(num);
            isExist = m.matches();
        }
        return isExist;
    }

    @Override
    public void onClick(final View v) {
        // Empty and malformed numbers are rejected with a toast before any request; only a
        // matching number is sent to myGetPhone.
        if (!TextUtils.isEmpty(binding.etPhone.getText())) {
            if (isPassword(binding.etPhone.getText().toString())) {
                Call<GetPhone> call = MyAPP.getHttpNetaddress().myGetPhone(
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        binding.etPhone.getText().toString());
                call.enqueue(new Callback<GetPhone>() {
                    @Override
                    public void onResponse(Call<GetPhone> call, Response<GetPhone> response) {
                        if (response.body() != null) {
                            // The login_type returned by the server alone decides the next screen
                            // in VoIP.
                            String login_type = response.body().getData().getLogin_type();
                            VoIP(login_type);
                        } else {
                            try {
                                // The error body is parsed with Gson into ErrorBody, and its code
                                // and message are shown. An IOException while reading it only
                                // prints the stack trace.
                                String errorJson = response.errorBody().string();
                                Gson gson = new Gson();
                                ErrorBody obj = gson.fromJson(errorJson, new TypeToken<ErrorBody>() {
                                }.getType());
                                MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPhone> call, Throwable t) {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                    }
                });
            } else {
                MyToast.getInstance().hintMessage(requireActivity(), "手机号码不正确");
            }
        } else {
            MyToast.getInstance().hintMessage(requireActivity(), "手机号码不能为空");
        }
    }



    /**
     * 登录页控制
     *
     * @param login_type
     */
    void VoIP(String login_type) {
        // Values other than "1", "2" and "3" match no case, so nothing happens.
        switch (login_type) {
            case "1":
                slidingValidationDialog.setMsg("检测未注册，跳转注册页面。");
                slidingValidationDialog.show(getChildFragmentManager(), SlidingValidationDialog.class.getName());
                // The phone is read from the field when the slider completes, not when the request
                // was sent. This path sends login_type "1" and code_type "1" on to
                // GetCodeFragment.
                slidingValidationDialog.setCallBack(bundle -> {
                        slidingValidationDialog.dismiss();
                        bun.putString("phone", binding.etPhone.getText().toString());
                        bun.putString("sign", sign);
                        bun.putString("login_type", "1");
                        bun.putString("code_type", "1");
                        bun.putString("fragment", GetCodeFragment.class.getName());
                        intent.putExtra("bundle", bun);
                        startActivity(intent);
                });
                break;
            case "2":

                // No slider step here. phone and login_type are the argument keys
                // PasswordLoginFragment reads, and it sends this login_type with its password
                // request.
                bun.putString("phone", binding.etPhone.getText().toString());
                bun.putString("sign", sign);
                bun.putString("login_type", "1");
                bun.putString("code_type", "2");
                bun.putString("fragment", PasswordLoginFragment.class.getName());

                intent.putExtra("bundle", bun);

                startActivity(intent);

                break;
            case "3":
                slidingValidationDialog.setMsg("代表已注册，但是没有设置密码，跳转设置密码页。");
                slidingValidationDialog.show(getChildFragmentManager(), SlidingValidationDialog.class.getName());
                // Same as case "1", except login_type and code_type are both "2".
                slidingValidationDialog.setCallBack(bundle -> {

                        slidingValidationDialog.dismiss();
                        bun.putString("phone", binding.etPhone.getText().toString());
                        bun.putString("sign", sign);
                        bun.putString("login_type", "2");
                        bun.putString("code_type", "2");
                        bun.putString("fragment", GetCodeFragment.class.getName());
                        intent.putExtra("bundle", bun);
                        startActivity(intent);
                });

                break;
        }
    }
}
