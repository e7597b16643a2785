/*
 * Base fragment that inflates a layout named by subclasses, hands the created view to their setup
 * hook, and offers shortcuts for starting activities. onCreateView inflates getLayoutId(), then
 * onViewCreated calls initUI, so subclasses should not touch their views before that point. The
 * context captured in onAttach guards most navigation helpers, and a non-empty pageTitle makes
 * onResume and onPause report page start and end to the analytics agent.
 */
package com.ralnevel.jianzhubaba.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentMy extends Fragment {
    protected Context context;
    private View rootView;

    public String pageTitle = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a previous root view is still attached to a parent, it is detached first so it is not
        // left in the old hierarchy; a fresh view is inflated anyway.
        if (rootView != null){
            ViewGroup ViewGroup =  (ViewGroup) rootView.getParent();
            if (ViewGroup != null) {
                ViewGroup.removeView(rootView);
            }
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(),container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundle(getArguments());
        initUI(view,savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, Bundle savedInstanceState);

    private final void getBundle(Bundle bundle){}

    public final void gotoAct(Class cls){
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context,cls);
        startActivity(intent);
    }
    public void gotoActBundle( Class cls, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void gotoAct(Class cls, Intent intent){
        intent.setClass(context,cls);
        startActivity(intent);
    }
    public final void gotoAct(Bundle bundle, Class clz) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end calls use the same title, so it should be set before onResume and left
        // unchanged until after onPause.
        if (!StringUtils.isEmptyString(pageTitle)){
            MobclickAgent.onPageStart(pageTitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!StringUtils.isEmptyString(pageTitle)){
            MobclickAgent.onPageEnd(pageTitle);
        }
    }


}
