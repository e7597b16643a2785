/*
 * Shows a drop-down style dialog near the top of the screen that lists certificate categories, and
 * styles a header supplied by the caller while the dialog is open. Before showing it, callers set
 * the text view, arrow image, overlay view, vertical offset, category list and callback.
 * onCreateView highlights the header, rotates the arrow and builds the list. onActivityCreated
 * positions the window, and onDismiss restores the header. Picking a row puts its label in the
 * text view and passes its value to the callback.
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
import com.ralnevel.jianzhubaba.adapter.PopupCategoriesQualificationAdapter;
import com.ralnevel.jianzhubaba.adapter.TheBidTypeAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.List;

public class CertificateCategoryDiagment extends AppCompatDialogFragment {
    private TextView textView;
    private View cl;
    private ImageView view;
    /**
     * Vertical window offset in pixels. onActivityCreated writes it to the dialog's y attribute
     * after the fixed 100, so it replaces that value.
     */
    private int myy;
    private MaxHeightRecyclerView rv_popup;
    private TheBidTypeAdapter popupQylxAdapter;
    List<TheDrop.DataBean.CategoryBean> certificate_category;
    private PopupCategoriesQualificationAdapter popupEducationBeanAdapter;
    private List<TheDrop.DataBean.CategoryBean> info;
    /**
     * A single Bundle is reused for every selection, and each click overwrites its "value" key
     * before the callback runs.
     */
    private Bundle bundle=new Bundle();
    public CertificateCategoryDiagment() {
    }

    public void setInfo(List<TheDrop.DataBean.CategoryBean> info) {
        this.info = info;
    }
    public void setCl(View cl) {
        this.cl = cl;
    }
    public void  setView(ImageView view){
        this.view=view;
    }
    public void  setMyY(int y){
        this.myy=y;
    }
    public void  setTextView(TextView textView){
        this.textView=textView;
    }

    public void setCertificate_category(List<TheDrop.DataBean.CategoryBean> certificate_category) {
        this.certificate_category = certificate_category;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (textView == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // Turns the arrow from 0 to 180 degrees over 250 ms. onDismiss runs the reverse turn, so
        // the arrow ends back at rest.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        animator.setDuration(250);
        animator.start();
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource( R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);
        // This local shadows the ImageView field, so from here on "view" means the inflated popup
        // layout, not the arrow.
        View view=LayoutInflater.from(requireActivity()).inflate(R.layout.enterprise_popupwindow,null,false);
        rv_popup= (MaxHeightRecyclerView) view.findViewById(R.id.rv_popup);
        popupQylxAdapter = new TheBidTypeAdapter(requireActivity(),certificate_category);
        popupQylxAdapter.setHasStableIds(true);
        // k is the label shown in the header and v is the value sent out. The callback is called
        // with no null check, so setFragmentCallBack must be called before any row is tapped.
        popupQylxAdapter.setOnClickCallBack((holder,position,k,v)->{
            textView.setText(k);
            bundle.putString("value",v);
            fragmentCallBack.succeed(bundle);
            dismiss();
        });

        rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_popup.setAdapter(popupQylxAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Top gravity, a transparent background and a dim amount of 0 make the dialog look like a
        // panel under the header rather than a modal box.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0F;
        params.y = 100;
        window.setAttributes(params);
        Dialog myDialog = getDialog();
        if (myDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width, with height following the list content.
            myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = myDialog.getWindow().getAttributes();
            // With TOP gravity, y is measured from the top edge: for example, myy of 300 places
            // the dialog 300 px down.
            wmlp.y = myy;
            myDialog.getWindow().setAttributes(wmlp);
        }
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removes any earlier add of this same instance so the show can go ahead. Any
            // exception is only printed, and the dialog then stays hidden.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This mirrors the guard in onCreateView: an instance that was recreated without its
        // setters has no header to restore.
        if (textView == null) {
            return;
        }
        // Undoes the open styling: normal colour and weight, overlay hidden and the arrow icon
        // swapped back.
        textView.setTextColor(getResources().getColor(R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        view.setImageResource( R.drawable.ic_pulldown_on);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        animator.setDuration(250);
        animator.start();
    }

    private FragmentCallBack fragmentCallBack;
    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }
}
