package com.ralnevel.jianzhubaba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.main.MainActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** What the equipment-leasing tests do on a screen: read its texts, tap a text, follow the page it opens. */
final class Screens {
    private Screens() {
    }

    static List<String> texts(View root) {
        return MainActivityTest.texts(root);
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text: the view itself or the nearest one around it that listens for taps (the layouts
     * here are flat, so that may be a sibling in the same list item).
     */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        for (View around = v; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            View target = listening(around);
            if (target != null) {
                target.performClick();
                return;
            }
        }
        throw new AssertionError("nothing listens around \"" + text + "\"");
    }

    /** The list item (a child of a RecyclerView) that shows the text. */
    static View item(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View listening(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = listening(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the toast shown last (MyToast shows its own layout). */
    static List<String> toast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        return toast.getView() != null ? texts(toast.getView()) : List.of(ShadowToast.getTextOfLatestToast());
    }

    /** The content of the popup window shown last (an empty view while there is none). */
    static View popupContent() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? new View(RuntimeEnvironment.getApplication()) : p.getContentView();
    }

    /** Logs the seed user 建筑小王 (id 1) in, as the login screens leave it: token and user info. */
    static void login() {
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        try {
            MyAPP.userInfo = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From)
                    .execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the confirming button of the ConfirmMessageDialog the activity shows. */
    static void confirm(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConfirmMessageDialog.class.getName());
        assertNotNull("no confirmation asked", dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity the app started last. */
    static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** The activity the app started last, created and shown with the intent it was started with. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
