/*
 * Shows the detail page for one item passed in the fragment arguments: it loads the item's HTML
 * into a WebView, fetches its details and a paged comment list, and lets a logged-in user like,
 * favourite and comment on it. onViewCreated runs init, which wires the WebView, the comment
 * adapter, scroll paging and the keyboard listeners, and then data, which requests the details.
 * When the WebView finishes loading that HTML, the first comment page is requested, and reaching
 * the bottom of the scroll view fetches more pages while page is below last_page. Every request
 * takes its id and category from dataBean. Each action first checks MyAPP.X_Authorization and,
 * when it is null, offers a dialog that opens the login screen instead.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpXwListEvent;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.ChannelDetails;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.FragmentChanneldetailsBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseShareFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.js.JavaScriptInterface;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseShareFragment, whose share method both share buttons call, and handles the like,
 * favourite, reply and send buttons in onClick.
 */
public class XwDelFragment extends BaseShareFragment implements View.OnClickListener {
    /**
     * The bundle returned by getArguments. The login dialogs later put a "fragment" entry into
     * this same object and pass it as the "bundle" extra, so that entry stays in the arguments
     * afterwards.
     */
    Bundle bundle;
    /**
     * Reused for every comment-details launch. Each launch overwrites its "bundle" extra before
     * startActivityForResult.
     */
    private Intent intent;
    CommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter. comment() clears and refills it, while the scroll
     * paging and MoreCommentsCallback append to it, so each change must be followed by
     * notifyDataSetChanged.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    private CommentDetailsFragment commentDetailsFragment;
    /**
     * Item read from the "DataBean" argument. Its id and category are sent with every request
     * here, so the arguments must carry it before init runs.
     */
    private Channel.DataBeanX.DataBean dataBean;

    private ConfirmMessageDialog confirmMessageDialog;
    /**
     * Set to 0 in data(). shanglajiazai switches on its own parameter, not on this field.
     */
    private int loadState;
    /**
     * Checked state of the page's like box as it was just before onClick toggles it.
     */
    private boolean isdianzhan;
    private boolean isshoucang;
    /**
     * Like and favourite counters shown on the page. They are seeded from the details response and
     * move by one only when a like or favourite request returns a body.
     */
    private int dianzhan_shu;
    private int shoucang_shu;
    /**
     * One slot per kind of request. Starting a new like or favourite call cancels the one still
     * held here, so the page like and the comment likes share a single like slot.
     */
    private Call<GiveLike> giveLikeCall;
    private Call<Addfllow> addfllowCall;
    FragmentChanneldetailsBinding binding;
    private String mcode = "";

