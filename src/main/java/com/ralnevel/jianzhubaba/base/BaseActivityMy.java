/*
 * Base for pages that supply a layout id, build their views in initUI() and load in initData(),
 * after which the status bar is made translucent with dark or light text. It keeps the most
 * recently created page in the static context and tracks pages by pageTitle, the same way as the
 * other base class. It also offers helpers for a right-hand title action, for starting pages and
 * for hiding the keyboard.
 */
package com.ralnevel.jianzhubaba.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.umeng.analytics.MobclickAgent;

/**
 * 设备租赁页面基类: getLayoutId() 的布局, 然后 initUI()、initData()
 */
public abstract class BaseActivityMy extends AppCompatActivity {
    /**
     * Overwritten by each onCreate, so it refers to the most recently created page, not
     * necessarily the one on screen.
     */
    public static Context context;
    protected TextView tvTitle;
    protected TextView tvRight;
    //友盟页面统计的名称
    public String pageTitle = "";
    protected LoadingDialog loadingDialog;
    //状态栏字体是否为深色
    private boolean needStatusBarMode = true;

    public interface OnTvRightClick {
        void click();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initUI();
        initData();
        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, needStatusBarMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    protected abstract int getLayoutId();

    protected abstract void initUI();

    protected abstract void initData();

    public void setNeedStatusBarMode(boolean needStatusBarMode) {
        this.needStatusBarMode = needStatusBarMode;
    }

    public void initRight(TextView tvRight, String text, OnTvRightClick onTvRightClick) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        // Both overloads show the view and route its click to the same callback interface, so a
        // page can switch between a text and an icon action without changing its callback.
        tvRight.setOnClickListener(v -> onTvRightClick.click());
    }

    public void initRight(ImageView ivRight, int resId, OnTvRightClick onTvRightClick) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(v -> onTvRightClick.click());
    }

    public void gotoAct(Class cls) {
        startActivity(new Intent(this, cls));
    }

    public void gotoActBundle(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // putExtras copies the bundle's entries into the intent's top-level extras, so the target
        // reads them from getIntent().getExtras() rather than under a key.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void hideInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
