/*
 * Opens MainActivity's Service tab against the test backend and checks the left category list, the
 * entries on the right for each category, and the banner. screen() reduces each intent an entry
 * starts to a short string (activity, or hosted fragment plus one argument), which is compared
 * with an expected table. It ends by destroying a second MainActivity before its answers come.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.activity.SbZlActivity;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Service tab's categories and banner; each entry opens its screen (utils/ServiceListGoUtil). */
@RunWith(RobolectricTestRunner.class)
public class ServiceBusinessFragmentTest {

    /** The screen an intent opens: the activity, and for the containers the fragment with its argument. */
    private static String screen(Intent i) {
        // Keeps only the part after the last dot.
        String activity = i.getComponent().getShortClassName().replaceAll(".*\\.", "");
        Bundle b = i.getBundleExtra("bundle");
        // Outside the fragment container, the result is the activity, plus the bundle's url and
        // the flag extra if present; CallForBidsActivity with flag 1 becomes "CallForBidsActivity
        // flag=1".
        if (!MyBaseFragmentActivity.class.getName().equals(i.getComponent().getClassName())) {
            return activity + (b != null && b.containsKey("url") ? " " + b.getString("url") : "")
                    + (i.hasExtra("flag") ? " flag=" + i.getIntExtra("flag", -1) : "");
        }
        // Inside the container, the bundle is expected to be present and to name the fragment.
        String fragment = b.getString("fragment").replaceAll(".*\\.", "");
        // The first of these keys found wins and only it is printed, so a bundle with type 7.2
        // gives "VideoHomeFragment type=7.2".
        for (String arg : new String[]{"k", "currentIndex", "type", "tape"}) {
            if (b.containsKey(arg)) {
                return fragment + " " + arg + "=" + b.get(arg);
            }
        }
        return fragment;
    }

    @Test
    public void categoriesAndBannerShowAndEachEntryOpensItsScreen() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.SERVICE);
        View tab = main.findViewById(R.id.fragment);
        View left = main.findViewById(R.id.rcyLeft);
        View right = main.findViewById(R.id.rcyRight);
        // Waits for the categories to load and the banner to show before reading either list.
        TestBackend.idleUntil(() -> texts(left).contains("企业服务") && main.findViewById(R.id.banner).isShown());
        // 热门服务 is selected first, and its entries fill the right list.
        assertEquals(List.of("热门服务", "人才招聘", "劳务用工", "教育培训", "招投标", "企业服务"), texts(left));
        assertEquals("热门服务", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(List.of("人才简历", "企业招聘", "一级建造师", "设备租赁"), texts(right));

        // Covers every entry in the five groups clicked below. An unlisted entry gives null, and
        // the assert fails with that entry as its message.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("人才简历", JobHuntingFragment.class.getSimpleName() + " k=2");
        screens.put("企业招聘", InviteFragment.class.getSimpleName() + " k=2");
        screens.put("找工人", PersonalRecruitmentListFragment.class.getSimpleName() + " currentIndex=0");
        screens.put("找班组", PersonalRecruitmentListFragment.class.getSimpleName() + " currentIndex=1");
        screens.put("项目招工", PersonalRecruitmentListFragment.class.getSimpleName() + " currentIndex=2");
        screens.put("一级建造师", VideoHomeFragment.class.getSimpleName() + " type=7.2");
        screens.put("二级建造师", VideoHomeFragment.class.getSimpleName() + " type=7.3");
        screens.put("招标公告", CallForBidsActivity.class.getSimpleName());
        screens.put("中标公示", CallForBidsActivity.class.getSimpleName() + " flag=1");
        screens.put("资质转让", QualificationCertificateFragment.class.getSimpleName() + " tape=0");
        screens.put("设备租赁", SbZlActivity.class.getSimpleName());
        screens.put("工商注册", H5Activity.class.getSimpleName() + " https://www.example.com/jianzhubaba/gszc");
        // 热门服务 is not clicked, but its entries also appear in later groups and are checked there.
        for (String group : List.of("人才招聘", "劳务用工", "教育培训", "招投标", "企业服务")) {
            TestBackend.click(left, group);
            assertEquals(group, ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
            // Gives the right list time to show the new group's entries before they are read.
            TestBackend.idleFor(50);
            for (String entry : texts(right)) {
                TestBackend.click(right, entry);
                // Takes the start the click recorded; a click that started nothing would leave
                // null for screen().
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(entry, screens.get(entry), screen(started));
            }
        }
        // After the loop, the right list still holds the last group's entries.
        assertEquals(List.of("资质转让", "设备租赁", "工商注册"), texts(right));

        // a banner picture opens its page (the carousel loops: the first one found is either)
        View picture = tab.findViewById(R.id.banner).findViewById(R.id.image);
        picture.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(List.of("https://www.example.com/jianzhubaba/device", "https://www.example.com/jianzhubaba/edu")
                .contains(page.getBundleExtra("bundle").getString("url")));

        // Destroyed straight after the tab opens; settle then runs the pending calls with the
        // screen gone.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        gone.get().showTab(MainActivity.SERVICE);
        gone.pause().stop().destroy(); // before the tab's answers come
        TestBackend.settle();
    }
}
