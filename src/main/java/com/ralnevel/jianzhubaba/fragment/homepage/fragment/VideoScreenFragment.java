/*
 * Shows a video screen whose content sits below the status bar and whose back button hands off to
 * the activity's back handling. onCreateView creates the binding, and onViewCreated uses it.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentVideoScreenBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

public class VideoScreenFragment extends Fragment {

    private FragmentVideoScreenBinding binding;

    public VideoScreenFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The top padding equals the status bar height so the content is not drawn under it; the
        // other sides stay zero.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Tapping fanhui calls the host activity's onBackPressed, the same path as the system back
        // key.
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
