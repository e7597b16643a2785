/*
 * Robolectric tests for the tender (招标) pages against TestBackend. They cover filtering the list
 * through three drop-down bars, opening a tender's details and its original page, and closing open
 * drop-downs when the page is rebuilt. They also cover the winner notices reached from the service
 * list, creating a subscription and seeing it again, listing and searching the tenders that match
 * a saved subscription, and the messages shown without a login or with nothing chosen. The helpers
 * tap, filter, nextStarted and toast are shared by all tests, and the three title constants serve
 * as markers for which tenders a list holds. setUp starts the backend, then loads the filter
 * options into MyAPP before any test builds an activity.
 */
package com.ralnevel.jianzhubaba.main;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.issue.NewSubscriptionFragment;
import com.ralnevel.jianzhubaba.fragment.issue.TheTenderDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.DingYueFragment;
import com.ralnevel.jianzhubaba.utils.ServiceListGoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Tenders, winner notices, subscribing, my subscriptions (招标). */
@RunWith(RobolectricTestRunner.class)
public class CallForBidsActivityTest {
    /**
     * NANJING is a 施工 tender in 江苏省, HANGZHOU a 监理 tender in 浙江省 and NINGBO a 施工 tender in 浙江省.
     * Each filter or subscription below is checked by which of these titles stay.
     */
    private static final String NANJING = "【江苏省】南京江北新区第二实验小学新建工程施工招标公告";
    private static final String HANGZHOU = "【浙江省】杭州市地铁三期工程某标段施工监理招标公告";
    private static final String NINGBO = "【浙江省】宁波市某主干道改造工程施工招标公告";

