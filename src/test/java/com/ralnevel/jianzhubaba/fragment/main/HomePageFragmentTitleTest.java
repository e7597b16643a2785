/*
 * Robolectric test for the Home tab of the main activity against the test backend. It waits until
 * each part of the page has its server data: courses, service links, a teacher, news, two
 * exercises and the notice. It then taps each link and checks which screen it would open and what
 * that screen is handed. The opened helper reads the next recorded intent, checks its activity and
 * returns either its "bundle" extra or its plain extras. A course video needs a login. The last
 * step builds a main activity that is destroyed before its answers come.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.TalentRecruitmentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoDetailsActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Home tab shows what the server holds, and each of its links opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTitleTest {

    /** The screen the last tap opened: its activity, and the "bundle" it carries (or its extras). */
    private static Bundle opened(Class<?> activity) {
        // Each tap only records an intent; reading the next one consumes it, so every tap needs
        // its own call here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        // Fragment hosts carry a "bundle" extra, while the web and video screens carry plain
        // extras such as the URL or ID.
        return next.hasExtra("bundle") ? next.getBundleExtra("bundle") : next.getExtras();
    }

    @Test
    public void showsTheServersHomeContentAndOpensEachLink() {
        TestBackend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.fragment);
        RecyclerView exercises = activity.findViewById(R.id.rv_recommend);
        // each part comes by its own request
        TestBackend.idleUntil(() -> texts(home).containsAll(List.of("二建建筑实务 精讲第一章", "人才简历", "企业招聘", "陈老师",
                "住建部：进一步加强建设工程质量安全监管")) && exercises.getAdapter() != null && exercises.getAdapter().getItemCount() == 2
                && ((TextView) activity.findViewById(R.id.notice)).getText().toString().startsWith("王先生 刚刚发布了 钢筋工 招工信息"));

        activity.findViewById(R.id.vp_banner).findViewById(R.id.image).performClick();
        // The banner opens the web screen with a URL under the site's base address.
        assertTrue(opened(H5Activity.class).getString("url").startsWith("https://www.example.com/jianzhubaba/"));
        activity.findViewById(R.id.img_0).performClick();
        // The first image opens the course home with its qualification level as text; the third
        // opens the bids screen, whose extras are not checked.
        Bundle course = opened(MyWhiteBaseFragmentActivity.class);
        assertEquals(VideoHomeFragment.class.getName(), course.getString("fragment"));
        assertEquals("一级建造师", course.getString("text"));
        activity.findViewById(R.id.img_2).performClick();
        opened(CallForBidsActivity.class);
        TestBackend.click(home, "人才简历");
        assertEquals(TalentRecruitmentFragment.class.getName(), opened(MyWhiteBaseFragmentActivity.class).getString("fragment"));
        TestBackend.layOut(exercises); // its page lays it out below the fold
        // The first exercise opens the web screen at that exercise's page.
        exercises.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://www.example.com/jianzhubaba/exam/1", opened(H5Activity.class).getString("url"));
        activity.findViewById(R.id.online_education).performClick();
        // The online education entry opens the fragment host with the lower qualification level as
        // its text.
        assertEquals("二级建造师", opened(MyBaseFragmentActivity.class).getString("text"));

        // a course video needs a login
        TestBackend.click(home, "二建建筑实务 精讲第一章");
        // Without a token, a course tap opens the login guide instead of the video.
        assertEquals(LoginToGuideFragment.class.getName(), opened(MyBaseFragmentActivity.class).getString("fragment"));
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        TestBackend.click(home, "二建建筑实务 精讲第一章");
        // After login, the same tap opens the video screen with the course's ID.
        assertEquals("1", opened(VideoDetailsActivity.class).getString("ID"));

        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy(); // left before its answers come
        // Settle lets the destroyed activity's requests finish.
        TestBackend.settle();
    }
}
