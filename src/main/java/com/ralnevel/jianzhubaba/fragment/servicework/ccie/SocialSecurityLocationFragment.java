/*
 * Prepares a region screen: it sets the header title from the arguments and pads the root below
 * the status bar. It then copies the app-wide city list from MyAPP into children and relabels the
 * first entry. getArguments() must be non-null, since "title" is read from it.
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

public class SocialSecurityLocationFragment extends Fragment {


    private LayoutFragmentRegionBinding binding;
    /**
     * 数据
     */
    private List<MyCity> children;
    private int index = -1;
    private String provinCecity;
    private Bundle bundle;
    private Intent intent;

    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;

    private TheDrop.DataBean.CertificateUtilityBean bean;
    private String city;
    private String ac;
    private String as;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutFragmentRegionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // Holds the fragment's arguments object itself rather than a copy.
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // new ArrayList copies only the list; the MyCity objects are still the ones held by MyAPP,
        // so the relabel below changes them there too.
        children = new ArrayList<>(MyAPP.getMyAPP().getList());
        // The app-wide list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        children.get(0).setLabel("无");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
