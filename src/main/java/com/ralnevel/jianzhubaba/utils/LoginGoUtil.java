/*
 * Builds, but does not show, a dialog telling the user they are not logged in; the caller must
 * show it. Confirming opens MyBaseFragmentActivity, naming the login guide fragment to host.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

public class LoginGoUtil {
    public static ConfirmMessageDialog login(Context context){
        ConfirmMessageDialog loginDialog = new ConfirmMessageDialog();
        loginDialog.setTitle("操作提示");
        loginDialog.setMessage("当前用户未登录，是否跳转登陆页面");
        loginDialog.setFragmentCallBack(new FragmentCallBack() {
            @Override
            public void succeed(Bundle data) {
                Intent intent = new Intent(context, MyBaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                // The name is nested: extra "bundle" holds a Bundle whose "fragment" key carries
                // the fragment's class name.
                bundle.putString("fragment", LoginToGuideFragment.class.getName());
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);

            }
        });
        return loginDialog;
    }
}
