/*
 * A drop-down panel that lets the user pick either a preset time range from a list or a custom
 * start and end date. The caller supplies the host views (`text`, `img`, `cl`), the list, the
 * offset `myy` and both callbacks through setters before calling `show`. Opening the panel
 * highlights the host text, shows `cl` and rotates the arrow, and `onDismiss` reverts all of
 * these. Picking a list item reports its value through `fragmentCallBack`. The query button
 * instead reports the chosen start and end as millisecond timestamps through `timeCallBack`.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.TimeStampAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.DialogTimestampBinding;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeStampDialog extends AppCompatDialogFragment {
    private ImageView img;
    private TextView text;
    private View cl;
    private int myy;
    private DialogTimestampBinding binding;
    /**
     * One date picker is shared by both date rows, and each row click replaces its callback, so a
     * picked date goes to whichever row was clicked last.
     */
    private DateDialog dateDialog = new DateDialog();
    private TimeStampAdapter timeStampAdapter;
    private Bundle bundle = new Bundle();
    private FragmentCallBack fragmentCallBack;
    private List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList;

    /**
     * Epoch milliseconds of the chosen start and end dates; 0 means "not chosen", and the
     * validation below and the query button both test for it.
     */
    private long kaishi = 0;
    private long jiesu = 0;
    private TimeCallBack timeCallBack;


    public void setImg(ImageView img) {
        this.img = img;
    }

    public void setText(TextView text) {
        this.text = text;
    }

    public void setCl(View cl) {
        this.cl = cl;
    }

    public void setMyy(int myy) {
        this.myy = myy;
    }

    public void setTimebetweenBeanList(List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList) {
        this.timebetweenBeanList = timebetweenBeanList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (text == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // Rotates the arrow 0→180 degrees over 250 ms; `onDismiss` plays the reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0, 180);
        animator.setDuration(250);
        animator.start();
        text.setTextColor(getResources().getColor(R.color.colorAccent));
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        img.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_timestamp, null, false);
        binding = DialogTimestampBinding.bind(contentView);
        timeStampAdapter = new TimeStampAdapter(requireActivity(), timebetweenBeanList);
        timeStampAdapter.setHasStableIds(true);
        // `s` is shown in the host text and `s1` is sent under key "value". The date-range panel
        // and query button are restyled as unselected, undoing `shijian`. The same `bundle` field
        // is reused on every click.
        timeStampAdapter.setOnClickCallBack((holder, position, s, s1) -> {
            text.setText(s);
            binding.clRiqi.setBackgroundResource(R.drawable.weixuanzhong);
            binding.query.setTextColor(getResources().getColor(R.color.black_87));
            binding.query.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bundle.putString("value", s1);
            fragmentCallBack.succeed(bundle);
            dismiss();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(timeStampAdapter);
        binding.llKaishi.setOnClickListener(v -> {
            shijian();
            dateDialog.setRiQiCallBack((nian, month, day) -> {
                // Month and day are joined unpadded, e.g. 5 and 3 give "….5.3", which the
                // "yyyy.MM.dd" pattern still parses.
                String s = nian + "." + month + "." + day;
                kaishi = zhuanshijiancuo(s);
                // A start is only checked against an end that is already set. Equal timestamps are
                // rejected too: for `kaishi` = `jiesu`, `>=` is true, so a one-day range resets
                // the start to the placeholder.
                if (jiesu == 0) {
                    binding.kaishi.setText(s);
                } else if (kaishi >= jiesu) {
                    kaishi = 0;
                    binding.kaishi.setText("开始日期");
                    MyToast.getInstance().hintMessage(requireActivity(), "填选时间有误");
                } else binding.kaishi.setText(s);
            });
            dateDialog.show(getChildFragmentManager(), DateDialog.class.getName());
        });
        binding.llJiesu.setOnClickListener(v -> {
            shijian();
            dateDialog.setRiQiCallBack((nian, month, day) -> {
                String s = nian + "." + month + "." + day;
                jiesu = zhuanshijiancuo(s);
                // Same rule from the other side: the freshly picked end is cleared when it does
                // not fall strictly after an existing start.
                if (kaishi == 0) {
                    binding.jiesu.setText(s);
                } else if (kaishi >= jiesu) {
                    MyToast.getInstance().hintMessage(requireActivity(), "填选时间有误");
                    jiesu = 0;
                    binding.jiesu.setText("结束日期");
                } else binding.jiesu.setText(s);
            });
            dateDialog.show(getChildFragmentManager(), DateDialog.class.getName());
        });
        binding.query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates must be picked; either value still being 0 blocks the query.
                if (kaishi == 0 || jiesu == 0)
                    MyToast.getInstance().hintMessage(requireActivity(), "开始或结束时间不能为空");
                else {
                    // The timestamps are passed as decimal strings of milliseconds.
                    timeCallBack.callBack(kaishi + "", jiesu + "");
                    dismiss();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Switches the panel into range mode: the host text shows "区间查询", the list selection is
     * cleared, and the date panel and query button are highlighted.
     */
    void shijian() {
        text.setText("区间查询");
        timeStampAdapter.selectedClear();
        binding.clRiqi.setBackgroundResource(R.drawable.xuanzhong);
        binding.query.setTextColor(getResources().getColor(R.color.colorAccent));
        binding.query.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Anchors the dialog at the top with a transparent background and no dimming. The y of 100
        // set here is overwritten by `myy` below, since both writes go to the same window
        // attributes.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;//设置背景昏暗度
        params.y = 100;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width fills the screen; the height wraps the list and date panel.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽度为铺满全屏
            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            wl.y = myy; //设置y坐标
            dialog.getWindow().setAttributes(wl);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes any earlier transaction of this same fragment first, so repeated `show`
            // calls on one instance do not fail as "already added". Any exception, such as
            // committing after the state is saved, is printed and the dialog is simply not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Mirrors the guard in `onCreateView`: a panel recreated without its host views has
        // nothing to restore.
        if (text == null) {
            return;
        }
        text.setTextColor(getResources().getColor(R.color.black_87));
        text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        img.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180, 0);
        animator.setDuration(250);
        animator.start();
    }

    long zhuanshijiancuo(String s) {//将时间转换为时间戳
        // Parses "year.month.day" in the device's default time zone, so the result is local
        // midnight of that day in milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    /**
     * Receives the validated start and end timestamps, start always strictly less than end.
     */
    public interface TimeCallBack {
        void callBack(String kaishi, String jiesu);
    }
}
