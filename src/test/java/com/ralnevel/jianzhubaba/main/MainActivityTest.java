/*
 * Robolectric test that MainActivity switches among its four bottom-navigation tabs, with checks
 * that the right fragment is visible and that the badges are filled. It also holds texts, the
 * helper that other tests import to read every visible string under a view. The test checks which
 * fragment is visible in the shared container after each switch. It then checks that one fragment
 * per tab exists once every tab has been visited.
 */
package com.ralnevel.jianzhubaba.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.main.MineFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.main.QzIndexFragment;
import com.ralnevel.jianzhubaba.fragment.main.ServiceBusinessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The four tabs and their badges. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Walks the view tree depth-first in child order, collecting non-empty text. A view that is
     * not VISIBLE yields nothing, and neither does anything below it, so hidden pages never match.
     * Equality checks on the result depend on layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Tabs are switched by hiding and showing fragments in R.id.fragment, so the visible page is
     * the first non-hidden one there; null if none is.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void switchingTabsShowsEachTabsPageWithItsBadge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);
        assertTrue(shown(activity) instanceof HomePageFragmentTitle);
        // PresenterControl.init() fills the badges
        List<String> bar = texts(nav);
        // Exact order of labels and badge texts in the bar, tab by tab, as texts walks it.
        assertEquals(List.of("首页", "99+", "服务", "圈子", "9", "我的", "丨"), bar);

        nav.setSelectedItemId(R.id.tab_main_service);
        assertTrue(shown(activity) instanceof ServiceBusinessFragment);
        nav.setSelectedItemId(R.id.tab_main_news);
        assertTrue(shown(activity) instanceof QzIndexFragment);
        nav.setSelectedItemId(R.id.tab_main_mine);
        assertTrue(shown(activity) instanceof MineFragmentTitle);
        nav.setSelectedItemId(R.id.tab_main_home);
        assertTrue(shown(activity) instanceof HomePageFragmentTitle);
        // Four fragments after five switches: each tab's fragment is created once and reused on
        // return, not added again.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment).count());
    }
}
