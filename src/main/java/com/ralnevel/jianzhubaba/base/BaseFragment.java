/*
 * Template fragment. onCreateView inflates the subclass's layoutId and passes the root to
 * initView, then onViewCreated hands the same view and the saved state to data, so view setup
 * always runs before data loading.
 */
package com.ralnevel.jianzhubaba.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId(),null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        data(view,savedInstanceState);
    }

    protected abstract int layoutId();
    protected abstract void initView(View view);

    protected abstract void data(View view, Bundle savedInstanceState);
}
