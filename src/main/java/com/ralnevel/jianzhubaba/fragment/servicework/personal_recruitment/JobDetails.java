/*
 * Shows one recruitment posting, chosen by the "id" argument: the poster's profile, a masked phone
 * contact, collect and follow toggles, an owner menu with delete, and a paged comment list with
 * likes. onViewCreated wires every listener and then calls init. init's detail response fills the
 * views and the fields that later handlers read (info, userBean, phoneNum, workers_circle_id,
 * add_user_id), then requests the first comment page. Scrolling to the bottom appends further
 * pages through MoreCommentsCallback, sharing page and last_page; posting a comment or returning
 * from comment details resets to page 1. Every request is an asynchronous Retrofit enqueue whose
 * callback updates views directly, and unauthenticated taps open a confirm dialog leading to the
 * login guide screen.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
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
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateChangesDialogFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobDetails extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreateView; every handler and nested callback reaches the views through this
     * binding.
     */
    FragmentJobDetailsBinding binding;
    /**
     * The fragment's argument bundle. It is also reused as the outgoing payload: keys such as
     * "fragment", "ID", "type" and "DataBean" are written into it before MyBaseFragmentActivity is
     * launched, so they stay in the arguments afterwards.
     */
    Bundle bundle;
    //是否关注了收藏
    private boolean isshoucang;
    /**
     * Copied from info.isIs_grounding() when the detail loads, and handed to the owner menu dialog
     * through setShangjia.
     */
    private boolean is_shangjia;
    //打电话用到的电话号码
    private String phoneNum;
    /**
     * One Intent aimed at MyBaseFragmentActivity, created in onViewCreated and shared by the
     * comment-details launch and the collect login redirect; each use overwrites its "bundle"
     * extra.
     */
    private Intent intent;
    /**
     * Shared by both the collect toggle and the follow toggle. Each new request cancels whatever
     * is still pending here, so tapping collect while a follow request is in flight cancels the
     * follow request.
     */
    private Call<Addfllow> addfllowCall;
    private String mcode = "";
    /**
     * Posting id read from the arguments; used for the detail, collect, like, delete and paged
     * comment requests.
     */
    private String id;
    /**
     * Stays null until the detail response arrives, then holds info.getId() as a string for
     * posting comments and for the reload after comment details.
     */
    private String workers_circle_id = null;
    /**
     * release_id and reply_id are only ever null in this class and are passed as-is to the comment
     * post; connectinfo keeps the last text sent.
     */
    private String release_id = null;
    private String connectinfo = null;
    private String type = null;
    private String reply_id = null;
    /**
     * Passed unchanged as the login_type argument of every comment post.
     */
    private String login_type = "1";
    /**
     * Poster's user id from the detail response. It is the target of follow requests and the
     * add_user_id of comment posts.
     */
    private String add_user_id = null;
    private List<String> list;
    //点赞判断类型1是文字点赞给内容点赞,2是评论点赞给评论点赞
    private String like_type = null;
    //点赞
    private Call<GiveLike> giveLikeCall;
    private PhotosViewAdapter photosViewAdapter;
    /**
     * Backing list for commentAdapter. It is cleared and refilled for a first page and appended
     * for later pages, so it must remain the same instance the adapter was built with.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    CommentAdapter commentAdapter;
    /**
     * page is the last comment page requested. last_page comes from the server and stays 0 until
     * the first page loads, so scrolling to the bottom before then shows "no more".
     */
    int page;
    int last_page;
    /**
     * Null until the detail response arrives; the collect handler checks it, and the follow
     * handler checks userBean, which is set in the same step.
     */
    private RecruitmentDetailsData.DataBean.InfoBean info;
    private RecruitmentDetailsData.DataBean.InfoBean.UserBean userBean;
    private boolean isdianzhan;
    private boolean isguanzhu=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        this.binding = FragmentJobDetailsBinding.inflate(inflater, container, false);
        //单独解决虚拟键盘占用内容区域布局问题
        AndroidBug5497Workaround.assistActivity(this.requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must exist and carry "id"; a null bundle throws on the next line.
        bundle = getArguments();
        id = bundle.getString("id");
        // Objects.equals tolerates a missing key. "type_1" shows the more menu and hides collect;
        // any other value, or none, does the reverse.
        if (Objects.equals(bundle.getString("myType"), "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }
        // Pads the toolbar by the status bar height so its content is not drawn under the status
        // bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The ready listener reports true only while the scroll view sits at its top (scrollY 0),
        // so the header behaviour engages only from the top of the page.
        binding.mfl.setHeader(binding.ivHeader)
                .setReadyListener(() -> binding.scrll.getScrollY() == 0);

        binding.fanhui.setOnClickListener((View view1) -> {
            requireActivity().onBackPressed();
        });

        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling requires a verified account, and it does nothing until the detail
                // response has supplied userBean and phoneNum.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    if (userBean == null || phoneNum == null) {
                        return;
                    }
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.setTitle(userBean.getNickname());
                    // Masks digits 4 to 7 for display; for example "12345678901" becomes
                    // "123****8901". Numbers shorter than 11 characters are shown unmasked, and a
                    // longer number is shown as only its first 11 characters.
                    contactSUsFragment.setShuoming(phoneNum.length() >= 11 ? phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) : phoneNum);
                    contactSUsFragment.setCall("请规范用语");
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // The dialer gets the full, unmasked number, and only after the dialog
                            // is confirmed.
                            callPhone2(phoneNum);
                        }
                    });

                } else {
                    MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.noyanzheng));
                }
            }
        });

        page = 1;
        // "1.5" is the content type sent with every comment, like and collect request for this
        // screen.
        this.type = "1.5";
        this.like_type = "2";
        dataBeanXList = new ArrayList<>();
        // Built once here and shared by the comment tap below and by the collect login redirect in
        // onClick.
        intent = new Intent(this.requireActivity(), MyBaseFragmentActivity.class);
        commentAdapter = new CommentAdapter(this.requireActivity(), dataBeanXList);
        // Tapping a comment hides the keyboard, stores the item in the shared bundle, and starts
        // details with request code 1; onActivityResult uses that code to reload page 1.
        commentAdapter.setCallBack(dataBeanX -> {
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", id + "");
            bundle.putString("type", type + "");
            bundle.putSerializable("DataBean", dataBeanX);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        });
        // islike is the item's current state. Liked items send action "2" and use UnlikeCallback;
        // unliked items send action "1" and use LikeCallback, which updates the same row binding.
        commentAdapter.setLikeCallBack((dataBeanX, islike, itemBinding) -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                if (islike) {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, "2", id, type, "2", dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBeanX, itemBinding));
                } else {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, "1", id + "", type + "", "2", dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new LikeCallback(this, dataBeanX, itemBinding));
                }
            } else {
                // Not logged in: LoginConfirmCallBack opens the login guide if the dialog is
                // confirmed.
                Intent intent = new Intent(JobDetails.this.requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this, intent));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling; that is why
        // paging hangs off the scroll view's listener and not the RecyclerView's.
        binding.rvLeaveWord.setHasFixedSize(true);
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals content height minus viewport height. With
            // content of 2400 px and a viewport of 1800 px, this fires at exactly 600.
            if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                // page is increased before the request is made. With page 1 and last_page 3 this
                // asks for page 2, and MoreCommentsCallback lowers page again on an empty result
                // or a failure.
                if (page < last_page) {
                    shanglajiazai(0);
                    page++;
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id + "", type + "", "6", page + "");
                    commentCall.enqueue(new MoreCommentsCallback(this));
                } else {
                    shanglajiazai(2);
                }
            }
        });
        binding.send.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        // Following needs a login and a loaded poster, and the logged-in user cannot follow
        // themself.
        binding.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PermissionsToDetect.getInstance().isLogin()){
                    if (userBean == null) {
                        return;
                    }
                    // Compares the poster's id with the logged-in user's id; if they match, the
                    // "cannot follow yourself" toast is shown.
                    if(userBean.getId()!=MyAPP.userInfo.getData().getId()) {

                        // The branch follows info.isFollows_user(), which is flipped only after
                        // the server succeeds, so the flag and the button stay in step.
                        if (info.isFollows_user() == false) {

                            if (addfllowCall != null) {
                                addfllowCall.cancel();
                            }
                            // Action "1" adds a follow of add_user_id; the unfollow branch sends
                            // "2" with the same target.
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From, "1", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                        // Flipping the flag makes the next tap send the removal.
                                        info.setFollows_user(true);
                                        binding.guanzhu.setText("已关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_binakuang);
                                    } else {
                                        try {
                                            // Retrofit leaves body() null for non-2xx responses,
                                            // so the error body is parsed into ErrorBody to show
                                            // its code and message.
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        } else {

                            if (addfllowCall != null) {
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From, "2", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "取消关注");
                                        info.setFollows_user(false);
                                        binding.guanzhu.setText("＋关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                                    } else {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        }
                    }else {
                        MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(),"无法关注自己！");
                    }
                }else {
                    Intent intent = new Intent(JobDetails.this.requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    // Same login redirect as elsewhere, written inline: the arguments bundle
                    // carries the login guide name to MyBaseFragmentActivity.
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
            }
        });


        // Called after all listeners are set; until its response lands, handlers find info,
        // userBean and phoneNum still null.
        init();

    }

    private void init() {
        // Requests the posting's details by id; success fills the page and then triggers the first
        // comment load.
        Call<RecruitmentDetailsData> recruitmentDetailsDataCall = MyAPP.getHttpNetaddress().
                myRecruitmentDetailsData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From, id);
        recruitmentDetailsDataCall.enqueue(new Callback<RecruitmentDetailsData>() {
            @Override
            public void onResponse(Call<RecruitmentDetailsData> call, Response<RecruitmentDetailsData> response) {
                if (response.body() != null) {
                    // Hides the message overlay only on success; on failure it stays up and tvMsg
                    // shows the error text.
                    binding.llMsg.setVisibility(View.GONE);
                    //请求成功
                    info = response.body().getData().getInfo();
                    userBean = info.getUser();
                    Glide.with(requireActivity())
                            .load(userBean.getHead_img())
                            .error(R.mipmap.icon_head)//错误之后的图片
                            .error(R.mipmap.icon_default_avatar2)//错误之后的图片
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形功能
                            .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))//圆形带边框功能
                            .into(binding.userImg);
                    // The "" + prefix turns numbers into strings so that setText(CharSequence) is
                    // used and not the overload that treats an int as a resource id.
                    binding.guanzhushu.setText("" + info.getUser_guanzhu());
                    binding.fensishu.setText("" + info.getUser_fensi());
                    // Falls back to the username when the nickname is null or empty.
                    binding.name.setText(TextUtils.isEmpty(userBean.getNickname())? userBean.getUsername(): userBean.getNickname());
                    binding.gongzhong.setText("" + info.getWork_type());
                    binding.region.setText(info.getAddress());
                    binding.banzhusu.setText("" + info.getNum());
                    binding.biaoti.setText(info.getTitle());
                    // Once set, this enables the call flow for the call button.
                    phoneNum = info.getPhone();
                    binding.info.setText(info.getRemarks());
                    is_shangjia = info.isIs_grounding();

                    // The collect icon mirrors the server's isFollows flag; the follow button
                    // below mirrors isFollows_user.
                    if (info.isFollows()) {
                        Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                    }
                    if(info.isFollows_user()){
                        binding.guanzhu.setText("已关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_binakuang);
                    }else {
                        binding.guanzhu.setText("＋关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                    }
                    // These ids feed comment posting and the follow target.
                    workers_circle_id = info.getId() + "";
                    add_user_id = info.getUser_id() + "";
                    // First comment page; passing null for page leaves the page choice to the
                    // server.
                    comment(info.getId() + "", type, null);


                } else {
                    if (response.errorBody() != null) {
                        try {
                            String string = response.errorBody().string();
                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                            }.getType());
                            binding.tvMsg.setText(errorBody.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RecruitmentDetailsData> call, Throwable t) {
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still presses call
     * and no call permission is needed.
     */
    public void callPhone2(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Dispatches clicks for send, the more menu and collect, which were registered with this
        // fragment as listener.
        switch (v.getId()) {
            case R.id.send:
                // Sending is gated on MyAPP.X_Authorization being non-null, not on
                // PermissionsToDetect.isLogin() as the other actions are.
                if (MyAPP.X_Authorization != null) {
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        // Uses the ids captured from the detail response; release_id and reply_id
                        // go out as null.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(this.requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    Intent intent = new Intent(JobDetails.this.requireActivity(), MyBaseFragmentActivity.class);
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
            case R.id.genduo: {
                // Owner menu for this posting, configured with db_type "4", the "Jobs_Z2" list
                // type and the current grounding state.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(id);
                confirmMessageDialog.setDb_type("4");
                confirmMessageDialog.setType("Jobs_Z2");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void upData() {
                    }

                    // Delete closes the menu first, then asks for confirmation before sending
                    // myResumetype with "4", "2" and the posting id.
                    @Override
                    public void delete() {
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From, "4", "2", id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // Broadcasts the list-refresh action with naer
                                            // "Jobs_Z2" so listening lists reload, then finishes
                                            // the host activity.
                                            Intent intent = new Intent("列表刷新");
                                            intent.putExtra("naer", "Jobs_Z2");
                                            requireActivity().sendBroadcast(intent);
                                            requireActivity().finish();
                                            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");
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
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());

            }
            break;
            case R.id.shoucang:
                //收藏
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (info == null) {
                        break;
                    }
                    // Reads the server-backed flag on each tap, so the choice of request follows
                    // the last confirmed state.
                    isshoucang = info.isFollows();
                    if (!isshoucang) {

                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Action "1" collects this posting id with type "1.5"; the else branch
                        // sends "2" to remove it.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "1", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    //收藏成功
                                    MyToast.getInstance().PromptMessage(JobDetails.this.requireActivity(), "收藏成功");
                                    // Updating info makes the next tap take the opposite branch.
                                    info.setFollows(true);
                                    Glide.with(JobDetails.this.requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                                } else {
                                    if (response.errorBody() != null) {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(JobDetails.this.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {

                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "2", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    //取消收藏
                                    MyToast.getInstance().PromptMessage(JobDetails.this.requireActivity(), "取消收藏");
                                    info.setFollows(false);
                                    Glide.with(JobDetails.this.requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                                } else {
                                    if (response.errorBody() != null) {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(JobDetails.this.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    // Uses the shared intent field; succeeding puts the login guide name into the
                    // arguments bundle.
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
     * Footer states: 0 shows text and spinner, 1 hides the footer, 2 shows "no more" text without
     * the spinner. Any other value changes nothing.
     */
    void shanglajiazai(int loadState) {
        switch (loadState) {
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
            default:
                break;

        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // Hides the keyboard using the decor view's window token; if the decor view is not created
        // yet, nothing happens.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 返回状态栏高度。
     *
     * @param context
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and focused first because the input method only opens for a
        // view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Posts a comment. On success it resets page to 1, reloads page "1", clears the input and
     * hides the keyboard; on failure it shows the server's error.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    page = 1;
                    MyToast.getInstance().PromptMessage(JobDetails.this.requireActivity(), "评论成功！");
                    // The reload passes the argument id as content_id, while the initial load used
                    // info.getId().
                    comment(id + "", type + "", "1");
                    binding.et.setText(null);
                    hideInput();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String string = response.errorBody().string();
                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                            }.getType());
                            MyToast.getInstance().errorMessage(JobDetails.this.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Loads one comment page. The list is replaced only when the page has at least one item, so an
     * empty result leaves the current list, the count and the pageError view unchanged.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                        dataBeanXList.clear();
                        // last_page is refreshed here, so a reload can lengthen or shorten scroll
                        // paging.
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // The header shows the server's total, not the number of comments loaded
                        // so far.
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String string = response.errorBody().string();
                            ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                            }.getType());
                            MyToast.getInstance().errorMessage(JobDetails.this.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                MyToast.getInstance().hintMessage(JobDetails.this.requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the comment-details launch; returning resets paging and
        // reloads page 1, picking up replies or likes made there.
        if (requestCode == 1) {
            page = 1;
            comment(workers_circle_id + "", type, null);
        }
    }

    /**
     * Static nested callback that holds the fragment, the comment item and its row binding
     * explicitly, and reverses a like once the server confirms.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final JobDetails jobDetails;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(JobDetails jobDetails, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.jobDetails = jobDetails;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(jobDetails.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // The count shown and the count stored both drop by one; for example 5 becomes 4.
                // The text is computed before the stored value changes, so the two match.
                binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);
            } else {
                try {
                    // With neither a body nor an error body there is nothing to show, so the
                    // callback returns silently.
                    if (response.errorBody() == null) {
                        return;
                    }
                    String string = response.errorBody().string();
                    TypeToken<ErrorBody> typeToken = new TypeToken<ErrorBody>() {
                    };
                    ErrorBody body = new Gson().fromJson(string, typeToken.getType());
                    if (body != null) {
                        MyToast.getInstance().errorMessage(jobDetails.requireActivity(), body.getCode(), body.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(jobDetails.requireActivity(), jobDetails.getResources().getString(R.string.network));//网络加载有问题
        }
    }

    /**
     * Mirror of UnlikeCallback: on success it marks the item liked and checks the row's like box.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final JobDetails jobDetails;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(JobDetails jobDetails, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.jobDetails = jobDetails;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(jobDetails.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                // Adds one to the shown and stored count; for example 5 becomes 6.
                binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else {
                try {
                    String string = response.errorBody().string();
                    TypeToken<ErrorBody> typeToken = new TypeToken<ErrorBody>() {
                    };
                    ErrorBody body = new Gson().fromJson(string, typeToken.getType());
                    if (body != null) {
                        MyToast.getInstance().errorMessage(jobDetails.requireActivity(), body.getCode(), body.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(jobDetails.requireActivity(), jobDetails.getResources().getString(R.string.network));//网络加载有问题
        }
    }

    /**
     * Shared login redirect for the comment-like path. On confirm it writes the login guide name
     * into the fragment's arguments bundle and starts the given intent.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final JobDetails jobDetails;
        final Intent intent;
        LoginConfirmCallBack(JobDetails jobDetails, Intent intent) {
            this.jobDetails = jobDetails;
            this.intent = intent;
        }

        @Override
        public void succeed(Bundle b) {
            jobDetails.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", jobDetails.bundle);
            jobDetails.startActivity(intent);
        }
    }

    /**
     * Appends the next comment page requested by the scroll listener, and undoes the page
     * increment whenever nothing is added.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final JobDetails jobDetails;
        MoreCommentsCallback(JobDetails jobDetails) {
            this.jobDetails = jobDetails;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                // A total of 0 means nothing came back; the footer switches to "no more" and page
                // steps back.
                if (response.body().getData().getTotal() != 0) {
                    int newCurrent = jobDetails.dataBeanXList.size();
                    // last_page is refreshed from each page, so the paging bound follows the
                    // server.
                    jobDetails.last_page = response.body().getData().getLast_page();
                    jobDetails.dataBeanXList.addAll(response.body().getData().getData());
                    // notifyDataSetChanged rebinds every row, not only the new ones.
                    jobDetails.commentAdapter.notifyDataSetChanged();
                    jobDetails.shanglajiazai(1);
                } else {
                    jobDetails.binding.pbar.setVisibility(View.GONE);
                    jobDetails.binding.tvTitle.setText("没有更多了");
                    jobDetails.shanglajiazai(2);
                    // Rolls back the earlier increment: if page 3 came back empty, page returns to
                    // 2 and the next bottom scroll asks for 3 again.
                    jobDetails.page -= 1;
                }
            } else {
                // On a non-2xx response the footer is hidden and page is rolled back, so the same
                // page can be retried.
                jobDetails.shanglajiazai(1);
                jobDetails.page -= 1;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            // A network failure rolls back the same way as an error response.
            jobDetails.shanglajiazai(1);
            jobDetails.page -= 1;
        }
    }
}
