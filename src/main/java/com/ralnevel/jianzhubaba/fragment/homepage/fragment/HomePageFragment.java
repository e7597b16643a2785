/*
 * Home screen tab: it builds a banner carousel, a four-column service grid, three hot-service
 * images, a scrolling notice line, a two-column exercise grid, a video list and an embedded
 * BuildingFragment, then fills them from network calls. Loading is chained. onViewCreated runs
 * initView, then data(), which starts the config (TheDrop) and user-info requests. Only a
 * successful config response triggers notice(), and only a successful notice response triggers the
 * city-list load used by the region dialog. Adapters are created once over lists that the
 * callbacks clear and refill in place. Click handlers read fields that those callbacks fill
 * (dataBean, dataBeans) and pass extras through one reused Bundle.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BannerAdapter;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.adapter.HomeServeAdapter;
import com.ralnevel.jianzhubaba.adapter.RecommendAdapter;
import com.ralnevel.jianzhubaba.base.BaseInteractive;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.VideoContentActivity;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.Notice;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentHomeHomepageBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.BuildingFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ChannelFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificate;
import com.ralnevel.jianzhubaba.fragment.servicework.video.DataList;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoDetailsActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoListYearAdapter;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself so the three hot-service images share one onClick that
 * dispatches by view id.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {
    private FragmentHomeHomepageBinding binding;
    /**
     * Backing list for bannerAdapter; notice() clears and refills this same object, so the adapter
     * built in initView keeps pointing at the current banners.
     */
    private List<Notice.DataBean.BannerBean> list = new ArrayList<Notice.DataBean.BannerBean>();
    private BannerAdapter bannerAdapter;
    private List<TheDrop.DataBean.BulidBean.ChildrenBeanXX> children;
    /**
     * Navigation entries shown by homeServeAdapter; refilled in place on each successful notice
     * response.
     */
    private List<Notice.DataBean.NavigationBean> data;
    /**
     * Intents are built once in initView and reused on each tap: intent opens
     * MyWhiteBaseFragmentActivity, intent1 H5Activity, intent3 VideoDetailsActivity and intent4
     * MyBaseFragmentActivity, while intent2 and intent5 are built the same way.
     */
    private Intent intent, intent1, intent2, intent3, intent4, intent5;
    /**
     * One Bundle shared by every click handler and by sheZhi; keys are only ever added, so extras
     * put by an earlier tap are still present when a later intent is started.
     */
    private Bundle bundle;
    private List<String> hots;
    private ArrayList<Fragment> fragments;
    private HomeServeAdapter homeServeAdapter;
    private int currentPage;
    private ChannelFragment fragment;
    private TheDrop.DataBean.PhoneBean phoneBean;
    private String h5_url, type;
    private String shanlei;
    /**
     * Created with the fragment and added to the R.id.fragment container in initView; refreshed
     * through shuxin() after the config load and after a region is picked.
     */
    private BuildingFragment buildingFragment = new BuildingFragment();
    private List<Channel.DataBeanX.DataBean> dataChannel;
    private ZiXunCityDialog cityDialog;
    /**
     * City list for the region dialog; empty until initCity succeeds, and the dialog receives
     * whatever list is held here at the moment it is opened.
     */
    private List<City.DataBean> dataBeans = new ArrayList<City.DataBean>();
    //位置
    private int location[];
    //市区id
    static public String cid = null;
    private HomePageFragmentAdapter homePageFragmentAdapter;
    //动态的信息
    private List<Notice.DataBean.CollectBean> notice_data;
    private List<String> stringList;
    private Notice.DataBean dataNotice;
    private RecommendAdapter recommendAdapter;
    /**
     * Hot-service entries from the notice response; null until the first successful load, which
     * onClick checks before reading indexes 0 and 1.
     */
    private List<Notice.DataBean.HotServerBean> dataBean;
    /**
     * Most recent notice request; each call to notice() replaces it.
     */
    private Call<Notice> noticeCall;
    //习题练练集合
    private List<Notice.DataBean.QuestionBean> question;
    //习题练习适配器
    private ExercisesToPracticeAdapter exercisesToPracticeAdapter;

    /**
     * Items for videoListYearAdapter, rebuilt from the first video group of each notice response.
     */
    private List<DataList.Video> videoList;
    private VideoListYearAdapter videoListYearAdapter;
    private List<DataList.Data> dataList;

    //RecyclerView移动到当前位置，
    private int mToPosition;
    //目标项是否在最后一个可见项之后
    private boolean mShouldScroll;

    /**
     * Inflates the view binding; the binding field stays usable until onDestroyView clears it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeHomepageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before data() because the network callbacks write into lists and
        // adapters that initView creates.
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; notice() checks for null, so a
        // response that arrives after this point is ignored.
        binding = null;
    }

    protected void initView() {
        // Pads the root by the status bar height so content starts below the bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        hots = new ArrayList<>();
        intent = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        intent1 = new Intent(requireActivity(), H5Activity.class);
        intent2 = new Intent(requireActivity(), VideoContentActivity.class);
        intent3 = new Intent(requireActivity(), VideoDetailsActivity.class);
        intent4 = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent5 = new Intent(requireActivity(), BaseInteractive.class);
        bundle = new Bundle();
        dataChannel = new ArrayList<>();
        location = new int[2];

        bannerAdapter = new BannerAdapter(list, getContext());
        // The banner first reads from list through bannerAdapter; notice() later hands it new data
        // with setDatas.
        binding.vpBanner.setAdapter(bannerAdapter)
                .setBannerGalleryEffect(6, 6, 6)//画廊效果和item间距
                .setBannerRound(12)//圆角
                .setOrientation(RecyclerView.HORIZONTAL)//横向
                .setUserInputEnabled(true)//是否可以手动滑动
                .setIndicator(new CircleIndicator(getContext()));
        data = new ArrayList<>();
        homeServeAdapter = new HomeServeAdapter(data, requireActivity());

        LinearLayoutManager hsms = new LinearLayoutManager(requireActivity());
        hsms.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvServe.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        // Four navigation items per row, from the GridLayoutManager set just above.
        binding.rvServe.setAdapter(homeServeAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();//相当于viewpager的分页滑动
        snapHelper.attachToRecyclerView(binding.rvServe);


        question = new ArrayList<>();
        // Exercise items are shown two per row; notice() refills this same question list.
        exercisesToPracticeAdapter = new ExercisesToPracticeAdapter(requireActivity(), question);
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.rvRecommend.setAdapter(exercisesToPracticeAdapter);

        videoList = new ArrayList<>();
        videoListYearAdapter = new VideoListYearAdapter(requireActivity(), videoList);
        binding.shiping.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.shiping.setAdapter(videoListYearAdapter);
        // Opening a video requires login. A logged-in user goes to VideoDetailsActivity with the
        // video id under "ID". Anyone else is sent to the login guide, and the stored
        // authorization token is cleared.
        videoListYearAdapter.setOnClick(new VideoListYearAdapter.OnClick() {
            @Override
            public void call(DataList.Video video) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    bundle.putString("ID", video.getId());
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                } else {
                    Intent intent1 = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent1.putExtra("bundle", bundle);
                    startActivity(intent1);
                    MyAPP.X_Authorization = null;
                }
            }
        });


        // Embeds BuildingFragment in the R.id.fragment container through the child fragment
        // manager, so its lifecycle follows this fragment; commit() runs the transaction
        // asynchronously.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fragment, buildingFragment, buildingFragment.getClass().getName()).commit();
        binding.img0.setOnClickListener(this);
        binding.img1.setOnClickListener(this);
        binding.img2.setOnClickListener(this);
        // Region picker. The dialog is positioned relative to the embedded fragment container. On
        // selection it sets the static cid and refreshes BuildingFragment.
        binding.llDiqu.setOnClickListener(v -> {
                    cityDialog = new ZiXunCityDialog();
                    // Screen coordinates include the status bar, so its height is subtracted
                    // before setMyY: a container top at y=900 with a 72 px status bar gives
                    // setMyY(828).
                    binding.fragment.getLocationOnScreen(location);
                    //减去状态栏的高度
                    cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                    cityDialog.setChildren(dataBeans);
                    cityDialog.setTextView(binding.diqu);
                    cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                    cityDialog.setOnClickCallBack((province, city, provinceId, cityId) -> {
                        // When cityId is 0 the province id is used instead: province 11 with city
                        // 0 gives cid "11", and city 1101 gives cid "1101".
                        if (cityId == 0) {
                            cid = "" + provinceId;
                        } else {
                            cid = "" + cityId;
                        }
                        // Runs after cid has been assigned, so the refresh sees the newly chosen
                        // region.
                        buildingFragment.shuxin();
                    });
                }
        );
        // Opens VideoHomeFragment through intent4 with fixed text and type "7.3", the same extras
        // the "7.3" hot-service tap sends through intent.
        binding.onlineEducation.setOnClickListener(v -> {
            bundle.putString("fragment", VideoHomeFragment.class.getName());
            bundle.putString("text", "二级建造师");
            bundle.putString("type", "7.3");
            intent4.putExtra("bundle", bundle);
            requireActivity().startActivity(intent4);
        });
    }

    private void initCity(String id) {
        // Requests the city list; notice() calls this with a null id.
        Call<City> dataCity = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        dataCity.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // Only a non-null body replaces dataBeans; error responses and failures (the empty
                // onFailure) leave the previous list in place.
                if (response.body() != null) {
                    dataBeans = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension named status_bar_height in the "android" package by
        // name at runtime and returns its size in pixels.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    protected void data() {

        // Starting point for all loading; every later request is chained from the callbacks
        // started here.
        initAppConfig();

    }


    /**
     * Loads the home content in one request and spreads it over every section. It is called only
     * from a successful config response.
     */
    void notice() {
        if (noticeCall != null) {
            noticeCall.clone();
        }
        noticeCall = MyAPP.getHttpNetaddress().myNotice(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        noticeCall.enqueue(new Callback<Notice>() {
            @Override
            public void onResponse(Call<Notice> call, Response<Notice> response) {
                // The response can arrive after onDestroyView; without this check the binding
                // accesses below would fail on a null binding.
                if (binding == null) {
                    return;
                }
                if (response.body() != null) {
                    dataNotice = response.body().getData();
                    // Cleared and refilled rather than reassigned, so bannerAdapter keeps the same
                    // list object.
                    list.clear();
                    list.addAll(dataNotice.getBanner());//轮播图
                    binding.vpBanner.setDatas(dataNotice.getBanner());
                    //助您发展
                    data.clear();
                    // Empties the adapter's two internal lists before setData receives the new
                    // navigation, so entries from an earlier load are not kept alongside it.
                    homeServeAdapter.getData_a().clear();
                    homeServeAdapter.getData_b().clear();
                    data.addAll(dataNotice.getNavigation());
                    homeServeAdapter.setData(dataNotice.getNavigation());
                    homeServeAdapter.notifyDataSetChanged();
                    //热门栏数据
                    dataBean = dataNotice.getHot_server();
                    // Reads indexes 0, 1 and 2 directly, so the response must carry at least three
                    // hot-service entries; an image that fails to load shows
                    // ic_launcher_background.
                    Glide.with(requireActivity()).load(dataBean.get(0).getImage()).error(R.drawable.ic_launcher_background).into(binding.img0);
                    Glide.with(requireActivity()).load(dataBean.get(1).getImage()).error(R.drawable.ic_launcher_background).into(binding.img1);
                    Glide.with(requireActivity()).load(dataBean.get(2).getImage()).error(R.drawable.ic_launcher_background).into(binding.img2);
                    //动态
                    String content = "";
                    notice_data = response.body().getData().getCollect();
                    shanlei = dataBean.get(2).getUrl();
                    // Joins every notice content into one line with seven spaces after each, e.g.
                    // "A" and "B" become "A       B       ".
                    for (Notice.DataBean.CollectBean dataBean : notice_data) {
                        content += dataBean.getContent() + "       ";
                    }
                    binding.notice.setText(content);
                    // Selecting the TextView is what lets marquee ellipsizing scroll; an
                    // unselected marquee TextView stays still.
                    binding.notice.setSelected(true);
                    //习题练习
                    question.clear();
                    question.addAll(dataNotice.getQuestion());
                    // The exercise list was cleared and refilled in place, so notifying the
                    // existing adapter is enough.
                    exercisesToPracticeAdapter.notifyDataSetChanged();

                    //视频
                    videoList.clear();

                    // Only the first video group is used, and only when the group list is
                    // non-empty.
                    if (dataNotice.getVideo().size() != 0) {
                        for (Notice.DataBean.VideoBean.ListsBean v : dataNotice.getVideo().get(0).getLists()) {
                            List<DataList.User> userList = new ArrayList<>();
                            for (String s : v.getUser_image()) {
                                // Each avatar URL becomes a DataList.User with the fixed first
                                // argument "I".
                                userList.add(new DataList.User("I", s));
                            }
                            // The numeric id is turned into a string by concatenation, e.g. 42
                            // becomes "42".
                            videoList.add(new DataList.Video("" + v.getId() + "", v.getImage(), v.getTitle(), v.getTag(), v.getT_name(), v.getUser_num(), userList));
                        }
                        videoListYearAdapter.notifyDataSetChanged();
                    }

                    // City data loads only after the home content arrives, so before that the
                    // region dialog receives an empty list.
                    initCity(null);
                } else if (response.errorBody() != null) {
                    // Error responses carry an ErrorBody JSON whose message is shown as an error
                    // toast; unreadable or malformed bodies are only logged.
                    try {
                        String string = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        if (errorBody != null) {
                            MyToast.getInstance().errorMessage(requireActivity(), "", errorBody.getMessage());
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Notice> call, Throwable t) {
                // Any transport failure shows the generic network hint from R.string.network.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Starts the config and user-info requests together; their callbacks run independently and in
     * no fixed order.
     */
    void initAppConfig() {
        initTheDrop();
        initUserInfo();
    }

    @Override
    public void onStart() {
        // Banner autoplay runs only while the fragment is started; onStop halts it.
        super.onStart();
        binding.vpBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.vpBanner.stop();
    }

    /**
     * Scrolls a RecyclerView so that position ends at the top. smoothScrollToPosition alone only
     * brings an item into view, so an item that is already visible is moved up by its top offset
     * with smoothScrollBy.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // With items 3 to 8 visible: target 1 scrolls up directly; target 5 gives movePosition 2
        // and scrolls by child 2's top; target 12 takes the last branch.
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Keeps the child index within 0 to getChildCount()-1, since getChildAt returns null
            // outside that range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            // Records the target and marks that a further alignment is pending once
            // smoothScrollToPosition has brought it into view.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onClick(View v) {
        // img_2 always opens CallForBidsActivity without reading any loaded data; img_0 and img_1
        // route by the tap code of hot-service entry 0 or 1.
        switch (v.getId()) {
            case R.id.img_2:

                startActivity(new Intent(requireActivity(), CallForBidsActivity.class));
                break;
            case R.id.img_0:
                // dataBean is null until notice() succeeds, so taps before then do nothing.
                if (dataBean == null) {
                    break;
                }
                // Known tap codes open a native screen in MyWhiteBaseFragmentActivity, named by
                // the "fragment" extra; any other code opens the entry's url and title in
                // H5Activity.
                switch (dataBean.get(0).getTap()) {
                    case "1.1":
                        bundle.putString("fragment", JobHuntingFragment.class.getName());
                        bundle.putString("k", "2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.2":
                        bundle.putString("fragment", InviteFragment.class.getName());
                        bundle.putString("k", "2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;

                    // Codes "1.3", "1.4" and "1.5" open the same list fragment and differ only in
                    // currentIndex: 0, 1 and 2.
                    case "1.3":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 0);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.4":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 1);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.5":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 2);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    // "7.2" and "7.3" both open VideoHomeFragment and differ only in the text and
                    // type extras.
                    case "7.2":
                        bundle.putString("fragment", VideoHomeFragment.class.getName());
                        bundle.putString("text", "一级建造师");
                        bundle.putString("type", "7.2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "7.3":
                        bundle.putString("fragment", VideoHomeFragment.class.getName());
                        bundle.putString("text", "二级建造师");
                        bundle.putString("type", "7.3");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "11.4":
                        bundle.putString("fragment", QualificationCertificate.class.getName());
                        bundle.putInt("tape", 0);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    // Fallback for any unlisted tap code, including null-free codes the server
                    // adds later: the entry is shown as a web page.
                    default:
                        bundle.putString("url", dataBean.get(0).getUrl());
                        bundle.putString("title", dataBean.get(0).getTitle());
                        intent1.putExtra("bundle", bundle);
                        startActivity(intent1);
                }
                break;
            case R.id.img_1:
                if (dataBean == null) {
                    break;
                }
                // Same mapping as img_0, applied to hot-service entry 1.
                switch (dataBean.get(1).getTap()) {
                    case "1.1":
                        bundle.putString("fragment", JobHuntingFragment.class.getName());
                        bundle.putString("k", "2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.2":
                        bundle.putString("fragment", InviteFragment.class.getName());
                        bundle.putString("k", "2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.3":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 0);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.4":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 1);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "1.5":
                        bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                        bundle.putInt("currentIndex", 2);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "7.2":
                        bundle.putString("fragment", VideoHomeFragment.class.getName());
                        bundle.putString("text", "一级建造师");
                        bundle.putString("type", "7.2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "7.3":
                        bundle.putString("fragment", VideoHomeFragment.class.getName());
                        bundle.putString("text", "二级建造师");
                        bundle.putString("type", "7.3");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "11.4":
                        bundle.putString("fragment", QualificationCertificate.class.getName());
                        bundle.putInt("tape", 0);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    default:
                        bundle.putString("url", dataBean.get(1).getUrl());
                        bundle.putString("title", dataBean.get(1).getTitle());
                        intent1.putExtra("bundle", bundle);
                        startActivity(intent1);
                }
                break;
        }
    }


    /**
     * 获取用户中心 问题反馈电话
     */
    private void initTheDrop() {
        // Fetches the app configuration. Success is the only trigger for notice(), so if this
        // request fails the home content is not loaded.
        Call<TheDrop> theDrop = MyAPP.getHttpNetaddress().myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        theDrop.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {
                if (response.body() != null) {
                    // The whole response is stored app-wide before the fields below are read from
                    // it.
                    MyAPP.getMyAPP().setTheDrop(response.body());
                    // Takes the first phone entry, so the phone list must be non-empty.
                    phoneBean = response.body().getData().getPhone().get(0);
                    buildingFragment.shuxin();
                    // Home content is requested only from here, after the configuration has been
                    // stored.
                    notice();
                } else {
                    try {
                        // Only IOException is caught here, around reading the error body.
                        String string = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), "", errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TheDrop> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 跳起拨号
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and needs no call
        // permission; e.g. "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Loads the current user and derives MyAPP.authentication_type. isShowLogin is set to 1 while
     * the request runs and reset to 0 on every outcome.
     */
    void initUserInfo() {
        SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 1);
        //获取用户信息
        Call<UserInfo> userInfo = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
        userInfo.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.body() != null) {
                    try {
                        MyAPP.userInfo = response.body();
                        // The type is set only when status is 1: "1" when the company name is
                        // empty, "2" when it is set. Other statuses, or a null action, leave any
                        // earlier value in place.
                        if (MyAPP.userInfo.getData().getAction() != null) {
                            if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "1";
                                }
                            } else {//企业
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "2";
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the nested data, such as a null getData(),
                        // shows a data-structure error toast instead of escaping the callback.
                        MyToast.getInstance().errorMessage(requireActivity(), "", "数据结构异常");
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());

                        // The error code alone decides whether the user is sent to log in; see
                        // sheZhi.
                        sheZhi(errorBody.getCode());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reset after both success and error bodies, matching the reset in onFailure.
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }
        });
    }

    /**
     * Reacts only to code "5006": it opens the login guide through the shared bundle and clears
     * the stored token. Any other code, including null, is ignored.
     */
    void sheZhi(String s) {
        if ("5006".equals(s)) {
            Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
            bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", bundle);
            startActivity(intent);//登录界面
            MyAPP.X_Authorization = null;
        }
    }
}
