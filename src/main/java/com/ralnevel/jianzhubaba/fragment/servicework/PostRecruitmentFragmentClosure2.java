/*
 * Permission callback that, once permissions are granted, opens the Matisse picker from the
 * fragment's activity for up to nine images or a camera shot, delivering the choice with request
 * code 99.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.util.Log;

import com.ralnevel.jianzhubaba.R;
import com.yanzhenjie.permission.Action;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

class PostRecruitmentFragmentClosure2 implements Action {
    /**
     * Fragment whose activity hosts the picker and whose resources give the grid cell size.
     */
    final PostRecruitmentFragment fragment;

    PostRecruitmentFragmentClosure2(PostRecruitmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        // The granted permission list is not read; the picker is built and launched in one chain.
        Matisse.from(fragment.requireActivity())
                .choose(MimeType.ofImage(), false)
                .gridExpectedSize(
                        fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .setOnSelectedListener((uriList, pathList) -> {
                    // Only logs the paths; the selection itself reaches the activity through the
                    // result.
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .capture(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true) //自动隐藏工具栏
                .setOnCheckedListener(isChecked -> {
                    // Logs whether the original-size option is toggled on.
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .captureStrategy(new CaptureStrategy(true, "com.ralnevel.jianzhubaba.fileprovider",
                        "test"))
                .countable(true)
                .maxSelectable(9)
                .thumbnailScale(0.8f)
                .theme(R.style.Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(99);
    }
}
