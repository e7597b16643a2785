package com.ralnevel.jianzhubaba.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.main.MainActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** What the equipment-leasing tests do besides TestBackend's helpers: texts, list items, popups, confirming. */
public final class Screens {
    private Screens() {
    }

    /** The texts shown under root, with every list in it laid out whole (not just what fits the screen). */
    static List<String> texts(View root) {
        // A RecyclerView has child views only for items that were laid out, so this runs before
        // the texts are read.
        layOut(root);
        return MainActivityTest.texts(root);
    }

    /** Lays out every shown list under view whole, as a tall screen would. */
    static void layOut(View view) {
        // Hidden views are skipped, so a list on a GONE tab gives no texts.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return;
        }
        // The list is laid out before its children are walked, since the layout is what creates
        // them.
        if (view instanceof RecyclerView) {
            TestBackend.layOut(view);
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The equipment lists (SbZlActivity), opened as the service tab's 设备租赁 opens them. */
    static SbZlActivity equipment() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SbZlActivity.class).putExtra("bundle", new Bundle());
        return Robolectric.buildActivity(SbZlActivity.class, open).setup().get();
    }

    /** The item of the list that shows the text. */
    static View item(RecyclerView list, String text) {
        // Walks attached children only; the list must have been laid out, which texts() on a
        // parent does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Calling texts() here lays the list out, so the message shows every item.
        throw new AssertionError("no \"" + text + "\" in " + texts(list));
    }

    /** The content of the popup window shown last (an empty view while there is none). */
    static View popupContent() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // An empty view instead of null lets idleUntil predicates read an empty text list until a
        // popup shows.
        return p == null ? new View(RuntimeEnvironment.getApplication()) : p.getContentView();
    }

    /** Taps the confirming button of the ConfirmMessageDialog the activity shows. */
    public static void confirm(FragmentActivity activity) {
        // A shown DialogFragment is only attached once pending transactions run.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Found by tag, so a ConfirmMessageDialog shown under another tag is not found.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConfirmMessageDialog.class.getName());
        assertNotNull("no confirmation asked", dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
