/*
 * Builds a two-column dropdown for picking a device name: the left list shows the groups and the
 * right list shows the children of the selected group. Choosing a child, or choosing the first
 * left row, reports a name and a value through the listener and closes the window. Closing the
 * window resets the anchor views the caller passed in: full background opacity, grey text, an
 * arrow rotated back, and a hidden underline. The static window and right-adapter fields are
 * shared by every call, and each call replaces them.
 */
package com.ralnevel.jianzhubaba.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SbzlJxlxLeftAdapter;
import com.ralnevel.jianzhubaba.adapter.SbzlJxlxRightAdapter;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;

import java.util.List;

public class SelectJxlxDialog {

    /**
     * Holds the most recently built window. Both click handlers dismiss whichever window this
     * field holds when they run.
     */
    private static PopupWindow popWindow;
    public static GetTextListener getTextListener;
    public static SbzlJxlxRightAdapter sbzlJxlxRightAdapter;

    /**
     * 设置菜单View
     */
    public static PopupWindow initPopupWindow(Context context, TextView textView, ImageView imageView, View viewLine, List<SbzlDictionaryBean.DataBean.DeviceNameBean> deviceNameBeans, GetTextListener getTextListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_jxlx, null);
        // Fills the parent's width at a fixed dp_200 height and is focusable. Together with the
        // background drawable set below, this lets a touch outside or the back key dismiss it.
        popWindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ((int) context.getResources().getDimension(R.dimen.dp_200)),
                true
        );
        popWindow.setContentView(view);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        RecyclerView rcyLeft, rcyRight;
        // 加载菜单View
        rcyLeft = view.findViewById(R.id.rcyLeft);
        rcyRight = view.findViewById(R.id.rcyRight);
        deviceNameBeans.get(0).setCheck(true);
        SbzlJxlxLeftAdapter serviceLeftAdapter = new SbzlJxlxLeftAdapter(context, deviceNameBeans, new SbzlJxlxLeftAdapter.OnClickListener() {
            @Override
            public void onClick(String text, int pos) {
                // Reads the static right adapter when the row is clicked. It is assigned further
                // down, before the window can be shown, so it is set by the time any click
                // happens.
                sbzlJxlxRightAdapter.setNewData(deviceNameBeans.get(pos).getChild());
                // Only the first left row counts as a final choice: it reports its own text with
                // an empty value and closes the window. Any other row only swaps the children
                // shown on the right.
                if (pos == 0) {
                    if (getTextListener != null) {
                        getTextListener.getText(text,"");
                        popWindow.dismiss();
                    }
                }
            }
        });
        rcyLeft.setLayoutManager(new LinearLayoutManager(context));
        rcyLeft.setAdapter(serviceLeftAdapter);

        sbzlJxlxRightAdapter = new SbzlJxlxRightAdapter(context, deviceNameBeans.get(0).getChild(), new SbzlJxlxRightAdapter.OnClickListener() {
            @Override
            public void onClick(SbzlDictionaryBean.DataBean.DeviceNameBean.ChildBean childrenBean) {
                if (getTextListener != null) {
                    // Reports the child's name as the text and its value as the second argument,
                    // then closes the window.
                    getTextListener.getText(childrenBean.getName(), childrenBean.getValue());
                    popWindow.dismiss();
                }
            }
        });
        rcyRight.setLayoutManager(new LinearLayoutManager(context));
        rcyRight.setAdapter(sbzlJxlxRightAdapter);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PlayerUtils.setBackgroundAlpha(1.0f, context);
                textView.setTextColor(Color.parseColor("#4D4D4D"));
                imageView.setImageResource(R.drawable.ic_pulldown_on);
                // Turns the arrow from 180 back to 0 degrees over 250 ms, undoing the flip shown
                // while the window was open.
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{180.0F, 0.0F});
                animator.setDuration(250);
                animator.start();
                viewLine.setVisibility(View.GONE);
            }
        });
        return popWindow;
    }

    public interface GetTextListener {
        void getText(String text,String type);
    }
}
