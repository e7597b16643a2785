/*
 * Drives the Mine tab of MainActivity under Robolectric against a test backend that is started
 * before each test, and checks both what the pages show and what the server then holds. The
 * helpers register fresh users through the app's HTTP API and open MainActivity logged in by
 * putting their token in the static MyAPP.X_Authorization, which every later screen in the test
 * also reads. Robolectric only records pages the app starts for a result. Page builds each one
 * from the recorded intent and hands its result back to the parent by calling onActivityResult.
 * Several tests destroy an activity before its requests answer and then call TestBackend.settle.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.TestBackend.idleUntil;
import static com.ralnevel.jianzhubaba.TestBackend.toast;
import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.AuthenticationCenterFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import backend.Backend;

/**
 * From the Mine tab of MainActivity: my page, the profile, certification, settings,
 * favourites, feedback, the QR code, sharing and the policies. Tests that change a user work on users
 * the test registers through the app's API, so the seed users stay as other tests expect them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTitleTest {
    /**
     * Set fresh in setUp; the tests read lastCode, baseUrl and expireTokens from it and also reach
     * the server through the app's API.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Grants camera and storage up front, so the permission checks on the photo and upload
        // paths these tests drive pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Registers phone through the app's API (code, then register/user) and returns the new user's token. */
    private String register(String phone) throws IOException {
        // The code request has to come first: backend.lastCode(phone) reads the code the server
        // issued for this phone, and register/user needs it.
        MyAPP.getHttpNetaddress().myGetCode(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, phone,
                null, null, "1").execute();
        // body().getData() is chained with no check, so a refused registration fails the test here
        // rather than returning a token.
        return MyAPP.getHttpNetaddress().myRUUser(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                backend.lastCode(phone), phone, null).execute().body().getData().getAtn();
    }

    /**
     * follow needs a numeric user id, not a token, so this reads the id from the user's own info.
     */
    private static int id(String token) throws IOException {
        return MyAPP.getHttpNetaddress().myUserInfo(token, MyAPP.X_Authorization_From).execute().body().getData().getId();
    }

    /**
     * Uses the same endpoint as collectNews: the first and third arguments ("1" and "99" here)
     * choose what the call records, and the middle one is the target's id.
     */
    private static void follow(String token, int userId) throws IOException {
        MyAPP.getHttpNetaddress().myAddfllow(token, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                "1", String.valueOf(userId), "99").execute();
    }

    /** MainActivity on the Mine tab, logged in with token, once the user's page has loaded. */
    private static MainActivity mine(String token) {
        // Set before setup so the tab that is about to load asks for this user's page.
        MyAPP.X_Authorization = token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(MainActivity.MINE);
        // Waits until the name no longer shows the logged-out placeholder and MyAPP's getTheDrop()
        // is non-null, then idles a little longer for the remaining answers.
        idleUntil(() -> !"登陆/注册".equals(text(main, R.id.username)) && MyAPP.getMyAPP().getTheDrop() != null);
        TestBackend.idleFor(300);
        // Drops the starts recorded while the tab loaded, so a test's next getNextStartedActivity
        // sees only what its own click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** A page the app started for a result in MyBaseFragmentActivity, built as Android would. */
    private static final class Page {
        /**
         * Receives the result through callOnActivityResult in back, paired with requestCode.
         */
        final Activity parent;
        final int requestCode;
        final FragmentActivity activity;

        /**
         * Takes the next start-for-result recorded on parent, so the caller must build the Page
         * right after the click that opened it. It asserts the start targets
         * MyBaseFragmentActivity and builds that activity from the same intent with setup.
         * Clearing the app-level list keeps that start out of later getNextStartedActivity calls.
         */
        Page(Activity parent) {
            IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            assertEquals(MyBaseFragmentActivity.class.getName(), started.intent.getComponent().getClassName());
            this.parent = parent;
            this.requestCode = started.requestCode;
            this.activity = Robolectric.buildActivity(MyBaseFragmentActivity.class, started.intent).setup().get();
        }

        /** Taps the page's button, which sends it to the server; the page says message and finishes. */
        void submit(int button, String message) {
            activity.findViewById(button).performClick();
            // The server's answer comes asynchronously, so the helper idles until the page
            // finishes itself; the toast is read only after that.
            idleUntil(activity::isFinishing);
            assertEquals(message, toast());
            back();
        }

        /** The page has finished: its result goes back to the page that started it. */
        void back() {
            // An open page has no final result yet, so back requires the page to be finishing
            // before it passes anything on.
            assertTrue(activity.isFinishing());
            ShadowActivity page = shadowOf(activity);
            // Passes on the result code and intent the page set, as Android does when a
            // started-for-result page closes.
            shadowOf(parent).callOnActivityResult(requestCode, page.getResultCode(), page.getResultIntent());
        }
    }

    /** Plays the photo picker the page opened: the user picks a small picture. */
    private static void pickPhoto(Activity activity, String uri) {
        // Fails unless the page's last start-for-result is a GET_CONTENT pick.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×30 bitmap encoded as PNG; PNG is lossless, so the quality value of 100 has no
        // effect on the bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers the bytes under uri before the result is delivered, so the page can open the
        // picked picture through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /**
     * Fills the field and clicks without idling, so a toast checked right after comes from the
     * page's own check; answers from the server need idleUntil.
     */
    private static void type(Activity activity, int field, String text, int button) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    @Test
    public void myPageShowsTheNameAndCountsTheServerHolds() throws IOException {
        String me = register("13500000044");
        String fan1 = register("13500000144");
        String fan2 = register("13500000244");
        follow(fan1, id(me));
        follow(fan2, id(me));
        follow(me, id(fan1));

        MainActivity main = mine(me);
        idleUntil(() -> "135****0044".equals(text(main, R.id.username)));
        assertEquals("他什么都没留下~", text(main, R.id.last_content));
        assertEquals("2", text(main, R.id.tv_number_frensi));
        assertEquals("1", text(main, R.id.tv_number_guanzhu));
        assertEquals("0", text(main, R.id.tv_number_posts));
        assertEquals("0", text(main, R.id.tv_number_dianzan));
        assertEquals("扫码关注建筑爸爸公众号", text(main, R.id.tvEwm));

        // A second MainActivity is destroyed straight after the tab opens. settle then runs the
        // pending calls with that screen gone.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().showTab(MainActivity.MINE);
        left.pause().stop().destroy(); // before the tab's answers come
        TestBackend.settle();
    }

    @Test
    public void anEditedProfileIsStoredAndShownOnMyPage() throws IOException {
        MainActivity main = mine(register("13500000045"));
        main.findViewById(R.id.img_head).performClick();
        Page profile = new Page(main);
        idleUntil(() -> "135****0045".equals(text(profile.activity, R.id.tv_phone)));

        profile.activity.findViewById(R.id.cl_name).performClick();
        Page tooLong = new Page(profile.activity);
        // Six repeats of a four-character name make 24 characters. The page accepts them, and the
        // server's 20-character limit turns them down only when the profile is saved.
        type(tooLong.activity, R.id.et, "钢筋老张".repeat(6), R.id.preserve); // longer than the server takes
        tooLong.back();
        profile.activity.findViewById(R.id.cl_head).performClick();
        pickPhoto(profile.activity, "content://media/external/images/media/44");
        // The save uploads the picked picture first and then the profile, so the name refusal
        // comes back asynchronously.
        profile.activity.findViewById(R.id.rb_compile).performClick(); // the picture goes up, then the profile
        idleUntil(() -> "昵称不能超过20个字".equals(toast()));
        // After the refusal, the loading dialog the save showed must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog

        profile.activity.findViewById(R.id.cl_name).performClick();
        Page name = new Page(profile.activity);
        // An empty name is caught by the page itself, so its toast is there at once.
        type(name.activity, R.id.et, "", R.id.preserve);
        assertEquals("昵称不能为空！", toast());
        type(name.activity, R.id.et, "钢筋老张", R.id.preserve);
        name.back();
        profile.activity.findViewById(R.id.cl_brief).performClick();
        Page brief = new Page(profile.activity);
        type(brief.activity, R.id.et, "专做钢筋翻样，十五年。", R.id.preserve);
        brief.back();
        profile.activity.findViewById(R.id.cl_area).performClick();
        Page area = new Page(profile.activity);
        // The city list first shows the default province's cities; picking another province
        // reloads it, hence the second wait.
        idleUntil(() -> texts(area.activity.findViewById(R.id.rv_city)).contains("北京市"));
        TestBackend.click(area.activity.findViewById(R.id.rv_province), "江苏省");
        idleUntil(() -> texts(area.activity.findViewById(R.id.rv_city)).contains("苏州市"));
        TestBackend.click(area.activity.findViewById(R.id.rv_city), "苏州市");
        area.activity.findViewById(R.id.preserve).performClick();
        area.back();
        // The area row joins the chosen province and city with a hyphen.
        assertEquals("江苏省-苏州市", text(profile.activity, R.id.tv_area));
        profile.activity.findViewById(R.id.cl_head).performClick();
        pickPhoto(profile.activity, "content://media/external/images/media/45");

        // None of the edits above reach the server until this save; the page then finishes and my
        // page reloads.
        profile.submit(R.id.rb_compile, "保存成功");
        idleUntil(() -> "钢筋老张".equals(text(main, R.id.username)));
        assertEquals("专做钢筋翻样，十五年。", text(main, R.id.last_content));
        // The stored head picture is the uploaded one, served under the backend's upload/ path.
        assertTrue(MyAPP.userInfo.getData().getHead_img().startsWith(backend.baseUrl() + "upload/"));
        main.findViewById(R.id.img_head).performClick();
        Page again = new Page(main);
        idleUntil(() -> "江苏省-苏州市".equals(text(again.activity, R.id.tv_area)));
        assertEquals("钢筋老张", text(again.activity, R.id.tv_username));

        // Builds the profile page with create, start and resume, without waiting for its data. It
        // taps gender and destroys the page before the profile answer arrives.
        main.findViewById(R.id.img_head).performClick(); // the gender tapped, and back, before the profile has come
        ActivityController<MyBaseFragmentActivity> early = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).create().start().resume();
        early.get().findViewById(R.id.cl_sex).performClick();
        early.pause().stop().destroy();
        TestBackend.settle();
    }

    /** A new user's certification form, opened from the row (个人 or 企业) of 认证中心 on my page. */
    private Page certificationForm(String phone, int row) throws IOException {
        // A new user for each call, so one form's request never changes another's state. The
        // centre idles briefly to load its state before the row is tapped.
        mine(register(phone)).findViewById(R.id.cl_enterprise).performClick();
        FragmentActivity center = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleFor(300);
        center.findViewById(row).performClick();
        return new Page(center);
    }

    @Test
    public void aPersonalCertificationIsStoredAndItsStateShows() throws IOException {
        Page form = certificationForm("13500000046", R.id.cl_genren);
        Activity center = form.parent;
        ((EditText) form.activity.findViewById(R.id.img_real_name)).setText("王小明");
        // With only a name and a 17-digit number and no photos, the page refuses before it sends
        // anything.
        type(form.activity, R.id.img_cell_phone_number, "32010219900101123", R.id.putin);
        assertEquals("相关详细不能为空", toast());
        form.activity.findViewById(R.id.zhen).performClick();
        pickPhoto(form.activity, "content://media/external/images/media/461");
        form.activity.findViewById(R.id.fan).performClick();
        pickPhoto(form.activity, "content://media/external/images/media/462");
        form.activity.findViewById(R.id.putin).performClick();
        // With both photos picked, the 17-digit number gets past the page, and the server's format
        // check refuses it asynchronously.
        idleUntil(() -> "身份证号码格式不正确".equals(toast())); // the server checks the number
        ((EditText) form.activity.findViewById(R.id.img_cell_phone_number)).setText("320102199001011234");
        form.submit(R.id.putin, "申请提交成功！");
        // Once the request is stored, the centre marks the personal entry as pending.
        idleUntil(() -> "待审核".equals(text(center, R.id.geren_type)));
        center.findViewById(R.id.cl_qiye).performClick();
        // While a personal request is pending, the company row is refused at once.
        assertEquals("当前账号为个人用户，或正在办理个人用户！", toast());

        // the stored request, as the form shows it when the personal entry is tapped again
        center.findViewById(R.id.cl_genren).performClick();
        // Reopening the personal entry shows the stored request, and its submit button carries the
        // state in place of an action.
        FragmentActivity stored = new Page(center).activity;
        assertEquals("王小明", text(stored, R.id.img_real_name));
        assertEquals("320102199001011234", text(stored, R.id.img_cell_phone_number));
        assertEquals("待审核", text(stored, R.id.putin));

        // With tokens expired, a fresh centre is built from a bundle naming its fragment and
        // destroyed before the server's refusal arrives.
        backend.expireTokens(); // 认证中心 left before the server refuses the login
        Bundle bundle = new Bundle();
        bundle.putString("fragment", AuthenticationCenterFragment.class.getName());
        // MyBaseFragmentActivity hosts the fragment named under "fragment" inside the "bundle"
        // extra.
        Robolectric.buildActivity(MyBaseFragmentActivity.class, new Intent().putExtra("bundle", bundle))
                .create().start().resume().pause().stop().destroy();
        TestBackend.settle();
    }

    @Test
    public void theCompanyFormChecksItsFieldsAndTheRequestIsStored() throws IOException {
        Page form = certificationForm("13500000146", R.id.cl_qiye);
        Activity center = form.parent;
        // A blank form is checked field by field in order, so the company name is reported first.
        form.activity.findViewById(R.id.putin).performClick();
        assertEquals("企业名称不能为空", toast());
        ((EditText) form.activity.findViewById(R.id.img_cell_phone_number)).setText("南京宏达建设有限公司");
        ((EditText) form.activity.findViewById(R.id.et_credit_code)).setText("91320100MA1ABCDE2X");
        ((EditText) form.activity.findViewById(R.id.et_corp_name)).setText("周宏达");
        form.activity.findViewById(R.id.cl_qylx).performClick();
        TestBackend.idleFor(100);
        // The company type is chosen from the list in the dialog the row opened.
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "建筑工程施工总承包");
        ((EditText) form.activity.findViewById(R.id.img_contact)).setText("周经理");
        // A 7-digit phone number is refused by the page before any request.
        type(form.activity, R.id.et_phone_call, "1391234", R.id.putin);
        assertEquals("手机号码不正确", toast());
        type(form.activity, R.id.et_phone_call, "13912345678", R.id.putin);
        // With every field valid but no licence photo, the refusal comes back asynchronously.
        idleUntil(() -> "图片读取失败，请重新选择".equals(toast())); // no licence photo yet

        form.activity.findViewById(R.id.img_1).performClick();
        pickPhoto(form.activity, "content://media/external/images/media/463");
        form.submit(R.id.putin, "申请提交成功！");
        idleUntil(() -> "待审核".equals(text(center, R.id.qiye_type)));
        // After submitting, the app's cached user info carries the company name.
        assertEquals("南京宏达建设有限公司", MyAPP.userInfo.getData().getAction().getCompany_name());
        center.findViewById(R.id.cl_genren).performClick();
        // The reverse of the personal case: a company request blocks the personal row.
        assertEquals("当前账号为企业用户，或正在办理企业用户！", toast());
    }

    @Test
    public void theAboutPageAndLoggingOut() throws Exception {
        String token = register("13500000047");
        // An account saved with auto-login on and a token, so the logout can be seen clearing the
        // flag.
        AccountAndPassword saved = new AccountAndPassword("13500000047", null);
        saved.setIszidong(true);
        saved.setToken(token);
        MyAPP.getMyAPP().setAccountAndPassword(saved); // as a login keeps it
        MainActivity main = mine(token);
        main.findViewById(R.id.cl_setting).performClick();
        Page settings = new Page(main);

        settings.activity.findViewById(R.id.about_us).performClick();
        FragmentActivity about = TestBackend.opened(MyWhiteBaseFragmentActivity.class);
        idleUntil(() -> texts(about.findViewById(R.id.rv)).contains("用户协议"));
        TestBackend.click(about.findViewById(R.id.rv), "隐私政策");
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), policy.getComponent().getClassName());
        // The privacy row opens the policy page with number 1 on the backend, followed by a query
        // string.
        assertTrue(policy.getBundleExtra("bundle").getString("url").startsWith(backend.baseUrl() + "h5/treaty/1?"));

        // 退出登录
        settings.activity.findViewById(R.id.cl_log_out).performClick();
        TestBackend.idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> settings.activity.isFinishing());
        settings.back();
        assertEquals("登陆/注册", text(main, R.id.username));
        // The logout clears the static token and turns off auto-login on the saved account.
        assertTrue(MyAPP.X_Authorization == null && !MyAPP.getMyAPP().getAccountAndPassword().isIszidong());
        main.findViewById(R.id.username).performClick();
        // Tapping the name while logged out opens the login guide.
        assertEquals(LoginToGuideFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getBundleExtra("bundle").getString("fragment"));
        // The server has revoked the old token, so it now gets 401.
        assertEquals(401, MyAPP.getHttpNetaddress().myUserInfo(token, MyAPP.X_Authorization_From).execute().code());

        // 修改密码, then 退出登录, each left before its answer came: the logout still holds
        String other = register("13500000147");
        MyAPP.X_Authorization = other;
        MyAPP.phone = "13500000147";
        // Each pass opens settings for a new user, taps the row (and confirms if it is the
        // logout), then destroys the page before any answer. After the loop, only the logout pass
        // has ended the session.
        for (int row : new int[]{R.id.cl_change_password, R.id.cl_log_out}) {
            main.findViewById(R.id.cl_setting).performClick();
            ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                    shadowOf(main).getNextStartedActivityForResult().intent).setup();
            left.get().findViewById(row).performClick();
            if (row == R.id.cl_log_out) {
                TestBackend.idleFor(100);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            left.pause().stop().destroy();
            TestBackend.settle();
        }
        // The logout, started from a destroyed page, still cleared the token locally and revoked
        // it on the server.
        assertNull(MyAPP.X_Authorization);
        assertEquals(401, MyAPP.getHttpNetaddress().myUserInfo(other, MyAPP.X_Authorization_From).execute().code());
    }

    /** 我的收藏 from my page, its 帖子 tab loaded. */
    private static FragmentActivity favourites(MainActivity main) {
        // Opens the favourites page and idles so its first tab (posts) loads; the title check
        // confirms the right page opened.
        main.findViewById(R.id.cl_shoucang).performClick();
        FragmentActivity page = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleFor(300);
        assertEquals("我的收藏", text(page, R.id.title));
        return page;
    }

    /**
     * The same myAddfllow call as follow with other arguments. The test's "1", "5", "3" collects
     * news item 5, which later appears on the second tab with id 5.
     */
    private static void collectNews(String token, String on, String id, String category) throws IOException {
        MyAPP.getHttpNetaddress().myAddfllow(token, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                on, id, category).execute();
    }

    @Test
    public void favouritePostsAndNewsAreListed() throws IOException {
        // A seed user whose favourites already include a post; the news item is added here.
        String token = TestBackend.login("13800000000", "abc123");
        collectNews(token, "1", "5", "3"); // as the news page's 收藏 does
        FragmentActivity page = favourites(mine(token));
        View shown = page.findViewById(R.id.fragment);
        idleUntil(() -> texts(shown).contains("今天的梁柱节点钢筋绑扎，横平竖直。"));
        assertTrue(texts(shown).containsAll(List.of("钢筋工之家", "老李工程队")));
        TestBackend.click(shown, "今天的梁柱节点钢筋绑扎，横平竖直。");
        Bundle post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(CirclePostDetailsFragment.class.getName(), post.getString("fragment"));
        // The post's id is passed to the detail page as a string.
        assertEquals("2", post.getString("id"));

        ((TabLayout) page.findViewById(R.id.tablaout)).getTabAt(1).select();
        idleUntil(() -> texts(shown).contains("苏州某综合体项目钢结构吊装纪实"));
        TestBackend.click(shown, "苏州某综合体项目钢结构吊装纪实");
        Bundle news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(XwDelFragment.class.getName(), news.getString("fragment"));
        // The news detail gets the whole serialized item; its id matches the "5" that was
        // collected.
        assertEquals(5, ((Channel.DataBeanX.DataBean) news.getSerializable("DataBean")).getId());
    }

    @Test
    public void noFavouritesAndAnExpiredLoginAreShownInTheList() throws IOException {
        MainActivity main = mine(register("13500000048"));
        FragmentActivity page = favourites(main);
        // A new user has no favourites, so the list shows its empty message.
        assertEquals("暂无数据", text(page, R.id.tv_msg));
        backend.expireTokens();
        FragmentActivity again = favourites(main);
        // Reopening after the tokens expire makes the list show the expired-login message in place
        // of items.
        assertEquals("登录信息已失效，请重新登录", text(again, R.id.tv_msg));
    }

    @Test
    public void feedbackIsSentEquityShowsAndContactUsDialsTheServersNumber() throws IOException {
        MainActivity main = mine(TestBackend.login("13800000000", "abc123"));
        main.findViewById(R.id.cl_feedback).performClick();
        FragmentActivity feedback = TestBackend.opened(MyBaseFragmentActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.title));
        type(feedback, R.id.et, "希望增加钢筋价格行情。", R.id.but_submit);
        // A sent feedback finishes the page once the server answers.
        idleUntil(() -> feedback.isFinishing());
        assertEquals("反馈已收到，我们会尽快处理", toast());

        main.findViewById(R.id.cl_zhaotoubiao).performClick();
        FragmentActivity equity = TestBackend.opened(MyBaseFragmentActivity.class);
        assertEquals("我的股权", text(equity, R.id.title));
        assertEquals("暂无股权信息", text(equity, R.id.tv_msg));

        main.findViewById(R.id.cl_contact_us).performClick();
        TestBackend.idleFor(100);
        AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
        // The contact dialog shows the number the server gave, and confirming dials that same
        // number.
        assertEquals("400-888-6688", ((TextView) contact.findViewById(android.R.id.message)).getText().toString());
        contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(100);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-888-6688", dial.getDataString());
    }

    @Test
    public void emptyFeedbackAndAnExpiredLoginAreTold() throws IOException {
        MainActivity main = mine(TestBackend.login("13800000000", "abc123"));
        main.findViewById(R.id.cl_feedback).performClick();
        FragmentActivity feedback = TestBackend.opened(MyBaseFragmentActivity.class);
        // Spaces alone count as empty, so the page refuses before any request.
        type(feedback, R.id.et, "  ", R.id.but_submit);
        assertEquals("请输入您的意见或建议", toast());
        backend.expireTokens();
        type(feedback, R.id.et, "页面打不开", R.id.but_submit);
        idleUntil(() -> "登录信息已失效，请重新登录".equals(toast()));
        // On an expired login, the feedback page shows the message and stays open.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void theQrCodeSharingTheAppAndThePolicies() throws IOException {
        MainActivity main = mine(TestBackend.login("13800000000", "abc123"));
        main.findViewById(R.id.clEwm).performClick();
        // The QR row passes url and title as plain extras, unlike the policy rows, which put them
        // in the "bundle" extra.
        Intent qr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), qr.getComponent().getClassName());
        assertEquals("https://www.example.com/jianzhubaba/wechat", qr.getStringExtra("url"));
        assertEquals("扫码关注建筑爸爸公众号", qr.getStringExtra("title"));

        main.findViewById(R.id.clShare).performClick();
        // The share dialog shows asynchronously, so the test waits for it before picking a target.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.example.com/jianzhubaba/app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.clShare).performClick();
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // Robolectric has no WeChat installed, so that share target only shows a toast.
        assertEquals("您还未安装新微信!", toast());

        // Each row's expected policy number in the URL, paired with its title, in the same order
        // as rows.
        String[][] policies = {{"1", "隐私政策"}, {"2", "用户协议"}};
        int[] rows = {R.id.clYszc, R.id.clYhxy};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // The policy page starts only after idling, so the test waits until a start is
            // recorded.
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Bundle page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
            assertTrue(page.getString("url").startsWith(backend.baseUrl() + "h5/treaty/" + policies[i][0] + "?"));
            assertEquals(policies[i][1], page.getString("title"));
        }
    }
}
