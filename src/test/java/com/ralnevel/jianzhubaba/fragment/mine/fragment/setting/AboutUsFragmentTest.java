/*
 * Drives the about page's update check end to end under Robolectric. TestBackend.start supplies
 * the server, and MyWhiteBaseFragmentActivity hosts AboutUsFragment, named in the "fragment" entry
 * of its "bundle" extra. The first click on the check row leads to UpgradeActivity and then to a
 * system download of the offered APK. The installed version is then raised through the shadow
 * package manager, and a second click on the same activity only toasts, so both checks share one
 * activity and one backend.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.upapp.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update: 检查更新 on the about page, through XUpdate, the app's parser and prompter. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    @Test
    public void theOfferedVersionIsDownloadedByTheSystemAndANewerAppHearsThereIsNone() {
        // Started before the activity so the check made by the click has a server to answer it.
        TestBackend.start();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", AboutUsFragment.class.getName()); // as 设置's 关于我们 opens it
        FragmentActivity about = Robolectric.buildActivity(MyWhiteBaseFragmentActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        // The shown version comes from the package info Robolectric reports, 1.0.0 here, which is
        // older than the offered 1.2.0.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.banbenhao)).getText().toString());
        about.findViewById(R.id.cl_change_password).performClick();
        // The check runs asynchronously. Peeking leaves the started intent queued, so
        // TestBackend.opened can still build the activity from it.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UpgradeActivity upgrade = TestBackend.opened(UpgradeActivity.class);
        assertEquals("V1.2.0", ((TextView) upgrade.findViewById(R.id.version)).getText().toString());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.cancel).getVisibility()); // an update that may wait
        upgrade.findViewById(R.id.start).performClick();
        // Tapping start hands the APK URL to the system as an ACTION_VIEW intent, and the page
        // shows its progress text at zero.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.example.com/jianzhubaba/app/jianzhubaba-1.2.0.apk", download.getDataString());
        assertEquals("下载中 0%", ((TextView) upgrade.findViewById(R.id.tv)).getText().toString());

        // with 1.2.0 installed the server has nothing newer
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionName = "1.2.0";
        // Because the version name is now 1.2.0, the same check finds nothing newer.
        about.findViewById(R.id.cl_change_password).performClick();
        TestBackend.idleUntil(() -> "当前已是最新版本。".equals(ShadowToast.getTextOfLatestToast()));
        // Null proves the second check started no UpgradeActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
