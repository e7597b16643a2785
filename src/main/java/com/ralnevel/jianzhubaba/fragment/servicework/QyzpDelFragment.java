/*
 * Shows one post's details and its paged comments, and lets the user favorite it, phone its
 * contact, like comments, reply and post comments, or, when opened with myType "type_1", delete or
 * edit it. The chain is onCreateView inflating the binding, then onViewCreated registering with
 * EventBus and calling initView and data(); data() reads the arguments, builds both adapters and
 * listeners, then init() loads the details. Only after the details arrive is the first comment
 * page requested. The fields page, last_page and dataBeanXList are shared by the scroll listener,
 * comment(), sendComment() and MoreCommentsCallback. The binding is nulled in onDestroyView, and
 * some callbacks check for that.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceEmploymentBinding;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so one onClick handles the send, shoucang, call and genduo
 * buttons that data() wires to this.
 */
public class QyzpDelFragment extends BaseFragmentTitle implements View.OnClickListener {

    /**
     * Holds the fragment's arguments from getArguments(). The same object is later given
     * "fragment", "ID", "type" and "DataBean" keys and passed as the intent extra for the reply
     * and login screens, so those keys stay in the arguments afterwards.
     */
    Bundle bundle;
    /**
     * Created once in data() and reused for every reply launch from the comment adapter; each
     * launch overwrites its "bundle" extra.
     */
    private Intent intent;
    /**
     * Post id read from the "j_id" argument, sent with the detail, like, favorite, delete, edit
     * and paging requests.
     */
    private String j_id;
    private String r_id;
    /**
     * Full phone number from the details. Only the masked form is displayed, while callPhone2
     * receives this full value.
     */
    private String phone;
    /**
     * Null until the detail response arrives; the shoucang and call branches of onClick break out
     * while it is null.
     */
    private Details.DataBean.InfoBean infoBean;
    CommentAdapter commentAdapter;
    private CommentDetailsFragment commentDetailsFragment;
    private String mcode = "";
    /**
     * Set to the detail id once details load, and used as the content id when posting a comment
     * and when reloading comments after a reply.
     */
    private String workers_circle_id = null;
    private String release_id = null;
    private String connectinfo = null;
    /**
     * Set to "1.2" in data() and sent unchanged as the content type on every comment, like and
     * favorite request.
     */
    private String type = null;
    private String reply_id = null;
    private String login_type = null;
    private String add_user_id = null;
    private String like_type = null;
    /**
     * isshoucang is refreshed from infoBean.isFollows() on each favorite tap and picks whether to
     * add or remove the favorite.
     */
    private boolean isdianzhan, isshoucang;

