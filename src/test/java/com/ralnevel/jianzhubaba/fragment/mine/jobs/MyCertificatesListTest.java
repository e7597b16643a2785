package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 27, the certificate variant: my certificates (MyCertificatesList, which no page of the app opens) →
 * a certificate's page (MyCertificatesFragment, JobsHttp) → 更多 → 修改 (RedactCertificateDetailsFragment),
 * which publishes the certificate again with what was chosen anew.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCertificatesListTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void aCertificateIsPublishedAgainFromItsPage() {
        TestBackend.start();
        Forms.login("13800000000");
        Forms.loadOptions();
        MyBaseFragmentActivity list = JobHuntingFragmentTest.open(MyCertificatesList.class, "title", null);
        View root = list.findViewById(R.id.fragment);
        TestBackend.idleUntil(() -> texts(root).contains("江苏省-苏州市"));
        assertTrue(texts(root).containsAll(List.of("二级建造师", "市政公用工程", "王小建")));

        TestBackend.click(root, "江苏省-苏州市");
        MyBaseFragmentActivity page = JobHuntingFragmentTest.next();
        TestBackend.idleUntil(() -> texts(page.findViewById(R.id.fragment)).contains("二级建造师（市政公用工程），暂不外出。"));
        assertTrue(texts(page.findViewById(R.id.fragment)).containsAll(List.of("【兼职】二级建造师", "重新注册", "138****0000")));
        page.findViewById(R.id.shoucang).performClick(); // 更多 of one's own certificate
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.xiugai).performClick();
        Activity form = JobHuntingFragmentTest.next();
        assertTrue(texts(form.getWindow().getDecorView()).containsAll(List.of("二级建造师", "市政公用工程", "江苏省-苏州市")));

        // what is shown but not chosen anew is not sent: the app asks for 其他证书, the server for the rest
        form.findViewById(R.id.issue).performClick();
        assertEquals("其他证书不能为空", TestBackend.toast());
        Forms.pick(form, R.id.ll_other_certificates, "无");
        form.findViewById(R.id.issue).performClick();
        TestBackend.idleUntil(() -> "请选择证书类别".equals(TestBackend.toast()));

        Forms.pick(form, R.id.ll_category, "造价工程师");
        Forms.pick(form, R.id.ll_specialty, "安装工程");
        Forms.type(form, R.id.ll_contact, "王小建");
        Forms.type(form, R.id.ll_phone_number, "13800000000");
        assertEquals("发布成功", Forms.submit(form));
        MyBaseFragmentActivity again = JobHuntingFragmentTest.open(MyCertificatesList.class, "title", null);
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.fragment)).contains("安装工程"));
    }
}
