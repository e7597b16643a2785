/*
 * Shows a list of registration status entries in a centered, full-width alert dialog with a cancel
 * button, and passes the key and value of a tapped entry to an optional listener. Callers must
 * call setStatus before the dialog is created, because onCreateDialog hands the list to the
 * adapter at that point. The listener is looked up only when an entry is clicked, so it may be set
 * before or after the dialog appears.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PopupRegistrationStatusBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.DialogRegistrationisBinding;

import java.util.List;

public class RegistrationIsDialog extends AppCompatDialogFragment {


    private Context context;
    private DialogRegistrationisBinding binding;
    /**
     * Captured by the adapter in onCreateDialog, so replacing it afterwards doesn't change the
     * adapter already built.
     */
    private List<TheDrop.DataBean.RegistrationStatusBean> status;
    private PopupRegistrationStatusBeanAdapter popupRegistrationStatusBeanAdapter;

    public void setStatus(List<TheDrop.DataBean.RegistrationStatusBean> status) {
        this.status = status;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which runs after attachment and needs it for the builder and
        // the layout inflation.
        this.context = context;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        /**
         * 拿到Dialog的View   创建View时 会用到context  所以在这个方法之前拿到context
         */
        View view = View.inflate(context, R.layout.dialog_registrationis, null);
        binding = DialogRegistrationisBinding.bind(view);

        builder.setTitle("注册情况");
        popupRegistrationStatusBeanAdapter = new PopupRegistrationStatusBeanAdapter(status, context, null);
        popupRegistrationStatusBeanAdapter.setHasStableIds(true);
        // Holder and position are dropped; a null listener makes clicks do nothing.
        popupRegistrationStatusBeanAdapter.setOnClickCallBack((holder, position, key, value) -> {
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(key, value);
            }
        });
        binding.rvPopup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvPopup.setAdapter(popupRegistrationStatusBeanAdapter);

        // 将View添加进去    用setView(view);
        builder.setView(view);

        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            // Fails fast if the dialog has no window, since gravity, size and animation below all
            // need it.
            throw new AssertionError();
        }
        dialogWindow.setGravity(Gravity.CENTER);
        // Full screen width, with the height fitting the list.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.animate_dialog);
        return dialog;
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Any exception from either step is printed and swallowed, so the dialog may silently
            // not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the key and value that the adapter reports for a clicked entry.
     */
    public interface OnClickCallBack {
        void CallBack(String key, String value);
    }
}
