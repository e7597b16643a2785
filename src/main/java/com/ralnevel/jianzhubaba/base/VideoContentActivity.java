/*
 * Shows the detail screen for one video post, with playback, its comments and like and follow
 * toggles. init reads the Channel item from the launching intent's "bundle" extra and wires up the
 * comment list, scroll paging, keyboard handling and click listeners; data then fetches the post
 * details, configures the GSY player and requests the first comment page. Each action is a
 * Retrofit call on MyAPP.getHttpNetaddress() carrying the MyAPP.X_Authorization headers. When that
 * token is null, each action shows a login prompt instead. The anonymous callbacks share counters,
 * ids, paging and player state through fields, so the network code depends on dataBean and binding
 * being set in init.
 */
package com.ralnevel.jianzhubaba.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.ChannelDetails;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.FragmentVideocontentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoContentActivity extends BaseActivity implements View.OnClickListener{
    /**
     * View binding inflated in init; every view access in this class goes through it, so nothing
     * may touch it before init has run.
     */
    FragmentVideocontentBinding binding;
    /**
     * The launching intent's "bundle" extra, reused as the argument bundle when opening comment
     * details or the login screen, so keys written there ("fragment", "ID", "type", "DataBean")
     * overwrite the values that came in.
     */
    Bundle bundle;
    CommentAdapter commentAdapter;
    /**
     * Backing list handed to commentAdapter; comment() clears and refills it with page 1, while
     * bottom-of-scroll paging appends later pages to it.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Post passed in by the caller; its id and category identify the post in every request this
     * screen makes.
     */
    private Channel.DataBeanX.DataBean dataBean;
    private Intent intent;
    /**
     * Set only once the player reports onPrepared; it gates both player release in onDestroy and
     * rotation handling in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * Tracks the onPause/onResume window so configuration changes are forwarded to the player only
     * while the screen is in the foreground.
     */
    private boolean isPause;
    /**
     * Created in the details callback, so it stays null until that response arrives; the player
     * callbacks and onDestroy check for null for that reason.
     */
    private OrientationUtils orientationUtils;
    /**
     * Reused intent for opening comment details in MyBaseFragmentActivity with request code 1,
     * which onActivityResult answers by reloading comments.
     */
    private Intent intent2;
    private CommentDetailsFragment commentDetailsFragment;
    /**
     * Shared dialog used by the reply button when the token exists but is empty; the other login
     * prompts each build their own dialog.
     */
    private ConfirmMessageDialog confirmMessageDialog;

    private boolean isdianzhan;//判断是否点赞
    private boolean isshoucang;
    /**
     * Kept locally and shifted by one on each successful like or unlike response rather than
     * refetched from the server.
     */
    private int dianzhan_shu;//点赞数
    private int shoucang_shu;//收藏数
    private String mcode;

    /**
     * One-based index of the last comment page loaded; comment() resets it to 1, and scroll paging
     * moves it forward.
     */
    int page=1;
    /**
     * Total page count from the first-page response; it stays 0 until that arrives, so scroll
     * paging shows the end state until then.
     */
    int last_page;

    /**
     * Filled from the details response and sent with each new comment, along with type and
     * add_user_id.
     */
    private String workers_circle_id=null;//发布ID
    /**
     * Never assigned in this class, so sendComment always receives null for it, as it does for
     * reply_id.
     */
    private String release_id = null;
    private String connectinfo = null;
    private String type = null;
    private String reply_id = null;
    /**
     * Set to "1" when the reply box opens and passed through to sendComment.
     */
    private String login_type = null;
    private String add_user_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The translucent status bar lets content draw beneath it, which is why the root is padded
        // by the status bar height just below.
        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, true);
        binding = FragmentVideocontentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(this), 0, 0);
        binding.fanhui.setOnClickListener(v -> onBackPressed());
        intent=getIntent();
        // Requires a "bundle" extra holding a serializable "DataBean"; without the bundle, the
        // getSerializable call throws a NullPointerException.
        bundle=intent.getBundleExtra("bundle");
        dataBean= (Channel.DataBeanX.DataBean) bundle.getSerializable("DataBean");

        intent2=new Intent(this, MyBaseFragmentActivity.class);
        confirmMessageDialog = new ConfirmMessageDialog();
        commentDetailsFragment = new CommentDetailsFragment();
        dataBeanXList = new ArrayList<>();
        // The adapter holds dataBeanXList itself, so every change to that list must be followed by
        // a notifyDataSetChanged call.
        commentAdapter = new CommentAdapter(this, dataBeanXList);
        // Tapping a comment hides the keyboard, loads the post id, category and tapped comment
        // into the shared bundle, and opens comment details for result with code 1.
        commentAdapter.setCallBack(dataBeanX -> {
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID",""+dataBean.getId());
            bundle.putString("type",""+dataBean.getCategory());
            bundle.putSerializable("DataBean", dataBeanX);
            intent2.putExtra("bundle", bundle);
            startActivityForResult(intent2,1);
        });
        // Likes on a single comment: islike is the current state, so true sends action "2" and
        // false sends "1". The fourth argument "2" together with the comment id separates this
        // from the post-level like in onClick, which passes "1" and null.
        commentAdapter.setLikeCallBack((dataBeanX, islike, rb_dianzhanzhong) -> {
            //点赞
            if (MyAPP.X_Authorization!=null) {
                if (islike) {
                    //取消点赞
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            "2", "" + dataBean.getId(), "" + dataBean.getCategory(), "2", ""+dataBeanX.getId());
                    giveLikeCall.enqueue(new Callback<GiveLike>() {
                        @Override
                        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                            // Only a non-null body counts as success; when both body and errorBody
                            // are null, the callback does nothing.
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(VideoContentActivity.this, "取消点赞");
                                // Applied locally after success. For example, a stored count of 5
                                // shows "4", is saved as 4, and the heart is unchecked.
                                rb_dianzhanzhong.likeShu.setText("" + (dataBeanX.getCounts() - 1));
                                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                                rb_dianzhanzhong.like.setChecked(false);
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    ErrorUtil.getError(VideoContentActivity.this, s);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GiveLike> call, Throwable t) {
                            MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                        }
                    });

                } else {
                    //点赞
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            "1", "" + dataBean.getId(), "" + dataBean.getCategory(), "2", ""+dataBeanX.getId());
                    giveLikeCall.enqueue(new Callback<GiveLike>() {
                        @Override
                        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(VideoContentActivity.this, "点赞成功");
                                // Mirror of the unlike path: a count of 5 shows "6" and is stored
                                // as 6, then the heart is checked.
                                rb_dianzhanzhong.likeShu.setText("" + (dataBeanX.getCounts() + 1));
                                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
                                rb_dianzhanzhong.like.setChecked(true);
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    ErrorUtil.getError(VideoContentActivity.this, s);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GiveLike> call, Throwable t) {
                            MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                        }
                    });
                }
            } else {
                // Only a null token reaches this prompt; an empty token still goes down the
                // request path. Confirming puts LoginToGuideFragment into the shared bundle and
                // opens MyBaseFragmentActivity.
                Intent intent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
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
                confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // The list sits inside the NestedScrollView scrll, so its own nested scrolling is off;
        // paging is driven by the outer view's scroll listener below.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);

        // Starts the footer in the no-more state; the scroll listener switches it to loading when
        // another page exists.
        shanglajiazai(2);
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only when the scroll offset exactly equals the content height minus the
            // viewport height. For example, 3000 px of content in an 1800 px viewport reaches the
            // bottom at scrollY 1200.
            if (scrollY==(v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
                //滑到最底部
                if (page<last_page) {
                    shanglajiazai(0);
                    // Incremented before the request so the page number is sent; the failure paths
                    // decrement it so the same page is retried on the next bottom hit.
                    page++;
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            "" + dataBean.getId(), "" + dataBean.getCategory(), "6", "" + page);
                    commentCall.enqueue(new Callback<Comment>() {
                        @Override
                        public void onResponse(Call<Comment> call, Response<Comment> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                // Appends without checking for duplicates, so this relies on page
                                // staying in step with what comment() last loaded.
                                dataBeanXList.addAll(response.body().getData().getData());
                                commentAdapter.notifyDataSetChanged();
                                shanglajiazai(1);
                            } else {
                                page--;
                                shanglajiazai(1);
                                if (response.errorBody() != null) {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(VideoContentActivity.this, s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Comment> call, Throwable t) {
                            page--;
                            shanglajiazai(1);
                            MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                        }
                    });
                } else {
                    // Also taken while last_page is still 0, before the first comment page has
                    // arrived.
                    shanglajiazai(2);
                }
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height); //打印键盘高度
            }

            @Override
            public void keyBoardHide(int height) {

                // Closing the keyboard also closes the input row and brings back the bottom bar,
                // so the reply box only stays open while the keyboard is up.
                binding. llEt.setVisibility(View.GONE);
                binding. clPinglun.setVisibility(View.VISIBLE);
            }
        });
        // Runs on every layout pass. It reads the window area left visible above the keyboard and
        // places llEt at its bottom, shifted by the status bar padding. For example, a visible
        // height of 1200, row height 150 and status bar 60 give top 1110 and bottom 1260.
        binding.gen.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            Rect r = new Rect();
            binding.gen.getWindowVisibleDisplayFrame(r);

            binding.llEt.layout(0, r.height() - binding.llEt.getHeight() + StatusBarTool.getStatusBarHeight(this), binding. llEt.getWidth(), r.height() + StatusBarTool.getStatusBarHeight(this));

        });

        binding.tvHuifu.setOnClickListener(this);
        binding.send.setOnClickListener(this);
        binding.llDianzhan.setOnClickListener(this);
        binding.llShoucang.setOnClickListener(this);
    }

   /**
    * Sets the list footer state: 0 shows the text, progress bar and footer; 1 hides all three; 2
    * shows the end text without the progress bar. Any other value leaves the footer unchanged.
    */
   void shanglajiazai(int x) {
        switch (x) {
            case 0:
                binding. tvTitle.setText("正在加载...");
                binding. tvTitle.setVisibility(View.VISIBLE);
                binding. pbar.setVisibility(View.VISIBLE);
                binding. rvLoading.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding. tvTitle.setText("加载完成");
                binding. tvTitle.setVisibility(View.GONE);
                binding. pbar.setVisibility(View.GONE);
                binding. rvLoading.setVisibility(View.GONE);
                break;

            case 2:
                binding. tvTitle.setText("没有更多了");
                binding. tvTitle.setVisibility(View.VISIBLE);
                binding. pbar.setVisibility(View.GONE);
                binding. rvLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void data() {

        // Loads the post details, then fills the ids used when sending comments, sets the counters
        // and check states, builds the player, and finally requests the first comment page.
        Call<ChannelDetails> channelDetailsCall = MyAPP.getHttpNetaddress().myChannelDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                "" + dataBean.getId(), "" + dataBean.getCategory());
        channelDetailsCall.enqueue(new Callback<ChannelDetails>() {
            @Override
            public void onResponse(Call<ChannelDetails> call, Response<ChannelDetails> response) {
                if (response.body() != null) {
                    ChannelDetails.DataBean data = response.body().getData();
                    type = ""+data.getCategory();
                    workers_circle_id = ""+data.getId();
                    add_user_id = ""+data.getUser_id();
                    binding.numberOfComments.setText("评论 (" + response.body().getData().getCommentscounts() + ")");
                    dianzhan_shu = data.getCounts();
                    binding.dianzhanShu.setText("" +dianzhan_shu);
                    shoucang_shu = data.getCommentscounts();
                    binding.shoucangShu.setText("" + shoucang_shu);
                    // Seeds the check boxes from the server so the toggles in onClick start from
                    // the real state.
                    binding.dianzhan.setChecked(data.isIs_likes());
                    binding.shoucang.setChecked(data.isIs_follow());
                    // A fresh thumbnail view is created per response and handed to the player as
                    // its cover image.
                    ImageView imageView = new ImageView(VideoContentActivity.this);
                    //增加封面
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Skips the Glide load when ImageShow reports the activity as destroyed, since
                    // Glide refuses to start a load for a destroyed activity.
                    if (!ImageShow.isDestroy(VideoContentActivity.this)){
                        Glide.with(VideoContentActivity.this).load(dataBean.getImage()).error(R.mipmap.logo).into(imageView);
                    }
                    //隐藏标题和返回键
                    binding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
                    binding.detailPlayer.getBackButton().setVisibility(View.GONE);
                    //设置旋转
                    orientationUtils = new OrientationUtils(VideoContentActivity.this, binding.detailPlayer);
                    orientationUtils.setEnable(false);
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    // Touch gestures stay on, automatic rotation and landscape lock are off,
                    // fullscreen gets a lock button, and the stream is not cached while playing.
                    gsyVideoOption.setThumbImageView(imageView)
                            .setIsTouchWiget(true)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setAutoFullWithSize(false)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setUrl(data.getVideo())
                            .setCacheWithPlay(false)
                            .setVideoTitle(data.getTitle())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                    //开始播放了才能旋转和全屏
                                    orientationUtils.setEnable(true);
                                    isPlay = true;
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    // orientationUtils is set before build, so this check only
                                    // matters if the callback arrives after it has been released.
                                    if (orientationUtils != null) {
                                        //返回竖屏
                                        orientationUtils.backToProtVideo();
                                    }
                                }
                            }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (orientationUtils != null) {
                                //配合下方的onConfigurationChanged
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).build(binding.detailPlayer);

                    //设置全屏按键功能
                    binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接横屏
                            orientationUtils.resolveByClick();
                            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                            binding.detailPlayer.startWindowFullscreen(VideoContentActivity.this, true, true);
                        }
                    });
                    // The first comment page is requested only after details succeed, so a failed
                    // details call leaves the comment list empty.
                    comment("" + dataBean.getId(), "" + dataBean.getCategory(), "1");
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(VideoContentActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChannelDetails> call, Throwable t) {
                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses the current player before the framework pause; onResume resumes it with false,
        // and the two methods keep isPause in step.
        binding.detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        binding.detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only if it ever prepared; orientationUtils releases its listener
        // separately, since it may exist without playback having started.
        if (isPlay) {
            binding.detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Forwards the change along with the shared orientationUtils; both true flags match
            // the action bar and status bar hiding used by the fullscreen button.
            binding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Fetches one page of six comments for the given content id and type. Only a non-empty result
     * replaces the list, resets paging and updates the header. An empty or missing list leaves the
     * current comments and the error view unchanged.
     */
    private void comment(String content_id,String type,String page){
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getData() != null
                            && response.body().getData().getData().size()!=0){
                        dataBeanXList.clear();
                        // Qualified because the page parameter shadows the field; this resets
                        // paging so that later scroll loads continue from page 2.
                        VideoContentActivity.this.page = 1;
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // The header now shows the total from the comment response, replacing the
                        // count the details call set.
                        binding.numberOfComments.setText("评论（" + response.body().getData().getTotal() + ")");
                        binding.pageError.setVisibility(View.GONE);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(VideoContentActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
            }
        });
    }

    //隐藏软键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, so the keyboard is hidden
        // only when there is a window token to use.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * Posts a new comment. On success it reloads page 1 through comment(), so the new comment
     * appears without appending locally, and then clears the input.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id){
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(VideoContentActivity.this, "评论成功");
                    comment("" + dataBean.getId(), "" + dataBean.getCategory(), "1");
                    binding.et.setText(null);
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(VideoContentActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Holding the pending request lets a new tap cancel the previous one, so rapid toggles never
     * leave two like calls running.
     */
    private Call<GiveLike> giveLikeCall;//点赞
    private Call<Addfllow> addfllowCall;//收藏
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_huifu:
                // Login check in two steps: a null token builds a fresh dialog in the else branch,
                // while an empty token reuses the shared dialog field.
                if (MyAPP.X_Authorization!=null) {
                    if (TextUtils.isEmpty(MyAPP.X_Authorization)) {
                        confirmMessageDialog.setTitle("操作提示");
                        confirmMessageDialog.setMessage("当前还未登录，是否跳转登陆页面!");
                        confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                        // The callback is attached after show, which works because it only runs
                        // when the user confirms.
                        confirmMessageDialog.setFragmentCallBack((b) -> {
                            Intent loginIntent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            loginIntent.putExtra("bundle", bundle);
                            startActivity(loginIntent);
                        });
                    } else {
                        //跳转回复对话框
                        login_type = "1";
                        // Opening the reply box swaps the bottom bar for the input row and focuses
                        // it; keyBoardHide reverses the swap.
                        binding. llEt.setVisibility(View.VISIBLE);
                        binding. clPinglun.setVisibility(View.GONE);
                        binding. et.setHint("评论：");
                        showSoftInputFromWindow(binding.et);
                    }
                } else {
                    Intent intent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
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
                    confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.send:
                //发送信息
                if (MyAPP.X_Authorization!=null) {
                    // Blank input is rejected with a hint and nothing is sent.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        binding. llEt.setVisibility(View.GONE);
                        // Both rows are hidden here, and keyBoardHide brings back the bottom bar
                        // once the keyboard closes.
                        binding. clPinglun.setVisibility(View.GONE);
                        connectinfo = binding.et.getText().toString();
                        // Uses the ids stored by the details response, so before that response
                        // arrives they are sent as null.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                        //隐藏键盘
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View v = getWindow().peekDecorView();

                        if (null != v) {
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else {
                        MyToast.getInstance().hintMessage(this, getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    Intent intent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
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
                    confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;

            case R.id.ll_dianzhan:
                if (MyAPP.X_Authorization!=null) {//判断是否登录

                    // Flips the check box first and then decides from its new state; the counter
                    // changes only on a successful response, while the box keeps its new state
                    // either way.
                    isdianzhan = binding.dianzhan.isChecked();
                    binding.dianzhan.setChecked(!isdianzhan);
                    if (binding.dianzhan.isChecked()) {
                        //点赞
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // Action "1" likes the post itself: target "1" with no comment id, in
                        // contrast to "2" plus an id for comment likes.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                "1", "" + dataBean.getId(), "" + dataBean.getCategory(), "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(VideoContentActivity.this, "点赞成功");
                                    dianzhan_shu++;
                                    binding.dianzhanShu.setText("" + dianzhan_shu);
                                } else if (response.errorBody() != null) {

                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(VideoContentActivity.this, s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        //取消点赞
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // Action "2" removes the post-level like, and a successful response lowers
                        // dianzhan_shu by one.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                "2", "" + dataBean.getId(), "" + dataBean.getCategory(), "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(VideoContentActivity.this, "取消点赞");
                                    dianzhan_shu--;
                                    binding.dianzhanShu.setText("" + dianzhan_shu);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(VideoContentActivity.this, s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                            }
                        });
                    }
                }else {
                    Intent intent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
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
                    confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.ll_shoucang:
                if (MyAPP.X_Authorization!=null) {
                    //判断是否登录
                    isshoucang = binding.shoucang.isChecked();
                    binding.shoucang.setChecked(!isshoucang);
                    if (binding.shoucang.isChecked()) {
                        //收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Action "1" adds the follow and "2" removes it; unlike the like call, the
                        // category is passed as returned by getCategory rather than turned into a
                        // string.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                "1", "" + dataBean.getId(), dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(VideoContentActivity.this, "收藏成功");
                                    shoucang_shu++;
                                    binding.shoucangShu.setText("" + shoucang_shu);
                                } else if (response.errorBody() != null) {

                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(VideoContentActivity.this, s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        //取消收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                "2", "" + dataBean.getId(), dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(VideoContentActivity.this, "取消收藏");
                                    // Kept local: a successful removal lowers the shown count by
                                    // one without refetching.
                                    shoucang_shu--;
                                    binding.shoucangShu.setText("" + shoucang_shu);
                                } else if (response.errorBody() != null) {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(VideoContentActivity.this, s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                                MyToast.getInstance().hintMessage(VideoContentActivity.this, getResources().getString(R.string.network));
                            }
                        });

                    }
                }else {
                    Intent intent = new Intent(VideoContentActivity.this, MyBaseFragmentActivity.class);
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
                    confirmMessageDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }
    public void showSoftInputFromWindow(EditText editText) {
        // The field must be focusable and focused before showSoftInput, which acts on the view
        // that currently has input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from opening comment details, and the result code is ignored,
        // so returning from there always reloads comments using the id and type from the details
        // response.
        if (requestCode==1){
            comment(""+workers_circle_id,type,null);
        }
    }
}
