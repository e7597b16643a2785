/*
 * Shows the detail page for one record whose id comes from the fragment arguments, with a photo
 * grid and a paged comment list below it. onViewCreated registers with EventBus and runs initView
 * and then data; data wires the adapters and click handlers and finally calls init. init loads the
 * details, fills the views, and only then calls comment for the first comment page, because the
 * comment target id comes from that response. Scrolling to the bottom fetches later pages through
 * MoreCommentsCallback, with page and last_page as the shared cursor. The arguments bundle and one
 * Intent are reused for every navigation to the host activity.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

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
import com.gavin.view.flexible.callback.OnReadyPullListener;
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
import com.ralnevel.jianzhubaba.data.Details;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.data.RcjlDelBean;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceJobinformationBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateChangesDialogFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization;
import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization_From;
import static com.ralnevel.jianzhubaba.MyAPP.X_Authorization_Version;

public class RcjlDelFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Set to null in onDestroyView, so every async callback that checks it skips UI work once the
     * view is gone.
     */
    FragmentServiceJobinformationBinding binding;
    Intent intent;
    Bundle bundle;
    private Intent intent2;
    /**
     * Filled from the loaded record's id and sent as the target when posting a comment; stays null
     * until init succeeds.
     */
    private String workers_circle_id = null;
    private String release_id = null;
    private String connectinfo = null;
    private String user_id = null;
    private String type = null;
    private String reply_id = null;
    private String login_type = null;
    private String add_user_id = null;
    private String like_type = null;
    CommentAdapter commentAdapter;
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * The same list instance is shared with PhotosViewAdapter and ImageZoom, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<String> list = new ArrayList<>();
    private PhotosViewAdapter photosViewAdapter;
    private boolean isshoucang;
    private Call<Addfllow> addfllowCall;
    private String userid = null;
    /**
     * Last comment page requested; raised before a load-more request and lowered again when that
     * request fails or comes back empty, so the next bottom scroll retries the same page.
     */
    int page;
    /**
     * Taken from each comment response; until the first one arrives it is 0, so the bottom-scroll
     * check page < last_page cannot trigger loading.
     */
    int last_page;
    private RcjlDelBean.DataBean.InfoBean infoBean;
    private List<TheDrop.DataBean.RegistrationStatusBean> registration_status;
    private List<TheDrop.DataBean.SalaryCategoryBean> salary_category;
    private List<TheDrop.DataBean.CertificateUtilityBean> certificate_utility;
    private String j_id;
    private String headImg;
    /**
     * Read from the arguments; 1 shows the owner menu button instead of the collect button, and
     * any other value, including the default 0 when the key is absent, shows collect.
     */
    private int isMyClick;
    /**
     * Kept current from the detail response, the delete response and SjResultEvent, and handed to
     * the owner menu dialog.
     */
    private boolean is_shangjia;
    private Details.DataBean.InfoBean infoBeanpu;
    private String phone;
    /**
     * Holds the single in-flight like request; a new tap cancels the previous one before
     * enqueuing, so only the latest call is live.
     */
    private Call<GiveLike> giveLikeCall;
    private CommentDetailsFragment commentDetailsFragment;
    private boolean isdianzhan;
    private List<TheDrop.DataBean.WorkTypeBean> work_type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be created here before initView and data, which run in onViewCreated
        // and read it immediately.
        binding = FragmentServiceJobinformationBinding.inflate(inflater, container, false);
        /** 解决键盘挡住按钮问题 */
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered guard stops a second registration when the view is recreated, since
        // unregistering only happens in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView creates the shared intent and the footer state, and data then
        // uses them and starts the network loads through init.
        initView();
        data();
        pageTitle = PageTitleBean.RcjlDelFra;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    protected void initView() {
        // One Intent targeting MyBaseFragmentActivity is built here and reused by the
        // comment-detail and login navigations, each of which puts the arguments bundle into it.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        commentDetailsFragment = new CommentDetailsFragment();
        // The footer starts in the "no more" state; it only changes once a bottom scroll finds
        // more pages.
        shanglajiazai(2);
    }

    protected void data() {
        // Requires arguments containing "id"; if getArguments returns null the next line throws.
        bundle = getArguments();
        j_id = bundle.getString("id");
        isMyClick = bundle.getInt("isMyClick");
        page = 1;
        // These fixed strings are sent as-is with the comment, like and collect requests.
        type = "1.1";
        like_type = "2";
        login_type = "1";
        if (isMyClick == 1) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String path) {
                ImageZoom.show(requireActivity(), path, list);
            }
        });
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        dataBeanXList = new ArrayList<>();
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Opens the comment detail screen with request code 1, writing the id, type and tapped
        // comment into the arguments bundle itself. Keys set here stay in that bundle for later
        // navigations that reuse it. When the screen returns, onActivityResult reloads the
        // comments.
        commentAdapter.setCallBack(dataBean -> {
            //这里其关闭键盘
            hideInput();
            bundle.putString("fragment",CommentDetailsFragment.class.getName());
            bundle.putString("ID",""+ j_id);
            bundle.putString("type",""+type);
            bundle.putSerializable("DataBean",dataBean);
            intent.putExtra("bundle",bundle);
            startActivityForResult(intent,1);
        });
        // When islike is true the request sends action value "2" and UnlikeCallback marks the row
        // not liked on success; otherwise it sends "1" and LikeCallback marks it liked. Login is
        // judged here by X_Authorization being non-null, while the other actions use
        // PermissionsToDetect.
        commentAdapter.setLikeCallBack((dataBean, islike, binding) -> {
            if (X_Authorization != null) {
                if (islike) {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(X_Authorization, X_Authorization_Version,
                            X_Authorization_From, "2", j_id, type, "2", dataBean.getId() + "");
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBean, binding));
                } else {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(X_Authorization, X_Authorization_Version,
                            X_Authorization_From, "1", j_id + "", type + "", "2", dataBean.getId() + "");
                    giveLikeCall.enqueue(new LikeCallback(this, dataBean, binding));
                }
            } else {
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        // Nested scrolling is off so the list scrolls with the outer NestedScrollView; the bottom
        // detection below relies on that outer scroll.
        binding.rvLeaveWord.setHasFixedSize(true);
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);

        // The bottom is reached when scrollY equals the content height minus the viewport height,
        // for example 3000 - 1200 = 1800. Page is raised before the request is built, so with page
        // 1 and last_page 3 the request asks for page 2.
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 判断是否滚动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (page < last_page) {
                    // Loading more...
                    shanglajiazai(0);
                    page++;
                    Call<Comment> comment = MyAPP.getHttpNetaddress().myComment(X_Authorization, X_Authorization_Version, X_Authorization_From, j_id + "", type + "", "6", page + "");
                    comment.enqueue(new MoreCommentsCallback(this));
                } else {
                    shanglajiazai(2);
                }
            }
        });

        // The pull-to-stretch header only engages when the scroll view sits at the very top, so a
        // downward drag elsewhere scrolls the content instead.
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return binding.scrll.getScrollY() == 0;
            }
        });
        //返回
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // These clicks are routed to onClick, which switches on the view id.
        binding.send.setOnClickListener(RcjlDelFragment.this);
        binding.shoucang.setOnClickListener(RcjlDelFragment.this);

        binding.genduo.setOnClickListener(RcjlDelFragment.this);
        //播打电话
        binding.call.setOnClickListener(RcjlDelFragment.this);
        init();
    }

    private void init() {
        // The detail request uses j_id from the arguments. The response also carries the id that
        // the comment requests and comment posting use.
        Call<RcjlDelBean> infoCall = MyAPP.getHttpNetaddress().myJobSearchDetails(X_Authorization, X_Authorization_Version, X_Authorization_From, j_id);
        infoCall.enqueue(new Callback<RcjlDelBean>() {
            @Override
            public void onResponse(Call<RcjlDelBean> call, Response<RcjlDelBean> response) {
                // The view may have been destroyed while the request was in flight.
                if (binding == null) return;
                if (response.body() != null) {
                    // The message area is hidden only on a successful body; on error it stays
                    // visible and shows the server's message.
                    binding.llMsg.setVisibility(View.GONE);
                    // Assumes a successful body always has data and info; a missing one would
                    // throw here.
                    infoBean = response.body().getData().getInfo();
                    // Glide is skipped when the activity is already destroyed, since loading into
                    // a dead context fails.
                    if (!ImageShow.isDestroy(requireActivity())) {
                        Glide.with(requireActivity()).load(infoBean.getHead_img())
                                .error(R.mipmap.icon_default_avatar2)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                                .into(binding.userImg);
                    }
                    binding.category.setText("【" + infoBean.getWork_type() + "】" + infoBean.getCertificate_type());
                    binding.pay.setText(infoBean.getSalary_category());
                    binding.zhuanye.setText(infoBean.getProfessional());
                    binding.zhuceZhuantai.setText(infoBean.getRegistration_status());
                    binding.xueli.setText(infoBean.getEducation());
                    binding.region.setText(infoBean.getCertificate_address());
                    LogUtils.e(infoBean.getSex());
                    binding.certificateOfUtility.setText(infoBean.getCertificate_utility());
                    binding.socialSecurityLocation.setText(infoBean.getSocial_address());
                    binding.name.setText(infoBean.getName());
                    phone = infoBean.getPhone();
                    // Numbers of 11 or more characters show the first 3 and characters 8 to 11
                    // around four stars, so 12345678901 becomes 123****8901. Shorter values, or
                    // null, are shown as they are.
                    binding.contactNumber.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                    // The literal 全部 is shown as 无; any other value is joined with the other
                    // professional field by a hyphen.
                    binding.otherCertificate.setText(infoBean.getOther_certificate().equals("全部") ? "无" : infoBean.getOther_certificate() + "-" + infoBean.getOther_professional());
                    binding.info.setText(infoBean.getInfo());
                    if (list != null) {
                        list.clear();
                    }
                    // Refilling the shared list and notifying redraws the photo grid with the new
                    // attachments.
                    list.addAll(infoBean.getAttachement());
                    photosViewAdapter.notifyDataSetChanged();
                    //是否收藏
                    if (infoBean.isFollows()) {
                        binding.shoucang.setImageResource(R.drawable.ic_collect);
                    } else {
                        binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                    }
                    workers_circle_id = "" + infoBean.getId();
                    add_user_id = "" + infoBean.getUser_id();
                    is_shangjia = infoBean.isIs_grounding();
                    // The comment load is chained after the details because it needs the record's
                    // id. It passes the current value of page, which is 1 on the first load.
                    comment("" + infoBean.getId(), type, "" + page);
                } else {
                    try {
                        String string = response.errorBody().string();
                        // The error body is parsed as ErrorBody JSON, and its message replaces the
                        // text in the still-visible message area.
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RcjlDelBean> call, Throwable t) {
                if (binding == null) return;
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; if it is not found the id
        // is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = context.getResources();
        /** 获取status_bar_height资源的ID*/
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Loads one comment page, six items per request, and replaces the whole list with it. This is
     * the first-page and reload path; appending later pages is done by MoreCommentsCallback.
     */
    private void comment(String id, String type, String page) {
        Call<Comment> comment = MyAPP.getHttpNetaddress().myComment(X_Authorization, X_Authorization_Version, X_Authorization_From, id, type, "6", page);
        comment.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (binding == null) return;
                if (response.body() != null) {
                    // An empty or missing page leaves the existing list, count text and error view
                    // unchanged rather than clearing them.
                    if (response.body().getData() != null && response.body().getData().getData() != null && (response.body().getData().getData().size() != 0)) {
                        dataBeanXList.clear();
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + "）");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                if (binding == null) return;
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // TextUtils.isEmpty catches null and zero-length text only, so whitespace-only
                    // input is still sent.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        // release_id and reply_id are always null here because nothing in this
                        // class assigns them.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // The login target is written into the shared arguments bundle and
                            // sent with the shared intent.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.shoucang:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Taps before the details have loaded are ignored, since the current collect
                    // state is not known yet.
                    if (infoBean == null) break;
                    isshoucang = infoBean.isFollows();
                    if (!isshoucang) {
                        //加入收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Action value "1" adds. On success the follows flag is set to true, so
                        // the next tap takes the remove branch with "2".
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(X_Authorization, X_Authorization_Version, X_Authorization_From, "1", j_id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    infoBean.setFollows(true);
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                } else {
                                    try {
                                        String string = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), string);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        //移除收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Action value "2" removes, and success flips the flag back so the next
                        // tap adds again.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(X_Authorization, X_Authorization_Version, X_Authorization_From, "2", j_id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    infoBean.setFollows(false);
                                    binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                                } else {
                                    try {
                                        String string = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), string);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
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
            case R.id.genduo:
                // The owner menu receives the record id, fixed type strings and the current
                // listing state. Its two callbacks either delete after a confirmation or open the
                // edit screen.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(j_id);
                confirmMessageDialog.setDb_type("1");
                confirmMessageDialog.setType("Jobs_Q1");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // The menu is dismissed before the confirmation dialog is shown, so the
                        // two dialogs never stack.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // The delete request sends the fixed values "1" and "2" with the
                                // record id.
                                Call<StateData> infoCall = MyAPP.getHttpNetaddress().myResumetype(X_Authorization, X_Authorization_Version, X_Authorization_From, "1", "2", j_id);
                                infoCall.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            is_shangjia = response.body().getData().isInfo();
                                            // The event is posted before the activity finishes, so
                                            // subscribers can refresh their lists before this
                                            // screen closes.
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
                        // A fresh Bundle and Intent are used here, not the shared ones, so
                        // arguments from earlier navigations are not passed to the edit screen.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fragment", ReleaseRcjlFragment.class.getName());
                        bundle1.putString("id", j_id);
                        bundle1.putParcelable("dataBean", infoBean);
                        Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle1);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());
                break;
            case R.id.call:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Calling needs both login and the isYanZheng check; if only the second fails,
                    // a hint toast is shown instead of the login dialog.
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        // The details may not have loaded yet, or may have no phone, in which case
                        // the tap does nothing.
                        if (infoBean == null || phone == null) break;
                        ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                        contactSUsFragment.setTitle(infoBean.getName());
                        // The dialog shows the masked number, while the confirm callback dials the
                        // full one.
                        contactSUsFragment.setShuoming(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                        contactSUsFragment.setCall("拨打");

                        contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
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
                    ConfirmMessageDialog loginDialog = new ConfirmMessageDialog();
                    loginDialog.setTitle("操作提示");
                    loginDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    loginDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    loginDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    /**
     * Focus must be requested before showSoftInput, because the input method only opens for a view
     * that has focus.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // peekDecorView returns null when the window's decor has not been created yet; in that
        // case there is no window token and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Posts the comment text. On success it resets page to 1 and reloads the first page, which
     * replaces the list so the new comment appears, and then clears the input.
     */
    private void sendComment(String workers_circle_id, String release_id, String connectinfo, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postAComment = MyAPP.getHttpNetaddress().myPostAComment(X_Authorization, X_Authorization_Version, X_Authorization_From, workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
        postAComment.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    page = 1;
                    comment("" + j_id, "" + type, "1");
                    hideInput();
                    binding.et.setText(null);
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), string);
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

    //更新列表底部的加载状态
    void shanglajiazai(int anInt) {
        // 0 shows the footer with text and spinner, 1 hides the whole footer, and 2 shows the
        // footer text without the spinner; any other value changes nothing.
        switch (anInt) {
            case 0:
                binding.tvTitle.setText("正在加载...");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.VISIBLE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
            case 1://加载完成
                binding.tvTitle.setText("加载完成");
                binding.tvTitle.setVisibility(View.GONE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.GONE);
                break;
            case 2://没有更多了
                binding.tvTitle.setText("没有更多了");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //只要请求码是1 就进行数据请求
        if (requestCode == 1) {
            // Reloads comments through the replace path with a null page value, using the id from
            // the last detail load.
            comment(workers_circle_id + "", type, null);
        }
    }

    /**
     * 更新所有数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent upAllFbEvent) {
        // Reruns the full detail load, which also reloads comments at the current page value.
        init();
    }

    /**
     * 更新上架状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent sjResultEvent) {
        // Only the stored flag changes here; it takes effect the next time the owner menu is
        // opened.
        is_shangjia = sjResultEvent.isSj();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, paired with the guarded register in onViewCreated, keeps exactly one
        // registration across view recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 评论点赞
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        /**
         * Holds the fragment, the tapped comment model and that row's item binding, so the result
         * updates the row directly without notifying the adapter.
         */
        UnlikeCallback(RcjlDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        final RcjlDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            // The model is updated along with the view, so a later rebind of the row shows the
            // same unliked state.
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // The new count is computed from the model before it is stored, so a count of 5 is
                // shown and stored as 4.
                binding.likeShu.setText(dataBeanX.getCounts() - 1 + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);

            } else {
                try {
                    String errorBody = response.errorBody().string();
                    ErrorUtil.getError(fragment.requireActivity(), errorBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));

        }
    }

    static class LikeCallback implements Callback<GiveLike> {
        LikeCallback(RcjlDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        final RcjlDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            // Mirror of the unlike path: marks the row liked and raises the count by one, so 5
            // becomes 6 in both the view and the model.
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                binding.likeShu.setText(dataBeanX.getCounts() + 1 + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else {
                try {
                    String errorBody = response.errorBody().string();
                    ErrorUtil.getError(fragment.requireActivity(), errorBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * 跳转到登录引导页
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        /**
         * Used by the comment like flow when X_Authorization is null; it reads the fragment's
         * shared bundle and intent, so initView and data must have run first.
         */
        LoginConfirmCallBack(RcjlDelFragment fragment) {
            this.fragment = fragment;
        }

        final RcjlDelFragment fragment;

        @Override
        public void succeed(Bundle bundle) {
            // Writes into the fragment's arguments bundle like the other login prompts, so keys
            // from earlier navigations travel along.
            fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            fragment.intent.putExtra("bundle", fragment.bundle);
            fragment.startActivity(fragment.intent);
        }
    }

    /**
     * Result handler for the bottom-scroll request, which has already raised page before
     * enqueuing.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        MoreCommentsCallback(RcjlDelFragment fragment) {
            this.fragment = fragment;
        }

        final RcjlDelFragment fragment;

        //追加加载到的评论页
        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            // The fragment's view may be gone by the time a page arrives.
            if (fragment.binding == null) return;
            if (response.body() != null) {
                // A total of 0 is treated as no further data. Page is rolled back so the cursor
                // again points at the last page actually loaded.
                if (response.body().getData().getTotal() != 0) {
                    fragment.dataBeanXList.size();
                    // last_page is refreshed from every page, so the bottom-scroll check uses the
                    // server's latest count.
                    fragment.last_page = response.body().getData().getLast_page();
                    // Appends to the existing list, unlike comment(), which replaces it.
                    fragment.dataBeanXList.addAll(response.body().getData().getData());
                    fragment.commentAdapter.notifyDataSetChanged();
                    fragment.shanglajiazai(1);

                } else {
                    fragment.binding.pbar.setVisibility(View.GONE);
                    fragment.binding.tvTitle.setText("没有更多了");
                    fragment.shanglajiazai(2);
                    --fragment.page;
                }
            } else {
                try {
                    String errorBody = response.errorBody().string();
                    ErrorUtil.getError(fragment.requireActivity(), errorBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On an error body the page is rolled back, so the next bottom scroll asks for the
                // same page again; for example, a failed request for page 3 returns page to 2.
                --fragment.page;
            }

        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            if (fragment.binding == null) return;
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
            // Network failure rolls back the same way, so scrolling to the bottom again retries
            // the page that failed.
            --fragment.page;
        }
    }
}
