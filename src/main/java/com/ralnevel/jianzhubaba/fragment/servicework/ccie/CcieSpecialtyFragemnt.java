/*
 * Lets the user pick one specialty under a category chosen earlier. The "index" argument selects a
 * category from the app-wide data. That category's children are copied, the first child is dropped
 * and every flag is cleared. The adapter callback records the chosen child. Confirm returns the
 * arguments bundle with "bean" added and result code 2, or shows a hint if nothing was picked.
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
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书专业
 */
public class CcieSpecialtyFragemnt extends Fragment {
    private FragmentCcieCategoryBinding binding;
    private Bundle bundle;
    private Intent intent;
    private SpecialtyAdapter specialtyAdapter;
    /**
     * index is the category position read from the arguments, counted as if the category list's
     * first entry were removed.
     */
    private int index, p;
    /**
     * Stays null until a specialty is tapped; confirm relies on this.
     */
    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean bean;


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
        bundle = getArguments();
        index = getArguments().getInt("index");
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        // The +1 maps an index counted without the first category, the form CcieCategoryFragment
        // returns, back onto the full list. For example, index 2 reads entry 3. An index past the
        // end throws.
        List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> childrenBean = new ArrayList<>(theDrop.getData().getCertificate_category().get(index + 1).getChildren());
        // Removing from the copy leaves the shared children list untouched. An empty children list
        // makes this throw.
        childrenBean.remove(0);
        // The beans are the shared objects, so clearing their flags also resets any earlier choice
        // stored in the global data.
        for (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean c : childrenBean) {
            c.setIsxuanzhong(false);
        }
        specialtyAdapter = new SpecialtyAdapter(requireActivity(), childrenBean, (holder, position, key, valus) -> {
            bean = childrenBean.get(position);
            p = position;
        });
        // More than five items switches to two columns. Six items become three rows of two, while
        // five items stay in a single column of five rows.
        if (childrenBean.size() > 5) {
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        } else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }
        binding.rv.setAdapter(specialtyAdapter);
        binding.confirm.setOnClickListener(v -> {
            if (bean != null) {
                // The returned bundle is the incoming arguments, so "index" and "title" travel
                // back alongside "bean".
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                requireActivity().setResult(2, intent);
                requireActivity().finish();
            } else {
                MyToast.getInstance().hintMessage(requireActivity(), "必须选择当前证书唯一专业");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
