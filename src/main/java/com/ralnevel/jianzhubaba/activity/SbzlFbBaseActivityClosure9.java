package com.ralnevel.jianzhubaba.activity;

import com.ralnevel.jianzhubaba.utils.SelectPhotoUtil;
import com.yanzhenjie.permission.Action;

import java.util.List;

class SbzlFbBaseActivityClosure9 implements Action {
    final SbzlFbBaseActivity activity;

    SbzlFbBaseActivityClosure9(SbzlFbBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        SelectPhotoUtil.selectPhoto(activity, 9, 99);
    }
}
