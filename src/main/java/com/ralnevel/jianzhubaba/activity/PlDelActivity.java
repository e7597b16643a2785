/*
 * Shows one comment with its paged list of replies, and lets the signed-in user reply, like,
 * unlike or delete. initUI reads the comment, flag and id from the intent extras, fills the header
 * and sets up the adapter before the first getData call. getData, sendComment, deviceDelComment
 * and dz each send one asynchronous Retrofit request and update views in its callback. After a
 * post or a delete succeeds, the list reloads from page 1 and an UpPlEvent is posted on EventBus
 * so other screens can refresh. The page counter, the shared confirm dialog and the lazily built
 * input popup carry state between these calls.
 */
package com.ralnevel.jianzhubaba.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PlDelAdapter;
import com.ralnevel.jianzhubaba.bean.CommentInfoBean;
import com.ralnevel.jianzhubaba.bean.PlInfoBean;
import com.ralnevel.jianzhubaba.bean.event.UpPlEvent;
import com.ralnevel.jianzhubaba.data.BaseBean;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.view.PlSbzlDialog;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回复列表页
 */
public class PlDelActivity extends BaseActivityLogin {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvSf;
    private LinearLayout llDz;
    private TextView tvDzNum;
    private CheckBox cbDz;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvDel;
    private RecyclerView rcyList;
    private LinearLayout llPl;
    private TextView tvPl;
    private SwipeRefreshLayout srlLayout;
    private TextView tvHintNoData;
    private TextView tvHintALL;
    /**
     * Comment read from the "del" extra; its id is sent as the comment id when loading, liking,
     * deleting and replying.
     */
    private PlInfoBean plInfoBean;
    /**
     * Built on the first pl call and reused after that, so its input box keeps text until a post
     * succeeds and clears it.
     */
    private PlSbzlDialog.PlBean plBean;
    private PopupWindow plPopWindow;
    /**
     * Reply hint for the header comment, built in initUI and applied again by each type 0 pl call.
     */
    private String hint;
    /**
     * One dialog serves both header and row deletions, so its callback is replaced before every
     * show and the most recent tap decides which id gets deleted.
     */
    private ConfirmMessageDialog deleteDialog;
    private PlDelAdapter plDelAdapter;
    /**
     * Backing list handed to the adapter; it is cleared whenever page 1 is loaded.
     */
    private List<CommentInfoBean.DataBeanXX.DataBeanX> dataBeanXList =new ArrayList<>();
    /**
     * Page numbers start at 1; load-more raises this before the request, and a failure on a later
     * page lowers it again.
     */
    private int page = 1;
    /**
     * Sent as "1" when it is 0 and as "2" for any other value, both when posting and when liking.
     */
    private int flag;
    /**
     * Taken from the "id" extra and sent only with new comments.
     */
    private String device_id;

