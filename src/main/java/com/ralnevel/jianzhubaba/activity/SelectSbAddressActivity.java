/*
 * Lets the user pick a device or construction-site address on an AMap 2D map and sends the choice
 * back over EventBus. onCreate binds views, reads the flag extra, sets up the list adapter and
 * starts location. Each successful fix centres the map, builds a "current location" entry and runs
 * a nearby POI search. Every finished camera move repeats that search at the new centre.
 * onPoiSearched rebuilds the list with the current-location entry first. The Done button posts the
 * tapped row, or the current-location entry, while a city picked elsewhere arrives as
 * SelectCityEvent2 and moves the camera.
 */
package com.ralnevel.jianzhubaba.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectSbAddressAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.PoiBean;
import com.ralnevel.jianzhubaba.bean.event.SelectCityEvent2;
import com.ralnevel.jianzhubaba.bean.event.SelectSbAddressEvent;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own POI search listener and map callback target; map clicks and marker clicks do
 * nothing, and the info window adapter returns null from both methods, so AMap falls back to its
 * default window.
 */
public class SelectSbAddressActivity extends BaseActivityMy implements PoiSearch.OnPoiSearchListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {


    private EditText etSearch;
    private ImageView ivClean;
    private RecyclerView rcyList;
    private TextView tvAddres;
    private SlidingUpPanelLayout slLayout;
    private LinearLayout llYc;
    private LinearLayout llHead;
    private ImageView ivSearch;
    private TextView tvFinish;
    private MapView map;
    private ImageView ivDw;
    private LinearLayout llSearch;
    private LinearLayout llSearch2;
    /**
     * Read from the "flag" extra; 0, which is also the value when no extras are passed, keeps the
     * device-address title, and any other value switches to the construction-address title.
     */
    private int flag;


