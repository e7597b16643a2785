/*
 * Drives StartActivity under Robolectric against TestBackend and checks what it does on launch.
 * With the consent flag isTyYs false, it shows a YszcHintDialog. Confirm stores the flag and leads
 * to MainActivity, cancel finishes with nothing started, and the first clickable span in the hint
 * opens a WebViewDialog. With the flag already true, no dialog appears and the intent to
 * MainActivity carries the launch extras. waitForMain polls until the started intent is queued,
 * then takes it, so each test sees its own start.
 */
package com.ralnevel.jianzhubaba.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.issue.TheTenderDetailsFragment;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.view.YszcHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent on the first start, then the main tabs; a push's page. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // Every test starts TestBackend before any activity is built.
        TestBackend.start();
        SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs, false); // the preferences outlive a test: each starts first
    }

    /** The intent StartActivity starts from its own thread after its one-second splash. */
    private static Intent waitForMain() {
        // peek leaves the intent in the queue so the condition can be polled repeatedly; the get
        // on the next line removes it, so a later peek sees only intents started after this one.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForConsentAndAcceptingOpensTheMainTabs() {
        // setup() runs create, start and resume, and the consent dialog is expected to be showing
        // by then, so the latest dialog is read straight after with no idling.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YszcHintDialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvHint)).getText().toString().contains("《隐私政策》"));

        // The flag must be true right after the click. Finishing is polled with idleUntil because
        // the activity need not be finishing yet when the MainActivity intent appears.
        dialog.findViewById(R.id.tvQueDing).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.isTyYs, false));
        Intent main = waitForMain();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TestBackend.idleUntil(start::isFinishing);

        // Building MainActivity from the captured intent checks that this intent can set up the
        // main tabs without throwing.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void decliningFinishesWithoutConsent() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Cancel is checked at once with no idling: finishing, the flag still false and no started
        // activity must all hold straight after the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(start.isFinishing());
        assertFalse(SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.isTyYs, false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aLaterStartGoesStraightToTheMainTabsWithTheLaunchExtras() {
        // With the flag stored as true before the build, no dialog may be shown, which the null
        // latest dialog confirms.
        SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs, true);
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("from", "push");
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Intent main = waitForMain();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The launch extras are forwarded as a Bundle under the key "bundle", so "from" is read
        // from that Bundle, not from the top level of the intent.
        assertNotNull(main.getBundleExtra("bundle"));
        assertEquals("push", main.getBundleExtra("bundle").getString("from"));
    }

    @Test
    public void aPushThatNamesAPageOpensItOverTheMainTabs() {
        // The push names the page class in "fragment" with "id" 4 and "tape" 1; these must travel
        // through StartActivity and MainActivity so a MyBaseFragmentActivity opens over the tabs.
        SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs, true);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class) // a subscribed tender
                .putExtra("fragment", TheTenderDetailsFragment.class.getName()).putExtra("id", 4).putExtra("tape", 1);
        Robolectric.buildActivity(StartActivity.class, push).setup();
        Robolectric.buildActivity(MainActivity.class, waitForMain()).setup();
        MyBaseFragmentActivity tender = TestBackend.opened(MyBaseFragmentActivity.class);
        // The tender title is polled for among the texts under R.id.fragment, as gathered by
        // MainActivityTest.texts, since the page fills in after it opens.
        TestBackend.idleUntil(() -> MainActivityTest.texts(tender.findViewById(R.id.fragment)).contains("宁波市某主干道改造工程施工招标公告"));
    }

    @Test
    public void theTreatyLinkOpensThePolicyFromTheServer() {
        Robolectric.buildActivity(StartActivity.class).setup();
        YszcHintDialog dialog = (YszcHintDialog) ShadowDialog.getLatestDialog();
        TextView hint = dialog.findViewById(R.id.tvHint);
        android.text.Spanned text = (android.text.Spanned) hint.getText();
        // The hint is a Spanned holding ClickableSpans, and links[0] is taken as the treaty link,
        // so the order of the spans in the hint matters here.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(hint);
        // The policy dialog opens asynchronously, so the test waits until the latest dialog is no
        // longer the consent dialog before checking that the WebView URL ends with h5/treaty/1.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof com.ralnevel.jianzhubaba.view.WebViewDialog);
        com.tencent.smtt.sdk.WebView page = policy.findViewById(R.id.webView);
        assertTrue(page.getUrl().endsWith("h5/treaty/1"));
    }
}
