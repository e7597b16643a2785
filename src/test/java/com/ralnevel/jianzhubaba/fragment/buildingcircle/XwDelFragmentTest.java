/*
 * Robolectric tests for the news article page opened from the Home tab's news list. openFromHome
 * returns the intent the tap records, and show builds the page from it, waits for the category
 * label, checks the HTML loaded into the WebView and reports the page as finished so the comments
 * load. The tests cover liking, favouriting, commenting and sharing, the refusals for an empty
 * comment, an expired token and no login, and rebuilding the page after a comment was opened.
 * Several pages are built from one intent, so a page opened a second time shows what the server
 * stored.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Read a news article from the Home tab's news list; like, favourite, comment, share. */
@RunWith(RobolectricTestRunner.class)
public class XwDelFragmentTest {
    /**
     * The article's title, used to find it in the Home list and to check the page shows it after a
     * rebuild.
     */
    private static final String TITLE = "住建部：进一步加强建设工程质量安全监管";

    /** Taps the article in the Home tab's news list; returns the page it opens. */
    public static Intent openFromHome() {
        // A full main activity is built so the Home fragment loads its news list from the backend.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(home).contains(TITLE));
        // The tap only records the article page's intent; the caller builds the page from it.
        TestBackend.click(home, TITLE);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The article page, with its text loaded (the WebView's part played: the page has finished). */
    public static MyBaseFragmentActivity show(Intent intent) {
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.gen)).contains("政策法规"));
        WebView web = page.findViewById(R.id.webView);
        // The body reaches the WebView through loadDataWithBaseURL, so the check reads the HTML of
        // the last such call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("严格落实建设单位首要责任"));
        // Robolectric renders no page, so onPageFinished is called by hand; the comments load only
        // after it.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return page;
    }

    @Test
    public void readsLikesFavouritesCommentsAndSharesAnArticle() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        Intent intent = openFromHome();
        assertEquals(XwDelFragment.class.getName(), intent.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity page = show(intent);
        View root = page.findViewById(R.id.gen);
        TestBackend.idleUntil(() -> texts(root).contains("质量终身责任制必须落实到每一个项目。"));
        assertEquals(TITLE, text(page, R.id.title));
        assertTrue(texts(root).containsAll(java.util.List.of("老李工程队", "同意，监理单位也要担起责任。", "2024-05-06 09:30:00")));
        // The starting like count is read from the page, so the checks below hold whatever number
        // the seed data gives.
        int likes = Integer.parseInt(text(page, R.id.dianzhan_shu));

        page.findViewById(R.id.ll_dianzhan).performClick();
        // The count shows one more once the like is done, and the success toast follows.
        TestBackend.idleUntil(() -> text(page, R.id.dianzhan_shu).equals(String.valueOf(likes + 1)));
        assertEquals("点赞成功", TestBackend.toast());
        page.findViewById(R.id.ll_shoucang).performClick();
        TestBackend.idleUntil(() -> "收藏成功".equals(TestBackend.toast()));
        // The reply tap brings up the input; after a successful send the field is cleared and the
        // comment shows with the sender's name.
        page.findViewById(R.id.tv_huifu).performClick();
        ((EditText) page.findViewById(R.id.et)).setText("建议各地尽快出台实施细则。");
        page.findViewById(R.id.send).performClick();
        TestBackend.idleUntil(() -> ((EditText) page.findViewById(R.id.et)).length() == 0
                && texts(root).contains("建议各地尽快出台实施细则。") && texts(root).contains("建筑小王"));

        // what the server stored shows when the article is opened again
        MyBaseFragmentActivity again = show(intent);
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.gen)).contains("建议各地尽快出台实施细则。"));
        // On the rebuilt page the like and favourite boxes come back checked from the server, and
        // the count keeps the added like.
        assertTrue(((CompoundButton) again.findViewById(R.id.dianzhan)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.shoucang)).isChecked());
        assertEquals(String.valueOf(likes + 1), text(again, R.id.dianzhan_shu));

        // share: the server's link, handed to the share stand-in
        page.findViewById(R.id.ivRight).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        // Copying puts the link the server returned on the clipboard, and the test checks its path
        // ending.
        TestBackend.click(share.getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("h5/news/1"));
        page.findViewById(R.id.llShare).performClick();
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // The messaging app is not installed in the test environment, so sharing to it ends in
        // this toast.
        assertEquals("您还未安装新微信!", TestBackend.toast());
        // A second page asks for the share link and is destroyed before it arrives; settle
        // delivers the late answer.
        ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class, intent).setup();
        left.get().findViewById(R.id.ivRight).performClick(); // and back before the link came
        left.pause().stop().destroy();
        TestBackend.settle();
    }

    @Test
    public void anEmptyCommentAnExpiredLoginAndNoLoginAreTold() {
        Backend backend = TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        Intent intent = openFromHome();
        MyBaseFragmentActivity page = show(intent);
        page.findViewById(R.id.tv_huifu).performClick();
        page.findViewById(R.id.send).performClick();
        // An empty comment is refused with the text of this string resource, and no waiting is
        // needed.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.isbianjixinxi), TestBackend.toast());

        backend.expireTokens();
        page.findViewById(R.id.ll_shoucang).performClick();
        // Once the server rejects the token, the favourite tap reports the expired login.
        TestBackend.idleUntil(() -> "登录信息已失效，请重新登录".equals(TestBackend.toast()));

        // With no token at all, a like asks first in a dialog, and accepting it opens the login
        // guide.
        MyAPP.X_Authorization = null;
        page.findViewById(R.id.ll_dianzhan).performClick();
        TestBackend.idleFor(100);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(100);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginToGuideFragment.class.getName(), login.getBundleExtra("bundle").getString("fragment"));
    }

    @Test
    public void theArticleStaysWhenItsPageIsRebuiltAfterOpeningAComment() {
        TestBackend.start();
        ActivityController<MyBaseFragmentActivity> controller =
                Robolectric.buildActivity(MyBaseFragmentActivity.class, openFromHome()).setup();
        View root = controller.get().findViewById(R.id.gen);
        WebView web = controller.get().findViewById(R.id.webView);
        TestBackend.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The page is marked as finished once its HTML is loaded, so its comments load.
        shadowOf(web).getWebViewClient().onPageFinished(web, null); // the comments load once the text has shown
        TestBackend.idleUntil(() -> texts(root).contains("质量终身责任制必须落实到每一个项目。"));
        TestBackend.click(root, "质量终身责任制必须落实到每一个项目。");
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping a comment opens the comment details fragment; the page stays in the controller
        // for the rebuild.
        assertEquals(CommentDetailsFragment.class.getName(), comment.getBundleExtra("bundle").getString("fragment"));

        // Recreating the page must bring the title back, so the rebuilt page still finds its
        // article.
        controller.recreate(); // e.g. the phone turned
        TestBackend.idleUntil(() -> TITLE.equals(text(controller.get(), R.id.title)));
    }
}