    /**
     * Binds every view and wires its listeners; initUI runs this first because the code after it
     * reads these fields.
     */
    private void findViews() {
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        tvSf = findViewById(R.id.tvSf);
        llDz = findViewById(R.id.llDz);
        tvDzNum = findViewById(R.id.tvDzNum);
        cbDz = findViewById(R.id.cbDz);
        tvContent = findViewById(R.id.tvContent);
        tvTime = findViewById(R.id.tvTime);
        tvDel = findViewById(R.id.tvDel);
        rcyList = findViewById(R.id.rcyList);
        llPl = findViewById(R.id.llPl);
        tvPl = findViewById(R.id.tvPl);
        srlLayout = findViewById(R.id.srlLayout);
        tvHintNoData = findViewById(R.id.tvHintNoData);
        tvHintALL = findViewById(R.id.tvHintALL);
        // Title view whose text getData later replaces with the reply count.
        tvTitle = findViewById(R.id.tvTitle);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the bottom bar replies to the header comment; the id and hint are empty because
        // pl uses the stored hint and the header id for type 0.
        llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回复评论
                if (PermissionsToDetect.getInstance().isLogin()) {
                    pl(0, "", "");
                }else {
                    login();
                }
            }
        });


        srlLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Pull-to-refresh reloads from page 1 and replaces the list.
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });

        // Sets the adapter's load state to 0 before the request; getData(true) then moves to the
        // next page.
        rcyList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                plDelAdapter.setLoadState(0);
                getData(true);
            }
        });

        llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    String login_type;
                    // Liked already sends "2" and otherwise "1"; the header like always sends
                    // like_type "1" and reply id "0".
                    if (plInfoBean.isIs_like()) {
                        login_type = "2";
                    }else {
                        login_type = "1";
                    }

                    //点赞：评论点赞
                    dz(0, login_type, "1", plInfoBean.getId(), "0", null, tvDzNum, cbDz);
                }else {
                    login();
                }
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // The dialog is created once and kept until onDestroy.
                    if (deleteDialog == null) {
                        deleteDialog = new ConfirmMessageDialog();
                        deleteDialog.setTitle("温馨提示");
                        deleteDialog.setMessage("是否删除？");
                    }

                    // The callback is set again here because a row deletion may have replaced it.
                    deleteDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            //删除评论
                            deviceDelComment(0, plInfoBean.getId());
                        }
                    });

                    deleteDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }else {
                    login();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pl_del;
    }

    @Override
    protected void initUI() {
        findViews();
        // Extras may be missing; in that case the fields keep their defaults: null comment, flag 0
        // and null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plInfoBean = bundle.getParcelable("del");
            flag = bundle.getInt("flag");
            device_id = bundle.getString("id");
        }

        if (plInfoBean != null) {
            ImageShow.showImgCircle(StringUtils.getString(plInfoBean.getHead_img()), this, ivHead);
            tvName.setText(StringUtils.getString(plInfoBean.getNickname()));
            tvDzNum.setText("" + plInfoBean.getLike_count());
            // A zero count is hidden with INVISIBLE, which keeps its layout space so the heart
            // does not shift.
            tvDzNum.setVisibility(plInfoBean.getLike_count() == 0 ? View.INVISIBLE : View.VISIBLE);
            cbDz.setChecked(plInfoBean.isIs_like());
            tvContent.setText(StringUtils.getString(plInfoBean.getCommnet_info()));
            tvTime.setText(StringUtils.getString(plInfoBean.getCreated_at()));
            // Built from the displayed name, so an empty nickname gives "回复 :".
            hint = "回复 " + tvName.getText().toString() + ":";
            tvPl.setHint(hint);
            // Delete is shown only when the current user's id equals the comment author's id.
            tvDel.setVisibility(MyAPP.getUserId_2().equals(plInfoBean.getComment_user_id()) ? View.VISIBLE : View.GONE);
        }

        tvSf.setText("楼主");
        // Row callbacks send type 1 to pl, deviceDelComment and dz, so those methods act on a
        // reply row and not on the header.
        plDelAdapter = new PlDelAdapter(PlDelActivity.this, dataBeanXList, new PlDelAdapter.OnClickListener() {
            @Override
            public void clickDel(CommentInfoBean.DataBeanXX.DataBeanX dataBean) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    //点击回复评论
                    pl(1, dataBean.getId(),  "回复 " + StringUtils.getString(dataBean.getUser_info().getNickname()) + ":");
                }else {
                    login();
                }
            }

            @Override
            public void delComment(String deleteId, int pos) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (deleteDialog == null) {
                        deleteDialog = new ConfirmMessageDialog();
                        deleteDialog.setTitle("温馨提示");
                        deleteDialog.setMessage("是否删除？");
                    }

                    deleteDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            //删除评论
                            deviceDelComment(1, deleteId);
                        }
                    });

                    deleteDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                }else {
                    login();
                }
            }

            @Override
            public void dzClick(String login_type, String like_type, String comment_id, String reply_id, CommentInfoBean.DataBeanXX.DataBeanX dataBeanX, TextView textView, CheckBox cb) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    //点赞：评论点赞
                    dz(1, login_type, like_type, plInfoBean.getId(), reply_id, dataBeanX, textView, cb);
                }else {
                    login();
                }
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(plDelAdapter);


        //获取评论
        getData(false);

        pageTitle = PageTitleBean.SbzlPlListAct;
    }

    @Override
    protected void initData() {
    }

    /**
     * isJia true loads the next page and false restarts at page 1. For example, page 3 with
     * load-more requests page 4; if that call fails, page drops back to 3 so the next scroll asks
     * for page 4 again.
     */
    private void getData(boolean isJia) {
        if (isJia) {
            ++page;
        }else {
            page = 1;
        }

        Call<CommentInfoBean> commentCall = MyAPP.getHttpNetaddress()
                .commentInfo(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        plInfoBean.getId(),
                        page+""
                );

        commentCall.enqueue(new Callback<CommentInfoBean>() {
            @Override
            public void onResponse(Call<CommentInfoBean> call, Response<CommentInfoBean> response) {
                // The body and its data must both be present; any other response goes to the error
                // branch.
                if (response.body() != null && response.body().getData()!= null) {
                    srlLayout.setRefreshing(false);
                    if (response.body() != null && response.body().getData().getData() != null) {
                        // Page 1 replaces the adapter's data. A later page appends and sets load
                        // state 1, and an empty later page sets state 2.
                        if (page == 1) {
                            dataBeanXList.clear();
                            plDelAdapter.setNewData(response.body().getData().getData());
                        }else {
                            dataBeanXList.addAll(response.body().getData().getData());
                            plDelAdapter.setLoadState(1);
                        }
                    }else {
                        if (page == 1) {
                            dataBeanXList.clear();
                            plDelAdapter.notifyDataSetChanged();
                        }else {
                            plDelAdapter.setLoadState(2);
                        }
                    }

                    //回复数量
                    if (plDelAdapter.getData() != null && plDelAdapter.getData().size() > 0) {
                        tvHintNoData.setVisibility(View.GONE);
                        tvHintALL.setVisibility(View.VISIBLE);
                        tvTitle.setText(plDelAdapter.getData().size()+ " 条回复");
                    }else {
                        tvHintNoData.setVisibility(View.VISIBLE);
                        tvHintALL.setVisibility(View.GONE);
                        tvTitle.setText("暂无回复");
                    }
                }else {
                    // The page is rolled back so the failed page can be requested again.
                    if (page > 1) {
                        --page;
                        plDelAdapter.setLoadState(2);
                    }

                    // The error body can be read only once, and ErrorUtil turns its text into a
                    // message for the user.
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(PlDelActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentInfoBean> call, Throwable t) {
                // A failure also stops the refresh spinner, which the error branch of onResponse
                // leaves running.
                srlLayout.setRefreshing(false);
                if (page > 1) {
                    --page;
                    plDelAdapter.setLoadState(2);
                }
                fail();
            }
        });
    }

    /*
     * 发布评论
     */
    private void sendComment(String comment_type, String commnet_info, String b_comment_id, String reply_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress()
                .addCommentSbzl(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        comment_type,
                        commnet_info,
                        device_id,
                        flag == 0 ? "1":"2",
                        b_comment_id,
                        reply_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(PlDelActivity.this, "评论成功！");
                    getData(false);
                    EventBus.getDefault().post(new UpPlEvent());
                    if (plBean != null) {
                        plBean.getEditText().setText("");
                    }
                }else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(PlDelActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                fail();
            }
        });
    }

    /**
     * type 0 replies to the header comment and sends its id as both b_comment_id and reply_id; any
     * other type sends commentId as b_comment_id. The listener is a static field on PlSbzlDialog,
     * replaced on each call, so the last target opened is the one the text gets posted to.
     */
    private void pl(int type, String commentId, String hint1) {
        if (PermissionsToDetect.getInstance().isLogin()) {
            if (plBean == null) {
                // Only the first call creates the popup; later calls reuse it.
                plBean = PlSbzlDialog.initPopupWindow2(this);
                plPopWindow = plBean.getPopWindow();
            }else {
                // When the popup is reused, this toggles the soft keyboard through the system
                // input service.
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(1000,InputMethodManager.HIDE_NOT_ALWAYS);
            }

            if (type == 0) {
                PlSbzlDialog.getTextListener = new PlSbzlDialog.GetTextListener() {
                    @Override
                    public void getText(String data) {
                        sendComment("2", data, plInfoBean.getId(), plInfoBean.getId());
                    }
                };
                plBean.getEditText().setHint(hint);
            }else {
                PlSbzlDialog.getTextListener = new PlSbzlDialog.GetTextListener() {
                    @Override
                    public void getText(String data) {
                        sendComment("2", data, commentId, plInfoBean.getId());
                    }
                };
                plBean.getEditText().setHint(hint1);
            }

            // The window is dimmed to half alpha before the popup opens at the bottom, anchored to
            // the reply bar.
            PlayerUtils.setBackgroundAlpha(0.5f, this);
            plPopWindow.showAtLocation(llPl, Gravity.BOTTOM, 0,0);
        }else {
            login();
        }
    }

    /**
     * 删除评论
     * @param data_id			评论id
     */
    private void deviceDelComment(int type, String data_id) {
        Call<BaseBean> postACommentCall = MyAPP.getHttpNetaddress()
                .deviceDelComment(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        data_id
                );

        postACommentCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(PlDelActivity.this, "删除成功");
                    EventBus.getDefault().post(new UpPlEvent());
                    if (type == 0) {
                        finish();
                    }else {
                        getData(false);
                    }
                }else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(PlDelActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                fail();
            }
        });
    }

    /**
     * 点赞
     */
    private void dz(int type, String login_type, String like_type, String comment_id, String reply_id, CommentInfoBean.DataBeanXX.DataBeanX dataBeanX, TextView textView, CheckBox checkBox) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress()
                .deviceLike(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        login_type,
                        like_type,
                        flag == 0 ? "1" : "2",
                        comment_id,
                        reply_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    if (type == 0) {
                        // Only the liked state is changed here; the count shown is taken from
                        // plInfoBean as it is.
                        plInfoBean.setIs_like("1".equals(login_type));
                        if ("1".equals(login_type)) {
                            MyToast.getInstance().PromptMessage(PlDelActivity.this, "点赞成功");
                        }else {
                            MyToast.getInstance().PromptMessage(PlDelActivity.this, "取消点赞");
                        }
                        checkBox.setChecked(plInfoBean.isIs_like());
                        textView.setText("" + plInfoBean.getLike_count());
                        textView.setVisibility(plInfoBean.getLike_count() <= 0 ? View.INVISIBLE : View.VISIBLE);
                        EventBus.getDefault().post(new UpPlEvent());
                    }else {
                        // A row count changes by one locally. For example, 3 becomes 4 after a
                        // like, and 1 becomes 0 after an unlike, which hides the number.
                        dataBeanX.setIs_like("1".equals(login_type));
                        if ("1".equals(login_type)) {
                            dataBeanX.setLike_count(dataBeanX.getLike_count() + 1);
                            MyToast.getInstance().PromptMessage(PlDelActivity.this, "点赞成功");
                        }else {
                            dataBeanX.setLike_count(dataBeanX.getLike_count() - 1);
                            MyToast.getInstance().PromptMessage(PlDelActivity.this, "取消点赞");
                        }
                        checkBox.setChecked(dataBeanX.isIs_like());
                        textView.setText("" + dataBeanX.getLike_count());
                        textView.setVisibility(dataBeanX.getLike_count() <= 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                }else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(PlDelActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                fail();
            }
        });
    }

    /**
     * Network-failure toast shared by every onFailure in this class.
     */
    public void fail() {
        MyToast.getInstance().hintMessage(this, getResources().getString(R.string.network));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }
}
