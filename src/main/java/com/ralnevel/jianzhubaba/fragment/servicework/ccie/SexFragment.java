/*
 * Offers a fixed choice between two StringBata entries built in place and returns the selected one
 * to the hosting activity. StringDataAdapter keeps the selection exclusive and reports each tap
 * through its callback, which stores the tapped entry in bean. Confirm puts the entry under "bean"
 * with result code 10 and finishes the activity. If no entry has been picked, it shows a toast
 * instead.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SexFragment extends Fragment {
    private FragmentCcieCategoryBinding binding;
    //点击选中的数据
    private StringBata bean;
    private Intent intent;
    private Bundle bundle;
    private StringDataAdapter stringDataAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // bundle is the fragment's own arguments object, so the returned extras also carry "title"
        // and any other arguments next to "bean".
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        List<StringBata> status = new ArrayList<>();
        status.add(new StringBata("女", "0"));
        status.add(new StringBata("男", "1"));

        // The adapter styles each row from this flag, so both rows start unhighlighted.
        for (StringBata bean : status) {
            bean.setIsxuanzhong(false);
        }
        stringDataAdapter = new StringDataAdapter(status, requireActivity(), new StringDataAdapter.OnClickCallBack() {
            @Override
            public void CallBack(StringDataAdapter.ViewHolder holder, int position, String key, String value) {
                // The entry is taken from the same list the adapter flags, so bean matches the
                // highlighted row.
                bean = status.get(position);
            }
        });

        // With only two entries this always takes the single-column branch.
        if (status.size() > 5) {
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        } else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }

        binding.rv.setAdapter(stringDataAdapter);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is null until a row is tapped, so confirming first only shows the toast.
                if (bean != null) {

                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Result code 10 identifies this picker's result to the caller.
                    requireActivity().setResult(10, intent);
                    requireActivity().finish();
                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前工作性质");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
