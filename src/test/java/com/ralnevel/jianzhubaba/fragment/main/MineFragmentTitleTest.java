package com.ralnevel.jianzhubaba.fragment.main;

import static com.ralnevel.jianzhubaba.TestBackend.idleUntil;
import static com.ralnevel.jianzhubaba.TestBackend.toast;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import backend.Backend;

/**
 * Jobs 44-49 and 52, from the Mine tab of MainActivity: my page, the profile, certification, settings,
 * favourites, feedback, the QR code, sharing and the policies. Jobs that change a user work on users
 * the test registers through the app's API, so the seed users stay as other tests expect them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTitleTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** Registers phone through the app's API (code, then register/user) and returns the new user's token. */
    private String register(String phone) throws IOException {
        MyAPP.getHttpNetaddress().myGetCode(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, phone,
                null, null, "1").execute();
        return MyAPP.getHttpNetaddress().myRUUser(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                backend.lastCode(phone), phone, null).execute().body().getData().getAtn();
    }

    private static int id(String token) throws IOException {
        return MyAPP.getHttpNetaddress().myUserInfo(token, MyAPP.X_Authorization_From).execute().body().getData().getId();
    }

    private static void follow(String token, int userId) throws IOException {
        MyAPP.getHttpNetaddress().myAddfllow(token, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                "1", String.valueOf(userId), "99").execute();
    }

    /** MainActivity on the Mine tab, logged in with token, once the user's page has loaded. */
    private static MainActivity mine(String token) {
        MyAPP.X_Authorization = token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.MINE);
        idleUntil(() -> !"登陆/注册".equals(text(main, R.id.username)));
        TestBackend.idleFor(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void job44_myPageShowsTheNameAndCountsTheServerHolds() throws IOException {
        String me = register("13500000044");
        String fan1 = register("13500000144");
        String fan2 = register("13500000244");
        follow(fan1, id(me));
        follow(fan2, id(me));
        follow(me, id(fan1));

        MainActivity main = mine(me);
        idleUntil(() -> "135****0044".equals(text(main, R.id.username)));
        assertEquals("他什么都没留下~", text(main, R.id.last_content));
        assertEquals("2", text(main, R.id.tv_number_frensi));
        assertEquals("1", text(main, R.id.tv_number_guanzhu));
        assertEquals("0", text(main, R.id.tv_number_posts));
        assertEquals("0", text(main, R.id.tv_number_dianzan));
        assertEquals("扫码关注建筑爸爸公众号", text(main, R.id.tvEwm));
    }
}
