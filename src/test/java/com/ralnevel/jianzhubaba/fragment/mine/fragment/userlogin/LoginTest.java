/*
 * Exercises the login flow end to end against TestBackend: the please-log-in dialog, the agreement
 * guide, and the phone entry that routes to password login or registration. It also covers
 * password login with its validation messages, SMS-code login after the slider check, and
 * registering and then resetting the password from the settings. Pages are either built directly
 * as MyBaseFragmentActivity containers with a "bundle" extra naming the fragment, or taken from
 * the activity the app started last through opened. slide drags the slider dialog with touch
 * events, and enterCode types the code the backend recorded. loggedIn checks that the MainActivity
 * intent, MyAPP's token and the saved account agree. Some tests also destroy a second copy of a
 * page while its request is still pending and then settle the backend, so answers that arrive
 * after the page is gone are run too.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin;

import static com.ralnevel.jianzhubaba.TestBackend.idleUntil;
import static com.ralnevel.jianzhubaba.TestBackend.opened;
import static com.ralnevel.jianzhubaba.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.SlidingValidationDialog;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.setting.UserSettingsFragment;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.ralnevel.jianzhubaba.utils.LoginGoUtil;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.widget.VerificationSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Start the login, log in with a password or an SMS code, register and set or reset the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept from start() so that enterCode can ask it for the last code sent to a phone.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets a fresh backend, started before any page is built.
        backend = TestBackend.start();
    }

    /** The container with a page, and the arguments its callers put in the bundle. */
    private static FragmentActivity open(Class<? extends Fragment> page, String... args) {
        // args are read as key/value pairs, so ("phone","13800000000","code_type","2") puts two
        // strings; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        Bundle bundle = new Bundle();
        bundle.putString("fragment", page.getName());
        for (int i = 0; i < args.length; i += 2) {
            bundle.putString(args[i], args[i + 1]);
        }
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // named in the bundle is on screen when this returns.
        return Robolectric.buildActivity(MyBaseFragmentActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    private static Bundle args(FragmentActivity activity) {
        // Reads back the arguments of the fragment in R.id.fragment, which is how the tests see
        // what a caller put in the bundle.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getArguments();
    }

    private static void type(FragmentActivity activity, int field, String text, int button) {
        ((EditText) activity.findViewById(field)).setText(text);
        // The text is set and the button clicked with no idle in between, so checks that toast at
        // once can be asserted straight away, while server answers need an idle afterwards.
        activity.findViewById(button).performClick();
    }

    /** Drags the slider of the page's SlidingValidationDialog to its end, as the user does; returns its message. */
    private static String slide(FragmentActivity activity) {
        // The dialog comes through a fragment transaction, so the looper idles first so that it
        // can be found by tag in the page's child fragment manager.
        TestBackend.idleFor(100);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        SlidingValidationDialog dialog = (SlidingValidationDialog) page.getChildFragmentManager()
                .findFragmentByTag(SlidingValidationDialog.class.getName());
        VerificationSeekBar bar = dialog.getDialog().findViewById(R.id.sb_progress);
        // Measuring and laying out the bar at 400×60 gives the thumb real bounds, which the drag
        // below depends on.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        long t = SystemClock.uptimeMillis();
        // The drag presses at the thumb's centre plus the left padding, moves to x 200 and then
        // 400 (the right edge), and lifts at 400; every event shares one timestamp and y 30, the
        // middle of the 60-pixel height.
        float thumb = bar.getThumb().getBounds().exactCenterX() + bar.getPaddingLeft();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, thumb}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // Each row is {action, x}; the action is cast back to int for MotionEvent.obtain, with
            // metaState 0.
            bar.onTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], 30, 0));
        }
        // The message is read before the idle that lets the completed slide take effect.
        String msg = ((TextView) dialog.getDialog().findViewById(R.id.msg)).getText().toString();
        TestBackend.idleFor(100);
        return msg;
    }

    /** The code page the app opened, once it says the code was sent. */
    private static FragmentActivity codePage() {
        FragmentActivity codePage = opened(MyBaseFragmentActivity.class);
        // Waiting for the sent toast means the backend has recorded the code before enterCode asks
        // for it.
        idleUntil(() -> "验证码发送成功，注意查收！".equals(toast()));
        return codePage;
    }

    /** Types the code the stand-in sent (or another) on the code page; GetCodeFragment checks it at four digits. */
    private void enterCode(FragmentActivity codePage, String phone, boolean right) {
        // For a wrong code, 0000 is typed, or 1111 when the right code is 0000, so the wrong code
        // always differs from the right one; typing is the whole action and no button is clicked.
        String code = backend.lastCode(phone);
        ((EditText) codePage.findViewById(R.id.et_input)).setText(right ? code : code.equals("0000") ? "1111" : "0000");
    }

    private static Pass loggedIn() {
        // peekNextStartedActivity leaves the intent queued, so a caller can still hand it on, as
        // with newIntent.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The Pass that goes with the MainActivity intent must carry the same token that MyAPP now
        // sends.
        Pass pass = (Pass) main.getSerializableExtra("Pass");
        assertEquals(pass.getData().getToken(), MyAPP.X_Authorization);
        // The account saved in SharedPreferences must hold that token with auto-login on.
        AccountAndPassword saved = (AccountAndPassword) SharedPreferencesUtil.getObject("AccountAndPassword");
        assertEquals(MyAPP.X_Authorization, saved.getToken());
        assertTrue(saved.isIszidong());
        assertNull(ReflectionHelpers.getField(saved, "password")); // the token logs in again, the password is not kept
        return pass;
    }

    private static String passwordLogin(String phone, String password) {
        // Toasts are reset first so that a 密码错误 left by an earlier call cannot end the wait at
        // once.
        ShadowToast.reset();
        FragmentActivity page = open(PasswordLoginFragment.class, "phone", phone, "login_type", "1", "code_type", "2");
        type(page, R.id.et_password, password, R.id.login);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || "密码错误".equals(toast()));
        // getNextStartedActivity also removes the intent it returns, so a later call does not read
        // this login's MainActivity; with no activity started, the result is the latest toast.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null ? "登录成功" : toast();
    }

    @Test
    public void aPleaseLogInLeadsThroughTheAgreementAndThePhoneToTheRightPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Activities started while MainActivity was built are cleared, so the next one started is
        // the login guide.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginGoUtil.login(main).show(main.getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
        TestBackend.idleFor(100);
        ConfirmMessageDialog ask = (ConfirmMessageDialog) main.getSupportFragmentManager()
                .findFragmentByTag(ConfirmMessageDialog.class.getName());
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(100);

        FragmentActivity guide = opened(MyBaseFragmentActivity.class);
        TextView agreement = guide.findViewById(R.id.tv_Instruments);
        idleUntil(() -> "同意《用户协议》".equals(agreement.getText().toString()));
        // A second guide built from the same intent goes through its whole lifecycle before its
        // agreement text can arrive.
        Robolectric.buildActivity(MyBaseFragmentActivity.class, guide.getIntent()).create().start().resume().pause().stop().destroy();
        TestBackend.settle(); // left before the agreement came: nothing shows it
        guide.findViewById(R.id.but_phone).performClick();
        // With the box unchecked, the tap only toasts and starts nothing.
        assertEquals("同意《用户协议》", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) guide.findViewById(R.id.cb)).setChecked(true);
        guide.findViewById(R.id.but_phone).performClick();

        FragmentActivity phone = opened(MyBaseFragmentActivity.class);
        // The empty and short numbers are refused on the page itself, before any server call.
        type(phone, R.id.et_phone, "", R.id.but_new);
        assertEquals("手机号码不能为空", toast());
        type(phone, R.id.et_phone, "1380000", R.id.but_new);
        assertEquals("手机号码不正确", toast());

        type(phone, R.id.et_phone, "13800000000", R.id.but_new); // has a password
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The page opened for a number with a password is PasswordLoginFragment, with the number
        // handed on.
        Bundle password = args(opened(MyBaseFragmentActivity.class));
        assertEquals(PasswordLoginFragment.class.getName(), password.getString("fragment"));
        assertEquals("13800000000", password.getString("phone"));

        type(phone, R.id.et_phone, "13600000040", R.id.but_new); // not registered
        // An unregistered number brings up the slider first, and sliding it opens the registration
        // code page with code_type "1".
        TestBackend.idleFor(300);
        assertEquals("检测未注册，跳转注册页面。", slide(phone));
        Bundle register = args(opened(MyBaseFragmentActivity.class));
        assertEquals(GetCodeFragment.class.getName(), register.getString("fragment"));
        assertEquals("1", register.getString("code_type"));
    }

    @Test
    public void aPasswordLoginKeepsTheTokenAndMineShowsTheUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().showTab(MainActivity.MINE);
        TextView username = controller.get().findViewById(R.id.username);
        TestBackend.idleFor(300);
        // Before any login, the Mine tab shows 登陆/注册 in place of a nickname.
        assertEquals("登陆/注册", username.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        FragmentActivity page = open(PasswordLoginFragment.class, "phone", "13800000000", "login_type", "1", "code_type", "2");
        // The empty password is refused first, then one without a digit, and only abc999 reaches
        // the server.
        type(page, R.id.et_password, "", R.id.login);
        assertEquals("密码不能为空", toast());
        type(page, R.id.et_password, "abcdef", R.id.login);
        assertEquals("密码必须包含数字和字母，且不少于六位", toast());
        type(page, R.id.et_password, "abc999", R.id.login);
        idleUntil(() -> "密码错误".equals(toast()));
        // A refused password leaves no token set.
        assertNull(MyAPP.X_Authorization);
        ActivityController<MyBaseFragmentActivity> left = Robolectric.buildActivity(MyBaseFragmentActivity.class, page.getIntent()).setup();
        type(left.get(), R.id.et_password, "abc123", R.id.login); // and back before the answer came
        left.pause().stop().destroy();
        TestBackend.settle();

        type(page, R.id.et_password, "abc123", R.id.login);
        Pass pass = loggedIn();
        assertEquals("13800000000", MyAPP.getMyAPP().getAccountAndPassword().getPhone());
        MyAPP.pass = null; // MainActivity keeps the "Pass" that the login hands on
        // newIntent hands the login's started intent to the running MainActivity, which must store
        // the Pass in MyAPP.pass and then show the user's nickname.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(pass.getData().getToken(), MyAPP.pass.getData().getToken());
        idleUntil(() -> "建筑小王".equals(username.getText().toString()));
    }

    @Test
    public void theCodeTheServerSentLogsInAWrongOneIsRefused() {
        FragmentActivity page = open(PasswordLoginFragment.class, "phone", "13900000001", "login_type", "1", "code_type", "2");
        // Choosing SMS login on the password page brings up the slider with its own message.
        page.findViewById(R.id.tv_SMS).performClick();
        assertEquals("正在进行验证登录？拖动滑块送验证码！", slide(page));
        FragmentActivity codePage = codePage();
        // The code page shows the number it sent to, with the +86 prefix.
        assertEquals("+86 13900000001", ((TextView) codePage.findViewById(R.id.tv_phone)).getText().toString());

        enterCode(codePage, "13900000001", false);
        idleUntil(() -> "验证码错误".equals(toast()));
        // A refused code leaves no token, and the right code then logs in on the same page.
        assertNull(MyAPP.X_Authorization);
        enterCode(codePage, "13900000001", true);
        assertEquals("13900000001", loggedIn().getData().getPhone());
    }

    @Test
    public void registerWithAPasswordResetItInTheSettingsAndLogInWithTheNewOne() {
        FragmentActivity phone = open(PhoneNumberFragment.class);
        // Registration goes through the phone page, the slider and the code page before the
        // password page opens.
        type(phone, R.id.et_phone, "13600000043", R.id.but_new);
        TestBackend.idleFor(300);
        slide(phone);
        FragmentActivity codePage = codePage();
        enterCode(codePage, "13600000043", true);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentActivity setPassword = opened(MyBaseFragmentActivity.class);
        TestBackend.idleFor(300); // registers the user (myRUUser)
        type(setPassword, R.id.et_password, "", R.id.but_new);
        // An empty password is refused with 请设置密码 before anything is sent.
        assertEquals("请设置密码", toast());
        type(setPassword, R.id.et_password, "new123", R.id.but_new);
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // 设置 → 修改密码, with the login just made
        FragmentActivity settings = open(UserSettingsFragment.class);
        // The change-password entry asks for the slider with its own message and then reuses the
        // code page.
        settings.findViewById(R.id.cl_change_password).performClick();
        TestBackend.idleFor(300);
        assertEquals("当前设置密码，需拖动滑块发送验证码！", slide(settings));
        codePage = codePage();
        enterCode(codePage, "13600000043", true);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        setPassword = opened(MyBaseFragmentActivity.class);
        type(setPassword, R.id.et_password, "reset456", R.id.but_new);
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The first password is now refused and the reset one logs in, each on a fresh password
        // page.
        assertEquals("密码错误", passwordLogin("13600000043", "new123"));
        assertEquals("登录成功", passwordLogin("13600000043", "reset456"));
    }
}
