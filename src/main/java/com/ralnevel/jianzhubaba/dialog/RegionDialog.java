/*
 * Bottom sheet with two lists that picks a province and then one of its cities. The left list is
 * filled with level "1" data when the view is first built. Tapping a province loads its level "2"
 * children into the right list. Tapping a city passes both names and ids to the FragmentCallBack
 * and closes the sheet. Both lists are fetched through the shared load method, which replaces a
 * list's contents and refreshes its adapter. provinceName and provinceId carry the first tap's
 * choice to the second tap.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ProvinceAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择地区（省 / 市）底部弹窗，选中城市后回调：
 * province、province_id、city、city_id
 */
public class RegionDialog extends AppCompatDialogFragment {

    /**
     * The field outlives view re-creation of this instance, so provinces are fetched only while
     * this list is empty.
     */
    private final List<City.DataBean> provinceList = new ArrayList<>();
    private final List<City.DataBean> cityList = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private ProvinceAdapter cityAdapter;
    private String provinceName;
    /**
     * Written by the province tap and read by the city tap. It holds 0 until a province has been
     * chosen.
     */
    private int provinceId;
    private FragmentCallBack fragmentCallBack;

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.popup_city, container, false);
        RecyclerView rvProvince = contentView.findViewById(R.id.rv_province);
        RecyclerView rvCity = contentView.findViewById(R.id.rv_city);
        provinceAdapter = new ProvinceAdapter(requireActivity(), provinceList);
        rvProvince.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvProvince.setAdapter(provinceAdapter);
        // Cities are cleared whenever the view is built, so a rebuilt view shows no cities until a
        // province is tapped again.
        cityList.clear();
        cityAdapter = new ProvinceAdapter(requireActivity(), cityList);
        rvCity.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvCity.setAdapter(cityAdapter);

        provinceAdapter.setOnClickCallBack((holder, position, name, id) -> {
            provinceName = name;
            provinceId = id;
            // Clearing and notifying before the request makes the previous province's cities
            // disappear at once, rather than staying visible until the reply arrives.
            cityList.clear();
            cityAdapter.notifyDataSetChanged();
            // The province's int id is sent as the parent id in string form; for example, 11
            // becomes "11".
            load("2", id + "", cityList, cityAdapter);
        });
        cityAdapter.setOnClickCallBack((holder, position, name, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("province", provinceName);
            // Both ids go out as strings, so a receiver that needs numbers must parse them.
            bundle.putString("province_id", provinceId + "");
            bundle.putString("city", name);
            bundle.putString("city_id", id + "");
            if (fragmentCallBack != null) {
                fragmentCallBack.succeed(bundle);
            }
            // Runs after the callback, so each open of the sheet reports at most one city.
            dismiss();
        });
        // Skips the fetch when this instance already holds provinces from an earlier view.
        if (provinceList.isEmpty()) {
            load("1", null, provinceList, provinceAdapter);
        }
        return contentView;
    }

    /**
     * @param leval 1 省，2 市
     * @param id    上级 id
     */
    private void load(String leval, String id, List<City.DataBean> target, ProvinceAdapter adapter) {
        // Queued asynchronously with Retrofit. The target list and its adapter are passed in, so
        // this one method serves both columns.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", leval, id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                // A missing body or missing data leaves the list and adapter as they were.
                // onFailure does the same, so the user keeps seeing the previous contents.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                // Clearing before addAll makes each load replace the rows instead of appending to
                // them, so repeated loads never duplicate entries.
                target.clear();
                target.addAll(response.body().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog and its window exist. The window is pinned to the bottom, given a
        // white background and stretched to full width with content height.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes the fragment before super.show adds it again. Exceptions are printed and
            // swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
