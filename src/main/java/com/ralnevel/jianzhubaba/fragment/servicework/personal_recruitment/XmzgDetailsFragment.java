/*
 * Shows the detail page of one recruitment post, chosen by the "id" argument: the poster's profile
 * and post text, a masked-phone contact dialog, collect and follow toggles, an owner menu, and a
 * paged comment list with likes. onViewCreated wires every listener and calls init. The response
 * to init fills the header and stores info, userBean, phoneNum, workers_circle_id and add_user_id,
 * then calls comment to load the first comment page; the collect, follow and contact actions
 * return early while those fields are still null. The scroll listener, MoreCommentsCallback,
 * sendComment and onActivityResult all share page, last_page and dataBeanXList, and dataBeanXList
 * is the same list the adapter draws. The fragment is registered on EventBus from onViewCreated to
 * onDestroy, reloading on UpAllFbEvent and tracking the listing state from SjResultEvent.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SjResultEvent;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.data.RecruitmentDetailsData;
import com.ralnevel.jianzhubaba.databinding.FragmentJobDetailsBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateChangesDialogFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the send, genduo and shoucang views; the other views get
 * inline listeners in onViewCreated.
 */
public class XmzgDetailsFragment extends BaseFragmentTitle implements View.OnClickListener {
    FragmentJobDetailsBinding binding;
    /**
     * Holds the fragment's own arguments. It is also written into and reused as the "bundle" extra
     * when opening the comment detail and login pages, so those keys stay in the arguments
     * afterwards.
     */
    Bundle bundle;
    /**
     * Shared by the collect and follow actions: starting either one cancels whichever of them is
     * still pending.
     */
    private Call<Addfllow> addfllowCall;
    /**
     * Comes from info.isIs_grounding() after each load and from SjResultEvent; it is passed to the
     * owner menu.
     */
    private boolean is_shangjia;
    private boolean isdianzhan;
    private boolean isshoucang;
    /**
     * Current comment page, starting at 1. The scroll listener raises it before it requests a
     * page, and MoreCommentsCallback lowers it again when that page brings nothing.
     */
    int page;
    /**
     * Last page number the server reported for the comment list; more pages are requested only
     * while page is below it.
     */
    int last_page;
    /**
     * Built once in onViewCreated and reused for the comment-detail and collect-login launches,
     * with its "bundle" extra overwritten each time.
     */
    private Intent intent;
    private PhotosViewAdapter photosViewAdapter;
    private List<String> list;
    CommentAdapter commentAdapter;
    /**
     * The adapter holds this same list, so it is changed only in place (clear and addAll) and then
     * followed by notifyDataSetChanged.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    private Call<GiveLike> giveLikeCall;
    private String phoneNum;
    private String mcode = "";
    private String id;
    /**
     * type becomes "1.5" in onViewCreated and is sent as the content type in every comment, like
     * and collect call; workers_circle_id and add_user_id are filled by init. sendComment is
     * passed release_id, reply_id and login_type just as they are held here.
     */
    private String workers_circle_id = null, release_id = null, connectinfo = null, type = null, reply_id = null, login_type = "1", add_user_id = null;
    /**
     * Null until init succeeds. The collect and follow toggles read and update its follow flags,
     * so each tap sends the opposite of the current state.
     */
    private RecruitmentDetailsData.DataBean.InfoBean info;
    private String like_type=null;
    private RecruitmentDetailsData.DataBean.InfoBean.UserBean userBean;
    private boolean isguanzhu = false;

