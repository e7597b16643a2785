/*
 * Lets the user pick one certificate category from the app-wide drop-down data and returns it to
 * the hosting activity. The category list is copied and its first entry is dropped. Every
 * remaining flag is cleared and the list is shown in a two-column grid. The adapter callback
 * records the chosen bean and its position. Confirm writes both into the arguments bundle and
 * finishes the activity with result code 1, or shows a toast if nothing was picked.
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

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书唯一类别
 */
public class CcieCategoryFragment extends Fragment {
    private FragmentCcieCategoryBinding binding;
    private CategoryAdapter categoryAdapter;
    private TheDrop theDrop;
    private List<TheDrop.DataBean.CertificateCategoryBean> certificate_category;
    private Bundle bundle;
    private Intent intent;
    /**
     * Stays null until the user taps a category; confirm checks this.
     */
    private TheDrop.DataBean.CertificateCategoryBean bean;
    /**
     * Position within the trimmed list, so it is one lower than in the full list. Picking the
     * third button gives p = 2, which is entry 3 of getCertificate_category().
     */
    private int p = 0;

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
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        theDrop = MyAPP.getMyAPP().getTheDrop();
        // The ArrayList copy lets the first entry be removed without shrinking the shared list.
        // The beans inside are still the shared objects, so their flags change globally.
        certificate_category = new ArrayList<>(theDrop.getData().getCertificate_category());
        // Throws IndexOutOfBoundsException if the category list is empty.
        certificate_category.remove(0);
        // Clears any selection left on the shared beans from an earlier visit.
        for (TheDrop.DataBean.CertificateCategoryBean c : certificate_category) {
            c.setIsxuanzhong(false);
        }
        categoryAdapter = new CategoryAdapter(certificate_category,
                requireActivity(), (holder, position, key, valus) -> {
            bean = certificate_category.get(position);
            p = position;
        });
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(categoryAdapter);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // Writes into the fragment's own arguments bundle, so confirming requires the
                    // fragment to have been given arguments.
                    bundle.putSerializable("bean", bean);
                    bundle.putInt("index",p);
                    intent.putExtras(bundle);
                    // Result code 1 tells the caller this result comes from the category picker.
                    requireActivity().setResult(1,intent);
                    requireActivity().finish();
                }else {
                    ToastUtils.onDefaultShowToast("必须选择当前证书唯一类别");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
