/*
 * Robolectric tests of the screen listing the logged-in user's own equipment posts, opened from
 * the Mine tab against the seeded test backend. One test logs in, checks that only that user's
 * posts appear, then selects and deletes one and checks both the list and the backend. The other
 * checks that, without a login, the same entry starts the login page.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 设备租赁: the user's own posts of both kinds; one is chosen and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MySbZlActivityTest {

    /**
     * Opens the Mine tab and taps its entry; the caller then reads which activity that tap
     * started.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.MINE);
        main.findViewById(R.id.cl_private_message).performClick();
        return main;
    }

    @Test
    public void myPostsAreListedAndOneIsDeleted() throws Exception {
        TestBackend.start();
        Forms.login("13800000000");
        mine();
        MySbZlActivity activity = TestBackend.opened(MySbZlActivity.class);
        View lists = activity.findViewById(R.id.fl_sbzl);
        // The list fills from an asynchronous request, so the test runs the main looper until it
        // has.
        TestBackend.idleUntil(() -> texts(lists).contains("大型挖掘机"));
        assertTrue(texts(lists).contains("汽车起重机"));
        assertFalse(texts(lists).contains("小型挖掘机")); // 老李工程队's

        TextView right = activity.findViewById(R.id.tvRight);
        // The first tap on the title's right text enters selection. Once a row is chosen the text
        // reads 删除, and a second tap asks to delete.
        right.performClick();
        click(lists, "大型挖掘机");
        assertEquals("删除", right.getText().toString());
        right.performClick();
        Screens.confirm(activity);
        TestBackend.idleUntil(() -> !texts(lists).contains("大型挖掘机") && texts(lists).contains("汽车起重机"));
        // Checks the backend as well as the screen: a detail request for id "4" now answers 404.
        assertEquals(404, MyAPP.getHttpNetaddress().hireInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "4").execute().code());

        // The 求租 tab loads its own posts, again only this user's.
        click(activity.findViewById(android.R.id.content), "求租");
        TestBackend.idleUntil(() -> texts(lists).contains("中型挖掘机"));
        assertFalse(texts(lists).contains("塔式起重机"));
    }

    @Test
    public void loggedOutTheEntryOpensTheLogin() {
        TestBackend.start();
        mine();
        // TestBackend.start left the app logged out, so the entry opens the login guide, named in
        // the started intent's "bundle" extra.
        assertEquals(LoginToGuideFragment.class.getName(), TestBackend.nextIntent().getBundleExtra("bundle").getString("fragment"));
    }
}
