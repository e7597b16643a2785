/*
 * Tests taking a qualification listing off sale and putting it on sale again. publish posts a
 * listing through the app's Retrofit service using the token in MyAPP. myPosts opens the 资质出售 tab,
 * onOffButton opens the listing's page and its 更多 dialog, and onSale queries the public list to
 * confirm the server's state. animate advances the main looper clock in 100 ms steps so the button
 * animations run. Each test starts its own backend and logs in before publishing, because publish
 * and onSale read MyAPP's token fields.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimeJobsPostsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzcsDelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Take a listing off sale and on sale again (上/下架), from my posts (我的发布, 资质出售) and its page. */
@RunWith(RobolectricTestRunner.class)
public class StateChangesDialogFragmentTest {
    /** Puts a listing of the logged-in user in through the app's own publishing call. */
    private static void publish(String title) throws IOException {
        // Runs synchronously through execute, so the listing exists before the page loads its
        // list.
        MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                title, "王工", "13800000000", "1", "320000", "320200", "2", "人员齐全。", null, "1", "1").execute();
    }

    /** My posts' 资质出售 tab, as its tab host opens it. */
    private static MyBaseFragmentActivity myPosts(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", MimeJobsPostsFragment.class.getName());
        bundle.putString("type", "Jobs_CS");
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBaseFragmentActivity.class).putExtra("bundle", bundle)).setup().get();
        // Waits until the list loaded from the server shows the new title.
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains(title));
        return page;
    }

    /** The listing's page opened from my posts, and its 更多 dialog. */
    private static TextView onOffButton(MyBaseFragmentActivity posts, String title) {
        TestBackend.click(posts.findViewById(R.id.fragment), title);
        // The tap only queues the intent, so the listing page is built from it here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZzcsDelFragment.class.getName(), open.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, open).setup().get();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains(title));
        page.findViewById(R.id.genduo).performClick();
        // The dialog appears through the looper, so the clock is advanced until it shows.
        animate(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.xiajia);
    }

    /** Runs the main looper, letting the clock run for the button's animations, until the condition holds. */
    private static void animate(BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            // Advancing 100 ms on each round lets delayed animation steps run, which plain idling
            // would not reach.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Whether the public list of qualifications for sale holds the listing. */
    private static boolean onSale(String title) throws IOException {
        Certificate list = MyAPP.getHttpNetaddress().myCertificate(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                "1", null, null, null, "100", "1").execute().body();
        // Reports true when any item in the returned page has exactly this title.
        return list.getData().getData().stream().anyMatch(q -> title.equals(q.getTitle()));
    }

    @Test
    public void aListingGoesOffSaleAndOnSaleAgainAndIsDeleted() throws IOException {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        String title = "钢结构工程专业承包三级资质转让";
        publish(title);
        MyBaseFragmentActivity posts = myPosts(title);
        View list = posts.findViewById(R.id.fragment);
        // A freshly published listing is not marked off sale.
        assertFalse(texts(list).contains("(已下架)"));

        TextView button = onOffButton(posts, title);
        assertEquals("下架", button.getText().toString());
        button.performClick();
        // The button turns to 上架 only after the off-sale request succeeds.
        animate(() -> "上架".equals(button.getText().toString()));
        assertFalse(onSale(title));
        // my posts hear of it and show the listing off sale, with its 上架 button
        animate(() -> texts(list).contains("(已下架)"));

        // The list row's own 上架 button puts the listing back on sale without reopening its page.
        TestBackend.click(list, "上架");
        animate(() -> !texts(list).contains("(已下架)"));
        assertTrue(onSale(title));

        TextView again = onOffButton(posts, title);
        assertEquals("下架", again.getText().toString());
        // Deleting asks for confirmation in an AlertDialog, which is confirmed below.
        ShadowDialog.getLatestDialog().findViewById(R.id.sanchu).performClick();
        TestBackend.idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The listing disappears from my posts and from the public list.
        TestBackend.idleUntil(() -> !texts(list).contains(title));
        assertFalse(onSale(title));
    }

    @Test
    public void anExpiredLoginLeavesTheListingAsItWas() throws IOException {
        Backend backend = TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        String title = "地基基础工程专业承包二级资质转让";
        publish(title);
        TextView button = onOffButton(myPosts(title), title);
        // The tokens expire after the dialog is open, so only the click's request fails.
        backend.expireTokens();
        button.performClick();
        // The null check comes first because toast() reads the latest toast. The button keeps 下架
        // because the failed request changes nothing.
        animate(() -> ShadowToast.getLatestToast() != null && TestBackend.toast().equals("服务器繁忙"));
        assertEquals("下架", button.getText().toString());
    }
}
