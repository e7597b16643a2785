// Stand-in for Umeng Share's com.umeng.socialize.weixin.view.WXCallbackActivity (WeChat callback page; not served by Maven).
// WeChat opens this page to return a share/login result; without the WeChat SDK there is no result
// to hand on, so the page closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
