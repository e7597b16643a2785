package com.ralnevel.jianzhubaba.fragment.servicework;

import static com.ralnevel.jianzhubaba.main.MainActivityTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/** The publish forms' pickers, used as a user does: tap the row, choose in the page it opens, hand its result back. */
public final class Forms {
    private Forms() {
    }

    /** Logs in as PasswordLoginFragment does: the token, the user's info and the certification it holds. */
    public static void login(String phone) {
        MyAPP.X_Authorization = TestBackend.login(phone, "abc123");
        try {
            MyAPP.userInfo = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // An uncertified user can have no action; authentication_type is then left as it was.
        var action = MyAPP.userInfo.getData().getAction();
        if (action != null && action.getStatus() == 1) {
            // Status 1 with an empty company name gives "1", and with a company name gives "2".
            // The value is never reset here, so a later login of an uncertified user keeps the
            // earlier value.
            MyAPP.authentication_type = TextUtils.isEmpty(action.getCompany_name()) ? "1" : "2";
        }
    }

    /** The option lists the Home tab loads at start (TheDrop), through the app's own call. */
    public static void loadOptions() {
        try {
            // Tests that open a list or form without going through the Home tab call this first.
            MyAPP.getMyAPP().setTheDrop(MyAPP.getHttpNetaddress()
                    .myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From).execute().body());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list's 发布; returns the request of the form it opens. */
    public static ShadowActivity.IntentForResult issue(Activity list) {
        list.findViewById(R.id.issue).performClick();
        // The caller keeps this request so it can hand the form's result back to the list with
        // handBack.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Taps the form's 发布 (or 保存), waits until the form has finished and returns what it said. */
    public static String submit(Activity form) {
        form.findViewById(R.id.issue).performClick();
        // The toast is read only once the form finishes, so it is the outcome of the submit and
        // not an earlier message.
        TestBackend.idleUntil(form::isFinishing);
        return TestBackend.toast();
    }

    /** Taps row, then the texts in turn in the page it opens (each once it shows), then that page's confirm. */
    public static void pick(Activity form, int row, String... taps) {
        choose(form, row, page -> {
            View root = page.getWindow().getDecorView();
            for (String tap : taps) {
                // A tap can load the next level, such as a province's cities, so each text is
                // waited for before it is tapped.
                TestBackend.idleUntil(() -> texts(root).contains(tap));
                TestBackend.click(root, tap);
            }
            // Picker pages use either confirm or tvConfirm as the id of their confirm button; the
            // second is used when the first is absent.
            View confirm = page.findViewById(R.id.confirm);
            (confirm != null ? confirm : page.findViewById(R.id.tvConfirm)).performClick();
        });
    }

    /** Taps row, types text in the page it opens and confirms. */
    public static void type(Activity form, int row, String text) {
        choose(form, row, page -> {
            ((EditText) page.findViewById(R.id.et)).setText(text);
            page.findViewById(R.id.confirm).performClick();
        });
    }

    /** Taps row, lets the user act on the page it opens, and hands the page's result back to the form. */
    public static void choose(Activity form, int row, java.util.function.Consumer<Activity> act) {
        form.findViewById(row).performClick();
        // If the row does not start a page for a result, this is null and open fails.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity page = open(request);
        act.accept(page);
        // A page that has not finished would not hand a result back on a device, so handing one
        // back here would prove nothing.
        assertTrue("the page did not finish", page.isFinishing());
        handBack(form, request, page);
    }

    /** Gives from the result of the page that its request opened (as Android does when the page finishes). */
    public static void handBack(Activity from, ShadowActivity.IntentForResult request, Activity page) {
        // Activities built by the test do not deliver results to each other, so the result is
        // passed on explicitly.
        shadowOf(from).callOnActivityResult(request.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** The activity a request starts, set up as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity open(ShadowActivity.IntentForResult request) {
        try {
            // The intent must name its component, because the class to build is read from it.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, request.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
