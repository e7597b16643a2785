/*
 * Shows the details of one certificate listing, looked up by the "id" argument, with a paged
 * comment list below it. From this screen the user can post a comment, like or unlike a comment,
 * dial the poster after a masked-number dialog, and edit or delete the listing. onViewCreated
 * wires the views and adapter callbacks and then calls init(), which loads the details and, once
 * they arrive, the first comment page through comment(). Reaching the bottom of the scroll view
 * requests the next page, and MoreCommentsCallback appends it using the fragment's page,
 * last_page, dataBeanXList and commentAdapter. The bundle and intent built in onViewCreated are
 * reused for each jump into MyBaseFragmentActivity, and the fragment stays on EventBus from
 * onViewCreated to onDestroy.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.data.JobSearchDetails;
import com.example.myjobs.databinding.FragmentMyCertificatesBinding;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseRcjlFragment;
import com.ralnevel.jianzhubaba.http.HTTP;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for a single listing. Its static nested callbacks hold an explicit reference to it and
 * read and write its package-private fields directly.
 */
public class MyCertificatesFragment extends Fragment implements View.OnClickListener {
    FragmentMyCertificatesBinding binding;
    /**
     * Set from the loaded listing's id in init() and sent as the first id of sendComment; it stays
     * null until the details arrive.
     */
    private String workers_circle_id = null;//类型ID
    private String release_id = null;//发布id
    private String connectinfo = null;//评论内容
    private String user_id = null;//用户ID
    private String type = null;//工种类型
    private String reply_id = null;//回复的内容ID
    private String login_type = null;//登陆类型1. 个人 2.企业
    private String add_user_id = null;//添加用户id
    private String like_type = null;//  点赞or取消点赞 2 取消
    private String userid = null;
    CommentAdapter commentAdapter;
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Number of the last comment page requested, starting at 1. It is raised before a next-page
     * request and lowered again by MoreCommentsCallback when that request yields nothing.
     */
    int page;
    /**
     * Last page number reported by the server. It is 0 until a comment response arrives, so the
     * scroll listener loads no further pages before that.
     */
    int last_page;
    /**
     * Holds the like or unlike request in flight, so a new tap can cancel it before sending
     * another.
     */
    private Call<GiveLike> giveLikeCall;
    private Call<Addfllow> addfllowCall;

    /**
     * Listing's shelf status from isIs_grounding(), passed on to StateChangesDialogFragment. It is
     * null until init() succeeds.
     */
    private Boolean is_shangjia;
    private String j_id;

