/*
 * Robolectric tests for publishing a resume from the JobHuntingFragment list. Each field is set
 * through its picker or text row, and the test checks that the rows write their values back into
 * the form. After submitting, the form's result is handed back to the list through the request
 * kept from the issue button. The new resume must head the list, and its details page must show
 * the combined fields. A second test checks the refusal for an uncertified account and the first
 * message an empty form reports.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Publish a resume from the resume list (发布), every field through its picker page; it heads the list. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRcjlFragmentTest {

    /**
     * Runs after each test, failed or not, to settle the backend started inside that test.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void aResumePublishedThroughThePickersHeadsTheList() {
        TestBackend.start();
        Forms.login("13900000001"); // a certified company
        Forms.loadOptions();
        // Returns once the seeded resume is shown, so the list has loaded before issue is tapped.
        MyBaseFragmentActivity list = JobHuntingFragmentTest.list(JobHuntingFragment.class, "李建国");
        View root = list.findViewById(R.id.fragment);
        // Kept so that handBack can return the form's result to this list.
        ShadowActivity.IntentForResult request = Forms.issue(list);
        Activity form = Forms.open(request);

        Forms.pick(form, R.id.ll_category, "二级建造师");
        Forms.pick(form, R.id.ll_specialty, "市政公用工程");
        Forms.pick(form, R.id.ll_registration_is, "初始注册");
        Forms.pick(form, R.id.ll_certificate_of_utility, "企业资质");
        Forms.pick(form, R.id.ll_certificate_location, "浙江省", "宁波市");
        Forms.pick(form, R.id.ll_security_location, "浙江省", "杭州市");
        Forms.pick(form, R.id.ll_job_category, "全职");
        Forms.type(form, R.id.ll_contact, "赵刚");
        Forms.type(form, R.id.ll_phone_number, "13912345678");
        Forms.pick(form, R.id.ll_sex, "男");
        Forms.pick(form, R.id.ll_salary_expectation, "5千-8千");
        Forms.pick(form, R.id.ll_education, "大专");
        Forms.pick(form, R.id.ll_other_certificates, "造价工程师");
        Forms.pick(form, R.id.ll_other_major, "安装工程");
        Forms.type(form, R.id.ll_explain, "市政道路项目五年经验。");
        // Checks what the picker wrote into the form's own text view before submitting, so a
        // failure points at the picker rather than the backend.
        assertEquals("初始注册", ((TextView) form.findViewById(R.id.registration_is)).getText().toString());
        // A two-level region pick is stored hyphen-joined: 浙江省 and 宁波市 give "浙江省-宁波市".
        assertEquals("浙江省-宁波市", ((TextView) form.findViewById(R.id.certificate_location)).getText().toString());

        assertEquals("发布成功！", Forms.submit(form));
        Forms.handBack(list, request, form);
        // The contact name only appears once the list has taken the handed-back result and
        // reloaded.
        TestBackend.idleUntil(() -> texts(root).contains("赵刚"));
        RecyclerView rv = list.findViewById(R.id.rv);
        // Row 0 is the new resume, carrying its certificate location, salary, contact and
        // specialty.
        assertTrue(texts(rv.getChildAt(0)).containsAll(List.of("浙江省-宁波市", "5千-8千", "赵刚", "市政公用工程")));

        TestBackend.click(root, "赵刚");
        MyBaseFragmentActivity page = JobHuntingFragmentTest.next();
        // The details title puts the job category in brackets before the certificate category: 全职
        // and 二级建造师 give "【全职】二级建造师".
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains("【全职】二级建造师"));
        // Other certificate and other major are hyphen-joined ("造价工程师-安装工程"), and the phone shows
        // with its middle four digits masked.
        assertTrue(texts(page.findViewById(R.id.fragment)).containsAll(List.of("初始注册", "企业资质", "浙江省-杭州市",
                "139****5678", "造价工程师-安装工程", "市政道路项目五年经验。")));
    }

    @Test
    public void anUncertifiedUserAndAnEmptyFormAreTold() {
        TestBackend.start();
        Forms.login("13800000000"); // not certified
        Forms.loadOptions();
        MyBaseFragmentActivity list = JobHuntingFragmentTest.list(JobHuntingFragment.class, "李建国");
        list.findViewById(R.id.issue).performClick();
        // The resume list refuses with R.string.noyanzheng, a different resource from the job post
        // list's refusal.
        assertEquals(list.getString(R.string.noyanzheng), TestBackend.toast());

        Forms.login("13900000001");
        Activity form = Forms.open(Forms.issue(list));
        form.findViewById(R.id.issue).performClick();
        // With nothing picked, the certificate category is the first field reported.
        assertEquals("证书类别不能为空", TestBackend.toast());
    }
}
