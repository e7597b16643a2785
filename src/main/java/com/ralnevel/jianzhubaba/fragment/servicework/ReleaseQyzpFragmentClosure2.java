package com.ralnevel.jianzhubaba.fragment.servicework;

import com.yanzhenjie.permission.Action;

import java.util.List;

    class ReleaseQyzpFragmentClosure2 implements Action {
        final ReleaseQyzpFragment fragment;

        ReleaseQyzpFragmentClosure2(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
