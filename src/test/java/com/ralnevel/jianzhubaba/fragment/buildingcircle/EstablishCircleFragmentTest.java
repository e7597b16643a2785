/*
 * Robolectric test for the create-circle form reached from the circle discovery page. It fills the
 * fields, picks a cover picture, plays two location fixes and checks the refusals before the
 * circle is accepted, then finds the new circle under its category. pickPhotos answers the system
 * picker the form started: it registers a small PNG for each URI with the content resolver and
 * returns every URI in the result's ClipData. PublishFragmentTest uses the same helper.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Create a circle from 发现圈子: name, brief, category, picture, place; it is among the circles. */
@RunWith(RobolectricTestRunner.class)
public class EstablishCircleFragmentTest {

    /** Plays the photo picker: the user picks the pictures at these URIs. */
    static void pickPhotos(Activity activity, String... uris) {
        // The tap before this call must have started the picker for a result; the assertion fails
        // if it was some other intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        for (String uri : uris) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each URI gets its own real 40×30 PNG, so code that decodes the picked stream finds
            // an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
            // The first URI creates the ClipData and each later one is added as an item; two URIs
            // give a ClipData of two items, which is how a multi-pick comes back.
            if (picked.getClipData() == null) {
                picked.setClipData(ClipData.newRawUri("", Uri.parse(uri)));
            } else {
                picked.getClipData().addItem(new ClipData.Item(Uri.parse(uri)));
            }
        }
        // The result is delivered for the same intent the picker was started with, so the activity
        // routes it to the request that asked.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    }

    @Test
    public void aNewCircleIsAmongTheCirclesOfItsCategory() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        // Location, storage and camera permissions are granted up front, so the form's checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyBaseFragmentActivity discover = AllCirclesFragmentTest.discover();
        discover.findViewById(R.id.issue).performClick();
        MyBaseFragmentActivity form = TestBackend.opened(MyBaseFragmentActivity.class);
        // The fragment is kept so the test can feed location fixes straight into its listener.
        EstablishCircleFragment page = (EstablishCircleFragment) form.getSupportFragmentManager().getFragments().get(0);
        // With nothing filled in, finishing is refused with the missing-information toast.
        form.findViewById(R.id.finish).performClick();
        assertEquals("相关信息不能为空", TestBackend.toast());

        ((EditText) form.findViewById(R.id.name)).setText("钢筋工之家");
        ((EditText) form.findViewById(R.id.et)).setText("玻璃幕墙、石材幕墙施工经验交流");
        // The categories come from the server, so the test waits before opening the category
        // picker.
        TestBackend.idleFor(200); // the categories
        form.findViewById(R.id.quanzifenlei).performClick();
        TestBackend.idleFor(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wancheng).performClick();
        // Confirming the dialog without choosing leaves this category, the one later used to find
        // the circle.
        assertEquals("建造师", text(form, R.id.quanzifenlei));
        form.findViewById(R.id.cv_head).performClick();
        pickPhotos(form, "content://media/external/images/media/33");
        // the place: AMap can't locate here; the test plays the device's fix, first one that failed
        AMapLocation failed = new AMapLocation("gps");
        // A failed fix leaves the address empty, so finishing is still refused with the same toast
        // as the empty form.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        page.mLocationListener.onLocationChanged(failed);
        form.findViewById(R.id.finish).performClick();
        TestBackend.settle();
        assertEquals("相关信息不能为空", TestBackend.toast());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(118.78);
        fix.setLatitude(32.04);
        fix.setProvince("江苏省");
        fix.setCity("南京市");
        fix.setDistrict("鼓楼区");
        fix.setStreet("中山路");
        page.mLocationListener.onLocationChanged(fix);
        // The address joins province, city, district and street with no separators, giving this
        // one line from the four parts set above.
        assertEquals("江苏省南京市鼓楼区中山路", text(form, R.id.address));
        form.findViewById(R.id.map).performClick();
        // The map tap opens the map fragment in the white activity; the intent is only recorded,
        // so the form stays on top.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWhiteBaseFragmentActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(MapFragment.class.getName(), map.getBundleExtra("bundle").getString("fragment"));

        form.findViewById(R.id.finish).performClick();
        // The first name is already taken on the server; renaming and finishing again succeeds and
        // closes the form.
        TestBackend.idleUntil(() -> "圈子名称已存在".equals(TestBackend.toast()));
        ((EditText) form.findViewById(R.id.name)).setText("幕墙施工交流");
        form.findViewById(R.id.finish).performClick();
        TestBackend.idleUntil(() -> "创建成功，等待审核。".equals(TestBackend.toast()));
        assertTrue(form.isFinishing());

        // The discovery page's child fragment tagged "0" holds the category tabs; choosing the
        // category shows the new circle and its brief, although it still awaits review.
        View found = ((AllCirclesFragment) discover.getSupportFragmentManager().getFragments().get(0))
                .getChildFragmentManager().findFragmentByTag("0").getView();
        TestBackend.click(found, "建造师");
        TestBackend.idleUntil(() -> shown(found).contains("幕墙施工交流"));
        assertTrue(shown(found).contains("玻璃幕墙、石材幕墙施工经验交流"));
    }
}
