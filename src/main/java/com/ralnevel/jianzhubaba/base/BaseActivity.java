/*
 * Base for pages that set their own content in init() and then load in data(), both called from
 * onCreate after the superclass. It also reports page start and end to MobclickAgent in onResume
 * and onPause when pageTitle is set.
 */
package com.ralnevel.jianzhubaba.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 页面基类: onCreate 里先 init() (子类自己 setContentView), 再 data()
 */
public abstract class BaseActivity extends AppCompatActivity {
    //私信页打开时为 false, 不再提示新消息
    public static boolean isShowToast = true;
    //友盟页面统计的名称
    public String pageTitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        data();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageTitle must be set before onResume for the page to be tracked; an empty title skips
        // tracking in both onResume and onPause.
        if (!StringUtils.isEmptyString(pageTitle)) {
            MobclickAgent.onPageStart(pageTitle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!StringUtils.isEmptyString(pageTitle)) {
            MobclickAgent.onPageEnd(pageTitle);
        }
    }

    protected abstract void init();

    protected abstract void data();
}
