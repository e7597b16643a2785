/*
 * Shows a full-width dropdown list of DropDownData items anchored to the top of the screen, acting
 * as the popup for a filter label. Before show, the caller must supply the list, the label
 * TextView, the arrow ImageView, the overlay view and the selection callback through the setters.
 * onCreateView highlights the label, turns the arrow and reveals the overlay. Picking an item
 * rewrites the label and forwards the item's key and value to the callback. onDismiss undoes the
 * styling, hides the overlay and turns the arrow back.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.List;

public class DropDownDialog extends AppCompatDialogFragment {
    private List<DropDownData> dropDownDataList;
    private MaxHeightRecyclerView rv_popup;
    /**
     * Receives the chosen item's value under the key "value" each time an item is picked.
     */
    private Bundle bundle = new Bundle();
    private MultiChoiceDropDownAdapter multiChoiceDropDownAdapter;
    /**
     * Vertical window offset in pixels from the top edge, applied in onActivityCreated; with
     * setMyY(300) the dialog's top sits 300 px below the top of the screen.
     */
    private int yOffset;
    private TextView textView;
    private ImageView view;
    private View dropLayout;

    public DropDownDialog() {

    }

    /**
     * Does the same as setDropDownDataList; either must run before onCreateView, because the
     * adapter is built from this list there.
     */
    public void setInfo(List<DropDownData> dropDownDataList) {
        this.dropDownDataList = dropDownDataList;
    }

    public void setDropDownDataList(List<DropDownData> dropDownDataList) {
        this.dropDownDataList = dropDownDataList;
    }

    public void setCl(View cl) {
        dropLayout = cl;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    /**
     * Returns null until onCreateView has built the adapter.
     */
    public MultiChoiceDropDownAdapter getMultiChoiceDropDownAdapter() {
        return multiChoiceDropDownAdapter;
    }

    public void setMyY(int y) {
        this.yOffset = y;
    }

    public void setTextView(TextView textview) {
        this.textView = textview;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (textView == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // Rotates the arrow from 0 to 180 degrees over 250 ms; onDismiss plays the reverse turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animator.setDuration(250);
        animator.start();

        //设置文字颜色
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource(R.drawable.ic_pulldown);

        dropLayout.setVisibility(View.VISIBLE);

        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.enterprise_popupwindow, null, false);
        rv_popup = contentView.findViewById(R.id.rv_popup);
        multiChoiceDropDownAdapter = new MultiChoiceDropDownAdapter(requireActivity(), dropDownDataList);
        multiChoiceDropDownAdapter.setOnClickCallBack(new MultiChoiceDropDownAdapter.OnClickCallBack() {
            @Override
            public void del(int position, DropDownData dropDownData) {

            }

            // Fires when an item is chosen: the label takes the item's key, and the callback gets
            // the key as title and the value as id. setOnClickCallBack must have been called
            // first, since the callback is invoked without a null check.
            @Override
            public void add(int position, DropDownData dropDownData) {
                textView.setText(dropDownData.getKey());
                bundle.putString("value", dropDownData.getValue());
                onClickCallBack.CallBack(position, dropDownData.getKey(), dropDownData.getValue());
            }
        });

        rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_popup.setAdapter(multiChoiceDropDownAdapter);
        return contentView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        // Overwritten below, because lp is the same window's attributes and its y is set to
        // yOffset, so the dialog ends at yOffset rather than 100.
        params.y = 100;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Spans the screen width, with height following the list content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.y = yOffset;
            dialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance from the manager first, so a repeat show on the same object
            // starts from a fresh add. Any exception from either step is printed and swallowed,
            // and the dialog then stays hidden.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Mirrors the guard in onCreateView: an instance the system recreated never received its
        // views, so there is nothing to restore.
        if (textView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dropLayout.setVisibility(View.GONE);
        view.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        animator1.setDuration(250);
        animator1.start();
    }

    //回调
    public interface OnClickCallBack {
        /**
         * position is the index in the list; title and id carry the item's key and value.
         */
        void CallBack(int position, String title, String id);
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(final OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
