/*
 * Subclasses get a login method that shows a confirmation dialog built by LoginGoUtil, and the
 * dialog is dismissed when the activity is destroyed.
 */
package com.ralnevel.jianzhubaba.activity;

import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.utils.LoginGoUtil;

/**
 * 登录
 */
public abstract class BaseActivityLogin extends BaseActivityMy {
    private ConfirmMessageDialog loginDialog;

    public void login() {
        // The dialog is built on the first call only, so later calls show the same instance.
        if (loginDialog == null) {
            loginDialog = LoginGoUtil.login(this);
        }
        loginDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and clearing the dialog here stops it from outliving the destroyed activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
