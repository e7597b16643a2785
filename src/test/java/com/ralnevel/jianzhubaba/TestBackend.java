package com.ralnevel.jianzhubaba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.encrypt.MyMD5;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;
import com.ralnevel.jianzhubaba.http.MyRetrofit;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;
import com.ralnevel.jianzhubaba.main.MainActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * One backend stand-in per test JVM, seeded with the tests' own data, and the app pointed at it.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            backend = Backend.start(Paths.get("src/test/resources/seed-test.json"));
        }
        settle(); // no answer to the previous test lands in this one
        OkHttpLogger.getInstance().setMsgCallBack(null); // nor a callback a previous screen set on the shared logger
        MyRetrofit.getInstance().setMyBaseURL(backend.baseUrl());
        // the app keeps the login in static fields: each test starts logged out
        MyAPP.X_Authorization = null;
        MyAPP.userInfo = null;
        MyAPP.authentication_type = "-1";
        MyAPP.phone = null;
        MyAPP.pass = null;
        // and the news region the Home tab's picker chose (ZiXunCityDialog)
        HomePageFragmentTitle.cid = null;
        return backend;
    }

    /**
     * Waits until no request of the app is in flight and its answers (posted to the main looper) have run, so that
     * none lands in the next test, which shares the looper.
     */
    public static void settle() {
        okhttp3.Dispatcher requests = OkHttpLogger.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
        idleFor(100);
    }

    /** Logs in through the app's API as PasswordLoginFragment does and returns the token. */
    public static String login(String phone, String password) {
        try {
            return MyAPP.getHttpNetaddress().myPass(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                    "1", phone, MyMD5.md5(password), null, null).execute().body().getData().getToken();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (Retrofit's callbacks arrive there), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, so that every answer that is coming has come. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent of the activity the app started last. */
    public static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        return intent;
    }

    /** Lays the view out on a tall page (the placeholder layouts give lists little room; a list lays out only what fits). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /**
     * The texts under root, with each shown list in it scrolled from its first item to its last as a finger would
     * (a list lays out only the items that its height shows); the lists are left back at their top.
     */
    public static List<String> scrolled(View root) {
        List<String> out = MainActivityTest.texts(root);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                scroll(list, i);
                out.addAll(MainActivityTest.texts(list));
            }
            scroll(list, 0);
        }
        return out;
    }

    /** Scrolls the shown lists under root, as a finger would, until the text is on screen; false if no list has it. */
    public static boolean scrollTo(View root, String text) {
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; find(root, text) == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                scroll(list, i);
            }
        }
        return find(root, text) != null;
    }

    /** Lays a scrolling page out on a short screen and scrolls it to its end as a finger would (where its next page loads). */
    public static void scrollToTheEnd(NestedScrollView page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 200);
        page.scrollTo(0, 0);
        page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Brings the list's item to its top and lays the list out again at its own size. */
    private static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The text of the activity's TextView id. */
    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Builds the activity the app just started (of that type), with the intent it was started with. */
    public static <T extends Activity> T opened(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the app did not start " + type.getName() + " but " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The text of the latest toast (utils/MyToast shows its message in the view's R.id.text; a plain Toast has none). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** Taps the shown text: performs the click of the nearest clickable view around it (a list item). */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not on screen: " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown TextView whose text is text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
