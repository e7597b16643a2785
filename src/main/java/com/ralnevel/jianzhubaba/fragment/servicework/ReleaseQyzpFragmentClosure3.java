package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;

import java.util.List;

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    class ReleaseQyzpFragmentClosure3 implements Action {
        final ReleaseQyzpFragment fragment;

        ReleaseQyzpFragmentClosure3(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse("package:" + fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }
