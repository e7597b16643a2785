/*
 * Checks the share-link path: the share sheet on the details screen copies a link, and following
 * that link resolves to SchemeFirstActivity, which starts the screen matching the link's type and
 * finishes itself. follow() first asserts that the manifest's intent filter routes the link, then
 * builds the activity with that same intent. setUp starts the backend before each test because the
 * opened screens load their content from it.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Links on the app's share host open the app (SchemeFirstActivity): type=2 equipment, type=1 news. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFirstActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Follows the link as Android does: the activity whose filter takes it gets it as its data. */
    private static Activity follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the link the way the system would for a browsable view intent, so a change to
        // the manifest filter shows up as a failed assertion here.
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeFirstActivity.class.getName(), taker.activityInfo.name);
        return Robolectric.buildActivity(SchemeFirstActivity.class, view).setup().get();
    }

    @Test
    public void theLinkTheOwnerSharesOpensTheEquipmentAndANewsLinkTheArticle() {
        Forms.login("13800000000"); // 建筑小王, who posted 出租 2
        // Post "2" belongs to the logged-in user, so the share sheet offers 编辑 and 删除 alongside
        // the share targets.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), SbZlDelActivity.class)
                .putExtra("id", "2").putExtra("flag", 0);
        SbZlDelActivity details = Robolectric.buildActivity(SbZlDelActivity.class, post).setup().get();
        TestBackend.idleUntil(() -> texts(details.findViewById(android.R.id.content)).contains("徐工QY25K"));
        details.findViewById(R.id.ivShare).performClick();
        // The sheet appears later as a dialog, so the test waits until it is actually showing and
        // not merely created.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(java.util.List.of("微信", "编辑", "删除")));
        TestBackend.click(sheet.getWindow().getDecorView(), "复制链接");
        String link = ((ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries the page type, the post id and a category, exactly in this form.
        assertEquals("http://www.share-home.example/?type=2&id=2&category=0", link);

        // SchemeFirstActivity finishes at once and hands over to the details screen, which must
        // load the same post.
        assertTrue(follow(link).isFinishing());
        SbZlDelActivity opened = TestBackend.opened(SbZlDelActivity.class);
        TestBackend.idleUntil(() -> texts(opened.findViewById(android.R.id.content)).contains("徐工QY25K"));

        // Type 1 opens a news article in the generic fragment host instead of the details screen.
        follow("http://www.share-home.example/?type=1&id=1&category=1");
        MyBaseFragmentActivity article = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleUntil(() -> "住建部：进一步加强建设工程质量安全监管"
                .equals(((TextView) article.findViewById(R.id.title)).getText().toString()));
    }

    @Test
    public void theShareHostsOwnPageOpensNothing() {
        // ShareString's link when no share text came: no type, so the app only closes the link's page
        assertTrue(follow("http://www.share-home.example/").isFinishing());
        // With no type in the link, no activity is started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