    /**
     * Backing list of commentAdapter. comment() replaces its contents with a first page;
     * MoreCommentsCallback appends later pages.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Last page number reported by the server. The scroll listener loads more only while page is
     * below it.
     */
    int last_page;
    /**
     * Number of the last comment page loaded. It starts at 1, is incremented before a next-page
     * request, and is decremented again if that request fails.
     */
    int page;
    /**
     * Grid adapter over list, which init() refills from the post's attachments.
     */
    private PhotosViewAdapter photosViewAdapter;
    /**
     * 相册地址
     */
    private List<String> list = new ArrayList<>();
    /**
     * 是否上架
     */
    private boolean is_shangjia;
    FragmentServiceEmploymentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding lives from here until onDestroyView nulls it; callbacks that check binding
        // == null skip their UI updates after that point.
        binding = FragmentServiceEmploymentBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard prevents a second registration when the view is recreated but the fragment
        // instance survives, because EventBus rejects registering the same subscriber twice.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must run first, because it sets the pull header and the footer state; data()
        // then reads the arguments, builds the adapters and starts the detail request.
        initView();
        data();
        pageTitle = PageTitleBean.QyzpDelFra;
    }

    protected void initView() {
        // The toolbar is padded by the status-bar height so its contents sit below the status bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        //创建评论对象
        commentDetailsFragment = new CommentDetailsFragment();
        //刷新结束动画回弹
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(() -> binding.scrll.getScrollY() == 0);

        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        // The footer starts in the "no more" state until a page load starts.
        shanglajiazai(2);
    }

    protected void data() {

        bundle = getArguments();
        // A non-null argument bundle carrying "j_id" is required, because every request built from
        // it uses j_id.
        j_id = bundle.getString("j_id");


        // Objects.equals is null-safe, so a missing "myType" argument takes the else branch and
        // shows the favorite button.
        if (Objects.equals(bundle.getString("myType"), "type_1")) {
            //活动发的帖目录页面跳转过来，显示更多
            binding.genduo.setVisibility(View.VISIBLE);
            //但是不显示收藏
            binding.shoucang.setVisibility(View.GONE);
        } else {//其他页面跳转进来，显示收藏按钮，不显示更多
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }


        // The first comment request is sent with a null page and is counted here as page 1, so the
        // first scroll to the bottom asks for page 2.
        page = 1;
        type = "1.2";
        like_type = "2";
        login_type = "1";

        dataBeanXList = new ArrayList<>();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        //创建适配器
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Called when the user taps reply on a comment. It hides the keyboard and opens
        // CommentDetailsFragment for that comment.
        commentAdapter.setCallBack(dataBeanX -> {
            //回复某人，隐藏键盘，跳转回复界面
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", j_id + "");
            bundle.putString("type", type + "");
            bundle.putSerializable("DataBean", dataBeanX);
            intent.putExtra("bundle", bundle);
            // Request code 1 is matched in onActivityResult, which reloads the comments when the
            // reply screen returns.
            startActivityForResult(intent, 1);
        });

        //适配相册
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        //点击相册预览大图
        photosViewAdapter.setOnCallBack((int position, String path) -> {
            // Opens the tapped image together with the whole album list.
            ImageZoom.show(requireActivity(), path, list);
        });
        // Shows the album in three columns.
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvXiangce.setAdapter(photosViewAdapter);

        //点赞回调
        commentAdapter.setLikeCallBack((dataBeanX, islike, binding) -> {
            //判断用户登陆状态
            if (PermissionsToDetect.getInstance().isLogin()) {
                // When islike is true the request carries "2" and its result goes to
                // UnlikeCallback, which clears the like; otherwise it carries "1" and goes to
                // LikeCallback. Only the callback changes the row, so the UI updates only after
                // the server answers.
                if (islike) {
                    // giveLikeCall is one field shared by every comment row. A new tap cancels any
                    // pending like request, even one from another row, so only the latest request
                    // updates a row.
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", j_id, type, like_type, dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBeanX, binding));
                } else {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", j_id + "",
                            type + "", like_type, dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new LikeCallback(this, dataBeanX, binding));
                }
            } else {
                //去登陆
                Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this, intent));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }

        });

        //初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView. For
        // that reason, paging is driven by the scroll view's listener and not by the RecyclerView.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        //设置布局管理器
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        //滑动事件处理函数,当页面滑动到主布局底部时,加载更多
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // The listener fires only when scrollY exactly equals content height minus viewport
            // height, which is the bottom. For example, with 2400 px of content in a 1600 px view
            // it triggers at scrollY 800.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                //判断是否有下一页
                if (page < last_page) {
                    //有下一页
                    shanglajiazai(0);
                    //页数加一
                    page++;
                    // This uses the same arguments as comment(), but with j_id as the content id
                    // and the incremented page number.
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, j_id + "", type + "", "6", page + "");
                    commentCall.enqueue(new MoreCommentsCallback(this));
                } else {
                    //没有下一页
                    shanglajiazai(2);
                }
            }
        });

        binding.send.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);

        //请求详情
        init();
    }


    /**
     * Looks up the platform's "status_bar_height" dimension by name. getIdentifier returns 0 when
     * the name is absent, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;

    }

    /**
     * 打开拨号界面
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void init() {
        // Fetches the post details for j_id; success fills the page and then chains the first
        // comment request.
        Call<Details> jobSearchDetailsCall = MyAPP.getHttpNetaddress().myDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, j_id);
        jobSearchDetailsCall.enqueue(new Callback<Details>() {
            @Override
            public void onResponse(Call<Details> call, Response<Details> response) {
                // The view may have been destroyed while the request was in flight; the UI is not
                // touched then.
                if (binding == null) return;
                // Retrofit gives a null body for non-2xx responses, so the else branch hands the
                // error body text to ErrorUtil.
                if (response.body() != null) {
                    infoBean = response.body().getData().getInfo();

                    binding.category.setText(infoBean.getRecruitments_job());
                    binding.pay.setText(infoBean.getSalary_category());
                    binding.sex.setText(infoBean.getRegistration_status());
                    binding.region.setText(infoBean.getAddress());
                    binding.certificateOfUtility.setText(infoBean.getCertificate_type());
                    binding.name.setText(infoBean.getCompany_name());
                    binding.socialSecurityLocation.setText(infoBean.getProfessional());

                    phone = infoBean.getPhone();
                    // Numbers of 11 or more characters are masked with characters 0–2 and 7–10
                    // kept, so "13812345678" becomes "138****5678". Shorter numbers are shown
                    // unmasked.
                    binding.contactNumber.setText("联系电话：" + (phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone));
                    binding.info.setText(infoBean.getInfo());

                    //是否上架
                    is_shangjia = infoBean.isIs_grounding();

                    // Clearing before addAll keeps the album from growing with duplicates when
                    // init() runs again after an UpAllFbEvent.
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(infoBean.getAttachement());
                    photosViewAdapter.notifyDataSetChanged();


                    // The same visibility choice as in data() is repeated here, but only this
                    // branch sets the favorite icon, and only when the favorite button is shown.
                    if (Objects.equals(bundle.getString("myType"), "type_1")) {
                        //活动发的帖目录页面跳转过来，显示更多
                        binding.genduo.setVisibility(View.VISIBLE);
                        //但是不显示收藏
                        binding.shoucang.setVisibility(View.GONE);
                    } else {//其他页面跳转进来，显示收藏按钮，不显示更多
                        binding.genduo.setVisibility(View.GONE);
                        binding.shoucang.setVisibility(View.VISIBLE);


                        if (infoBean.isFollows()) {
                            binding.shoucang.setImageResource(R.drawable.ic_collect);
                        } else {
                            binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                        }
                    }

                    // The ids are stored as strings for sendComment and for the reload in
                    // onActivityResult.
                    workers_circle_id = infoBean.getId() + "";
                    add_user_id = infoBean.getUser_id() + "";

                    // The first comment page is requested with a null page, using the id returned
                    // by the server.
                    comment(infoBean.getId() + "", type, null);

                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Details> call, Throwable t) {
                if (binding == null) return;
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Loads a comment page into the list by replacing it. When the response has no data or an
     * empty list, the current list, count label and last_page are left as they were.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (binding == null) return;
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                        dataBeanXList.clear();
                        //设置获取最后一页的值
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();

                        // The header shows the server's total count, not the number of rows
                        // loaded.
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + "）");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                if (binding == null) return;
                //连接错误
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }


    /**
     * giveLikeCall and addfllowCall each keep only the newest request of their kind so a new tap
     * can cancel the previous one.
     */
    private Call<GiveLike> giveLikeCall;
    private Call<Addfllow> addfllowCall;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.genduo: {
                // The management menu is only reachable in "type_1" mode, where genduo is visible.
                // It is given the post id and current listing state.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(j_id);
                confirmMessageDialog.setDb_type("2");
                confirmMessageDialog.setType("Jobs_Z1");
                // is_shangjia comes from the details and is kept current by SjResultEvent, so the
                // menu reflects the latest listing state.
                confirmMessageDialog.setShangjia(is_shangjia);

                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // The menu is dismissed before the confirmation dialog is shown, so only
                        // one dialog is on screen.
                        confirmMessageDialog.dismiss();

                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        // The callback is attached right after show(). It is only used when the
                        // user confirms, which happens later.
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", "2", j_id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // After a successful delete, other subscribers are
                                            // told through DeleteFbSuccessEvent, and then the host
                                            // activity is closed.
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
                        // A fresh bundle is used here, so the edit screen does not receive this
                        // fragment's argument keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment", ReleaseQyzpFragment.class.getName());
                        bundle.putString("id", j_id);
                        bundle.putParcelable("dataBean", infoBean);
                        Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());

                break;
            }
            case R.id.shoucang:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Without details the current favorite state is unknown, so the tap does
                    // nothing.
                    if (infoBean == null) break;
                    // The choice is read from infoBean and not from the icon. infoBean is flipped
                    // only on success, so repeated taps alternate correctly.
                    isshoucang = infoBean.isFollows();
                    if (isshoucang) {
                        //取消收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // "2" is sent to remove the favorite and "1" to add it, with the same post
                        // id and type.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", j_id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    // The local flag and the icon change only after the server
                                    // accepts the request.
                                    infoBean.setFollows(false);
                                    binding.shoucang.setImageResource(R.drawable.ic_no_collect_white);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable throwable) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        //收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", j_id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    infoBean.setFollows(true);
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable throwable) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    //去登陆
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            //确认登陆
                            QyzpDelFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", QyzpDelFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

                break;
            case R.id.call:
                // Calling is gated by PermissionsToDetect.isYanZheng(); otherwise a message from
                // R.string.noyanzheng is shown.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    if (infoBean == null || phone == null) break;
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.setTitle(infoBean.getCompany_name());
                    // The dialog shows the same masked number as the page, while the confirm
                    // callback dials the full number.
                    contactSUsFragment.setShuoming(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                    contactSUsFragment.setCall("拨打");
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    //监听回调来拨打电话
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            callPhone2(phone);
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                }

                break;
            case R.id.send:
                //判断用户登陆状态
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // TextUtils.isEmpty is true only for null or zero length, so whitespace-only
                    // text is still sent.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        // Sends the stored fields as they currently stand, including any that are
                        // still null.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    //去登陆
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            //确认登陆
                            QyzpDelFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", QyzpDelFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

                break;
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showSoftInput because the keyboard is shown for the focused
        // view.
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no token and nothing to hide.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Posts a comment. On success, it reloads the first comment page so the new comment appears,
     * clears the input and hides the keyboard.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");

                    //评论成功，请求第一页评论
                    page = 1;
                    comment(j_id + "", type + "", "1");
                    binding.et.setText(null);
                    //隐藏软键盘
                    hideInput();
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                //连接错误
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 上拉加载样式
     * 0：正在加载，1：加载完成，2：没有更多了
     */
    void shanglajiazai(int postion) {
        // Footer state 0 shows text and a spinner. State 1 hides the whole footer. State 2 shows
        // "no more" text without the spinner.
        switch (postion) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the reply screen; the comments are reloaded whatever the
        // result code is.
        switch (requestCode) {
            case 1:
                //重新加载评论
                comment(workers_circle_id + "", type, null);
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent event) {
        // Reloads the details, which also reloads the first comment page.
        init();
    }

    /**
     * 监听上架状态回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent event) {
        // Only the stored flag changes; the management menu reads it the next time it opens.
        is_shangjia = event.isSj();
    }

    @Override
    public void onDestroy() {
        // Unregistering is tied to onDestroy to match the registration, which persists across view
        // recreation.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets the detail and comment callbacks detect a destroyed view and
        // skip their updates.
        binding = null;
    }

    /**
     * 评论点赞
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        /**
         * A static class keeps the fragment, comment item and row binding for the duration of the
         * call and uses them when the response arrives.
         */
        UnlikeCallback(QyzpDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        final QyzpDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "取消点赞");

                // The like is cleared on the item, and its count drops by one. For example, a
                // count of 5 is displayed as 4 and stored as 4.
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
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

    /**
     * Mirror of UnlikeCallback for adding a like. It sets the item's like state, checks the row
     * and raises the count by one.
     */
    static class LikeCallback implements Callback<GiveLike> {
        LikeCallback(QyzpDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        final QyzpDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                // The count is displayed plus one before it is stored. For example, 4 is displayed
                // as 5 and the item is then set to 5.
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
        LoginConfirmCallBack(QyzpDelFragment fragment, Intent intent) {
            this.fragment = fragment;
            this.intent = intent;
        }

        final QyzpDelFragment fragment;
        final Intent intent;

        @Override
        public void succeed(Bundle bundle) {
            // Adds the login guide as the "fragment" key on the fragment's argument bundle and
            // sends that bundle as the intent extra.
            fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", fragment.bundle);
            fragment.startActivity(intent);
        }
    }

    /**
     * Handles a next-page response by appending rows to the shared list. On any failure it rolls
     * page back so the same page is asked for again on the next scroll to the bottom.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        MoreCommentsCallback(QyzpDelFragment fragment) {
            this.fragment = fragment;
        }

        final QyzpDelFragment fragment;

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {

            // For example, page was raised to 3 before the request; an error response sets it back
            // to 2, so the next bottom scroll requests 3 again.
            if (!response.isSuccessful() || response.body() == null) {
                fragment.shanglajiazai(1);
                --fragment.page;
                return;
            }

            // A nonzero total means the page is appended and last_page is refreshed. A zero total
            // shows "no more" and rolls the page number back.
            if (response.body().getData().getTotal() != 0) {
                fragment.dataBeanXList.size();
                fragment.last_page = response.body().getData().getLast_page();
                fragment.dataBeanXList.addAll(response.body().getData().getData());
                fragment.commentAdapter.notifyDataSetChanged();
                fragment.shanglajiazai(1);

            } else {
                fragment.binding.pbar.setVisibility(View.GONE);
                fragment.binding.tvTitle.setText("没有更多了");
                fragment.shanglajiazai(2);
                --fragment.page;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            // A network failure hides the footer and undoes the page increment, in the same way as
            // an error response.
            fragment.shanglajiazai(1);
            --fragment.page;
        }
    }
}
