/*
 * Robolectric tests that follow the online courses against the backend that TestBackend.start
 * brings up before each test. The first test walks one path: the main page's recommended exercise
 * opens in H5, online education leads to the course home, a course leads to its classes, and a
 * class opens VideoDetailsActivity with a lessons tab and a comments tab, where a comment is
 * posted through CommentBoxDialog. The second test covers the failure cases. A class tapped
 * without a login starts nothing, an unknown course id shows the error text, and a details page is
 * left before its comments answer arrives.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.TestBackend.idleUntil;
import static com.ralnevel.jianzhubaba.TestBackend.opened;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.dialog.CommentBoxDialog;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The online courses of 二级建造师 from the home page, a class's lessons and comments; exercises open H5. */
@RunWith(RobolectricTestRunner.class)
public class VideoCoursesTest {

    /**
     * Each test starts the backend before building any activity, because the pages below send
     * their requests as soon as they are set up.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Builds the "bundle" extra that MyBaseFragmentActivity reads: the fragment class to show, the
     * title text and the course id. The second test passes "5" for a course that has classes and
     * "99" for one that ends in 数据异常.
     */
    private static Bundle videoList(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", VideoListFragment.class.getName());
        bundle.putString("text", "建筑工程管理与实务");
        bundle.putString("id", id);
        return bundle;
    }

    @Test
    public void theHomePageOpensCoursesClassesLessonsCommentsAndExercises() {
        // The token goes into MyAPP.X_Authorization before MainActivity is built; without it,
        // tapping a class only toasts 请先登录, as the second test shows.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView exercises = main.findViewById(R.id.rv_recommend);
        // RecyclerView adds no child views until it is measured and laid out, so layOut must come
        // after the two rows arrive and before getChildAt(0) is clicked.
        idleUntil(() -> exercises.getAdapter().getItemCount() == 2);
        TestBackend.layOut(exercises);
        exercises.getChildAt(0).performClick();
        // The exercise row starts H5Activity and puts the exam page address under "url" in its
        // "bundle" extra.
        Bundle exercise = opened(H5Activity.class).getIntent().getBundleExtra("bundle");
        assertEquals("https://www.example.com/jianzhubaba/exam/1", exercise.getString("url"));

        main.findViewById(R.id.online_education).performClick();
        // Each opened page is a MyBaseFragmentActivity whose R.id.fragment container holds the
        // shown fragment, so later lookups start from that view.
        View home = opened(MyBaseFragmentActivity.class).findViewById(R.id.fragment);
        RecyclerView courses = home.findViewById(R.id.rv);
        idleUntil(() -> courses.getAdapter().getItemCount() == 2);
        TestBackend.layOut(courses);
        assertTrue(texts(home).containsAll(List.of("二级建造师", "公共课", "专业课", "建设工程施工管理", "市政公用工程管理与实务")));

        // Tapping the course name opens a second MyBaseFragmentActivity with that course's
        // classes.
        click(home, "建筑工程管理与实务");
        View classes = opened(MyBaseFragmentActivity.class).findViewById(R.id.fragment);
        RecyclerView years = classes.findViewById(R.id.rv);
        idleUntil(() -> years.getAdapter().getItemCount() == 2);
        TestBackend.layOut(years);
        // The whole text list is compared in order: back, title, then for each class its year,
        // name, type, teacher and learner count, newest year first.
        assertEquals(List.of("返回", "建筑工程管理与实务", "2024", "二建建筑实务 精讲第一章", "精讲", "陈老师", "2人在学",
                "2023", "二建建筑实务 真题解析", "真题", "陈老师", "1人在学"), texts(classes));

        click(classes, "二建建筑实务 精讲第一章");
        // Tapping a class opens the details page instead of another fragment page.
        VideoDetailsActivity details = opened(VideoDetailsActivity.class);
        View tabs = details.findViewById(R.id.fragment);
        idleUntil(() -> texts(tabs).contains("1.2 建筑结构技术要求"));
        // The first tab holds the class title followed by its lessons in order.
        assertEquals(List.of("二建建筑实务 精讲第一章", "1.1 建筑构造要求", "1.2 建筑结构技术要求"), texts(tabs));
        // the first lesson goes to the player (playback itself can't run here)
        assertEquals("https://www.example.com/jianzhubaba/video/1-1.mp4",
                shadowOf((VideoView) details.findViewById(R.id.detail_player)).getVideoURIString());

        ((TabLayout) details.findViewById(R.id.tablaout)).getTabAt(1).select();
        // Tab index 1 is the comments tab; the test waits for the comment already on the server
        // before opening the reply box.
        idleUntil(() -> texts(tabs).contains("讲得很清楚，案例题的思路一下就通了。"));
        details.findViewById(R.id.tv_huifu).performClick();
        TestBackend.idleFor(100);
        // The dialog is a child of the fragment tagged "1", not of the activity, so it is looked
        // up through that fragment's child manager after idleFor(100) lets it be added.
        CommentBoxDialog box = (CommentBoxDialog) details.getSupportFragmentManager().findFragmentByTag("1")
                .getChildFragmentManager().findFragmentByTag(CommentBoxDialog.class.getName());
        View send = box.getDialog().findViewById(R.id.tv_comment_send);
        // An empty send only toasts the empty-content message and posts nothing.
        send.performClick();
        assertEquals("留言内容不能为空", TestBackend.toast());
        ((EditText) box.getDialog().findViewById(R.id.et_comment)).setText("第二节的例题再多讲几道就好了。");
        ((RatingBar) box.getDialog().findViewById(R.id.rb_comment_score)).setRating(4);
        // With text and a four-star rating, send posts the comment and the list reloads.
        send.performClick();
        RecyclerView comments = details.findViewById(R.id.rv_leave_word);
        // The count of 3 is explained by the trailing comment; the new comment is the third item's
        // reason for arriving.
        idleUntil(() -> comments.getAdapter().getItemCount() == 3); // two comments and the list's end
        assertEquals("发布成功", TestBackend.toast());
        TestBackend.layOut(comments);
        List<String> shown = texts(comments);
        // The new comment comes first under the logged-in user's name; entry 2 of the texts is
        // left unchecked and the older comment starts at entry 3.
        assertEquals(List.of("建筑小王", "第二节的例题再多讲几道就好了。"), shown.subList(0, 2));
        // The score set in the dialog, 4, comes back in the first row's R.id.pin rating bar.
        assertEquals(4f, ((RatingBar) comments.getChildAt(0).findViewById(R.id.pin)).getRating(), 0f);
        assertEquals(List.of("老李工程队", "讲得很清楚，案例题的思路一下就通了。", "2024-05-02 21:00:00"), shown.subList(3, 6));
    }

