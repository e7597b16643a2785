/*
 * Tests the service search page reached from the Service tab's search bar. open() starts the
 * backend, waits for the tab's categories to load, taps the search bar and builds
 * SearchServiceActivity from the very intent the tab started, so whatever the tab puts in that
 * intent reaches the page. A search types into the field and taps the search icon. Results are
 * compared as exact, ordered lists, and tapping one is checked through the intent it starts, read
 * back with TestBackend.nextIntent.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search services from the Service tab: hot services, and a search that lists the matching ones. */
@RunWith(RobolectricTestRunner.class)
public class SearchServiceActivityTest {

    /** The search page as the Service tab's search bar opens it, with the tab's services. */
    private static SearchServiceActivity open() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.SERVICE);
        // The page receives the tab's services, so they must have loaded before the search bar is
        // tapped.
        TestBackend.idleUntil(() -> texts(main.findViewById(R.id.rcyLeft)).contains("企业服务"));
        main.findViewById(R.id.llSearch).performClick();
        Intent search = TestBackend.nextIntent();
        assertEquals(SearchServiceActivity.class.getName(), search.getComponent().getClassName());
        return Robolectric.buildActivity(SearchServiceActivity.class, search).setup().get();
    }

    private static void search(SearchServiceActivity page, String text) {
        ((EditText) page.findViewById(R.id.etSearch)).setText(text);
        page.findViewById(R.id.ivSearch).performClick();
    }

    @Test
    public void hotServicesAndASearchListTheMatchingServicesThatOpenTheirScreens() {
        SearchServiceActivity page = open();
        View hot = page.findViewById(R.id.rcyHot);
        TestBackend.idleUntil(() -> texts(hot).contains("设备租赁"));
        // The hot services must match exactly, in this order.
        assertEquals(List.of("人才简历", "企业招聘", "一级建造师", "设备租赁"), texts(hot));

        search(page, "建造师");
        View found = page.findViewById(R.id.rcyList);
        TestBackend.idleFor(50);
        // Both services whose names contain 建造师 appear, in this order; the short idle lets the
        // results list lay out.
        assertEquals(List.of("一级建造师", "二级建造师"), texts(found));
        TestBackend.click(found, "二级建造师");
        Intent video = TestBackend.nextIntent();
        assertEquals(VideoHomeFragment.class.getName(), video.getBundleExtra("bundle").getString("fragment"));
        // This service opens through the fragment host, with VideoHomeFragment and its type code
        // in the bundle.
        assertEquals("7.3", video.getBundleExtra("bundle").getString("type"));

        // a hot service searches for itself and opens the service of that name
        TestBackend.click(hot, "设备租赁");
        // A hot service both opens the screen of that name and fills the results with a search for
        // it.
        assertEquals(SbZlActivity.class.getName(), TestBackend.nextIntent().getComponent().getClassName());
        TestBackend.idleFor(50);
        assertEquals(List.of("设备租赁"), texts(found));

        // the searches are kept as history
        page.findViewById(R.id.ivClean).performClick();
        // After the ivClean tap, the tag layout must still list both searched words.
        assertTrue(texts(page.findViewById(R.id.tagFlowLayout)).containsAll(List.of("设备租赁", "建造师")));
    }

    @Test
    public void anEmptySearchOrOneThatFindsNothingIsTold() {
        SearchServiceActivity page = open();
        // Text made only of blanks counts as empty and is refused with a toast.
        search(page, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(page, "建造师");
        TestBackend.idleFor(50);
        assertEquals(List.of("一级建造师", "二级建造师"), texts(page.findViewById(R.id.rcyList)));
        search(page, "无此服务");
        // A search with no match shows a toast and empties the earlier results rather than leaving
        // them on screen.
        assertEquals("暂未搜索到相关服务", ShadowToast.getTextOfLatestToast());
        TestBackend.idleFor(50);
        assertEquals(List.of(), texts(page.findViewById(R.id.rcyList)));
    }
}
