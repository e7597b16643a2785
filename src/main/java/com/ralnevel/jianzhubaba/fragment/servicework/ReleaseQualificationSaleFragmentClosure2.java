package com.ralnevel.jianzhubaba.fragment.servicework;

import com.yanzhenjie.permission.Action;

import java.util.List;

    /*
     * 权限已授予，选择图片
     *
     * */
    class ReleaseQualificationSaleFragmentClosure2 implements Action {
        final ReleaseQualificationSaleFragment fragment;

        ReleaseQualificationSaleFragmentClosure2(ReleaseQualificationSaleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
