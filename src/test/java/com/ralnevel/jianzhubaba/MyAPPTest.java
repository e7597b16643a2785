/*
 * Checks that application startup restores a saved login only when its auto-login flag is set, by
 * saving an AccountAndPassword under the preferences key and rerunning the Application's onCreate.
 */
package com.ralnevel.jianzhubaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAPPTest {

    /**
     * The session lives in static fields of MyAPP, which would carry into other tests without this
     * reset.
     */
    @After
    public void tearDown() {
        MyAPP.X_Authorization = null;
        MyAPP.phone = null;
    }

    /**
     * Clears the session fields first, so any value seen afterwards was set by onCreate and not
     * left over from the previous step.
     */
    private static void restart() {
        MyAPP.X_Authorization = null;
        MyAPP.phone = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void aSavedAutoLoginIsRestoredOnTheNextStartAndATurnedOffOneIsNot() {
        AccountAndPassword saved = new AccountAndPassword("13800000000", "abc123");
        saved.setIszidong(true);
        saved.setToken("token-1");
        SharedPreferencesUtil.saveObject("AccountAndPassword", saved);
        restart();
        assertEquals("token-1", MyAPP.X_Authorization);
        assertEquals("13800000000", MyAPP.phone);

        // Same saved account with the flag turned off; the token must now stay null after startup.
        saved.setIszidong(false);
        SharedPreferencesUtil.saveObject("AccountAndPassword", saved);
        restart();
        assertNull(MyAPP.X_Authorization);
    }
}
