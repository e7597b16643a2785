/*
 * Home-page fragment that lays out a banner carousel, a four-column service grid, three
 * hot-service images, a scrolling notice line, an exercise grid, a video list and an embedded
 * child fragment, then fills them from a chain of network calls. onViewCreated runs initView and
 * then data(), which starts initTheDrop and initUserInfo side by side. Only a successful
 * initTheDrop calls notice(), and only a successful notice() calls initCity, so home content and
 * the city list always arrive after the app config. Click handlers share one Bundle and a set of
 * Intents built in initView, and the static cid is set from the area dialog just before the
 * embedded fragment is refreshed.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BannerAdapter;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.adapter.HomeServeAdapter;
import com.ralnevel.jianzhubaba.adapter.RecommendAdapter;
import com.ralnevel.jianzhubaba.base.BaseInteractiveActivity;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.VideoContentActivity;
import com.ralnevel.jianzhubaba.bean.BannerBeanMy;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.Notice;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentHomeHomepageBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.BuildingFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ChannelFragment;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.ExercisesToPracticeAdapter;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.ZiXunCityDialog;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.DataList;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoDetailsActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoListYearAdapter;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页 - 主页
 */
public class HomePageFragmentTitle extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * View binding inflated in onCreateView and cleared in onDestroyView, so it is only valid
     * between those two callbacks.
     */
    private FragmentHomeHomepageBinding binding;
    private List<Channel.DataBeanX.DataBean> dataChannel;
    private ArrayList<Fragment> fragments;
    private int[] location;
    /**
     * Banner items; the same list object is handed to BannerAdapter in initView and is cleared and
     * refilled by notice(), then passed to the banner again.
     */
    private List<BannerBeanMy> list = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    /**
     * Created with the fragment and added to the child fragment manager in initView; the config
     * and city callbacks call shuxin() on it to refresh its content.
     */
    private BuildingFragment buildingFragment = new BuildingFragment();
    private ChannelFragment fragment;
    /**
     * One Bundle shared by every click handler and callback; keys put for an earlier navigation
     * stay in it, and each handler overwrites only the keys it sets.
     */
    private Bundle bundle;

    private Intent intent;//列表
    private Intent intent1;//h5
    /**
     * Opens VideoContentActivity.
     */
    private Intent intent2;
    /**
     * Opens VideoDetailsActivity with the video id in the "ID" extra.
     */
    private Intent intent3;
    /**
     * Opens MyBaseFragmentActivity, used by the online-education entry.
     */
    private Intent intent4;
    private Intent intent5;

    private HomePageFragmentAdapter homePageFragmentAdapter;
    private int currentPage;
    private RecommendAdapter recommendAdapter;
    /**
     * Payload of the last successful notice response.
     */
    private Notice.DataBean dataNotice;
    private HomeServeAdapter homeServeAdapter;
    /**
     * Navigation items shown by HomeServeAdapter; the adapter is constructed with this same list,
     * cast to ArrayList, so it must stay an ArrayList.
     */
    private List<Notice.DataBean.NavigationBean> data;
    /**
     * Area id picked in the city dialog: the province index when the first city entry is chosen,
     * otherwise the city index; it stays null until the user picks one.
     */
    public static String cid = null;
    private ZiXunCityDialog cityDialog;
    /**
     * City list from initCity; the reference is replaced on each response, and the dialog receives
     * whatever list is held when it opens, which is the empty initial list if the city response
     * has not arrived yet.
     */
    private List<City.DataBean> dataBeans = new ArrayList<>();
    private List<TheDrop.DataBean.BulidBean.ChildrenBeanXX> children;
    private TheDrop.DataBean.PhoneBean phoneBean;
    private Call<Notice> noticeCall;
    private List<String> stringList;
    /**
     * Hot-service entries from the notice response; img_0 and img_1 clicks read entries 0 and 1,
     * and the image loading reads entries 0 to 2.
     */
    private List<Notice.DataBean.HotServerBean> dataBean;
    private List<Notice.DataBean.CollectBean> notice_data;
    private List<Notice.DataBean.QuestionBean> question;
    private ExercisesToPracticeAdapter exercisesToPracticeAdapter;
    private List<DataList.Video> videoList;
    private VideoListYearAdapter videoListYearAdapter;
    private List<DataList.Data> dataList;
    private String shanlei;
    /**
     * Set together with mToPosition when smoothMoveToPosition targets an item below the visible
     * range.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private String h5_url;
    private String type;
    private List<String> hots;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the returned root is attached by the fragment framework.
        binding = FragmentHomeHomepageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pageTitle is a field of BaseFragmentTitle; it is set before any setup runs.
        pageTitle = PageTitleBean.HomePageFra;
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @SuppressLint("CheckResult")
    protected void initView() {
        // Top padding equal to the status-bar height keeps the content below the status bar, e.g.
        // 72 px on a device whose status bar is 72 px tall.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        hots = new ArrayList<>();
        // The intents are built once here and reused; extras put on them later overwrite earlier
        // extras with the same key.
        intent = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        intent1 = new Intent(requireActivity(), H5Activity.class);
        intent2 = new Intent(requireActivity(), VideoContentActivity.class);
        intent3 = new Intent(requireActivity(), VideoDetailsActivity.class);
        intent4 = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent5 = new Intent(requireActivity(), BaseInteractiveActivity.class);

        bundle = new Bundle();

        dataChannel = new ArrayList<>();
        location = new int[2];
        // The last argument is passed as 0 to BannerAdapter; the list is still empty here and is
        // filled by notice().
        bannerAdapter = new BannerAdapter(list, getContext(), 0);

        // The banner is configured with an empty list; notice() supplies the items through
        // setDatas, and onStart/onStop drive autoplay.
        binding.vpBanner.setAdapter(bannerAdapter)
                .setBannerGalleryEffect(6, 6, 6)// 条目3D效果的设置 条目间间距:左右间距和中间页面之间页面的缩放
                .setBannerRound(12)//Banner圆角
                .setOrientation(RecyclerView.HORIZONTAL)//设置轮播的方向 水平方向
                .setUserInputEnabled(true)//是否可以手动滑动Banner
                .setIndicator(new CircleIndicator(getContext()));//添加指示器

        // 创建适配器
        data = new ArrayList<>();
        // The adapter holds this same list, so notice() fills it in place before notifying the
        // adapter.
        homeServeAdapter = new HomeServeAdapter((ArrayList<Notice.DataBean.NavigationBean>) data, requireActivity());
        LinearLayoutManager hsms = new LinearLayoutManager(requireActivity());
        hsms.setOrientation(RecyclerView.HORIZONTAL);
        // Four service entries per row.
        binding.rvServe.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        binding.rvServe.setAdapter(homeServeAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();//设置滑动
        // The snap helper makes a fling on the service grid settle on a snap position instead of
        // stopping between items.
        snapHelper.attachToRecyclerView(binding.rvServe);


        //习题练习
        question = new ArrayList<>();
        // The adapter shares the question list, which notice() clears and refills in place.
        exercisesToPracticeAdapter = new ExercisesToPracticeAdapter(requireActivity(), question);
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.rvRecommend.setAdapter(exercisesToPracticeAdapter);

        //视屏
        videoList = new ArrayList<>();
        // The adapter shares videoList; notice() rebuilds it from the first video group of the
        // response.
        videoListYearAdapter = new VideoListYearAdapter(requireActivity(), videoList);
        binding.shiping.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.shiping.setAdapter(videoListYearAdapter);
        videoListYearAdapter.setOnClick(new VideoListYearAdapter.OnClick() {
            @Override
            public void call(DataList.Video video) {
                // Logged-in users go to the video details screen; others are sent to the login
                // guide and the stored authorization token is cleared.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    //跳转到详情
                    bundle.putString("ID", video.getId());
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                } else { //未登录
                    Intent intent1 = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    // The login guide is hosted by MyBaseFragmentActivity, which reads the
                    // fragment class name from the "bundle" extra.
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent1.putExtra("bundle", bundle);
                    startActivity(intent1);
                    MyAPP.X_Authorization = null;
                }
            }
        });

        // The child fragment is placed in the R.id.fragment container once per view creation; the
        // same instance is reused because the field is created with this fragment.
        getChildFragmentManager().beginTransaction().add(R.id.fragment, buildingFragment, buildingFragment.getClass().getName()).commit();

        binding.img0.setOnClickListener(this);
        binding.img1.setOnClickListener(this);
        binding.img2.setOnClickListener(this);
        // Each click builds a new dialog, positions it, hands it the current city list and the
        // TextView that shows the chosen area.
        binding.llDiqu.setOnClickListener(v -> {

            cityDialog = new ZiXunCityDialog();
            // The container's on-screen position gives the dialog's top; e.g. a container at y =
            // 900 px with a 72 px status bar gives setMyY(828).
            binding.fragment.getLocationOnScreen(location);
            cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
            cityDialog.setChildren(dataBeans);
            cityDialog.setTextView(binding.diqu);
            cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
            // On selection cid becomes the province index when cityIndex is 0 and the city index
            // otherwise; e.g. provinceIndex 3 with cityIndex 0 gives "3", cityIndex 5 gives "5".
            // The embedded fragment is then refreshed.
            cityDialog.setOnClickCallBack((selectedProvince, selectedCity, provinceIndex, cityIndex) -> {
                if (cityIndex == 0) {
                    cid = provinceIndex + "";
                } else {
                    cid = cityIndex + "";
                }
                buildingFragment.shuxin();
            });
        });

        // This entry always opens the second-level builder course list (type 7.3) through intent4,
        // unlike the hot-service clicks that use intent.
        binding.onlineEducation.setOnClickListener(v -> {
            bundle.putString("fragment", VideoHomeFragment.class.getName());
            bundle.putString("text", "二级建造师");
            bundle.putString("type", "7.3");

            intent4.putExtra("bundle", bundle);
            requireActivity().startActivity(intent4);
        });
    }

    /**
     * Loads the city list and stores it for the area dialog; notice() calls it with a null id. A
     * failed request leaves the previous list in place.
     */
    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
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
     * Reads the platform dimension resource status_bar_height and returns it in pixels; it is used
     * to convert the container's screen y into a position below the status bar.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Entry point for loading data, called from onViewCreated after initView so all adapters exist
     * before responses arrive.
     */
    protected void data() {
        initAppConfig();
    }

    /**
     * Fetches home content and fills every section; it runs only from a successful initTheDrop
     * response.
     */
    void notice() {
        if (noticeCall != null) {
            noticeCall.clone();
        }
        noticeCall = MyAPP.getHttpNetaddress().myNotice(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);

        noticeCall.enqueue(new Callback<Notice>() {
            @Override
            public void onResponse(Call<Notice> call, Response<Notice> response) {
                // The response can arrive after the fragment is detached; returning early keeps
                // requireActivity and the binding from being used then.
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    dataNotice = response.body().getData();
                    // A body without data leaves all sections as they were.
                    if (dataNotice == null) {
                        return;
                    }
                    //banner 数据
                    list.clear();
                    // The banner list is rebuilt from title, link URL and content of each banner
                    // entry, then handed to the banner view.
                    if (dataNotice != null && dataNotice.getBanner() != null) {
                        for (int i = 0; i < dataNotice.getBanner().size(); i++) {
                            Notice.DataBean.BannerBean bannerBean = dataNotice.getBanner().get(i);
                            list.add(new BannerBeanMy(bannerBean.getTitle(), bannerBean.getLink_url(), bannerBean.getContent()));
                        }
                    }

                    binding.vpBanner.setDatas(list);
                    // 导航栏
                    data.clear();
                    // Both internal lists of the service adapter are cleared before setData so
                    // entries from an earlier response are not kept.
                    homeServeAdapter.getData_a().clear();
                    homeServeAdapter.getData_b().clear();
                    data.addAll(dataNotice.getNavigation());
                    homeServeAdapter.setData(dataNotice.getNavigation());
                    homeServeAdapter.notifyDataSetChanged();//刷新
                    // The hot-service list is read at indexes 0, 1 and 2 below, so the response is
                    // expected to hold at least three entries.
                    dataBean = dataNotice.getHot_server();

                    // Image loads are skipped when the host activity is already destroyed; on a
                    // load error each image shows ic_launcher_background.
                    if (!ImageShow.isDestroy(requireActivity())) {
                        Glide.with(requireActivity())
                                .load(dataBean.get(0).getImage())
                                .error(R.drawable.ic_launcher_background)
                                .into(binding.img0);

                        Glide.with(requireActivity())
                                .load(dataBean.get(1).getImage())
                                .error(R.drawable.ic_launcher_background)
                                .into(binding.img1);

                        Glide.with(requireActivity())
                                .load(dataBean.get(2).getImage())
                                .error(R.drawable.ic_launcher_background)
                                .into(binding.img2);
                    }

                    //滚动栏
                    String datanotice = "";
                    notice_data = response.body().getData().getCollect();
                    shanlei = dataBean.get(2).getUrl();
                    // Notice texts are joined with seven spaces between them into one string, e.g.
                    // "A" and "B" give "A       B       ".
                    for (Notice.DataBean.CollectBean notice_datum : notice_data) {
                        datanotice += notice_datum.getContent() + "       ";
                    }
                    binding.notice.setText(datanotice);
                    // A marquee TextView only scrolls while selected, so selecting it starts the
                    // scrolling notice.
                    binding.notice.setSelected(true);
                    //习题
                    question.clear();
                    // The exercise list is replaced in place and the adapter notified.
                    question.addAll(dataNotice.getQuestion());
                    exercisesToPracticeAdapter.notifyDataSetChanged();

                    //视屏
                    videoList.clear();
                    // Only the first video group is used; each entry's user image URLs become User
                    // objects and its numeric id is turned into a string.
                    if (dataNotice.getVideo().size() != 0) {
                        for (Notice.DataBean.VideoBean.ListsBean datum : dataNotice.getVideo().get(0).getLists()) {
                            List<DataList.User> userList = new ArrayList<>();
                            for (String s : datum.getUser_image()) {
                                userList.add(new DataList.User("I", s));
                            }
                            videoList.add(new DataList.Video(datum.getId() + "", datum.getImage(), datum.getTitle(), datum.getTag(), datum.getT_name(), datum.getUser_num(), userList));
                        }
                        videoListYearAdapter.notifyDataSetChanged();
                    }


                    // The city list is loaded only after the home content has been applied.
                    initCity(null);
                } else {
                    try {
                        // A non-success response hands the raw error body to ErrorUtil, which
                        // receives the activity to report it.
                        String errorBody = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Notice> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Any transport failure shows the network message from string resources.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Starts the config request and the user-info request together; their callbacks do not wait on
     * each other.
     */
    void initAppConfig() {


        initTheDrop();
        initUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only while the fragment is started.
        binding.vpBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping autoplay here keeps the banner from advancing while the page is not visible.
        binding.vpBanner.stop();
    }

    /**
     * recyclerview滑动到指定索引
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Layout positions of the first and last attached children define the visible range used
        // below.
        final int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        final int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Above the visible range, smoothScrollToPosition brings the item in.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Inside the range, the target's offset from the first visible child picks the child
            // view; e.g. visible 5 to 9 and position 7 give child 2, and scrolling by its top
            // moves it to the top edge.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Below the range, the list scrolls until the item appears and the target and flag are
            // stored.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;

        }
    }


    @Override
    public void onClick(View v) {
        // img_0 and img_1 route by the hot-service entry's tap code; img_2 always opens
        // CallForBidsActivity.
        switch (v.getId()) {
            case R.id.img_0:
                // The size check guards the index read below; with no hot-service data the click
                // does nothing.
                if (dataBean != null && dataBean.size() > 0) {
                    // StringUtils.getString converts the tap value before the switch; the switch
                    // below needs a non-null string.
                    String tape = StringUtils.getString(dataBean.get(0).getTap());
                    switch (tape) {
                        case "1.1":
                            //招聘
                            bundle.putString("fragment", JobHuntingFragment.class.getName());
                            // "k" is set to "2" for both the job-hunting and invite lists.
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
                        case "7.2":
                        case "7.3":
                            //在线教育
                            if (tape.equals("7.2")) {
                                bundle.putString("fragment", VideoHomeFragment.class.getName());
                                bundle.putString("text", "一级建造师");
                                bundle.putString("type", "7.2");
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                bundle.putString("fragment", VideoHomeFragment.class.getName());
                                bundle.putString("text", "二级建造师");
                                bundle.putString("type", "7.3");
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                            break;


                        case "1.3":
                            bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                            // Codes 1.3, 1.4 and 1.5 open the same personal-recruitment list on
                            // tab 0, 1 and 2.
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

                        case "11.4":
                            // Code 11.4 opens the qualification-certificate list with "tape" set
                            // to 0.
                            bundle.putString("fragment", QualificationCertificateFragment.class.getName());
                            bundle.putInt("tape", 0);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;

                        default:
                            //H5
                            bundle.putString("url", dataBean.get(0).getUrl());
                            bundle.putString("title", dataBean.get(0).getTitle());
                            intent1.putExtra("bundle", bundle);
                            startActivity(intent1);
                            break;
                    }
                }
                break;
            case R.id.img_1:
                // Same routing as img_0, applied to the second hot-service entry, so it needs at
                // least two entries.
                if (dataBean != null && dataBean.size() > 1) {
                    String tape = StringUtils.getString(dataBean.get(1).getTap());
                    switch (tape) {
                        case "1.1":
                            //招聘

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

                        case "7.2":
                        case "7.3":
                            //在线教育
                            if (tape.equals("7.2")) {
                                bundle.putString("fragment", VideoHomeFragment.class.getName());
                                bundle.putString("text", "一级建造师");
                                bundle.putString("type", "7.2");
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                bundle.putString("fragment", VideoHomeFragment.class.getName());
                                bundle.putString("text", "二级建造师");
                                bundle.putString("type", "7.3");
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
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

                        case "11.4":
                            bundle.putString("fragment", QualificationCertificateFragment.class.getName());
                            bundle.putInt("tape", 0);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;

                        default:
                            //H5
                            bundle.putString("url", dataBean.get(1).getUrl());
                            bundle.putString("title", dataBean.get(1).getTitle());
                            intent1.putExtra("bundle", bundle);
                            startActivity(intent1);
                            break;
                    }
                }


                break;
            case R.id.img_2:
                // The third image ignores the tap code and URL of entry 2 and always opens the
                // call-for-bids screen.
                startActivity(new Intent(requireActivity(), CallForBidsActivity.class));
                break;
        }
    }

    /**
     * Fetches app configuration; on success it is stored on the application object, the first
     * phone entry is kept, the embedded fragment is refreshed and notice() starts.
     */
    private void initTheDrop() {
        Call<TheDrop> theDropCall = MyAPP.getHttpNetaddress().myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        theDropCall.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {
                if (response.body() != null) {
                    // The config is stored before the isAdded check, so the application keeps it
                    // even when this fragment is already detached.
                    MyAPP.getMyAPP().setTheDrop(response.body());
                    if (!isAdded()) {
                        return;
                    }
                    // Only the first phone entry of the config is kept.
                    phoneBean = response.body().getData().getPhone().get(0);
                    buildingFragment.shuxin();
                    // Home content is requested only here, so when the config request fails the
                    // home sections stay empty.
                    notice();
                } else {
                    if (!isAdded()) {
                        return;
                    }
                    try {
                        String error = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TheDrop> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user; e.g.
     * "123" becomes the URI tel:123.
     */
    public void callPhone2(String phoneNum) {
        //用intent启动拨打电话
        /**
         * 隐式意图：
         *      1、第三方应用
         *      2、原生自带的应用（内置在系统、联系人，浏览器，发短信的界面，获取地理位置）
         */
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 获取当前用户的配置
     */
    void initUserInfo() {
        // isShowLogin is 1 while the request is in flight and is reset to 0 after every success,
        // error or failure result.
        SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 1);
        Call<UserInfo> userInfoCall = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
        userInfoCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.body() != null) {
                    try {

                        MyAPP.userInfo = response.body();
                        // Authentication type becomes "2" for a company with status 1 and "1" for
                        // a person with status 1; any other status leaves it unchanged.
                        if (MyAPP.userInfo.getData().getAction() != null) {
                            if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "1";
                                }
                            } else {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "2";
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // Exceptions while reading the nested user data, such as a missing data
                        // object, show a data-structure error instead of crashing.
                        MyToast.getInstance().errorMessage(requireActivity(), "", "数据结构异常");
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        // The error body is parsed with Gson as ErrorBody, and its code decides
                        // whether the login screen is shown.
                        ErrorBody errorBody1 = new Gson().fromJson(errorBody, new TypeToken<ErrorBody>() {
                        }.getType());
                        if (isAdded()) {
                            sheZhi(errorBody1.getCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (isAdded()) {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                }
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }
        });
    }


    /**
     * Only code "5006" acts: it opens the login guide through the shared bundle and clears the
     * stored authorization token.
     */
    void sheZhi(String code) {
        if ("5006".equals(code)) {//登录信息过期
            Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
            bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            MyAPP.X_Authorization = null;
        }
    }


}
