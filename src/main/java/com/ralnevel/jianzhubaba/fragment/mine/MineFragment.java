/*
 * Drives the personal-centre screen. It shows the signed-in user's avatar, profile text and
 * counters, sends taps on its entries to a host activity that loads a named fragment, and keeps a
 * websocket heartbeat running. On view creation, initView wires the listeners and two broadcast
 * receivers. data() then loads profile, counters and hosting info when a token exists and starts
 * the heartbeat; onResume refreshes the counters and onDestroyView undoes the registrations. A
 * "登录" broadcast reloads the data and emits an "IM" broadcast that makes the second receiver send
 * an auth message over the shared client. State shared with the app sits in static MyAPP fields
 * such as X_Authorization, userInfo, phone and client.
 */
package com.ralnevel.jianzhubaba.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.data.UserIndex;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.AllCirclesFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.FanListFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMData;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.AuthenticationCenterFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.DingYueFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.FeedBackFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimePostFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.PrivateMessageFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.QiuZhiFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.ShouCangFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.ZhaoPingFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.QualificationHosting;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.setting.UserSettingsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo.UserProfileFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.GuQuanFragment;
import com.ralnevel.jianzhubaba.http.TokenErrorEvent;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.enums.ReadyState;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization;
import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization_From;
import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization_Version;
import static com.ralnevel.jianzhubaba.MyAPP.client;
import static com.ralnevel.jianzhubaba.MyAPP.getMyAPP;
import static com.ralnevel.jianzhubaba.MyAPP.userInfo;

