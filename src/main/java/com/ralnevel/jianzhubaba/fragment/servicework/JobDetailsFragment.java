/*
 * Shows the details of one job-search record whose id arrives as the "j_id" fragment argument, and
 * lets the user work with its comments. Once the view exists, data() wires the adapters and
 * listeners and then requests the record; that request's response fills the views and starts
 * loading the first page of comments. Reaching the bottom of the scroll view loads further comment
 * pages, while the shared page and last_page fields track the position. The header buttons follow
 * or unfollow the record, post a comment or dial the contact, and each of them first checks login.
 * The arguments Bundle and one Intent aimed at MyBaseFragmentActivity are reused for every
 * navigation.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.Details;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.JobSearchDetails;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceJobinformationBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.http.HTTP;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the send, follow and call buttons itself through onClick; the back button and
 * the comment items use their own listeners.
 */
public class JobDetailsFragment extends Fragment implements View.OnClickListener{
    /**
     * View binding. It is valid between onCreateView and onDestroyView and is null afterwards, so
     * code that runs later must expect null.
     */
    FragmentServiceJobinformationBinding binding;
    /**
     * The fragment's own arguments Bundle, taken in data(). Navigation code writes extra keys into
     * this same object before passing it on, so those keys stay in the arguments afterwards.
     */
    Bundle bundle;
    /**
     * A single Intent aimed at MyBaseFragmentActivity, built in initView and reused for the
     * comment-detail screen and the login screen; the "bundle" extra is overwritten on each use.
     */
    Intent intent;
    CommentAdapter commentAdapter;
    private Intent intent2;
    private boolean isdianzhan;
    /**
     * Last comment page number, taken from each comment response. Scrolling to the bottom loads
     * another page only while page is below it.
     */
    int last_page;
    private CommentDetailsFragment commentDetailsFragment;
    private PhotosViewAdapter photosViewAdapter;
    private Details.DataBean.InfoBean infoBeanpu;
    /**
     * Latest follow or unfollow request, kept so that a new tap can cancel the one still running.
     */
    private Call<Addfllow> addfllowCall;
    private String headImg;
    /**
     * Arguments for sendComment. workers_circle_id and add_user_id are filled from the loaded
     * record, connectinfo from the text box, and type and login_type in data(); release_id and
     * reply_id are not assigned in this class.
     */
    private String workers_circle_id=null,release_id=null,connectinfo=null,
            user_id=null,type=null,reply_id=null,login_type=null,
            add_user_id=null,like_type=null,userid=null,j_id;
    /**
     * Current comment page, starting at 1. It is raised before a next-page request is sent and
     * lowered again when that request fails or returns no comments.
     */
    int page;
    private boolean isshoucang;
    /**
     * Latest like or unlike request for a comment; a new tap on any item cancels the previous
     * call.
     */
    private Call<GiveLike> giveLikeCall;
    /**
     * Backing list shared with commentAdapter. comment() replaces its contents and
     * MoreCommentsCallback appends to it, and each then notifies the adapter.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    private List<TheDrop.DataBean.WorkTypeBean> work_type;
    private List<TheDrop.DataBean.RegistrationStatusBean> registration_status;
    private List<TheDrop.DataBean.CertificateUtilityBean> certificate_utility;
    private List<TheDrop.DataBean.SalaryCategoryBean> salary_category;
    private JobSearchDetails.DataBean.InfoBean infoBean;
    /**
     * Attachment image URLs, shared with photosViewAdapter and also passed whole to the zoom
     * viewer.
     */
    private List<String> list=new ArrayList<String>();
    /**
     * 电话号码
     */
    private String phone;
    /**
     * Builds the binding and returns its root. All setup that touches the views waits for
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding= FragmentServiceJobinformationBinding.inflate(inflater,container,false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates the Intent that data()'s callbacks reuse, and
        // it sets the footer state.
        initView();
        data();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone. The detail-request callbacks check for this
        // null before touching views.
        binding=null;
    }

    /**
     * 控件相关初始化
     */
    protected void initView() {
        intent=new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Pads the toolbar by the status bar height so its content starts below the status bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        commentDetailsFragment = new CommentDetailsFragment();
        // Starts the footer in the no-more state (case 2), so it does not show a spinner before
        // any comments are loaded.
        shanglajiazai(2);
    }

