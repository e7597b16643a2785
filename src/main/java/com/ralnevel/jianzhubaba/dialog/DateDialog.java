/*
 * Wraps the platform DatePickerDialog in a fragment, opening on today's date, and forwards the
 * picked date to an optional RiQiCallBack. The callback is read at selection time, so it can be
 * set after show.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

/**
 * 选择日期（年、月、日），选好后通过 RiQiCallBack 返回，月份从 1 开始
 */
public class DateDialog extends AppCompatDialogFragment {

    private RiQiCallBack riQiCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Calendar.getInstance uses the device's default time zone, so the picker opens on the
        // local current date.
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(requireActivity(), (view, year, month, dayOfMonth) -> {
            if (riQiCallBack != null) {
                // DatePickerDialog reports months from 0; adding 1 turns March from 2 into 3. Year
                // and day pass through unchanged.
                riQiCallBack.callBack(year, month + 1, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            // A removal is committed first so a second show on the same instance does not add it
            // twice.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRiQiCallBack(RiQiCallBack riQiCallBack) {
        this.riQiCallBack = riQiCallBack;
    }

    public interface RiQiCallBack {
        void callBack(int nian, int month, int day);
    }
}
