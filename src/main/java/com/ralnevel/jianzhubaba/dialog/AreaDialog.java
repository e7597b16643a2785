/*
 * Opens a popup under a header row and mirrors its open state on that header's views. Before
 * showing, the caller supplies the header label (setTextView), arrow image (setView), an overlay
 * view (setCl) and a vertical offset (setMyY). onCreateView rotates the arrow, highlights the
 * label, shows the overlay and inflates popup_city with its two RecyclerViews. onActivityCreated
 * pins the window to the top edge without dimming, and onDismiss reverses every header change.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CityAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupChildrenBeanAdapter;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * setTextView, setView and setCl must be called before show: onCreateView and onDismiss
 * dereference all three without null checks.
 */
@Deprecated
public class AreaDialog extends AppCompatDialogFragment {

    private PopupChildrenBeanAdapter popupQylxAdapter;


    private List<MyCity> children;

    public void setChildren(List<MyCity> children) {
        this.children = children;
    }


    private View cl;
    private ImageView view;
    private TextView textView;
    /**
     * Window y offset in pixels, applied last in onActivityCreated; with top gravity it is the
     * distance from the top edge, e.g. setMyY(240) places the popup 240 px down.
     */
    private int myy;

    public void setCl(View cl) {
        this.cl = cl;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    public void setMyY(int y) {
        this.myy = y;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private MaxHeightRecyclerView rv_popup;
    private Bundle bundle = new Bundle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rotates 0° to 180° over 250 ms, and onDismiss runs 180° back to 0°, so the arrow ends
        // where it began after each open/close pair.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        mAnimator.setDuration(250);
        mAnimator.start();
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the root's layout_* attributes are not applied; the
        // window size is set in onActivityCreated instead.
        View scrollview = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        RecyclerView rv_province = scrollview.findViewById(R.id.rv_province);
        RecyclerView rv_city = scrollview.findViewById(R.id.rv_city);
        rv_province.setLayoutManager(new LinearLayoutManager(requireActivity()));
        List<MyCity.ChildrenBeanX> childrenBeanXES = new ArrayList<>();
        CityAdapter  cityAdapter = new CityAdapter(requireActivity(), childrenBeanXES);
        rv_city.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_city.setAdapter(cityAdapter);


        childrenBeanXES.clear();
        cityAdapter.notifyDataSetChanged();
        textView.getText().toString();


        dismiss();

        return scrollview;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Zero dim keeps the content behind the popup at full brightness. The y of 100 set next is
        // overwritten by myy below, because lp.y is written to the same dialog window afterwards.
        windowParams.dimAmount = 0.0f;
        windowParams.y = 100;
        window.setAttributes(windowParams);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.y = myy;
            dialog.getWindow().setAttributes(lp);
        }
    }

    //指定fragment实例所属的Activity以及唯一的tag

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Commits a removal of this fragment, then shows it. Any exception from either step, such
        // as the IllegalStateException thrown once state is saved, is printed and swallowed, and
        // the dialog is not shown.
        try {
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the label to black_87 in normal weight, hides the overlay and swaps the arrow image
     * back to ic_pulldown_on before rotating it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        textView.setTextColor(getResources().getColor(R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        view.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        mAnimator.setDuration(250);
        mAnimator.start();
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(int position, String key, int value);
    }


}
