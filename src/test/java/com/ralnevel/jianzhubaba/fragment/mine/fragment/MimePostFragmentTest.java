/*
 * Drives the app as a logged-in user from the Mine tab into the 我的发布 page and checks that its tabs
 * load the user's circle posts, comments and recruitment entries. It then puts one resume on sale
 * from the list and takes another off sale from its detail page before deleting it. animateUntil
 * advances both the main looper and TestBackend until a condition holds, and item finds a list row
 * by its text. onSale asks the server through the app's own HTTP interface, so each UI change is
 * confirmed where it is stored. After each test, settle lets TestBackend run out whatever work is
 * still pending.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.main.MineFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** My posts (我的发布) from the Mine tab: circle posts, comments, resumes; put on and off sale, delete. */
@RunWith(RobolectricTestRunner.class)
public class MimePostFragmentTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    /** Lets the looper's clock run (the 上架/下架 buttons animate before and after asking the server) until done. */
    static void animateUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, ten seconds from now, so a condition that never comes
        // true fails with an AssertionError instead of looping forever.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a condition that is already true returns
        // at once; otherwise each round moves the main looper's clock 100 ms and then calls
        // TestBackend.idleFor(20).
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestBackend.idleFor(20);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
        }
    }

    /** The item of a list that shows text, or null. */
    static View item(RecyclerView list, String text) {
        // Only the RecyclerView's attached children are searched, so a row that is not currently
        // attached gives null, the same as a missing one; if two rows share the text, the first
        // one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the server holds the user's resume id on sale, through the app's own call. */
    static boolean onSale(int id) throws IOException {
        // This is a synchronous execute() with the current login headers and the literal arguments
        // shown, so it reads whatever the server holds at the moment it is called.
        for (MimeJobsQ1.DataBeanX.DataBean r : MyAPP.getHttpNetaddress().myMimeJobs_Q1(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "Jobs_Q1", "1").execute().body().getData().getData()) {
            if (r.getId() == id) {
                return r.isIs_grounding();
            }
        }
        // A missing id fails the test rather than returning false, so false from onSale means that
        // the resume exists and is off sale.
        throw new AssertionError("no resume " + id);
    }

    @Test
    public void listsWhatTheUserPostedAndChangesItsState() throws IOException {
        TestBackend.start();
        Forms.login("13800000000");
        // The login happens before MainActivity is built, so the Mine tab's posts count can be
        // tapped straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_mine);
        // get() on the Optional throws if selecting the Mine tab attached no MineFragmentTitle.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragmentTitle)
                .findFirst().get().requireView().findViewById(R.id.tv_number_posts).performClick();
        // next() builds the container that the tap on the posts count started.
        MyBaseFragmentActivity posts = JobHuntingFragmentTest.next();
        View root = posts.findViewById(R.id.fragment);
        // laid out with room for all: the user's post above it fills the phone's height once its pictures load
        TestBackend.idleUntil(() -> shown(root).contains("今年二建建筑实务考得怎么样？大家对对答案。"));
        assertTrue(texts(root).contains("建造师交流圈"));
        TabLayout tabs = posts.findViewById(R.id.tablaout);
        // Each tab is selected and then waited on for a text that only that tab's data contains.
        tabs.getTabAt(1).select();
        TestBackend.idleUntil(() -> texts(root).contains("绑扎得真规整，用的什么扎钩？"));
        assertTrue(texts(root).contains("钢筋工之家"));
        tabs.getTabAt(6).select();
        TestBackend.idleUntil(() -> texts(root).contains("招聘：木工"));

        // 人才简历: the resume off sale (苏州) goes on sale with its 上架 button
        tabs.getTabAt(2).select();
        // The short idle lets the tab's child fragment attach; it is looked up under tag "2", the
        // same index as the selected tab, in MimePostFragment's child fragment manager.
        TestBackend.idleFor(50);
        Fragment resumes = posts.getSupportFragmentManager().findFragmentByTag(MimePostFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag("2");
        RecyclerView list = resumes.requireView().findViewById(R.id.rv_circle_cont);
        // Both resume rows must be bound before either one is used.
        TestBackend.idleUntil(() -> item(list, "江苏省-苏州市") != null && item(list, "江苏省-无锡市") != null);
        View suzhou = item(list, "江苏省-苏州市");
        assertTrue(texts(suzhou).contains("(已下架)"));
        suzhou.findViewById(R.id.sangjia).performClick();
        // The row is looked up afresh each round because the list may rebind its rows while the
        // button animates.
        animateUntil(() -> !texts(item(list, "江苏省-苏州市")).contains("(已下架)"));
        // Resume 4 is the 苏州 row, so the server must now hold it on sale.
        assertTrue(onSale(4));

        // the other one (无锡) goes off sale from its page (更多 → 下架), then is deleted
        TestBackend.click(item(list, "江苏省-无锡市"), "江苏省-无锡市");
        MyBaseFragmentActivity page = JobHuntingFragmentTest.next();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains("造价工程师（土木建筑），熟悉广联达。"));
        page.findViewById(R.id.genduo).performClick();
        // The 更多 dialog is shown asynchronously, so the test waits until one exists and is
        // showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(more).contains("下架"));
        more.findViewById(R.id.xiajia).performClick();
        // The dialog's button turns to 上架 once the off-sale request is answered, and only then is
        // the server checked.
        animateUntil(() -> texts(more).contains("上架"));
        assertFalse(onSale(3));
        TestBackend.idleUntil(() -> item(list, "江苏省-无锡市") != null && texts(item(list, "江苏省-无锡市")).contains("(已下架)")); // the list reloads

        // Deleting asks for confirmation; the idle lets that AlertDialog show before its positive
        // button is clicked.
        more.findViewById(R.id.sanchu).performClick();
        TestBackend.idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A delete that succeeds finishes the detail page, toasts 删除成功 and drops the row from the
        // list it came from.
        TestBackend.idleUntil(page::isFinishing);
        assertEquals("删除成功", TestBackend.toast());
        TestBackend.idleUntil(() -> item(list, "江苏省-无锡市") == null);
    }
}
