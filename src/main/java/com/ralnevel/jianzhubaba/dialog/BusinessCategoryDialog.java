/*
 * Lists qualification categories in a bottom-anchored, full-width dialog and passes the tapped
 * entry's key and value to a callback the caller supplies. setQualification_category must be
 * called before show, because onCreateView builds the BusinessCategoryAdapter from that field.
 * Window placement, background and animation are applied in onActivityCreated, once the dialog
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BusinessCategoryAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.List;

public class BusinessCategoryDialog extends AppCompatDialogFragment {
    private BusinessCategoryAdapter popupEducationBeanAdapter;
    private List<TheDrop.DataBean.QualificationCategoryBean> qualification_category;

    public void setQualification_category(List<TheDrop.DataBean.QualificationCategoryBean> qualification_category) {
        this.qualification_category = qualification_category;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the size comes from the window layout set in
        // onActivityCreated.
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_qiye_type, null, false);

        RecyclerView rv_popup = contentView.findViewById(R.id.rv_popup);

        popupEducationBeanAdapter = new BusinessCategoryAdapter(qualification_category);
        // Adapter clicks deliver view holder, position, key and value; only key and value are
        // forwarded, and a click does nothing if no callback was set.
        popupEducationBeanAdapter.setOnClickCallBack((vh, position, key, value) -> {
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(key, value);

            }
        });
        rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_popup.setAdapter(popupEducationBeanAdapter);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_26)));
        // Applies the animate_dialog style for enter and exit animations on a black_26 background;
        // setLayout then makes the window full width with content height.
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(String key, String value);

    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Commits a removal of this fragment before showing it; any failure in either step is
        // printed and swallowed, leaving the dialog unshown.
        try {
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
