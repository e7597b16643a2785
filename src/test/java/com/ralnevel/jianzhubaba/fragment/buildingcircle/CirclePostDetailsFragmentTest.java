/*
 * Robolectric tests for a circle post's page, run against a test backend. They cover liking,
 * favouriting, commenting, replying inside a comment's thread and deleting one's own post. They
 * also cover comment paging, the refusals shown without a login, for empty text and for an expired
 * token, and a post that fails to load. The read and confirm helpers are shared steps: read taps a
 * post in a list and waits until the opened page shows that post, and confirm accepts the newest
 * dialog. Some tests build a page and destroy it before its request answers, then settle the
 * backend so the late answer reaches a page that is gone.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.Backend;

/** Read a post from the Circle tab; comment, reply, like, keep it; delete one's own post. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostDetailsFragmentTest {
    /**
     * Text of a post owned by the account the first test logs in with; that test expects the
     * delete button on it and removes it.
     */
    private static final String SHED = "钢筋加工棚今天搭好了，欢迎来参观。";

    /** Taps a post of the list; returns its page once shown. */
    private static MyBaseFragmentActivity read(View list, String post) {
        // The tap only records the start of the details page, so the page is fetched as the next
        // started activity and then waited on.
        CircleFragmentTest.item(list, post).performClick();
        MyBaseFragmentActivity page = TestBackend.opened(MyBaseFragmentActivity.class);
        // Waiting for the info text to equal the post means the details request has answered, so
        // callers read the server's counts and names rather than the layout's defaults.
        TestBackend.idleUntil(() -> post.equals(text(page, R.id.info)));
        return page;
    }

    /** Taps the positive button of the confirm dialog shown. */
    static void confirm() {
        // A short idle lets the tap that opened the dialog show it, so getLatestDialog returns
        // this dialog and not an earlier one or null.
        TestBackend.idleFor(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Each action is checked on screen and then again on a freshly opened page, which shows that
     * the server kept it and not just the view.
     */
    @Test
    public void commentReplyLikeKeepAndDeleteOnesOwnPost() {
        // This list is seen while logged in, so likes, favourites and comments go through; the
        // trailing note is the account's display name, which the reply later shows.
        View list = CircleFragmentTest.recommended("13900000001"); // 老李工程队
        MyBaseFragmentActivity page = read(list, CircleFragmentTest.TRANSFER);
        assertEquals("137****0002", text(page, R.id.user_name));
        // The count starts at 1 and reads 2 after the like's success toast, so the page raises its
        // own count without reloading.
        assertEquals("1", text(page, R.id.dianzhan_shu));
        page.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> "点赞成功".equals(TestBackend.toast()));
        assertEquals("2", text(page, R.id.dianzhan_shu));
        page.findViewById(R.id.shoucang).performClick();
        TestBackend.idleUntil(() -> "收藏成功".equals(TestBackend.toast()));

        ((EditText) page.findViewById(R.id.et)).setText("准备好注册证书和社保证明。");
        page.findViewById(R.id.send).performClick();
        ViewGroup comments = page.findViewById(R.id.rv_comments);
        TestBackend.idleUntil(() -> shown(comments).contains("准备好注册证书和社保证明。"));
        // The post had no comments, so one sent comment makes the count 1 and makes it the first
        // child tapped next.
        assertEquals("1", text(page, R.id.pinlun_shu));
        comments.getChildAt(0).performClick();
        MyBaseFragmentActivity thread = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleUntil(() -> "准备好注册证书和社保证明。".equals(text(thread, R.id.comment)));
        ((EditText) thread.findViewById(R.id.et)).setText("还有继续教育的证明。");
        thread.findViewById(R.id.send).performClick();
        View replies = thread.findViewById(R.id.reply);
        TestBackend.idleUntil(() -> shown(replies).contains("还有继续教育的证明。"));
        // The reply row carries the name of the account that sent it.
        assertTrue(shown(replies).contains("老李工程队"));
        thread.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> "点赞成功".equals(TestBackend.toast()));

        // the post's page again: the comment with its reply and like, the like and the favourite kept
        MyBaseFragmentActivity again = read(list, CircleFragmentTest.TRANSFER);
        View shown = again.findViewById(R.id.rv_comments);
        TestBackend.idleUntil(() -> shown(shown).contains("还有继续教育的证明。"));
        // The "1" among the comment rows is the like just given inside the thread.
        assertTrue(shown(shown).contains("1"));
        assertEquals("2", text(again, R.id.dianzhan_shu));

        // one's own post: delete it, and it leaves the list
        MyBaseFragmentActivity own = read(list, SHED);
        // The delete button shows here because the logged-in account owns this post.
        assertEquals(View.VISIBLE, own.findViewById(R.id.tvDel).getVisibility());
        own.findViewById(R.id.tvDel).performClick();
        confirm();
        TestBackend.idleUntil(() -> "删除成功".equals(TestBackend.toast()));
        // After a confirmed delete the page finishes itself, and the list drops the post once it
        // reloads.
        assertTrue(own.isFinishing());
        TestBackend.idleUntil(() -> !shown(list).contains(SHED));
    }

    @Test
    public void aCommentAfterLaterPagesShowsTheFirstPageAgain() throws IOException {
        // Unlike the other tests, this one logs in and seeds data through the HTTP interface
        // directly, without going through the screens.
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13900000001", "abc123");
        // Eleven comments, one more than a page of ten: the first load shows the newest, 11, and
        // only scrolling to the end fetches the page that holds 1.
        for (int i = 1; i <= 11; i++) { // more than a page (10) of comments on post 3
            MyAPP.getHttpNetaddress().myAddClrcleReply(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, "1", "3", "第" + i + "条评论", null, null).execute();
        }
        Bundle post = new Bundle();
        post.putString("fragment", CirclePostDetailsFragment.class.getName());
        post.putString("id", "3");
        // The page is built the way the app opens it: a bundle names the fragment class and the
        // post id.
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, new Intent().putExtra("bundle", post)).setup().get();
        ViewGroup comments = page.findViewById(R.id.rv_comments);
        TestBackend.idleUntil(() -> shown(comments).contains("第11条评论"));
        TestBackend.scrollToTheEnd(page.findViewById(R.id.scrll));
        TestBackend.idleUntil(() -> shown(comments).contains("第1条评论"));
        ((EditText) page.findViewById(R.id.et)).setText("第12条评论");
        page.findViewById(R.id.send).performClick();
        // Comment 12 must show after two pages were loaded, which checks that sending reloads the
        // list from its first page.
        TestBackend.idleUntil(() -> shown(comments).contains("第12条评论"));
    }

    @Test
    public void noLoginEmptyCommentsAndAnExpiredLoginAreTold() {
        Backend backend = TestBackend.start();
        // With no login, the like and send taps are refused at once with the same toast, and no
        // waiting is needed before asserting.
        View list = CircleFragmentTest.recommended(null);
        MyBaseFragmentActivity page = read(list, CircleFragmentTest.EXAM);
        page.findViewById(R.id.dianzhan).performClick();
        assertEquals("请先登录", TestBackend.toast());
        ((EditText) page.findViewById(R.id.et)).setText("路过看看。");
        page.findViewById(R.id.send).performClick();
        assertEquals("请先登录", TestBackend.toast());

        // The token is set mid-test; the page picks it up on the next tap without being rebuilt.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        ((EditText) page.findViewById(R.id.et)).setText("");
        page.findViewById(R.id.send).performClick();
        // Empty text is refused on the device before any request, so the toast is there at once.
        assertEquals("内容不能空", TestBackend.toast());
        ViewGroup comments = page.findViewById(R.id.rv_comments);
        TestBackend.idleUntil(() -> shown(comments).contains("实务案例题第三问有点难。"));
        comments.getChildAt(0).performClick();
        MyBaseFragmentActivity thread = TestBackend.opened(MyBaseFragmentActivity.class);
        // The thread shows the existing reply to the first comment of this post.
        TestBackend.idleUntil(() -> shown(thread.findViewById(R.id.reply)).contains("案例三的网络计划我算错了。"));
        // An empty reply inside the thread gets its own wording, which arrives after an idle and
        // not at once.
        thread.findViewById(R.id.send).performClick();
        TestBackend.idleUntil(() -> "评论内容不能为空".equals(TestBackend.toast()));
        // A second tap starts the thread again; that activity goes through its whole life before
        // its request answers, and settle lets the answer arrive.
        comments.getChildAt(0).performClick(); // the thread left before it came
        Robolectric.buildActivity(MyBaseFragmentActivity.class, TestBackend.nextIntent())
                .create().start().resume().pause().stop().destroy();
        TestBackend.settle();

        // Once the server rejects the token, the like in the still-open thread reports the expired
        // login.
        backend.expireTokens();
        thread.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> "登录信息已失效，请重新登录".equals(TestBackend.toast()));
    }

    @Test
    public void aPostThatFailedToLoadTakesNoLikeOrFavourite() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        Bundle bundle = new Bundle();
        bundle.putString("fragment", CirclePostDetailsFragment.class.getName());
        // No post has this id in the backend's data, so the page shows the not-found message
        // instead of the post.
        bundle.putString("id", "9999");
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TestBackend.idleUntil(() -> "动态不存在或已删除".equals(text(page, R.id.tv_msg)));
        page.findViewById(R.id.dianzhan).performClick();
        page.findViewById(R.id.shoucang).performClick();
        // Likes and favourites on a post that never loaded send nothing, so after the idle the
        // like box is still unchecked.
        TestBackend.idleFor(100);
        assertFalse(((CheckBox) page.findViewById(R.id.dianzhan)).isChecked());

        // The same bundle with a real id builds a page that is destroyed before its details
        // arrive.
        bundle.putString("id", "1"); // a post left before it came
        Robolectric.buildActivity(MyBaseFragmentActivity.class, new Intent().putExtra("bundle", bundle))
                .create().start().resume().pause().stop().destroy();
        TestBackend.settle();
    }
}