    /**
     * The fragment's own arguments object. Navigation code adds keys to it, so those keys remain
     * in the arguments.
     */
    Bundle bundle;
    Intent intent;
    /**
     * Loaded listing details. They stay null until init() succeeds, and the call button and the
     * edit screen depend on them.
     */
    private JobSearchDetails.DataBean.InfoBean infoBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentMyCertificatesBinding.inflate(inflater,container,false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view can be recreated while the fragment instance, and its registration, lives on
        // until onDestroy. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        bundle = getArguments();
        // Arguments must be present; with null arguments this line throws.
        j_id = bundle.getString("id");
        //跳转结构体
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        // Top padding equal to the status bar height moves the toolbar content below the status
        // bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        //刷新时条件判断
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(() -> binding.scrll.getScrollY() == 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        //加载提示
        shanglajiazai(2);
        // init() only enqueues a request, and Retrofit delivers its callback on the main thread
        // after this method returns. So page and type, assigned just below, are already set when
        // the callback calls comment().
        init();

        page = 1;
        // Content type sent with the comment list, like and post-comment requests for this screen.
        type = "1.1";
        like_type = "2";
        login_type = "1";

        dataBeanXList = new ArrayList<>();
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Tapping a comment opens its reply screen. The shared bundle carries the listing id, type
        // and the tapped comment. Request code 1 makes onActivityResult reload the comment list
        // afterwards.
        commentAdapter.setCallBack(dataBeanX -> {
            //评论 回复请求
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", ""+j_id);
            bundle.putString("type", ""+type);
            bundle.putSerializable("DataBean", dataBeanX);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);

        });

        //评论 点赞请求
        commentAdapter.setLikeCallBack((dataBeanX, islike, binding1) -> {
            //点赞 请求
            if (MyAPP.X_Authorization != null) {
                // islike is the comment's state before the tap. When it is true, the first
                // argument "2" asks to remove the like; otherwise "1" adds it. The matching
                // callback then updates the row.
                if (islike) {
                    // Cancelling the earlier call means only the newest toggle updates the row.
                    // Retrofit reports the cancelled call through onFailure, which shows the
                    // network toast.
                    if (giveLikeCall != null) giveLikeCall.cancel();

                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", j_id, type, "2", "" + dataBeanX.getId());
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBeanX, binding1));

                } else {
                    if (giveLikeCall != null) giveLikeCall.cancel();

                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + j_id, "" + type, "2", "" + dataBeanX.getId());
                    giveLikeCall.enqueue(new LikeCallback(this, dataBeanX, binding1));

                }


            } else {
                // Without an authorization token, a confirm dialog offers the login screen through
                // LoginConfirmCallBack.
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        //布局管理
        binding.rvLeaveWord.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling. Paging is
        // therefore driven by the scroll view listener below, not by the RecyclerView.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);


        //评论区域滚动上拉加载
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom is reached when scrollY equals the content height minus the viewport height.
            // For example, 3000 px of content in a 1800 px viewport fires only at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // Example: with page 1 and last_page 3, this shows the loading footer and requests
                // page 2. Once page equals last_page, the footer switches to "no more".
                if (page < last_page) {
                    shanglajiazai(0);
                    //加载评论下一页
                    page += 1;
                    // Uses j_id as the content id and the same "6" argument as comment().
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + j_id, "" + type, "6", "" + page);
                    commentCall.enqueue(new MoreCommentsCallback(this));
                } else {
                    shanglajiazai(2);
                }
            }
        });

        // Replaces the ready listener installed above with one that keeps the same top-of-scroll
        // rule.
        binding.mfl.setHeader(binding.ivHeader)
                .setReadyListener(new OnReadyPullListener() {

                    @Override
                    public boolean isReady() {
                        return binding.scrll.getScrollY() == 0;
                    }
                });


        binding.send.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        binding.call.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //加载提示语
    void shanglajiazai(int loadState) {
        switch (loadState) {
            case 0:
                binding.tvTitle.setText("正在加载...");//加载状态
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.VISIBLE);
                binding.rvLoading.setVisibility(View.VISIBLE);

                break;
            case 1:
                binding.tvTitle.setText("加载完成");//加载状态
                binding.tvTitle.setVisibility(View.GONE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvTitle.setText("没有更多了");//没有更多了
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;

        }
    }

    //数据请求从网路on获取
    private void init() {
        Call<JobSearchDetails> jobSearchDetailsCall = HTTP.getSingleInstance().getJobsHttp().myJobSearchDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, j_id);
        jobSearchDetailsCall.enqueue(new Callback<JobSearchDetails>() {
            @Override
            public void onResponse(@NonNull Call<JobSearchDetails> call, @NonNull Response<JobSearchDetails> response) {
                // A response with no body, such as a non-2xx status, leaves the views unchanged
                // and llMsg still showing.
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    infoBean = response.body().getData().getInfo();
                    // Glide is skipped when ImageShow reports the activity as destroyed, so no
                    // image request is tied to a finished activity.
                    if (!ImageShow.isDestroy(requireActivity())) {

                        //圆形+白色边框
                        Glide.with(requireActivity()).load(infoBean.getHead_img())
                                .error(R.mipmap.logo)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                                .into(binding.userImg);
                    }
                    // Work type and certificate type are combined, for example "A" and "B" become
                    // "【A】B".
                    binding.category.setText("【" + infoBean.getWork_type() + "】" + infoBean.getCertificate_type());
                    binding.pay.setText(infoBean.getSalary_category());
                    binding.zhuanye.setText(infoBean.getProfessional());
                    binding.zhuceZhuantai.setText(infoBean.getRegistration_status());
                    binding.xueli.setText( infoBean.getEducation());
                    binding.region.setText( infoBean.getCertificate_address());
                    LogUtils.e(infoBean.getSex());
                    binding.certificateOfUtility.setText( infoBean.getCertificate_utility());
                    binding.socialSecurityLocation.setText( infoBean.getSocial_address());
                    binding.name.setText(infoBean.getName());
                    phone = infoBean.getPhone();
                    // Numbers of 11 or more characters keep the first three and the characters at
                    // positions 7 to 10, so "12345678901" becomes "123****8901". Shorter values
                    // and null are shown as they are.
                    binding.contactNumber.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                    // The value "全部" displays as "无". Any other certificate is shown joined to its
                    // professional field with a hyphen.
                    binding.otherCertificate.setText(infoBean.getOther_certificate().equals("全部") ? "无" : infoBean.getOther_certificate()+"-"+infoBean.getOther_professional());
                    binding.info.setText( infoBean.getInfo());
                    is_shangjia = infoBean.isIs_grounding();

                    // These ids are kept in fields so the send button can pass them to
                    // sendComment.
                    workers_circle_id = "" + infoBean.getId();
                    add_user_id = "" + infoBean.getUser_id();
                    // Requests the comment page currently held in page, which replaces the list.
                    comment("" + infoBean.getId(), type, "" + page);

                }

            }

            @Override
            public void onFailure(@NonNull Call<JobSearchDetails> call, @NonNull Throwable t) {
                // A network failure only changes the message text; llMsg's visibility is left
                // unchanged.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });


    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 专门用于打电话的方法
     *
     * @param phoneNum 传入电话号码
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    // 评论列表请求
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    // Only a non-empty page reaches the clear, so a zero-comment response never
                    // empties the list.
                    if (response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                        dataBeanXList.clear();
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // Shows the server's total, for example "留言（12）".
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + "）");
                        binding.pageError.setVisibility(View.GONE);

                    }
                } else {
                    try {
                        // A non-success response carries its message in errorBody, and ErrorUtil
                        // presents it.
                        String errorText = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorText);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });


    }

    private String phone;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                //评论请求
                if (PermissionsToDetect.getInstance().isLogin()) {
                    //connectinfo not null
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }

                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    // Same behaviour as LoginConfirmCallBack: adds the login target to the shared
                    // bundle and opens the host activity.
                    confirmMessageDialog.setFragmentCallBack(b -> {
                        bundle.putString("fragment", LoginToGuideFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());

                }


                break;

            case R.id.call:
                //拨打电话
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Dialling requires both login and a passed verification check; unverified
                    // users only get a toast.
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        //手机所有权
                        if (infoBean == null || phone == null) break;
                        ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                        contactSUsFragment.setTitle(infoBean.getName());
                        contactSUsFragment.setShuoming(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                        contactSUsFragment.setCall("拨打");
                        contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                        // show() commits asynchronously, so this callback is in place before the
                        // user can press the dial button. Pressing it dials the full, unmasked
                        // number.
                        contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                callPhone2(phone);
                            }
                        });
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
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

            case R.id.shoucang:
                //修改 删除
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(j_id);
                confirmMessageDialog.setDb_type("1");
                confirmMessageDialog.setType("Jobs_Q1");   //标识从哪里传参
                confirmMessageDialog.setShangjia(is_shangjia);//传递是否上下架状态
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // The sheet is closed first, and a second confirm dialog must be accepted
                        // before the delete request is sent.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");

                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());

                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // On success, listeners of DeleteFbSuccessEvent are told, and the
                                // host activity finishes because this listing no longer exists. A
                                // response without a body or a failure only shows "服务器繁忙".
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "2", j_id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            EventBus.getDefault().post(new DeleteFbSuccessEvent());
                                            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");
                                            requireActivity().finish();
                                        } else {
                                            MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<StateData> call, Throwable t) {
                                        MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                    }
                                });
                            }

                        });

                    }

                    @Override
                    public void upData() {
                        // A new bundle is used here so the shared bundle's keys stay untouched. It
                        // passes infoBean, which is null if the details have not loaded.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fragment", RedactCertificateDetailsFragment.class.getName());
                        bundle1.putString("id", j_id);
                        bundle1.putSerializable("DataBean",infoBean);

                        Intent intent1 = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        intent1.putExtra("bundle", bundle1);
                        startActivity(intent1);
                    }

                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());
                break;

        }

    }

    //当输入框被软键盘遮挡住时：
    public void showSoftInputFromWindow(EditText editText) {
        // The EditText is made focusable in touch mode before focus is requested, because
        // requestFocus has no effect on a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    /**
     * Posts a comment. On success it reloads page 1 of the list, hides the keyboard and clears the
     * input field.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    // Resetting page to 1 restarts bottom-scroll paging from page 2, to match the
                    // list reloaded on the next line.
                    page = 1;
                    comment("" + j_id, "" + type, "1");
                    hideInput();
                    binding.et.setText(null);

                } else {
                    try {
                        String errorText = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorText);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the reply screen opened from the adapter. resultCode is not checked,
        // so any return from that screen reloads the comments, and the page argument passed is
        // null.
        if (requestCode == 1) {
            //回复成功后 刷新数据
            comment("" + workers_circle_id, type, null);
        }
    }

    /**
     * Delivered on the main thread and reloads the details, which in turn reloads the comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent event) {
        init();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onViewCreated, so EventBus keeps no
        // reference to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().unregister(this);
        }
    }



    //取消点赞
    static class UnlikeCallback implements Callback<GiveLike> {
        final /*synthetic*/ MyCertificatesFragment fragment;
        final /*synthetic*/ Comment.DataBeanXX.DataBeanX dataBeanX;
        final /*synthetic*/ ItemCommentBinding binding;

        UnlikeCallback( MyCertificatesFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage( fragment.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // The label is set from count minus one before the model is changed, so both end
                // equal. For example, 5 becomes 4 in both places.
                binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);
            } else {
                try {

                    String s = response.errorBody().string();
                    ErrorUtil.getError( fragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 失败
         */
        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            // The network toast also appears when a newer tap cancels this request.
            MyToast.getInstance().hintMessage( fragment.requireActivity(), fragment.getResources().getString(R.string.network));

        }
    }

    //点赞
    static class LikeCallback implements Callback<GiveLike> {
        final /*synthetic*/ MyCertificatesFragment fragment;
        final /*synthetic*/ Comment.DataBeanXX.DataBeanX dataBeanX;
        final /*synthetic*/ ItemCommentBinding binding;

        LikeCallback(MyCertificatesFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        /**
         * 成功
         */
        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage( fragment.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else {
                try {

                    String s = response.errorBody().string();
                    ErrorUtil.getError( fragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage( fragment.requireActivity(), fragment.getResources().getString(R.string.network));

        }
    }

    /**
     * Login confirmation: adds the login fragment name to the fragment's shared bundle and starts
     * the shared intent, which opens the login screen in the host activity.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final /*synthetic*/ MyCertificatesFragment fragment;

        LoginConfirmCallBack(MyCertificatesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void succeed(Bundle b) {
            //跳转登录
            fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            fragment.intent.putExtra("bundle", fragment.bundle);
            fragment.startActivity(fragment.intent);
        }

    }

    /**
     * Handles the next-page request from the scroll listener. It appends results to the list
     * instead of replacing it and keeps the fragment's page number in step with what actually
     * loaded.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final /*synthetic*/ MyCertificatesFragment fragment;

        MoreCommentsCallback(MyCertificatesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                // A total of zero counts as "nothing more": the footer switches to "no more" and
                // the page number is rolled back.
                if (response.body().getData().getTotal() != 0) {
                    int dw = fragment.dataBeanXList.size();
                    fragment.last_page = response.body().getData().getLast_page();
                    // New items are added after the existing rows. last_page is refreshed from the
                    // same response, so it can grow if comments were added.
                    fragment.dataBeanXList.addAll(response.body().getData().getData());
                    fragment.commentAdapter.notifyDataSetChanged();


                    fragment.shanglajiazai(1);

                } else {
                    fragment.binding.pbar.setVisibility(View.GONE);
                    fragment.binding.tvTitle.setText("没有更多了");
                    fragment.shanglajiazai(2);
                    //回退页码数
                    fragment.page--;
                }
            } else {
                try {
                    String s = response.errorBody().string();
                    ErrorUtil.getError( fragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Rolling page back means the next time the bottom is reached, the same page is
                // requested again. For example, a failed page 2 sets page back to 1, and the retry
                // asks for 2.
                fragment.page--;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            MyToast.getInstance().hintMessage( fragment.requireActivity(), fragment.getResources().getString(R.string.network));
            // A network failure also rolls page back, so the next bottom scroll tries the same
            // page again.
            fragment.page--;
        }
    }
}