    /**
     * Inflates the view binding that every later view access goes through.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentJobDetailsBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is rebuilt, but
        // unregistering happens only in onDestroy; the check stops a second register call on a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Requires arguments with an "id"; a fragment made without arguments throws a
        // NullPointerException on the next line.
        bundle = getArguments();
        id = bundle.getString("id");
        String myType = bundle.getString("myType");
        // Only "type_1" shows the genduo owner menu and hides the shoucang button; any other
        // value, null included, does the reverse, because Objects.equals accepts null.
        if (Objects.equals(myType, "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }
        // Pushes the toolbar's content down by the status-bar height so it starts below the status
        // bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The check passed to mfl is true only while scrll is at its very top, so header handling
        // is tied to that position.
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(() -> binding.scrll.getScrollY() == 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact dialog opens only when isYanZheng holds; otherwise a toast shows the
                // noyanzheng string. It also does nothing until init has set userBean and
                // phoneNum.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    if (userBean == null || phoneNum == null) {
                        return;
                    }
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.setTitle(userBean.getNickname());
                    // Numbers of 11 or more characters are masked: "13812345678" gives "138" +
                    // "****" + substring(7, 11) = "138****5678", and anything after the 11th
                    // character is dropped. Shorter numbers are shown in full.
                    contactSUsFragment.setShuoming(phoneNum.length() >= 11 ? phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) : phoneNum);
                    contactSUsFragment.setCall("拨打");
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // Confirming the dialog dials the full, unmasked number.
                            callPhone2(phoneNum);
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                }
            }
        });
        page = 1;
        type = "1.5";
        like_type="2";
        dataBeanXList = new ArrayList<>();
        // A single intent to MyBaseFragmentActivity, shared by the comment-detail launch below and
        // the collect-login redirect.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Tapping a comment hides the keyboard and opens CommentDetailsFragment with request code
        // 1. onActivityResult reloads the comment list from the first page when that request code
        // comes back.
        commentAdapter.setCallBack(dataBean -> {
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", id + "");
            bundle.putString("type", type + "");
            bundle.putSerializable("DataBean", dataBean);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        });
        // islike is the comment's current state: true sends action "2" through UnlikeCallback,
        // false sends "1" through LikeCallback. The two callbacks update the row directly when the
        // server answers.
        commentAdapter.setLikeCallBack((dataBean, islike, binding) -> {

            if (PermissionsToDetect.getInstance().isLogin()) {

                if (islike) {
                    // Only one like request runs at a time across all rows; a second tap cancels
                    // the first, and Retrofit then reports the cancelled call through onFailure.
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            "2", id, type, "2", dataBean.getId() + "");
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBean, binding));
                } else {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            "1", id + "", type + "", "2", dataBean.getId() + "");
                    giveLikeCall.enqueue(new LikeCallback(this, dataBean, binding));
                }

            } else {
                // When no user is logged in, a confirmation dialog offers the login page;
                // LoginConfirmCallBack opens it if the user confirms.
                Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this, intent));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls as part of scrll and the bottom check in the
        // scroll listener sees the whole content.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);

        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 判断滚动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (page < last_page) {
                    // Shows the loading row, then raises page before the request, so the call asks
                    // for the next page. MoreCommentsCallback lowers page again when that page
                    // fails or comes back empty, so the same page is requested the next time the
                    // bottom is reached.
                    shanglajiazai(0);
                    page++;
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id + "", type + "", "6", page + "");
                    commentCall.enqueue(new MoreCommentsCallback(this));
                } else {
                    // At or past last_page the row switches to the "no more" state.
                    shanglajiazai(2);
                }
            }
        });
        binding.send.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        // Follow toggle for the post's author. It needs a login and a loaded userBean, refuses the
        // user's own post with a toast, and uses info.isFollows_user() to choose between action
        // "1" and action "2" for add_user_id.
        binding.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getId()!= MyAPP.userInfo.getData().getId()) {
                        if (!info.isFollows_user()) {
                            if (addfllowCall!= null) {
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    // A response can arrive after the fragment has left its
                                    // activity. requireActivity would then throw, so every
                                    // callback that uses it checks isAdded first.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                        // The local flag is updated together with the button, so
                                        // the next tap sends the opposite action without a reload.
                                        info.setFollows_user(true);
                                        binding.guanzhu.setText("已关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                                    } else {
                                        try {
                                            // The error body is read once as a string and handed
                                            // to ErrorUtil to report.
                                            String error = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), error);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        } else {
                            if (addfllowCall!= null) {
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "取消关注");
                                        info.setFollows_user(false);
                                        binding.guanzhu.setText("＋关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                                    } else {
                                        try {
                                            String error = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), error);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        }
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), "无法关注自己！");
                    }
                } else {
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // Writes the login fragment's name into the fragment's own arguments
                            // bundle and sends that bundle as the "bundle" extra.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
            }
        });
        // The details request starts only after all listeners are in place, so its callback can
        // use every view and field set above.
        init();
        pageTitle = PageTitleBean.XmzgDelFra;
    }

    private void init() {
        // Loads the post by the "id" argument. A successful response fills the page and then
        // starts the first comment load, so comments always wait for the post details.
        Call<RecruitmentDetailsData> recruitmentDetailsDataCall = MyAPP.getHttpNetaddress().myRecruitmentDetailsData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        recruitmentDetailsDataCall.enqueue(new Callback<RecruitmentDetailsData>() {
            @Override
            public void onResponse(Call<RecruitmentDetailsData> call, Response<RecruitmentDetailsData> response) {
                if (!isAdded()) {
                    return;
                }
                // A non-null body is treated as success; getData().getInfo() is read without a
                // null check, so a body with no data or info throws here.
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    info = response.body().getData().getInfo();
                    userBean = info.getUser();
                    // Glide.with throws for a destroyed activity, so the avatar load is skipped in
                    // that case. It applies a circle crop first and then a white 2-wide border
                    // transform.
                    if (!ImageShow.isDestroy(requireActivity()))
                        Glide.with(requireActivity()).load(userBean.getHead_img()).error(R.mipmap.icon_head).error(R.mipmap.icon_default_avatar2)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff"))).into(binding.userImg);
                    binding.guanzhushu.setText("" + info.getUser_guanzhu());
                    binding.fensishu.setText("" + info.getUser_fensi());
                    // Shows the nickname, or the username when the nickname is null or empty.
                    binding.name.setText(TextUtils.isEmpty(userBean.getNickname()) ? userBean.getUsername() : userBean.getNickname());
                    binding.gongzhong.setText("" + info.getWork_type());
                    binding.region.setText(info.getAddress());
                    binding.banzhusu.setText(info.getNum() + "");
                    binding.biaoti.setText(info.getTitle());
                    phoneNum = info.getPhone();
                    binding.info.setText(info.getRemarks());
                    is_shangjia = info.isIs_grounding();
                    // Sets both toggle buttons from the server's current collect and follow flags,
                    // so a reload after UpAllFbEvent also refreshes them.
                    if (info.isFollows()) {
                        binding.shoucang.setImageResource(R.drawable.ic_collect);
                    } else {
                        binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                    }
                    if (info.isFollows_user()) {
                        binding.guanzhu.setText("已关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                    } else {
                        binding.guanzhu.setText("＋关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                    }
                    // workers_circle_id and add_user_id are set only here; until this runs, the
                    // comment send and the follow toggle pass null values along.
                    workers_circle_id = info.getId() + "";
                    add_user_id = info.getUser_id() + "";
                    // A null page leaves the page choice to the server, which the rest of the code
                    // treats as the first page.
                    comment(info.getId() + "", type, null);

                } else if (response.errorBody() != null) {
                    try {
                        String error = response.errorBody().string();
                        // The error body is parsed as an ErrorBody JSON object and its message is
                        // shown in tvMsg; llMsg stays as it was.
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RecruitmentDetailsData> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    //跳转拨号界面并填入指定的电话号码
    public void callPhone2(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collect toggle for the post itself, keyed by id and type. It reads info.isFollows()
            // fresh on each tap and ignores taps made before the details load.
            case R.id.shoucang:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (info == null) {
                        break;
                    }
                    isshoucang = this.info.isFollows();
                    if (!isshoucang) {
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // The three-argument myAddfllow is used here; the follow toggle uses the
                        // four-argument one with "99".
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                "1", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    info.setFollows(true);
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String error = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), error);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    info.setFollows(false);
                                    binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String error = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), error);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            // Owner menu for the post, opened with id, db_type "4", type "Jobs_Z2" and the current
            // listing state. The callbacks below handle delete and edit.
            case R.id.genduo: {
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(id);
                confirmMessageDialog.setDb_type("4");
                confirmMessageDialog.setType("Jobs_Z2");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // Closes the menu before showing the delete confirmation. The inner
                        // ConfirmMessageDialog hides the outer variable of the same name from here
                        // on.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                        confirmMessageDialog.setTitle("温馨提示");
                        confirmMessageDialog.setMessage("确定删除当前数据");
                        confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "4", "2", id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // The delete event is posted before the isAdded check,
                                            // so other subscribers hear of the delete even if this
                                            // fragment is gone. The activity is then finished,
                                            // which closes this page.
                                            EventBus.getDefault().post(new DeleteFbSuccessEvent());
                                            if (!isAdded()) {
                                                return;
                                            }
                                            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");
                                            requireActivity().finish();
                                        } else if (isAdded()) {
                                            MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<StateData> call, Throwable t) {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void upData() {
                        // Edit opens FbXmzgment in a fresh bundle holding this post's id and
                        // currentIndex 2, leaving the fragment's arguments untouched.
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment", FbXmzgment.class.getName());
                        bundle.putString("tab", "招工简历");
                        bundle.putString("id", id);
                        bundle.putInt("currentIndex", 2);
                        Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());
                break;
            }
            case R.id.send:
                // Here the login test is a non-null MyAPP.X_Authorization, while the other actions
                // ask PermissionsToDetect.isLogin(). Empty input only shows the isbianjixinxi
                // hint.
                if (MyAPP.X_Authorization != null) {
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    /**
     * Sets the bottom loading row: 0 shows text and spinner, 1 hides the whole row, 2 shows the
     * "no more" text without a spinner. Any other value changes nothing.
     */
    void shanglajiazai(int i) {
        switch (i) {
            case 0:
                binding.tvTitle.setText("正在加载...");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.VISIBLE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvTitle.setText("加载完成");
                binding.tvTitle.setVisibility(View.GONE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvTitle.setText("没有更多了");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet; in that case there is no
        // token and the keyboard is left as it is.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension. If the identifier is not found it is 0,
     * and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * The field has to be focusable and focused before showSoftInput, or the keyboard request has
     * no view to attach to.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Posts a comment on the post. On success it resets page to 1, reloads page "1" for the
     * argument id, clears the input and hides the keyboard.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    page = 1;
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    comment(id + "", type + "", "1");
                    binding.et.setText(null);
                    hideInput();
                } else if (response.errorBody() != null) {
                    try {
                        String error = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Loads one comment page and replaces the whole list, so it serves as the first-page load and
     * as the refresh after a send or a return from comment details.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // A null or empty page returns before the clear, so the current list,
                    // last_page and the count label all stay as they were.
                    if (response.body().getData() == null ||
                            response.body().getData().getData() == null ||
                            response.body().getData().getData().size() == 0) return;
                    dataBeanXList.clear();
                    last_page = response.body().getData().getLast_page();
                    dataBeanXList.addAll(response.body().getData().getData());
                    commentAdapter.notifyDataSetChanged();
                    // The label shows the server's total, not the number of rows loaded: total 23
                    // with 6 rows loaded still shows 23.
                    binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");
                    binding.pageError.setVisibility(View.GONE);
                } else if (response.errorBody() != null) {
                    try {
                        String error = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            page = 1;
            // Request code 1 comes from the comment-detail launch. Coming back reloads the first
            // comment page with page reset to 1.
            comment(workers_circle_id + "", type, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent upAllFbEvent) {
        // Refetches the whole post, which also updates both toggles and reloads the first comment
        // page.
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent sjResultEvent) {
        // Keeps the listing state current, so the owner menu opens with the right state without a
        // reload.
        is_shangjia = sjResultEvent.isSj();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in onViewCreated, so the subscription
        // lasts for the fragment's whole life.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 取消点赞请求的回调
     */
    static class UnlikeCallback implements Callback<GiveLike> {

        /**
         * The row's data and binding are captured when the tap happens, and the response updates
         * that same row without notifying the adapter.
         */
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;
     final  XmzgDetailsFragment outer;
        UnlikeCallback(XmzgDetailsFragment outer,Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.outer=outer;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (!outer.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(outer.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // The label and the stored count move together: counts 5 shows "4" and stores 4.
                binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);
            } else {

                try {
                    // A response without a body is taken to have an error body, which is read and
                    // passed to ErrorUtil.
                    String s = response.errorBody().string();
                    ErrorUtil.getError(outer.requireActivity(), s);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (!outer.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(outer.requireActivity(), outer.getResources().getString(R.string.network));
        }
    }

    /**
     * 点赞请求的回调
     */

    static class LikeCallback implements Callback<GiveLike> {
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;
      final  XmzgDetailsFragment outer;
        LikeCallback(XmzgDetailsFragment outer,Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.outer=outer;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (!outer.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(outer.requireActivity(), "点赞成功");
                // Marks the comment liked in both flags and raises the count by one: counts 5
                // shows "6" and stores 6.
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);

            } else {

                try {
                    String s = response.errorBody().string();
                    ErrorUtil.getError(outer.requireActivity(), s);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (!outer.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(outer.requireActivity(), outer.getResources().getString(R.string.network));
        }
    }

    //去登陆的回调
    static class LoginConfirmCallBack implements FragmentCallBack {

        final Intent intent;

        final  XmzgDetailsFragment outer;
        LoginConfirmCallBack(XmzgDetailsFragment outer,Intent intent) {
            this.outer=outer;
            this.intent = intent;

        }

        @Override
        public void succeed(Bundle result) {
            // Puts the login fragment's name into the fragment's arguments bundle and sends it as
            // the extra of the intent built by the caller.
            outer.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle",  outer.bundle);
            outer.startActivity(intent);
        }
    }

    /**
     * Handles the next comment page requested by the scroll listener. Rows are appended, not
     * replaced, and page is lowered on any outcome that adds nothing.
     */
    static class MoreCommentsCallback implements Callback<Comment> {

        final  XmzgDetailsFragment outer;
        MoreCommentsCallback(XmzgDetailsFragment outer) {
            this.outer=outer;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {

            if (response.body() != null) {
                // A total of 0 counts as the end of the list; otherwise last_page is refreshed and
                // the rows are added to the shared list.
                if (response.body().getData().getTotal() != 0) {

                    outer.dataBeanXList.size();
                    outer.last_page = response.body().getData().getLast_page();
                    outer.dataBeanXList.addAll(response.body().getData().getData());
                    outer.commentAdapter.notifyDataSetChanged();
                    outer. shanglajiazai(1);

                } else {
                    outer.binding.pbar.setVisibility(View.GONE);
                    outer.binding.tvTitle.setText("没有更多了");
                    outer. shanglajiazai(2);
                    // Lowering page undoes the raise made before the request: page 3 falls back to
                    // 2, so the next bottom reach asks for page 3 again.
                    outer.page--;
                }
            } else {
                // A response with no body hides the loading row and rolls page back just as a
                // network failure does.
                outer.  shanglajiazai(1);
                outer.page--;
            }


        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            outer.  shanglajiazai(1);
            outer.page--;
        }
    }
}
