/*
 * Robolectric tests of the 资质转让 page reached from the Service tab, covering qualifications for
 * sale (tab 0) and wanted (tab 1). open logs in, starts the page with tap code 11.4 and selects a
 * tab. list finds whichever tab list is visible, and filter and choose work its drop-down dialogs.
 * show builds a details page and waits, laying the content out on each poll. To publish, the
 * list's 发布 opens a form for result, each form row opens a picker for result, and pick and publish
 * hand those results back in turn. MyAPP's static token and authentication_type are shared state
 * that the tests set directly. stored reads a listing straight from the HTTP API to check that
 * likes and favourites were kept.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.qualification;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.DetailsQualification;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationAcquisitionFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationSaleFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzcsDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzsgDelFragment;
import com.ralnevel.jianzhubaba.utils.ServiceListGoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

/**
 * Qualifications for sale and wanted (资质出售/收购) from the Service tab's 资质转让: browse and
 * filter them, open one (comment, like, favourite), publish a sale and an acquisition.
 */
@RunWith(RobolectricTestRunner.class)
public class QualificationCertificateFragmentTest {
    /**
     * Titles of four seeded listings; the tests show HANGZHOU and NANJING on the sale tab, and
     * SUZHOU_WANTED and NINGBO_WANTED on the wanted tab.
     */
    private static final String HANGZHOU = "建筑工程施工总承包二级资质转让";
    private static final String NANJING = "市政公用工程施工总承包三级资质出售";
    private static final String SUZHOU_WANTED = "收购江苏建筑工程施工总承包三级资质";
    private static final String NINGBO_WANTED = "求购浙江市政公用工程施工总承包资质";

