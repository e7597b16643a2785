/*
 * Covers publishing an equipment post from the list's publish button through each picker the form
 * uses, then checks the result both in the list and directly from the backend, including that the
 * uploaded image bytes equal the picked ones. Pickers are separate activities that write into the
 * form and finish; each is reached through TestBackend.opened, and the system photo picker is
 * answered by hand. A second test covers the guards: logged out, publish leads to the login
 * fragment, and logged in, an empty submit names the machine type first.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

/** Publishing equipment for rent with its pickers; the post appears in the list. */
@RunWith(RobolectricTestRunner.class)
public class FbSbzlActivityTest {

    /**
     * Sets the text directly without key events; text watchers on the field still run.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aPostWithPhotoTypeAddressAndKindAppearsInTheList() throws Exception {
        TestBackend.start();
        Forms.login("13800000000");
        // Location, camera and storage are granted up front so permission checks in the form and
        // its pickers pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SbZlActivity list = Screens.equipment();
        list.findViewById(R.id.btFb).performClick();
        FbSbzlActivity form = TestBackend.opened(FbSbzlActivity.class);

        // 机械类型 (SbzlJxlxActivity): another category, then 挖掘机 again still lists the excavators
        form.findViewById(R.id.tvJxlx).performClick();
        SbzlJxlxActivity picker = TestBackend.opened(SbzlJxlxActivity.class);
        TestBackend.idleUntil(() -> texts(picker.findViewById(R.id.rcyLeft)).contains("起重机"));
        click(picker.findViewById(R.id.rcyLeft), "起重机");
        click(picker.findViewById(R.id.rcyLeft), "挖掘机");
        // After the category switch the right list has no child views to click until it is laid
        // out again.
        TestBackend.layOut(picker.findViewById(R.id.rcyRight));
        click(picker.findViewById(R.id.rcyRight), "中型挖掘机");
        assertEquals("中型挖掘机", text(form, R.id.tvJxlx));
        // Picking a type writes its name into the form and closes the picker.
        assertTrue(picker.isFinishing());

        // its search (SearchJxlxActivity) → 旋挖钻机; both pickers close
        form.findViewById(R.id.tvJxlx).performClick();
        SbzlJxlxActivity types = TestBackend.opened(SbzlJxlxActivity.class);
        TestBackend.idleUntil(() -> texts(types.findViewById(R.id.rcyLeft)).contains("桩工机械"));
        // ivRight opens the type search from the picker.
        types.findViewById(R.id.ivRight).performClick();
        SearchJxlxActivity search = TestBackend.opened(SearchJxlxActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("旋挖");
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs on the IME search action; a short idle lets the results appear before
        // the click.
        TestBackend.idleFor(100);
        click(search.findViewById(R.id.rcyList), "旋挖钻机");
        assertEquals("旋挖钻机", text(form, R.id.tvJxlx));
        // Picking a search result closes both the search screen and the picker beneath it.
        assertTrue(types.isFinishing() && search.isFinishing());

        type(form, R.id.edJxsl, "2");
        form.findViewById(R.id.tvRq).performClick();
        // The date dialog is confirmed with its default value, and the field then shows just the
        // current year.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, text(form, R.id.tvRq));
        type(form, R.id.edPpxh, "三一SR235");

        // 设备地址: AMap can't locate here; the test plays the device's fix, the city is taken by hand
        form.findViewById(R.id.tvAddres).performClick();
        SelectSbAddressActivity address = TestBackend.opened(SelectSbAddressActivity.class);
        // The location result is handed straight to the screen's listener, the way the location
        // SDK would deliver it.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        fix.setCity("杭州市");
        fix.setAddress("浙江省杭州市西湖区学院路77号");
        address.mLocationListener.onLocationChanged(fix);
        address.findViewById(R.id.tvAddres).performClick();
        SelectCityActivity cities = TestBackend.opened(SelectCityActivity.class);
        TestBackend.idleUntil(() -> texts(cities.findViewById(R.id.rcyLeft)).contains("浙江省"));
        // The left list starts with a located-city entry; choosing it sets the address city and
        // closes the city list.
        click(cities.findViewById(R.id.rcyLeft), "定位城市: 杭州市");
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", text(address, R.id.tvAddres));
        // Confirming copies the full located address, not only the city, into the form.
        address.findViewById(R.id.tvRight).performClick();
        assertEquals("浙江省杭州市西湖区学院路77号", text(form, R.id.tvAddres));

        form.findViewById(R.id.tvType).performClick();
        SelectSbzlCzTypeActivity kinds = TestBackend.opened(SelectSbzlCzTypeActivity.class);
        TestBackend.idleUntil(() -> texts(kinds.findViewById(R.id.rcyList)).contains("出租"));
        click(kinds.findViewById(R.id.rcyList), "出租");
        // Choosing the rent kind sets the price unit to per day.
        assertEquals("元/天", text(form, R.id.tvDw));
        type(form, R.id.edPrice, "2600");
        type(form, R.id.edLxr, "王工");
        type(form, R.id.edPhone, "13800000000");
        type(form, R.id.edBz, "带操作手");
        form.findViewById(R.id.tvRight).performClick();
        // Everything except the photo is filled, so submit stops at the photo check.
        assertEquals("请选择照片", TestBackend.toast());

        // a photo: the picker is the system's (ACTION_GET_CONTENT); the test hands back what it would
        RecyclerView photos = form.findViewById(R.id.rcyList);
        // The grid has no child views until laid out; its first cell opens the picker.
        Screens.layOut(photos);
        photos.getChildAt(0).performClick();
        // Robolectric records the started activity instead of showing a chooser, so its intent is
        // read back and answered with receiveResult.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // a tiny photo, which the app uploads as it is (as a JPEG it would be larger)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] picked = png.toByteArray(); // readable at each open: the thumbnail, then the upload
        // Binds the photo Uri to those bytes in the shadow content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(picked));
        // Delivers the pick as an OK result carrying the Uri as data.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        form.findViewById(R.id.tvRight).performClick();
        Screens.confirm(form);
        // The list activity stays open behind the form; waiting on its list shows the post once it
        // is listed.
        View lists = list.findViewById(R.id.fl_sbzl);
        TestBackend.idleUntil(() -> texts(lists).contains("旋挖钻机"));
        assertTrue(form.isFinishing());
        assertTrue(texts(lists).contains("2600元/天"));
        // A list line ends with the address after a " | " separator, so the address is matched as
        // a suffix.
        assertTrue(texts(lists).stream().anyMatch(s -> s.endsWith(" | 浙江省杭州市西湖区学院路77号")));

        // Reads the first post of the user's list straight from the API, to check what the backend
        // stored apart from the screens.
        HireListBean.DataBean.DeviceInfoBean posted = MyAPP.getHttpNetaddress().myHireList(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1").execute().body().getData().getDevice_info().get(0);
        assertEquals("旋挖钻机", posted.getDevice_name());
        // The stored image URL is fetched and compared byte for byte with the picked PNG, so any
        // re-encoding on upload fails here.
        try (InputStream in = new URL(posted.getImage().get(0)).openStream()) {
            assertArrayEquals(picked, in.readAllBytes());
        }
    }

    @Test
    public void publishingAsksForALoginAndNamesTheFirstMissingField() {
        // Runs logged out: no Forms.login before the first publish.
        TestBackend.start();
        SbZlActivity list = Screens.equipment();
        list.findViewById(R.id.btFb).performClick();
        // Publishing while logged out asks first; confirming leads to the login screen, whose
        // fragment class name travels in the intent's bundle extra.
        Screens.confirm(list);
        assertEquals(LoginToGuideFragment.class.getName(), TestBackend.nextIntent().getBundleExtra("bundle").getString("fragment"));

        Forms.login("13800000000");
        list.findViewById(R.id.btFb).performClick();
        FbSbzlActivity form = TestBackend.opened(FbSbzlActivity.class);
        // An empty form is rejected on the first field checked, the machine type.
        form.findViewById(R.id.tvRight).performClick();
        assertEquals("请选择机械类型", TestBackend.toast());
    }
}
