/*
 * Shows a two-level picker: provinces on the left, loaded once, and the cities of the tapped
 * province on the right, loaded again on every province tap. The field province links a left tap
 * to the later geocoding query, which is the province-prefixed city name. The left adapter's flag
 * records whether row 0 is the located city; the flag is set in initUI and read both by the left
 * click handler and by the province reply. Every successful pick posts a SelectCityEvent2 on
 * EventBus and finishes the screen.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectCityLeftAdapter;
import com.ralnevel.jianzhubaba.adapter.SelectCityRightAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.event.SelectCityEvent2;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.databinding.ActivitySelectCityBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择城市（设备地址页切换城市）：左边 定位城市 + 省份，右边 该省的城市。
 * 选中后发送 {@link SelectCityEvent2}（城市名，城市名，"经度,纬度"）并关闭；
 * 选定位城市时不带坐标，地址页回到当前位置。
 */
public class SelectCityActivity extends BaseActivityMy {
    private ActivitySelectCityBinding binding;
    private SelectCityLeftAdapter selectCityLeftAdapter;
    private SelectCityRightAdapter selectCityRightAdapter;
    private List<City.DataBean> leftData = new ArrayList<>();
    //定位城市（地址页传来）
    private String city;
    //当前选中的省份
    private String province = "";
    /**
     * Created on the first city tap and reused; its listener is replaced on every call, so each
     * reply reports the name that started it.
     */
    private GeocodeSearch geocodeSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initUI() {
        binding = ActivitySelectCityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras city stays null, the flag is never set, and no located-city row is
            // added.
            city = bundle.getString("city");
        }

        selectCityLeftAdapter = new SelectCityLeftAdapter(this, leftData, new SelectCityLeftAdapter.OnClickListener() {
            @Override
            public void onClick(City.DataBean item, int position) {
                // Row 0 is the located city only when the flag is 1; otherwise every row is a
                // province.
                if (selectCityLeftAdapter.getFlag() == 1 && position == 0) {
                    //定位城市
                    EventBus.getDefault().post(new SelectCityEvent2(city, city, ""));
                    finish();
                } else {
                    // Stored before the city request so that a later city tap can build the
                    // geocoding query from it.
                    province = StringUtils.getString(item.getName());
                    initCity(item.getId() + "");
                }
            }
        });
        // The flag must be set before the province reply arrives, because that reply reads it to
        // decide whether to insert the located-city row.
        if (!StringUtils.isEmptyString(city)) {
            selectCityLeftAdapter.setFlag(1);
        }
        binding.rcyLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyLeft.setAdapter(selectCityLeftAdapter);

        selectCityRightAdapter = new SelectCityRightAdapter(this, new SelectCityRightAdapter.OnClickListener() {
            @Override
            public void onClick(City.DataBean item) {
                selectCity(StringUtils.getString(item.getName()));
            }
        });
        binding.rcyRight.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyRight.setAdapter(selectCityRightAdapter);
    }

    @Override
    protected void initData() {
        initProvince();
    }

    /**
     * 省份列表
     */
    private void initProvince() {
        // Same endpoint as initCity but with "1" in place of "2" and no id.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", "1", null);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null) {
                    List<City.DataBean> data = new ArrayList<>();
                    if (selectCityLeftAdapter.getFlag() == 1) {
                        // This row is a bean that carries only a name, so its id is never set.
                        City.DataBean location = new City.DataBean();
                        location.setName(city);
                        data.add(location);
                    }
                    data.addAll(response.body().getData());
                    //默认选中第一个省份并加载它的城市
                    int first = selectCityLeftAdapter.getFlag() == 1 ? 1 : 0;
                    // An empty province list leaves nothing selected and the right side empty.
                    if (data.size() > first) {
                        data.get(first).setIsxuanzhong(true);
                        province = StringUtils.getString(data.get(first).getName());
                        // Requests the default province's cities before the left list is even
                        // shown.
                        initCity(data.get(first).getId() + "");
                    }
                    selectCityLeftAdapter.setNewData(data);
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
                if (!isFinishing()) {
                    MyToast.getInstance().hintMessage(SelectCityActivity.this, getResources().getString(R.string.network));
                }
            }
        });
    }

    /**
     * 省份下的城市
     */
    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", "2", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    selectCityRightAdapter.setNewData(response.body().getData());
                    // Scrolls back to the top so a newly chosen province does not open partway
                    // down its list.
                    binding.rcyRight.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
                if (!isFinishing()) {
                    MyToast.getInstance().hintMessage(SelectCityActivity.this, getResources().getString(R.string.network));
                }
            }
        });
    }

    /**
     * 查出城市的坐标后通知地址页
     */
    private void selectCity(String name) {
        // A city named the same as the located city is treated as the located city and sent
        // without coordinates.
        if (name.equals(city)) {
            EventBus.getDefault().post(new SelectCityEvent2(city, city, ""));
            finish();
            return;
        }
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (isFinishing()) {
                    return;
                }
                // Only result code 1000 with at least one address counts as found, and the first
                // address's point is used.
                if (rCode == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                        && geocodeResult.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint();
                    // Coordinates are sent as "longitude,latitude", for example "120.1,30.2".
                    EventBus.getDefault().post(new SelectCityEvent2(name, name, point.getLongitude() + "," + point.getLatitude()));
                    finish();
                } else {
                    // On failure the screen stays open so another city can be picked.
                    ToastUtil.show(SelectCityActivity.this, "未找到该城市的位置");
                }
            }
        });
        //省名 + 城市名，全国范围查找
        String locationName = name.startsWith(province) ? name : province + name;
        // A name that already starts with the province is used as is; otherwise the province goes
        // in front, so province P and city C give the query "PC". Every string starts with "", so
        // with no province chosen the bare name is used.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(locationName, ""));
    }
}
