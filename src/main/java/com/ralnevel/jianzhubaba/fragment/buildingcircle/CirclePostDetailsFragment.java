/*
 * Shows one circle post with its author, text, images, like, collect and follow state, and a paged
 * list of comments, and lets the viewer comment, like, collect, follow the author or delete their
 * own post. onViewCreated wires the adapters and click handlers, then starts three loads: jiazai
 * for the post, shanglajiazai for the footer and pinglun for the first comment page. Every user
 * action enqueues a Retrofit call. Most callbacks return early when the fragment is no longer
 * added, then update the binding and the shared dataBean so local state follows the server.
 * Comment paging shares page and last_page between pinglun, the scroll listener and
 * MoreCommentsCallback.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DelTzEvent;
import com.ralnevel.jianzhubaba.data.AddClrcleReply;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.CirclePostInfo;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.ComnentsInfo;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentPostDetailsBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all view and request state for one post screen. The nested MoreCommentsCallback writes
 * directly into the package-private fields page, last_page, dataBeanXList, commentAdapter and
 * binding.
 */
public class CirclePostDetailsFragment extends Fragment {
    /**
     * Set in onCreateView. The network callbacks reach it only after their isAdded check, except
     * MoreCommentsCallback, which uses it directly.
     */
    FragmentPostDetailsBinding binding;
    /**
     * This is the arguments Bundle itself, not a copy of it. The reply and login handlers write
     * into it and send it as the "bundle" extra, so after a reply tap its "id" key holds a comment
     * id rather than the post id.
     */
    private Bundle bundle;
    /**
     * One Intent to MyBaseFragmentActivity is reused for every navigation. Each use overwrites its
     * "bundle" extra before starting the activity.
     */
    private Intent intent;
    /**
     * The post id is read once from the arguments. Later writes to the bundle do not change it. It
     * is sent with the detail, comment, reply and delete requests.
     */
    private String id;
    /**
     * Image URLs for multi-image posts. The same list object is handed to PhotosViewAdapter and
     * ImageZoom, so it is cleared and refilled in place and never replaced.
     */
    private List<String> list;
    private PhotosViewAdapter photosViewAdapter;
    /**
     * page is the comment page last shown, taken from the server's current_page. last_page is the
     * server's page count. The scroll listener loads more only while page < last_page.
     */
    int page, last_page;
    /**
     * Backing list shared with commentAdapter. pinglun replaces its contents with the first page,
     * and MoreCommentsCallback appends later pages.
     */
    List<ComnentsInfo.DataBeanX.DataBean> dataBeanXList;
    CirclePostCommentsAdapter commentAdapter;
    /**
     * The post author's id as a string. It is set by jiazai and stays null until the details
     * arrive. The follow requests and the author-profile tap use it.
     */
    private String user_id;
    /**
     * Post details from the last successful jiazai, null before that. The like and collect
     * handlers read it and update its is_like, like_count and is_collect fields after each server
     * reply.
     */
    private CirclePostInfo.DataBean dataBean;
    /**
     * Snapshot of dataBean.isIs_collect() taken when the collect button is clicked. It decides
     * whether that click adds or removes the collect.
     */
    private boolean isshoucang;
    private CommentDetailsFragment commentDetailsFragment;
    private ConfirmMessageDialog confirmMessageDialog;
    /**
     * The most recent follow/unfollow request. Each new follow click cancels it first, so only the
     * latest request can update the button.
     */
    private Call<Addfllow> addfllowCall;
    /**
     * Created lazily on the first delete tap, then reused. onDestroyView dismisses it and clears
     * it.
     */
    private ConfirmMessageDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = FragmentPostDetailsBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Pads the root by the status bar height so the header content starts below the status
        // bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        bundle = getArguments();
        // Requires arguments containing "id". A fragment created without arguments fails here with
        // a NullPointerException.
        id = bundle.getString("id");
        list = new ArrayList<>();
        // The cast holds because list was just created as an ArrayList.
        photosViewAdapter = new PhotosViewAdapter((ArrayList<String>) list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String s) {
                // Opens the zoom viewer on the tapped URL and passes the whole image list, so the
                // viewer has all of the post's images.
                ImageZoom.show(requireActivity(), s, list);
            }
        });
        // Multi-image posts are shown in a three-column grid.
        binding.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rv.setAdapter(photosViewAdapter);
        // Page 0 is only the starting value. pinglun sends "0" and then takes whatever
        // current_page the server reports.
        page = 0;
        dataBeanXList = new ArrayList<>();
        commentAdapter = new CirclePostCommentsAdapter((ArrayList<ComnentsInfo.DataBeanX.DataBean>) dataBeanXList, requireActivity());
        commentAdapter.setFragmentManager(getChildFragmentManager());
        // A comment tap writes the reply screen's class, the comment id and the comment's user id
        // into the shared bundle, then opens it in the host activity.
        commentAdapter.setCallBack(dataBean -> {
            bundle.putString("fragment", ReplyCommentsFragment.class.getName());
            bundle.putString("id", "" + dataBean.getId());
            bundle.putString("comments_user_id", "" + dataBean.getComments_user_id());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        // Runs after the adapter deletes a comment. It reloads the post so the counts refresh,
        // sets the footer to no-more, and reloads comment page 1 into the list.
        commentAdapter.setDelCallBack(new CirclePostCommentsAdapter.IsDelCallBack() {
            @Override
            public void huiDiao() {
                MyToast.getInstance().PromptMessage(requireActivity(), "删除成功！");
                jiazai(id);
                shanglajiazai(2);
                page = 1;
                pinglun(id);
            }
        });
        // Nested scrolling is turned off so the comments list lays out fully inside the
        // NestedScrollView. The outer scroll view's listener then drives paging.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((requireActivity()));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvComments.setHasFixedSize(true);
        binding.rvComments.setNestedScrollingEnabled(false);
        binding.rvComments.setLayoutManager(linearLayoutManager);
        binding.rvComments.setAdapter(commentAdapter);
        // The initial order matters. jiazai and pinglun run asynchronously, and shanglajiazai(2)
        // shows the no-more footer until pinglun hides rvLoading once comments exist.
        jiazai(id);
        shanglajiazai(2);
        pinglun(id);

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment is sent only when the user is logged in and the input is non-empty.
                // Otherwise a hint toast explains why nothing happened.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        // Login type "1" with null comment and reply ids posts a top-level comment
                        // on this post rather than a reply.
                        send("1", CirclePostDetailsFragment.this.id, binding.et.getText().toString(), null, null);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), "内容不能空");
                    }
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
                }
            }
        });
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only when the view is scrolled exactly to the bottom. For example, with a
            // 3000px child and an 1800px viewport, it fires at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // With page 1 and last_page 3, the footer shows loading, page becomes 2 and page
                // "2" is requested. MoreCommentsCallback decrements page again if that load fails
                // or comes back empty.
                if (page < last_page) {
                    shanglajiazai(0);
                    page += 1;
                    Call<ComnentsInfo> comnentsInfoCall2 = MyAPP.getHttpNetaddress().myComnentsInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, id, "" + page);
                    comnentsInfoCall2.enqueue(new MoreCommentsCallback(this));
                } else {
                    // Every page has been loaded, so the footer only shows the no-more state.
                    shanglajiazai(2);
                }
            }

        });
        binding.userImg.setOnClickListener(v -> {
            // A fresh local Bundle shadows the field here, so the shared arguments bundle is not
            // changed when the author's profile is opened.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("fragment", CircleUserFragment.class.getName());
            bundle.putString("userID", user_id);
            intent.putExtra("bundle", bundle);
            requireActivity().startActivity(intent);
        });
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        confirmMessageDialog = new ConfirmMessageDialog();
        binding.addAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // The click has already toggled the checkbox, so checked means the user asked
                    // to follow. The request passes "1" to follow and "2" to unfollow, with
                    // user_id and "99".
                    if (binding.addAttention.isChecked()) {

                        // Cancels any follow request still in flight, so a quick second tap cannot
                        // have an older reply overwrite the newer state.
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "1", "" + user_id, "99");
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                // The reply may arrive after the fragment is detached. Returning
                                // here avoids requireActivity throwing an IllegalStateException.
                                if (!isAdded()) {
                                    return;
                                }
                                // On success the button shows the followed label in the muted
                                // colour, matching what jiazai shows for followed authors.
                                if (response.body() != null) {

                                    binding.addAttention.setText("已关注");
                                    binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
                                    MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                } else {
                                    // On a server error the message from the error body is shown.
                                    // The checkbox, label and colour are then reset to
                                    // not-followed, which undoes the optimistic toggle.
                                    if (response.errorBody() != null) {
                                        try {
                                            String s = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), s);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    binding.addAttention.setChecked(false);
                                    binding.addAttention.setText("关注");
                                    binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.juhuang));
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
                        // The unfollow path mirrors the follow path with type "2". A failure
                        // restores the followed look.
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "2", "" + user_id, "99");
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    binding.addAttention.setText("关注");
                                    binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.juhuang));
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消关注");
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // A rejected unfollow puts the checkbox back to checked and
                                    // restores the followed label and colour.
                                    binding.addAttention.setChecked(true);
                                    binding.addAttention.setText("已关注");
                                    binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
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
                    // A logged-out tap undoes the toggle the click just made, so the button keeps
                    // its previous state.
                    binding.addAttention.setChecked(false);
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");

                }
            }
        });
        binding.dianzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // dataBean is null until jiazai succeeds. A tap before then is undone and
                    // ignored, so no request is sent without a post id.
                    if (dataBean == null) {
                        binding.dianzhan.setChecked(false);
                        return;
                    }
                    if (binding.dianzhan.isChecked()) {
                        // The same endpoint also serves the collect button. The argument after the
                        // id is "1" to add or "2" to remove, and the next argument is "1" here
                        // versus "2" for collect.
                        Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "" + dataBean.getId(), "1", "1", "1", "0");
                        clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                            @Override
                            public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    // The count is updated locally instead of reloading the post.
                                    // For example, a like_count of 5 becomes 6 and is shown at
                                    // once.
                                    dataBean.setIs_like(true);
                                    int i = dataBean.getLike_count();
                                    i++;
                                    dataBean.setLike_count(i);
                                    binding.dianzhanShu.setText("" + i);
                                    MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");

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
                            public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                // On a network failure the like is rolled back locally and the
                                // checkbox is unchecked.
                                dataBean.setIs_like(false);
                                binding.dianzhan.setChecked(false);
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

                            }
                        });

                    } else {
                        // Unchecked after the click means the user asked to remove the like, so
                        // the type argument is "2".
                        Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "" + dataBean.getId(), "2", "1", "1", "0");
                        clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                            @Override
                            public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    dataBean.setIs_like(false);
                                    // Decrements the local count, for example from 6 to 5, without
                                    // reloading the post.
                                    int i = dataBean.getLike_count();
                                    i--;
                                    dataBean.setLike_count(i);
                                    binding.dianzhanShu.setText("" + i);
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                } else {
                                    // On a server rejection the liked state and the checked box
                                    // are restored.
                                    dataBean.setIs_like(true);
                                    binding.dianzhan.setChecked(true);

                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                // A network failure restores the liked state in the same way as a
                                // server rejection.
                                dataBean.setIs_like(true);
                                binding.dianzhan.setChecked(true);
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

                            }
                        });
                    }
                } else {
                    // Logged-out users cannot like, so the checkbox toggle from the click is
                    // undone.
                    binding.dianzhan.setChecked(false);
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");

                }

            }
        });
        binding.shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Unlike the like button there is no checked state to undo, because the
                    // collect icon is driven only by dataBean.
                    if (dataBean == null) {
                        return;
                    }
                    isshoucang = dataBean.isIs_collect();
                    if (!isshoucang) {
                        // Both collect branches cancel any pending follow request before sending
                        // the collect request.
                        if (addfllowCall != null) {
                            addfllowCall.cancel();

                        }
                        // The type argument "1" adds a collect. The third argument "2" sets it
                        // apart from the like requests.
                        Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "" + dataBean.getId(), "1", "2", "1", "0");
                        clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                            @Override
                            public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    // On success the local flag is updated first, so the next tap
                                    // sends the opposite request, and the icon switches to the
                                    // collected drawable.
                                    dataBean.setIs_collect(true);
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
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
                            public void onFailure(Call<ClrcleLike> call, Throwable t) {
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

                        // The type argument "2" removes the collect. On success the flag is
                        // cleared and the icon switches back.
                        Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "" + dataBean.getId(), "2", "2", "1", "0");
                        clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                            @Override
                            public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    dataBean.setIs_collect(false);
                                    binding.shoucang.setImageResource(R.drawable.ic_no_collect);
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
                            public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

                            }
                        });
                    }
                } else {
                    // Logged-out users are asked to confirm. On confirm, the login guide fragment
                    // is written into the shared arguments bundle and launched.
                    ConfirmMessageDialog dialog = new ConfirmMessageDialog();
                    dialog.setTitle("操作提示");
                    dialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    dialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            CirclePostDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", CirclePostDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    dialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());

                }
            }
        });
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once, but its callback is set again on every tap so
                // confirming always calls del().
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmMessageDialog();
                    deleteDialog.setTitle("温馨提示");
                    deleteDialog.setMessage("是否删除？");
                }
                deleteDialog.setFragmentCallBack(new FragmentCallBack() {
                    @Override
                    public void succeed(Bundle bundle) {
                        del();
                    }
                });
                deleteDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
    }

    /**
     * Posts a comment, or a reply when the ids are given. On success it hides the keyboard,
     * reloads comment page 1 and clears the input. Errors are only reported and the typed text is
     * kept.
     */
    private void send(String login_type, String circle_info_id,
                      String content, String comments_circle_id, String reply_id) {
        Call<AddClrcleReply> clrcleReplyCall = MyAPP.getHttpNetaddress().myAddClrcleReply(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                , login_type, circle_info_id, content, comments_circle_id, reply_id);
        clrcleReplyCall.enqueue(new Callback<AddClrcleReply>() {
            @Override
            public void onResponse(Call<AddClrcleReply> call, Response<AddClrcleReply> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    closeKeybord(requireActivity());
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    // Resetting to page 1 makes pinglun replace the list, so a new comment appears
                    // on the first page rather than after pages already scrolled in.
                    page = 1;
                    pinglun(id);
                    binding.et.setText(null);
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
            public void onFailure(Call<AddClrcleReply> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });
    }

    /**
     * Fetches the post by id and fills every header view from it. It also stores dataBean and
     * user_id, which the like, collect, follow and profile handlers depend on.
     */
    private void jiazai(String id) {
        Call<CirclePostInfo> circlePostInfoCall = MyAPP.getHttpNetaddress().myCirclePostInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        circlePostInfoCall.enqueue(new Callback<CirclePostInfo>() {
            @Override
            public void onResponse(Call<CirclePostInfo> call, Response<CirclePostInfo> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // Hides the message area that shows load errors once the post loads.
                    binding.llMsg.setVisibility(View.GONE);
                    dataBean = response.body().getData();
                    // The author id is kept as a string so it can be compared with the logged-in
                    // user's id, which is also turned into a string.
                    user_id = "" + dataBean.getCreat_user_id();
                    CirclePostInfo.DataBean.AddUserinfoBean userinfoBean = dataBean.getAdd_userinfo();
                    // Image loads are skipped when ImageShow.isDestroy reports the activity as
                    // destroyed.
                    if (!ImageShow.isDestroy(requireActivity())) {
                        ImageShow.showImgLogo(userinfoBean.getHead_img(), requireActivity(), binding.userImg);
                    }
                    binding.userName.setText(userinfoBean.getNickname());
                    binding.time.setText(dataBean.getTimes());
                    // setChecked does not invoke the click listener, so restoring the server's
                    // follow state sends no request.
                    binding.addAttention.setChecked(dataBean.isIs_follow());
                    if (binding.addAttention.isChecked()) {
                        binding.addAttention.setText("已关注");
                        binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
                    } else {
                        binding.addAttention.setText("关注");
                        binding.addAttention.setTextColor(requireActivity().getResources().getColor(R.color.juhuang));
                    }
                    // When the viewer is the author, the follow button is hidden and delete is
                    // shown. When no user info is held, both keep their layout defaults.
                    if (MyAPP.userInfo != null) {
                        if (user_id.equals("" + MyAPP.userInfo.getData().getId())) {
                            binding.addAttention.setVisibility(View.GONE);
                            binding.tvDel.setVisibility(View.VISIBLE);
                        } else {
                            binding.addAttention.setVisibility(View.VISIBLE);
                            binding.tvDel.setVisibility(View.GONE);
                        }
                    }
                    // News type 2 shows a single image view and type 3 shows the grid. Any other
                    // type leaves both views as laid out.
                    switch (dataBean.getNews_type()) {

                        case 2:
                            binding.rv.setVisibility(View.GONE);
                            binding.img.setVisibility(View.VISIBLE);
                            if (!ImageShow.isDestroy(requireActivity())) {
                                Glide.with(requireActivity()).load(dataBean.getImage()).error(R.mipmap.logo).into(binding.img);
                            }
                            // A one-element list lets the zoom viewer open the single image the
                            // same way the grid does.
                            List<String> srcList = new ArrayList<>();
                            srcList.add(dataBean.getImage());
                            binding.img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageZoom.show(requireActivity(), dataBean.getImage(), srcList);
                                }
                            });
                            break;
                        case 3:
                            binding.rv.setVisibility(View.VISIBLE);
                            binding.img.setVisibility(View.GONE);
                            // The image field is a comma-separated list. For example,
                            // "a.jpg,b.jpg" becomes two grid cells. Clearing first keeps a reload
                            // from duplicating the entries.
                            String[] ss = dataBean.getImage().split(",");
                            list.clear();
                            for (int i = 0; i < ss.length; i++) {
                                list.add(ss[i]);
                            }
                            photosViewAdapter.notifyDataSetChanged();
                            break;
                    }
                    binding.newsType.setText(dataBean.getDistrict());
                    // Like state is restored with setChecked, so no like request fires here.
                    binding.dianzhan.setChecked(dataBean.isIs_like());
                    if (dataBean.isIs_collect()) {
                        binding.shoucang.setImageResource(R.drawable.ic_collect);
                    } else {
                        binding.shoucang.setImageResource(R.drawable.ic_no_collect);
                    }
                    binding.info.setText(dataBean.getContent());
                    binding.dianzhanShu.setText("" + dataBean.getLike_count());
                    binding.pinlunShu.setText("" + dataBean.getComment_count());
                    binding.hits.setText("浏览" + dataBean.getView() + "次");
                    // Up to three liker avatars are shown. Sizes 1 to 3 each show that many and
                    // hide the rest. Other non-zero sizes show the container without changing the
                    // three image views.
                    if (dataBean.getLike_user_image().size() != 0) {
                        binding.cl.setVisibility(View.VISIBLE);
                        switch (dataBean.getLike_user_image().size()) {
                            case 3:
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(0), requireActivity(), binding.img1);
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(1), requireActivity(), binding.img2);
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(2), requireActivity(), binding.img3);
                                binding.img1.setVisibility(View.VISIBLE);
                                binding.img2.setVisibility(View.VISIBLE);
                                binding.img3.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(0), requireActivity(), binding.img1);
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(1), requireActivity(), binding.img2);
                                binding.img1.setVisibility(View.VISIBLE);
                                binding.img2.setVisibility(View.VISIBLE);
                                binding.img3.setVisibility(View.GONE);
                                break;
                            case 1:
                                ImageShow.showImgLogo(dataBean.getLike_user_image().get(0), requireActivity(), binding.img1);
                                binding.img1.setVisibility(View.VISIBLE);
                                binding.img2.setVisibility(View.GONE);
                                binding.img3.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        binding.cl.setVisibility(View.GONE);
                    }
                    // Resets the footer to no-more after each successful details load, including
                    // the reload after a comment is deleted.
                    shanglajiazai(2);
                } else {
                    // The error body is parsed into ErrorBody with Gson. Its message is shown both
                    // in tvMsg and as a toast with its code.
                    try {
                        String s = response.errorBody().string();
                        ErrorBody error = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(error.getMessage());
                        MyToast.getInstance().errorMessage(requireActivity(), error.getCode(), error.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CirclePostInfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // On a network failure only tvMsg changes. The message area stays in its current
                // visibility.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    // Footer state: 0 = loading, 1 = loaded (hidden), 2 = no more data
    final void shanglajiazai(int i) {
        // case 1 hides the whole footer container. case 2 keeps the container visible but hides
        // the progress bar. Any other value changes nothing.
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
     * Loads comment page `page` and replaces the whole list with it. It is used for the first load
     * and after posting or deleting a comment.
     */
    private void pinglun(String id) {
        Call<ComnentsInfo> comnentsInfoCall2 = MyAPP.getHttpNetaddress().myComnentsInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, id, "" + page);
        comnentsInfoCall2.enqueue(new Callback<ComnentsInfo>() {
            @Override
            public void onResponse(Call<ComnentsInfo> call, Response<ComnentsInfo> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // The server's page numbers replace the local ones. A request for page 0 that
                    // returns current_page 1 and last_page 4 lets scrolling ask for pages 2 to 4.
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    dataBeanXList.clear();
                    dataBeanXList.addAll(response.body().getData().getData());
                    commentAdapter.notifyDataSetChanged();
                    // The total count and hidden footer apply only when comments exist. An empty
                    // first page leaves pageError and the footer as they were.
                    if (dataBeanXList.size() != 0) {
                        binding.pinlunShu.setText("" + response.body().getData().getTotal());
                        binding.pageError.setVisibility(View.GONE);
                        binding.rvLoading.setVisibility(View.GONE);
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
            public void onFailure(Call<ComnentsInfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });
    }

    /**
     * Static so it needs only an Activity. The decor view's window token identifies the window
     * whose keyboard is hidden.
     */
    public static void closeKeybord(Activity activity) {
        // 隐藏软键盘
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard call is made only when a manager was
        // found.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Deletes the whole post. On success it posts a DelTzEvent on the default EventBus for any
     * subscriber, then finishes the host activity. Errors only show a message.
     */
    private void del() {
        Call<AddClrcleReply> clrcleReplyCall = MyAPP.getHttpNetaddress().delCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                , id);
        clrcleReplyCall.enqueue(new Callback<AddClrcleReply>() {
            @Override
            public void onResponse(Call<AddClrcleReply> call, Response<AddClrcleReply> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");
                    EventBus.getDefault().post(new DelTzEvent());
                    requireActivity().finish();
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
            public void onFailure(Call<AddClrcleReply> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses the delete dialog and drops it, so the next view creates a fresh one instead
        // of reusing a dialog tied to the old view.
        super.onDestroyView();
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Handles scroll-triggered loads of later comment pages. These pages are appended rather than
     * replacing the list. It holds the fragment explicitly because it is a static class.
     */
    static class MoreCommentsCallback implements Callback<ComnentsInfo> {
        final CirclePostDetailsFragment fragment;

        MoreCommentsCallback(CirclePostDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<ComnentsInfo> call, Response<ComnentsInfo> response) {
            if (response.body() != null){
                // A total of zero means there are no comments at all. The footer shows no-more and
                // the page increment from the scroll listener is undone.
                if (response.body().getData().getTotal() != 0) {
                    // Takes the server's page numbers, appends the new rows after those already
                    // loaded, and hides the footer.
                    fragment.page = response.body().getData().getCurrent_page();
                    fragment.last_page = response.body().getData().getLast_page();
                    fragment.dataBeanXList.addAll(response.body().getData().getData());
                    fragment.commentAdapter.notifyDataSetChanged();
                    fragment.shanglajiazai(1);
                } else {
                    fragment.binding.pbar.setVisibility(View.GONE);
                    fragment.binding.tvTitle.setText("没有更多了");
                    fragment.shanglajiazai(2);
                    // Undoes the increment made before the request. For example, the request for
                    // page 2 after page 1 leaves page at 1 again.
                    fragment.page--;
                }
            }else{
                // On a server error the message is shown only while attached, the footer is hidden
                // and page is rolled back so the same page is requested on the next scroll to the
                // bottom.
                try {
                    String s = response.errorBody().string();
                    if (fragment.isAdded()) {
                        ErrorUtil.getError(fragment.requireActivity(), s);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fragment.shanglajiazai(1);
                fragment.page--;
            }
        }

        @Override
        public void onFailure(Call<ComnentsInfo> call, Throwable t) {
            // A network failure shows a toast while attached, hides the footer and rolls page back
            // so scrolling retries the same page.
            if (fragment.isAdded()) {
                MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
            }
            fragment.shanglajiazai(1);
            fragment.page--;
        }

    }
}
