/*
 * Tests the Circle tab against seeded data: the recommended posts and circle strip in order,
 * liking a post, the nearby page ordered by a location fix, the followed page, and the refusals
 * shown when logged out. The helpers open the tab through the bottom navigation and find fragments
 * by tag: "2" for the tab in MainActivity, "1" for its circle page, then "0", "1" and "2" for the
 * recommended, nearby and followed pages. Lists are laid out on a tall page by shown before their
 * texts are read, since the test device binds only the rows that fit.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The circles of the Circle tab: recommended, nearby and followed posts and circles; liking a post. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    /**
     * The tests find these texts by exact match, so they must equal the served post text character
     * for character.
     */
    static final String EXAM = "今年二建建筑实务考得怎么样？大家对对答案。";
    static final String REBAR = "今天的梁柱节点钢筋绑扎，横平竖直。";
    static final String LIVING_ROOM = "新中式客厅完工，欢迎交流。";
    static final String TRANSFER = "求问：转注册需要准备哪些材料？";

    /** The 圈子 page of the Circle tab (CircleFragment), once the home page has loaded. */
    static Fragment circles(MainActivity main) {
        // The tab is switched only once the home page shows its content, so its loads have already
        // answered.
        TestBackend.idleUntil(() -> shown(main.findViewById(R.id.fragment)).contains("政策法规"));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_news);
        // An unexpected tag gives null here, and the next line then fails with a
        // NullPointerException.
        Fragment circleTab = main.getSupportFragmentManager().findFragmentByTag("2");
        circleTab.getView().findViewById(R.id.circle).performClick();
        // Gives the child fragment transaction and its first requests time to run before the
        // lookup.
        TestBackend.idleFor(50);
        // This is null until the click on R.id.circle has been processed.
        return circleTab.getChildFragmentManager().findFragmentByTag("1");
    }

    /** Logged in with phone (none: logged out), the Circle tab's recommended posts, all shown. */
    static View recommended(String phone) {
        TestBackend.start();
        // The token is set before MainActivity is built, so the page's first requests already
        // carry it.
        MyAPP.X_Authorization = phone == null ? null : TestBackend.login(phone, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = circles(main).getChildFragmentManager().findFragmentByTag("0").getView();
        // TRANSFER showing is taken as the sign that the post list has loaded.
        TestBackend.idleUntil(() -> shown(list).contains(TRANSFER));
        return list;
    }

    /**
     * The texts of a view laid out on a tall screen (the test device is small, and lists lay out only the
     * items that fit).
     */
    public static List<String> shown(View view) {
        // The view is laid out again on every call, including on each poll inside idleUntil.
        TestBackend.layOut(view);
        return texts(view);
    }

    /** The item of the post list that shows text. */
    static View item(View page, String text) {
        return row(page.findViewById(R.id.rv_circle_cont), text);
    }

    /** The item of a list that shows text. */
    static View row(ViewGroup rv, String text) {
        // The list is laid out first so that its children exist.
        shown(rv);
        // Only rows bound at the current scroll are searched; this never scrolls.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shown(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /**
     * Longitude comes first, then latitude, in this helper's arguments.
     */
    private static AMapLocation at(double lng, double lat) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        return fix;
    }

    @Test
    public void recommendedNearbyAndFollowedPostsAndALike() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment circles = circles(main);
        View recommended = circles.getChildFragmentManager().findFragmentByTag("0").getView();
        TestBackend.idleUntil(() -> shown(recommended).containsAll(List.of(EXAM, REBAR, LIVING_ROOM, TRANSFER)));
        // the circles, the most members first, after 发现圈子; the posts, newest first
        View strip = recommended.findViewById(R.id.rv_circle_tab);
        TestBackend.idleUntil(() -> shown(strip).containsAll(List.of("钢筋工之家", "装修设计分享")));
        assertEquals(List.of("发现圈子", "建造师交流圈", "3"), shown(strip).subList(0, 3));
        List<String> posts = shown(recommended.findViewById(R.id.rv_circle_cont));
        // Both texts are known to be present from the wait above, so neither indexOf is -1.
        assertTrue(posts.indexOf(EXAM) < posts.indexOf(REBAR));

        View post = item(recommended, LIVING_ROOM);
        assertEquals("0", ((TextView) post.findViewById(R.id.dianzhan_shu)).getText().toString());
        post.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> "点赞成功".equals(TestBackend.toast()));
        // The item is looked up again on every poll instead of reusing post, so a row bound afresh
        // after the like still counts.
        TestBackend.idleUntil(() -> "1".equals(((TextView) item(recommended, LIVING_ROOM).findViewById(R.id.dianzhan_shu)).getText().toString()));

        // 附近: the device's fix in Hangzhou puts the Hangzhou circle and post first
        ((TabLayout) circles.getView().findViewById(R.id.tablaout)).getTabAt(1).select();
        TestBackend.idleFor(50);
        NearbyFragment nearby = (NearbyFragment) circles.getChildFragmentManager().findFragmentByTag("1");
        // The fix is fed straight into the fragment's listener, so no real location provider is
        // involved.
        nearby.mLocationListener.onLocationChanged(at(120.16, 30.27));
        TestBackend.idleUntil(() -> shown(nearby.getView()).containsAll(List.of(EXAM, REBAR, "钢筋工之家")));
        List<String> near = shown(nearby.getView().findViewById(R.id.rv_circle_cont));
        // Here REBAR comes before EXAM, the reverse of their order on the recommended page.
        assertTrue(near.indexOf(REBAR) < near.indexOf(EXAM));
        // Index 1 skips the strip's first entry, as on the recommended page.
        assertEquals("钢筋工之家", shown(nearby.getView().findViewById(R.id.rv_circle_tab)).get(1));

        // 关注: the posts of the circles the user joined
        ((TabLayout) circles.getView().findViewById(R.id.tablaout)).getTabAt(2).select();
        TestBackend.idleFor(50);
        NearbyFragment followed = (NearbyFragment) circles.getChildFragmentManager().findFragmentByTag("2");
        // The followed page is also a NearbyFragment and gets the same fix.
        followed.mLocationListener.onLocationChanged(at(120.16, 30.27));
        TestBackend.idleUntil(() -> shown(followed.getView()).containsAll(List.of(EXAM, TRANSFER)));
        // LIVING_ROOM is checked to be absent, so the page is not just listing every post.
        assertFalse(shown(followed.getView()).contains(LIVING_ROOM));
    }

    @Test
    public void withoutALoginLikingJoiningAndCreatingAreRefused() {
        // Logged out: TestBackend.start has cleared the token.
        View recommended = recommended(null);
        item(recommended, EXAM).findViewById(R.id.dianzhan).performClick();
        // Asserted without waiting, so the refusal comes before any request.
        assertEquals("请先登录", TestBackend.toast());
        recommended.findViewById(R.id.ll).performClick(); // 发现圈子
        MyBaseFragmentActivity discover = TestBackend.opened(MyBaseFragmentActivity.class);
        // Reaches the first fragment of the container, then its child page tagged "0".
        View found = ((AllCirclesFragment) discover.getSupportFragmentManager().getFragments().get(0))
                .getChildFragmentManager().findFragmentByTag("0").getView();
        TestBackend.idleUntil(() -> shown(found).contains("+加入"));
        // The tap lands on the nearest clickable ancestor of the text.
        TestBackend.click(found, "+加入");
        assertEquals("请先登录", TestBackend.toast());
        discover.findViewById(R.id.issue).performClick();
        assertEquals("请先登录", TestBackend.toast());
    }
}
