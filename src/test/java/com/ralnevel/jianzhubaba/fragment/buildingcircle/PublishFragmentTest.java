/*
 * Robolectric test for publishing a post in a circle the logged-in user has joined. It opens the
 * circle, checks the empty-form refusal, adds text, two pictures and a location, publishes and
 * finds the post at the top of the circle's list. It also reads the server's first post through
 * the HTTP interface to check the stored pictures. It then publishes a text-only post from a page
 * that is destroyed before the answer, and checks that the server still stored it.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.CircleXinErList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** Publish a post with two pictures in a circle the user joined; it is among the circle's posts. */
@RunWith(RobolectricTestRunner.class)
public class PublishFragmentTest {
    /**
     * Text of the post with pictures; the test expects it listed above the exam post once
     * published.
     */
    private static final String POST = "考后交流：明年一起冲一建！";
    /**
     * Text of the second, text-only post, published from the page that is left early.
     */
    private static final String TEXT = "周末有人一起去工地看看吗？";

    @Test
    public void aPostWithPicturesIsAmongTheCirclesPosts() throws IOException {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyBaseFragmentActivity circle = CircleDetailsFragmentTest.open("建造师交流圈");
        // The publish button is used only after the user info has loaded and the circle shows as
        // joined.
        TestBackend.idleUntil(() -> MyAPP.userInfo != null && "已加入".equals(text(circle, R.id.add_join)));
        circle.findViewById(R.id.issue).performClick();
        MyBaseFragmentActivity form = TestBackend.opened(MyBaseFragmentActivity.class);
        // The form shows the logged-in account's display name.
        assertEquals("建筑小王", text(form, R.id.name));
        form.findViewById(R.id.issue).performClick();
        // With no text, no pictures and no place, publishing is refused with the
        // missing-information toast.
        assertEquals("相关信息不能为空", TestBackend.toast());

        ((EditText) form.findViewById(R.id.et)).setText(POST);
        RecyclerView photos = form.findViewById(R.id.rv);
        TestBackend.layOut(photos);
        // An empty grid holds one cell, the add cell, which starts the picker.
        photos.getChildAt(0).findViewById(R.id.cl).performClick(); // the + of the empty grid
        EstablishCircleFragmentTest.pickPhotos(form, "content://media/external/images/media/41", "content://media/external/images/media/42");
        // Two picked pictures plus the add cell make three grid items.
        assertEquals(3, photos.getAdapter().getItemCount()); // two pictures and the +
        AMapLocation fix = new AMapLocation("gps"); // AMap can't locate here; the test plays the fix
        fix.setLongitude(118.79);
        fix.setLatitude(32.06);
        fix.setProvince("江苏省");
        fix.setCity("南京市");
        fix.setDistrict("玄武区");
        fix.setStreet("北京东路");
        ((PublishFragment) form.getSupportFragmentManager().getFragments().get(0)).mLocationListener.onLocationChanged(fix);
        assertEquals("江苏省南京市玄武区北京东路", text(form, R.id.address));

        form.findViewById(R.id.issue).performClick();
        TestBackend.idleUntil(() -> "发布成功！".equals(TestBackend.toast()));
        assertTrue(form.isFinishing());
        View posts = circle.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> shown(posts).contains(POST)); // the circle's 最新 list reloads on "列表刷新"
        // Newest first: the new post's index in the list text is lower than that of the older exam
        // post.
        assertTrue(shown(posts).indexOf(POST) < shown(posts).indexOf(CircleFragmentTest.EXAM));
        // The server's first post in this circle is fetched directly, so the check uses stored
        // data and not the view.
        CircleXinErList.DataBeanX.DataBean stored = MyAPP.getHttpNetaddress().myCircleXinErList(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "2", "1").execute().body().getData().getData().get(0);
        // The stored image field is a comma-separated list; two parts mean both pictures were
        // uploaded and saved.
        assertEquals(2, stored.getImage().split(",").length);

        circle.findViewById(R.id.issue).performClick(); // a text, and the page left before it is published
        // The form from the second tap is built with setup, so its views exist before text is
        // entered.
        ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class, TestBackend.nextIntent()).setup();
        ((EditText) left.get().findViewById(R.id.et)).setText(TEXT);
        left.get().findViewById(R.id.issue).performClick();
        // The page is destroyed right after the tap, and settle lets the pending request finish.
        left.pause().stop().destroy();
        TestBackend.settle();
        // The text-only post is the server's newest, so a page left mid-request does not stop it
        // being published.
        assertEquals(TEXT, MyAPP.getHttpNetaddress().myCircleXinErList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "1", "2", "1").execute().body().getData().getData().get(0).getContent());
    }
}
