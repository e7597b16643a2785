/*
 * Shows ConfirmMessageDialog twice in a bare FragmentActivity. The first time the negative button
 * is pressed; the second time the positive one. A shared counter records calls to the fragment
 * callback, so it should reach 1 only after the confirm. Both times the dialog must be closed
 * afterwards.
 */
package com.ralnevel.jianzhubaba.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmMessageDialogTest {

    /**
     * The counter is a one-element array because the callback lambda can only capture effectively
     * final variables but still needs to change the count. The transaction is run at once, so
     * getDialog returns the shown AlertDialog instead of null.
     */
    private static AlertDialog show(FragmentActivity activity, int[] calls) {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        dialog.setTitle("操作提示");
        dialog.setMessage("确定删除当前数据");
        dialog.setFragmentCallBack(bundle -> calls[0]++);
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        activity.getSupportFragmentManager().executePendingTransactions();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void callsBackOnlyOnConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AppCompat's AlertDialog needs an AppCompat theme on the host, or it fails when it is
        // created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        int[] calls = {0};

        AlertDialog cancelled = show(activity, calls);
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button handling and dismissal are posted to the main looper, so it is drained before the
        // count and visibility are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls[0]);
        assertFalse(cancelled.isShowing());

        // The same counter is reused, so a value of 1 shows that only the positive button called
        // back.
        AlertDialog confirmed = show(activity, calls);
        confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertFalse(confirmed.isShowing());
    }
}
