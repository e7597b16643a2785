package com.ralnevel.jianzhubaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.http.MyRetrofit;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAPPTest {

    @After
    public void tearDown() {
        MyAPP.X_Authorization = null;
        MyAPP.phone = null;
        MyRetrofit.getInstance().setMyBaseURL("https://api.sample-host.example/");
    }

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
        assertTrue(PermissionsToDetect.getInstance().isLogin());

        saved.setIszidong(false);
        SharedPreferencesUtil.saveObject("AccountAndPassword", saved);
        restart();
        assertNull(MyAPP.X_Authorization);
    }

    @Test
    public void theApiFollowsTheBaseUrlSetting() {
        MyRetrofit.getInstance().setMyBaseURL("http://127.0.0.1:9/");
        Object first = MyAPP.getHttpNetaddress();
        assertEquals("http://127.0.0.1:9/",
                MyAPP.getHttpNetaddress().myTheDrop("1.0.0", "android").request().url().toString().replace("api/service/get/jobs/config", ""));
        assertTrue(first == MyAPP.getHttpNetaddress());
        MyRetrofit.getInstance().setMyBaseURL("http://127.0.0.1:10/");
        assertTrue(first != MyAPP.getHttpNetaddress());
    }
}
