/*
 * Screen for entering either free text or a phone number and returning it to the hosting activity.
 * The hint, the title and an optional prefilled value come from the arguments. On confirm, empty
 * input is rejected. When the "type" argument is "1", any text is accepted; any other type must
 * pass the phone pattern check. An accepted value is stored as "name" in the arguments bundle and
 * the activity finishes with result code 9.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentCciePhoneNumberBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入文本或手机号码并返回结果
 */
public class CciePhoneNumberFragment extends Fragment {
    private FragmentCciePhoneNumberBinding binding;
    private Intent intent;
    private Bundle bundle;
    /**
     * Last accepted input, written just before the result is sent.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCciePhoneNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        bundle = getArguments();
        // Every argument read here assumes the fragment was created with arguments.
        binding.tilContent.setHint(getArguments().getString("Hint"));
        binding.title.setText(getArguments().getString("title"));
        // A prefill is applied only when a "phone" argument is present.
        if (getArguments().getString("phone") != null) {
            binding.et.setText(getArguments().getString("phone"));
        }
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks for zero length, so input made only of spaces
                // passes this check.
                if (!TextUtils.isEmpty(binding.et.getText())) {
                    // The "type" argument must be present: getString returns null for a missing
                    // key, and calling equals on it throws.
                    if (bundle.getString("type").equals("1")) {
                        name = binding.et.getText().toString();
                        bundle.putString("name", name);
                        intent.putExtras(bundle);
                        requireActivity().setResult(9, intent);
                        requireActivity().finish();
                    } else {
                        // Any type other than "1" is treated as a phone number and must pass
                        // isPassword.
                        if (isPassword(binding.et.getText().toString())) {
                            name = binding.et.getText().toString();
                            bundle.putString("name", name);
                            intent.putExtras(bundle);
                            requireActivity().setResult(9, intent);
                            requireActivity().finish();
                        } else {
                            ToastUtils.onDefaultShowToast("手机号码格式不正确");
                        }
                    }

                } else {
                    ToastUtils.onDefaultShowToast("不能为空");
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 手机号码规则
    private boolean isPassword(String phone) {
        // Returns true only when the whole string is "1" followed by exactly ten digits, eleven
        // digits in all. "12345678901" matches, while a ten-digit string or one with a leading "+"
        // does not. Empty or null input returns false without compiling the pattern.
        boolean isMatch = false;
        String regex = "^1[0-9]{10}$";//手机号码
        if (!TextUtils.isEmpty(phone)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phone);
            isMatch = matcher.matches();
        }
        return isMatch;
    }
}
