package com.ralnevel.jianzhubaba.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.TalentRecruitmentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.js.WebAppInterface;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An H5 page loads the URL it was given, and what its script calls on the bridge ("Android") reaches
 * the app. No JavaScript runs here: the test calls the bridge as the page's script would. Sharing:
 * the page's share button, through ShareDialog and ShareUtils, to the share stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /** The page the app just opened in the white container. */
    private static String openedPage() {
        // Each call takes the next started intent in order. Calls must therefore follow the order
        // in which the page started its screens.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWhiteBaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        return started.getBundleExtra("bundle").getString("fragment");
    }

    @Test
    public void thePageLoadsItsUrlAndItsScriptReachesTheApp() throws InterruptedException {
        // The page's URL points at the running backend.
        String url = TestBackend.start().baseUrl() + "h5/treaty/1";
        // The login is set before the page is built.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", url).putExtra("title", "建筑爸爸").putExtra("flag", 1); // as 我的's QR code row
        H5Activity page = Robolectric.buildActivity(H5Activity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, web.getUrl());

        // The X5 WebView wraps a platform android.webkit.WebView. The shadow of that inner view
        // keeps the interfaces added under the name "Android".
        WebAppInterface android = (WebAppInterface) shadowOf((android.webkit.WebView) web.getView())
                .getJavascriptInterface("Android");
        // the script calls the bridge on the WebView's own thread; the title and the toast come on the main thread
        Thread bridge = new Thread(() -> {
            android.setTitle("隐私政策");
            android.showToast("已复制");
        });
        // Join before idling, so that both main-thread posts are queued when the looper runs.
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("已复制", TestBackend.toast());
        // Each bridge call starts one white-container screen, and openedPage reads them in the
        // same order.
        android.goRc();
        assertEquals(TalentRecruitmentFragment.class.getName(), openedPage());
        android.toAcquisition();
        assertEquals(QualificationCertificateFragment.class.getName(), openedPage());
        // Dialing opens the dialer with a "tel:" URI and does not place the call.
        android.dialPhone("400-888-6688");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-888-6688", dial.getDataString());

        // share: WeChat is on the phone; the share stand-in tells the listener it is not, and the app says so
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Without this package the app would not treat WeChat as installed, and the share would
        // not reach the listener.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        page.findViewById(R.id.ivShareBd).performClick();
        // The share dialog is shown after the click, so the test waits until it is showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // The leading space is part of the expected text, and assertEquals compares it exactly.
        assertEquals(" 分享失败", TestBackend.toast());
    }
}
