/*
 * A dialog fragment pinned near the top of the screen, with a transparent, undimmed window, that
 * lists tender bid entries in a RecyclerView and briefly shows a result count. Callers set the
 * list, the count text, a vertical offset and an optional outside view before calling show.
 * onCreateView builds the list and count, and a background thread hides the count after 1.5
 * seconds. onActivityCreated then positions the window, and dismissal hides the outside view
 * again.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BidPopupAdapter;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.databinding.BidPopupwindowBinding;

import java.util.List;

public class BidSeekDialog extends AppCompatDialogFragment {

    public void setMyy(int myy) {
        this.myy = myy;
    }

    /**
     * Vertical window offset in pixels, applied in onActivityCreated after the fixed offset of 100
     * and so replacing it.
     */
    private int myy;

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Shown with a suffix, so "25" becomes "25条数据"; a null value is concatenated as the text
     * "null".
     */
    private String total;

    public void setCl(View cl) {
        this.cl = cl;
    }

    /**
     * Optional outside view, shown while this dialog's view is created and hidden again in
     * onDismiss.
     */
    private View cl;

    public List<TenderBid.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setData(List<TenderBid.DataBeanX.DataBean> data) {
        this.data = data;
    }

    private BidPopupAdapter bidPopupAdapter;

    public BidPopupAdapter getBidPopupAdapter() {
        return bidPopupAdapter;
    }

    public void setBidPopupAdapter(BidPopupAdapter bidPopupAdapter) {
        this.bidPopupAdapter = bidPopupAdapter;
    }

    /**
     * Writes the same field as setData, so whichever of the two is called last wins.
     */
    public void setCityBeanList(List<TenderBid.DataBeanX.DataBean> cityBeanList) {
        this.data = cityBeanList;
    }


    private List<TenderBid.DataBeanX.DataBean> data;
    private BidPopupwindowBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.bid_popupwindow, null, false);
        binding = BidPopupwindowBinding.bind(view);
        // The adapter is built from whatever list data holds at this moment, so the list must be
        // set before the view is created; a later setter call only changes the field.
        bidPopupAdapter = new BidPopupAdapter(requireActivity(), data);
        binding.rvPopup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvPopup.setAdapter(bidPopupAdapter);
        binding.total.setText(total + "条数据");
        binding.total.setVisibility(View.VISIBLE);
        if (cl != null) {
            cl.setVisibility(View.VISIBLE);
        }
        binding.total.setOnClickListener(v -> {
            Log.e("-----", "123");
        });
        // Hide the result count after a short delay
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // If interrupted, the stack trace is printed and the count is hidden at once
                    // instead of after 1.5 seconds.
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The activity may be gone if the fragment was detached during the sleep; the hide
                // is then skipped, since views may only be changed on the UI thread.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        binding.total.setVisibility(View.GONE);
                    });
                }
            }
        };
        thread.start();

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Zero dim keeps the screen behind the dialog undarkened.
        windowParams.dimAmount = 0.0f;
        windowParams.y = 100;
        window.setAttributes(windowParams);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full width, with height wrapping the list content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.y = myy;
            dialog.getWindow().setAttributes(lp);
        }
    }

    //指定fragment实例所属的Activity以及唯一的tag

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Removes any earlier instance of this fragment in its own transaction before showing it;
        // any exception from either step is printed and swallowed, so the dialog may not appear.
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

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Undoes the visibility change that onCreateView made to the outside view.
        super.onDismiss(dialog);
        if (cl != null) {
            cl.setVisibility(View.GONE);
        }

    }

}
