/*
 * Shows a two-level certificate-category picker. One list (rvProvince) shows the parent categories
 * passed to setCertificate_category, and tapping a parent fills the other list (rvCity) with that
 * parent's children. The tapped parent's name and value are kept in fields, so a later child tap
 * can report parent and child together to the listener set with setOnClickCallBack. The window
 * sits at the bottom of the screen at full width.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.MajorAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupQylxAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.PopupCityBinding;

import java.util.ArrayList;
import java.util.List;

public class CertificateDiaglog extends AppCompatDialogFragment {
    private PopupCityBinding binding;
    private List<TheDrop.DataBean.CertificateCategoryBean> certificate_category;
    /**
     * The dialog and the child adapter share this list. It is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    private List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> childrenBeanList=new ArrayList<>();
    private PopupQylxAdapter popupQylxAdapter;
    private MajorAdapter popupChildrenBeanAdapter;
    public CertificateDiaglog() {
    }

    public void setCertificate_category(List<TheDrop.DataBean.CertificateCategoryBean> certificate_category) {
        this.certificate_category = certificate_category;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PopupCityBinding.inflate(inflater, container, false);
        popupQylxAdapter = new PopupQylxAdapter(requireActivity(),certificate_category);
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvProvince.setAdapter(popupQylxAdapter);
        popupChildrenBeanAdapter = new MajorAdapter(requireActivity(), childrenBeanList);
        // Stable ids let RecyclerView match items by id across the notifyDataSetChanged calls made
        // on each parent tap.
        popupChildrenBeanAdapter.setHasStableIds(true);
        binding.rvCity.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCity.setAdapter(popupChildrenBeanAdapter);
        popupQylxAdapter.setOnClickCallBack((holder,position,k,v)->{
            // The children are looked up by position in the app-wide TheDrop, not in
            // certificate_category. A tapped row therefore gets the right children only when both
            // lists hold the parents in the same order.
            TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
            List<TheDrop.DataBean.CertificateCategoryBean> certificate_category = theDrop.getData().getCertificate_category();
            TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean = certificate_category.get(position);
            List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children = certificateCategoryBean.getChildren();
            // Cleared and refilled rather than replaced, because popupChildrenBeanAdapter holds
            // this same list object and must see the new children.
            childrenBeanList.clear();
            childrenBeanList.addAll(children);
            popupChildrenBeanAdapter.notifyDataSetChanged();
            // Remembers the chosen parent for the child callback below. Until a parent is tapped,
            // p and pv stay null and are passed on as null.
            p=k;
            pv=v;
        });
       // Child taps are ignored when no listener is set. Otherwise the listener gets parent name,
       // parent value, child name and child value, in that order, and the dialog stays open.
       popupChildrenBeanAdapter.setOnClickCallBack((holder,position,k,v)->{
           if (this.onClickCallBack != null) {
               this.c=k;
               this.cv=v;
               this.onClickCallBack.CallBack(p,pv,k,v);
           }
       });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists. It anchors the window at the bottom, gives it a white
        // background and the animate_dialog style, and sets full width with height wrapping the
        // content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * p and pv hold the last tapped parent's name and value; c and cv hold the last tapped
     * child's.
     */
    private String p, c,pv,cv;
    public interface OnClickCallBack{
        void CallBack(String parent,String parentV,  String name,String value) ;
    }
    private OnClickCallBack onClickCallBack;
    public void setOnClickCallBack(OnClickCallBack onClickCallBack){
        this.onClickCallBack=onClickCallBack;
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager before showing it. An exception from either
            // step is printed and swallowed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
