/*
 * Reaches a user's circle profile from one of their posts and checks the counts, the 动态 and 参与帖子
 * tabs, and the lists opened from fans, follows and circles. Following goes through the 关注 button
 * or the message button. Unfollowing needs a confirmation, and the next tap of the button is
 * accepted only after a second has passed. Each test ends unfollowed.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** A user's circle profile from a post: posts, follow and unfollow, fans, follows and circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleUserFragmentTest {

    /** The list page a tap on the profile opens, once it shows shown. */
    private static View opens(MyBaseFragmentActivity profile, int tapped, String shown) {
        // Taps one of the profile's counters, takes the container it opened, and waits until that
        // list shows the given text.
        profile.findViewById(tapped).performClick();
        MyBaseFragmentActivity page = TestBackend.opened(MyBaseFragmentActivity.class);
        View content = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> shown(content).contains(shown));
        return content;
    }

    /** The profile of a post's author, opened from the post. */
    private static MyBaseFragmentActivity profile() {
        // Logs in as this account and opens the recommended list.
        View list = CircleFragmentTest.recommended("13800000000");
        CircleFragmentTest.item(list, CircleFragmentTest.TRANSFER).performClick();
        MyBaseFragmentActivity post = TestBackend.opened(MyBaseFragmentActivity.class);
        // The author's masked number on the post page confirms that the right post is loaded
        // before the avatar is tapped.
        TestBackend.idleUntil(() -> "137****0002".equals(text(post, R.id.user_name)));
        post.findViewById(R.id.user_img).performClick();
        MyBaseFragmentActivity profile = TestBackend.opened(MyBaseFragmentActivity.class);
        // The profile's title shows the same masked number.
        TestBackend.idleUntil(() -> "137****0002".equals(text(profile, R.id.tit)));
        return profile;
    }

    @Test
    public void aProfileItsPostsFollowingFansAndCircles() {
        MyBaseFragmentActivity profile = profile();
        assertEquals("女", text(profile, R.id.tiezi));
        assertEquals("关注", text(profile, R.id.tvGz));
        assertEquals("0", text(profile, R.id.like_count)); // fans
        assertEquals("1", text(profile, R.id.likes_count)); // follows
        assertEquals("2", text(profile, R.id.circle_count));
        // The profile fragment is the container's only fragment; its child pages are tagged by tab
        // index.
        Fragment user = profile.getSupportFragmentManager().getFragments().get(0);
        View posts = user.getChildFragmentManager().findFragmentByTag("0").getView(); // 动态
        TestBackend.idleUntil(() -> shown(posts).contains(CircleFragmentTest.TRANSFER));
        ((TabLayout) profile.findViewById(R.id.tablaout)).getTabAt(1).select(); // 参与帖子
        // The 参与帖子 page exists only after its tab is selected, so the loop runs briefly first.
        TestBackend.idleFor(50);
        View joined = user.getChildFragmentManager().findFragmentByTag("1").getView();
        TestBackend.idleUntil(() -> shown(joined).contains(CircleFragmentTest.EXAM)); // replied to a comment there

        profile.findViewById(R.id.tvGz).performClick();
        // A follow needs no confirmation, and the button turns to 已关注.
        TestBackend.idleUntil(() -> "已关注".equals(text(profile, R.id.tvGz)));
        assertTrue(shown(opens(profile, R.id.ll_fensi, "建筑小王")).contains("粉丝"));
        assertTrue(shown(opens(profile, R.id.ll_guanzhu, "建筑小王")).contains("关注"));
        // The circles list holds the user's two circles, matching the count 2 read above, under a
        // 圈子 heading.
        assertTrue(shown(opens(profile, R.id.ll_quanzi, "建造师交流圈")).containsAll(List.of("装修设计分享", "圈子")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        profile.findViewById(R.id.tvGz).performClick(); // unfollow, once confirmed
        // The unfollow confirmation is shown through the looper, so it is run briefly before the
        // latest dialog is taken.
        TestBackend.idleFor(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> "关注".equals(text(profile, R.id.tvGz)));
        // After the unfollow the fans list is empty again, showing its empty-state text.
        View fans = opens(profile, R.id.ll_fensi, "暂无数据");
        assertTrue(shown(fans).contains("粉丝"));
    }

    @Test
    public void followingFromTheMessageButtonShowsOnTheFollowButton() {
        MyBaseFragmentActivity profile = profile();
        // The message button also follows. It then reads 发消息, and the follow button turns to 已关注
        // with no tap of its own.
        profile.findViewById(R.id.add_join).performClick();
        TestBackend.idleUntil(() -> "发消息".equals(text(profile, R.id.add_join)));
        assertEquals("已关注", text(profile, R.id.tvGz));

        // Enough time has passed for the follow button to accept the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.tvGz).performClick(); // unfollows, as the server holds the follow for other tests
        TestBackend.idleFor(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> "关注".equals(text(profile, R.id.tvGz)));
    }
}
