/*
 * Collects one line of text and returns it to the host activity. The arguments give optional
 * starting text under "content", the input hint under "Hint" and the title. Confirm sends
 * non-empty text back under "content" with result code 8 and finishes the activity, while empty
 * input only shows a toast.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.compile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentDanHangCompileBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

public class DanHangCompile extends Fragment {

    private FragmentDanHangCompileBinding binding;
    private Bundle bundle;
    private Intent intent;
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDanHangCompileBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // A fresh bundle rather than the arguments, so the result holds only the "content" key.
        bundle = new Bundle();
        // getArguments() must be non-null here; a missing "content" simply leaves the field empty.
        if (getArguments().getString("content") != null) {
            binding.etContent.setText(getArguments().getString("content"));
        }
        binding.tilContent.setHint(getArguments().getString("Hint"));
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty only rejects null or zero length, so input made only of spaces passes
                // and is returned as typed.
                if (!TextUtils.isEmpty(binding.etContent.getText())) {
                    name = binding.etContent.getText().toString();
                    bundle.putString("content", name);
                    intent.putExtras(bundle);
                    requireActivity().setResult(8, intent);
                    requireActivity().finish();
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
}
