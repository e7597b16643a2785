/*
 * Base fragment that reports page start and end to the analytics agent when pageTitle is non-empty
 * and offers shortcuts for starting activities from the host activity.
 */
package com.ralnevel.jianzhubaba.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentTitle extends Fragment {


    public String pageTitle="";

    @Override
    public void onResume() {
        super.onResume();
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


    public final void gotoAct(Class cls){
        // requireActivity throws when the fragment has no activity rather than returning null, so
        // these helpers must only be called while attached.
        if (requireActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(),cls);
        startActivity(intent);
    }
    public void gotoActBundle( Class cls, Bundle bundle) {
        if (requireActivity() == null) {
            return;
        }
        Intent intent = new Intent(requireActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The caller's intent is reused, so any extras or flags it already holds are kept; only its
     * target class is set.
     */
    public final void gotoAct(Class cls, Intent intent){
        intent.setClass(requireActivity(),cls);
        startActivity(intent);
    }
    public final void gotoAct(Bundle bundle, Class clz) {
        if (requireActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