/**
 * 我的、个人中心
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Treaty entries cached by yhxy after the first fetch. Index 0 is opened for clYszc and index
     * 1 for clYhxy.
     */
    private List<Treaty.DataBean> yhxyDatas;
    private FragmentMineBinding binding;
    /**
     * Shared by every onClick branch together with intent, so extras put by one tap stay in the
     * bundle for later taps unless overwritten. It is nulled in onDestroyView and rebuilt in
     * initView.
     */
    private Bundle bundle;
    /**
     * Intent for MyBaseFragmentActivity, reused by the navigation branches; the bundle's
     * "fragment" key names the class the activity shows.
     */
    private Intent intent;
    private Intent intent1;
    private Intent intent2;
    /**
     * Profile data from the last successful initUserInfo response; the avatar tap passes it to
     * UserProfileFragment as "userInfo".
     */
    private UserInfo.DataBean userinfodata;
    /**
     * Set from the profile id as a string, for example id 42 becomes "42". It stays null until
     * initUserInfo succeeds, so feedback and fan-list taps before then pass null.
     */
    private String user_id;
    private MyBroadcastReceiver broadcastReceiver;
    private MyBroadcastReceiver broadcastReceiver2;
    /**
     * Result string from the last successful jiazaizizhituoguan response, null until one arrives.
     */
    private String hosting = null;
    private ConfirmMessageDialog confirmMessageDialog;
    /**
     * 10 * 1000 = 10000 milliseconds, so the websocket state is checked every ten seconds.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;//心跳间隔
    /**
     * Runs heartBeatRunnable; the no-argument Handler binds to the looper of the thread that
     * constructed the fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * Inflates the view binding and keeps it in binding, through which every later view access in
     * this class goes.
     */
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * EventBus registration is guarded because registering the same subscriber twice throws.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        data();
        // The recruiting and job-seeking rows are hidden after data() has only queued its
        // requests, so a later initUserIndex response with is_recruit 1 can still show them.
        binding.clZhaoping.setVisibility(View.INVISIBLE);
        binding.clQiuzhi.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes what onViewCreated set up: stops pending heartbeat posts and unregisters both
     * receivers, so a recreated view registers fresh receivers without the old ones still firing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bundle = null;
        mHandler.removeCallbacks(heartBeatRunnable);
        requireActivity().unregisterReceiver(broadcastReceiver);
        requireActivity().unregisterReceiver(broadcastReceiver2);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Refetches the counters every time the fragment resumes, so changes made on pages it opened
     * show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserIndex();
    }

    /**
     * Builds the shared bundle and intents, attaches the click listener and registers the two
     * receivers. Because onDestroyView unregisters those receivers, this must run once per created
     * view.
     */
    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent1 = new Intent(requireActivity(), H5Activity.class);
        intent2 = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        // The pull header only engages when isReady returns true, which here means the scroll view
        // is at its top (scrollY 0).
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return binding.sv.getScrollY() == 0;
            }
        });
        binding.imgHead.setOnClickListener(this);
        binding.username.setOnClickListener(this);
        binding.clNews.setOnClickListener(this);
        binding.clEnterprise.setOnClickListener(this);
        binding.clShoucang.setOnClickListener(this);
        binding.clShare.setOnClickListener(this);
        binding.clFeedback.setOnClickListener(this);

        binding.clContactUs.setOnClickListener(this);
        binding.clSetting.setOnClickListener(this);//设置
        binding.clPrivateMessage.setOnClickListener(this);//私信
        binding.clZhaoping.setOnClickListener(this);
        binding.clQiuzhi.setOnClickListener(this);
        binding.clDingyue.setOnClickListener(this);
        binding.clZhaotoubiao.setOnClickListener(this);
        binding.clQuanzhi.setOnClickListener(this);
        confirmMessageDialog = new ConfirmMessageDialog();
        // On a "登录" broadcast the screen reloads its logged-in data through dneglu, then sends
        // "已连接" on the "IM" action so broadcastReceiver2 sends the auth message.
        broadcastReceiver = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dneglu(intent);
                Intent i = new Intent("IM");
                i.putExtra("message", "已连接");
                requireActivity().sendBroadcast(i);
            }
        };
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("登录");
        requireActivity().registerReceiver(broadcastReceiver, filter1);
        // Handles "IM" broadcasts and acts only on the "已连接" message. It builds an IMData.Mess
        // carrying X_Authorization in mode "auth", serialises it with Gson and sends it from a new
        // thread, only while client reports open.
        broadcastReceiver2 = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                switch (message) {
                    case "已连接":
                        Gson gson = new Gson();
                        IMData.Mess im = new IMData.Mess("1", "1", "", X_Authorization, "", "", "", "", true);
                        im.setMode("auth");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (client.isOpen()) {
                                    client.send(gson.toJson(im));
                                }
                            }
                        }).start();
                        break;
                }
            }
        };
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("IM");
        requireActivity().registerReceiver(broadcastReceiver2, filter2);

        binding.tvNumberPosts.setOnClickListener(this);
        binding.wbNumberPosts.setOnClickListener(this);
        binding.tvNumberFrensi.setOnClickListener(this);
        binding.wbNumberFrensi.setOnClickListener(this);
        binding.tvNumberGuanzhu.setOnClickListener(this);
        binding.wbNumberGuanzhu.setOnClickListener(this);
        binding.clYhxy.setOnClickListener(this);
        binding.clYszc.setOnClickListener(this);
    }

    /**
     * Same steps as the logged-in branch of data(): it shows the intro line, uses text size 16 for
     * the name and fetches profile, counters and hosting info.
     */
    private void dneglu(Intent intent) {
        binding.lastContent.setVisibility(View.VISIBLE);
        binding.username.setTextSize(16);
        initUserInfo();
        initUserIndex();
        jiazaizizhituoguan();
    }

    /**
     * Chooses the header look from X_Authorization. A non-empty token loads the user's data; null
     * or empty hides the intro line and sets the name to size 24. jiazaizizhituoguan runs again
     * after the branch whatever the token, and the first heartbeat is posted HEART_BEAT_RATE ms
     * later.
     */
    protected void data() {
        if (!TextUtils.isEmpty(X_Authorization)) {
            binding.lastContent.setVisibility(View.VISIBLE);
            binding.username.setTextSize(16);
            initUserInfo();
            initUserIndex();
            jiazaizizhituoguan();
        } else {
            // Passes false to setKaiQi for the logged-out header; initUserInfo passes true on
            // success and tokenError passes false again.
            binding.ivHeader.setKaiQi(false);
            binding.username.setTextSize(24);
            binding.lastContent.setVisibility(View.GONE);
        }
        jiazaizizhituoguan();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    //加载资质托管信息
    private void jiazaizizhituoguan() {
        // Requests the qualification-hosting record with the three auth headers. A response
        // without a body leaves hosting as it was, and a network failure shows the network toast.
        Call<QualificationHosting>call= MyAPP.getHttpNetaddress().myZiZhiTuoGuan(X_Authorization, X_Authorization_Version, X_Authorization_From);
        call.enqueue(new Callback<QualificationHosting>() {
            @Override
            public void onResponse(Call<QualificationHosting> call, Response<QualificationHosting> response) {
                if (response.body()!=null){
                    hosting = response.body().getData().getResult();
                }else {
                    try {
                        String s = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(s, new TypeToken<ErrorBody>(){}.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<QualificationHosting> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    //子fragment 结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the avatar tap and reloads the profile only on RESULT_OK. Codes 4 and
        // 5 reload it whatever the result. Code 9 comes from the settings page and resets to the
        // logged-out look only on RESULT_OK with an Intent. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    initUserInfo();
                }
                break;
            case 5:
            case 4:
                initUserInfo();
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    tokenError();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Most entries test X_Authorization against null. With a token they open their page in
        // MyBaseFragmentActivity, named by the "fragment" key; without one they open
        // LoginToGuideFragment. An empty-string token counts as present, except on img_head, which
        // also checks emptiness.
        switch (v.getId()) {
            case R.id.cl_news:
                // This entry has no page: logged-in users only get a toast.
                if (X_Authorization != null) {
                    MyToast.getInstance().hintMessage(requireActivity(), "敬请期待！");
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_enterprise:
                if (X_Authorization != null) {
                    bundle.putString("fragment", AuthenticationCenterFragment.class.getName());
                    // Reads the profile from the static MyAPP.userInfo response that initUserInfo
                    // stores, not from userinfodata.
                    bundle.putSerializable("userinfodata", userInfo.getData());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_shoucang:
                if (X_Authorization != null) {
                    bundle.putString("fragment", ShouCangFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_feedback:
                if (X_Authorization != null) {
                    bundle.putString("fragment", FeedBackFragment.class.getName());
                    bundle.putString("id", user_id);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_contact_us:
                if (X_Authorization != null){
                    // Shows the contact dialog. When it reports success, the first phone entry of
                    // the getTheDrop data goes to callPhone2 for dialing.
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.show(getChildFragmentManager(),ContactSUsFragment.class.getName());
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            callPhone2(getMyAPP().getTheDrop().getData().getPhone().get(0).getTel());
                        }
                    });
                }else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_setting:
                if (X_Authorization != null) {
                    bundle.putString("fragment", UserSettingsFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    // Started for result with request code 9, which onActivityResult uses to reset
                    // the screen to the logged-out look.
                    startActivityForResult(intent, 9);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_private_message:
                if (X_Authorization != null) {
                    // The private-message page opens only while the websocket is OPEN. In any
                    // other state the client is asked to reconnect and an error toast with code
                    // "500" is shown, so the user has to tap again.
                    ReadyState readyState = client.getReadyState();
                    if (readyState == ReadyState.OPEN) {
                        bundle.putString("fragment", PrivateMessageFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        client.reconnect();
                        MyToast.getInstance().errorMessage(requireActivity(), "500", "服务器繁忙请稍后");
                    }

                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_zhaoping://我的招聘
                if (X_Authorization != null) {
                    bundle.putString("fragment", ZhaoPingFragment.class.getName());
                    bundle.putString("title", "我的招聘");
                    // This entry passes type 10 with its title; the job-seeking entry below passes
                    // type 11 to its own fragment.
                    bundle.putInt("type", 10);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_qiuzhi://我的求职
                if (X_Authorization != null) {
                    bundle.putString("fragment", QiuZhiFragment.class.getName());
                    bundle.putString("title", "我的求职");
                    bundle.putInt("type", 11);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.wb_number_posts://发帖
            case R.id.tv_number_posts:
                if (X_Authorization != null) {
                    bundle.putString("fragment", MimePostFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.wb_number_frensi:
            case R.id.tv_number_frensi: //查看粉丝列表
                if (X_Authorization != null) {
                    // The fans and following entries share FanListFragment with the same fans_id;
                    // this one sends login_type "1" and the following entry sends "2".
                    bundle.putString("fragment", FanListFragment.class.getName());
                    bundle.putString("fans_id", user_id);
                    bundle.putString("login_type", "1");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.wb_number_guanzhu:
            case R.id.tv_number_guanzhu: //查看关注列表
                if (X_Authorization != null) {
                    bundle.putString("fragment", FanListFragment.class.getName());
                    bundle.putString("fans_id", user_id);
                    bundle.putString("login_type", "2");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;

            case R.id.clYhxy:
                // Opens index 1 of the treaty list; clYszc below opens index 0.
                yhxy(1);
                break;
            case R.id.clYszc:
                yhxy(0);
                break;
            case R.id.cl_dingyue:
                if (X_Authorization != null) {
                    bundle.putString("fragment", DingYueFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_zhaotoubiao:
                if (X_Authorization != null) {
                    bundle.putString("fragment", GuQuanFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_quanzhi:
                if (X_Authorization != null) {
                    bundle.putString("fragment", AllCirclesFragment.class.getName());
                    bundle.putString("title", "发现圈子");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.img_head:
                // Needs a token that is both non-null and non-empty. The profile page then opens
                // for result code 1 with userinfodata, and the inner break skips the login
                // fallback after it.
                if (X_Authorization != null) {
                    if (!TextUtils.isEmpty(X_Authorization)) {
                        bundle.putString("fragment", UserProfileFragment.class.getName());
                        bundle.putSerializable("userInfo", userinfodata);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                        break;
                    }
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);

                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.username:
                // Tapping the name only navigates when logged out; with a token the tap does
                // nothing.
                if (X_Authorization == null) {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; "12345"
     * becomes the URI tel:12345.
     */
    public void callPhone2(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    //个人基本信息
    void initUserInfo() {
        // On success stores the profile both here and in the static MyAPP.userInfo. It also loads
        // the avatar as a white-bordered circle and as a blurred header background, and sets
        // MyAPP.phone and user_id.
        Call<UserInfo> userInfoCall = MyAPP.getHttpNetaddress().myUserInfo(X_Authorization, X_Authorization_From);
        userInfoCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.body() != null) {
                    userinfodata = response.body().getData();
                    userInfo = response.body();
                    binding.ivHeader.setKaiQi(true);
                    Glide.with(requireActivity()).
                            load(userinfodata.getHead_img())

                            .error(R.mipmap.icon_default_avatar2)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                            .into(binding.imgHead);

                    Glide.with(requireActivity())
                            .load(userinfodata.getHead_img())

                            .error(R.drawable.ic_kongque)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 5)))
                            .into(binding.ivHeader);
                    MyAPP.phone = userinfodata.getPhone();
                    user_id = userinfodata.getId() + "";
                    // Shows the nickname, falling back to the username when the nickname is null
                    // or empty.
                    binding.username.setText(TextUtils.isEmpty(userinfodata.getNickname()) ? userinfodata.getUsername() : userinfodata.getNickname());
                    // An empty info text is replaced by a fixed placeholder line, so the intro
                    // never shows blank.
                    if (!TextUtils.isEmpty(userinfodata.getInfo())) {
                        binding.lastContent.setText(userinfodata.getInfo());
                    } else {
                        binding.lastContent.setText("他什么都没留下~");
                    }

                    // Sets MyAPP.authentication_type only when the action status is 1: "1" when
                    // company_name is empty, "2" when it is present. Any other status, or a null
                    // action, leaves the previous value.
                    if (X_Authorization != null) {
                        if (userInfo.getData().getAction() != null) {
                            if (TextUtils.isEmpty(userInfo.getData().getAction().getCompany_name())) {
                                if (userInfo.getData().getAction().getStatus() == 1){
                                    MyAPP.authentication_type = "1";
                                }
                            } else {
                                if (userInfo.getData().getAction().getStatus() == 1){
                                    MyAPP.authentication_type = "2";
                                }
                            }
                        }
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    //用户首页显示的各种数据
    void initUserIndex() {
        // isShowLogin is saved as 1 before the request and reset to 0 in both onResponse and
        // onFailure, so it marks that a counter request is pending.
        SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 1);
        Call<UserIndex> userIndexCall = MyAPP.getHttpNetaddress().myUserIndex(X_Authorization, X_Authorization_From);
        userIndexCall.enqueue(new Callback<UserIndex>() {
            @Override
            public void onResponse(Call<UserIndex> call, Response<UserIndex> response) {
                if (response.body() != null) {
                    // Prefixing "" converts each value to a String before setText.
                    binding.tvNumberFrensi.setText("" + response.body().getData().getBfollow());
                    binding.tvNumberGuanzhu.setText("" + response.body().getData().getFollow());
                    binding.tvNumberDianzan.setText("" + response.body().getData().getWorkers_circle());
                    binding.tvNumberPosts.setText("" + response.body().getData().getCircle_count());
                    // Both rows use the same is_recruit test. 1 shows them; any other value keeps
                    // them INVISIBLE, which still reserves their space.
                    binding.clZhaoping.setVisibility(response.body().getData().getIs_recruit() == 1 ? View.VISIBLE : View.INVISIBLE);
                    binding.clQiuzhi.setVisibility(response.body().getData().getIs_recruit() == 1 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }

            @Override
            public void onFailure(Call<UserIndex> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }
        });
    }

    /**
     * Runs every HEART_BEAT_RATE ms on mHandler. When the client exists and reports closed,
     * reconnectWs starts a reconnect on a worker thread; the runnable then reposts itself.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            client.connectBlocking();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            // The repost must come after reconnectWs: that method removes pending posts of this
            // runnable, so this line is what keeps the ten-second loop alive.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Clears queued heartbeat posts, then runs reconnectBlocking on a new thread, because it
     * blocks until the connection attempt ends and must not stall the main thread.
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Opens the agreement page at postion in H5Activity. When yhxyDatas is null or empty it
     * fetches and caches the Treaty list first; a failed or empty fetch opens nothing.
     */
    private void yhxy(int postion) {

        if (yhxyDatas != null && yhxyDatas.size() > 0) {
            Treaty.DataBean dataBean = yhxyDatas.get(postion);
            Bundle bundle = new Bundle();
            // Appends a random query so each opened URL differs, for example the stored url plus
            // "?0.4821".
            bundle.putString("url", dataBean.getUrl() + "?" + Math.random());
            bundle.putString("title", dataBean.getTitle());
            Intent intent = new Intent(requireActivity(), H5Activity.class);
            intent.putExtra("bundle", bundle);
            requireActivity().startActivity(intent);
        } else {
            // On the first tap the page opens only once this response arrives; later taps use the
            // cached yhxyDatas directly.
            Call<Treaty> treatyCall = MyAPP.getHttpNetaddress().myTreaty(X_Authorization, X_Authorization_Version, X_Authorization_From);
            treatyCall.enqueue(new Callback<Treaty>() {
                @Override
                public void onResponse(Call<Treaty> call, Response<Treaty> response) {
                    if (response.body() != null) {
                        yhxyDatas = response.body().getData();
                        if (yhxyDatas != null && yhxyDatas.size() > 0) {
                            Treaty.DataBean dataBean = yhxyDatas.get(postion);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", dataBean.getUrl() + "?" + Math.random());
                            bundle.putString("title", dataBean.getTitle());
                            Intent intent = new Intent(requireActivity(), H5Activity.class);
                            intent.putExtra("bundle", bundle);
                            requireActivity().startActivity(intent);
                        }
                    }


                }

                @Override
                public void onFailure(Call<Treaty> call, Throwable t) {

                }
            });
        }
    }

    /**
     * EventBus calls this on the main thread when a TokenErrorEvent is posted, which tokenError
     * needs because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenErrorBean(TokenErrorEvent tokenErrorBean) {
        tokenError();
    }

    /**
     * Returns the header to the logged-out state: placeholder avatar and background, MyAPP.phone
     * cleared, the login label at the size 24 used by data(), the intro line hidden and all four
     * counters at "0". X_Authorization itself is not changed here.
     */
    private void tokenError() {
        binding.ivHeader.setKaiQi(false);
        Glide.with(requireActivity())
                .load(R.mipmap.user_touxiang)
                .error(R.mipmap.icon_default_avatar2)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                .into(binding.imgHead);

        Glide.with(requireActivity())
                .load(R.mipmap.user_bj)
                .error(R.drawable.ic_kongque)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 5)))
                .into(binding.ivHeader);
        MyAPP.phone = null;
        binding.username.setText("登陆/注册");
        binding.username.setTextSize(24);
        binding.lastContent.setVisibility(View.GONE);
        binding.tvNumberFrensi.setText("0");
        binding.tvNumberGuanzhu.setText("0");
        binding.tvNumberDianzan.setText("0");
        binding.tvNumberPosts.setText("0");
    }

}