    /** Logged in with phone, the 资质转让 page as the Service tab opens it (tap code 11.4), on its tab, once the list shows. */
    private static MyBaseFragmentActivity open(String phone, int tab, String shown) {
        TestBackend.start();
        // The login token goes into the static MyAPP.X_Authorization, which the app's requests and
        // stored() read.
        MyAPP.X_Authorization = TestBackend.login(phone, "abc123");
        // ServiceListGoUtil.start records the intent for code 11.4, and TestBackend.nextIntent()
        // returns it to build the page.
        ServiceListGoUtil.start(RuntimeEnvironment.getApplication(), "11.4", "资质转让", "");
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, TestBackend.nextIntent()).setup().get();
        ((TabLayout) page.findViewById(R.id.tablaout)).getTabAt(tab).select();
        // The list is read through list(page), so it is whichever tab's list is currently visible.
        TestBackend.idleUntil(() -> texts(list(page)).contains(shown));
        TestBackend.idleFor(200); // the filters' options, asked for with the list
        return page;
    }

    /** The list of the tab shown (资质出售 or 资质收购). */
    private static View list(MyBaseFragmentActivity page) {
        // The tab lists are children of the R.id.fragment container beside the tab layout; the
        // first visible child is the one shown.
        ViewGroup tabs = ((ViewGroup) page.findViewById(R.id.tablaout).getParent()).findViewById(R.id.fragment);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return tabs.getChildAt(i);
            }
        }
        // With no visible child, the page is in an unexpected state and the test fails here.
        throw new AssertionError("no list shown");
    }

    /** The page the intent opens in the container, with its content laid out on a tall screen. */
    private static MyBaseFragmentActivity show(Intent intent, String shown) {
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class, intent).setup().get();
        View content = page.findViewById(R.id.fragment);
        // Layout runs before every read of the texts, so rows that arrived since the last poll are
        // laid out when checked.
        TestBackend.idleUntil(() -> {
            TestBackend.layOut(content);
            return texts(content).contains(shown);
        });
        return page;
    }

    /** Opens a drop-down filter of the list shown and taps an option; returns the drop-down. */
    private static View filter(MyBaseFragmentActivity page, int bar, String option) {
        // The bar is looked up in the visible list, so the same id works on either tab.
        list(page).findViewById(bar).performClick();
        TestBackend.idleFor(50);
        // Each drop-down opens as a dialog, and its decor view is searched for options.
        View dropDown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        choose(dropDown, option);
        return dropDown;
    }

    /**
     * Waits until the option shows, then taps it; a returned drop-down can be passed back in for a
     * second level, such as a city after its province.
     */
    private static void choose(View dropDown, String option) {
        TestBackend.idleUntil(() -> {
            TestBackend.layOut(dropDown);
            return texts(dropDown).contains(option);
        });
        TestBackend.click(dropDown, option);
    }

    /** Taps a row of a form, lets choose work the picker it opens, confirms, and hands the picker's result back. */
    private static void pick(Activity form, int row, Consumer<MyBaseFragmentActivity> choose) {
        form.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        MyBaseFragmentActivity picker = Robolectric.buildActivity(MyBaseFragmentActivity.class, started.intent).setup().get();
        choose.accept(picker);
        picker.findViewById(R.id.confirm).performClick();
        // Confirm must finish the picker, which sets the result code and data read on the next
        // line.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the form under the request code the form used.
        shadowOf(form).callOnActivityResult(started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Types the text straight into the picker's field; R.id.et_content and R.id.et are different
     * pickers' inputs.
     */
    private static Consumer<MyBaseFragmentActivity> type(int field, String text) {
        return picker -> ((EditText) picker.findViewById(field)).setText(text);
    }

    /**
     * Taps the options in order, each once it appears. For example, tap("浙江省", "杭州市") taps the
     * province, waits for the city list, then taps the city.
     */
    private static Consumer<MyBaseFragmentActivity> tap(String... options) {
        return picker -> {
            for (String option : options) {
                View content = picker.findViewById(R.id.fragment);
                TestBackend.idleUntil(() -> {
                    TestBackend.layOut(content);
                    return texts(content).contains(option);
                });
                TestBackend.click(content, option);
            }
        };
    }

    /**
     * As a certified company, taps 发布 on the tab's list, fills every field of the form through its pickers,
     * publishes it, and hands the form's result back to the list; returns the list.
     */
    private static View publish(int tab, String shown, Class<?> form, String title, String type, String price,
                                String province, String city) {
        MyBaseFragmentActivity page = open("13900000001", tab, shown);
        // Set after open so it is the value the 发布 tap reads.
        MyAPP.authentication_type = "2"; // as the login's user info sets it for a certified company
        list(page).findViewById(R.id.issue).performClick();
        ShadowActivity.IntentForResult release = shadowOf(page).getNextStartedActivityForResult();
        // The for-result intent's bundle names the form fragment to show, which must be the
        // expected form class.
        assertEquals(form.getName(), release.intent.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity sheet = Robolectric.buildActivity(MyBaseFragmentActivity.class, release.intent).setup().get();
        pick(sheet, R.id.ll_title, type(R.id.et_content, title));
        pick(sheet, R.id.ll_type, tap(type));
        pick(sheet, R.id.ll_price, tap(price));
        pick(sheet, R.id.ll_annHui, tap("有安许"));
        pick(sheet, R.id.ll_area, tap(province, city));
        pick(sheet, R.id.ll_name, type(R.id.et_content, "赵经理"));
        pick(sheet, R.id.ll_phone, type(R.id.et, "13912345678"));
        pick(sheet, R.id.ll_explain, type(R.id.et, "资料齐全，可随时面谈。"));
        // Each row shows what its picker gave; the area is joined as 省-市, e.g. 江苏省 and 苏州市 give
        // 江苏省-苏州市. The explanation row is filled but not compared.
        assertEquals(List.of(title, type, price, "有安许", province + "-" + city, "赵经理", "13912345678"),
                List.of(text(sheet, R.id.title), text(sheet, R.id.type), text(sheet, R.id.price), text(sheet, R.id.annHui),
                        text(sheet, R.id.area), text(sheet, R.id.name), text(sheet, R.id.phone)));
        sheet.findViewById(R.id.issue).performClick();
        // Publishing goes to the server first, so the form finishes only once the answer comes.
        TestBackend.idleUntil(sheet::isFinishing);
        assertEquals("发布成功！", TestBackend.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // Only the result code is handed back, with no data, which is enough for the list to show
        // the new title.
        shadowOf(page).callOnActivityResult(release.requestCode, shadowOf(sheet).getResultCode(), null);
        View list = list(page);
        TestBackend.idleUntil(() -> texts(list).contains(title));
        return list;
    }

    /** The details page of a listing the server doesn't have, once its answer came. */
    public static MyBaseFragmentActivity missing(Class<?> details) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", details.getName());
        bundle.putString("id", "999");
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        // Settling ensures the server's empty answer has reached the page before the caller taps
        // anything.
        TestBackend.settle();
        return page;
    }

    /** Whether the page shows the 拨打 dialog. */
    public static boolean calling(MyBaseFragmentActivity page) {
        // The 拨打 dialog is looked up by its class-name tag among the child fragments of the page's
        // content fragment.
        return page.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager()
                .findFragmentByTag(ContactSUsFragment.class.getName()) != null;
    }

    private static boolean toasted(String message) {
        // The null check avoids reading a toast's text before any toast was shown.
        return ShadowToast.getLatestToast() != null && message.equals(TestBackend.toast());
    }

    /**
     * Fetches the listing synchronously with the current token; likes and follows are the
     * logged-in user's flags on that listing.
     */
    private static DetailsQualification.DataBean stored(String id) throws IOException {
        return MyAPP.getHttpNetaddress().myDetailsQualification(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, id).execute().body().getData();
    }

    @Test
    public void qualificationsForSaleFilterByCategoryAndRegionAndOneIsCommentedLikedAndFavourited() throws IOException {
        // Logged in as the uncertified user, who can still browse, like, favourite and comment.
        MyBaseFragmentActivity page = open("13800000000", 0, HANGZHOU);
        View list = list(page);
        assertTrue(texts(list).contains(NANJING));
        // not what is wanted
        assertFalse(texts(list).contains(SUZHOU_WANTED));

        // The category filter drops NANJING, a 市政 listing, and keeps HANGZHOU.
        filter(page, R.id.cl_certificate_type, "建筑工程施工总承包");
        TestBackend.idleUntil(() -> !texts(list).contains(NANJING) && texts(list).contains(HANGZHOU));
        // With 建筑 as category, 江苏省 matches none of the seeded sale listings, so the list shows
        // 暂无数据.
        filter(page, R.id.cl_area, "江苏省");
        TestBackend.idleUntil(() -> texts(list).contains("暂无数据"));
        assertFalse(texts(list).contains(HANGZHOU));
        // The drop-down is kept open so its city list can be used next.
        View cities = filter(page, R.id.cl_area, "浙江省");
        TestBackend.idleUntil(() -> texts(list).contains(HANGZHOU));
        // 宁波市 excludes HANGZHOU; the area filter is then reopened to pick 杭州市 and bring it back.
        choose(cities, "宁波市");
        TestBackend.idleUntil(() -> !texts(list).contains(HANGZHOU));
        choose(filter(page, R.id.cl_area, "浙江省"), "杭州市");
        TestBackend.idleUntil(() -> texts(list).contains(HANGZHOU));

        TestBackend.click(list, HANGZHOU);
        // The tap opens the sale details, ZzcsDelFragment, through an intent TestBackend recorded.
        Intent open = TestBackend.nextIntent();
        assertEquals(ZzcsDelFragment.class.getName(), open.getBundleExtra("bundle").getString("fragment"));
        MyBaseFragmentActivity details = show(open, HANGZHOU);
        View content = details.findViewById(R.id.fragment);
        assertTrue(texts(content).containsAll(List.of("建筑工程施工总承包", "100万-200万", "浙江省-杭州市", "有安许",
                "李建国", "139****0001", "公司成立8年，无债务纠纷，带安全生产许可证，可整体转让。")));

        details.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> toasted("点赞成功"));
        details.findViewById(R.id.shoucang).performClick();
        TestBackend.idleUntil(() -> toasted("收藏成功"));
        ((EditText) details.findViewById(R.id.et)).setText("请问可以分期付款吗？");
        details.findViewById(R.id.send).performClick();
        TestBackend.idleUntil(() -> {
            TestBackend.layOut(content);
            // The count label mixes a full-width opening bracket and an ASCII closing one, and is
            // matched exactly.
            return texts(content).contains("留言（1)");
        });
        assertTrue(texts(content).containsAll(List.of("建筑小王", "请问可以分期付款吗？")));
        // A sent comment clears the input.
        assertEquals("", text(details, R.id.et));
        // Listing 1 is the HANGZHOU listing opened here; both flags are read back from the server.
        assertTrue(stored("1").isLikes());
        assertTrue(stored("1").isFollows());
    }

    @Test
    public void anEmptyCommentNoLoginAndAListingThatIsGoneAreTold() {
        MyBaseFragmentActivity page = open("13800000000", 0, HANGZHOU);
        TestBackend.click(list(page), HANGZHOU);
        Intent open = TestBackend.nextIntent();
        MyBaseFragmentActivity details = show(open, HANGZHOU);
        // An empty comment is refused with the isbianjixinxi string, without a request.
        details.findViewById(R.id.send).performClick();
        assertEquals(details.getString(R.string.isbianjixinxi), TestBackend.toast());

        // With no token, favouriting asks to log in, and the dialog's positive button opens
        // LoginToGuideFragment.
        MyAPP.X_Authorization = null;
        details.findViewById(R.id.shoucang).performClick();
        TestBackend.idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(100);
        assertEquals(LoginToGuideFragment.class.getName(), TestBackend.nextIntent().getBundleExtra("bundle").getString("fragment"));

        // Copies the intent and its bundle so the open intent stays unchanged; only the id becomes
        // 999.
        Intent gone = new Intent(open).putExtra("bundle", new Bundle(open.getBundleExtra("bundle")));
        gone.getBundleExtra("bundle").putString("fragment", ZzcsDelFragment.class.getName());
        gone.getBundleExtra("bundle").putString("id", "999");
        // A listing the server lacks shows 资质信息不存在.
        show(gone, "资质信息不存在");
    }

    @Test
    public void aListingThatDidNotLoadTakesNoTapAndALandlineIsShownWhole() {
        TestBackend.start();
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        MyAPP.authentication_type = "1"; // verified: 拨打 opens the number
        for (Class<?> details : List.of(ZzcsDelFragment.class, ZzsgDelFragment.class)) {
            MyBaseFragmentActivity gone = missing(details);
            // Call, favourite and like are tapped on a page whose listing never loaded; the check
            // afterwards shows none of them opened the call dialog.
            for (int button : new int[]{R.id.call, R.id.shoucang, R.id.dianzhan}) {
                gone.findViewById(button).performClick();
            }
            TestBackend.settle();
            assertFalse(calling(gone));
        }
        Bundle landline = new Bundle();
        landline.putString("fragment", ZzcsDelFragment.class.getName());
        landline.putString("id", "6");
        show(new Intent().putExtra("bundle", landline), "88886666"); // shorter than a mobile number: shown whole
    }

    @Test
    public void afterACommentTheLaterPagesOfCommentsStillCome() throws IOException {
        TestBackend.start();
        Forms.login("13900000001");
        // Comments are posted straight through the API under type 3.1; eleven is one more than a
        // page of ten.
        for (int i = 1; i <= 11; i++) { // more than a page (10) of comments on listing 6
            MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, "6", null, "第" + i + "条留言", "3.1", null, "1", null).execute();
        }
        Bundle listing = new Bundle();
        listing.putString("fragment", ZzcsDelFragment.class.getName());
        listing.putString("id", "6");
        // The details page is given the same type 3.1 that the comments were posted under.
        listing.putString("type", "3.1");
        // 第11条留言 appears on the first load and 第1条留言 only after scrolling, so the newest come
        // first.
        MyBaseFragmentActivity details = show(new Intent().putExtra("bundle", listing), "第11条留言");
        View content = details.findViewById(R.id.fragment);
        Consumer<String> cameUp = comment -> TestBackend.idleUntil(() -> {
            TestBackend.layOut(content);
            return texts(content).contains(comment);
        });
        // Scrolling to the end loads the second page, which holds the oldest comment.
        TestBackend.scrollToTheEnd(details.findViewById(R.id.scrll));
        cameUp.accept("第1条留言");
        ((EditText) details.findViewById(R.id.et)).setText("第12条留言");
        details.findViewById(R.id.send).performClick();
        // After sending, the count reads 12 and the first page is loaded again; scrolling must
        // then still reach the second page.
        cameUp.accept("留言（12)"); // the first page again
        assertTrue(texts(content).contains("第12条留言"));
        TestBackend.scrollToTheEnd(details.findViewById(R.id.scrll));
        cameUp.accept("第1条留言");
    }

    @Test
    public void aFilterOpenWhenThePageIsRebuiltIsClosedAndTheListStays() {
        TestBackend.start();
        // No login is needed to browse the list.
        ServiceListGoUtil.start(RuntimeEnvironment.getApplication(), "11.4", "资质转让", "");
        ActivityController<MyBaseFragmentActivity> page =
                Robolectric.buildActivity(MyBaseFragmentActivity.class, TestBackend.nextIntent()).setup();
        for (int bar : new int[]{R.id.cl_certificate_type, R.id.cl_area}) {
            // On the second pass this wait also shows that the list still holds HANGZHOU after the
            // first rebuild.
            TestBackend.idleUntil(() -> texts(list(page.get())).contains(HANGZHOU));
            TestBackend.idleFor(200); // the filters' options
            list(page.get()).findViewById(bar).performClick();
            TestBackend.idleFor(50);
            page.recreate(); // e.g. the phone turned
            TestBackend.idleFor(100);
            // The drop-down opened before the rebuild must not be left showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void qualificationsWantedAreListedAndOneIsOpenedAndLiked() throws IOException {
        MyBaseFragmentActivity page = open("13900000001", 1, SUZHOU_WANTED);
        View list = list(page);
        // The wanted tab holds NINGBO_WANTED and no listings for sale.
        assertTrue(TestBackend.scrolled(list).contains(NINGBO_WANTED));
        assertFalse(TestBackend.scrolled(list).contains(HANGZHOU));
        // 浙江省 excludes SUZHOU_WANTED, which is in 江苏.
        filter(page, R.id.cl_area, "浙江省");
        TestBackend.idleUntil(() -> !TestBackend.scrolled(list).contains(SUZHOU_WANTED));

        TestBackend.click(list, NINGBO_WANTED);
        Intent open = TestBackend.nextIntent();
        assertEquals(ZzsgDelFragment.class.getName(), open.getBundleExtra("bundle").getString("fragment"));
        // Wanted listings open ZzsgDelFragment with type 3.2, while sale listings use 3.1.
        assertEquals("3.2", open.getBundleExtra("bundle").getString("type"));
        MyBaseFragmentActivity details = show(open, NINGBO_WANTED);
        assertTrue(texts(details.findViewById(R.id.fragment)).containsAll(List.of("市政公用工程施工总承包", "200万以上",
                "浙江省-宁波市", "无安许", "诚心求购，价格可谈。")));
        details.findViewById(R.id.dianzhan).performClick();
        TestBackend.idleUntil(() -> toasted("点赞成功"));
        // Listing 5 is NINGBO_WANTED, and its like is read back from the server.
        assertTrue(stored("5").isLikes());
    }

    @Test
    public void aPublishedSaleAppearsInTheList() {
        View list = publish(0, HANGZHOU, ReleaseQualificationSaleFragment.class,
                "机电工程施工总承包三级资质转让", "机电工程施工总承包", "50万-100万", "江苏省", "苏州市");
        assertTrue(texts(list).contains("江苏省-苏州市"));
    }

    @Test
    public void aPublishedAcquisitionAppearsInTheList() {
        View list = publish(1, SUZHOU_WANTED, ReleaseQualificationAcquisitionFragment.class,
                "收购广东建筑装修装饰二级资质", "建筑装修装饰工程专业承包", "面议", "广东省", "深圳市");
        assertTrue(texts(list).contains("广东省-深圳市"));
    }

    @Test
    public void publishingNeedsACertifiedUserEveryFieldAndAMobileNumber() {
        // authentication_type is left as the login gave it for this uncertified user, so 发布 is
        // refused.
        MyBaseFragmentActivity page = open("13800000000", 0, HANGZHOU);
        list(page).findViewById(R.id.issue).performClick();
        assertEquals("当前用户未认证！", TestBackend.toast());

        // Setting the value to 1 is enough to open the form.
        MyAPP.authentication_type = "1";
        list(page).findViewById(R.id.issue).performClick();
        Intent release = shadowOf(page).getNextStartedActivityForResult().intent;
        MyBaseFragmentActivity form = Robolectric.buildActivity(MyBaseFragmentActivity.class, release).setup().get();
        pick(form, R.id.ll_title, type(R.id.et_content, "只填了标题"));
        // With only the title filled, publishing is refused and the form stays open.
        form.findViewById(R.id.issue).performClick();
        assertEquals("相关性息不能为空", TestBackend.toast());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.ll_phone).performClick();
        Intent phone = shadowOf(form).getNextStartedActivityForResult().intent;
        MyBaseFragmentActivity picker = Robolectric.buildActivity(MyBaseFragmentActivity.class, phone).setup().get();
        ((EditText) picker.findViewById(R.id.et)).setText("12345");
        picker.findViewById(R.id.confirm).performClick();
        TestBackend.idleFor(50);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
