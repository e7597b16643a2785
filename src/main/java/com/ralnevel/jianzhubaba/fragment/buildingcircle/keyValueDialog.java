/*
 * Shows a bottom-anchored dialog with a wheel picker of keys and reports the chosen key and value
 * to a callback when the done text is tapped. The caller must pass the item list through
 * setChildren before the view is created, because onViewCreated reads it at once. The keys and
 * values are copied into two parallel lists that share the wheel's positions. The current pair is
 * seeded from the wheel's starting position, updated on each wheel selection, and passed to the
 * callback on the done click.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TagListData;
import com.ralnevel.jianzhubaba.databinding.DialogKeyvalueBinding;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class keyValueDialog extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Source items for the wheel, set by the caller before showing. It must hold at least one
     * item, since the initial selection is read by index.
     */
    private List<TagListData.DataBean.ChildrenBeanX> children;
    private List<TagListData.DataBean.ChildrenBeanX.ChildrenBean> childrenBeans;
    /**
     * Parallel to key: the entry at index i belongs to wheel position i. Both lists are rebuilt
     * each time the view is created.
     */
    private ArrayList<String> value;
    private ArrayList<String> key;
    private DialogKeyvalueBinding binding;
    private OnClickCallBack onClickCallBack;
    /**
     * The pair that is currently selected and is handed to the callback. It stays valid even if
     * the user never scrolls the wheel.
     */
    private String k1,v1;

    public void setChildren(List<TagListData.DataBean.ChildrenBeanX> children) {
        this.children = children;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogKeyvalueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        key = new ArrayList<>();
        value = new ArrayList<>();

        for (TagListData.DataBean.ChildrenBeanX childrenBeanX : children) {
            key.add(childrenBeanX.getKey());
            value.add(childrenBeanX.getValue());
        }
        LogUtils.e(children.toString());
        binding.wpTab.setData(key);
        // Seeds the selection from the wheel's starting position, so that tapping done without
        // scrolling still reports an item. An empty children list throws IndexOutOfBoundsException
        // here.
        v1 = children.get(binding.wpTab.getSelectedItemPosition()).getValue();
        k1 = children.get(binding.wpTab.getSelectedItemPosition()).getKey();

        binding.wpTab.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                LogUtils.e(position+"");
                // Position indexes key and value directly. This works because both lists were
                // filled in the same order as the data given to setData.
                k1 = key.get(position);
                v1 = value.get(position);
            }
        });

        binding.tvWancheng.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);

        // Pins the dialog to the bottom of the screen with full width and content height.
        // getDialog() is only non-null once the dialog has been created, which is why this runs
        // here and not in onCreateView.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wancheng:
                if (onClickCallBack != null) {
                    // Sends the last selected pair. The dialog is not dismissed here, so closing
                    // it is left to the callback or to the user cancelling.
                    onClickCallBack.CallBack(k1, v1);
                }
                break;
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * 回调监听
     */
    public interface OnClickCallBack {
        void CallBack(String k1, String v1);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment in its own transaction before showing it again. Any exception
            // from either call is caught and printed, so a failed show produces no error for the
            // caller.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
