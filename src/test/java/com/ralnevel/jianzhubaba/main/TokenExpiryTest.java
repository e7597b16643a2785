/*
 * Robolectric tests for what the app does once the backend stops accepting a token it issued,
 * which backend.expireTokens brings about. One test expires a saved auto-login token before
 * MainActivity starts; the other expires the token of a user already shown on the Mine tab and
 * makes that tab reload the user info. In both, MyAPP.X_Authorization ends up null and Mine offers
 * 登陆/注册. The first test also checks that the login guide opens on its own, and the second that the
 * saved login loses its auto-login flag. assertOpensLogin and username are shared helpers for
 * these checks.
 */
package com.ralnevel.jianzhubaba.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.fragment.main.MineFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The server no longer knows the token (5006); the app falls back to logged out and offers the login. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {

    /**
     * The login guide is a MyBaseFragmentActivity showing LoginToGuideFragment; this reads and
     * removes the next started intent, so each call checks a new start.
     */
    private static void assertOpensLogin() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyBaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginToGuideFragment.class.getName(), next.getBundleExtra("bundle").getString("fragment"));
    }

    private static TextView username(MainActivity activity) {
        return activity.findViewById(R.id.username);
    }

    @Test
    public void anExpiredSavedLoginOnStartOpensTheLoginAndMineIsLoggedOut() {
        // The Backend handle is kept so its tokens can be expired later in the test.
        Backend backend = TestBackend.start();
        // The saved login carries the auto-login flag and a token that is valid at this point,
        // stored under the "AccountAndPassword" key.
        AccountAndPassword saved = new AccountAndPassword("13800000000", "abc123");
        saved.setIszidong(true);
        saved.setToken(TestBackend.login("13800000000", "abc123"));
        SharedPreferencesUtil.saveObject("AccountAndPassword", saved);
        // The token is expired only after onCreate has read the saved login, so the restored token
        // is stale by the time MainActivity uses it.
        RuntimeEnvironment.getApplication().onCreate(); // the next start restores the saved login
        backend.expireTokens();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so assertOpensLogin can still take
        // it.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertOpensLogin();
        assertNull(MyAPP.X_Authorization);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_main_mine);
        // After switching to Mine, the test idles 300 ms; the logged-out tab shows 登陆/注册, and
        // tapping the name opens the login guide again.
        TestBackend.idleFor(300);
        assertEquals("登陆/注册", username(activity).getText().toString());
        username(activity).performClick();
        assertOpensLogin();
    }

    @Test
    public void aTokenThatExpiresWhileLoggedInResetsMineAndTheSavedLogin() {
        Backend backend = TestBackend.start();
        // This time the saved account is handed to MyAPP directly rather than through
        // SharedPreferences, and the token is valid until expireTokens below.
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        AccountAndPassword saved = new AccountAndPassword("13800000000", "abc123");
        saved.setIszidong(true);
        saved.setToken(MyAPP.X_Authorization);
        MyAPP.getMyAPP().setAccountAndPassword(saved);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showTab(MainActivity.MINE);
        // Mine first shows the logged-in user's name, which confirms the token worked before it
        // expires.
        TestBackend.idleUntil(() -> "建筑小王".equals(username(activity).getText().toString()));

        backend.expireTokens();
        // The Mine fragment is the one tagged "3"; calling onActivityResult with request code 4
        // and RESULT_OK makes it reload the user info, and with the expired token that reload
        // fails.
        MineFragmentTitle mine = (MineFragmentTitle) activity.getSupportFragmentManager().findFragmentByTag("3");
        mine.onActivityResult(4, Activity.RESULT_OK, null); // back from the profile page: user info reloads
        TestBackend.idleUntil(() -> "登陆/注册".equals(username(activity).getText().toString()));
        assertNull(MyAPP.X_Authorization);
        assertNull(MyAPP.phone);
        // Besides clearing the token and phone in MyAPP, the stored login is saved again without
        // the auto-login flag, so a later start does not retry it.
        assertFalse(((AccountAndPassword) SharedPreferencesUtil.getObject("AccountAndPassword")).isIszidong());
    }
}
