/*
 * Fragment that inflates R.layout.fragment_mine_camerax through BaseFragment's layoutId hook and
 * hands out one lazily created shared instance; initView and data add no behaviour.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.cameraX;

import android.os.Bundle;
import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseFragment;

@Deprecated
public class CameraXFragment extends BaseFragment {
    private static CameraXFragment singlecase = null;

    /**
     * Synchronized, so concurrent first calls create only one instance; every later call returns
     * the same object held in the static field.
     */
    public synchronized static CameraXFragment getInstance() {
        if (singlecase == null) {
            singlecase = new CameraXFragment();
        }
        return singlecase;
    }
    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_camerax;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {

    }


}
