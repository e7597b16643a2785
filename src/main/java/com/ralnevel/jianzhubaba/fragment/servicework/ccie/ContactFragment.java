/*
 * A one-field text entry screen whose hint, title and prefilled text come from the fragment's
 * arguments under "Hint", "title" and "name". Confirming with non-empty text puts it under "name"
 * in an Intent, hands that to the host activity as its result with code 8 and finishes the
 * activity. Empty text only shows a toast. The back arrow goes through the activity's normal back
 * handling, so no result is set on that path.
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

import com.ralnevel.jianzhubaba.databinding.FragmentContactBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

public class ContactFragment extends Fragment {
    private FragmentContactBinding binding;
    private Intent intent;
    private Bundle bundle;
    private String name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentContactBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intent = new Intent();
        bundle = new Bundle();
        // getArguments() is used without a null check here and below, so the fragment needs an
        // arguments Bundle; only the "name" key may be absent.
        if (getArguments().getString("name") != null) {
            //目的：当用户第一次进入后编辑内容，第二次，第三次等进入后修改内容的时候用来回显数据
            binding.et.setText(getArguments().getString("name"));
        }
        //目的：通过传入不同的参数，让同一个Fragment来响应不同的UI显示
        binding.tilContent.setHint(getArguments().getString("Hint"));
        binding.title.setText(getArguments().getString("title"));
        // Top padding equal to the status bar height keeps the title clear of the status bar area.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is true only for null or zero length, so text made of spaces is accepted
                // and returned as typed.
                if (!TextUtils.isEmpty(binding.et.getText())) {
                    name = binding.et.getText().toString();

                    bundle.putString("name", name);
                    intent.putExtras(bundle);
                    //返回结果码8，调用方据此接收数据
                    requireActivity().setResult(8, intent);
                    //数据都搞好了，关闭当前的Activity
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
