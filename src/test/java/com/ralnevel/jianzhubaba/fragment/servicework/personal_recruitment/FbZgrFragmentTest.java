/*
 * Robolectric tests for the three kinds of PersonalRecruitmentListFragment, chosen by
 * currentIndex: 0 lists workers, 1 lists teams and 2 lists project recruitments. The list helper
 * opens one kind and waits for seeded text. The publish helper drives a form from that list's
 * issue button to a successful submit, then waits for the list to show the new entry. The main
 * test publishes one of each kind. For the worker, it adds a project experience with start and end
 * dates through nested pages, then checks the details. Finally it reopens the project's details in
 * 我的发布 mode and edits it through the 更多 dialog. The second test checks that incomplete worker and
 * team forms are refused and stay open.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import static com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest.next;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Publish a worker resume (with a project experience and its dates), a team resume and a project
 * recruitment (with its settlement) from the three lists; each heads its list. Then the project is edited.
 */
@RunWith(RobolectricTestRunner.class)
public class FbZgrFragmentTest {

    /**
     * Runs after each test, failed or not, since each test starts the backend itself.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    /** The list of one kind (currentIndex as the Service tab sends it) once loaded. */
    private static MyBaseFragmentActivity list(int kind, String shown) {
        // The bundle names the fragment class and kind, which is all the activity needs to host
        // the right list.
        Bundle bundle = new Bundle();
        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
        bundle.putInt("currentIndex", kind);
        MyBaseFragmentActivity list = JobHuntingFragmentTest.open(bundle);
        // Waiting for seeded text means the first load finished before the caller taps issue.
        TestBackend.idleUntil(() -> texts(list.findViewById(R.id.fragment)).contains(shown));
        return list;
    }

