/*
 * An activity whose behaviour comes entirely from the Umeng WeChat callback activity it extends.
 */
package com.ralnevel.jianzhubaba.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
