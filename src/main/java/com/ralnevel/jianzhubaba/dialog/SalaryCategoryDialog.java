/*
 * Builds a centered AlertDialog whose body is a three-column grid of salary categories taken from
 * the app-wide TheDrop data. The tapped category's key and value go to the FragmentCallBack, then
 * the dialog closes. Options are read each time the dialog is created, so they match whatever
 * TheDrop holds at that moment. With no data the grid is empty and only the cancel button does
 * anything.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PopupSalaryCategoryBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格类别（薪资类别）选择弹窗，选中后回调 key（名称）和 value（编号）
 */
public class SalaryCategoryDialog extends AppCompatDialogFragment {

    /**
     * Stored in onAttach and used by onCreateDialog, which runs later in the lifecycle.
     */
    private Context context;
    private FragmentCallBack fragmentCallBack;

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择价格类别");
        List<TheDrop.DataBean.SalaryCategoryBean> salary = new ArrayList<>();
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        // Any link in this chain can be null, for example before TheDrop has been loaded. Any null
        // leaves salary empty.
        if (theDrop != null && theDrop.getData() != null && theDrop.getData().getSalary_category() != null) {
            salary.addAll(theDrop.getData().getSalary_category());
        }
        // addAll copies references, so this clears the selection flag on the beans held by TheDrop
        // itself. Any earlier mark is therefore gone wherever those beans are shown.
        for (TheDrop.DataBean.SalaryCategoryBean s : salary) {
            s.setIsxuanzhong(false);
        }
        RecyclerView rv = new RecyclerView(context);
        // One dimension resource sets the padding on all four sides, converted to whole pixels by
        // the int cast.
        int padding = (int) context.getResources().getDimension(R.dimen.dp_5);
        rv.setPadding(padding, padding, padding, padding);
        // Three columns per row; for example, seven categories fill rows of 3, 3 and 1.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setAdapter(new PopupSalaryCategoryBeanAdapter(salary, context, (holder, position, key, value) -> {
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putString("value", value);
            if (fragmentCallBack != null) {
                fragmentCallBack.succeed(bundle);
            }
            // Closing right after reporting means each open yields at most one selection.
            dismiss();
        }));
        builder.setView(rv);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full width with content height, so the grid grows with the number of categories.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.animate_dialog);
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