    /**
     * Paging state: page is the last comment page requested and last_page is the highest page the
     * server reported. Both reset to 1 in data().
     */
    int last_page;
    int page;
    /**
     * Arguments for sendComment. workers_circle_id, type and add_user_id come from the details
     * response, and login_type is set by the reply button.
     */
    private String workers_circle_id = null;
    private String release_id = null;
    private String connectinfo = null;
    private String type = null;
    private String reply_id = null;
    private String login_type = null;
    private String add_user_id = null;
    /**
     * Read from the "type_key" argument and sent back in UpXwListEvent after a comment is posted.
     */
    private String type_key;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before onViewCreated, because every later step reads views
        // through it.
        binding = FragmentChanneldetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the root by the status bar height so the content begins below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        // init must run before data: it reads dataBean from the arguments and builds
        // commentAdapter, and data uses both.
        init();
        data();
        binding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares this item through the base class by its id. The same call also backs
                // llShare.
                share(2, dataBean.getId() + "", "0");
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(2, dataBean.getId() + "", "0");
            }
        });
        // Inherited field that names this page.
        pageTitle = PageTitleBean.XwxqFra;
    }

    private void init() {
        // getArguments must not be null here, since "type_key" and "DataBean" are read from it at
        // once.
        bundle = getArguments();
        type_key = bundle.getString("type_key");
        // The WebView is configured before data() loads HTML into it, so the onPageFinished hook
        // that requests comments is already in place.
        setview(binding.webView);
        confirmMessageDialog = new ConfirmMessageDialog();
        commentDetailsFragment = new CommentDetailsFragment();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        dataBean = (Channel.DataBeanX.DataBean) bundle.getSerializable("DataBean");
        dataBeanXList = new ArrayList<>();
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Tapping a comment hides the keyboard and opens CommentDetailsFragment in
        // MyBaseFragmentActivity with request code 1. onActivityResult reloads the comments on
        // that code. The local bundle here hides the field of the same name.
        commentAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX) {
                hideInput();
                Bundle bundle = new Bundle();
                bundle.putString("fragment", CommentDetailsFragment.class.getName());
                bundle.putString("ID", dataBean.getId() + "");
                bundle.putString("type", dataBean.getCategory() + "");
                bundle.putSerializable("DataBean", dataBeanX);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        });
        // Like toggle for one comment. islike is the comment's current state: true sends "2" and,
        // on success, clears the flag and lowers the count, while false sends "1" and raises it.
        // For example, counts 5 with islike true becomes 4 with the box unchecked. The row's own
        // binding is updated directly, without notifying the adapter.
        commentAdapter.setLikeCallBack(new CommentAdapter.IsLikeCallBack() {
            @Override
            public void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX, boolean islike, ItemCommentBinding binding) {
                if (MyAPP.X_Authorization != null) {
                    if (islike) {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // The seventh argument is "2" with the comment id here. The page's own
                        // like in onClick passes "1" with a null id.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId()+"", dataBean.getCategory()+"", "2", dataBeanX.getId() + "");
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                // Success is judged only by a non-null body, and the body's
                                // contents are not inspected.
                                if (response.body() != null) {
                                    dataBeanX.setIs_likes(false);
                                    dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                                    binding.likeShu.setText(dataBeanX.getCounts() + "");
                                    binding.like.setChecked(dataBeanX.isIs_likes());
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId()+"", dataBean.getCategory()+"", "2", dataBeanX.getId() + "");
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    dataBeanX.setIs_likes(true);
                                    dataBeanX.setCounts(dataBeanX.getCounts() + 1);
                                    binding.likeShu.setText(dataBeanX.getCounts() + "");
                                    binding.like.setChecked(dataBeanX.isIs_likes());
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    // Not logged in. Confirming the dialog writes the login fragment's name into
                    // the fragment's arguments bundle and opens the host activity with it.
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
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page and the
        // list lays out every row inside it. This is why paging watches the scroll view and not
        // the RecyclerView.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll view is exactly at its bottom. For example, with a
                // 3000 px child in an 1800 px viewport, it fires when scrollY is 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With page 1 and last_page 3, this shows the loading footer, moves page to 2
                    // and requests page 2. Once page reaches last_page, the footer shows the
                    // end-of-list state.
                    if (page < last_page) {
                        shanglajiazai(0);
                        page++;
                        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, dataBean.getId()+"", dataBean.getCategory()+"", "6", page + "");
                        commentCall.enqueue(new Callback<Comment>() {
                            @Override
                            public void onResponse(Call<Comment> call, Response<Comment> response) {
                                if (response.body() != null) {
                                    // Appends the next page to the list already shown. last_page
                                    // is left as comment() set it.
                                    dataBeanXList.addAll(response.body().getData().getData());
                                    commentAdapter.notifyDataSetChanged();
                                    shanglajiazai(1);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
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
                    } else {
                        shanglajiazai(2);
                    }
                }
            }
        });

        // Only the hide event changes the UI. It swaps the input bar back for the comment bar that
        // the reply button had hidden.
        SoftKeyBoardListener.setListener(requireActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                binding.llEt.setVisibility(View.GONE);
                binding.clPinglun.setVisibility(View.VISIBLE);
            }
        });

        // Runs on every layout pass because a direct layout() call is replaced by the next normal
        // layout. It pins llEt to the bottom of the visible window frame, above the keyboard. For
        // example, a visible height of 1200, llEt height 120 and status bar 60 give top 1140 and
        // bottom 1260.
        binding.gen.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.gen.getWindowVisibleDisplayFrame(r);
            binding.llEt.layout(0, (r.height() - binding.llEt.getHeight()) + StatusBarTool.getStatusBarHeight(requireActivity()), binding.llEt.getWidth(), r.height()+StatusBarTool.getStatusBarHeight(requireActivity()));
        });

        // These four views are routed to onClick by their ids.
        binding.tvHuifu.setOnClickListener(this);
        binding.send.setOnClickListener(this);
        binding.llDianzhan.setOnClickListener(this);
        binding.llShoucang.setOnClickListener(this);
    }

    /**
     * Resets paging and counters and requests the item's details. The comment list is not
     * requested here; it follows the WebView's page-finished event.
     */
    private void data() {
        last_page = 1;
        dianzhan_shu = 0;
        shoucang_shu = 0;
        loadState = 0;//设置加载状态
        page = 1;
        // The id and category come from dataBean, and the same pair is used for every comment and
        // like request.
        Call<ChannelDetails> channelDetailsCall = MyAPP.getHttpNetaddress().myChannelDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, dataBean.getId()+"", dataBean.getCategory()+"");
        channelDetailsCall.enqueue(new Callback<ChannelDetails>() {
            @Override
            public void onResponse(Call<ChannelDetails> call, Response<ChannelDetails> response) {
                // Only a non-null body fills the page. An error body or a failed call leaves the
                // header empty and the WebView unloaded, so no comment request follows.
                if (response.body() != null) {
                    ChannelDetails.DataBean data = response.body().getData();
                    binding.title.setText(data.getTitle());
                    // With a null base URL the HTML is loaded as given. When it finishes loading,
                    // the WebViewClient runs the image scripts and requests comment page 1.
                    binding.webView.loadDataWithBaseURL(null, data.getInfo(), "text/html", "UTF-8", null);
                    // Stored for sendComment, which posts them with the reply text.
                    type = data.getCategory() + "";
                    workers_circle_id = data.getId() + "";
                    add_user_id = data.getUser_id() + "";
                    // Hands the poster's user id to the adapter.
                    commentAdapter.setUid(data.getUser_id());
                    dianzhan_shu = data.getCounts();
                    binding.dianzhanShu.setText(dianzhan_shu + "");
                    // The favourite counter is seeded from getCommentscounts, the same value shown
                    // in the comment header below.
                    shoucang_shu = data.getCommentscounts();
                    binding.shoucangShu.setText(shoucang_shu + "");
                    binding.dianzhan.setChecked(data.isIs_likes());
                    binding.shoucang.setChecked(data.isIs_follow());
                    binding.synopsis.setText(StringUtils.getString(data.getCategory_name()));
                    binding.time.setText(data.getCreated_at());
                    binding.numberOfComments.setText("评论 (" + response.body().getData().getCommentscounts() + ")");
                }
            }

            @Override
            public void onFailure(Call<ChannelDetails> call, Throwable t) {

            }
        });
        // Sets the footer to its end-of-list state before any comments arrive. A later scroll to
        // the bottom switches it to loading while page is below last_page.
        shanglajiazai(2);
    }

    //添加视图属性
    private void setview(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the injected scripts in imgReset and addImageClickListner and
        // for calls into the "Android" interface.
        webSettings.setJavaScriptEnabled(true);
        //自动加载结束，可以显示图片
        webSettings.setLoadsImagesAutomatically(true);
        Typeface.createFromAsset(requireActivity().getAssets(), "ziti.ttf");

        // Exposes the JavaScriptInterface to page scripts as window.Android. The click handlers
        // added by addImageClickListner call its openImage method.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(requireActivity()), "Android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The scripts run only after loading finishes, because the img elements must exist
                // in the page first. Comment page 1 is requested after them.
                super.onPageFinished(view, url);
                binding.llMsg.setVisibility(View.GONE);
                imgReset();
                addImageClickListner();
                comment(dataBean.getId()+"", dataBean.getCategory()+"", "1");
            }
        });

        //添加WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Both full-screen hooks only defer to the base WebChromeClient.
                super.onShowCustomView(view, callback);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });


    }

    // 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
    private void imgReset() {
        // A javascript: URL runs the script inside the loaded page without navigating away. A 2000
        // px wide image in a 1080 px wide view therefore shrinks to the view's width and keeps its
        // aspect ratio.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    // 监听图片点击
    private void addImageClickListner() {
        // 遍历所有的img标签,并添加onClick事件(函数)
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.Android.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Loads one comment page and replaces the whole list with it. It is called with page "1" on
     * first load and after posting, and with a null page after returning from comment details.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    // An empty page changes nothing: the old list, the header count, last_page and
                    // pageError are all left as they were.
                    if (response.body().getData().getData().size() == 0) {


                    } else {
                        // Clear comes before addAll so that a reload replaces the rows and does
                        // not duplicate them.
                        dataBeanXList.clear();
                        // Updates last_page so scroll paging knows how many pages exist.
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // The header shows the server's total, not the number of rows loaded so
                        // far.
                        binding.numberOfComments.setText("评论（" + response.body().getData().getTotal() + ")");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String data = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), data);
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

    @Override
    public void onClick(View view) {
        // Every branch needs MyAPP.X_Authorization and otherwise shows the same login dialog.
        switch (view.getId()) {
            case R.id.ll_dianzhan:
                if (MyAPP.X_Authorization != null) {
                    // The checkbox is flipped before the request, and the counter changes only
                    // when a body comes back. For example, unchecked with 7 likes becomes checked,
                    // sends "1", and shows 8 on success.
                    isdianzhan = binding.dianzhan.isChecked();
                    binding.dianzhan.setChecked(!isdianzhan);
                    if (binding.dianzhan.isChecked()) {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // "1" likes and "2" unlikes the item itself. The comment id is null
                        // because the target is the page, not a comment.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId()+"", dataBean.getCategory()+"", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                    dianzhan_shu++;
                                    binding.dianzhanShu.setText(dianzhan_shu + "");
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // Unlike request. On success the counter drops by one, so 8 becomes 7.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId()+"", dataBean.getCategory()+"", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                    dianzhan_shu--;
                                    binding.dianzhanShu.setText(dianzhan_shu + "");
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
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
            case R.id.ll_shoucang:
                if (MyAPP.X_Authorization != null) {
                    // Same flip-first pattern as the like button, using myAddfllow with "1" to add
                    // and "2" to remove.
                    isshoucang = binding.shoucang.isChecked();
                    binding.shoucang.setChecked(!isshoucang);
                    if (binding.shoucang.isChecked()) {
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Unlike the like request, the category is passed as returned by dataBean
                        // and not concatenated into a String.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId()+"", dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    shoucang_shu++;
                                    binding.shoucangShu.setText(shoucang_shu + "");
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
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
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Remove-favourite request. On success shoucang_shu drops by one.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId()+"", dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    shoucang_shu--;
                                    binding.shoucangShu.setText(shoucang_shu + "");
                                } else if (response.errorBody() != null) {
                                    try {
                                        String data = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), data);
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
            case R.id.send:
                if (MyAPP.X_Authorization != null) {
                    // Empty input only shows a hint. Otherwise both bars are hidden, the text is
                    // kept in connectinfo, the comment is posted and the keyboard is closed.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        binding.llEt.setVisibility(View.GONE);
                        binding.clPinglun.setVisibility(View.GONE);
                        connectinfo = binding.et.getText().toString();
                        // login_type is "1" once the reply button has opened the input bar. The
                        // other values come from the details response.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        View v = requireActivity().getWindow().peekDecorView();
                        // peekDecorView returns null when the window has no decor view yet, so the
                        // keyboard is hidden only when there is a token to use.
                        if (null != v) {
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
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
            case R.id.tv_huifu:
                if (MyAPP.X_Authorization != null) {
                    // Opens the input bar in place of the comment bar and raises the keyboard.
                    // keyBoardHide swaps the bars back when the keyboard closes.
                    login_type = "1";
                    binding.llEt.setVisibility(View.VISIBLE);
                    binding.clPinglun.setVisibility(View.GONE);
                    binding.et.setHint("评论：");
                    showSoftInputFromWindow(binding.et);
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
     * 显示软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The field must be focusable and focused before showSoftInput, or the input method has no
        // view to attach to.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    protected void hideInput() {
        // Closes the keyboard through the window's decor view token, for example before opening
        // comment details.
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Posts the comment. On success it notifies other screens through EventBus with type_key,
     * resets page to 1, reloads page 1 through comment(), clears the input and scrolls the page.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    EventBus.getDefault().post(new UpXwListEvent(type_key));
                    page = 1;
                    comment(dataBean.getId()+"", dataBean.getCategory()+"", "1");
                    binding.et.setText(null);
                    Display display = requireActivity().getWindowManager().getDefaultDisplay();
                    Point outSize = new Point();
                    display.getSize(outSize);
                    int viewWidth = outSize.x;
                    int viewHeight = outSize.y;
                    // Scrolls so that xian's top sits half a screen below the viewport top. For
                    // example, top 2400 and screen height 2000 give a scroll of 1400.
                    binding.scrll.scrollTo(0, binding.xian.getTop() - viewHeight / 2);

                } else if (response.errorBody() != null) {
                    try {
                        String data = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), data);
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
     * Footer state: 0 shows the loading text, the progress bar and the container. 1 hides all
     * three. 2 shows the end-of-list text without the progress bar. Any other value leaves the
     * footer unchanged.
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
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the comment-item tap. Comments are reloaded whatever the
        // result code, using the id and type saved from the details response and a null page.
        if (requestCode == 1) {
            comment(workers_circle_id + "", type, null);
        }
    }

    @Override
    public void onDestroy() {
        // Only the base behaviour runs here. Calls still queued keep their callbacks, which reach
        // into the fragment.
        super.onDestroy();
    }

    /**
     * Callback for unliking one comment. It carries the fragment, the comment and that row's
     * binding, because a static class has no outer reference.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final XwDelFragment xwDelFragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding itemCommentBinding;

        UnlikeCallback(XwDelFragment xwDelFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
            this.xwDelFragment = xwDelFragment;
            this.dataBeanX = dataBeanX;
            this.itemCommentBinding = itemCommentBinding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                // Marks the comment as not liked. The text is set to count minus one before the
                // count is stored, so both show the same number: 4 becomes 3.
                MyToast.getInstance().PromptMessage(this.xwDelFragment.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                itemCommentBinding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                itemCommentBinding.like.setChecked(false);
            } else if (response.errorBody() != null) {
                try {
                    String string = response.errorBody().string();
                    ErrorUtil.getError(this.xwDelFragment.requireActivity(), string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable th) {
            MyToast.getInstance().hintMessage(this.xwDelFragment.requireActivity(), this.xwDelFragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Callback for liking one comment, mirroring UnlikeCallback: on success the flags are set and
     * the count rises, so 3 becomes 4.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final XwDelFragment xwDelFragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding itemCommentBinding;

        LikeCallback(XwDelFragment xwDelFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
            this.xwDelFragment = xwDelFragment;
            this.dataBeanX = dataBeanX;
            this.itemCommentBinding = itemCommentBinding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.xwDelFragment.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                itemCommentBinding.like.setChecked(true);
                itemCommentBinding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else if (response.errorBody() != null) {
                try {
                    String string = response.errorBody().string();
                    ErrorUtil.getError(this.xwDelFragment.requireActivity(), string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable th) {
            MyToast.getInstance().hintMessage(this.xwDelFragment.requireActivity(), this.xwDelFragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Dialog callback that writes the login fragment's name into the fragment's arguments bundle
     * and starts the given intent with it, as the inline dialog callbacks do.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final XwDelFragment xwDelFragment;
        final Intent intent;

        LoginConfirmCallBack(XwDelFragment xwDelFragment, Intent intent) {
            this.xwDelFragment = xwDelFragment;
            this.intent = intent;
        }

        @Override
        public void succeed(Bundle bundle) {
            this.xwDelFragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", this.xwDelFragment.bundle);
            this.xwDelFragment.startActivity(intent);
        }
    }

    /**
     * Callback for a further comment page. A page with rows is appended and updates last_page. A
     * zero total, an error body or a failure moves page back by one, so the next scroll to the
     * bottom asks for the same page again: if page 3 fails, page returns to 2 and the next scroll
     * requests 3.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final XwDelFragment xwDelFragment;

        MoreCommentsCallback(XwDelFragment xwDelFragment) {
            this.xwDelFragment = xwDelFragment;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                if (response.body().getData().getTotal() != 0) {
                    this.xwDelFragment.dataBeanXList.size();
                    this.xwDelFragment.last_page = response.body().getData().getLast_page();
                    this.xwDelFragment.dataBeanXList.addAll(response.body().getData().getData());
                    this.xwDelFragment.commentAdapter.notifyDataSetChanged();
                    this.xwDelFragment.shanglajiazai(1);
                    return;
                }
                // 8 is the value of View.GONE, so this hides the progress bar before the
                // end-of-list state is applied.
                this.xwDelFragment.binding.pbar.setVisibility(8);
                this.xwDelFragment.binding.tvTitle.setText("没有更多了");
                this.xwDelFragment.shanglajiazai(2);
                XwDelFragment xwDelFragment = this.xwDelFragment;
                xwDelFragment.page--;
            } else if (response.errorBody() != null) {
                try {
                    String string = response.errorBody().string();
                    // requireActivity throws once the fragment is detached, so the error is shown
                    // only while the fragment is added.
                    if (this.xwDelFragment.isAdded()) {
                        ErrorUtil.getError(this.xwDelFragment.requireActivity(), string);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.xwDelFragment.shanglajiazai(1);
                this.xwDelFragment.page--;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable th) {
            if (this.xwDelFragment.isAdded()) {
                MyToast.getInstance().hintMessage(this.xwDelFragment.requireActivity(), this.xwDelFragment.getResources().getString(R.string.network));
            }
            // Hides the footer and rolls page back even when no message could be shown.
            this.xwDelFragment.shanglajiazai(1);
            XwDelFragment xwDelFragment = this.xwDelFragment;
            xwDelFragment.page--;
        }
    }
}
