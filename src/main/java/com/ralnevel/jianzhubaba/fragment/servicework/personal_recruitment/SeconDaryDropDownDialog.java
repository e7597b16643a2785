/*
 * Shows a two-level pick list as a full-width dialog dropped from the top of the window. Before
 * show the caller must inject the first-level data, the anchor TextView, the arrow ImageView, the
 * overlay view cl, the vertical offset and a callback. onCreateView highlights the anchor and
 * fills the left list from arrayList. Tapping a left item reports it and refills the right list
 * with that item's children. Tapping a right item reports it and closes. onDismiss undoes the
 * anchor styling and spins the arrow back.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SeconDaryDropDownDialog extends AppCompatDialogFragment {

    /**
     * First-level rows for the left adapter, rebuilt from arrayList each time the view is created,
     * all starting unselected.
     */
    private List<DropDownData> list = new ArrayList<>();
    private MaxHeightRecyclerView rv_popup;
    private MaxHeightRecyclerView rv_city;
    /**
     * Backing list shared with the right adapter; it is cleared and refilled in place so the same
     * adapter can just be notified.
     */
    private List<DropDownData> dataList = new ArrayList<>();
    private MultipleChoiceAdapter multi;

    private Bundle bundle = new Bundle();

    ArrayList<SecondaryDropDownData> arrayList;

    private MultipleChoiceAdapter multiChoiceDropDownAdapter;


    public void setArrayList(ArrayList<SecondaryDropDownData> arrayList) {
        this.arrayList = arrayList;
    }

    private View cl;
    private ImageView view;
    private TextView textView;
    private int myy;

    public void setCl(View cl) {
        this.cl = cl;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    public void setMyY(int y) {
        myy = y;

    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private ErJiAdapter erJiAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (textView == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }

        // Turns the arrow from 0 to 180 degrees over 250 ms; onDismiss plays the reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animator.setDuration(250);
        animator.start();
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);

        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_gongzhong, null,
                false);
        // onCreateView can run again for the same instance when it is shown again, so the rows are
        // cleared first to avoid duplicates.
        list.clear();

        // arrayList must be set through setArrayList first, since a for-each over null throws.
        for (
                SecondaryDropDownData s : arrayList) {
            list.add(new DropDownData(s.getType(), s.getValue(), false));
        }
        rv_popup = contentView.findViewById(R.id.rv_province);
        rv_city = contentView.findViewById(R.id.rv_city);
        multi = new MultipleChoiceAdapter(requireActivity(), list);
        multi.setOnClickCallBack(new MultipleChoiceAdapter.OnClickCallBack() {
            @Override
            public void CallBack(int type, int position, String key, String value) {
                // With no callback set, a tap does nothing at all: no text change and no refill of
                // the right list.
                if (onClickCallBack != null) {

                    onClickCallBack.CallBack(key, value);
                    textView.setText(key);
                    // The first row (position 0) closes the dialog right after reporting its key
                    // and value.
                    if (position == 0) {
                        dismiss();
                    }
                    SecondaryDropDownData dataInfo = arrayList.get(position);
                    dataList.clear();
                    dataList.addAll(arrayList.get(position).getDataList());
                    // multiChoiceDropDownAdapter is created further down, but this runs only on a
                    // tap after onCreateView has finished, so it is set by then.
                    multiChoiceDropDownAdapter.notifyDataSetChanged();
                }
            }
        });


        rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_popup.setAdapter(multi);

        multiChoiceDropDownAdapter = new MultipleChoiceAdapter(requireActivity(), dataList);
        multiChoiceDropDownAdapter.setOnClickCallBack(new MultipleChoiceAdapter.OnClickCallBack() {
            @Override
            public void CallBack(int type, int position, String key, String value) {
                if (onClickCallBack != null) {
                    textView.setText(key);
                    onClickCallBack.CallBack(key, value);
                    // A second-level pick is final, so it reports the pair and closes in one step.
                    dismiss();
                }
            }
        });

        rv_city.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_city.setAdapter(multiChoiceDropDownAdapter);
        return contentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);//上方弹出
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        //去除虚化背景
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        // This y is replaced further down by lp.y, since both change the same window's attributes.
        windowParams.y = 100;
        window.setAttributes(windowParams);

        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, height wrapping the lists, whose MaxHeightRecyclerView type is used to
            // cap how tall they grow.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            // With TOP gravity, this is the distance in pixels from the top of the window;
            // setMyY(300) places the dialog 300 px down instead of the earlier 100.
            lp.y = myy;
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes any earlier transaction entry for this fragment before adding it again; an
            // exception from either step is caught and printed, not passed to the caller.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Same guard as in onCreateView: an instance rebuilt by the system never got its views and
        // has nothing to restore.
        if (textView == null) {
            return;
        }
        // Puts the anchor back to normal weight and colour and hides cl, reversing what
        // onCreateView set.
        textView.setTextColor(getResources().getColor(R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        view.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        animator.setDuration(250);
        animator.start();
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Receives the key and value of the tapped row from either level; on the left list this fires
     * before the right list is refilled.
     */
    public interface OnClickCallBack {

        void CallBack(String key, String value);
    }


}
