/*
 * Tests that a certified company's Mine tab shows the 招聘 and 求职 shortcuts, and that each opens the
 * user's own job posts or resumes. It logs in with Forms.login, opens Mine through the bottom
 * navigation and waits for the shortcut, which becomes visible only after the loads answer. Each
 * started page is built with JobHuntingFragmentTest.next and read with TestBackend.scrolled, so
 * rows below the fold count. Tabs switch between lists, and a resume row opens its details page.
 * The @After settle keeps late answers out of the next test.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.main.MineFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest;
import com.ralnevel.jianzhubaba.fragment.servicework.RcjlDelFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The 招聘 / 求职 shortcuts of the Mine tab (shown to certified users) list the user's job posts and resumes. */
@RunWith(RobolectricTestRunner.class)
public class ZhaoPingFragmentTest {

    /**
     * Drains the requests still in flight so that no answer lands in the next test.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void theShortcutsListTheUsersJobPostsAndResumes() {
        TestBackend.start();
        Forms.login("13900000001"); // a certified company
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_mine);
        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragmentTitle)
                .findFirst().get().requireView();
        TestBackend.idleUntil(() -> mine.findViewById(R.id.cl_zhaoping).getVisibility() == View.VISIBLE);

        mine.findViewById(R.id.cl_zhaoping).performClick();
        // next consumes the intent this tap started, so each tap needs exactly one next, in order.
        MyBaseFragmentActivity posts = JobHuntingFragmentTest.next();
        View root = posts.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("项目经理"));
        // The expected texts include the 宁波 post's city and pay, so the user's other posts are
        // listed along with 项目经理.
        assertTrue(TestBackend.scrolled(root).containsAll(List.of("我的招聘", "施工员", "杭州李氏建筑劳务有限公司", "浙江省-宁波市", "5千-8千")));
        ((TabLayout) posts.findViewById(R.id.tablaout)).getTabAt(1).select();
        // Tab 1 lists a different set; the wait ends when its 钢筋工 entry appears.
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("招聘：钢筋工"));

        // The Mine view of the still-living MainActivity is tapped again after the posts page was
        // built.
        mine.findViewById(R.id.cl_qiuzhi).performClick();
        MyBaseFragmentActivity resumes = JobHuntingFragmentTest.next();
        View shown = resumes.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> TestBackend.scrolled(shown).contains("二级建造师-建筑工程"));
        assertTrue(TestBackend.scrolled(shown).containsAll(List.of("我的求职", "李建国", "浙江省-杭州市")));
        ((TabLayout) resumes.findViewById(R.id.tablaout)).getTabAt(2).select();
        TestBackend.idleUntil(() -> TestBackend.scrolled(shown).contains("瓦工"));

        ((TabLayout) resumes.findViewById(R.id.tablaout)).getTabAt(0).select();
        // scrollTo runs inside the wait, so the list is scrolled again on each poll until the row
        // is bound.
        TestBackend.idleUntil(() -> TestBackend.scrollTo(shown, "二级建造师-建筑工程"));
        TestBackend.click(shown, "二级建造师-建筑工程");
        MyBaseFragmentActivity page = JobHuntingFragmentTest.next();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains("二级建造师（建筑工程），十年项目管理经验，可全职。"));
        // The bundle's "fragment" entry proves the tap opened the resume details page.
        assertEquals(RcjlDelFragment.class.getName(), page.getIntent().getBundleExtra("bundle").getString("fragment"));
    }
}
