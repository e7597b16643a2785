/*
 * Builds a centred AlertDialog with a title, a RecyclerView of certificate utilities and a cancel
 * button. setUtility must be called before show, since onCreateDialog hands the list straight to
 * the adapter. The builder uses the context captured in onAttach, which the fragment lifecycle
 * runs before onCreateDialog. A row click forwards its label and value to the registered callback
 * but does not close the dialog; the cancel button dismisses it.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.DialogRegistrationisBinding;

import java.util.List;

public class CertificateOfUtilityDialog extends AppCompatDialogFragment {
    private DialogRegistrationisBinding binding;
    /**
     * The list is read once, when the dialog is created, so assigning a new list later does not
     * reach an open dialog.
     */
    private List<TheDrop.DataBean.CertificateUtilityBean> utility;
    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;
    private Context context;
    private RegistrationIsDialog.OnClickCallBack onClickCallBack;
    public void setUtility(List<TheDrop.DataBean.CertificateUtilityBean> utility) {
        this.utility =utility;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_registrationis, null);
        binding = DialogRegistrationisBinding.bind(view);
        builder.setTitle("证书用途");
        popupCertificateUtilityBeanAdapter = new PopupCertificateUtilityBeanAdapter(utility, context, null);
        // Stable ids let the RecyclerView keep each item's identity across data changes, provided
        // the adapter returns consistent ids.
        popupCertificateUtilityBeanAdapter.setHasStableIds(true);
        popupCertificateUtilityBeanAdapter.setOnClickCallBack((holder, position, k, v)-> {
            // The callback is optional; the click's holder and position are dropped and only k and
            // v are passed on.
            if (this.onClickCallBack != null) {
                this.onClickCallBack.CallBack(k,v);
            }
        });
        binding.rvPopup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvPopup.setAdapter(popupCertificateUtilityBeanAdapter);
        builder.setView(view);
        builder.setNegativeButton("取消", (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss());
        AlertDialog dialog1 = builder.create();
        Window dialogWindow = dialog1.getWindow();
        // A dialog's window exists once create() returns, so a null here is treated as impossible
        // and fails loudly rather than returning an unstyled dialog.
        if (dialogWindow == null) {
            throw new AssertionError();
        } else {
            dialogWindow.setGravity(Gravity.CENTER);
            // The dialog is centred, spans the full width, takes its content's height and uses the
            // animate_dialog style to enter and exit.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.animate_dialog);
        }
        return dialog1;
    }

    public void setOnClickCallBack(RegistrationIsDialog.OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack{
        void CallBack(String k, String v);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // As in the category dialog, removing this fragment first allows the instance to be
            // shown again, and failures are only printed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
