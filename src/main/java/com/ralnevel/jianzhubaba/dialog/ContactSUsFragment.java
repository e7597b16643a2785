/*
 * Builds a two-button alert showing a contact name, a display number and an optional hint. The
 * dial button opens the system dialer with a separate dial number and reports that number through
 * FragmentCallBack. With no contact name or display number set, the title falls back to a default
 * and the number falls back to the first phone in the app-wide TheDrop data. All fields are set
 * before showing and read in onCreateDialog.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

/**
 * 联系电话弹窗：显示联系人、号码和提示，点击“拨打”回调（设置了号码时直接拨号），点击“取消”关闭。
 * 未设置联系人时为“联系我们”，显示平台客服电话。
 */
public class ContactSUsFragment extends AppCompatDialogFragment {

    private Context context;
    private String title;
    private String shuoming;
    /**
     * Hint text shown under the number; a value equal to the dial button's label is treated as no
     * hint.
     */
    private String call;
    private String tel;
    private FragmentCallBack fragmentCallBack;

    /**
     * @param title 联系人 / 公司名称
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param shuoming 号码说明（隐去中间四位的号码）
     */
    public void setShuoming(String shuoming) {
        this.shuoming = shuoming;
    }

    /**
     * @param call 拨打提示
     */
    public void setCall(String call) {
        this.call = call;
    }

    /**
     * @param tel 点击“拨打”时拨出的号码
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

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
        // Only an empty or null title switches to the default heading.
        builder.setTitle(TextUtils.isEmpty(title) ? "联系我们" : title);
        // The shown number and the dialed number are independent: the message uses shuoming or the
        // service number, while the dial button uses only tel, which may be empty even when a
        // number is shown.
        String number = TextUtils.isEmpty(shuoming) ? serviceTel() : shuoming;
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(number)) {
            message.append(number);
        }
        // The hint is added only when it differs from the button label, on its own line when a
        // number precedes it. With a number and a hint the message is "number\nhint"; with neither
        // it is empty.
        if (!TextUtils.isEmpty(call) && !"拨打".equals(call)) {
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append(call);
        }
        builder.setMessage(message.toString());
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("拨打", (dialog, which) -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            // "tel" is put even when null or empty, so the receiver must check it.
            bundle.putString("tel", tel);
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission. The callback still fires when no number was dialed.
            if (!TextUtils.isEmpty(tel)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                context.startActivity(intent);
            }
            if (fragmentCallBack != null) {
                fragmentCallBack.succeed(bundle);
            }
        });
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.animate_dialog);
        }
        return dialog;
    }

    /**
     * 平台客服电话
     */
    private String serviceTel() {
        // Each link of the chain is null-checked. A missing app instance, missing drop data or an
        // empty phone list yields null, and the message then has no number line.
        TheDrop theDrop = MyAPP.getMyAPP() == null ? null : MyAPP.getMyAPP().getTheDrop();
        if (theDrop == null || theDrop.getData() == null || theDrop.getData().getPhone() == null
                || theDrop.getData().getPhone().isEmpty()) {
            return null;
        }
        // Only the first phone entry is used, even when the list holds several.
        return theDrop.getData().getPhone().get(0).getTel();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            // Exceptions from removal or showing are printed and swallowed.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面销毁时调用方会关闭弹窗，弹窗可能从未显示过
     */
    @Override
    public void dismiss() {
        try {
            // IllegalStateException from dismissing is printed, not thrown.
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
