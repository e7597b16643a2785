/*
 * Checks that the region picker in the Home tab narrows the news list. Picking a province reloads
 * the news and lists its cities while the dialog stays open. Picking a city closes the dialog, and
 * the filter still applies after switching channels. The choice lives in the static
 * HomePageFragmentTitle.cid, so an @After method clears it.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picked in the Home tab's 资讯 picker filters its news. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunCityDialogTest {

    @After
    public void backToAllCities() {
        // Without this reset, later tests in the same JVM would start with the last city still
        // filtering.
        HomePageFragmentTitle.cid = null; // the app keeps the pick in a static field
    }

    @Test
    public void aProvinceThenACityFilterTheNews() {
        TestBackend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(home).containsAll(java.util.List.of("住建部：进一步加强建设工程质量安全监管", "陈老师")));
        // Opening the picker before its province list arrives would show it empty.
        TestBackend.idleFor(500); // the picker's provinces are asked for once the home content is in

        activity.findViewById(R.id.ll_diqu).performClick();
        TestBackend.idleFor(100);
        Fragment homeTab = activity.getSupportFragmentManager().findFragmentByTag("0");
        // The Home tab fragment has the tag "0", and the picker is among its child fragments.
        ZiXunCityDialog picker = (ZiXunCityDialog) homeTab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZiXunCityDialog).findFirst().get();
        View list = picker.getDialog().getWindow().getDecorView();
        assertTrue(texts(list).containsAll(java.util.List.of("全国", "北京市", "江苏省", "广东省")));

        TestBackend.click(list, "江苏省");
        // Waits for both the province's news and its city list, which shows the picker stays open
        // after a province is picked.
        TestBackend.idleUntil(() -> texts(home).contains("江苏省建筑业企业资质审批流程优化") && texts(list).contains("苏州市"));
        assertFalse(texts(home).contains("住建部：进一步加强建设工程质量安全监管"));
        assertEquals("江苏省", ((TextView) activity.findViewById(R.id.diqu)).getText().toString());

        TestBackend.click(list, "苏州市");
        // The chosen city has no news on the current channel, so the list shows its empty text.
        TestBackend.idleUntil(() -> texts(home).contains("暂无数据"));
        assertFalse(picker.isAdded()); // a city closes the picker
        TabLayout channels = home.findViewById(R.id.tab);
        // Tab index 2 is a channel where the chosen city does have an item, so the city filter
        // holds after switching channels.
        channels.getTabAt(2).select(); // 工程案例
        TestBackend.idleUntil(() -> texts(home).contains("苏州某综合体项目钢结构吊装纪实"));
    }
}
