/*
 * Checks the news section of the Circle tab. Its channels, shown as tabs, each load their own
 * list. A region picker dialog filters the news by province, and tapping an article starts the
 * article page. The Circle tab is reached by setting the bottom navigation's selected item. Its
 * fragments are then looked up by their tags in the fragment managers.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle.news;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragment;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.ZiXunCityDialog;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The news (资讯) of the Circle tab: channels, the region picker, an article. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {
    @Test
    public void theCircleTabsNewsByChannelAndRegionOpenAnArticle() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Home tab's channel names show the app has loaded before the test switches to the
        // Circle tab.
        TestBackend.idleUntil(() -> texts(main.findViewById(R.id.fragment)).contains("政策法规")); // the channels are in
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_news);
        // The Circle tab fragment is tagged "2" in the activity. Its news fragment is tagged "0"
        // in the tab's child manager.
        Fragment circleTab = main.getSupportFragmentManager().findFragmentByTag("2");
        View news = circleTab.getView();
        TestBackend.idleUntil(() -> texts(news).contains("住建部：进一步加强建设工程质量安全监管"));
        assertTrue(texts(news).containsAll(List.of("政策法规", "行业动态", "工程案例", "视频")));

        ((TabLayout) news.findViewById(R.id.tab)).getTabAt(1).select(); // 行业动态
        TestBackend.idleUntil(() -> texts(news).contains("一季度全国建筑业总产值同比增长"));

        // Gives the picker's province request time to finish before the picker opens.
        TestBackend.idleFor(300); // the picker's provinces
        news.findViewById(R.id.ll_diqu).performClick();
        TestBackend.idleFor(100);
        Fragment information = circleTab.getChildFragmentManager().findFragmentByTag("0");
        ZiXunCityDialog picker = (ZiXunCityDialog) information.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZiXunCityDialog).findFirst().get();
        View regions = picker.getDialog().getWindow().getDecorView();
        TestBackend.click(regions, "江苏省"); // the channels start again from 政策法规, with the province's news
        TestBackend.idleUntil(() -> texts(news).contains("江苏省建筑业企业资质审批流程优化"));
        // The national article has disappeared, which shows the list was replaced and not appended
        // to.
        assertFalse(texts(news).contains("住建部：进一步加强建设工程质量安全监管"));

        TestBackend.click(news, "江苏省建筑业企业资质审批流程优化");
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XwDelFragment.class.getName(), article.getBundleExtra("bundle").getString("fragment"));
    }
}
