/*
 * Robolectric test of the public equipment lists opened from the service tab against the seeded
 * backend. It checks the fields shown for 出租 and 求租 posts. It then narrows the 出租 list by region,
 * by equipment type and finally by the device's position, each through its own filter control.
 * After every step it runs the looper until the list shows the expected rows, because each filter
 * reloads the list from the backend.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The equipment lists (出租 / 求租) from the service tab, filtered by city, type and location. */
@RunWith(RobolectricTestRunner.class)
public class SbZlActivityTest {

    /**
     * One long test, because each filter step starts from the state the previous step left behind.
     */
    @Test
    public void theServiceTabOpensTheListsWhichFilterByCityTypeAndLocation() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.SERVICE);
        View tab = main.findViewById(R.id.fragment);
        // The service tab loads its entries asynchronously, so the tap waits until 设备租赁 is on
        // screen.
        TestBackend.idleUntil(() -> texts(tab).contains("设备租赁"));
        click(tab, "设备租赁");
        SbZlActivity activity = TestBackend.opened(SbZlActivity.class);
        View page = activity.findViewById(android.R.id.content);
        View list = activity.findViewById(R.id.fl_sbzl);
        TestBackend.idleUntil(() -> texts(list).contains("小型挖掘机"));
        // Price, terms and the combined time and address line appear as the list formats them, so
        // these exact strings are matched.
        assertTrue(texts(list).containsAll(List.of("轮式装载机", "面议", "汽车起重机", "出售", "350000元", "800元/天",
                "2024-05-01 09:00:00 | 江苏省南京市江宁区秣陵街道")));

        click(page, "求租");
        TestBackend.idleUntil(() -> texts(list).contains("塔式起重机"));
        assertTrue(texts(list).containsAll(List.of("1200元/天", "60天", "月结")));
        // Back to 出租, the list that the filters below are applied to.
        click(page, "出租");

        // city: 江苏省 → 南京市, then 全国 again
        activity.findViewById(R.id.llAddress).performClick();
        // The province list arrives after the popup opens, so the test waits before tapping.
        TestBackend.idleUntil(() -> texts(Screens.popupContent()).contains("江苏省"));
        click(Screens.popupContent(), "江苏省");
        TestBackend.idleUntil(() -> texts(Screens.popupContent()).contains("南京市"));
        click(Screens.popupContent(), "南京市");
        // Picking a city closes the popup and reloads the list with only posts from that city.
        TestBackend.idleUntil(() -> !texts(list).contains("汽车起重机") && texts(list).contains("小型挖掘机"));
        // The region filter's label now shows the picked city instead of its previous text.
        assertEquals("南京市", ((TextView) activity.findViewById(R.id.tvAddres)).getText().toString());
        activity.findViewById(R.id.llAddress).performClick();
        // 全国 needs no second level and brings every post back.
        click(Screens.popupContent(), "全国");
        TestBackend.idleUntil(() -> texts(list).contains("汽车起重机"));

        // type (sbzlDictionary): 起重机 → 汽车起重机
        activity.findViewById(R.id.llJx).performClick();
        TestBackend.idleUntil(() -> texts(Screens.popupContent()).contains("起重机"));
        click(Screens.popupContent(), "起重机");
        TestBackend.idleUntil(() -> texts(Screens.popupContent()).contains("汽车起重机"));
        // The type filter is also two-level; its second level loads after the first is tapped.
        click(Screens.popupContent(), "汽车起重机");
        TestBackend.idleUntil(() -> !texts(list).contains("小型挖掘机") && texts(list).contains("汽车起重机"));
        activity.findViewById(R.id.llJx).performClick();
        // 不限 clears the type filter, so the excavator returns.
        click(Screens.popupContent(), "不限");
        TestBackend.idleUntil(() -> texts(list).contains("小型挖掘机"));

        // 附近: the device reports a position in Nanjing; the nearest comes first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permission is granted first, so tapping 附近 goes straight to locating.
        activity.findViewById(R.id.llFj).performClick();
        AMapLocation here = new AMapLocation("gps");
        here.setLongitude(118.79);
        here.setLatitude(32.05);
        // Feeds the activity's listener a position by hand instead of waiting for a real fix.
        activity.mLocationListener.onLocationChanged(here);
        TestBackend.idleUntil(() -> texts(list).get(0).equals("小型挖掘机"));
        // With a position known, posts are ordered by distance from it, nearest first.
        assertTrue(texts(list).indexOf("汽车起重机") < texts(list).indexOf("轮式装载机"));
    }
}