    @Before
    public void setUp() throws IOException {
        // The backend must be running first: the option lists are fetched with a blocking
        // execute() and stored in MyAPP, so the Home tab finds them when the activity starts.
        TestBackend.start();
        // the Home tab loads the option lists (tender categories, times, regions) on start
        MyAPP.getMyAPP().setTheDrop(MyAPP.getHttpNetaddress()
                .myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From).execute().body());
    }

    /** Taps the view showing text, or the nearest ancestor that takes taps. */
    private static void tap(View root, String text) {
        // Idling the main looper after the click runs whatever the click posted, such as a started
        // request or a shown dialog, before the test goes on.
        TestBackend.click(root, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a filter and picks an option in its drop-down. */
    private static void filter(Activity activity, int bar, String option) {
        // Clicking a bar shows its drop-down as a dialog; the idle lets it show before
        // getLatestDialog picks it up.
        activity.findViewById(bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drop-down is taken from the most recently shown dialog, so filter works only while
        // no other dialog has been shown since the bar click.
        View dropDown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // a screen tall enough for the whole drop-down
        dropDown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // With an exact 480 by 1600 size, every option row gets a place and size before tap
        // searches for it by text.
        dropDown.layout(0, 0, 480, 1600);
        tap(dropDown, option);
    }

    /**
     * Robolectric keeps started intents in order and this call takes the oldest one off, so each
     * test reads them in the order the app started them.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the text of the R.id.text view inside the latest toast's own view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void tenderListFiltersByCategoryRegionAndTimeAndOpensATender() {
        CallForBidsActivity activity = Robolectric.buildActivity(CallForBidsActivity.class).setup().get();
        View list = activity.findViewById(R.id.fragment);
        // Before any filter, the list holds both NANJING and HANGZHOU.
        TestBackend.idleUntil(() -> texts(list).contains(NANJING));
        assertTrue(texts(list).contains(HANGZHOU));

        // Category 施工 drops the 监理 tender HANGZHOU and keeps both 施工 tenders.
        filter(activity, R.id.cl_1, "施工");
        TestBackend.idleUntil(() -> !texts(list).contains(HANGZHOU) && texts(list).containsAll(List.of(NANJING, NINGBO)));
        // Filters stack: region 浙江省 on top of 施工 leaves NINGBO and removes NANJING.
        filter(activity, R.id.cl_3, "浙江省");
        TestBackend.idleUntil(() -> !texts(list).contains(NANJING) && texts(list).contains(NINGBO));
        // NINGBO is older than a week, so the list empties to 暂无数据; widening the filter to 近一月
        // brings it back.
        filter(activity, R.id.cl_2, "近一周"); // published 12 days ago
        TestBackend.idleUntil(() -> texts(list).contains("暂无数据"));
        assertFalse(texts(list).contains(NINGBO));
        filter(activity, R.id.cl_2, "近一月");
        TestBackend.idleUntil(() -> texts(list).contains(NINGBO));

        // Robolectric records started activities without launching them, so the details page is
        // built from the recorded intent, which names TheTenderDetailsFragment.
        tap(list, NINGBO);
        Intent details = nextStarted();
        assertEquals(TheTenderDetailsFragment.class.getName(), details.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, details).setup().get();
        View content = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(content).contains("宁波市某主干道改造工程施工招标公告"));
        assertTrue(texts(content).containsAll(List.of("招标详情", "宁波市交通建设指挥部", "周工", "宁波国际招标有限公司")));
        // R.id.ll_shijian stays visible for a tender that is still open, which is the case for
        // NINGBO here.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_shijian).getVisibility()); // still open: the countdown
        // The original-notice link starts H5Activity with a url ending in this tender's path.
        page.findViewById(R.id.tv_url).performClick();
        Intent original = nextStarted();
        assertEquals(H5Activity.class.getName(), original.getComponent().getClassName());
        assertTrue(original.getBundleExtra("bundle").getString("url").endsWith("h5/tender/4"));
    }

    @Test
    public void aFilterOpenWhenThePageIsRebuiltIsClosedAndTheListStays() {
        ActivityController<CallForBidsActivity> activity = Robolectric.buildActivity(CallForBidsActivity.class).setup();
        // For each of the three bars, the drop-down is left open while the activity is recreated.
        // The dialog shown before the rebuild must no longer be showing, and the list check at the
        // top of the loop confirms the rebuilt page loaded its tenders again.
        for (int bar : new int[]{R.id.cl_1, R.id.cl_2, R.id.cl_3}) {
            TestBackend.idleUntil(() -> texts(activity.get().findViewById(R.id.fragment)).contains(NANJING));
            activity.get().findViewById(bar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.recreate(); // e.g. the phone turned
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void winnerNoticesFromTheServiceTabShowOnlyWinnerNotices() {
        // Starting with "bid2" records an intent for CallForBidsActivity, which is then built from
        // it; that list holds only winner notices, so the tender NANJING is absent.
        ServiceListGoUtil.start(RuntimeEnvironment.getApplication(), "bid2", "中标公示", "");
        CallForBidsActivity activity = Robolectric.buildActivity(CallForBidsActivity.class, nextStarted()).setup().get();
        View list = activity.findViewById(R.id.fragment);
        String winner = "【江苏省】苏州工业园区某标准厂房施工中标公示";
        TestBackend.idleUntil(() -> texts(list).contains(winner));
        assertTrue(texts(list).contains("【浙江省】杭州市某安置房项目监理中标公示"));
        assertFalse(texts(list).contains(NANJING));

        tap(list, winner);
        // A winner notice opens a page titled 中标详情 that shows the winning company.
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, nextStarted()).setup().get();
        View content = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(content).contains("苏州工业园区建设发展有限公司"));
        assertTrue(texts(content).contains("中标详情"));
    }

    @Test
    public void aSubscriptionIsStoredShownAgainAndListsItsTenders() {
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        CallForBidsActivity activity = Robolectric.buildActivity(CallForBidsActivity.class).setup().get();
        // tvDingyue starts the subscription page, a MyBaseFragmentActivity showing
        // NewSubscriptionFragment.
        activity.findViewById(R.id.tvDingyue).performClick();
        Intent subscribe = nextStarted();
        assertEquals(NewSubscriptionFragment.class.getName(), subscribe.getBundleExtra("bundle").getString("fragment"));

        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, subscribe).setup().get();
        View content = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(content).contains("江苏省"));
        // Picking 江苏省 and 施工 and confirming finishes the page with RESULT_OK and the 订阅成功 toast,
        // which the test waits for through isFinishing.
        tap(content, "江苏省");
        tap(content, "施工");
        page.findViewById(R.id.confirm).performClick();
        TestBackend.idleUntil(page::isFinishing);
        assertEquals("订阅成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Reopening the same intent reloads the stored choice: the chosen region and category are
        // drawn in colorAccent and an unchosen one such as 浙江省 is not.
        MyBaseFragmentActivity again = Robolectric.buildActivity(MyBaseFragmentActivity.class, subscribe).setup().get();
        View shown = again.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(shown).contains("江苏省"));
        int chosen = again.getResources().getColor(R.color.colorAccent);
        assertEquals(chosen, ((TextView) TestBackend.find(shown, "江苏省")).getCurrentTextColor());
        assertEquals(chosen, ((TextView) TestBackend.find(shown, "施工")).getCurrentTextColor());
        assertTrue(chosen != ((TextView) TestBackend.find(shown, "浙江省")).getCurrentTextColor());

        // back on the tender list, the result switches to 我的订阅
        shadowOf(activity).receiveResult(subscribe, Activity.RESULT_OK, null);
        // Handing RESULT_OK back to the tender page switches the bottom bar to the subscription
        // tab. That tab lists only tenders matching 江苏省 and 施工, so NANJING shows and HANGZHOU does
        // not.
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.tab_subscription, nav.getSelectedItemId());
        View list = activity.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(list).contains(NANJING));
        assertFalse(texts(list).contains(HANGZHOU));

        // subscribing again and going back before the answer
        ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class, subscribe).setup();
        // The choices are loaded before confirm is pressed, and the page is destroyed before the
        // save's answer comes; settle then lets that answer run against the destroyed page.
        TestBackend.idleUntil(() -> texts(left.get().findViewById(R.id.fragment)).contains("江苏省"));
        left.get().findViewById(R.id.confirm).performClick();
        left.pause().stop().destroy();
        TestBackend.settle();
    }

    @Test
    public void mySubscriptionsFromMineListTheMatchingTendersAndSearch() {
        MyAPP.X_Authorization = TestBackend.login("13900000001", "abc123"); // subscribed: 施工, 监理 in 浙江省
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab has to be shown first so that R.id.cl_dingyue exists to be clicked; it
        // starts DingYueFragment.
        main.showTab(MainActivity.MINE);
        main.findViewById(R.id.cl_dingyue).performClick();
        Intent mine = nextStarted();
        assertEquals(DingYueFragment.class.getName(), mine.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, mine).setup().get();
        View content = page.findViewById(R.id.fragment);
        // The list follows this user's stored subscription, 施工 and 监理 in 浙江省, so HANGZHOU and
        // NINGBO appear and NANJING does not.
        TestBackend.idleUntil(() -> texts(content).contains(HANGZHOU));
        assertTrue(texts(content).contains(NINGBO));
        assertFalse(texts(content).contains(NANJING));

        ((EditText) page.findViewById(R.id.et_seek)).setText("地铁");
        // Typing alone narrows the list, with no button pressed; only HANGZHOU contains 地铁, so
        // NINGBO goes.
        TestBackend.idleUntil(() -> !texts(content).contains(NINGBO) && texts(content).contains(HANGZHOU));
    }

    @Test
    public void withoutALoginOrWithNothingChosenTheServersMessageIsShown() {
        // With no token, the subscription tab shows the server's 请先登录 message instead of a list,
        // and so does the subscription page opened from its R.id.dingyue button.
        CallForBidsActivity activity = Robolectric.buildActivity(CallForBidsActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_subscription);
        TestBackend.idleUntil(() -> texts(activity.findViewById(R.id.fragment)).contains("请先登录"));
        activity.findViewById(R.id.dingyue).performClick();
        Intent subscribe = nextStarted();
        MyBaseFragmentActivity anonymous = Robolectric.buildActivity(MyBaseFragmentActivity.class, subscribe).setup().get();
        TestBackend.idleUntil(() -> texts(anonymous.findViewById(R.id.fragment)).contains("请先登录"));

        MyAPP.X_Authorization = TestBackend.login("13900000001", "abc123");
        // The same intent is reused after login, so this page loads the user's stored choices
        // instead of the login message.
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, subscribe).setup().get();
        View content = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(content).contains("浙江省"));
        // Tapping an already chosen item unselects it, so after these three taps nothing is
        // chosen.
        for (String chosen : List.of("浙江省", "施工", "监理")) {
            tap(content, chosen); // unselects what was subscribed
        }
        page.findViewById(R.id.confirm).performClick();
        // The test waits for any toast to appear; the page must then show the server's message and
        // stay open instead of finishing.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择订阅的类型或地区", toast());
        assertFalse(page.isFinishing());
    }
}
