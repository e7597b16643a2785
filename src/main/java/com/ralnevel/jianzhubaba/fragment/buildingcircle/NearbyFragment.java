/*
 * Shows a feed of nearby circle posts and a horizontal strip of circles, both tied to the device
 * position. onViewCreated wires the two adapters and their listeners, then asks for coarse
 * location permission; once granted, initDingWei starts the location client, and each fix stores
 * "longitude,latitude" in ordinates and calls jiazai for posts and mycircle for the strip.
 * Scrolling to the bottom fetches later pages while page is below last_page. Pull-to-refresh and a
 * DelTzEvent posted on the EventBus both reset page to 1, empty both lists and reload. The
 * argument login_type picks the page title and is sent with every list request.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.circle.CircleListData;
import com.example.circle.PostTheCircleAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DelTzEvent;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.ListCircle;
import com.ralnevel.jianzhubaba.databinding.FragmentCircleNearbyBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 周边Fragment
 */
public class NearbyFragment extends BaseFragmentTitle {

    /**
     * View binding created in onCreateView; every network callback below reaches the views through
     * it.
     */
    FragmentCircleNearbyBinding binding;
    /**
     * Items of the circle strip; each rebuild adds the fixed entry first, so index 0 is what the
     * click handler treats as the open-all-circles entry.
     */
    private List<CircleTabData.data> list;
    private CircleTabAdapter circleTabAdapter;
    /**
     * One Intent reused for every strip click, carrying the shared bundle as extra "bundle".
     */
    private Intent intent;
    /**
     * The fragment arguments themselves; strip clicks write extra keys into this same Bundle, so
     * keys from an earlier click stay in it for later clicks.
     */
    private Bundle bundle;
    private List<CircleTabData.User> userList;
    private ArrayList<String> picture;
    private List<CircleTabData.cont> conts;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCircleNearbyBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    /**
     * Read from the arguments in onViewCreated; "2" selects the QzfjFra title, any other value the
     * QzgzFra title, and the raw value is passed to both list requests.
     */
    private String login_type;
    /**
     * Renders list101; its load state is set to 0 before a next-page request, 1 when rows come
     * back, and 2 when none come back, the request fails or the last page is reached.
     */
    PostTheCircleAdapter postTheCircleAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration is guarded because unregistering happens only in onDestroy, so a recreated
        // view would otherwise register twice and EventBus rejects double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bundle = getArguments();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        conts = new ArrayList<>();
        // Requires the fragment to be created with arguments; a null bundle here would throw
        // before anything is wired.
        login_type = bundle.getString("login_type");
        if ("2".equals(login_type)) {
            pageTitle = PageTitleBean.QzfjFra;
        } else {
            pageTitle = PageTitleBean.QzgzFra;
        }
        list = new ArrayList<>();
        // Fixed first strip entry with id "1", empty image and not-joined flag; mycircle appends
        // the real circles after it.
        list.add(new CircleTabData.data("1", "\u53d1\u73b0\u5708\u5b50", "", false, ""));
        circleTabAdapter = new CircleTabAdapter(requireActivity(), list);
        circleTabAdapter.setShowAll(true);
        LinearLayoutManager ms = new LinearLayoutManager(requireActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvCircleTab.setLayoutManager(ms);
        binding.rvCircleTab.setAdapter(circleTabAdapter);
        circleTabAdapter.setOnClick(new CircleTabAdapter.OnClick() {
            @Override
            public void click(CircleTabData.data data, int position) {
                if (position == 0) {
                    bundle.putString("fragment", AllCirclesFragment.class.getName());
                    bundle.putString("title", "\u53d1\u73b0\u5708\u5b50");
                    bundle.putSerializable("Data", data);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", CircleDetailsFragment.class.getName());
                    bundle.putString("id", data.getType());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
        // list101 is a field initialized at construction, so it already exists here; jiazai and
        // the scroll pager append to this same list.
        postTheCircleAdapter = new PostTheCircleAdapter(requireActivity(), MyBaseFragmentActivity.class, list101);
        postTheCircleAdapter.setFragmentName(CircleDetailsFragment.class.getName());
        postTheCircleAdapter.setTieZiName(CirclePostDetailsFragment.class.getName());
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(postTheCircleAdapter);

        // Like / unlike a post
        postTheCircleAdapter.setIsDianZan((dataBean, is, imageView, textView, num) -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                if (!is) {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization
                            , MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, dataBean.getId() + "", "1", "1", "1", "0");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            if (response.body() != null) {
                                dataBean.setIs_like(true);
                                // The new count derives from num, the count captured at tap time,
                                // not from the server reply; a post showing 4 becomes "5".
                                int shu = num + 1;
                                dataBean.setLike_count(shu + "");
                                imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_dianzan_yes));
                                textView.setText(dataBean.getComment_count());
                                MyToast.getInstance().PromptMessage(requireActivity(), "\u70b9\u8d5e\u6210\u529f");
                                postTheCircleAdapter.notifyDataSetChanged();
                            } else {
                                MyToast.getInstance().errorMessage(requireActivity(), "", "\u64cd\u4f5c\u8fc7\u5feb");
                            }
                        }

                        @Override
                        public void onFailure(Call<ClrcleLike> call, Throwable t) {
                            MyToast.getInstance().errorMessage(requireActivity(), "", "\u64cd\u4f5c\u8fc7\u5feb");
                        }
                    });
                } else {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization
                            , MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, dataBean.getId() + "", "2", "1", "1", "0");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            if (response.body() != null) {
                                dataBean.setIs_like(false);
                                int shu = num - 1;
                                dataBean.setLike_count(shu + "");
                                imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_dianzan_no));
                                textView.setText(dataBean.getComment_count());
                                MyToast.getInstance().PromptMessage(requireActivity(), "\u53d6\u6d88\u70b9\u8d5e");
                                postTheCircleAdapter.notifyDataSetChanged();
                            } else {
                                MyToast.getInstance().errorMessage(requireActivity(), "", "\u64cd\u4f5c\u8fc7\u5feb");
                            }
                        }

                        @Override
                        public void onFailure(Call<ClrcleLike> call, Throwable t) {
                            MyToast.getInstance().hintMessage(requireActivity(), "\u64cd\u4f5c\u5931\u8d25");
                        }
                    });
                }
            } else {
                MyToast.getInstance().hintMessage(requireActivity(), "\u8bf7\u5148\u767b\u5f55");
            }
        });


        // Pull to refresh
        binding.srl.setOnRefreshListener(() -> {
            // The feed is emptied and page reset before jiazai so the reply replaces the feed
            // instead of extending it; the strip is then reseeded with its fixed entry before
            // mycircle appends to it.
            list101.clear();
            page = 1;
            jiazai();

            list.clear();
            list.add(new CircleTabData.data("1", "\u53d1\u73b0\u5708\u5b50", "", false, ""));
            mycircle(ordinates, login_type);
        });


        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolled to the bottom: load the next page
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    // last_page stays 0 until a page has loaded, so before the first successful
                    // jiazai the bottom scroll just sets load state 2 and sends nothing.
                    if (page < last_page) {
                        postTheCircleAdapter.setLoadState(0);
                        // page is advanced before the request so the call asks for the next page;
                        // on success it is overwritten with the server's current_page.
                        ++page;
                        Call<CircleListData> call = MyAPP.getHttpNetaddress().myCircle_list_two(MyAPP.X_Authorization
                                , MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, login_type, ordinates, page + "");
                        call.enqueue(new Callback<CircleListData>() {
                            @Override
                            public void onResponse(Call<CircleListData> call, Response<CircleListData> response) {
                                if (response.code() == 413) {
                                    MyToast.getInstance().hintMessage(requireActivity(), "\u6587\u4ef6\u8fc7\u5927\uff01");
                                }
                                binding.srl.setRefreshing(false);
                                if (response.body() != null) {
                                    binding.llMsg.setVisibility(View.GONE);
                                    // The server's paging values replace the local counters,
                                    // keeping later bottom-scroll checks in step with what was
                                    // actually returned.
                                    page = response.body().getData().getCurrent_page();
                                    last_page = response.body().getData().getLast_page();
                                    if (response.body().getData().getData().size() != 0) {
                                        list101.addAll(response.body().getData().getData());
                                        postTheCircleAdapter.setLoadState(1);
                                    } else {
                                        postTheCircleAdapter.setLoadState(2);
                                    }

                                } else {
                                    if (response.code() == 413) {
                                        MyToast.getInstance().hintMessage(requireActivity(), "\u6587\u4ef6\u8fc7\u5927\uff01");
                                    }
                                    try {
                                        // A non-2xx reply carries JSON that is parsed as ErrorBody
                                        // and its message shown in tvMsg; a read failure of the
                                        // error stream is only printed.
                                        String s = response.errorBody().string();
                                        ErrorBody responses = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        binding.tvMsg.setText(responses.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CircleListData> call, Throwable t) {
                                binding.srl.setRefreshing(false);
                                binding.tvMsg.setText(getResources().getString(R.string.network));
                                postTheCircleAdapter.setLoadState(2);
                            }
                        });
                    } else {
                        postTheCircleAdapter.setLoadState(2);
                    }
                }
            }
        });

        // Asks for coarse location as soon as the view is ready. A grant starts locating; a denial
        // shows a toast, opens this app's system settings page and puts a marker text into tvMsg
        // that the llMsg click handler compares against.
        AndPermission.with(this).permission("android.permission.ACCESS_COARSE_LOCATION").onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                initDingWei();
            }
        }).onDenied(new Action() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAction(List<String> permissions) {
                Toast.makeText(requireActivity(), "\u8bf7\u5f00\u542f\u4f4d\u7f6e\u4fe1\u606f\u76f8\u5173\u6743\u9650", Toast.LENGTH_LONG).show();
                // A "package:" URI with this app's package name makes the settings action open
                // this app's details screen.
                Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                binding.tvMsg.setText("\u8bf7\u70b9\u51fb\u6309\u94ae\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");
            }
        }).start();


        binding.llMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry runs only while tvMsg holds exactly the marker text set on denial;
                // empty-feed, server or network messages make the click do nothing.
                if (binding.tvMsg.getText().equals("\u8bf7\u70b9\u51fb\u6309\u94ae\u5f00\u542f\u5b9a\u4f4d\u6743\u9650")) {
                    AndPermission.with(NearbyFragment.this).permission("android.permission.ACCESS_COARSE_LOCATION").onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            initDingWei();
                        }
                    }).onDenied(new Action() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(requireActivity(), "\u8bf7\u5f00\u542f\u4f4d\u7f6e\u4fe1\u606f\u76f8\u5173\u6743\u9650", Toast.LENGTH_LONG).show();
                            Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                    }).start();

                }
            }
        });


    }

    /**
     * Fetches circles for the given position string, passed in two argument slots with a null
     * first value and "1" last, and appends each result after whatever list already holds; a
     * failure is only logged and leaves the strip unchanged.
     */
    private void mycircle(String tag, String login_type) {
        Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization
                , MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, null, login_type, tag, tag, "1");
        listCircleCall.enqueue(new Callback<ListCircle>() {
            @Override
            public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                if (response.body() != null) {
                    // Keeps the circles of the latest reply in the data field before copying them
                    // into strip items.
                    data = response.body().getData().getData();
                    for (ListCircle.DataBeanX.DataBean dataBean : data) {
                        list.add(new CircleTabData.data(dataBean.getId() + "", dataBean.getName(), dataBean.getImage(), dataBean.isIs_add_circle(), dataBean.getAdd_user_count()));
                    }
                    // The strip adapter is given list, the same list just appended to, so a
                    // data-set refresh is enough to show the new circles.
                    circleTabAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ListCircle> call, Throwable t) {
                LogUtils.e("----------");
            }
        });
    }

    void initDingWei() {
        if (mLocationClient == null) {
            // The client is built once, from the application context so it does not hold the
            // activity; later calls reuse it and only reset listener and options.
            mLocationClient = new AMapLocationClient(requireActivity().getApplicationContext());
        }
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            // Stopping before starting restarts locating even when the client is already running,
            // as happens when permission is granted a second time.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

    }

    /**
     * Created lazily by initDingWei and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    // Location callback: reloads posts and circles for the new coordinates
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);
            // Longitude comes first: a fix at longitude 116.39 and latitude 39.9 gives
            // "116.39,39.9", the form sent as the position to both list requests.
            ordinates = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
            LogUtils.e(ordinates);
            // Each fix reloads posts for the current page and circles for the new position.
            jiazai();
            mycircle(ordinates, login_type);
        }
    };
    private List<ListCircle.DataBeanX.DataBean> data;
    private String ordinates;

    public AMapLocationClientOption mLocationOption = null;


    /**
     * Pages are 1-based; last_page holds the server's last page number and bounds bottom-scroll
     * loading.
     */
    int page = 1;
    List<CircleListData.DataBean.DataBeanX> list101 = new ArrayList<>();
    int last_page;

    /**
     * Requests page `page` for the current position and login type. An empty but non-null list
     * shows the empty text and leaves the feed as is; otherwise the message area is hidden, paging
     * counters are synced from the server, rows are appended and the adapter refreshed.
     */
    void jiazai() {
        Call<CircleListData> call = MyAPP.getHttpNetaddress().myCircle_list_two(MyAPP.X_Authorization
                , MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, login_type, ordinates, page + "");
        call.enqueue(new Callback<CircleListData>() {
            @Override
            public void onResponse(Call<CircleListData> call, Response<CircleListData> response) {
                // The message area is made visible first so that every outcome except rows
                // arriving leaves a message on screen, and the refresh spinner is stopped in every
                // branch.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    if (response.body().getData().getData() != null && response.body().getData().getData().size() == 0) {
                        binding.tvMsg.setText("\u6682\u65e0\u6570\u636e");
                    } else {
                        binding.llMsg.setVisibility(View.GONE);
                        // Storing the server's current and last page here is what lets the
                        // bottom-scroll handler decide whether more pages exist.
                        page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        list101.addAll(response.body().getData().getData());
                        postTheCircleAdapter.notifyDataSetChanged();
                    }

                } else {
                    try {
                        // Same ErrorBody parsing as the pager: the server's message text is shown
                        // in tvMsg.
                        String s = response.errorBody().string();
                        ErrorBody responses = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(responses.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<CircleListData> call, Throwable t) {
                // On a transport failure the feed is left untouched and only the network message
                // string is shown.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.srl.setRefreshing(false);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Delivered on the main thread because the handler touches views and adapters; it performs the
     * same full reset as pull-to-refresh, clearing both lists and reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelTzEvent(DelTzEvent event) {
        list101.clear();
        page = 1;
        jiazai();

        list.clear();
        list.add(new CircleTabData.data("1", "\u53d1\u73b0\u5708\u5b50", "", false, ""));
        mycircle(ordinates, login_type);
    }


    @Override
    public void onDestroy() {
        // EventBus registration and the location client outlive the view, so both are released
        // only when the fragment itself is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

}
