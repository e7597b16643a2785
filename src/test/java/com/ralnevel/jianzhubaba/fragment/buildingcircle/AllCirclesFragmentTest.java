/*
 * Robolectric test of the circle discovery page against the seeded backend. It covers circles
 * listed by category, joining one, and the joined circle appearing on the 我的圈子 tab. discover()
 * reaches the page the way a user does, from the Circle tab's recommended page.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

/** Discover circles by category from 发现圈子, join one, and find it among my circles. */
@RunWith(RobolectricTestRunner.class)
public class AllCirclesFragmentTest {

    /** 发现圈子, opened from the Circle tab's recommended page. */
    static MyBaseFragmentActivity discover() {
        // Taps the view with id ll on the Circle tab's first child page and returns the activity
        // that tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment circles = CircleFragmentTest.circles(main);
        circles.getChildFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.ll).performClick();
        return TestBackend.opened(MyBaseFragmentActivity.class);
    }

    @Test
    public void circlesByCategoryJoinOneAndItIsAmongMine() {
        TestBackend.start();
        // Logs in through the API rather than the login screen and hands the token to the app.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyBaseFragmentActivity page = discover();
        AllCirclesFragment all = (AllCirclesFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Child fragment "0" is the by-category page; the first category's circles load with it.
        View found = all.getChildFragmentManager().findFragmentByTag("0").getView();
        TestBackend.idleUntil(() -> shown(found).containsAll(List.of("建造师", "钢筋工", "装修设计", "安全员", "建造师交流圈")));
        // The user already belongs to one of the listed circles.
        assertTrue(shown(found).contains("已加入"));

        // Choosing another category replaces the circles shown beside the categories.
        TestBackend.click(found, "钢筋工");
        TestBackend.idleUntil(() -> shown(found).contains("钢筋工之家"));
        assertFalse(shown(found).contains("建造师交流圈"));
        TestBackend.click(found, "+加入");
        // The join request reports through the toast, and the row then reads 已加入.
        TestBackend.idleUntil(() -> "操作成功！".equals(TestBackend.toast()));
        assertTrue(shown(found).contains("已加入"));
        RecyclerView joined = found.findViewById(R.id.rv_cont);
        // Rebinding the rows, as scrolling would, checks that the joined state survives rebinding.
        joined.getAdapter().notifyDataSetChanged(); // the row scrolled away and back
        // A rebind only shows after a new layout pass, which layOut forces.
        TestBackend.layOut(joined);
        assertTrue(shown(found).contains("已加入"));

        ((TabLayout) all.getView().findViewById(R.id.tablaout)).getTabAt(1).select(); // 我的圈子
        // Gives the tab switch time to add child fragment "1" before it is looked up.
        TestBackend.idleFor(50);
        View mine = all.getChildFragmentManager().findFragmentByTag("1").getView();
        TestBackend.idleUntil(() -> shown(mine).containsAll(List.of("建造师交流圈", "钢筋工之家")));
        // Circles the user never joined stay off this tab.
        assertFalse(shown(mine).contains("装修设计分享"));
    }
}
