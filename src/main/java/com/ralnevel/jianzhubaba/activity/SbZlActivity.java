/*
 * Hosts a two-tab screen of SbZlFragment instances plus a filter bar whose choices are broadcast
 * on the default EventBus instead of being handed to the fragments. The city and Jxlx filters load
 * their option lists over Retrofit on the first tap, build a PopupWindow from the reply, and reuse
 * it afterwards; each pick posts SelectCityEvent or SelectJxlxEvent2. The Fj toggle posts a
 * ZbEvent carrying a cached "longitude,latitude" string. When none is cached, it first gets one
 * through a runtime location permission and an AMap location request. The floating button opens
 * FbSbzlActivity with the current tab index as "flag", or prompts login.
 */
package com.ralnevel.jianzhubaba.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.event.SelectCityEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent2;
import com.ralnevel.jianzhubaba.bean.event.ZbEvent;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.SbZlFragment;
import com.ralnevel.jianzhubaba.utils.LoginGoUtil;
import com.ralnevel.jianzhubaba.view.SelectCityDialog;
import com.ralnevel.jianzhubaba.view.SelectJxlxDialog;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备租赁
 */
public class SbZlActivity extends BaseActivitytoFragment {

    private TextView tvText1;
    private TextView tvText2;
    private LinearLayout llAddress;
    private TextView tvAddres;
    private ImageView ivAddress;
    private LinearLayout llJx;
    private TextView tvJx;
    private ImageView ivJx;
    private LinearLayout llFj;
    private TextView tvFj;
    private ImageView ivFj;
    private FrameLayout flSbzl;
    private ImageView ivRight;
    /**
     * Binds every view and wires all click handlers. initUI calls it first, so the views exist
     * before the tab list and fragments are set up.
     */
    private void findViews() {
        tvText1 = (TextView) findViewById(R.id.tvText1);
        tvText2 = (TextView) findViewById(R.id.tvText2);
        llAddress = (LinearLayout) findViewById(R.id.llAddress);
        tvAddres = (TextView) findViewById(R.id.tvAddres);
        ivAddress = (ImageView) findViewById(R.id.ivAddress);
        llJx = (LinearLayout) findViewById(R.id.llJx);
        tvJx = (TextView) findViewById(R.id.tvJx);
        ivJx = (ImageView) findViewById(R.id.ivJx);
        llFj = (LinearLayout) findViewById(R.id.llFj);
        tvFj = (TextView) findViewById(R.id.tvFj);
        ivFj = (ImageView) findViewById(R.id.ivFj);
        flSbzl = (FrameLayout) findViewById(R.id.fl_sbzl);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        // btFb and viewLine are declared with the other state below. viewLine is passed to both
        // popups and is made visible whenever either popup opens.
        btFb = (FloatingActionButton) findViewById(R.id.btFb);
        viewLine=findViewById(R.id.viewLine);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("设备租赁");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(PAGE_ONE);
            }
        });
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(PAGE_TWO);
            }
        });
        // Fj works as a toggle. The branch taken depends on isSelectFj before it is flipped at the
        // end of this handler.
        llFj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the filter off posts a ZbEvent with an empty string.
                if (isSelectFj) {
                    EventBus.getDefault().post(new ZbEvent(""));
                } else {
                    // With no cached coordinate, the loading dialog is shown and coarse location
                    // permission is requested, and locating starts only on grant. The dialog is
                    // dismissed either in the denied branch here or in mLocationListener.
                    if (StringUtils.isEmptyString(zb)) {
                        // The loading dialog is created once and reused for later requests.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                        }
                        loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getName());
                        AndPermission.with(SbZlActivity.this)
                                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        initDingWei();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(SbZlActivity.this, "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        }).start();
                    } else {
                        // A coordinate from an earlier successful fix is reused without locating
                        // again.
                        EventBus.getDefault().post(new ZbEvent(zb));
                    }
                }
                // This flip runs right after the location request starts, so a failed fix arriving
                // later in mLocationListener sees true and resets it. Example: with zb null, the
                // first tap starts locating, isSelectFj becomes true and the text turns #3F91FD; a
                // failed fix then sets it back to false and #4D4D4D.
                isSelectFj = !isSelectFj;
                tvFj.setTextColor(Color.parseColor(isSelectFj ? "#3F91FD" : "#4D4D4D"));
            }
        });
        initRight(ivRight, R.mipmap.ico_search, new BaseActivityMy.OnTvRightClick() {
            @Override
            public void click() {
                gotoAct(SearchSbZlActivity.class);
            }
        });

        btFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    Bundle bundle=new Bundle();
                    // type holds the tab last chosen through showView (0 or 1), so the publish
                    // screen gets the same flag value the visible fragment was created with.
                    bundle.putInt("flag",type);
                    gotoActBundle(FbSbzlActivity.class,bundle);
                } else {
                    login();
                }
            }
        });
        // The popup exists only after a dictionary reply with a non-empty list. Until then every
        // tap sends a new request, and that request opens the popup itself when the reply arrives.
        llJx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectJxlxDialog == null) {
                    sbzlDictionary();
                } else {
                    showSelectJxlx();
                }
            }
        });
        // Same lazy pattern as llJx: the popup is built by the first city reply that has data, and
        // later taps only reopen it.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCityDialog == null) {
                    initCity();
                } else {
                    showSelectCity();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sb_zl;
    }

    /**
     * Holds the two tab labels in tab order, so index i in showView matches PAGE_ONE/PAGE_TWO and
     * fragment key i.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Both tabs use the same fragment class and differ only in the flag argument set in initUI: 0
     * here and 1 for sbqzFragment.
     */
    private SbZlFragment sbczFragment = new SbZlFragment();
    private SbZlFragment sbqzFragment = new SbZlFragment();
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    private FloatingActionButton btFb;
    /**
     * Built lazily from network data. It is null until the first successful load and is set back
     * to null in onDestroy.
     */
    private PopupWindow selectCityDialog;
    private PopupWindow selectJxlxDialog;
    /**
     * True while the Fj filter is on; it also decides tvFj's color.
     */
    private boolean isSelectFj = false;
    /**
     * Index of the current tab. It starts at 0 to match defaultFragment(0), which lets showView
     * ignore a tap on the tab already shown.
     */
    private int type = 0;
    private View viewLine;

    /**
     * findViews runs before anything that touches the views. The two fragments are then registered
     * under keys 0 and 1, and key 0 is shown in fl_sbzl.
     */
    @Override
    protected void initUI() {
        findViews();

        textViews.add(tvText1);
        textViews.add(tvText2);

        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        sbczFragment.setArguments(bundle);

        // Each fragment gets a fresh Bundle. Reusing the first one would let the second putInt
        // overwrite flag 0 in the object both fragments hold.
        bundle = new Bundle();
        bundle.putInt("flag", 1);
        sbqzFragment.setArguments(bundle);
        fragments.put(0, sbczFragment);
        fragments.put(1, sbqzFragment);
        setFragmentContentId(R.id.fl_sbzl);
        defaultFragment(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * A repeat tap on the current tab returns at once. Otherwise the chosen label turns #FEFEFE
     * and the other #4D4D4D, changeTab is called, type is updated, and both backgrounds swap.
     * Example: type 0 and pos 1 give tvText2 white, type 1, ico_cz_no and ico_qz_yes.
     */
    private void showView(int pos) {
        if (type == pos) {
            return;
        }
        for (int i = 0; i < textViews.size(); i++) {
            if (i == pos) {
                textViews.get(i).setTextColor(Color.parseColor("#FEFEFE"));
                changeTab(i);
                type = i;
            } else {
                textViews.get(i).setTextColor(Color.parseColor("#4D4D4D"));
            }
        }
        switch (pos) {
            case PAGE_ONE:
                tvText1.setBackgroundResource(R.mipmap.ico_cz_yes);
                tvText2.setBackgroundResource(R.mipmap.ico_qz_no);
                break;
            case PAGE_TWO:
                tvText1.setBackgroundResource(R.mipmap.ico_cz_no);
                tvText2.setBackgroundResource(R.mipmap.ico_qz_yes);
                break;
        }
    }


    /**
     * A new client is created by each initDingWei call, and the last one is released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Handles the result of a location request. The loading dialog is dismissed whether the fix
     * succeeded or not.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Cached as longitude and latitude joined by a comma, so later Fj taps reuse it;
                // e.g. 116.40 and 39.90 give "116.4,39.9".
                zb = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                EventBus.getDefault().post(new ZbEvent(zb));
            } else {
                // A null result or a non-zero error code undoes the toggle made in the click
                // handler and restores the unselected color.
                isSelectFj = false;
                tvFj.setTextColor(Color.parseColor("#4D4D4D"));
                Toast.makeText(SbZlActivity.this, "定位失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Called only from the permission-granted callback. It builds a new client, attaches
     * mLocationListener, applies an option with the SignIn purpose and restarts locating;
     * stopLocation comes before startLocation so a request already running on this client is
     * stopped first.
     */
    public void initDingWei() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // This local option, not mLocationOption, is the one passed to setLocationOption below.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
         */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //启动定位
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            //启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    /**
     * The last successful "longitude,latitude" fix. It is null until then and is checked with
     * StringUtils.isEmptyString before locating.
     */
    private String zb;
    private ConfirmMessageDialog loginDialog;

    /**
     * Fetches the city list and builds and opens selectCityDialog only when the reply holds at
     * least one entry. A reply with no body or empty data does nothing, so the next tap requests
     * again.
     */
    private void initCity() {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "1", "1", "");
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.body() != null) {
                    List<City.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        selectCityDialog = SelectCityDialog.initPopupWindow(SbZlActivity.this, tvAddres, ivAddress, viewLine, data, new SelectCityDialog.GetTextListener() {
                            @Override
                            public void getText(String text, int id) {
                                // On a pick, the label shows the chosen text and the numeric id is
                                // posted as a string; e.g. id 12 posts SelectCityEvent("12").
                                tvAddres.setText(text);
                                EventBus.getDefault().post(new SelectCityEvent(id + ""));
                            }
                        });
                        showSelectCity();
                    }
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
                // A failure only shows a toast, and selectCityDialog stays null.
                Toast.makeText(SbZlActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sbzlDictionary() {
        Call<SbzlDictionaryBean> jobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From);
        jobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {
                if (response.body() != null) {
                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();
                    // The device list is used only when the data and its device_name list are
                    // non-null and non-empty.
                    if (sbzlDictionaryBean != null && sbzlDictionaryBean.getDevice_name() != null && sbzlDictionaryBean.getDevice_name().size() > 0) {
                        List<SbzlDictionaryBean.DataBean.DeviceNameBean> datas = sbzlDictionaryBean.getDevice_name();
                        // An entry labelled 不限, flagged true, is inserted at index 0 of the
                        // returned list, so it comes first in the popup.
                        datas.add(0, new SbzlDictionaryBean.DataBean.DeviceNameBean("不限", true));
                        selectJxlxDialog = SelectJxlxDialog.initPopupWindow(SbZlActivity.this, tvJx, ivJx, viewLine, datas, new SelectJxlxDialog.GetTextListener() {
                            @Override
                            public void getText(String text, String id) {
                                tvJx.setText(text);
                                // The picked entry's id is posted unchanged in SelectJxlxEvent2.
                                EventBus.getDefault().post(new SelectJxlxEvent2(id));
                            }
                        });
                        showSelectJxlx();
                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                Toast.makeText(SbZlActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Swaps in the pulldown icon and rotates it from 0 to 180 degrees over 250 ms. It then colors
     * the label #3F91FD, drops the popup directly below llJx and shows viewLine. Callers reach it
     * only once selectJxlxDialog is non-null.
     */
    private void showSelectJxlx() {
        ivJx.setImageResource(R.drawable.ic_pulldown);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivJx, "rotation", 0.0f, 180.0f);
        animator.setDuration(250);
        animator.start();
        tvJx.setTextColor(Color.parseColor("#3F91FD"));
        selectJxlxDialog.showAsDropDown(llJx, 0, 0);
        viewLine.setVisibility(View.VISIBLE);
    }


    /**
     * Runs the same sequence as showSelectJxlx, for the city popup anchored under llAddress.
     */
    private void showSelectCity() {
        ivAddress.setImageResource(R.drawable.ic_pulldown);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivAddress, "rotation", 0.0f, 180.0f);
        animator.setDuration(250);
        animator.start();
        tvAddres.setTextColor(Color.parseColor("#3F91FD"));
        selectCityDialog.showAsDropDown(llAddress, 0, 0);
        viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * The login dialog is built once by LoginGoUtil and shown again on later calls without being
     * rebuilt.
     */
    public void login() {
        if (loginDialog == null) {
            loginDialog = LoginGoUtil.login(SbZlActivity.this);
        }
        loginDialog.show(SbZlActivity.this.getSupportFragmentManager(),
                ConfirmMessageDialog.class.getName());
    }

    /**
     * Dismisses both popups and the login dialog and clears their fields. It releases the location
     * client only if initDingWei ever ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectCityDialog != null) {
            selectCityDialog.dismiss();
            selectCityDialog = null;
        }
        if (selectJxlxDialog != null) {
            selectJxlxDialog.dismiss();
            selectJxlxDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }
}
