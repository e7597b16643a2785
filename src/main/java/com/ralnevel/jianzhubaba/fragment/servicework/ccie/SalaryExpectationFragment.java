/*
 * Shows the app-wide salary categories as a selectable list and returns the chosen one to the
 * hosting activity. onViewCreated clears every category's isxuanzhong flag, then builds a
 * PopupSalaryCategoryBeanAdapter whose click callback records the tapped item in bean. The confirm
 * button puts bean into an Intent under "bean", sets result code 11 and finishes the activity. If
 * nothing has been tapped, it only shows a toast and the screen stays open. The fragment's
 * arguments must be non-null because "title" is read from them.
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

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupSalaryCategoryBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.List;

public class SalaryExpectationFragment extends Fragment {
    private FragmentCcieCategoryBinding binding;
    //点击选中的数据
    private TheDrop.DataBean.SalaryCategoryBean bean;
    /**
     * Index of the last tapped item, set together with bean in the adapter callback.
     */
    private int p = 0;

    private Intent intent;
    private Bundle bundle;
    private PopupSalaryCategoryBeanAdapter salaryCategoryBeanAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new Intent and an empty Bundle are created for each view creation, so the result
        // extras carry only "bean".
        intent = new Intent();
        bundle = new Bundle();
        binding.title.setText(getArguments().getString("title"));
        // Top padding equal to the status bar height keeps the header row below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        List<TheDrop.DataBean.SalaryCategoryBean> salary = theDrop.getData().getSalary_category();

        // The flags sit on the list objects shared through MyAPP, so a highlight left from an
        // earlier visit would otherwise reappear while bean is still null.
        for (TheDrop.DataBean.SalaryCategoryBean s : salary) {
            s.setIsxuanzhong(false);
        }
        // The callback reads the item from the same shared list by position, so bean is the very
        // object the adapter highlights.
        salaryCategoryBeanAdapter = new PopupSalaryCategoryBeanAdapter(salary, requireActivity(), new PopupSalaryCategoryBeanAdapter.OnClickCallBack() {
            @Override
            public void CallBack(PopupSalaryCategoryBeanAdapter.ViewHolder holder, int position, String key, String value) {
                bean = salary.get(position);
                p = position;
            }
        });


        // More than five categories use a two-column grid (for example, 6 items give 3 rows of 2),
        // and five or fewer use a single column.
        if (salary.size() > 5) {
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        } else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }

        binding.rv.setAdapter(salaryCategoryBeanAdapter);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean stays null until the first tap, which is what forces a choice before the
                // screen can return.
                if (bean != null) {
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Result code 11 lets the caller tell this result apart from the sex picker,
                    // which returns 10.
                    requireActivity().setResult(11, intent);
                    requireActivity().finish();
                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前期望薪资");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
