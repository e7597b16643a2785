/*
 * Shows a list of strings in an AlertDialog placed at the bottom of the window with a custom
 * animation, and passes the tapped row's position and text to the caller. Callers set the title,
 * list and callback before showing. onAttach stores the context that onCreateDialog later uses to
 * build the dialog.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择弹窗：显示一组选项，点击后回调所选位置和名称
 */
public class PopupDialog extends AppCompatDialogFragment {

    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreateDialog, so the
     * builder gets a non-null context.
     */
    private Context context;
    private String title;
    private List<String> list = new ArrayList<>();
    private OnClickCallBack onClickCallBack;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<String> list) {
        // A null list becomes an empty one, so toArray and get in onCreateDialog never meet null.
        // Any other list is kept by reference.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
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
        // With no title set, the builder shows no title bar and the list starts at the top.
        if (title != null) {
            builder.setTitle(title);
        }
        // The item array is built from the same list, so the index the builder passes also indexes
        // list. For example, tapping the third row gives position 2 and list.get(2).
        builder.setItems(list.toArray(new String[0]), (dialog, which) -> {
            dialog.dismiss();
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(which, list.get(which));
            }
        });
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and animation are applied only when a window
        // exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.animate_dialog);
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment in a transaction before super.show adds it. Any exception from
            // either step is printed and swallowed, so none reaches the caller.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnClickCallBack {
        void CallBack(int position, String name);
    }
}