    @Test
    public void withoutALoginAClassAsksForItAndAnUnknownCourseShowsTheError() {
        // The class list is built straight from an intent, with no login set in this test.
        View classes = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent().putExtra("bundle", videoList("5"))).setup().get().findViewById(R.id.fragment);
        idleUntil(() -> texts(classes).contains("二建建筑实务 精讲第一章"));
        click(classes, "二建建筑实务 精讲第一章");
        assertEquals("请先登录", TestBackend.toast());
        // The click toasts and starts no activity, so the application has no next started intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Course id "99" has no data on the backend, and the page shows 数据异常 instead of a list.
        View unknown = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent().putExtra("bundle", videoList("99"))).setup().get().findViewById(R.id.fragment);
        idleUntil(() -> texts(unknown).contains("数据异常"));

        // The controller is kept so the page can be paused, stopped and destroyed by hand once its
        // comments request is out.
        ActivityController<VideoDetailsActivity> left = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("ID", "99")).create().start().resume();
        ((TabLayout) left.get().findViewById(R.id.tablaout)).getTabAt(1).select();
        // Runs the tab switch's fragment transaction now, so the comments fragment is attached and
        // sends its request before the page goes away.
        left.get().getSupportFragmentManager().executePendingTransactions();
        left.pause().stop().destroy(); // its comments' error comes after the page is left
        // Lets the late answer for the destroyed page run; the test has no assertion here, so it
        // checks only that nothing fails while that answer is handled.
        TestBackend.settle();
    }
}
