// Stand-in for WheelPicker's com.itheima.wheelpicker.WheelPicker (scroll-wheel picker view; not served by Maven).
// A FrameLayout holding a framework NumberPicker that shows the data's items (toString) and reports the
// item the wheel stops on.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {

    private NumberPicker wheel;
    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        super(context);
        init(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker calls this for every value the wheel passes while it scrolls, so in this
        // stub the listener can fire several times per fling, unlike WheelPicker, which reports
        // only the item it stops on.
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setData(new ArrayList<>());
    }

    /**
     * 设置数据，选中第一项
     */
    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] shown = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                shown[i] = String.valueOf(data.get(i));
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    /** 当前选中的位置 */
    public int getSelectedItemPosition() {
        return wheel.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 滚轮停在某一项
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