    /**
     * 逻辑代码方法
     */
    @SuppressLint("CheckResult")
    protected void data() {
        // Assumes the fragment was created with arguments that hold "j_id"; without them
        // getArguments() returns null and the next line throws.
        bundle=getArguments();
        j_id=bundle.getString("j_id");
        page=1;
        type="1.1";
        like_type="2";
        login_type="1";
        /*详情图片*/
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int i, String s) {
                // Opens the zoom viewer on the tapped URL, passing the whole list so the user can
                // swipe through the other images.
                ImageZoom.show(requireActivity(), s,list);
            }
        });
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        /*评论*/
        dataBeanXList = new ArrayList<>();
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        commentAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX) {
                hideInput();
                bundle.putString("fragment", CommentDetailsFragment.class.getName());
                bundle.putString("ID", "" + j_id);
                bundle.putString("type", "" + type);
                bundle.putSerializable("DataBean", dataBeanX);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        });
        commentAdapter.setLikeCallBack(new CommentAdapter.IsLikeCallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX, boolean islike, ItemCommentBinding binding) {
                // A null token means nobody is logged in. In that case no request is sent and the
                // login prompt is shown instead.
                if(MyAPP.X_Authorization!=null){
                    if(islike){/*点赞*/
                        // When the item reports islike as true, the request goes out with "2" as
                        // its first argument, and UnlikeCallback clears the like and lowers the
                        // count on success. Otherwise "1" is sent and LikeCallback raises the
                        // count.
                        if (giveLikeCall!=null) { giveLikeCall.cancel(); }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"2",j_id,type,"2",""+dataBeanX.getId());
                        giveLikeCall.enqueue(new UnlikeCallback(JobDetailsFragment.this, dataBeanX, binding));

                    }else {/*取消点赞*/
                        if (giveLikeCall!=null) { giveLikeCall.cancel(); }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"1",""+j_id,""+type,"2",""+dataBeanX.getId());
                        giveLikeCall.enqueue(new LikeCallback(JobDetailsFragment.this, dataBeanX, binding));

                    }
                }else {
                    // Login prompt. Confirming it opens the login guide through
                    // LoginConfirmCallBack.
                    ConfirmMessageDialog confirmMessageDialog=new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(JobDetailsFragment.this));
                    confirmMessageDialog.show(getChildFragmentManager(),ConfirmMessageDialog.class.getName());
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        //设置ScrollView滚动时的一些属性
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        binding.rvLeaveWord.setHasFixedSize(true);
        //让ScrollView滚动到底部的时候不要滚动RecyclerView
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        //为RecyclerView设置一个LinearLayoutManager可以避免手动测量它们的高度
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        //为RecyclerView设置Adapter
        binding.rvLeaveWord.setAdapter(commentAdapter);

            /*掌控ScrollView的滚动，滑到底部时加载下一页评论*/
            binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fires only when the scroll is exactly at the bottom. For example, with a
                    // 3000px child and a 1200px viewport it fires at scrollY 1800, the child
                    // height minus the viewport height.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        if (page < last_page){
                            // Shows the loading footer and moves page on before the request is
                            // sent. MoreCommentsCallback moves page back if the request fails or
                            // brings no comments.
                            shanglajiazai(0);
                            page+=1;
                            // Requests the next page for j_id with the same type and "6" values
                            // used by comment(); the response is appended, not replaced.
                            Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, ""+j_id, ""+type, "6",""+page);
                            commentCall.enqueue(new MoreCommentsCallback(JobDetailsFragment.this));
                        } else {
                            // At or past last_page the footer just shows the no-more state, and no
                            // request is sent.
                            shanglajiazai(2);
                        }
                    }
                }
            });

        /*刷新*/
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                // Pull-to-refresh may start only when the scroll view sits at its very top, so a
                // downward drag in the middle of the page scrolls the content instead.
                return binding.scrll.getScrollY()==0;
            }
        });
        /*返回*/
        binding.fanhui.setOnClickListener(view -> requireActivity().onBackPressed());
        binding.send.setOnClickListener(JobDetailsFragment.this);
        binding.shoucang.setOnClickListener(JobDetailsFragment.this);
        binding.call.setOnClickListener(JobDetailsFragment.this);
        // Loads the record; the first comment page follows from inside its success callback.
        initJobSearchDetails(j_id);
    }


    /**
     * Reads the system status_bar_height dimension by name. If the identifier is not found it is
     * 0, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }



    /**
     * 基本信息查询
     */
    void initJobSearchDetails(String jid){
        // Unlike the other requests, which go through MyAPP.getHttpNetaddress(), this one uses the
        // jobs service from the HTTP singleton.
        Call<JobSearchDetails> jobSearchDetailsCall = HTTP.getSingleInstance().getJobsHttp().myJobSearchDetails(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,jid);
        jobSearchDetailsCall.enqueue(new Callback<JobSearchDetails>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<JobSearchDetails> call, Response<JobSearchDetails> response) {
                // The reply can arrive after the view has been destroyed; returning here avoids
                // using the nulled binding.
                if (binding == null) {
                    return;
                }
                // A null body means a non-success HTTP reply, whose message is parsed from the
                // error body and shown in tvMsg.
                if(response.body()!=null){
                    binding.llMsg.setVisibility(View.GONE);
                    // infoBean stays null until this point, and the call and follow buttons do
                    // nothing while it is null.
                    infoBean=response.body().getData().getInfo();
                    Glide.with(requireActivity()).load(infoBean.getHead_img()).error(R.mipmap.icon_default_avatar2).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(requireActivity(),2, Color.parseColor("#ffffff"))).into(binding.userImg);
                    binding.category.setText("【"+infoBean.getWork_type()+"】"+infoBean.getCertificate_type());
                    binding.pay.setText(infoBean.getSalary_category());
                    binding.zhuanye.setText(infoBean.getProfessional());
                    binding.zhuceZhuantai.setText(infoBean.getRegistration_status());
                    binding.xueli.setText(infoBean.getEducation());
                    binding.region.setText(infoBean.getCertificate_address());
                    LogUtils.e(infoBean.getSex());
                    binding.certificateOfUtility.setText(infoBean.getCertificate_utility());
                    binding.socialSecurityLocation.setText(infoBean.getSocial_address());
                    binding.name.setText(infoBean.getName());
                    phone=infoBean.getPhone();
                    // Masks the middle of numbers with at least 11 characters, for example
                    // 12345678901 becomes "123" + "****" + "8901". Shorter numbers are shown
                    // unchanged, and null sets no text.
                    binding.contactNumber.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                    // Shows "无" when the other certificate is "全部"; otherwise it joins the
                    // certificate and profession with "-". A null other certificate would throw
                    // here.
                    binding.otherCertificate.setText(infoBean.getOther_certificate().equals("全部")?"无":infoBean.getOther_certificate()+"-"+infoBean.getOther_professional());
                    binding.info.setText(infoBean.getInfo());
                    // Appends rather than replaces, so the attachment list shows whatever this
                    // response returns on top of anything already in it.
                    list.addAll(infoBean.getAttachement());
                    photosViewAdapter.notifyDataSetChanged();
                    // Sets the follow icon from the server's state; onClick later reads the same
                    // flag to choose between following and unfollowing.
                    if(infoBean.isFollows()){
                        Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                    }else {
                        Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                    }
                    // Stores the ids that sendComment needs; a comment sent before this response
                    // arrives goes out with them still null.
                    workers_circle_id = ""+infoBean.getId();
                    add_user_id=""+infoBean.getUser_id();
                    /*评论*/
                    comment(""+infoBean.getId(),type,""+page);

                }else {
                    try {
                        // Reads the raw error body and parses it into ErrorBody. An IOException
                        // while reading is only printed, and tvMsg keeps its earlier text.
                        String error = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<JobSearchDetails> call, Throwable t) {
                if (binding == null) {
                    return;
                }
                // A network failure shows the shared network-error string in the message area.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 评论查询
     */
    @SuppressLint("NotifyDataSetChanged")
    private void comment(String content_id,String type,String page) {
        // Loads one page of comments and replaces the list with it; the "6" value matches the one
        // used by the scroll-paging request.
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6",page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if(response.body()!=null){
                    // A page that is null or empty leaves the current list, count and error view
                    // as they are, so an empty result does not clear comments already on screen.
                    if(response.body().getData()!=null&&response.body().getData().getData()!=null&&response.body().getData().getData().size()!=0){
                        // Clearing before adding makes this a reset to the given page, used for
                        // the first load and after a new comment is posted.
                        dataBeanXList.clear();
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // The header count comes from the server's total, not from the number of
                        // items loaded so far.
                        binding.numberOfComments.setText("留言（"+response.body().getData().getTotal()+"）");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else {
                    // On an HTTP error the ErrorBody code and message are shown as a toast; a
                    // failure to read the body is only printed.
                    try {
                        String error = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>(){}.getType());
                        MyToast.getInstance().errorMessage(requireActivity(),errorBody.getCode(),errorBody.getMessage());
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

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id for the three buttons registered in data().
        switch (view.getId()){
            case R.id.call:
                // The call and follow actions need the loaded record, so taps before the detail
                // response arrives are ignored.
                if (infoBean == null) {
                    break;
                }
                if(PermissionsToDetect.getInstance().isLogin()){
                    // A logged-in user must also pass isYanZheng before the contact dialog opens;
                    // otherwise only a hint toast is shown.
                    if(PermissionsToDetect.getInstance().isYanZheng()){
                        ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                        contactSUsFragment.setTitle(infoBean.getName());
                        // The dialog shows the same masked form of the number as the page, while
                        // the confirm callback dials the full number.
                        contactSUsFragment.setShuoming(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                        contactSUsFragment.setCall("请规范用语");
                        contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                        contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                callPhone2(phone);
                            }
                        });
                    }else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                    }

                }else {
                    // Login prompt; confirming it puts LoginToGuideFragment into the shared bundle
                    // and starts the host activity.
                    ConfirmMessageDialog confirmMessageDialog=new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle",bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(),ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.shoucang:
                if (infoBean == null) {
                    break;
                }
                if(PermissionsToDetect.getInstance().isLogin()){
                    // Reads the current follow state from infoBean, which the success handlers
                    // below keep in step with the icon.
                    isshoucang=infoBean.isFollows();
                    if(!isshoucang){/*收藏*/
                        // Cancels an unfinished follow request so that only the most recent tap
                        // takes effect.
                        if (addfllowCall!=null) { addfllowCall.cancel(); }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"1",""+j_id,type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if(response.body()!=null){
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    // Flips the local flag only after the server accepts the
                                    // request, so a failed request leaves the icon and the state
                                    // unchanged.
                                    infoBean.setFollows(true);
                                    Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                                }else {
                                    try {
                                        String error = response.errorBody().string();
                                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {}.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(),errorBody.getCode(),errorBody.getMessage());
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
                    } else {/*取消收藏*/
                        // Unfollow path: the request goes out with "2", and success clears the
                        // flag and shows the empty icon.
                        if (addfllowCall!=null) { addfllowCall.cancel(); }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"2",""+j_id,type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if(response.body()!=null){
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    infoBean.setFollows(false);
                                    Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                                }else {
                                    try {
                                        String error = response.errorBody().string();
                                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {}.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(),errorBody.getCode(),errorBody.getMessage());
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
                }else {
                    ConfirmMessageDialog confirmMessageDialog=new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle",bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(),ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.send:/*评论*/
                if(PermissionsToDetect.getInstance().isLogin()){
                    // Blank input is refused with a hint and never sent; TextUtils.isEmpty treats
                    // a null text as empty too.
                    if(!TextUtils.isEmpty(binding.et.getText())){
                        connectinfo =  binding.et.getText().toString();
                        // Sends the comment with the record ids stored when the details loaded.
                        // release_id and reply_id are passed as they stand.
                        sendComment(workers_circle_id,release_id, connectinfo,type,reply_id,login_type,add_user_id);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog=new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle",bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(),ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    /**
     * 将焦点自动设置到EditText上面,同时弹出软键盘
     *
     * @param editText 焦点所在的控件
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // Hides the keyboard using the window token of the activity's decor view. peekDecorView
        // returns null if the decor view does not exist yet, in which case nothing is done.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

     /**
     * 发表评论
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        // Posts a new comment. Every parameter is passed straight to the service, and null values
        // go out as they are.
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if(response.body()!=null){
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    // After a successful post, page is set back to 1 and the first page is
                    // reloaded, so the new comment shows and scroll paging starts again from the
                    // top.
                    page=1;
                    comment(""+j_id,""+type,""+1);
                    hideInput();
                    // Clears the input only on success, so the text stays in the box for a retry
                    // after an error.
                    binding.et.setText(null);
                } else {
                    try {
                        String error = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>(){}.getType());
                        MyToast.getInstance().errorMessage(requireActivity(),errorBody.getCode(),errorBody.getMessage());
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

    /**
     * 上拉加载逻辑处理
     */
    void shanglajiazai(int i) {
        switch(i) {
            case 0://正在加载...
                binding.tvTitle.setText("正在加载...");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.VISIBLE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
            case 1://加载完成
                binding.tvTitle.setText("加载完成");
                // The text is set even though it is hidden at once, so tvTitle does not keep the
                // loading text for the next state.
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
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening a comment's detail screen. On return the
        // comments are reloaded from the first page so changes made there show up.
        if (requestCode == 1) {
            page=1;
            comment(""+ workers_circle_id,type,null);
        }
    }

    /**
     * Response handler used when a comment's like is being removed. It holds the fragment, the
     * comment and the item's binding, and on success updates the model and the row directly
     * without notifying the adapter.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final JobDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(JobDetailsFragment jobDetailsFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
            this.fragment = jobDetailsFragment;
            this.dataBeanX = dataBeanX;
            this.binding = itemCommentBinding;
        }

        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            // A null body is an HTTP error: its message is shown and nothing local changes, so the
            // checkbox and count stay as they were.
            if (response.body() == null) {
                try {
                    ErrorBody errorBody = (ErrorBody) new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                    }.getType());
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(this.fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // The toast is shown only while the fragment is still attached; the model and row
            // updates below run either way.
            if (this.fragment.isAdded()) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "取消点赞");
            }
            this.dataBeanX.setIs_check(0);
            this.dataBeanX.setUserlikes(false);
            // Shows and stores one like fewer, for example a count of 5 becomes 4 on the row and
            // in the model.
            this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() - 1));
            this.dataBeanX.setCounts(this.dataBeanX.getCounts() - 1);
            this.binding.like.setChecked(false);
        }

        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (this.fragment.isAdded()) {
                MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
            }
        }
    }

    /**
     * Response handler used when a comment is being liked. It mirrors UnlikeCallback but sets the
     * like and adds one to the count.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final JobDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(JobDetailsFragment jobDetailsFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
            this.fragment = jobDetailsFragment;
            this.dataBeanX = dataBeanX;
            this.binding = itemCommentBinding;
        }

        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() == null) {
                try {
                    ErrorBody errorBody = (ErrorBody) new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                    }.getType());
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(this.fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (this.fragment.isAdded()) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "点赞成功");
            }
            this.dataBeanX.setIs_check(1);
            this.dataBeanX.setUserlikes(true);
            this.binding.like.setChecked(true);
            // Shows and stores one like more, for example a count of 5 becomes 6; the row updates
            // without refreshing the adapter.
            this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() + 1));
            this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
        }

        public void onFailure(Call<GiveLike> call, Throwable t) {
            if (this.fragment.isAdded()) {
                MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
            }
        }
    }

    /**
     * Confirm handler for the login prompt raised by the comment like action. It opens the login
     * guide through the fragment's shared bundle and intent, as the inline prompts in onClick do.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final JobDetailsFragment fragment;

        LoginConfirmCallBack(JobDetailsFragment jobDetailsFragment) {
            this.fragment = jobDetailsFragment;
        }

        public void succeed(Bundle b) {
            this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            this.fragment.intent.putExtra("bundle", this.fragment.bundle);
            this.fragment.startActivity(this.fragment.intent);
        }
    }

    /**
     * Handles a next-page comment response from scroll paging, appending to the list and updating
     * last_page and the footer.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final JobDetailsFragment fragment;

        MoreCommentsCallback(JobDetailsFragment jobDetailsFragment) {
            this.fragment = jobDetailsFragment;
        }

        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                // A total of zero means there is nothing to add: the footer switches to the
                // no-more state and page goes back to the page that was last loaded.
                if (response.body().getData().getTotal() == 0) {
                    this.fragment.binding.pbar.setVisibility(View.GONE);
                    this.fragment.binding.tvTitle.setText("没有更多了");
                    this.fragment.shanglajiazai(2);
                    this.fragment.page = this.fragment.page - 1;
                    return;
                }
                this.fragment.dataBeanXList.size();
                // Refreshes last_page from each page, so the scroll listener's page < last_page
                // check uses the server's latest count.
                this.fragment.last_page = response.body().getData().getLast_page();
                // Appends to the existing list, unlike comment(), which clears it first.
                this.fragment.dataBeanXList.addAll(response.body().getData().getData());
                this.fragment.commentAdapter.notifyDataSetChanged();
                this.fragment.shanglajiazai(1);
                return;
            }
            try {
                ErrorBody errorBody = (ErrorBody) new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                }.getType());
                MyToast.getInstance().errorMessage(this.fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * On failure page is moved back, so the next time the user reaches the bottom the same
         * page is requested again.
         */
        public void onFailure(Call<Comment> call, Throwable t) {
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
            this.fragment.page--;
        }
    }
}
