/*
 * Shows a small two-option popup and reports the tapped option to the caller as 0 or 1. The tapped
 * option turns blue, the other turns grey, and the popup closes. Closing it restores full
 * background opacity.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;

public class SeletSbzlTypeWindow {

    /**
     * Replaced on every call. The click handlers dismiss whatever window this holds at tap time.
     */
    private static PopupWindow popWindow;

    public static PopupWindow initPopupWindow(Context context, SeletDate seletDate) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_sbzl_type, null, false);

        TextView tvText1 = view.findViewById(R.id.tvText1);
        TextView tvText2 = view.findViewById(R.id.tvText2);
        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first option reports 0 and the second reports 1. The colours are swapped so
                // the last choice stays highlighted when the same view is reused.
                seletDate.select(0);
                tvText1.setTextColor(Color.parseColor("#3F91FD"));
                tvText2.setTextColor(Color.parseColor("#4D4D4D"));
                popWindow.dismiss();

            }
        });
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletDate.select(1);
                tvText1.setTextColor(Color.parseColor("#4D4D4D"));
                tvText2.setTextColor(Color.parseColor("#3F91FD"));
                popWindow.dismiss();
            }
        });


        // A fixed dp_86 width with content height, focusable so that an outside touch or the back
        // key closes it.
        popWindow = new PopupWindow(
                view,
                ((int) context.getResources().getDimension(R.dimen.dp_86)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied while the popup was shown, whichever way it was
                // closed.
                PlayerUtils.setBackgroundAlpha(1.0f, context);
            }
        });

        return popWindow;
    }

    public interface SeletDate {
        void select(int type);
    }

}
