/*
 * Tests two entries of the Home tab's grid while logged out. 人才简历 opens a hub built as
 * MyWhiteBaseFragmentActivity, whose tabs switch between resumes and job posts. 找工人 opens the
 * personal-teacher page listing workers. The home view is taken from MainActivity's fragments and
 * tapped through TestBackend.click, and each started page is built with
 * JobHuntingFragmentTest.next.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalTeacherFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The talent-recruitment hub and the personal-teacher page from the Home tab's grid. */
@RunWith(RobolectricTestRunner.class)
public class TalentRecruitmentFragmentTest {

    /**
     * Drains the requests still in flight so that no answer lands in the next test.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void theHomeGridOpensTheHubWithItsTwoListsAndTheWorkerList() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragmentTitle).findFirst().get().requireView();
        TestBackend.idleUntil(() -> texts(home).contains("人才简历"));

        TestBackend.click(home, "人才简历");
        MyBaseFragmentActivity hub = JobHuntingFragmentTest.next();
        // The exact class is compared, so MyBaseFragmentActivity itself would fail here.
        assertEquals(MyWhiteBaseFragmentActivity.class, hub.getClass());
        View root = hub.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("李建国"));
        TabLayout tabs = hub.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        // Both conditions must hold: tab 1 shows 项目经理 and no longer shows 李建国, so its list
        // replaced the resumes rather than being added below them.
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("项目经理") && !TestBackend.scrolled(root).contains("李建国"));

        // The home view of the still-living MainActivity is tapped again after the hub was built.
        TestBackend.click(home, "找工人");
        MyBaseFragmentActivity teacher = JobHuntingFragmentTest.next();
        assertEquals(PersonalTeacherFragment.class.getName(), teacher.getIntent().getBundleExtra("bundle").getString("fragment"));
        View workers = teacher.findViewById(R.id.fragment);
        // The worker's trades appear joined by "|" in a single text, and that whole text must
        // match exactly.
        TestBackend.idleUntil(() -> texts(workers).contains("钢筋工|木工"));
        assertTrue(texts(workers).contains("找工人"));
    }
}
