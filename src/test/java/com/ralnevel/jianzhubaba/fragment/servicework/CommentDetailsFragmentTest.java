/*
 * Checks the comment thread page reached from a news article: its replies load, and a reply posts
 * and shows with both users' names. The like toggles and stays stored when the thread is reopened,
 * empty or logged-out replies are handled, and a deleted comment ends in a toast with the loading
 * view hidden. openThread goes through XwDelFragmentTest to the article, taps the comment and
 * asserts that the container it started holds CommentDetailsFragment. replies lays out the reply
 * list before reading its texts. Each test starts its own backend.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragmentTest;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A comment's thread, opened from a news article's comment list: its replies, a reply, a like. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsFragmentTest {
    /**
     * The text of comment 1 on news 1, used both to find and tap it in the article and to check
     * the thread's header.
     */
    private static final String COMMENT = "质量终身责任制必须落实到每一个项目。";

    /** The thread of comment 1 on news 1: the article from the Home tab, then a tap on the comment. */
    private static MyBaseFragmentActivity openThread() {
        View article = XwDelFragmentTest.show(XwDelFragmentTest.openFromHome()).findViewById(R.id.gen);
        // The article's comments load after the article itself, so the test waits for this text
        // before tapping.
        TestBackend.idleUntil(() -> texts(article).contains(COMMENT));
        TestBackend.click(article, COMMENT);
        MyBaseFragmentActivity thread = TestBackend.opened(MyBaseFragmentActivity.class);
        assertEquals(CommentDetailsFragment.class.getName(), thread.getIntent().getBundleExtra("bundle").getString("fragment"));
        return thread;
    }

    /** The replies shown (the page's flat stand-in layout leaves the list no room: it is laid out here). */
    private static List<String> replies(MyBaseFragmentActivity page) {
        RecyclerView list = page.findViewById(R.id.reply);
        TestBackend.layOut(list);
        return texts(list);
    }

    @Test
    public void showsTheRepliesTakesAReplyAndTogglesTheLike() {
        TestBackend.start();
        // Logs in on the backend directly and puts the token into MyAPP, skipping the login pages.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyBaseFragmentActivity page = openThread();
        TestBackend.idleUntil(() -> replies(page).contains("同意，监理单位也要担起责任。"));
        assertEquals("老李工程队", ((TextView) page.findViewById(R.id.belong_name)).getText().toString());
        assertEquals(COMMENT, ((TextView) page.findViewById(R.id.comment)).getText().toString());

        ((EditText) page.findViewById(R.id.et)).setText("监理也应终身负责。");
        page.findViewById(R.id.send).performClick();
        // The posted reply shows up in the reloaded list together with the 评论成功 toast.
        TestBackend.idleUntil(() -> replies(page).contains("监理也应终身负责。"));
        assertEquals("评论成功", TestBackend.toast());
        assertTrue(replies(page).containsAll(List.of("建筑小王", "老李工程队")));

        TextView likes = page.findViewById(R.id.dianzhan_shu);
        // The count is read as shown before the tap, so the test does not depend on the stored
        // number; tapping the row must check the box and raise the count by exactly one.
        int before = Integer.parseInt(likes.getText().toString());
        page.findViewById(R.id.ll_dianzhan).performClick();
        TestBackend.idleUntil(() -> ((CompoundButton) page.findViewById(R.id.dianzhan)).isChecked());
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // the thread opened again shows the stored like; a second tap takes it back
        MyBaseFragmentActivity again = openThread();
        CompoundButton liked = again.findViewById(R.id.dianzhan);
        assertTrue(liked.isChecked());
        again.findViewById(R.id.ll_dianzhan).performClick();
        TestBackend.idleUntil(() -> !liked.isChecked());
        assertEquals(String.valueOf(before), ((TextView) again.findViewById(R.id.dianzhan_shu)).getText().toString());
        // Taking back the like restores the count read before the first tap and toasts 取消点赞.
        assertEquals("取消点赞", TestBackend.toast());

        // A copy of the page sends a reply and is destroyed before the answer comes; settling
        // afterwards runs that answer with the page gone.
        ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class, again.getIntent()).setup();
        ((EditText) left.get().findViewById(R.id.et)).setText("离开前发出的回复");
        left.get().findViewById(R.id.send).performClick();
        left.pause().stop().destroy(); // before the reply is answered
        TestBackend.settle();
    }

    @Test
    public void anEmptyReplyIsToldAndWithoutALoginTheLoginIsOffered() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyBaseFragmentActivity page = openThread();
        page.findViewById(R.id.send).performClick();
        // An empty reply toasts isbianjixinxi while still logged in.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.isbianjixinxi), TestBackend.toast());

        // With the token cleared, send brings up a confirm dialog, and its positive button starts
        // the login guide.
        MyAPP.X_Authorization = null;
        ((EditText) page.findViewById(R.id.et)).setText("没有登录的回复");
        page.findViewById(R.id.send).performClick();
        TestBackend.idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(100);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginToGuideFragment.class.getName(), login.getBundleExtra("bundle").getString("fragment"));
    }

    @Test
    public void aThreadWhoseCommentIsGoneSaysSo() {
        TestBackend.start();
        // The thread's intent is reused with its DataBean replaced by comment 999, which has only
        // a nickname, so the page asks for a comment the server does not have.
        Intent intent = openThread().getIntent();
        intent.getBundleExtra("bundle").putSerializable("DataBean", new Gson().fromJson( // deleted meanwhile
                "{\"id\":999,\"user_info\":{\"nickname\":\"老李工程队\"}}", Comment.DataBeanXX.DataBeanX.class));
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> "评论不存在".equals(TestBackend.toast()));
        // The loading view must be hidden once the 评论不存在 toast has been shown.
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
    }
}
