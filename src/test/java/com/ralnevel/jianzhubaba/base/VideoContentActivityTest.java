/*
 * Opens a video news item the way a user reaches it: MainActivity, then the Home tab's 视频 channel,
 * then a tap on the item's title. The page is then checked for its details, comments, player title
 * and like count. A second test makes the reply tap without a login and expects the login
 * container to start with LoginToGuideFragment. Both tests wait on TestBackend's idling helpers,
 * because content arrives asynchronously.
 */
package com.ralnevel.jianzhubaba.base;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.activity.Screens;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video news item of the Home tab's 视频 channel opens with its details, player and comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoContentActivityTest {
    /**
     * The video's title. open() finds and taps the item by this text, and the player's title view
     * is expected to show the same text.
     */
    private static final String TITLE = "三分钟看懂脚手架搭设规范";

    /** The video page, opened from the Home tab's 视频 channel. */
    private static VideoContentActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.fragment);
        // The channel tabs come from the server, so the test waits until 视频 is among the shown
        // texts before picking a tab.
        TestBackend.idleUntil(() -> texts(home).contains("视频"));
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(3).select();
        // After the tab at index 3 (the fourth) is selected, its list loads asynchronously;
        // tapping works only once the title is on screen.
        TestBackend.idleUntil(() -> texts(home).contains(TITLE));
        TestBackend.click(home, TITLE);
        // Returns the VideoContentActivity started by the tap.
        return TestBackend.opened(VideoContentActivity.class);
    }

    @Test
    public void opensWithItsDetailsPlayerAndCommentsAndLikes() {
        // The backend runs before login and before the page opens, since both talk to it.
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        VideoContentActivity page = open();
        View root = page.findViewById(R.id.gen);
        // The comment text arrives last, so waiting for it means the page's data are loaded before
        // the other checks run.
        TestBackend.idleUntil(() -> texts(root).contains("讲得很清楚，连墙件间距记住了。"));
        assertTrue(texts(root).contains("老李工程队"));
        StandardGSYVideoPlayer player = page.findViewById(R.id.detail_player);
        assertEquals(TITLE, player.getTitleTextView().getText().toString()); // the player stand-in holds the video
        TextView likes = page.findViewById(R.id.dianzhan_shu);
        // The current count is read rather than fixed in the test: if it shows 5, the wait below
        // ends once it reads 6.
        int before = Integer.parseInt(likes.getText().toString());

        // The server must accept the like before the count rises and the 点赞成功 toast appears.
        page.findViewById(R.id.ll_dianzhan).performClick();
        TestBackend.idleUntil(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("点赞成功", TestBackend.toast());
    }

    @Test
    public void replyingLoggedOutOffersTheLogin() {
        TestBackend.start();
        MyAPP.X_Authorization = "";
        VideoContentActivity page = open();
        // The reply tap leads to a prompt; Screens.confirm accepts it, and only then does the
        // login page start.
        page.findViewById(R.id.tv_huifu).performClick();
        Screens.confirm(page);
        Intent login = TestBackend.nextIntent();
        assertEquals(MyBaseFragmentActivity.class.getName(), login.getComponent().getClassName());
        // Login runs in the plain container, with LoginToGuideFragment named in its bundle.
        assertEquals(LoginToGuideFragment.class.getName(), login.getBundleExtra("bundle").getString("fragment"));
    }
}
