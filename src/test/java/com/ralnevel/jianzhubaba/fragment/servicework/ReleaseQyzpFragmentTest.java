/*
 * Robolectric tests of posting a job (发布招聘) as a company, driven through the shared Forms helpers
 * and the in-process TestBackend. The first test logs in a certified company and opens the
 * InviteFragment list. It narrows that list to 浙江省-宁波市 and opens the post form through the list's
 * for-result request. It fills every row, submits, and hands the form's result back to the list.
 * It then checks the new post as the top row and in its details, and that a certificate filter
 * alone still finds it. The second test checks the messages for an uncertified user and for an
 * empty form.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A certified company posts a job (发布招聘) from the job post list; it heads the list. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseQyzpFragmentTest {

    /**
     * Runs after each test, passed or failed, so every test ends by letting TestBackend settle.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void aPostedJobHeadsTheListAndOpens() {
        TestBackend.start();
        Forms.login("13900000001"); // a certified company
        Forms.loadOptions();
        MyBaseFragmentActivity list = JobHuntingFragmentTest.list(InviteFragment.class, "项目经理");
        View root = list.findViewById(R.id.fragment);
        InviteFragmentTest.filter(list, R.id.cl_3, "浙江省", "宁波市");
        // The region filter has taken effect once the seeded 项目经理 post is gone; publishing before
        // that could race the list's own reload.
        TestBackend.idleUntil(() -> !texts(root).contains("项目经理"));
        // The request is kept because handBack later needs its request code to return the form's
        // result to this list.
        ShadowActivity.IntentForResult request = Forms.issue(list);
        Activity form = Forms.open(request);

        Forms.type(form, R.id.ll_title, "技术负责人");
        Forms.pick(form, R.id.ll_category, "造价工程师");
        Forms.pick(form, R.id.ll_specialty, "安装工程");
        Forms.pick(form, R.id.ll_registration_is, "重新注册");
        Forms.pick(form, R.id.ll_area, "江苏省", "苏州市");
        Forms.type(form, R.id.ll_company_name, "苏州某机电安装公司");
        Forms.type(form, R.id.ll_phone_number, "13612345678");
        Forms.pick(form, R.id.ll_salary_expectation, "8千-1.2万");
        Forms.type(form, R.id.ll_explain, "负责机电安装造价审核。");
        // Forms.submit gives back the message the form showed, which must be the success text.
        assertEquals("发布成功！", Forms.submit(form));

        // Returns the form's result to the list under the original request; the wait below then
        // expects the new post in the first row.
        Forms.handBack(list, request, form);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Child 0 is the first row; the list reloads asynchronously, so both a row and the new
        // title are waited for.
        TestBackend.idleUntil(() -> rv.getChildCount() > 0 && texts(rv.getChildAt(0)).contains("技术负责人"));
        assertTrue(texts(rv.getChildAt(0)).containsAll(List.of("苏州某机电安装公司", "江苏省-苏州市", "8千-1.2万")));
        TestBackend.click(root, "技术负责人");
        View details = JobHuntingFragmentTest.next().findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(details).contains("负责机电安装造价审核。"));
        // The phone typed as 13612345678 is shown masked as 136****5678, with the middle four
        // digits hidden.
        assertTrue(texts(details).containsAll(List.of("造价工程师", "安装工程", "重新注册", "联系电话：136****5678")));

        // the filters start over after publishing: a certificate alone finds the post made in 苏州
        InviteFragmentTest.filter(list, R.id.cl_1, "造价工程师");
        TestBackend.idleUntil(() -> !texts(root).contains("项目经理") && texts(root).contains("技术负责人"));
    }

    @Test
    public void aUserWithoutCompanyCertificationAndAnEmptyTitleAreTold() {
        TestBackend.start();
        Forms.login("13800000000"); // not certified
        Forms.loadOptions();
        MyBaseFragmentActivity list = JobHuntingFragmentTest.list(InviteFragment.class, "项目经理");
        // The uncertified user's tap shows the toast at once, with no server round trip to wait
        // for.
        list.findViewById(R.id.issue).performClick();
        assertEquals(list.getString(R.string.noqiyeuser), ShadowToast.getTextOfLatestToast());

        // Switching the login keeps the same list, whose issue button now opens the form.
        Forms.login("13900000001");
        Activity form = Forms.open(Forms.issue(list));
        // With every field left empty, the first message is about the title.
        form.findViewById(R.id.issue).performClick();
        assertEquals("标题不能为空", TestBackend.toast());
    }
}