    /**
     * Binds every view and wires its listeners; tvTitle and tvRight are fields inherited from
     * BaseActivityMy and are first assigned here, so this must run before onCreate touches the
     * title.
     */
    private void findViews() {

        slLayout = (SlidingUpPanelLayout) findViewById(R.id.slLayout);
        llHead = (LinearLayout) findViewById(R.id.llHead);
        tvAddres = (TextView) findViewById(R.id.tvAddres);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        llSearch2 = (LinearLayout) findViewById(R.id.llSearch2);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClean = (ImageView) findViewById(R.id.ivClean);
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        map = (MapView) findViewById(R.id.map);
        ivDw = (ImageView) findViewById(R.id.ivDw);
        llYc = (LinearLayout) findViewById(R.id.llYc);
        rcyList = (RecyclerView) findViewById(R.id.rcyList);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("设备地址");
        tvRight.setTextColor(Color.parseColor("#3F91FD"));
        // Prefers the row the user tapped in the list, falls back to the current-location entry,
        // and otherwise closes without posting anything.
        initRight(tvRight, "完成", new OnTvRightClick() {
            @Override
            public void click() {
                if (selectPoiBean != null) {
                    EventBus.getDefault().post(new SelectSbAddressEvent(selectPoiBean));
                    finish();
                } else if (mCurrPoiBean != null) {
                    EventBus.getDefault().post(new SelectSbAddressEvent(mCurrPoiBean));
                    finish();
                } else {
                    finish();
                }
            }
        });


        // Recentres on the last successful fix at zoom 18; it does nothing until the first fix has
        // arrived.
        ivDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAddress != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()), 18));
                }

            }
        });
        // Leaves search mode by restoring the collapsed search bar, recentring on the fix when
        // there is one, and clearing the typed keyword.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearch.setVisibility(View.VISIBLE);
                llSearch2.setVisibility(View.GONE);

                if (mAddress != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()), 18));
                }
                etSearch.setText("");
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearch.setVisibility(View.GONE);
                llSearch2.setVisibility(View.VISIBLE);

                KeyBoardUtil.showSoftKeyboard(SelectSbAddressActivity.this, etSearch);
            }
        });

        // Handles only the IME search action; returning true consumes it, while other actions
        // return false and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    String search_name = etSearch.getText().toString().trim();
                    if (StringUtils.isEmptyString(search_name)) {
                        ToastUtil.show(SelectSbAddressActivity.this, "请输入关键字");
                    } else {
                        KeyBoardUtil.hideKeyboard(etSearch);
                        // Marks this as a keyword search so that onPoiSearched moves the camera to
                        // its first hit; latitude 0 selects the city-wide keyword query in
                        // doSearchQuery.
                        isSearch = true;
                        doSearchQuery(search_name, 0, 0);
                    }
                    return true;
                }
                return false;
            }
        });


        // Only the two settled states change llYc; while the panel is dragging or anchored, llYc
        // keeps whatever visibility it last had.
        slLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    llYc.setVisibility(View.VISIBLE);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    llYc.setVisibility(View.GONE);
                }

            }
        });


        // The city picker opens only after a fix has produced mCurrPoiBean; its choice comes back
        // through the SelectCityEvent2 subscriber below.
        tvAddres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurrPoiBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", mCity);
                    gotoActBundle(SelectCityActivity.class, bundle);
                }
            }
        });

    }

    public AMapLocationClientOption mLocationOption = null;
    /**
     * 声明mLocationClient对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Fixes with a non-zero error code are dropped. Every successful callback overwrites mAddress,
     * recentres the map, reinstalls the camera listener and replaces mCurrPoiBean.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() != 0) {
                return;
            }
            mAddress = aMapLocation;

            // Kept separately from the label because tvAddres can later show a picked city, while
            // mCity stays the located one for comparison in SelectCityEvent2.
            mCity = StringUtils.getString(mAddress.getCity());

            tvAddres.setText(mCity);

            initMap(mAddress);

            // Entry for the device's own position, flagged as loc and selected; onPoiSearched
            // always puts it at the top of the list.
            mCurrPoiBean = new PoiBean();
            mCurrPoiBean.setLoc(true);
            mCurrPoiBean.setSelected(true);
            mCurrPoiBean.setTitleName(mAddress.getPoiName());
            mCurrPoiBean.setPoint(new LatLonPoint(mAddress.getLatitude(), mAddress.getLongitude()));
            mCurrPoiBean.setSnippet(mAddress.getAddress());
            mCurrPoiBean.setProvince(mAddress.getProvince());
            mCurrPoiBean.setCityName(mAddress.getCity());
            mCurrPoiBean.setAd(mAddress.getDistrict());

            // An empty keyword with real coordinates runs the 5000 m nearby search around the fix.
            doSearchQuery("", mAddress.getLatitude(), mAddress.getLongitude());

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sb_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // EventBus throws if a subscriber registers twice, so the check guards against a repeated
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        findViews();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }

        // Replaces the fixed title set in findViews with one chosen by flag, and pageTitle then
        // copies the final text.
        tvTitle.setText(flag == 0 ? "设备地址" : "施工地址");
        pageTitle = tvTitle.getText().toString();


        // The MapView must receive onCreate before initDingWei calls getMap. The other lifecycle
        // overrides below forward resume, pause, save and destroy the same way.
        map.onCreate(savedInstanceState);
        // A tap only records the bean; nothing is posted until the Done button.
        selectSbAddressAdapter = new SelectSbAddressAdapter(this, new SelectSbAddressAdapter.OnClickListener() {
            @Override
            public void onClick(PoiBean dataBean) {
                selectPoiBean = dataBean;
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(selectSbAddressAdapter);

        // A zero change duration makes row updates redraw at once instead of using the default
        // change animation.
        rcyList.getItemAnimator().setChangeDuration(0);

        // Runs last because it needs the MapView created above and starts location updates that
        // call back into the views.
        initDingWei();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // The collapsed panel takes whatever screen height is left after the two dimen values. For
        // example, a 2000 px screen at 3x density with dp_472 = 1416 px and dp_25 = 75 px gives
        // 509 px. This is recomputed on every focus change.
        int fullHeight = (int) (PlayerUtils.getScreenHeight(this) - getResources().getDimension(R.dimen.dp_472) - getResources().getDimension(R.dimen.dp_25));
        slLayout.setPanelHeight(fullHeight);

        // Lets the panel pass vertical drags to the list when the list can scroll.
        slLayout.setScrollableView(rcyList);
    }

    @Override
    protected void initUI() {


    }

    @Override
    protected void initData() {

    }

    private AMapLocation mAddress;


    /**
     * On the first call this obtains the AMap, registers this activity's callbacks, and jumps to
     * the coordinates stored in preferences so the map is not blank before a fix arrives. It then
     * creates a location client with the SignIn purpose and starts it.
     */
    void initDingWei() {

        if (mAMap == null) {

            mAMap = map.getMap();

            // 设置点击地图空白区域的点击事件监听回调接口
            mAMap.setOnMapClickListener(this);

            // 设置marker点击监听
            mAMap.setOnMarkerClickListener(this);

            //设置自定义窗口适配器
            mAMap.setInfoWindowAdapter(this);


            String Latitude = SharedPreferencesUtil.getString(SharedPreferencesUtil.Latitude, "");

            // Longitude is read only when a latitude was stored, and both are parsed as decimal
            // strings.
            if (!StringUtils.isEmptyString(Latitude)) {
                String Longitude = SharedPreferencesUtil.getString(SharedPreferencesUtil.Longitude, "");
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude)), 18));
            }
        }


        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        if (null != mLocationClient) {
            /**
             * 设置定位场景为签到
             */
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            if(mLocationClient != null){
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }


    /**
     * The camera listener captures this particular fix, so each new fix replaces it with one that
     * compares against the newer position.
     */
    private void initMap(AMapLocation aMapLocation) {


        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18));

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {


                LatLng target = cameraPosition.target;

                // The icon shows the "at my location" state when the centre is within 0.000004
                // degrees of the fix on both axes, which is about 0.44 m of latitude. For example,
                // a fix latitude of 30.000000 and a target of 30.000003 differ by 0.000003, so the
                // selected icon is shown.
                if ((Math.abs(target.latitude - aMapLocation.getLatitude()) < 0.000004) && (Math.abs(target.longitude - aMapLocation.getLongitude()) < 0.000004)) {
                    ivDw.setImageResource(R.mipmap.ico_dw_current_select);
                } else {
                    ivDw.setImageResource(R.mipmap.ico_dw_current);
                }

                // Each finished camera move, including user drags, refreshes the list with POIs
                // around the new centre.
                doSearchQuery("", target.latitude, target.longitude);

            }
        });

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    private SelectSbAddressAdapter selectSbAddressAdapter;


    /**
     * Backing list handed to the adapter; it is cleared and rebuilt in onPoiSearched on every
     * matching result.
     */
    private List<PoiBean> poiData = new ArrayList<>();
    private PoiBean selectPoiBean;


    /**
     * 高德地图
     */
    private AMap mAMap;


    /**
     * 地图点击
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * 地图标签点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    /**
     * A latitude of 0 means a keyword search in the city named by tvAddres. Any other latitude
     * ignores the keyword and searches all types within 5000 m of the point. For example, ("公园",
     * 0, 0) searches the city, while ("", 30.5, 114.3) searches the circle. The query is kept in a
     * field so late callbacks can be matched against it.
     */
    protected void doSearchQuery(String keyWord, double latitude, double longitude) {

        if (latitude == 0) {
            query = new PoiSearch.Query(keyWord, "", tvAddres.getText().toString());
        } else {
            query = new PoiSearch.Query("", "", tvAddres.getText().toString());
        }
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (latitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000, true));// 设置搜索区域为以该点为圆心，其周围5000米范围
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 1000 is AMap's success code; any other code is dropped without feedback.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results from an earlier query, replaced by a newer doSearchQuery before they
                // arrived, fail this check and are ignored.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiData.clear();
                    if (mCurrPoiBean != null) {
                        poiData.add(mCurrPoiBean);
                        mCurrPoiBean.setSelected(true);
                    }
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<PoiBean> tem = new ArrayList<>();
                    // When the page holds no items, setNewData is not called.
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int i = 0; i < poiItems.size(); i++) {

                            PoiItem poiItem = poiItems.get(i);
                            PoiBean bean = new PoiBean();

                            bean.setTitleName(poiItem.getTitle());
                            bean.setCityName(poiItem.getCityName());
                            bean.setAd(poiItem.getAdName());
                            bean.setProvince(poiItem.getProvinceName());
                            bean.setSnippet(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                            bean.setPoint(poiItem.getLatLonPoint());

                            tem.add(bean);

                            // Only a keyword search recentres the map, and only on its first hit;
                            // clearing the flag stops later nearby searches from moving the
                            // camera.
                            if (i == 0 && isSearch) {
                                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getPoint().getLatitude(), bean.getPoint().getLongitude()), 18));
                                isSearch = false;
                            }
                        }
                        poiData.addAll(tem);
                        selectSbAddressAdapter.setNewData(poiData);
                    }
                }
            } else {
                // Reached when the code is 1000 but the result or its query is null.
                Toast.makeText(this, "搜索失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * Null until the first successful fix; it is also the Done button's fallback and the gate for
     * opening the city picker.
     */
    private PoiBean mCurrPoiBean;
    private String mCity;

    /**
     * Set by a keyword search and cleared once its first hit has moved the camera.
     */
    private boolean isSearch = false;


    /**
     * If the picked city equals the located one, the map returns to the fix. Otherwise the
     * location string is split on a comma with longitude first, so "114.30,30.59" becomes
     * LatLng(30.59, 114.30). Any parse or index failure is swallowed, which leaves both the map
     * and the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent2(SelectCityEvent2 event) {

        if (event.getLeft().equals(mCity)) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()), 18));
            // The label matters beyond display, because doSearchQuery uses its text as the city
            // for every query.
            tvAddres.setText(mCity);
        } else {

            try {
                String[] strings = event.getLocation().split(",");
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0])), 18));
                tvAddres.setText(StringUtils.getString(event.getRight()));
            } catch (Exception e) {

            }

        }

    }

    /**
     * Unregisters from EventBus and destroys the location client so no callbacks reach this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
