/*
 * Shows one detail record, fetched by the "id" in the fragment arguments: the owner's avatar and
 * follow counts, work type, head count, masked phone, address, project experience parsed from a
 * JSON array, a three-column photo grid, and then a paged list of comments. onViewCreated wires
 * the views and calls init(). The Retrofit callback of init() fills the page and then calls
 * comment() to load the first comment page. Scrolling to the bottom fetches further pages while
 * page stays below last_page. Follow, favourite, like and comment actions each send a request and,
 * when the response has a body, update the shown state in place; for a user who is not logged in
 * they open a dialog that leads to LoginToGuideFragment. EventBus events reload the record or
 * update its listing flag until onDestroy unregisters the fragment.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.data.RecruitmentDetailsData;
import com.ralnevel.jianzhubaba.databinding.FragmentTeamDetailsBinding;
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
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below carry state between the detail request, the click handlers and the network
 * callbacks. Follow, favourite and edit actions rely on init() having filled info and userBean
 * first.
 */
public class BzjlDetailsFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Record id read from the arguments in onViewCreated. It keys the detail request, likes,
     * favourites, deletion and the edit screen.
     */
    private String id;
    /**
     * The last like request. A new like click cancels it first, so only the newest like request
     * from this screen is pending.
     */
    private Call<GiveLike> giveLikeCall;
    /**
     * Passed as the release id of every posted comment. This class never assigns it, so posted
     * comments carry null.
     */
    private String release_id = null;
    /**
     * Owner phone number from the detail response. The call button returns early while it is null.
     */
    private String phoneNum;
    /**
     * The record id as a string, set from info.getId() after a successful load. It is the target
     * of posted comments and the key for reloading comments when the comment details screen
     * returns.
     */
    private String workers_circle_id = null;
    /**
     * Text of the comment being sent, taken from the input box just before posting.
     */
    private String connectinfo = null;
    /**
     * A single intent to MyBaseFragmentActivity, created in onViewCreated. The comment-details
     * launch and the favourite login prompt both reuse it, so extras put by one are still on it
     * for the other.
     */
    private Intent intent;
    /**
     * Content type code, set to "1.4" in onViewCreated. It is sent with comment lists, posted
     * comments, likes and favourites.
     */
    private String type = null;
    /**
     * Sent with every posted comment, together with login_type. This class never changes either
     * value.
     */
    private String reply_id = null;
    private String login_type = "1";
    /**
     * User id of the record's owner, filled after the detail load. It is the follow target and is
     * also sent with posted comments.
     */
    private String add_user_id = null;
    private boolean isguanzhu = false;
    /**
     * Listing flag from the record, later overwritten by SjResultEvent. It is passed to the
     * options dialog opened by the genduo button.
     */
    private boolean is_shangjia;
    private boolean isdianzhan;
    /**
     * Copied from info.isFollows() on each favourite click to choose between adding and removing.
     */
    private boolean isshoucang;
    private String mcode = "";
    /**
     * Owner part of the detail record. The follow button returns early while it is null, which is
     * the case until the first load succeeds.
     */
    private RecruitmentDetailsData.DataBean.InfoBean.UserBean userBean;
    private ProjectExperienceAdapter projectExperienceAdapter;
    /**
     * Project experience entries decoded from info.getExp(). They are cleared and refilled on each
     * detail load, and the list is shared with projectExperienceAdapter.
     */
    private List<ProjectData> projectDataList;
    CommentAdapter commentAdapter;
    /**
     * Backing list of commentAdapter. comment() replaces its contents with a fresh page, and
     * MoreCommentsCallback appends later pages to it.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    //翻页
    int last_page;
    /**
     * Current comment page, reset to 1 whenever the list is reloaded. last_page holds the page
     * count from the latest response and limits bottom-scroll loading.
     */
    int page;
    /**
     * The fragment's own arguments. Several handlers write navigation keys such as "fragment" into
     * this same bundle and send it as the "bundle" extra of a new activity.
     */
    Bundle bundle;
    /**
     * Last follow or favourite request. Both buttons share this field, so a click on one cancels a
     * pending request from the other.
     */
    private Call<Addfllow> addfllowCall;


    private PhotosViewAdapter photosViewAdapter;
    /**
     * Photo URLs split from the record's attachment string. PhotosViewAdapter shows them, and a
     * tap opens ImageZoom on the tapped URL together with the whole list.
     */
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTeamDetailsBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    /**
     * View binding for the layout. Every handler and callback reaches its views through it.
     */
    FragmentTeamDetailsBinding binding;
    private String like_type = null;
    /**
     * Detail record from the last successful load. It is null until the response arrives, which is
     * why the call and favourite clicks check it.
     */
    private RecruitmentDetailsData.DataBean.InfoBean info;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice, which would
        // happen if the view is created again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = getArguments();
        id = bundle.getString("id");
        // A myType of "type_1" shows the genduo options button and hides the favourite star. Any
        // other value, including a missing one, does the opposite.
        if (Objects.equals(bundle.getString("myType"), "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The header pull is only allowed while the scroll view sits at the top, that is, at
        // scrollY 0.
        binding.mfl.setHeader(binding.ivHeader)
                .setReadyListener(() -> binding.scrll.getScrollY() == 0);
        binding.fanhui.setOnClickListener((v) -> requireActivity().onBackPressed());
        init();
        list = new ArrayList<>();
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String url) {
                ImageZoom.show(requireActivity(), url, list);
            }
        });
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling requires the isYanZheng check of PermissionsToDetect to pass. When it
                // fails, only the noyanzheng message is shown.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    // Nothing happens until the detail load has set both info and phoneNum.
                    if (info == null || phoneNum == null) {
                        return;
                    }
                    ContactSUsFragment c = new ContactSUsFragment();
                    c.setTitle(info.getMain());
                    // Numbers of 11 or more characters are masked as the first three characters,
                    // four stars, then characters 7 to 10, so "12345678901" becomes "123****8901".
                    // Shorter numbers are shown as they are.
                    c.setShuoming(phoneNum.length() >= 11 ? phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) : phoneNum);
                    c.setCall("拨打");
                    c.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    c.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // The dialer opens with the full, unmasked number, and only after the
                            // user confirms in the dialog.
                            callPhone2(phoneNum);
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                }
            }
        });
        // Comment paging starts at page 1. type and like_type are fixed here, before any request
        // reads them.
        page = 1;
        type = "1.4";
        like_type = "2";
        dataBeanXList = new ArrayList<>();
        // Created once and reused. The comment-details launch and the favourite login prompt both
        // put their bundle into this same intent.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        commentAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX) {
                // Hides the keyboard, then opens CommentDetailsFragment with the record id, the
                // type and the tapped comment. Request code 1 makes onActivityResult reload the
                // comments when that screen returns.
                hideInput();
                bundle.putString("fragment", CommentDetailsFragment.class.getName());
                bundle.putString("ID", id + "");
                bundle.putString("type", type + "");
                bundle.putSerializable("DataBean", dataBeanX);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        });
        commentAdapter.setLikeCallBack(new CommentAdapter.IsLikeCallBack() {
            /**
             * @param dd 当前数据
             * @param islike 是否点赞
             * @param binding 控件
             */
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dd, boolean islike, ItemCommentBinding binding) {
                // islike is the comment's current state. true sends action "2" through
                // UnlikeCallback, and false sends "1" through LikeCallback; both also send "2" and
                // the comment id.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (islike) {
                        // Any earlier like request is cancelled, so only the newest one updates a
                        // comment.
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization,
                                MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From,
                                "2", id, type, "2", dd.getId() + "");
                        giveLikeCall.enqueue(new UnlikeCallback(BzjlDetailsFragment.this, dd, binding));
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization,
                                MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From,
                                "1", id + "", type + "", "2", dd.getId() + "");
                        giveLikeCall.enqueue(new LikeCallback(BzjlDetailsFragment.this, dd, binding));
                    }
                } else {
                    // Not logged in: a confirmation dialog whose LoginConfirmCallBack opens
                    // LoginToGuideFragment in a new activity.
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog c = new ConfirmMessageDialog();
                    c.setTitle("操作提示");
                    c.setMessage("当前用户未登录，是否跳转登陆页面");
                    c.setFragmentCallBack(new LoginConfirmCallBack(BzjlDetailsFragment.this, intent));
                    c.show(getChildFragmentManager(),
                            ConfirmMessageDialog.class.getName());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Fixed size and disabled nested scrolling leave all scrolling to the outer
        // NestedScrollView. The comment list therefore lays out fully inside it, and bottom
        // detection happens on the outer view.
        binding.rvLeaveWord.setHasFixedSize(true);
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only when the outer view is scrolled to its end. For example, with 3000 px of
            // content and an 1800 px viewport, it fires at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // 如果当前页小于总页数
                if (page < last_page) {
                    //加载中
                    shanglajiazai(0);
                    // page is advanced before the request returns. MoreCommentsCallback steps it
                    // back when the page comes back empty or fails, so the next bottom scroll
                    // retries the same page number. Example: on page 1 with last_page 3, this
                    // requests page 2.
                    page++;
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization,
                            MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From,
                            id + "",
                            type + "",
                            "6",
                            page + "");
                    // MoreCommentsCallback appends to dataBeanXList rather than replacing it.
                    commentCall.enqueue(new MoreCommentsCallback(this));

                } else {
                    //没有更多了
                    shanglajiazai(2);
                }
            }
        });
        // Clicks on send, genduo and shoucang go to onClick below.
        binding.send.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        binding.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following requires login and a loaded owner. It is refused with a hint when the
                // owner's id equals the logged-in user's id.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (userBean == null) {
                        return;
                    }
                    if (userBean.getId() != MyAPP.userInfo.getData().getId()) {
                        // The follow state is read from info, and this handler flips it after each
                        // successful response. Consecutive clicks therefore alternate between
                        // action "1" and "2", sent with add_user_id and "99".
                        if (!info.isFollows_user()) {//未关注，点击去关注
                            if (addfllowCall != null) {
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,
                                    MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From, "1", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // Any non-null body counts as success. The button then
                                    // switches to the grey, followed style.
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                        info.setFollows_user(true);
                                        binding.guanzhu.setText("已关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                                    } else {
                                        // An error body is passed to ErrorUtil for display. An
                                        // IOException while reading it is only printed.
                                        try {
                                            String cu = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), cu);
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
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,
                                    MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From, "2", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // After unfollowing, the button returns to the red style with
                                    // a white label.
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "取消关注");
                                        info.setFollows_user(false);
                                        binding.guanzhu.setText("＋关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                                    } else {
                                        try {
                                            String cu = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), cu);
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
                    // Not logged in: confirming writes LoginToGuideFragment into the fragment's
                    // own arguments and launches it in a new MyBaseFragmentActivity.
                    Intent i = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog c = new ConfirmMessageDialog();
                    c.setTitle("操作提示");
                    c.setMessage("当前用户未登录，是否跳转登陆页面");
                    c.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle1) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            i.putExtra("bundle", bundle);
                            startActivity(i);
                        }
                    });
                    c.show(getChildFragmentManager(),
                            ConfirmMessageDialog.class.getName());
                }
            }
        });
        // Project experience list. The init() callback fills it once the details arrive.
        projectDataList = new ArrayList<>();
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(), projectDataList);
        binding.rvXiangmujingyan.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvXiangmujingyan.setAdapter(projectExperienceAdapter);

        pageTitle = PageTitleBean.ZbzDelFra;
    }

    /**
     * Requests the detail record for id. On success it fills the header fields, the favourite and
     * follow buttons, the experience list and the photo grid, then loads the first comment page.
     * It runs again on each UpAllFbEvent, which is why both lists are cleared before being
     * refilled.
     */
    private void init() {
        Call<RecruitmentDetailsData> recruitmentDetailsDataCall = MyAPP.getHttpNetaddress().
                myRecruitmentDetailsData(MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        id);
        recruitmentDetailsDataCall.enqueue(new Callback<RecruitmentDetailsData>() {
            @Override
            public void onResponse(Call<RecruitmentDetailsData> call, Response<RecruitmentDetailsData> response) {
                if (!isAdded()) {
                    return;
                }
                // A response with a body also hides llMsg, the message area that the error and
                // failure paths write into.
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    info = response.body().getData().getInfo();
                    userBean = info.getUser();
                    if (!ImageShow.isDestroy(requireActivity())) {
                        // Glide is skipped when ImageShow reports the activity destroyed.
                        // Otherwise the avatar is circle-cropped and then transformed by
                        // GlideCircleWithBorder with width argument 2 and a white colour.
                        Glide.with(requireActivity()).load(userBean.getHead_img())
                                .error(R.mipmap.icon_head)
                                .error(R.mipmap.icon_default_avatar2)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                                .into(binding.userImg);
                    }
                    binding.guanzhushu.setText(info.getUser_guanzhu() + "");
                    binding.fensishu.setText(info.getUser_fensi() + "");
                    binding.gongzhong.setText(info.getWork_type());
                    binding.banzhusu.setText(info.getNum() + "");
                    phoneNum = info.getPhone();
                    binding.name.setText("班组负责人·" + info.getMain());
                    binding.region.setText(info.getAddress());
                    is_shangjia = info.isIs_grounding();
                    // The star icon reflects info.isFollows(), the same flag the favourite click
                    // reads and toggles.
                    if (info.isFollows()) {
                        binding.shoucang.setImageResource(R.drawable.ic_collect);
                    } else {
                        binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                    }

                    // Cleared first, so a reload replaces the entries instead of duplicating them.
                    if (projectDataList != null) {
                        projectDataList.clear();
                    }
                    // exp is decoded only when it parses as a JSON array. An empty or non-array
                    // value leaves the list empty.
                    if (!TextUtils.isEmpty(info.getExp())) {
                        if (isJSON(info.getExp())) {
                            Gson gson = new Gson();
                            List<ProjectData> p = gson.fromJson(info.getExp(),
                                    new TypeToken<List<ProjectData>>() {
                                    }.getType());
                            projectDataList.addAll(p);
                            projectExperienceAdapter.notifyDataSetChanged();
                        }
                    }
                    // The follow button styling mirrors isFollows_user(), the flag the follow
                    // click toggles.
                    if (info.isFollows_user()) {
                        binding.guanzhu.setText("已关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                    } else {
                        binding.guanzhu.setText("＋关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                    }

                    if (list != null) {
                        list.clear();
                    }
                    // Attachments are a comma-separated string, so "a.jpg,b.jpg" gives two grid
                    // entries.
                    if (!TextUtils.isEmpty(info.getAttachement())) {
                        String[] arr = info.getAttachement().split(",");
                        for (int i = 0; i < arr.length; i++) {
                            list.add(arr[i]);
                        }
                        photosViewAdapter.notifyDataSetChanged();
                    }
                    phoneNum = info.getPhone();
                    workers_circle_id = info.getId() + "";
                    add_user_id = info.getUser_id() + "";
                    // Comments load only after the details succeed. They are keyed by the record
                    // id, with a null page.
                    comment(info.getId() + "", type, null);
                } else if (response.errorBody() != null) {
                    try {
                        String cu = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody obj = gson.fromJson(cu, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(obj.getMessage());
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

    /**
     * ACTION_DIAL opens the dialer pre-filled with "tel:" plus the number and leaves placing the
     * call to the user, so no call permission is needed.
     */
    public void callPhone2(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                if (MyAPP.X_Authorization != null) {
                    // An empty input shows the isbianjixinxi hint instead of posting.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    Intent i = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog c = new ConfirmMessageDialog();
                    c.setTitle("操作提示");
                    c.setMessage("当前用户未登录，是否跳转登陆页面");
                    c.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            i.putExtra("bundle", bundle);
                            startActivity(i);
                        }
                    });
                    c.show(getChildFragmentManager(),
                            ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.genduo:
                // Options dialog for this record, given id, db_type "4", type "Jobs_Q3" and the
                // current listing flag. Its XiuGai callbacks handle delete and edit.
                StateChangesDialogFragment c = new StateChangesDialogFragment();
                c.setId(id);
                c.setDb_type("4");
                c.setType("Jobs_Q3");
                c.setShangjia(is_shangjia);
                c.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // Deleting needs a second confirmation, and only that dialog's succeed
                        // callback sends the request.
                        c.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(),
                                ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // Calls myResumetype with "4" and "2" for this id. A non-null
                                // response body is taken as success.
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization,
                                        MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From,
                                        "4", "2", id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // The event is posted before the isAdded check, so
                                            // other subscribers learn of the deletion even if this
                                            // fragment has been detached. After that the host
                                            // activity is finished.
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
                        // Opens FbBzjlFragment with the id and the loaded info as a Parcelable.
                        // The tab and currentIndex keys go into this fragment's own arguments, not
                        // into the new bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment", FbBzjlFragment.class.getName());
                        BzjlDetailsFragment.this.bundle.putString("tab", "班组简历");
                        BzjlDetailsFragment.this.bundle.putString("currentIndex", "1");
                        bundle.putString("id", id);
                        bundle.putParcelable("dataBean",info);
                        Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                c.show(getChildFragmentManager(),
                        StateChangesDialogFragment.class.getName());

                break;
            case R.id.shoucang:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (info == null) {
                        break;
                    }
                    // The favourite state is read from info on each click, and info is updated on
                    // success. Clicks therefore alternate between add "1" and remove "2", sent for
                    // id and type.
                    isshoucang = info.isFollows();
                    if (!isshoucang) {//未收藏，点击去收藏
                        if (addfllowCall!=null){
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,
                                MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "1", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                // Success marks info as favourited and switches the star to
                                // ic_collect.
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    info.setFollows(true);
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String cu = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), cu);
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
                        if (addfllowCall!=null){
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,
                                MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From,
                                "2", id + "", type);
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
                                        String cu = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), cu);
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
                    // Not logged in: confirming reuses the shared intent with the fragment's
                    // arguments to open LoginToGuideFragment.
                    ConfirmMessageDialog c1 = new ConfirmMessageDialog();
                    c1.setTitle("操作提示");
                    c1.setMessage("当前用户未登录，是否跳转登陆页面");
                    c1.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    c1.show(getChildFragmentManager(),
                            ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    /**
     * Sets the bottom loading row. 0 shows the text, spinner and row while a page loads. 1 hides
     * all three after a page arrives or fails. 2 keeps the row and its text visible but hides the
     * spinner.
     */
    void shanglajiazai(int state) {
        switch (state) {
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

    /**
     * Hides the soft keyboard through the decor view's window token. peekDecorView returns null
     * when no decor view exists yet, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the platform dimen status_bar_height in pixels. If that resource is not found,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    //获取焦点并弹出键盘
    public void showSoftInputFromWindow(EditText editText) {
        // The view must be focusable and focused before showSoftInput is called, because the input
        // method only opens for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Posts a comment with the given fields. On a response with a body it resets page to 1,
     * reloads comment page "1" for id, clears the input and hides the keyboard. Error bodies go to
     * ErrorUtil, and failures show the network message.
     */
    private void sendComment(String workers_circle_id,
                             String release_id,
                             String info,
                             String type,
                             String reply_id,
                             String login_type,
                             String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                workers_circle_id,
                release_id,
                info,
                type,
                reply_id, login_type, add_user_id);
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
                        String cu = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), cu);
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
     * Loads one page of comments for content_id and type, with the fixed argument "6". page is
     * null when called from init and onActivityResult, and "1" after posting.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                content_id,
                type,
                "6",
                page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (!isAdded()) {
                    return;
                }
                // A non-empty page replaces the whole list and updates last_page and the "留言"
                // count label. An empty data list leaves the current list, label and pageError
                // view as they were.
                if (response.body() != null) {
                    if (response.body().getData() != null &&
                            response.body().getData().getData() != null &&
                            response.body().getData().getData().size() != 0) {
                        dataBeanXList.clear();
                        //保存当前最大页
                        last_page = response.body().getData().getLast_page();
                        //设置数据
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String cu = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), cu);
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

    /**
     * Returns true only when str parses as a JSON array, so "[]" and "[{}]" pass while a JSON
     * object or plain text fails. Any exception thrown during parsing counts as false.
     */
    boolean isJSON(String str) {
        boolean flag = true;
        try {
            JSONArray jsonStr = new JSONArray(str);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                page = 1;
                comment(workers_circle_id + "", type, null);
                break;
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent event) {
        init();
    }

    //收到上架事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent event) {
        is_shangjia = event.isSj();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the response to an unlike request for one comment. With a body it clears is_check
     * and userlikes, unchecks the button and lowers the count by one, so a count of 5 shows and
     * stores 4.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final BzjlDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding finalBinding;

        UnlikeCallback(BzjlDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding finalBinding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.finalBinding = finalBinding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "取消点赞");
                this.dataBeanX.setIs_check(0);
                this.dataBeanX.setUserlikes(false);
                // The label is set from the old count minus one before the stored count is
                // updated, so both end at the same value.
                this.finalBinding.likeShu.setText(this.dataBeanX.getCounts() - 1 + "");
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() - 1);
                this.finalBinding.like.setChecked(false);
            } else {
                // An error response goes to ErrorUtil. Reading errorBody can throw IOException,
                // which is only printed.
                try {
                    String string = response.errorBody().string();
                    ErrorUtil.getError(this.fragment.requireActivity(), string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (!fragment.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Counterpart of UnlikeCallback for a like. With a body it sets is_check to 1 and userlikes to
     * true, checks the button and raises the count, so 5 becomes 6.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final BzjlDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding finalBinding;

        LikeCallback(BzjlDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding finalBinding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.finalBinding = finalBinding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "点赞成功");
                this.dataBeanX.setIs_check(1);
                this.dataBeanX.setUserlikes(true);
                this.finalBinding.like.setChecked(true);
                this.finalBinding.likeShu.setText(this.dataBeanX.getCounts() + 1 + "");
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
            } else {
                try {
                    String string = response.errorBody().string();
                    ErrorUtil.getError(this.fragment.requireActivity(), string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (!fragment.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Dialog callback for the comment-like login prompt. It writes LoginToGuideFragment into the
     * fragment's arguments and starts the given MyBaseFragmentActivity intent with them.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final Intent intent;
        final BzjlDetailsFragment fragment;

        LoginConfirmCallBack(BzjlDetailsFragment fragment, Intent intent) {
            this.fragment = fragment;
            this.intent = intent;
        }

        @Override
        public void succeed(Bundle bundle) {
            this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            this.intent.putExtra("bundle", this.fragment.bundle);
            this.fragment.startActivity(this.intent);
        }
    }

    /**
     * Result of a bottom-scroll page request. A non-zero total appends the page, refreshes
     * last_page and hides the loading row. A zero total shows the end state and steps page back. A
     * null body or a failure hides the row and steps page back, so page 3 returns to 2 and the
     * next bottom scroll asks for 3 again.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final BzjlDetailsFragment fragment;

        MoreCommentsCallback(BzjlDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                if (response.body().getData().getTotal() != 0) {
                    this.fragment.dataBeanXList.size();
                    this.fragment.last_page = response.body().getData().getLast_page();
                    this.fragment.dataBeanXList.addAll(response.body().getData().getData());
                    this.fragment.commentAdapter.notifyDataSetChanged();
                    this.fragment.shanglajiazai(1);
                } else {
                    // 8 is View.GONE, which hides the spinner. shanglajiazai(2) then applies the
                    // same end state again.
                    this.fragment.binding.pbar.setVisibility(8);
                    this.fragment.binding.tvTitle.setText("没有更多了");
                    this.fragment.shanglajiazai(2);
                    this.fragment.page--;
                }
            } else {
                this.fragment.shanglajiazai(1);
                this.fragment.page--;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            this.fragment.shanglajiazai(1);
            this.fragment.page--;
        }
    }
}
