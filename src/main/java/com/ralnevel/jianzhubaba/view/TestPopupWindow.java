/*
 * Creates a focusable popup with three actions (share, collect, report), each wired to its own
 * caller-supplied listener. The popup closes after any action runs.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.InviteAdapter;

public class TestPopupWindow extends PopupWindow {

    /**
     * The three listeners map in order to share, collect and report. A null listener would throw
     * on the first tap of its row.
     */
    public TestPopupWindow(Context context, InviteAdapter.OnClickListener onClickListener, InviteAdapter.OnClickListener onClickListener1, InviteAdapter.OnClickListener onClickListener2) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The transparent background, along with outside-touchable and focusable, lets a touch
        // outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(context).inflate(R.layout.item_threepoints, null, false);
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        LinearLayout llCollect = view.findViewById(R.id.ll_collect);
        LinearLayout llReport = view.findViewById(R.id.ll_report);
        llShare.setOnClickListener(v -> {
            // The listener runs before dismiss(), so it can still use the tapped view while the
            // popup is showing.
            onClickListener.onClick(v);
            dismiss();
        });
        llCollect.setOnClickListener(v -> {
            onClickListener1.onClick(v);
            dismiss();
        });
        llReport.setOnClickListener(v -> {
            onClickListener2.onClick(v);
            dismiss();
        });
        setContentView(view);
    }
}
