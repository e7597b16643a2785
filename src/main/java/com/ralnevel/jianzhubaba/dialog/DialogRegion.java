/*
 * Shows a one-level list of city entries as a borderless dialog pinned near the top of the screen,
 * under a filter label the caller owns. Before showing it, the caller hands over the list, the
 * label, the arrow image, the overlay view, the y offset and a FragmentCallBack. Opening restyles
 * the label and turns the arrow. Tapping an entry writes its name to the label, passes name and id
 * to the callback in a Bundle and closes the dialog, and closing restores the label and arrow.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.DialogBidRegionAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.DialogBidRegionBinding;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

import java.util.List;

/**
 * 招标 地区下拉选择
 */
public class DialogRegion extends AppCompatDialogFragment {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView.
     */
    private DialogBidRegionBinding binding;
    private DialogBidRegionAdapter adapter;
    /**
     * Handed to the adapter exactly as given to setCityBeanList.
     */
    private List<TheDrop.DataBean.CityBean> cityBeanList;
    private View cl;
    private ImageView img;
    private TextView text;
    private int myy;
    /**
     * One Bundle serves the life of the dialog: each tap overwrites "key" and "value" in it and
     * passes the same object to the callback.
     */
    private Bundle bundle = new Bundle();
    private FragmentCallBack fragmentCallBack;

    public void setCl(View cl) {
        this.cl = cl;
    }

    public void setMyy(int myy) {
        this.myy = myy;
    }

    public void setCityBeanList(List<TheDrop.DataBean.CityBean> cityBeanList) {
        this.cityBeanList = cityBeanList;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }

    public void setText(TextView text) {
        this.text = text;
    }

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The label stands in for every setter having run; img and cl are used below without their
        // own checks.
        if (text == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // Half a turn of the arrow over 250 ms, undone by the reverse turn in onDismiss.
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f, 180f);
        animator.setDuration(250);
        animator.start();
        text.setTextColor(getResources().getColor(R.color.colorAccent));
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        img.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);

        // Inflated against the container without attaching; the dialog adds the returned root
        // itself.
        binding = DialogBidRegionBinding.inflate(inflater, container, false);
        adapter = new DialogBidRegionAdapter(requireActivity(), cityBeanList);
        adapter.setOnClickCallBack((holder, position, name, id) -> {
            text.setText(name);
            bundle.putString("key", name);
            // The entry's id arrives here as a String and is stored as one.
            bundle.putString("value", id);
            if (fragmentCallBack != null) {
                fragmentCallBack.succeed(bundle);
            }
            dismiss();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the dialog's window, which exists by this callback: top gravity, transparent
        // background, no dimming.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0F;
        window.setAttributes(params);
        Dialog myDialog = getDialog();
        if (myDialog != null) {
            // Full width and as tall as the list, moved down by myy pixels from the top.
            myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = myDialog.getWindow().getAttributes();
            wmlp.y = myy;
            myDialog.getWindow().setAttributes(wmlp);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment before adding it again through super.show. If either step
            // throws, the exception is printed and nothing is rethrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (text == null) {
            return;
        }
        // Brings the label back to normal weight and colour, hides the overlay and turns the arrow
        // back.
        text.setTextColor(getResources().getColor(R.color.black_87));
        text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        img.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180f, 0f);
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding, so the fragment, which can outlive its view, does not keep the
        // destroyed views.
        binding = null;
    }
}
