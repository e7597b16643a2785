/*
 * Tests the 企业招聘 list reached from the Service tab: it loads company job posts, narrows them by
 * city and certificate, and opens one post's details. filter drives the list head's dialogs. It
 * settles, taps the head, then for each option waits until the latest dialog shows that option
 * before tapping it, because choosing a province reloads the list before its cities appear.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Browse company job posts (企业招聘) from the Service tab, filter by certificate, open one. */
@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    /**
     * Drains the requests still in flight so that no answer lands in the next test.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void browsesFiltersByCertificateAndOpensAJobPost() {
        TestBackend.start();
        Forms.loadOptions();
        MyBaseFragmentActivity list = JobHuntingFragmentTest.fromServiceTab("人才招聘", "企业招聘");
        assertEquals(InviteFragment.class.getName(), list.getIntent().getBundleExtra("bundle").getString("fragment"));
        View root = list.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> TestBackend.scrolled(root).contains("项目经理"));
        assertTrue(TestBackend.scrolled(root).containsAll(List.of("杭州李氏建筑劳务有限公司", "浙江省-杭州市", "1.2万以上", "施工员", "浙江省-宁波市")));

        // a city, then a certificate: both filters hold
        filter(list, R.id.cl_3, "浙江省", "杭州市");
        // Choosing 杭州市 removes the 宁波 post 施工员.
        TestBackend.idleUntil(() -> !TestBackend.scrolled(root).contains("施工员"));
        filter(list, R.id.cl_1, "二级建造师");
        // The certificate filter is added to the city filter: 项目经理 goes, and 施工员 stays gone.
        TestBackend.idleUntil(() -> !TestBackend.scrolled(root).contains("项目经理"));
        assertFalse(TestBackend.scrolled(root).contains("施工员"));
        // Changing the city to 宁波市 while keeping the certificate brings 施工员 back.
        filter(list, R.id.cl_3, "浙江省", "宁波市");
        TestBackend.idleUntil(() -> TestBackend.scrollTo(root, "施工员"));

        TestBackend.click(root, "施工员");
        MyBaseFragmentActivity page = JobHuntingFragmentTest.next();
        View details = page.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(details).contains("宁波项目现场施工管理，二级建造师优先。"));
        assertTrue(texts(details).containsAll(List.of("施工员", "5千-8千", "初始注册", "浙江省-宁波市", "二级建造师",
                "建筑工程", "杭州李氏建筑劳务有限公司", "联系电话：139****0001")));
        // 项目经理 must be absent, so the details page is that of the tapped post only.
        assertFalse(texts(details).contains("项目经理"));
    }

    /**
     * Opens a filter of the list's head and taps the options in turn, each once it shows and what the tap before
     * asked has come (a province reloads the list before its cities show).
     */
    public static void filter(MyBaseFragmentActivity list, int head, String... options) {
        // The head is tapped only after the option lists it uses have answered.
        TestBackend.settle(); // the options (e.g. the provinces) have come
        list.findViewById(head).performClick();
        for (String option : options) {
            TestBackend.settle();
            // The latest dialog is read on every poll, since a province tap can open a new dialog
            // for its cities.
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(option));
            // The tap goes to the nearest clickable ancestor of the option's text.
            TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        }
    }
}
