/*
 * Bridge object whose @JavascriptInterface methods let page scripts show toasts, read the token
 * and phone held on MyAPP, open the dialer, start MyWhiteBaseFragmentActivity with a chosen
 * fragment, set a title view and open images. Bridge calls arrive off the main thread, so the
 * methods that touch views post to a main-looper Handler. settVTitle must be called before any
 * setTitle call runs.
 */
package com.ralnevel.jianzhubaba.js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.TalentRecruitmentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

/**
 * JS调用App限制
 */
public class WebAppInterface {
    Context mContext;
    View v;
    private Bundle bundle;
    private Intent intent1;
    private List<String> list;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void settVTitle(TextView tVTitle) {
        this.tVTitle = tVTitle;
    }

    private TextView tVTitle;

    public WebAppInterface(Context c, View view) {
        mContext = c;
        this.v = view;
        bundle = new Bundle();
        // One Bundle and one Intent are created here and reused by goRc and toAcquisition, so each
        // call overwrites the "fragment" and "tape" keys before starting the activity.
        intent1 = new Intent(mContext, MyWhiteBaseFragmentActivity.class);
        list = new ArrayList<>();
    }

    @JavascriptInterface
    public void showToast(String toast) {//js调用安卓，弹出消息 App.showToast('料场的');
        mHandler.post(() -> MyToast.getInstance().hintMessage(mContext,toast));
    }
    @JavascriptInterface
    public void showSnackbar(String message) {
        mHandler.post(() -> MyToast.getInstance().errorMessage(mContext,"",message));
    }
    @JavascriptInterface
    public void dismiss(String message) {

    }

    @JavascriptInterface
    public String getToken() {
        return MyAPP.X_Authorization;
    }

    @JavascriptInterface
    public String showPhone() {
        return MyAPP.phone;
    }

    @JavascriptInterface
    public void goPage() {

    }


    @JavascriptInterface
    public void dialPhone(String type) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The argument is appended to "tel:" unchanged, and ACTION_DIAL only fills in the dialer
        // without placing the call.
        Uri data = Uri.parse("tel:" + type);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void goRc() {

        bundle.putString("fragment", TalentRecruitmentFragment.class.getName());
        bundle.putInt("tape", 0);
        intent1.putExtra("bundle", bundle);
        mContext.startActivity(intent1);
    }
    @JavascriptInterface
    public void toAcquisition() {

        bundle.putString("fragment", QualificationCertificateFragment.class.getName());
        bundle.putInt("tape", 0);
        intent1.putExtra("bundle", bundle);
        mContext.startActivity(intent1);
    }

    @JavascriptInterface
    public String setTitle(String title) {
        LogUtils.e(title);
        // The title is returned at once, while the text change runs later on the main thread.
        mHandler.post(() -> tVTitle.setText(title));
        return title;
    }
    @JavascriptInterface
    public void openImage(String img) {
        LogUtils.e("----"+img);
        // Clearing first keeps the viewer list to exactly the one image passed in.
        list.clear();
        list.add(img);
        ImageZoom.show(mContext, img,list);
    }
}
