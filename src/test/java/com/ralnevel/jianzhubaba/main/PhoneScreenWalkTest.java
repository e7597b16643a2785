/*
 * Walks the app by real touches on a 360 x 740 dp screen with native graphics, so that views get
 * real sizes and positions. The test starts from the consent dialog, taps through it and the four
 * main tabs to the sign-in, and runs check on each screen. check gathers the shown controls with
 * controls and reports any that is empty, off the screen, or covered by another view. tap asserts
 * that the control is reachable before dispatching a down and up at its centre. rect and centre
 * use window coordinates, and reached follows ViewGroup's dispatch order, so the checks and the
 * touches agree on which view a point reaches.
 */
package com.ralnevel.jianzhubaba.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app on a phone of 360 x 740 dp, walked by touch from the start: the consent, the four tabs and the sign-in.
 * On each screen every shown control (a view with a click listener) must have a size, lie on the screen (or in a
 * list or scroll that brings it there) and be what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @Test
    public void everyControlFromTheStartIsOnTheScreenAndTakesATouch() {
        TestBackend.start();
        // Resets the consent flag so that StartActivity shows its consent dialog again.
        SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs, false);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        check("the consent", consent.getWindow().getDecorView());
        tap(consent.getWindow().getDecorView(), consent.findViewById(R.id.tvQueDing));
        // Confirming the consent finishes StartActivity and opens MainActivity.
        TestBackend.idleUntil(start::isFinishing);

        MainActivity main = TestBackend.opened(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        int[] tabs = {R.id.tab_main_home, R.id.tab_main_service, R.id.tab_main_news, R.id.tab_main_mine};
        for (int tab : tabs) {
            tap(screen, main.findViewById(tab));
            // Waits a second so each tab's data can load and lay out before its screen is checked.
            TestBackend.idleFor(1000);
            check(main.getResources().getResourceEntryName(tab), screen);
        }
        // The username on the last tab leads to the sign-in screen.
        tap(screen, main.findViewById(R.id.username));
        MyBaseFragmentActivity login = TestBackend.opened(MyBaseFragmentActivity.class);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof LoginToGuideFragment);
        check("the sign-in", login.getWindow().getDecorView());
    }

    /** Touches the centre of the control, as a finger would, once the check has found it reachable. */
    private static void tap(View screen, View control) {
        // Asserting first makes a tap on a covered control fail with the control's name, instead
        // of quietly hitting whatever lies on top.
        assertEquals("the touch reaches " + name(control), control, reached(screen, centre(control)));
        int[] at = centre(control);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a click, not a long press or a drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        TestBackend.idleFor(300);
    }

    private static void check(String title, View screen) {
        List<String> faults = new ArrayList<>();
        // Each control reports at most one fault, checked in this order: size, then bounds, then
        // touch.
        for (View control : controls(screen, new ArrayList<>())) {
            Rect r = rect(control);
            if (r.isEmpty()) {
                faults.add(name(control) + " is 0 px");
            } else if (!scrolls(control)
                    && (r.left < 0 || r.top < 0 || r.right > screen.getWidth() || r.bottom > screen.getHeight())) {
                faults.add(name(control) + " is off the screen at " + r.toShortString());
            } else if (!scrolls(control) && reached(screen, centre(control)) != control) {
                faults.add(name(control) + " does not take the touch: " + name(reached(screen, centre(control))) + " does");
            }
        }
        assertTrue(title + ": " + faults, faults.isEmpty());
    }

    /** The shown views with a click listener, not counting the items a list or scroll holds out of sight. */
    private static List<View> controls(View view, List<View> out) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A control is still searched for controls inside it.
        if (view.hasOnClickListeners() && !outOfSight(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static boolean scrolling(Object view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView;
    }

    private static boolean scrolls(View view) {
        // Climbs the ancestors until the parent is no longer a View, which ends the loop at the
        // root.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (scrolling(p)) {
                return true;
            }
        }
        return false;
    }

    /** In a list or scroll, with its centre outside what that shows. */
    private static boolean outOfSight(View view) {
        int[] c = centre(view);
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // For example, a row centred at y 900 inside a RecyclerView spanning y 100 to 700 is
            // out of sight.
            if (scrolling(p) && !rect((View) p).contains(c[0], c[1])) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at the point goes to: the topmost clickable one under it, as ViewGroup dispatches. */
    private static View reached(View view, int[] at) {
        if (view.getVisibility() != View.VISIBLE || !rect(view).contains(at[0], at[1])) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // The last child is drawn on top, so it is tried first, and the first one that takes
            // the touch wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = reached(((ViewGroup) view).getChildAt(i), at);
                if (child != null) {
                    return child;
                }
            }
        }
        // A view that cannot be clicked passes the touch up, so a parent with a listener counts as
        // reached.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        // Window coordinates are the frame in which touches reach the decor view, and the frame in
        // which check compares bounds with the screen's size.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int[] centre(View view) {
        Rect r = rect(view);
        return new int[]{r.centerX(), r.centerY()};
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = "";
        // Views without an id, or with an id made at run time, have no entry name and are named
        // with nothing after the slash.
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) { // no id, or one made at run time
        }
        return view.getClass().getSimpleName() + "/" + id;
    }
}
