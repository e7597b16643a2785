/*
 * Asks the user to pick a gender in an AlertDialog with two radio buttons, one preselected from
 * ischat. The confirm button reads which radio is checked and sends a Bundle to the
 * FragmentCallBack, then dismisses; the Bundle holds "sex" as "女" or "男" and "v" as "0" or "1".
 * Taps on either option's row or its radio button keep one radio checked and update ischat.
 * setIschat must be called before the dialog is created to change the preselection, and
 * setCallBack before confirm is pressed.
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

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.DialogSexBinding;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

public class SexDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private Context context;
    private DialogSexBinding binding;
    private FragmentCallBack callBack;
    /**
     * Read in onCreateDialog to choose the preselected button, and rewritten on each option tap.
     */
    private int ischat = 1;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which builds the dialog and inflates its view with this
        // context.
        this.context = context;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        /**
         * 拿到Dialog的View   创建View时 会用到context  所以在这个方法之前拿到context
         */
        View view = View.inflate(context, R.layout.dialog_sex, null);
        binding = DialogSexBinding.bind(view);
        builder.setTitle("请选择你的性别");
        // A value of 0 checks rbNv and 1 checks rbNan; any other value leaves both radios as the
        // layout inflates them.
        switch (ischat) {
            case 0:
                binding.rbNv.setChecked(true);
                binding.rbNan.setChecked(false);
                break;
            case 1:
                binding.rbNv.setChecked(false);
                binding.rbNan.setChecked(true);

                break;
        }


        // 将View添加进去    用setView(view);
        builder.setView(view);

        builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            Bundle bundle = new Bundle();
            // Only rbNv decides the result: if neither radio is checked, the bundle gets "男" with
            // "v" set to "1".
            if (binding.rbNv.isChecked() ) {
                bundle.putString("sex", "女");
                bundle.putString("v", "0");
            } else {
                bundle.putString("sex", "男");
                bundle.putString("v", "1");
            }
            // callBack must be set beforehand; the dialog is dismissed only after the host has
            // received the bundle.
            callBack.succeed(bundle);
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            throw new AssertionError();
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Each option's row and its radio both route to onClick, so a tap anywhere on the row
        // selects that option.
        binding.clNv.setOnClickListener(this);
        binding.rbNv.setOnClickListener(this);
        binding.clNan.setOnClickListener(this);
        binding.rbNan.setOnClickListener(this);
        dialogWindow.setWindowAnimations(R.style.animate_dialog);
        return dialog;
    }

    public int getIschat() {
        return ischat;
    }

    public void setIschat(int ischat) {
        this.ischat = ischat;
    }

    public void setCallBack(FragmentCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cl_nv:
            case R.id.rb_nv:
                // The radios are checked and unchecked by hand so only one stays selected, and
                // ischat records the choice for getIschat.
                binding.rbNv.setChecked(true);
                binding.rbNan.setChecked(false);
                ischat = 1;
                break;
            case R.id.cl_nan:
            case R.id.rb_nan:
                binding.rbNv.setChecked(false);
                binding.rbNan.setChecked(true);
                ischat = 2;
                break;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment from the manager before showing it; any exception is printed
            // and swallowed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