    /** Fills a form opened by the list's 发布, publishes it and hands the result back; returns the list's texts. */
    private static View publish(MyBaseFragmentActivity list, java.util.function.Consumer<Activity> fill, String shows) {
        // Steps run in a fixed order: issue, open, fill, submit and assert success, hand the
        // result back, then wait for the list to show the entry.
        ShadowActivity.IntentForResult request = Forms.issue(list);
        Activity form = Forms.open(request);
        fill.accept(form);
        assertEquals("发布成功！", Forms.submit(form));
        Forms.handBack(list, request, form);
        // Looked up after handBack so callers can read and tap the reloaded list.
        View root = list.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(root).contains(shows));
        return root;
    }

    @Test
    public void publishesTheThreeKindsAndEditsAProject() {
        TestBackend.start();
        Forms.login("13900000001"); // a certified company
        Forms.loadOptions();

        // Two work types are picked; the list joins them with a bar, so 钢筋工 and 混凝土工 give
        // "钢筋工|混凝土工", the text publish waits for.
        View workers = publish(list(0, "钢筋工|木工"), form -> {
            Forms.pick(form, R.id.ll_type_work, "钢筋工", "混凝土工");
            Forms.pick(form, R.id.ll_job_area, "浙江省", "宁波市");
            Forms.type(form, R.id.ll_phone, "13911112222");
            Forms.type(form, R.id.ll_introduction, "钢筋、混凝土浇筑八年。");
            // Forms.choose opens the page behind the row and runs the lambda on it; choose calls
            // nest, the time page sitting inside the experience page.
            Forms.choose(form, R.id.ll_experience, page -> {
                Forms.type(page, R.id.ll_project_name, "宁波轨道交通某站");
                // DatePicker months are zero-based, so each month argument is one less than the
                // calendar month; confirm then closes the time page with both dates set.
                Forms.choose(page, R.id.ll_time_work, time -> {
                    ((DatePicker) time.findViewById(R.id.date_qi)).updateDate(2022, 2, 1);
                    ((DatePicker) time.findViewById(R.id.date_jie)).updateDate(2023, 5, 30);
                    time.findViewById(R.id.confirm).performClick();
                });
                Forms.pick(page, R.id.ll_area, "浙江省", "宁波市");
                Forms.type(page, R.id.ll_info, "车站主体结构施工");
                // Confirming returns the experience to the worker form.
                page.findViewById(R.id.confirm).performClick();
            });
            // The form must show the project name before submitting, or the experience might not
            // be part of what is published.
            TestBackend.idleUntil(() -> texts(form.getWindow().getDecorView()).contains("宁波轨道交通某站"));
        }, "钢筋工|混凝土工");
        assertTrue(texts(workers).containsAll(List.of("老李工程队", "浙江省-宁波市")));
        TestBackend.click(workers, "钢筋工|混凝土工");
        View worker = next().findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(worker).contains("钢筋、混凝土浇筑八年。"));
        // The experience typed on the nested pages reaches the details page.
        assertTrue(texts(worker).containsAll(List.of("宁波轨道交通某站", "车站主体结构施工")));

        // A team list is marked by its seeded "班组人数：12"; the 6 typed below should show as
        // "班组人数：6".
        View teams = publish(list(1, "班组人数：12"), form -> {
            Forms.type(form, R.id.ll_principal, "周强");
            Forms.pick(form, R.id.ll_type_work, "电工");
            Forms.type(form, R.id.ll_number_people, "6");
            Forms.pick(form, R.id.ll_area, "广东省", "深圳市");
            Forms.type(form, R.id.ll_phone, "13922223333");
        }, "周强·负责人");
        assertTrue(texts(teams).containsAll(List.of("班组人数：6", "广东省-深圳市")));

        View projects = publish(list(2, "招聘：钢筋工"), form -> {
            Forms.type(form, R.id.ll_title, "深圳某医院项目招油漆工");
            Forms.pick(form, R.id.ll_type_work, "油漆工");
            Forms.type(form, R.id.ll_number_people, "10");
            Forms.pick(form, R.id.ll_place, "广东省", "深圳市");
            Forms.pick(form, R.id.ll_clearing_form, "完工结");
            Forms.type(form, R.id.ll_name, "陈工");
            Forms.type(form, R.id.ll_phone, "13933334444");
            Forms.type(form, R.id.ll_claim, "有医院项目经验者优先。");
        }, "招聘：油漆工");
        // The people count typed as 10 shows as "招聘人数：10", and the contact name is followed by
        // "·招聘".
        assertTrue(texts(projects).containsAll(List.of("招聘人数：10", "陈工·招聘")));

        // edit it from its details as 我的发布 opens them (更多 → 修改)
        TestBackend.click(projects, "招聘：油漆工");
        // Reuses the bundle the tap sent, so the same post opens; only myType is added.
        Bundle mine = next().getIntent().getBundleExtra("bundle");
        mine.putString("myType", "type_1");
        MyBaseFragmentActivity details = JobHuntingFragmentTest.open(mine);
        View shown = details.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(shown).contains("深圳某医院项目招油漆工"));
        // 更多 opens a dialog after the looper runs, so the test waits until it is showing before
        // tapping 修改.
        details.findViewById(R.id.genduo).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.xiugai).performClick();
        MyBaseFragmentActivity edit = next();
        // The edit page is prefilled; waiting for the settlement picked earlier shows the stored
        // values are loaded before new text is typed over them.
        TestBackend.idleUntil(() -> texts(edit.getWindow().getDecorView()).contains("完工结"));
        Forms.type(edit, R.id.ll_title, "深圳某医院项目招油漆工（急）");
        Forms.type(edit, R.id.ll_number_people, "15");
        // An edit submit reports "编辑成功！" rather than the publish message.
        assertEquals("编辑成功！", Forms.submit(edit));
        // The details page already open updates in place; it is not rebuilt.
        TestBackend.idleUntil(() -> texts(shown).contains("深圳某医院项目招油漆工（急）"));
        // Both the changed people count and the untouched requirement must show, so the edit kept
        // unchanged fields.
        assertTrue(texts(shown).containsAll(List.of("15", "有医院项目经验者优先。")));
    }

    @Test
    public void anEmptyFormIsTold() {
        TestBackend.start();
        Forms.login("13900000001");
        Forms.loadOptions();
        MyBaseFragmentActivity list = list(0, "钢筋工|木工");
        Activity form = Forms.open(Forms.issue(list));
        Forms.type(form, R.id.ll_phone, "13911112222");
        form.findViewById(R.id.issue).performClick();
        assertEquals("相关信息，不能为空", TestBackend.toast());

        // a team form with everything but its region
        Activity team = Forms.open(Forms.issue(list(1, "班组人数：12")));
        Forms.type(team, R.id.ll_principal, "周强");
        Forms.pick(team, R.id.ll_type_work, "电工");
        Forms.type(team, R.id.ll_number_people, "6");
        Forms.type(team, R.id.ll_phone, "13922223333");
        ShadowToast.reset(); // the worker form's toast was the same
        team.findViewById(R.id.issue).performClick();
        assertEquals("相关信息，不能为空", TestBackend.toast());
        // A refused form is not finished, so it stays open for correction.
        assertFalse(team.isFinishing());
    }
}
