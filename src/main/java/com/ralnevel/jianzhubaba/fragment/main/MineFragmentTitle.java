/*
 * Drives the user's profile tab: it fetches the profile, counters and a QR entry over Retrofit,
 * shows them in the header and routes taps on each menu row to a screen. Nearly every row first
 * checks the static token MyAPP.X_Authorization and sends a user without one to
 * LoginToGuideFragment instead. Screens open through the shared intent and bundle fields, whose
 * "fragment" key carries the class name of the fragment for the host activity. onViewCreated sets
 * up views and listeners first, then starts the user, index, hosting and QR requests, and counters
 * reload on every onResume. Login-success and token-error events arriving over EventBus switch the
 * header between the signed-in and signed-out look.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.activity.MySbZlActivity;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.AuthShareBean;
import com.ralnevel.jianzhubaba.bean.LinkQrcodeBean;
import com.ralnevel.jianzhubaba.bean.event.LoginSuccessEvent;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.data.UserIndex;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineBinding;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.dialog.ShareDialog;
import com.ralnevel.jianzhubaba.fragment.BaseShareFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.AllCirclesFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.FanListFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.AuthenticationCenterFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.DingYueFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.FeedBackFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimePostFragment;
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
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragmentTitle extends BaseShareFragment implements View.OnClickListener {
    /**
     * View binding inflated in onCreateView; the request callbacks and click handlers all reach
     * views through it.
     */
    private FragmentMineBinding binding;
    /**
     * Extras shared by every click that opens a screen; created in initView and set to null in
     * onDestroyView, so it is only usable between those two calls.
     */
    private Bundle bundle;
    /**
     * Latest user data from initUserInfo, handed to UserProfileFragment when the avatar is tapped;
     * null until the first successful user-info response.
     */
    private UserInfo.DataBean userinfodata;
    /**
     * Server user id as text, filled by initUserInfo and sent as fans_id or id to the fan-list and
     * feedback screens; null before user info arrives.
     */
    private String user_id;
    /**
     * Intent for MyBaseFragmentActivity reused by most menu rows; its "bundle" extra is replaced
     * before each start.
     */
    private Intent intent;
    /**
     * Result string from the hosting request, overwritten on each response that has a body.
     */
    private String hosting = null;
    private Intent intent1;
    /**
     * Cached treaty documents from myTreaty; once it holds entries, yhxy opens pages without
     * another request.
     */
    private List<Treaty.DataBean> yhxyDatas;
    /**
     * QR entry from the qrcode request; clEwm taps do nothing while it is null.
     */
    private LinkQrcodeBean.DataBean.QrcodeBean qrcodeBean;
    private Intent intent2;
    private AuthShareBean.DataBean shareBean;
    private ShareDialog shareDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws when a subscriber registers twice; a new view can be
        // created for the same fragment instance, and unregistration happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first: it creates the bundle and intents and wires the listeners that
        // later clicks rely on.
        initView();
        data();
        qrcode();
        // Both recruitment rows start hidden, keeping their layout space, until initUserIndex
        // reports is_recruit as 1.
        binding.clZhaoping.setVisibility(View.INVISIBLE);
        binding.clQiuzhi.setVisibility(View.INVISIBLE);
        // Tags this screen in the inherited pageTitle field.
        pageTitle = PageTitleBean.MinePageFra;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters are refetched each time the tab resumes, so values changed on other screens
        // appear on return; this runs whether or not a token exists.
        initUserIndex();
    }

    protected void initView() {
        bundle = new Bundle();
        // Target of most rows; the "fragment" key put in the bundle carries the fragment class
        // name for this activity.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent1 = new Intent(requireActivity(), H5Activity.class);
        intent2 = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        // The flexible layout may stretch ivHeader on pull only while the scroll view is at its
        // top: scrollY 0 returns true, while scrollY 120 returns false and the pull is refused.
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return binding.sv.getScrollY()==0;
            }
        });
        // Every row shares onClick, which dispatches on the view id.
        binding.imgHead.setOnClickListener(this);
        binding.username.setOnClickListener(this);
        binding.clNews.setOnClickListener(this);
        binding.clEnterprise.setOnClickListener(this);
        binding.clShoucang.setOnClickListener(this);
        binding.clFeedback.setOnClickListener(this);
        binding.clContactUs.setOnClickListener(this);
        binding.clSetting.setOnClickListener(this);
        binding.clPrivateMessage.setOnClickListener(this);
        binding.clZhaoping.setOnClickListener(this);
        binding.clQiuzhi.setOnClickListener(this);
        binding.clDingyue.setOnClickListener(this);
        binding.clZhaotoubiao.setOnClickListener(this);
        binding.clQuanzhi.setOnClickListener(this);
        binding.clShare.setOnClickListener(this);
        binding.tvNumberPosts.setOnClickListener(this);
        binding.wbNumberPosts.setOnClickListener(this);
        binding.tvNumberFrensi.setOnClickListener(this);
        binding.wbNumberFrensi.setOnClickListener(this);
        binding.tvNumberGuanzhu.setOnClickListener(this);
        binding.wbNumberGuanzhu.setOnClickListener(this);
        binding.clYhxy.setOnClickListener(this);
        binding.clYszc.setOnClickListener(this);
        binding.clEwm.setOnClickListener(this);
    }


    /**
     * Login-success path: shows the bio line, uses the smaller name size and reloads user info,
     * counters and hosting status; the intent argument is not read.
     */
    private void dneglu(Intent intent) {
        binding.lastContent.setVisibility(View.VISIBLE);
        binding.username.setTextSize(16);
        initUserInfo();
        initUserIndex();
        jiazaizizhituoguan();
    }

    /**
     * Chooses the starting state from the token: a non-empty token loads the signed-in view, while
     * a null or empty one keeps the name at size 24, hides the bio and calls setKaiQi(false) on
     * the header.
     */
    protected void data() {
        if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
            binding.lastContent.setVisibility(View.VISIBLE);
            binding.username.setTextSize(16);
            initUserInfo();
            initUserIndex();
            jiazaizizhituoguan();
        } else {
            binding.ivHeader.setKaiQi(false);
            binding.username.setTextSize(24);
            binding.lastContent.setVisibility(View.GONE);
        }
        // Sits outside the if, so the hosting status is requested even without a token.
        jiazaizizhituoguan();
    }

    /**
     * Fetches the QR entry shown in the clEwm row, with its image, title and link.
     */
    private void qrcode() {
        Call<LinkQrcodeBean> call = MyAPP.getHttpNetaddress().qrcode(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<LinkQrcodeBean>() {
            @Override
            public void onResponse(Call<LinkQrcodeBean> call, Response<LinkQrcodeBean> response) {
                // The callback can arrive after the fragment has been detached; requireActivity
                // would then throw, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    LinkQrcodeBean.DataBean dataBean = response.body().getData();
                    // A body without data leaves clEwm visibility as it was; only a present or
                    // absent qrcode object shows or hides the row.
                    if (dataBean != null) {
                        qrcodeBean = dataBean.getQrcode();
                        if (qrcodeBean != null) {
                            binding.clEwm.setVisibility(View.VISIBLE);
                            ImageShow.showImgLogo(StringUtils.getString(qrcodeBean.getImage()), requireActivity(), binding.imgEwm);
                            binding.tvEwm.setText(StringUtils.getString(qrcodeBean.getTitle()));
                        } else {
                            binding.clEwm.setVisibility(View.GONE);
                        }
                    }
                } else {
                    try {
                        String st = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<LinkQrcodeBean> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Network failures show the shared network message, but only while the fragment is
                // still attached.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Requests the hosting result for the current token and stores it in hosting; its success path
     * touches no views.
     */
    private void jiazaizizhituoguan() {
        Call<QualificationHosting> call = MyAPP.getHttpNetaddress().myZiZhiTuoGuan(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<QualificationHosting>() {
            @Override
            public void onResponse(Call<QualificationHosting> call, Response<QualificationHosting> response) {
                if (response.body() != null) {
                    hosting = response.body().getData().getResult();
                } else {
                    try {
                        String st = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<QualificationHosting> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Refreshes state when a launched screen returns, keyed by the request codes that onClick
     * passes to startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 9 comes from the settings row; an OK result carrying data switches the header
            // to the signed-out look through tokenError.
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    tokenError();
                }
                break;
            // Codes 4 and 5 reload user info whatever the result code.
            case 5:
            case 4:
                initUserInfo();
                break;
            // Code 1 comes from the avatar row; user info reloads only on RESULT_OK.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    initUserInfo();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Treaty list index 0 for clYszc and index 1 for clYhxy.
            case R.id.clYszc:
                yhxy(0);
                break;
            case R.id.clShare:
                share(1, "0",  "0");
                break;
            case R.id.clYhxy:
                yhxy(1);
                break;
            // Opens the QR page only after qrcode has stored an entry; url, title and flag 1 go to
            // H5Activity through gotoAct.
            case R.id.clEwm:
                if (qrcodeBean != null) {
                    bundle.putString("url", StringUtils.getString(qrcodeBean.getUrl()));
                    bundle.putString("title", StringUtils.getString(qrcodeBean.getTitle()));
                    bundle.putInt("flag", 1);
                    gotoAct(bundle, H5Activity.class);
                }
                break;
            // The number and its caption both open FanListFragment for user_id; login_type "1"
            // here against "2" in the follow case is the only difference, and user_id is null if
            // user info has not loaded yet.
            case R.id.tv_number_frensi:
            case R.id.wb_number_frensi:
                if (MyAPP.X_Authorization != null) {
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
            case R.id.tv_number_guanzhu:
            case R.id.wb_number_guanzhu:
                if (MyAPP.X_Authorization != null) {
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
            // Post count and caption both open MimePostFragment.
            case R.id.tv_number_posts:
            case R.id.wb_number_posts:
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", MimePostFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_quanzhi://圈子
                // The circle list also receives its screen title in the bundle, as the two
                // recruitment rows do.
                if (MyAPP.X_Authorization != null) {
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
            case R.id.cl_dingyue://我的订阅
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", DingYueFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_zhaotoubiao://我的股权
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", GuQuanFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_contact_us://联系我们
                // The dialog's callback dials the first tel entry of MyAPP.getTheDrop(); that data
                // and its phone list must be loaded and non-empty when succeed fires.
                if (MyAPP.X_Authorization != null) {
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            callPhone2(MyAPP.getMyAPP().getTheDrop().getData().getPhone().get(0).getTel());
                        }
                    });
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_private_message:
                if (MyAPP.X_Authorization != null) {
                    // This row starts MySbZlActivity directly instead of going through the shared
                    // intent.
                    Intent intentMy = new Intent(getContext(), MySbZlActivity.class);
                    startActivity(intentMy);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_setting://设置
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", UserSettingsFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    // Request code 9 lets onActivityResult switch to the signed-out look when
                    // settings returns OK with data.
                    startActivityForResult(intent, 9);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_shoucang://收藏
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", ShouCangFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_feedback://意见反馈
                if (MyAPP.X_Authorization != null) {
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
            case R.id.cl_enterprise://认证中心
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", AuthenticationCenterFragment.class.getName());
                    // Passes the data held in MyAPP.userInfo rather than the userinfodata field;
                    // initUserInfo fills both from the same response.
                    bundle.putSerializable("userinfodata", MyAPP.userInfo.getData());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_news://消息
                if (MyAPP.X_Authorization != null) {
                    // Signed-in users only get a placeholder toast; no screen opens.
                    MyToast.getInstance().hintMessage(requireActivity(), "敬请期待！");
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_zhaoping:
                if (MyAPP.X_Authorization != null) {
                    bundle.putString("fragment", ZhaoPingFragment.class.getName());
                    bundle.putString("title", "我的招聘");
                    // type 10 here and 11 for cl_qiuzhi travel with the title in the shared
                    // bundle.
                    bundle.putInt("type", 10);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cl_qiuzhi:
                if (MyAPP.X_Authorization != null) {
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
            case R.id.username:
                // Taps on the name do nothing for a signed-in user; only a null token opens login.
                if (MyAPP.X_Authorization == null) {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.img_head://头像
                // Two checks: a null token and an empty token both lead to login, and only a
                // non-empty one opens the profile with request code 1.
                if (MyAPP.X_Authorization != null) {
                    if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
                        bundle.putString("fragment", UserProfileFragment.class.getName());
                        bundle.putSerializable("userInfo", userinfodata);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        bundle.putString("fragment", LoginToGuideFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                } else {
                    bundle.putString("fragment", LoginToGuideFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    //调用手机号打电话2 直接跳转到拨号页面
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
        // "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Loads the profile, fills the header views and stores the data in MyAPP.userInfo, MyAPP.phone
     * and user_id, which later clicks read.
     */
    void initUserInfo() {
        Call<UserInfo> userInfoCall = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
        userInfoCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    userinfodata = response.body().getData();
                    MyAPP.userInfo = response.body();
                    // setKaiQi(true) on the header once a profile is loaded; tokenError and the
                    // no-token branch of data() set it back to false.
                    binding.ivHeader.setKaiQi(true);
                    // Glide throws when a load starts for a destroyed activity, so both image
                    // loads are skipped in that case.
                    if (!ImageShow.isDestroy(requireActivity())) {
                        // Avatar: circle crop plus a white border from GlideCircleWithBorder,
                        // falling back to the default avatar; the next line loads the same image
                        // blurred with BlurTransformation(5, 5) as the header background.
                        Glide.with(requireActivity()).load(userinfodata.getHead_img()).error(R.mipmap.icon_default_avatar2).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff"))).into(binding.imgHead);
                        Glide.with(requireActivity()).load(userinfodata.getHead_img()).error(R.drawable.ic_kongque).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 5))).into(binding.ivHeader);
                    }
                    MyAPP.phone = userinfodata.getPhone();
                    // The numeric id becomes text, so 1024 becomes "1024", and is saved to
                    // preferences under userId.
                    user_id = userinfodata.getId() + "";
                    SharedPreferencesUtil.saveString(SharedPreferencesUtil.userId, user_id);
                    // A non-empty nickname wins; otherwise the account username is shown.
                    binding.username.setText(TextUtils.isEmpty(userinfodata.getNickname())?userinfodata.getUsername():userinfodata.getNickname());
                    if (!TextUtils.isEmpty(userinfodata.getInfo())) {
                        binding.lastContent.setText(userinfodata.getInfo());
                    } else {
                        // Fixed fallback text when the bio is empty.
                        binding.lastContent.setText("他什么都没留下~");
                    }
                    // authentication_type becomes "2" when the action has a company name and
                    // status 1, and "1" when it has no company name and status 1; any other status
                    // or a null action keeps the earlier value, so a company name with status 0
                    // changes nothing.
                    if (MyAPP.X_Authorization != null) {
                        if (MyAPP.userInfo.getData().getAction() != null) {
                            if (!TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "2";
                                }
                            } else {
                                if (MyAPP.userInfo.getData().getAction().getStatus() == 1) {
                                    MyAPP.authentication_type = "1";
                                }
                            }
                        }
                    }
                } else {
                    try {
                        String st = response.errorBody().string();
                        ErrorBody error = new Gson().fromJson(st, new TypeToken<ErrorBody>() {
                        }.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Fetches the follower, following, circle and post counts plus the recruit flag.
     */
    void initUserIndex() {
        // isShowLogin is 1 only while this request is in flight: every exit of both callbacks
        // writes 0 back, including the detached and failure paths.
        SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 1);
        Call<UserIndex> userIndexCall = MyAPP.getHttpNetaddress().myUserIndex(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
        userIndexCall.enqueue(new Callback<UserIndex>() {
            @Override
            public void onResponse(Call<UserIndex> call, Response<UserIndex> response) {
                // With the fragment detached, only the flag reset runs and no view is touched.
                if (!isAdded()) {
                    SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
                    return;
                }
                if (response.body() != null) {
                    // getBfollow fills tvNumberFrensi and getFollow fills tvNumberGuanzhu; each
                    // number is turned into text with + "".
                    binding.tvNumberFrensi.setText(response.body().getData().getBfollow() + "");
                    binding.tvNumberGuanzhu.setText(response.body().getData().getFollow() + "");
                    binding.tvNumberDianzan.setText(response.body().getData().getWorkers_circle() + "");
                    binding.tvNumberPosts.setText(response.body().getData().getCircle_count() + "");
                    // is_recruit 1 shows both recruitment rows; any other value hides them but
                    // keeps their space, since INVISIBLE is used.
                    binding.clZhaoping.setVisibility(response.body().getData().getIs_recruit() == 1 ? View.VISIBLE : View.INVISIBLE);
                    binding.clQiuzhi.setVisibility(response.body().getData().getIs_recruit() == 1 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    try {
                        String st = response.errorBody().string();
                        ErrorBody error = new Gson().fromJson(st, new TypeToken<ErrorBody>() {
                        }.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }

            @Override
            public void onFailure(Call<UserIndex> call, Throwable t) {
                // The toast needs an attached activity, but the flag reset below must run either
                // way.
                if (isAdded()) {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                }
                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.isShowLogin, 0);
            }
        });
    }

    /**
     * Opens treaty page number flag, fetching and caching the list on first use; flag must be
     * below the list size, or get throws IndexOutOfBoundsException.
     */
    private void yhxy(int flag) {
        if (yhxyDatas != null && yhxyDatas.size() > 0) {
            Treaty.DataBean dataBean = yhxyDatas.get(flag);
            Bundle bundle = new Bundle();
            // A random number is appended as a query, such as url?0.4172, so each opening uses a
            // distinct URL.
            bundle.putString("url", dataBean.getUrl() + "?" + Math.random());
            bundle.putString("title", dataBean.getTitle());
            Intent intent1 = new Intent(requireActivity(), H5Activity.class);
            intent1.putExtra("bundle", bundle);
            requireActivity().startActivity(intent1);
        } else {

            // No cached list yet: fetch it, store it in yhxyDatas and open the same page once it
            // arrives; a failed request opens nothing.
            Call<Treaty> suggestCall = MyAPP.getHttpNetaddress().myTreaty(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
            suggestCall.enqueue(new Callback<Treaty>() {
                @Override
                public void onResponse(Call<Treaty> call, Response<Treaty> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.body() != null) {
                        // An empty or null list is still stored, but the size check in the first
                        // branch sends the next tap back to the network.
                        yhxyDatas = response.body().getData();
                        if (yhxyDatas != null && yhxyDatas.size() > 0) {
                            Treaty.DataBean dataBean = yhxyDatas.get(flag);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", dataBean.getUrl() + "?" + Math.random());
                            bundle.putString("title", dataBean.getTitle());
                            Intent intent1 = new Intent(requireActivity(), H5Activity.class);
                            intent1.putExtra("bundle", bundle);
                            requireActivity().startActivity(intent1);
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
     * Token-error events are delivered on the main thread, so tokenError can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenErrorBean(TokenErrorEvent bean) {
        tokenError();
    }

    /**
     * Login-success events, also on the main thread, reload the signed-in view through dneglu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(LoginSuccessEvent bean) {
        dneglu(null);
    }

    /**
     * Switches the header to the signed-out look: placeholder avatar and background, the login
     * prompt at size 24, a hidden bio and all four counters at "0"; MyAPP.phone is cleared as
     * well.
     */
    private void tokenError() {
        binding.ivHeader.setKaiQi(false);
        // Same destroyed-activity guard as in initUserInfo, applied to each of the two loads.
        if (!ImageShow.isDestroy(requireActivity())) {
            Glide.with(requireActivity()).load(R.mipmap.user_touxiang).error(R.mipmap.icon_default_avatar2).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff"))).into(binding.imgHead);
        }
        if (!ImageShow.isDestroy(requireActivity())) {
            Glide.with(requireActivity()).load(R.mipmap.user_bj).error(R.drawable.ic_kongque).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 5))).into(binding.ivHeader);
        }
        MyAPP.phone = null;
        binding.username.setText("登陆/注册");
        binding.username.setTextSize(24);
        binding.lastContent.setVisibility(View.GONE);
        binding.tvNumberFrensi.setText("0");
        binding.tvNumberGuanzhu.setText("0");
        binding.tvNumberDianzan.setText("0");
        binding.tvNumberPosts.setText("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any share dialog still held when the fragment itself is destroyed.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bundle = null;
        // Paired with the registration in onViewCreated, this stops events once the view is gone;
        // initView creates a new bundle for the next view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
