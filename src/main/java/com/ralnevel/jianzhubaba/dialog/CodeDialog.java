/*
 * Shows a centered, full-width dialog whose content is the DialogCodeBinding layout; the code here
 * adds only window styling and lifecycle handling. The binding is created in onCreateView. The
 * window is styled in onActivityCreated, once the dialog and its window exist. The binding
 * reference is dropped in onDestroyView.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.DialogCodeBinding;

/**
 * 图片拼图验证码弹窗（拖动拼图块完成验证）
 */
public class CodeDialog extends AppCompatDialogFragment {

    /**
     * Holds views only between onCreateView and onDestroyView; it is null outside that span.
     */
    private DialogCodeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is styled here instead of in onCreateView because the dialog object is
        // created before this callback.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view tree, because the fragment instance can outlive
        // its view.
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A removal of this instance is committed before show adds it again, so calling show
            // on an instance that is already attached does not add it twice. Any exception is
            // printed and swallowed, so show can silently do nothing.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
