/*
 * Lets the user pick one certificate use and returns it to the hosting activity. The uses list
 * comes from the app-wide drop-down data and is used as is, with no copy and no entry removed.
 * Every flag on it is cleared first. A click in PopupCertificateUtilityBeanAdapter stores the
 * chosen bean. Confirm returns the arguments bundle with "bean" added and result code 4, or shows
 * a toast if nothing was picked.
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
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.List;

/**
 * 证书用途
 */
public class CertificateOfUtilityFragment extends Fragment {
    private FragmentCcieCategoryBinding binding;
    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;
    /**
     * Stays null until the adapter reports a click; confirm checks this before returning a result.
     */
    private TheDrop.DataBean.CertificateUtilityBean bean;
    private Intent intent;
    private Bundle bundle;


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
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        // Unlike the category and specialty pickers, this list keeps its first entry and is the
        // shared list itself rather than a copy.
        List<TheDrop.DataBean.CertificateUtilityBean> utility = theDrop.getData().getCertificate_utility();
        // Clearing flags on the shared beans hides any selection left from an earlier visit. It
        // also changes the global data.
        for (TheDrop.DataBean.CertificateUtilityBean c : utility) {
            c.setIsxuanzhong(false);
        }
        popupCertificateUtilityBeanAdapter = new PopupCertificateUtilityBeanAdapter(utility, requireActivity(), new PopupCertificateUtilityBeanAdapter.OnClickCallBack() {

            @Override
            public void CallBack(PopupCertificateUtilityBeanAdapter.ViewHolder holder, int position, String key, String valus) {
                // Only the bean is kept; its position is not part of the result.
                bean = utility.get(position);
            }

        });
        // The same threshold as the specialty screen: six or more uses are shown in two columns,
        // five or fewer in one.
        if (utility.size() > 5) {
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        } else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }
        binding.rv.setAdapter(popupCertificateUtilityBeanAdapter);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Result code 4 tells the caller this result comes from the certificate-use
                    // picker.
                    requireActivity().setResult(4, intent);
                    requireActivity().finish();
                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前证书用途");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
