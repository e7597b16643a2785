/*
 * Robolectric tests of the project recruitment lists reached from the Service tab's 劳务用工 entry, in
 * three kinds: 找工人, 找班组 and 项目招工. The helpers list and details open a kind and tap into an item,
 * each waiting until the expected text appears. The first test browses all three kinds, checks
 * masked phone numbers and region text, follows a worker, and rebuilds the page to see the follow
 * kept. It then filters projects by region and checks that the user cannot follow their own post.
 * The other tests tap the buttons of pages whose listing never loaded, and close an open work-type
 * filter across a rebuild.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import static com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest.fromServiceTab;
import static com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest.next;
import static com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragmentTest.calling;
import static com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragmentTest.missing;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Project recruitment from the Service tab, its three kinds (找工人, 找班组, 项目招工) and their details. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecruitmentListFragmentTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    /** The list of one kind, once it shows shown. */
    private static View list(String kind, String shown) {
        View root = fromServiceTab("劳务用工", kind).findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(root).contains(shown));
        return root;
    }

    /** Taps an item of a list; returns the details page once it shows shown. */
    private static MyBaseFragmentActivity details(View list, String item, String shown) {
        TestBackend.click(list, item);
        MyBaseFragmentActivity page = next();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains(shown));
        return page;
    }

    @Test
    public void browsesTheThreeKindsOpensEachAndFollowsAWorker() {
        TestBackend.start();
        Forms.login("13800000000");

        View workers = list("找工人", "钢筋工|木工");
        // The worker's phone is shown masked, 137****0002, with its region as 省-市.
        assertTrue(texts(workers).containsAll(List.of("137****0002", "江苏省-南京市")));
        MyBaseFragmentActivity worker = details(workers, "钢筋工|木工", "十五年钢筋、木工经验，能看懂施工图。");
        assertTrue(texts(worker.findViewById(R.id.fragment)).containsAll(List.of("137****0002", "江苏省-南京市", "南京江北某住宅项目")));
        worker.findViewById(R.id.guanzhu).performClick();
        // The null check keeps TestBackend.toast() from being read before any toast exists.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null && "关注成功".equals(TestBackend.toast()));
        // A fresh page built from the same intent loads the worker again, so 已关注 there shows the
        // follow was stored, not just toasted.
        MyBaseFragmentActivity again = Robolectric.buildActivity(MyBaseFragmentActivity.class, worker.getIntent()).setup().get();
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.fragment)).contains("已关注"));

        View teams = list("找班组", "班组人数：12");
        assertTrue(texts(teams).contains("李建国·负责人"));
        View team = details(teams, "班组人数：12", "班组负责人·李建国").findViewById(R.id.fragment);
        assertTrue(texts(team).containsAll(List.of("瓦工", "12", "浙江省-杭州市")));

        View projects = list("项目招工", "招聘：钢筋工");
        assertTrue(texts(projects).containsAll(List.of("招聘人数：20", "李工·招聘", "招聘：木工")));
        // Filters to 江苏省-南京市 through the project list's own activity; the 钢筋工 post, shown
        // elsewhere as 杭州某商业综合体招钢筋工, drops out.
        InviteFragmentTest.filter((MyBaseFragmentActivity) projects.getContext(), R.id.cl_3, "江苏省", "南京市");
        TestBackend.idleUntil(() -> !texts(projects).contains("招聘：钢筋工"));
        MyBaseFragmentActivity mine = details(projects, "招聘：木工", "南京某学校项目招木工");
        View project = mine.findViewById(R.id.fragment);
        assertTrue(texts(project).containsAll(List.of("模板安装，日结。", "木工", "8")));
        // The details show only the tapped 木工 post, not the other seeded project.
        assertFalse(texts(project).contains("杭州某商业综合体招钢筋工"));
        mine.findViewById(R.id.guanzhu).performClick(); // the user's own post
        assertEquals("无法关注自己！", TestBackend.toast());
    }

    @Test
    public void aCallAFollowOrAFavouriteBeforeTheDetailsCameDoesNothing() {
        TestBackend.start();
        Forms.login("13900000001"); // a certified company: 拨打 opens the number
        // One details page for each of the three kinds, plus JobDetails; missing() opens each with
        // an id the server lacks.
        List<Class<?>> pages = List.of(ZgrDetailsFragment.class, BzjlDetailsFragment.class, XmzgDetailsFragment.class, JobDetails.class);
        for (Class<?> details : pages) {
            MyBaseFragmentActivity gone = missing(details);
            gone.findViewById(R.id.guanzhu).performClick();
            gone.findViewById(R.id.call).performClick();
            gone.findViewById(R.id.shoucang).performClick();
            // All three taps happen before the wait, so a delayed dialog would still be seen by
            // calling().
            TestBackend.idleFor(100);
            // calling() looks for the ContactSUsFragment dialog; with no listing loaded, 拨打 must
            // not open it.
            assertFalse(calling(gone));
        }
        // Each page runs its full lifecycle to destroy before its answer comes; settle then
        // delivers that answer to a destroyed page. There is no assertion, so the test passes as
        // long as nothing throws.
        for (int i = 0; i < 3; i++) { // seed posts 1 to 3 (Zgr, Bzjl, Xmzg), left before their details came
            Bundle bundle = new Bundle();
            bundle.putString("fragment", pages.get(i).getName());
            // Ids are strings: i = 0 gives "1" for ZgrDetailsFragment, up to "3" for
            // XmzgDetailsFragment.
            bundle.putString("id", String.valueOf(i + 1));
            Robolectric.buildActivity(MyBaseFragmentActivity.class, new Intent().putExtra("bundle", bundle))
                    .create().start().resume().pause().stop().destroy();
            TestBackend.settle();
        }
    }

    @Test
    public void aWorkTypeFilterOpenWhenThePageIsRebuiltIsClosed() {
        TestBackend.start();
        // Builds a second page from the list's intent so an ActivityController exists to recreate
        // it.
        ActivityController<MyBaseFragmentActivity> list = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                fromServiceTab("劳务用工", "找工人").getIntent()).setup();
        TestBackend.settle();
        // cl_1 opens the work-type drop-down as a dialog; 50 ms lets it show.
        list.get().findViewById(R.id.cl_1).performClick();
        TestBackend.idleFor(50);
        list.recreate(); // e.g. the phone turned
        TestBackend.idleFor(100);
        // The latest dialog is the one opened before the rebuild; it must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
