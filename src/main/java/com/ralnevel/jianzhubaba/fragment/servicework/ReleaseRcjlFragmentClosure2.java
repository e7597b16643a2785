package com.ralnevel.jianzhubaba.fragment.servicework;

import com.yanzhenjie.permission.Action;

import java.util.List;

    class ReleaseRcjlFragmentClosure2 implements Action {
        final ReleaseRcjlFragment fragment;

        ReleaseRcjlFragmentClosure2(ReleaseRcjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
