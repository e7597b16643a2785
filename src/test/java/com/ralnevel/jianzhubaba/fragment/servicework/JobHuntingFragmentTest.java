/*
 * Covers the talent-resume list reached from the Service tab: browsing, filtering by province and
 * city, and opening a resume with its details. It also leaves a message on a resume and follows
 * it, and checks a missing resume, an empty message and a filter dialog across recreation. Helpers
 * here are shared with other tests: next builds whichever activity the app started last, and
 * fromServiceTab taps a group and an entry in the Service tab's two lists. open and list build the
 * MyBaseFragmentActivity container directly with the "bundle" extra naming a fragment. TestBackend
 * is settled after every test.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.main.ServiceBusinessFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Browse talent resumes from the Service tab, filter by city, open one, comment, follow (收藏). */
@RunWith(RobolectricTestRunner.class)
public class JobHuntingFragmentTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    /** The page the app started last (a container), shown as Android would show it. */
    @SuppressWarnings("unchecked")
    public static MyBaseFragmentActivity next() {
        // getNextStartedActivity removes the intent it returns, so each started page is built only
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class comes from the intent's component, so a subclass of MyBaseFragmentActivity
            // is built as that subclass; a missing class becomes an AssertionError rather than a
            // checked exception.
            return Robolectric.buildActivity((Class<? extends MyBaseFragmentActivity>) Class.forName(
                    intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the Service tab (服务) of the main page, in the group of its left list; returns the page it opens. */
    public static MyBaseFragmentActivity fromServiceTab(String group, String entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_service);
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceBusinessFragment).findFirst().get().requireView();
        // The groups of the left list come from the server, so the test waits for the group's name
        // before tapping it.
        TestBackend.idleUntil(() -> texts(tab).contains(group));
        // an item's tap area (llLayout of item_service_left/right) is a sibling of its name in the placeholder layouts
        tapItem(tab.findViewById(R.id.rcyLeft), group);
        // The right list fills for the tapped group, so the entry is waited for before it is
        // tapped.
        TestBackend.idleUntil(() -> texts(tab.findViewById(R.id.rcyRight)).contains(entry));
        tapItem(tab.findViewById(R.id.rcyRight), entry);
        return next();
    }

    private static void tapItem(RecyclerView list, String name) {
        // Clicks llLayout in the first attached child whose texts contain the name; if no child
        // matches, the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.llLayout).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void browsesFiltersByCityOpensCommentsAndFollowsAResume() {
        TestBackend.start();
        // Logged in before the list opens, so commenting and following work on the resume page.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyBaseFragmentActivity list = fromServiceTab("人才招聘", "人才简历");
        assertEquals(JobHuntingFragment.class.getName(), list.getIntent().getBundleExtra("bundle").getString("fragment"));
        View root = list.findViewById(R.id.fragment);
        // The list loads from the server, so the test waits for its first known name before
        // checking the others.
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("李建国"));
        assertTrue(TestBackend.scrolled(root).containsAll(List.of("二级建造师", "建筑工程", "浙江省-杭州市", "8千-1.2万", "王磊", "王小建")));

        // cl_3 opens the area filter, where 江苏省 and then 南京市 are picked.
        InviteFragmentTest.filter(list, R.id.cl_3, "江苏省", "南京市");
        // the list reloads for the province, then for the city
        TestBackend.idleUntil(() -> !TestBackend.scrolled(root).contains("李建国") && !TestBackend.scrolled(root).contains("王小建") && TestBackend.scrolled(root).contains("王磊"));

        // Tapping 王磊 starts the resume page, and next() builds it.
        TestBackend.click(root, "王磊");
        MyBaseFragmentActivity page = next();
        View details = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(details).contains("【兼职】一级建造师"));
        // The details include the masked phone 137****0002 and the certificate with its specialty.
        assertTrue(texts(details).containsAll(List.of("市政公用工程", "转注册", "投标使用", "1.2万以上", "本科",
                "江苏省-南京市", "137****0002", "造价工程师-土木建筑工程")));

        ((EditText) page.findViewById(R.id.et)).setText("请问可以长期合作吗？");
        page.findViewById(R.id.send).performClick();
        // 留言（1） after a single message means the resume had no messages before.
        TestBackend.idleUntil(() -> texts(details).contains("留言（1）"));
        assertTrue(texts(details).containsAll(List.of("建筑小王", "请问可以长期合作吗？")));
        // Following the resume is confirmed by the 收藏成功 toast.
        page.findViewById(R.id.shoucang).performClick();
        TestBackend.idleUntil(() -> "收藏成功".equals(TestBackend.toast()));

        // what the server stored shows when the resume is opened again
        MyBaseFragmentActivity again = Robolectric.buildActivity(MyBaseFragmentActivity.class, page.getIntent()).setup().get();
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.fragment)).contains("请问可以长期合作吗？"));
        ImageView star = again.findViewById(R.id.shoucang);
        // The star's drawable is checked by its resource, ic_collect, which shows the follow state
        // loaded from the server.
        assertEquals(R.drawable.ic_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aResumeThatIsGoneAndAnEmptyCommentAreTold() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        // Resume 99 does not exist, so the page shows 简历不存在 rather than any details.
        MyBaseFragmentActivity gone = open(RcjlDelFragment.class, "id", "99");
        TestBackend.idleUntil(() -> texts(gone.findViewById(R.id.fragment)).contains("简历不存在"));

        MyBaseFragmentActivity page = open(RcjlDelFragment.class, "id", "1");
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains("李建国"));
        // Sending with an empty field only toasts isbianjixinxi.
        page.findViewById(R.id.send).performClick();
        assertEquals(page.getString(R.string.isbianjixinxi), TestBackend.toast());
    }

    /** A list of the Service tab (k = 2, as ServiceListGoUtil opens it) once it shows shown. */
    public static MyBaseFragmentActivity list(Class<?> fragment, String shown) {
        // The list is opened with k "2" and waited on until shown appears among its entries.
        MyBaseFragmentActivity list = open(fragment, "k", "2");
        TestBackend.idleUntil(() -> TestBackend.scrolled(list.findViewById(R.id.fragment)).contains(shown));
        return list;
    }

    /** The container page showing fragment with one string argument, as the app's callers build it. */
    public static MyBaseFragmentActivity open(Class<?> fragment, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", fragment.getName());
        bundle.putString(key, value);
        // Only one string argument is put next to "fragment"; callers that need more build the
        // Bundle and pass it to open(Bundle).
        return open(bundle);
    }

    /** The container page with the "bundle" extra its callers build. */
    public static MyBaseFragmentActivity open(Bundle bundle) {
        // The intent names MyBaseFragmentActivity explicitly, so the container is built the way
        // the app starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBaseFragmentActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(MyBaseFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void aCertificateFilterOpenWhenThePageIsRebuiltIsClosed() {
        TestBackend.start();
        // The list is rebuilt as a fresh container from the intent the Service tab started.
        ActivityController<MyBaseFragmentActivity> list = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                fromServiceTab("人才招聘", "人才简历").getIntent()).setup();
        // cl_1 is tapped only after MyAPP holds the drop-down options, so the tap has options to
        // show.
        TestBackend.idleUntil(() -> MyAPP.getMyAPP().getTheDrop() != null); // the options, as the Home tab loads them
        list.get().findViewById(R.id.cl_1).performClick();
        TestBackend.idleFor(50);
        list.recreate(); // e.g. the phone turned
        TestBackend.idleFor(100);
        // After recreate, the dialog opened before the rebuild must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
