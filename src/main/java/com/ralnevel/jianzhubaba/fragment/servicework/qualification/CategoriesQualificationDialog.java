/*
 * Shows a top-anchored dropdown dialog that lists qualification categories and reports the chosen
 * item. Before show, the caller sets the list, the label, the arrow image, the overlay view, the
 * vertical offset and the click callback. Opening rotates the arrow from 0 to 180 degrees, bolds
 * and recolours the label and shows the overlay. A click writes the key into the label, stores the
 * value, forwards both to the callback and dismisses. Dismissal undoes each of these visual
 * changes.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.qualification;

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
import com.ralnevel.jianzhubaba.adapter.PopupCategoriesQualificationAdapter;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.List;

public class CategoriesQualificationDialog extends AppCompatDialogFragment {


    /**
     * Receives the clicked item's value under the "value" key; each later click overwrites it.
     */
    private Bundle bundle =new Bundle();
    private PopupCategoriesQualificationAdapter popupQylxAdapter;
    private MaxHeightRecyclerView rv_popup;

    List<CategoriesQualification.DataBean.InfoBean> info;

    private ImageView view;
    private TextView textView;
    //点击item的接口
    private OnClickCallBack onClickCallBack;

    /**
     * Vertical window offset in pixels, applied in onActivityCreated after the fixed 100 set
     * there.
     */
    private int myy;
    private View cl;

    public void setInfo(List<CategoriesQualification.DataBean.InfoBean> info) {
        this.info = info;
    }

    public void setCl(View cl) {
        this.cl = cl;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    public void setMyY(int y){
        this.myy=y;
    }

    public void setTextView(TextView textView) {
        this.textView =textView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (textView == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // Half-turn of the arrow over 250 ms; onDismiss plays the reverse turn from 180 back to 0.
        ObjectAnimator objectAnimator =ObjectAnimator.ofFloat(view,"rotation",0,180);
        objectAnimator.setDuration(250);
        objectAnimator.start();
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);
        View inflate =LayoutInflater.from(requireActivity()).inflate(R.layout.enterprise_popupwindow,null,false);
        rv_popup = inflate.findViewById(R.id.rv_popup);

        popupQylxAdapter = new PopupCategoriesQualificationAdapter(info,requireActivity());
        // The callback is invoked without a null check, so setOnClickCallBack must be called
        // before any item can be clicked.
        popupQylxAdapter.setOnClickCallBack((holder, position, k, v) -> {
            textView.setText(k);
            bundle.putString("value",v);
            onClickCallBack.CallBack(position,k,v);
            dismiss();
        });
        rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_popup.setAdapter(popupQylxAdapter);

        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pins the window to the top, with a transparent background and no dimming behind it.
        Window window =getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams wlp =window.getAttributes();
        wlp.dimAmount =0f;
        // This value is replaced by myy further down, so only myy takes effect.
        wlp.y=100;
        window.setAttributes(wlp);

        Dialog dialog =getDialog();
        if(dialog!=null){
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width, with height following the list's content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y= myy;
            dialog.getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag)  {
        // Removing this instance first lets show be called again on a dialog already held by the
        // manager; if either step throws, the exception is printed and the dialog may not appear.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Matches the guard in onCreateView, so a dismissal after system recreation touches none
        // of the unset views.
        if (textView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor( R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        view.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator objectAnimator =ObjectAnimator.ofFloat(view,"rotation",180,0);
        objectAnimator.setDuration(250);
        objectAnimator.start();
    }

    //回调外层的接口
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * position is the item's index in the list, key is the text placed in the label, and value is
     * the text stored in the bundle.
     */
    public interface OnClickCallBack {
        void CallBack(int position, String key, String value);


    }

}
