/*
 * Prepares a region screen: it sets the title from the "title" argument, pads the root below the
 * status bar and takes the app-wide MyCity list from MyAPP without its first element.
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

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.LayoutFragmentRegionBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

public class RegionFragment extends Fragment {
    private LayoutFragmentRegionBinding binding;
    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;
    private List<MyCity> children;
    private String as,city;
    private String ac,provinCecity;
    private Intent intent;
    private Bundle bundle;
    private TheDrop.DataBean.CertificateUtilityBean bean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutFragmentRegionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //控件设置
        intent = new Intent();
        // bundle is the arguments Bundle itself, not a new one, so writing into it would also
        // change the fragment's arguments.
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));
        //设置沉浸式状态栏占位
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        //省市县
        children = new ArrayList<>(MyAPP.getMyAPP().getList());
        children.remove(0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
