package com.ralnevel.jianzhubaba.fragment.servicework;

import com.yanzhenjie.permission.Action;

import java.util.List;

    /*
     * 权限已授予，选择图片
     *
     * */
    class ReleaseQyzpFragmentClosure4 implements Action {
        final ReleaseQyzpFragment fragment;

        ReleaseQyzpFragmentClosure4(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
