/*
 * Covers the equipment details screen and its reply thread against the fake backend. Small helpers
 * fill in the comment popup and read the server's state directly, so most actions are checked
 * twice: once on screen and once through hireComment or hireInfo. The first test must keep its
 * steps in order because later ones build on earlier ones; for example, the reply count reaches 3
 * only after two replies are written. The second test opens details straight from an intent to
 * cover a missing post, a logged-out comment and an empty comment.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.data.CommentSbzlBean;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Equipment details from the list: comment, like a comment, follow, delete one's comment, replies. */
@RunWith(RobolectricTestRunner.class)
public class SbZlDelActivityTest {

    /** Writes in the comment box PlSbzlDialog pops up and sends it. */
    private static void write(String text) {
        // Reads the latest popup window, so this must be called right after the tap that opens the
        // comment box.
        View box = Screens.popupContent();
        ((EditText) box.findViewById(R.id.edPl)).setText(text);
        box.findViewById(R.id.tvSend).performClick();
    }

    /**
     * Queries hireComment with "1" and "1" and returns the first comment whose getCommnet_info
     * equals text exactly, or null when none does.
     */
    private static CommentSbzlBean.DataBeanXX.DataBeanX stored(String text) throws Exception {
        for (CommentSbzlBean.DataBeanXX.DataBeanX c : MyAPP.getHttpNetaddress().hireComment(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1").execute().body().getData().getData()) {
            if (c.getCommnet_info().equals(text)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Reads the follow flag from the head of post "1" as the server reports it, not from the icon
     * on screen.
     */
    private static boolean followed() throws Exception {
        return MyAPP.getHttpNetaddress().hireInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "1").execute().body().getData().getHead().isIs_follow();
    }

    @Test
    public void theDetailsTakeCommentsLikesFollowsAndReplies() throws Exception {
        TestBackend.start();
        Forms.login("13800000000");
        SbZlActivity list = Screens.equipment();
        View lists = list.findViewById(R.id.fl_sbzl);
        TestBackend.idleUntil(() -> texts(lists).contains("小型挖掘机"));
        click(lists, "小型挖掘机");
        SbZlDelActivity activity = TestBackend.opened(SbZlDelActivity.class);
        View page = activity.findViewById(android.R.id.content);
        RecyclerView comments = activity.findViewById(R.id.rcyListPl);
        // Waiting for a comment's text means both the post and its comment list have loaded.
        TestBackend.idleUntil(() -> texts(page).contains("请问价格可以商量吗？"));
        assertTrue(texts(page).containsAll(List.of("出租 | 小型挖掘机", "800元/天", "三一SY75C", "2019年", "2台", "李师傅",
                "139****0001", "江苏省南京市江宁区秣陵街道", "保养良好，可配机手。", "老李工程队", "周末能去看机吗？", "1回复")));

        activity.findViewById(R.id.llPl).performClick();
        write("能开发票吗？");
        TestBackend.idleUntil(() -> texts(page).contains("能开发票吗？"));
        // The new comment's item is found by its text and must name the logged-in user as its
        // author.
        assertTrue(texts(Screens.item(comments, "能开发票吗？")).contains("建筑小王"));

        Screens.item(comments, "请问价格可以商量吗？").findViewById(R.id.llDz).performClick();
        // Waits until the liked item shows 2, then checks that the server marks the comment as
        // liked for this user.
        TestBackend.idleUntil(() -> texts(Screens.item(comments, "请问价格可以商量吗？")).contains("2"));
        assertTrue(stored("请问价格可以商量吗？").isIs_like());

        // The same icon toggles: the first tap follows and toasts 收藏成功, the second unfollows and
        // toasts 已取消收藏; each state is confirmed on the server.
        activity.findViewById(R.id.ivSc).performClick();
        TestBackend.idleUntil(() -> "收藏成功".equals(TestBackend.toast()));
        assertTrue(followed());
        activity.findViewById(R.id.ivSc).performClick();
        TestBackend.idleUntil(() -> "已取消收藏".equals(TestBackend.toast()));
        assertFalse(followed());

        View mine = Screens.item(comments, "周末能去看机吗？");
        // Only the user's own comment shows its delete control; on another user's comment it stays
        // GONE.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvDel).getVisibility());
        assertEquals(View.GONE, Screens.item(comments, "请问价格可以商量吗？").findViewById(R.id.tvDel).getVisibility());
        mine.findViewById(R.id.tvDel).performClick();
        Screens.confirm(activity);
        TestBackend.idleUntil(() -> !texts(page).contains("周末能去看机吗？"));
        // A null from stored means the server no longer holds the comment.
        assertEquals(null, stored("周末能去看机吗？"));

        // the comment's replies (PlDelActivity): answer the comment, then answer a reply
        Screens.item(comments, "请问价格可以商量吗？").performClick();
        PlDelActivity replies = TestBackend.opened(PlDelActivity.class);
        View thread = replies.findViewById(android.R.id.content);
        RecyclerView threadList = replies.findViewById(R.id.rcyList);
        TestBackend.idleUntil(() -> texts(thread).contains("可以，电话联系。"));
        assertTrue(texts(thread).containsAll(List.of("请问价格可以商量吗？", "1 条回复")));
        replies.findViewById(R.id.llPl).performClick();
        write("明天上午方便吗？");
        TestBackend.idleUntil(() -> texts(thread).contains("明天上午方便吗？"));
        // Tapping a reply addresses the next message to it, and the new item shows that reply as
        // "@author：text".
        Screens.item(threadList, "可以，电话联系。").performClick();
        write("好的，谢谢");
        TestBackend.idleUntil(() -> texts(thread).contains("好的，谢谢"));
        assertTrue(texts(Screens.item(threadList, "好的，谢谢")).contains("@老李工程队：可以，电话联系。"));
        assertTrue(texts(thread).contains("3 条回复"));
        // Back on the details screen, the comment's count follows the thread: one earlier reply
        // plus the two written here makes 3.
        TestBackend.idleUntil(() -> texts(Screens.item(comments, "请问价格可以商量吗？")).contains("3回复"));
    }

    @Test
    public void aMissingPostShowsTheServersMessageAndCommentingAsksForALoginAndAText() {
        TestBackend.start();
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), SbZlDelActivity.class)
                .putExtra("id", "999").putExtra("flag", 0);
        SbZlDelActivity missing = Robolectric.buildActivity(SbZlDelActivity.class, gone).setup().get();
        // An unknown id shows the server's message in the message area instead of the details.
        TestBackend.idleUntil(() -> "该设备信息不存在或已删除".equals(((TextView) missing.findViewById(R.id.tvMsg)).getText().toString()));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.llMsg).getVisibility());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SbZlDelActivity.class)
                .putExtra("id", "1").putExtra("flag", 0);
        SbZlDelActivity activity = Robolectric.buildActivity(SbZlDelActivity.class, open).setup().get();
        activity.findViewById(R.id.llPl).performClick();
        // When logged out, commenting first asks for confirmation; confirming starts the login
        // fragment instead of the comment box.
        Screens.confirm(activity);
        Intent login = TestBackend.nextIntent();
        assertEquals(LoginToGuideFragment.class.getName(), login.getBundleExtra("bundle").getString("fragment"));

        Forms.login("13800000000");
        activity.findViewById(R.id.llPl).performClick();
        // An empty text is refused with a toast and is not sent.
        write("");
        assertEquals(activity.getString(R.string.isbianjixinxi), TestBackend.toast());
    }
}
