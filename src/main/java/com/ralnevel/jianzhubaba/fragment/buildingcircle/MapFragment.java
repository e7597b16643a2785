package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectSbAddressAdapter;
import com.ralnevel.jianzhubaba.bean.PoiBean;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建圈子时选择位置：高德 2D 地图 + 当前位置和周边地点列表，
 * 点 确定 后以 RESULT_OK 返回 address、name、province、city、district、latitude、longitude
 * 和 ordinates（"经度,纬度"，和 EstablishCircleFragment 提交的格式一致）。
 */
public class MapFragment extends BaseFragmentTitle implements PoiSearch.OnPoiSearchListener {
    private ImageView fanhui;
    private TextView confirm;
    private MapView map;
    private RecyclerView rv;

    private AMap mAMap;
    private Marker marker;
    private SelectSbAddressAdapter selectSbAddressAdapter;
    private List<PoiBean> poiData = new ArrayList<>();
    //当前位置
    private PoiBean mCurrPoiBean;
    //列表里选中的地点
    private PoiBean selectPoiBean;
    private String mCity = "";
    private PoiSearch.Query query;

    //地图相关 start
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0 || map == null) {
                return;
            }
            mCity = StringUtils.getString(aMapLocation.getCity());

            mCurrPoiBean = new PoiBean();
            mCurrPoiBean.setLoc(true);
            mCurrPoiBean.setSelected(true);
            mCurrPoiBean.setTitleName(StringUtils.isEmptyString(aMapLocation.getPoiName()) ? "当前位置" : aMapLocation.getPoiName());
            mCurrPoiBean.setPoint(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            mCurrPoiBean.setSnippet(aMapLocation.getAddress());
            mCurrPoiBean.setProvince(aMapLocation.getProvince());
            mCurrPoiBean.setCityName(aMapLocation.getCity());
            mCurrPoiBean.setAd(aMapLocation.getDistrict());
            selectPoiBean = null;

            poiData.clear();
            poiData.add(mCurrPoiBean);
            selectSbAddressAdapter.setNewData(poiData);

            //移动地图，停下后查询周边
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17));
        }
    };
    //地图相关 end

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        fanhui = view.findViewById(R.id.fanhui);
        confirm = view.findViewById(R.id.confirm);
        map = view.findViewById(R.id.map);
        rv = view.findViewById(R.id.rv);

        fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        confirm.setOnClickListener(v -> confirm());

        selectSbAddressAdapter = new SelectSbAddressAdapter(requireActivity(), new SelectSbAddressAdapter.OnClickListener() {
            @Override
            public void onClick(PoiBean dataBean) {
                selectPoiBean = dataBean;
                if (marker != null && dataBean.getPoint() != null) {
                    marker.setPosition(new LatLng(dataBean.getPoint().getLatitude(), dataBean.getPoint().getLongitude()));
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv.setAdapter(selectSbAddressAdapter);

        map.onCreate(savedInstanceState);
        initMap();
        initDingWei();
    }

    private void initMap() {
        mAMap = map.getMap();
        String latitude = SharedPreferencesUtil.getString(SharedPreferencesUtil.Latitude, "");
        String longitude = SharedPreferencesUtil.getString(SharedPreferencesUtil.Longitude, "");
        if (!StringUtils.isEmptyString(latitude) && !StringUtils.isEmptyString(longitude)) {
            try {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 17));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (marker != null) {
                    marker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                if (marker == null) {
                    marker = mAMap.addMarker(new MarkerOptions().position(target));
                } else {
                    marker.setPosition(target);
                }
                if (mCurrPoiBean != null) {
                    doSearchQuery(target.latitude, target.longitude);
                }
            }
        });
    }

    //  定位
    void initDingWei() {
        mLocationClient = new AMapLocationClient(requireActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 查询 latitude,longitude 周边 1000 米的地点
     */
    protected void doSearchQuery(double latitude, double longitude) {
        query = new PoiSearch.Query("", "", mCity);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(requireActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (map == null || rcode != 1000 || result == null || result.getQuery() == null || !result.getQuery().equals(query)) {
            return;
        }
        poiData.clear();
        selectPoiBean = null;
        if (mCurrPoiBean != null) {
            mCurrPoiBean.setSelected(true);
            poiData.add(mCurrPoiBean);
        }
        List<PoiItem> poiItems = result.getPois();
        if (poiItems != null) {
            for (int i = 0; i < poiItems.size(); i++) {
                PoiItem poiItem = poiItems.get(i);
                PoiBean bean = new PoiBean();
                bean.setTitleName(poiItem.getTitle());
                bean.setCityName(poiItem.getCityName());
                bean.setAd(poiItem.getAdName());
                bean.setProvince(poiItem.getProvinceName());
                bean.setSnippet(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                bean.setPoint(poiItem.getLatLonPoint());
                poiData.add(bean);
            }
        }
        selectSbAddressAdapter.setNewData(poiData);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 确定：把选中的地点（没选就用当前位置）返回给上一页
     */
    private void confirm() {
        PoiBean bean = selectPoiBean != null ? selectPoiBean : mCurrPoiBean;
        if (bean == null || bean.getPoint() == null) {
            ToastUtil.show(requireActivity(), "正在定位，请稍候");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", StringUtils.getString(bean.getTitleName()));
        intent.putExtra("address", StringUtils.getString(bean.getSnippet()));
        intent.putExtra("province", StringUtils.getString(bean.getProvince()));
        intent.putExtra("city", StringUtils.getString(bean.getCityName()));
        intent.putExtra("district", StringUtils.getString(bean.getAd()));
        intent.putExtra("latitude", bean.getPoint().getLatitude());
        intent.putExtra("longitude", bean.getPoint().getLongitude());
        intent.putExtra("ordinates", bean.getPoint().getLongitude() + "," + bean.getPoint().getLatitude());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (map != null) {
            map.onDestroy();
            map = null;
        }
    }
}
