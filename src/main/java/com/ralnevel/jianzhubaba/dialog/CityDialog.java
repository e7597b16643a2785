/*
 * Shows a two-level region picker as a borderless dialog pinned near the top of the screen. The
 * left list holds the provinces the caller supplies, and tapping any province except the first
 * fetches that province's cities into the right list. Before showing it, the caller must hand over
 * the list, the label, the arrow image, the overlay view, the y offset and the callback.
 * onCreateView switches the label and arrow to their open look, and onDismiss switches them back.
 * A province tap reports through OnClickCallBack with no city, and a later city tap reports again
 * with both, then closes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ProvinceAdapter;
import com.ralnevel.jianzhubaba.data.City;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地区下拉选择（省 / 市 两级）
 */
public class CityDialog extends AppCompatDialogFragment {

    /**
     * Both lists use the same adapter class; this one shows children, the other shows cityList.
     */
    private ProvinceAdapter provinceAdapter;
    private ProvinceAdapter cityAdapter;
    private List<City.DataBean> children;
    /**
     * Final and shared with cityAdapter, so city rows are replaced in place and announced with
     * notifyDataSetChanged rather than by swapping the list object.
     */
    private final List<City.DataBean> cityList = new ArrayList<>();
    /**
     * Kept from the last province tap, so that a city tap can report the province's name and id
     * along with its own.
     */
    private String selectedProvince;
    private int provinceId;
    /**
     * Shown while the dialog is open and hidden again in onDismiss.
     */
    private View cl;
    private ImageView view;
    private TextView textView;
    /**
     * Offset from the top edge, applied to the window's y in onActivityCreated.
     */
    private int myy;
    private OnClickCallBack onClickCallBack;

    public void setChildren(List<City.DataBean> children) {
        this.children = children;
    }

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

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other caller view is used below without its own check, so textView stands in for
        // all the setters having run.
        if (textView == null) { // 系统重建时没有经过设置，直接关闭
            dismiss();
            return null;
        }
        // The arrow turns half a turn over 250 ms; onDismiss runs the same turn backwards.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        animator.setDuration(250);
        animator.start();
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setImageResource(R.drawable.ic_pulldown);
        cl.setVisibility(View.VISIBLE);

        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        RecyclerView rvProvince = contentView.findViewById(R.id.rv_province);
        RecyclerView rvCity = contentView.findViewById(R.id.rv_city);
        if (children == null) {
            children = new ArrayList<>();
        }
        provinceAdapter = new ProvinceAdapter(requireActivity(), children);
        rvProvince.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvProvince.setAdapter(provinceAdapter);
        // Cleared on each build, so a reopened picker does not still show the last province's
        // cities.
        cityList.clear();
        cityAdapter = new ProvinceAdapter(requireActivity(), cityList);
        rvCity.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvCity.setAdapter(cityAdapter);

        provinceAdapter.setOnClickCallBack((holder, position, name, id) -> {
            cityList.clear();
            // Old cities vanish before the request goes out; if the request fails or returns no
            // data, the right list stays empty.
            cityAdapter.notifyDataSetChanged();
            textView.setText(name);
            selectedProvince = name;
            provinceId = id;
            if (onClickCallBack != null) {
                // Reported before any city is known. Picking a province and then a city therefore
                // calls back twice: first with a null city name and city id 0, then with both.
                onClickCallBack.CallBack(selectedProvince, null, id, 0);
            }
            // Position 0 ends the pick with the province callback alone; other rows stay open
            // until a city is tapped.
            if (position != 0) {
                //加载该省的城市
                initCity(id + "");
            } else {
                //全国 不再细分
                dismiss();
            }
        });
        // The province values come from the fields set by the last province tap, not from the city
        // row.
        cityAdapter.setOnClickCallBack((holder, position, name, id) -> {
            textView.setText(name);
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(selectedProvince, name, provinceId, id);
            }
            dismiss();
        });
        return contentView;
    }

    private void initCity(String id) {
        // Requests the cities of the province whose id is given; the other arguments are fixed for
        // every call.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", "2", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                // A reply with no body or no data leaves the list as the province tap cleared it;
                // failures are ignored the same way.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                // Cleared again because replies to two quick province taps may both arrive; the
                // later one replaces the earlier instead of adding to it.
                cityList.clear();
                cityList.addAll(response.body().getData());
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists: the window is anchored to the top, has a transparent
        // background and does not dim what lies behind it.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and as tall as its lists, shifted down by myy. For example, myy 300 puts
            // the window's top edge 300 pixels below the top gravity position.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.y = myy;
            dialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment from the manager before super.show adds it again. If either
            // step throws, the exception is printed and the method returns normally.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (textView == null) {
            return;
        }
        // Restores the label and arrow to their closed look; this is skipped when the views were
        // never set.
        textView.setTextColor(getResources().getColor(R.color.black_87));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        cl.setVisibility(View.GONE);
        view.setImageResource(R.drawable.ic_pulldown_on);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        animator.setDuration(250);
        animator.start();
    }

    public interface OnClickCallBack {
        /**
         * @param provinceName 省名称
         * @param cityName     市名称（只选了省时为 null）
         * @param provinceId   省 id
         * @param cityId       市 id（只选了省时为 0）
         */
        void CallBack(String provinceName, String cityName, int provinceId, int cityId);
    }
}
