/*
 * Lets the user pick a start date and an end date on two date pickers and sends them back to the
 * hosting activity. Each picker listener turns its date into epoch milliseconds with
 * zhuanshijiancuo and checks it against the other side's stored stamp in kaishi or jiesu. A date
 * is kept only while the start stays strictly before the end. The confirm button bundles the shown
 * texts with parts of the end date, sets result code 8 and finishes the activity.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentTheProjectTimeBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TheProjectTime extends Fragment {
    private FragmentTheProjectTimeBinding binding;
    private Intent intent;
    private Bundle bundle;
    private String name;

    /**
     * Start with today's date and are then overwritten by the start picker; month is zero-based,
     * as Calendar and DatePicker use it.
     */
    private int year, month, day, week;
    /**
     * Set only by the end picker's listener, the same one that fills the jie text, so they hold a
     * date whenever confirm gets past its empty check.
     */
    private int year1, month1, day1;
    private Calendar calendar;

    public TheProjectTime() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTheProjectTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intent = new Intent();
        bundle = new Bundle();
        // Needs arguments carrying "title", since getArguments() is used without a null check.
        binding.title.setText(getArguments().getString("title"));


        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        calendar = Calendar.getInstance(Locale.CHINA);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        week = calendar.get(Calendar.DAY_OF_WEEK);

        // The month goes into the string as month + 1, so month 0 is shown as 1. Picking the same
        // day on both pickers fails the strict < test and clears whichever side changed last.
        binding.dateQi.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfYear) {
                TheProjectTime.this.year = year;
                month = monthOfYear;
                day = dayOfYear;
                String string = TheProjectTime.this.year + "." + (month + 1) + "." + day;
                kaishi = zhuanshijiancuo(string);
                if (jiesu == 0 || kaishi < jiesu) {
                    binding.qi.setText(TheProjectTime.this.year + "-" + (month + 1) + "-" + day);
                } else {
                    kaishi = 0;
                    binding.qi.setText(null);
                }
            }
        });
        // Mirrors the start listener. When an end date is rejected, jiesu goes back to 0, so the
        // next start pick is accepted without comparison.
        binding.dateJie.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfYear) {
                TheProjectTime.this.year1 = year;
                month1 = monthOfYear;
                day1 = dayOfYear;
                String string = TheProjectTime.this.year1 + "." + (month1 + 1) + "." + day1;
                jiesu = zhuanshijiancuo(string);
                if (kaishi == 0 || kaishi < jiesu) {
                    binding.jie.setText(TheProjectTime.this.year1 + "-" + (month1 + 1) + "-" + day1);
                } else {
                    jiesu = 0;

                    binding.jie.setText(null);
                }
            }
        });

        // GregorianCalendar rolls an overflowing day into the next month, so day 28 plus 7 lands
        // in the following month. Both pickers get this upper bound, about 100 years ahead.
        GregorianCalendar ca = new GregorianCalendar(year + 100, month, day + 7);
        binding.dateQi.setMaxDate(ca.getTimeInMillis());
        binding.dateJie.setMaxDate(ca.getTimeInMillis());
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(binding.qi.getText()) && !TextUtils.isEmpty(binding.jie.getText())) {
                    String qi = binding.qi.getText().toString();
                    bundle.putString("qi", qi);
                    String jie = binding.jie.getText().toString();
                    bundle.putString("jie", jie);

                    // "day" holds the end day of month and "years" holds the end year with a
                    // 1-based month. "start_time" repeats the start text.
                    bundle.putString("day", day1 + "");
                    bundle.putString("years", year1 + "-" + (month1 + 1));
                    bundle.putString("start_time", binding.qi.getText().toString());
                    intent.putExtras(bundle);
                    // Result code 8 is the value the calling activity must test for in its result
                    // callback.
                    requireActivity().setResult(8, intent);
                    requireActivity().finish();

                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "不能为空");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Epoch milliseconds of the accepted start and end dates. A value of 0 means that side has no
     * accepted date yet.
     */
    private long kaishi = 0;
    private long jiesu = 0;

    /**
     * Returns local midnight of the given day in the default time zone. The "yyyy.MM.dd" pattern
     * still accepts unpadded months and days such as "3", because numeric fields are parsed by
     * value.
     */
    long zhuanshijiancuo(String str) {//字符串转化为时间戳
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeStamp = date.getTime();
        return timeStamp;
    }
}
