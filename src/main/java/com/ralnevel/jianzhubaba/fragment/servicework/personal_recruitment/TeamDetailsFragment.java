/*
 * Shows one record's detail screen: it fetches the record named by the "id" argument, then fills
 * the owner's avatar, counts, address, photo grid, project-experience list and the follow and
 * collect controls, and finally loads the first page of comments for it. init() starts the detail
 * request before the photo list and adapters exist, but Retrofit delivers the callback later on
 * the main thread, after onViewCreated has built them. Scrolling to the bottom pages in more
 * comments through MoreCommentsCallback, using the shared page and last_page counters. Like,
 * follow and collect requests each keep one in-flight Call that a new tap cancels. Login redirects
 * reuse the fragment's own arguments bundle as the payload.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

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
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.data.RecruitmentDetailsData;
import com.ralnevel.jianzhubaba.databinding.FragmentTeamDetailsBinding;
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
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for the send, genduo and shoucang views; the other controls
 * get their own listeners in onViewCreated.
 */
public class TeamDetailsFragment extends Fragment implements View.OnClickListener {
    FragmentTeamDetailsBinding binding;
    /**
     * Record id from the arguments; sent as the content id for the details, collect, paging and
     * delete requests.
     */
    private String id;
    /**
     * Shared launch intent, reused for the comment-details screen and the collect login redirect;
     * its extras are overwritten on each use.
     */
    private Intent intent;
    /**
     * The fragment's arguments bundle, which is also mutated and sent as the "bundle" extra when
     * navigating, so keys put here persist across navigations.
     */
    Bundle bundle;
    /**
     * Photo URLs taken from the record's comma-separated attachment string; the same list is
     * handed to ImageZoom so the viewer can page through every photo.
     */
    private List<String> list;
    private PhotosViewAdapter photosViewAdapter;
    private String mcode = "";
    /**
     * Set from info.getId() once details arrive; stays null until then, and sendComment sends it
     * as is.
     */
    private String workers_circle_id = null;
    private String release_id = null;
    private String connectinfo = null;
    /**
     * Content type sent with the comment, like and collect requests; onViewCreated sets it to
     * "1.4".
     */
    private String type = null;
    private String reply_id = null;
    private String login_type = "1";
    /**
     * Owner user id from the details response, used as the follow target and sent with new
     * comments.
     */
    private String add_user_id = null;
    private String like_type = null;
    CommentAdapter commentAdapter;
    /**
     * page is the last comment page requested; last_page comes from the most recent comment
     * response and bounds scroll paging.
     */
    int page, last_page;
    /**
     * Backing list shared with commentAdapter; the comment loaders replace or append to it and
     * then notify the adapter.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Only one like or unlike request is kept; a new tap cancels the previous call before starting
     * another.
     */
    private Call<GiveLike> giveLikeCall;
    private String phoneNum;
    private boolean isshoucang;
    /**
     * Shared by both follow-user and collect requests, so starting either one cancels whichever of
     * them is still pending.
     */
    private Call<Addfllow> addfllowCall;
    private boolean isguanzhu = false;
    private boolean isdianzhan;
    /**
     * Null until the details response succeeds; handlers that read it return early while it is
     * null.
     */
    private RecruitmentDetailsData.DataBean.InfoBean info;
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;
    private RecruitmentDetailsData.DataBean.InfoBean.UserBean userBean;
    /**
     * Listing flag from the details response, passed on to the genduo dialog.
     */
    private boolean is_shangjia;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager attaches the returned root.
        binding=FragmentTeamDetailsBinding.inflate(inflater,container,false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding "id"; a null arguments bundle throws
        // a NullPointerException here.
        bundle = getArguments();
        id = bundle.getString("id");
        String myType = bundle.getString("myType");
        // Objects.equals treats a missing "myType" as not equal, so only "type_1" shows genduo,
        // and every other value, null included, shows the collect icon.
        if (Objects.equals(myType, "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The ready listener answers true only while the scroll view is at offset 0, so the header
        // behaviour of mfl is allowed only at the top of the page.
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(() -> {
            if (binding.scrll.getScrollY() == 0) {
                return true;
            }
            return false;
        });
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // Starts the detail request now; its callback fills list, projectDataList and their
        // adapters, which are created further down in this method.
        init();
        list = new ArrayList<>();
        photosViewAdapter = new PhotosViewAdapter(list,requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String url) {
                // Passes the whole URL list along with the tapped URL so the zoom viewer can show
                // every photo.
                ImageZoom.show(requireActivity(),url,list);
            }
        });
        // Photos are laid out three per row.
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    // Before the details arrive there is no title or number, so the tap is
                    // ignored.
                    if (info == null || phoneNum == null) {
                        return;
                    }
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.setTitle(info.getMain());
                    // Numbers of 11 or more characters are masked: "12345678901" shows as
                    // "123****8901". Characters past the eleventh are dropped, and shorter numbers
                    // are shown unmasked.
                    contactSUsFragment.setShuoming(phoneNum.length() >= 11 ? phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) : phoneNum);
                    contactSUsFragment.setCall("请规范用语");
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // Runs only after the user confirms in the contact dialog.
                            callPhone2(phoneNum);
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                }
            }
        });


        // Comment paging starts from page 1, and "1.4" is the content type used by every later
        // comment, like and collect request.
        page = 1;
        type = "1.4";
        like_type = "2";

        dataBeanXList = new ArrayList<>();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        commentAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBean) {
                hideInput();
                // Writes into the shared arguments bundle, so the "fragment", "ID", "type" and
                // "DataBean" keys remain in it for later navigations.
                bundle.putString("fragment", CommentDetailsFragment.class.getName());
                bundle.putString("ID", "" + id);
                bundle.putString("type", "" + type);
                bundle.putSerializable("DataBean", dataBean);

                intent.putExtra("bundle", bundle);
                // Request code 1 makes onActivityResult reload the comments when the details
                // screen returns.
                startActivityForResult(intent, 1);
            }
        });
        commentAdapter.setLikeCallBack(new CommentAdapter.IsLikeCallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBean, boolean isLike, ItemCommentBinding binding) {

                if (PermissionsToDetect.getInstance().isLogin()) {
                    // isLike true sends action "2" with UnlikeCallback, and false sends action "1"
                    // with LikeCallback; both target the comment's id under this record and type.
                    if (isLike) {
                        // Cancelling first means only the newest like request updates the row.
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id, type, "2", dataBean.getId() + "");
                        // Static callback classes hold the fragment, the comment bean and the row
                        // binding explicitly, so the result is written to the row that was tapped.
                        giveLikeCall.enqueue(new UnlikeCallback(TeamDetailsFragment.this, dataBean, binding));
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + id, "" + type, "2", dataBean.getId() + "");
                        giveLikeCall.enqueue(new LikeCallback(TeamDetailsFragment.this, dataBean, binding));
                    }

                } else {
                    // A fresh local intent is used here instead of the shared field.
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(TeamDetailsFragment.this, intent));
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, whose
        // scroll listener then drives paging.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int olx, int oly, int oldlx, int oldly) {
                // Fires only at the exact bottom: with a 3000 px child and an 1800 px viewport, it
                // fires when the scroll offset reaches 1200.
                if (oly == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With page 1 and last_page 3, this shows the loading footer and requests page
                    // 2. At page 3 it shows the "no more" footer instead.
                    if (page < last_page) {
                        shanglajiazai(0);
                        // page is advanced before the request; MoreCommentsCallback steps it back
                        // if the page turns out empty or the request fails, so the next scroll
                        // retries.
                        page++;
                        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + id, "" + type, "6", "" + page);
                        commentCall.enqueue(new MoreCommentsCallback(TeamDetailsFragment.this));
                    } else {
                        shanglajiazai(2);
                    }

                }
            }
        });
        binding.send.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        binding.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follow-user uses the isLogin check, while the send button checks X_Authorization
                // instead.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (userBean == null) {
                        return;
                    }
                    // Refuses a follow when the record's owner id matches the logged-in user's id,
                    // and shows a toast instead.
                    if (userBean.getId() != MyAPP.userInfo.getData().getId()) {
                        // The current follow flag picks the action: "1" follows and "2" unfollows
                        // add_user_id, sent with type "99".
                        if (!info.isFollows_user()) {
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", add_user_id + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                        // Flipping the local flag keeps the next tap sending the
                                        // opposite action without reloading the details.
                                        info.setFollows_user(true);
                                        binding.guanzhu.setText("已关注");
                                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_binakuang);

                                    } else {
                                        try {
                                            String s = response.errorBody().string();
                                            // A non-success response is shown by parsing the error
                                            // body into ErrorBody and passing its code and message
                                            // to the toast helper.
                                            ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            // Unfollow uses the same request with action "2"; on success it
                            // restores the un-followed label and style.
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", add_user_id + "", "99");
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
                                            String s = response.errorBody().string();
                                            ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
                        MyToast.getInstance().hintMessage(requireActivity(),"无法关注自己！");
                    }

                } else {
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // Names the login guide fragment under "fragment" in the shared
                            // bundle, which the host activity receives as the "bundle" extra.
                            TeamDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", TeamDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
            }
        });
        // Filled by the detail callback from the record's project-experience JSON.
        projectDataList=new ArrayList<>();
        projectExperienceAdapter=new ProjectExperienceAdapter(requireActivity(),projectDataList);
        binding.rvXiangmujingyan.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvXiangmujingyan.setAdapter(projectExperienceAdapter);
    }

    private void init() {
        // Loads the record by id; on success it fills every section and then chains the first
        // comment request.
        Call<RecruitmentDetailsData> recruitmentDetailsDataCall=MyAPP.getHttpNetaddress().myRecruitmentDetailsData(MyAPP.X_Authorization,MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        recruitmentDetailsDataCall.enqueue(new Callback<RecruitmentDetailsData>() {
            @Override
            public void onResponse(Call<RecruitmentDetailsData> call, Response<RecruitmentDetailsData> response) {
                if (response.body() != null) {
                    // Hides the message area only on success; error paths leave it visible and
                    // write into tvMsg.
                    binding.llMsg.setVisibility(View.GONE);
                    // Assumes a successful body carries data with info and a user; both are read
                    // without null checks.
                    info = response.body().getData().getInfo();
                    userBean = info.getUser();

                    // Avatar is circle-cropped with a 2 px white border via GlideCircleWithBorder
                    // and falls back to a default image on load error.
                    Glide.with(requireActivity()).load(userBean.getHead_img())
                            .error(R.mipmap.icon_head)
                            .error(R.mipmap.icon_default_avatar2)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff")))
                            .into(binding.userImg);

                    binding.guanzhushu.setText(info.getUser_guanzhu() + "");
                    binding.fensishu.setText(info.getUser_fensi() + "");
                    binding.gongzhong.setText(info.getWork_type());
                    binding.banzhusu.setText(info.getNum()+"");
                    phoneNum = info.getPhone();
                    binding.name.setText("班组负责人·" + info.getMain());
                    binding.region.setText(info.getAddress());
                    // Kept for the genduo dialog so it can show the current listing state.
                    is_shangjia = info.isIs_grounding();

                    // The record's collect flag picks the filled or empty collect icon; the
                    // shoucang handler later reads and flips the same flag.
                    if (info.isFollows()) {
                        Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                    }

                    // The project-experience field is a JSON string. Only a JSON array is parsed:
                    // "[]" adds nothing, and "{}" or plain text is skipped silently.
                    if (!TextUtils.isEmpty(info.getExp())){
                        if (isJSON(info.getExp())){
                            Gson gson = new Gson();
                            List<ProjectData> p= gson.fromJson(info.getExp(),new TypeToken<List<ProjectData>>() {
                            }.getType());
                            // Appends to the existing list, so items accumulate if this callback
                            // ever runs again on the same view.
                            projectDataList.addAll(p);
                            projectExperienceAdapter.notifyDataSetChanged();
                        }
                    }
                    if (info.isFollows_user()) {
                        binding.guanzhu.setText("已关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                        binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_binakuang);
                    } else {
                        binding.guanzhu.setText("＋关注");
                        binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                    }

                    // Split on commas: "a.jpg,b.jpg" gives two photos. Trailing commas add no
                    // entries, but ",," in the middle adds an empty one.
                    if (!TextUtils.isEmpty(info.getAttachement())) {
                        String[] split = info.getAttachement().split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                        photosViewAdapter.notifyDataSetChanged();
                    }

                    phoneNum = info.getPhone();
                    // Stores the ids needed later: workers_circle_id for posting comments and
                    // reloading them after comment details, and add_user_id for follow and new
                    // comments.
                    workers_circle_id = info.getId() + "";
                    add_user_id = info.getUser_id() + "";
                    // The first comment load passes a null page argument; later loads pass "1" or
                    // a page number.
                    comment(info.getId() + "", type, null);
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(obj.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RecruitmentDetailsData> call, Throwable t) {
                // Network failure shows the generic network string in the same message area.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 调用系统的打电话界面：
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.send:
                // Login here is judged by X_Authorization being non-null; empty input gets a hint
                // toast instead of a request.
                if (MyAPP.X_Authorization!=null){
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        // release_id and reply_id are still null here, so the comment is posted as
                        // a top-level comment on workers_circle_id.
                        sendComment(workers_circle_id,release_id,connectinfo,type,reply_id,login_type,add_user_id);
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
                        public void succeed(Bundle bundle) {
                            TeamDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", TeamDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.shoucang:
                // Collecting targets the record (id with type "1.4"), whereas the guanzhu button
                // targets the owner (add_user_id with "99").
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Ignored until the details have loaded, because the current collect state
                    // comes from info.
                    if (info == null) {
                        break;
                    }
                    // The current flag picks the action: "1" collects and "2" removes the collect;
                    // on success info and the icon are updated to match.
                    isshoucang = info.isFollows();
                    if (isshoucang == false) {
                        if (addfllowCall!=null){
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + id, type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    info.setFollows(true);
                                    Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                                } else if (response.errorBody() != null) {

                                    try {
                                        String s = response.errorBody().string();
                                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
                        if (addfllowCall!=null){
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", "" + id, type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    info.setFollows(false);
                                    Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                                } else if (response.errorBody() != null) {

                                    try {
                                        String s = response.errorBody().string();
                                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
                        public void succeed(Bundle bundle) {
                            TeamDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            // Uses the shared intent field, since no local intent is created on
                            // this branch.
                            intent.putExtra("bundle", TeamDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.genduo:
                // Opened by the genduo button, which is visible only when myType is "type_1". The
                // dialog gets the record id, "4", "Jobs_Q3" and the listing flag.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(id);
                confirmMessageDialog.setDb_type("4");
                confirmMessageDialog.setType("Jobs_Q3");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void upData() {
                    }

                    @Override
                    public void delete() {
                        // Closes the menu before opening the delete confirmation, so only one
                        // dialog is on screen.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // Sent only after the user confirms; the request is myResumetype
                                // with "4", "2" and the record id.
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "4", "2", id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // Broadcasts the "列表刷新" action with extra naer =
                                            // "Jobs_Q3" so listening screens can reload, then
                                            // finishes the host activity.
                                            Intent intent = new Intent("列表刷新");
                                            intent.putExtra("naer", "Jobs_Q3");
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
                break;
        }
    }


    /**
     * Footer states: 0 shows the spinner and the loading text, 1 hides the whole footer, and 2
     * shows the "no more" text without the spinner.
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

    /**
     * Hides the keyboard using the decor view's window token; if the window has no decor view yet,
     * nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the platform "status_bar_height" dimension; if that identifier is not found,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Makes the field focusable in touch mode and focuses it before asking for the keyboard, since
     * showSoftInput works on the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Posts a comment. On success it resets page to 1, reloads page "1" of the comments, clears
     * the input and hides the keyboard.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type,String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type,add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    page = 1;
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    // Reloads by the fragment's id field, while onActivityResult reloads by
                    // workers_circle_id; both come from the same record.
                    comment(id + "", type + "", "1");
                    binding.et.setText(null);
                    hideInput();
                } else if (response.errorBody() != null) {

                    try {
                        String s = response.errorBody().string();
                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
     * Loads one page of comments and replaces the whole list with it. An empty or missing page
     * leaves the current list, count and error view unchanged.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                        dataBeanXList.clear();
                        // last_page from this response bounds the scroll paging that follows.
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();

                        // The header shows the server's total count, not the number of rows
                        // loaded.
                        binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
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
     * True only for text that parses as a JSON array: "[1,2]" gives true, while "{}" or an empty
     * string gives false.
     */
    boolean isJSON(String str) {
        boolean result=false;
        try{
            new JSONArray(str);
            result=true;
        }catch(Exception e){
            result=false;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the comment-details launch. Comments reload whatever the
        // result code, so likes or replies made there show up here.
        if ( requestCode == 1) {
            page = 1;
            comment(workers_circle_id + "", type, null);
        }

    }

    /**
     * Handles an unlike: on success it clears the comment's like flags, lowers its count by one
     * and unchecks the row's like button.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final TeamDetailsFragment owner;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(TeamDetailsFragment owner, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.owner = owner;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.owner.requireActivity(), "取消点赞");
                this.dataBeanX.setIs_check(0);
                this.dataBeanX.setUserlikes(false);
                // Shows the decremented count and then stores it: a count of 5 becomes 4 both on
                // screen and in the bean.
                this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() - 1));
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() - 1);
                this.binding.like.setChecked(false);
            } else {
                try {
                    String json = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorBody errorBody = gson.fromJson(json, (new TypeToken<ErrorBody>() {
                    }).getType());
                    // Gson returns null for an empty error body, so a toast is shown only when
                    // something was parsed.
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(this.owner.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(this.owner.requireActivity(), this.owner.getResources().getString(R.string.network));
        }
    }

    /**
     * Mirror of UnlikeCallback for a like: it sets the flags, checks the button and raises the
     * count by one.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final TeamDetailsFragment owner;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(TeamDetailsFragment owner, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.owner = owner;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.owner.requireActivity(), "点赞成功");
                this.dataBeanX.setIs_check(1);
                this.dataBeanX.setUserlikes(true);
                this.binding.like.setChecked(true);
                // A count of 5 shows and stores 6.
                this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() + 1));
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
            } else {
                try {
                    String json = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorBody errorBody = gson.fromJson(json, (new TypeToken<ErrorBody>() {
                    }).getType());
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(this.owner.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(this.owner.requireActivity(), this.owner.getResources().getString(R.string.network));
        }
    }

    /**
     * Runs when the user confirms the login prompt: it names the login guide fragment in the
     * shared bundle and starts the given intent with it.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final TeamDetailsFragment owner;
        final Intent intent;

        LoginConfirmCallBack(TeamDetailsFragment owner, Intent intent) {
            this.owner = owner;
            this.intent = intent;
        }

        @Override
        public void succeed(Bundle b) {
            this.owner.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            this.intent.putExtra("bundle", this.owner.bundle);
            this.owner.startActivity(this.intent);
        }
    }

    /**
     * Appends one scrolled-in page of comments to the shared list, or rolls page back when that
     * page cannot be used.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final TeamDetailsFragment owner;

        MoreCommentsCallback(TeamDetailsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                // A total of 0 means there is nothing to add, so the "no more" footer is shown and
                // the page counter is undone.
                if (((Comment) response.body()).getData().getTotal() != 0) {
                    this.owner.dataBeanXList.size();
                    // Updates last_page, so new comments posted meanwhile can extend paging.
                    this.owner.last_page = ((Comment) response.body()).getData().getLast_page();
                    this.owner.dataBeanXList.addAll(((Comment) response.body()).getData().getData());
                    this.owner.commentAdapter.notifyDataSetChanged();
                    this.owner.shanglajiazai(1);
                } else {
                    // 8 is View.GONE, so the spinner is hidden before the "no more" state is
                    // applied.
                    this.owner.binding.pbar.setVisibility(8);
                    this.owner.binding.tvTitle.setText("没有更多了");
                    this.owner.shanglajiazai(2);
                    // Undoes the increment made before the request, so page again names the last
                    // page actually loaded.
                    --this.owner.page;
                }
            } else {
                // A response without a body hides the footer and steps page back, so the next
                // bottom scroll retries the same page.
                this.owner.shanglajiazai(1);
                --this.owner.page;
            }

        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            // Network failure is handled the same way as an error response: the footer is hidden
            // and the page is rolled back.
            this.owner.shanglajiazai(1);
            --this.owner.page;
        }
    }
}
