/*
 * Robolectric test of one circle's page against the seeded backend, reached by tapping the circle
 * in the Circle tab's strip. Logged in but not yet a member, the user is refused posting and then
 * joins. The user then opens the member list to unfollow and refollow the owner, opens the ranking
 * page, and finally leaves. open() returns the page once its content shows the circle's name.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** A circle's page from the Circle tab: its posts, joining and leaving, its members and ranking. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailsFragmentTest {

    /** The page of the circle named name, tapped in the Circle tab's strip of circles. */
    static MyBaseFragmentActivity open(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The strip lists circles as rows on the Circle tab's first child page.
        ViewGroup strip = CircleFragmentTest.circles(main).getChildFragmentManager().findFragmentByTag("0").getView()
                .findViewById(R.id.rv_circle_tab);
        TestBackend.idleUntil(() -> shown(strip).contains(name));
        // Every row whose texts include the name has its head image tapped.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (shown(strip.getChildAt(i)).contains(name)) {
                strip.getChildAt(i).findViewById(R.id.cv_head).performClick();
            }
        }
        MyBaseFragmentActivity page = TestBackend.opened(MyBaseFragmentActivity.class);
        // The page's header loads after the activity starts, so the test waits for the name.
        TestBackend.idleUntil(() -> shown(page.findViewById(R.id.fragment)).contains(name));
        return page;
    }

    @Test
    public void aCirclesPostsJoiningLeavingMembersAndRanking() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyBaseFragmentActivity page = open("装修设计分享");
        View content = page.findViewById(R.id.fragment);
        // Waits for the circle's posts, not just its header.
        TestBackend.idleUntil(() -> shown(content).contains(CircleFragmentTest.LIVING_ROOM));
        assertEquals("圈主：老李工程队", text(page, R.id.quanzhu));
        assertEquals("家装、公装设计案例", text(page, R.id.jianjie));
        assertEquals("2", text(page, R.id.renshu));
        assertEquals("+加入圈子", text(page, R.id.add_join));
        page.findViewById(R.id.issue).performClick();
        // Before joining, posting is refused with only a toast.
        assertEquals("请先加入圈子", TestBackend.toast());

        page.findViewById(R.id.add_join).performClick();
        // The join answer arrives asynchronously, and the toast marks its arrival.
        TestBackend.idleUntil(() -> "加入成功！".equals(TestBackend.toast()));
        assertEquals("已加入", text(page, R.id.add_join));

        // Tapping the member count opens the member list in another container activity.
        page.findViewById(R.id.renshu).performClick();
        MyBaseFragmentActivity members = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleUntil(() -> shown(members.findViewById(R.id.rv)).contains("建筑小王"));
        View owner = CircleFragmentTest.row(members.findViewById(R.id.rv), "老李工程队");
        assertTrue(shown(owner).contains("已关注"));
        // For a followed user the button first asks to unfollow; confirm() answers that dialog.
        owner.findViewById(R.id.add_attention).performClick(); // unfollow, once confirmed, and follow again
        CirclePostDetailsFragmentTest.confirm();
        // The button then offers 关注 again, and the next tap follows without a dialog.
        TestBackend.idleUntil(() -> shown(owner).contains("关注"));
        owner.findViewById(R.id.add_attention).performClick();
        TestBackend.idleUntil(() -> "关注成功".equals(TestBackend.toast()));

        ((ViewGroup) page.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.cl).performClick();
        // The first row of the page's list opens a page whose tv_yi shows the owner and whose
        // tie_yi shows 1.
        MyBaseFragmentActivity top = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleUntil(() -> "老李工程队".equals(text(top, R.id.tv_yi)));
        assertEquals("1", text(top, R.id.tie_yi));
        ((ViewGroup) page.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.cl).performClick(); // and back at once
        // A second page is started and taken through its whole lifecycle at once, as if left
        // immediately. settle then waits out any request it sent, so no reply lands in a destroyed
        // page or later in the test.
        Robolectric.buildActivity(MyBaseFragmentActivity.class, TestBackend.nextIntent()).create().start().resume().pause().stop().destroy();
        TestBackend.settle();

        page.findViewById(R.id.add_join).performClick();
        // The same button now leaves the circle and reads +加入圈子 again.
        TestBackend.idleUntil(() -> "退出成功！".equals(TestBackend.toast()));
        assertEquals("+加入圈子", text(page, R.id.add_join));
    }
}
