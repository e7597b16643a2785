/*
 * Lets the user pick a project start and end date on two DatePickers and returns them to the host
 * activity. Each picker's change listener stores the picked day as midnight milliseconds, then
 * checks it against the other date. If the start is not before the end, the date just picked is
 * rejected. Confirm sends both dates back through a result Intent and closes the activity.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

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

//项目时间
public class TheProjectTimeFragment extends Fragment {


    private FragmentTheProjectTimeBinding binding;
    private Calendar calendar;
    /**
     * Millisecond values of the chosen start and end days; 0 means none is chosen yet or the last
     * choice was rejected.
     */
    private long kaishi = 0l;
    private long jiesu =  0l;
    private int nian;
    private int yue;
    private int ri;
    /**
     * End-date parts with a zero-based month; these are set only by the end picker's listener.
     */
    private int nian1;
    private int yue1;
    private int ri1;
    private Intent intent;
    private Bundle bundle;
    private String name;

    public TheProjectTimeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        binding = FragmentTheProjectTimeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result Intent and Bundle are made once per view, so they keep any keys put on an
        // earlier confirm.
        intent = new Intent();
        bundle = new Bundle();

       // Needs a "title" argument; getArguments() must not be null here.
       binding.title.setText(getArguments().getString("title"));

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requireActivity().onBackPressed();

            }
        });


        // Both pickers start on today's date, but the text fields fill only after the user changes
        // a picker.
        calendar = Calendar.getInstance(Locale.CHINA);
        nian = calendar.get(Calendar.YEAR);
        yue = calendar.get(Calendar.MONTH);
        ri = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);

        binding.dateQi.init(nian, yue, ri, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                nian = year;
                yue = monthOfYear;
                ri = dayOfMonth;
                // DatePicker months are zero-based, so picking the third month gives monthOfYear
                // 2, written as "3".
                String time =  nian +"."+ (yue + 1) +"."+ri;

                    kaishi =  zhuanshijiancuo(time);

                // The start must be strictly earlier than the end, so a start on the same day as
                // the end also clears the start field.
                if (jiesu != 0&&kaishi>=jiesu){
                    kaishi = 0l;
                    binding.qi.setText(null);
                }else {
                    binding.qi.setText(nian +"-"+ (yue + 1) +"-"+ri);
                }
            }
        });


        binding.dateJie.init(nian, yue, ri, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                nian1 = year;
                yue1 = monthOfYear;
                ri1 = dayOfMonth;
                String time =  nian1 +"."+ (yue1 + 1) +"."+ri1;
                // The order here matters: jiesu is stored first and then checked, so a rejected
                // end resets it to 0 and a later start change no longer sees it.
                jiesu =  zhuanshijiancuo(time);


                if (kaishi != 0&&kaishi>=jiesu){
                    jiesu = 0l;
                    binding.jie.setText(null);
                }else {
                    binding.jie.setText(nian1 +"-"+ (yue1 + 1) +"-"+ri1);
                }
            }
        });
        // GregorianCalendar is lenient by default, so a day past the month's end rolls into the
        // next month.
        GregorianCalendar c = new GregorianCalendar(nian + 100, yue, ri+7);
        binding.dateQi.setMaxDate(c.getTimeInMillis()); //最大日期，只能欠100年内了。
        binding.dateJie.setMaxDate(c.getTimeInMillis()); //最大日期，只能欠100年内了。


        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are blank until a valid date is picked, so this check also covers
                // choices that were rejected.
                if (TextUtils.isEmpty(binding.qi.getText())||TextUtils.isEmpty(binding.jie.getText())){
                    MyToast.getInstance().hintMessage(requireActivity(), "不能为空");
                 return;
                }

                String qi = binding.qi.getText().toString();
                bundle.putString("qi", qi);
                String jie = binding.jie.getText().toString();
                bundle.putString("jie", jie);
                // "day" and "years" come from the end date's parts, which is valid here because
                // the end field is non-empty only after the end listener ran.
                bundle.putString("day", ri1 + "");
                bundle.putString("years", nian1 + "-" + (yue1 + 1));
                bundle.putString("start_time", binding.qi.getText().toString());
                intent.putExtras(bundle);
                // The caller tells this result apart by result code 8 and reads the dates from the
                // extras.
                requireActivity().setResult(8, intent);
                requireActivity().finish();
            }
        });



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    /**
     * Parses a "year.month.day" string such as "2030.3.7" in the default time zone and returns
     * that day's midnight in epoch milliseconds. Single-digit months and days still parse because
     * dots separate the fields.
     */
    long  zhuanshijiancuo(String time ){
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }
}
