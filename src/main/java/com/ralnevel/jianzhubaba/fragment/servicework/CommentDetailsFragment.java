/*
 * Shows one comment in detail and the paged list of replies under it, and lets the user like or
 * unlike that comment and post a reply. The comment arrives through the fragment arguments.
 * initView fills the header from it and wires the listeners. data() then loads reply page 1
 * through inithuifu. Scrolling to the bottom of the NestedScrollView fetches later pages and
 * appends them to the shared list the adapter draws. The reply-target fields start out pointing at
 * the comment itself and are re-aimed when a reply row is tapped; sendComment posts to whatever
 * target they hold. A successful send resets paging and reloads page 1.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.common.LogUtil;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentDetailsAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.data.Reply;
import com.ralnevel.jianzhubaba.databinding.FragmentCommentdetailsBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Target of the next reply sent by the send button. initView points these at the comment
     * itself, and the adapter's reply listener overwrites workers_circle_id, release_id, reply_id
     * and login_type to aim at a tapped reply.
     */
    private String workers_circle_id = null, release_id = null, info = null, type = null, reply_id = null, login_type = null, add_user_id = null;
    private Bundle bundle;
    private Intent intent;
    /**
     * Set to 0 in data(); none of the methods here read it afterwards.
     */
    private int loadState;
    /**
     * Seeded from the comment's like count in initView. The like handlers update dataBeanX's
     * counts, not this field.
     */
    private int dianzhan_shu;
    private Comment.DataBeanXX.DataBeanX dataBeanX;
    private String id;
    private boolean isdianzhan;
    private Call<GiveLike> giveLikeCall;
    private String mcode = "";
    /**
     * Backing list shared with CommentDetailsAdapter. inithuifu replaces its contents, the scroll
     * pager appends to it, and each change is followed by notifyDataSetChanged.
     */
    List<Reply.DataBeanX.DataBean> data;
    CommentDetailsAdapter commentDetailsAdapter;
    /**
     * Last reply page requested. It is raised before a next-page call and lowered again when that
     * call fails, so a retry asks for the same page.
     */
    int page;
    /**
     * Highest page number the server reported. It is refreshed on every non-empty reply response
     * and caps the scroll pager.
     */
    int last_page;
    private FragmentCallBack fragmentCallBack;
    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    FragmentCommentdetailsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommentdetailsBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // Top padding equal to the status bar height, so the header is drawn below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        bundle=getArguments();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        page=1;
        // The arguments must carry the comment as a Serializable under "DataBean" and the circle
        // id under "ID". Without arguments, getSerializable throws here, and a missing "DataBean"
        // fails at the next line.
        dataBeanX = (Comment.DataBeanXX.DataBeanX) bundle.getSerializable("DataBean");
        id = bundle.getString("ID");
        add_user_id = dataBeanX.getUser_id() + "";
        type = bundle.getString("type");
        dianzhan_shu = dataBeanX.getCounts();
        data=new ArrayList<>();
        login_type = "2";
        // By default a reply targets the comment: reply_id is the comment's id and release_id is
        // its author's user id.
        reply_id = dataBeanX.getId() + "";
        release_id = dataBeanX.getUser_info().getUser_id() + "";
        // String concatenation turns a missing "ID" into the text "null" rather than a null value.
        workers_circle_id = id + "";
        if (!ImageShow.isDestroy(requireActivity())) {
            Glide.with(requireActivity()).load(dataBeanX.getUser_info().getHead_img()).apply(RequestOptions.circleCropTransform()).error(R.mipmap.icon_head).into(binding.belongHead);
        }

        // An empty nickname falls back to showing the author's numeric user id.
        binding.belongName.setText(dataBeanX.getUser_info().getNickname().equals("") ? dataBeanX.getUser_info().getUser_id() + "" : dataBeanX.getUser_info().getNickname());
        binding.dianzhanShu.setText(dataBeanX.getCounts() + "");
        if(dataBeanX.isUserlikes()) {
            isdianzhan = true;
            binding.dianzhan.setChecked(true);
        }

        else {
            isdianzhan = false;
            binding.dianzhan.setChecked(false);
        }

        binding.comment.setText(dataBeanX.getInfo());
        // getLineCount is only meaningful once the TextView has been laid out, so the full line
        // count is read in a posted runnable. Only then is it decided whether the expand toggle is
        // needed, for example 8 lines shows it and 4 lines hides it.
        binding.comment.post(() -> {
            dataBeanX.setMaxLines(binding.comment.getLineCount());
            if(binding.comment.getLineCount()>5){
                binding.checkZhankai.setVisibility(View.VISIBLE);
            }else{
                binding.checkZhankai.setVisibility(View.GONE);
            }
        });
        // The toggle switches between the full line count saved in dataBeanX and a 5-line limit,
        // and its label flips between "收起" and "全文". The state is written back into dataBeanX.
        binding.checkZhankai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dataBeanX.setCheckZK(isChecked);
            if(isChecked){
                binding.checkZhankai.setText("收起");
                binding.comment.setMaxLines(dataBeanX.getMaxLines());
                binding.comment.postInvalidate();
            }else {
                binding.comment.setMaxLines(5);
                binding.comment.postInvalidate();
                binding.checkZhankai.setText("全文");
            }
        });
        // Restores the saved expand state. A CompoundButton only fires the listener above when the
        // checked state actually changes.
        binding.checkZhankai.setChecked(dataBeanX.isCheckZK());

        binding.time.setText(dataBeanX.getTime());

        commentDetailsAdapter =new CommentDetailsAdapter(data,requireActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.reply.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView does all the scrolling.
        // That keeps its scroll listener, which drives paging, seeing the full content height.
        binding.reply.setNestedScrollingEnabled(false);
        binding.reply.setLayoutManager(linearLayoutManager);
        binding.reply.setAdapter(commentDetailsAdapter);

        commentDetailsAdapter.setRecyclerView(binding.reply);


        // Only when an authorization token exists does tapping a reply re-aim the next send at
        // that reply. It sets the reply's author, reply id and circle id, shows "回复<nickname>：" as
        // the hint and opens the keyboard. The target is not reset after sending.
        commentDetailsAdapter.setReplyListener(reply -> {
            if (MyAPP.X_Authorization != null) {
                login_type = "2";
                release_id = reply.getUser_info().getUser_id() + "";
                reply_id = reply.getReply_id() + "";
                workers_circle_id = reply.getWorkers_circle_id() + "";
                binding.et.setHint("回复" + reply.getUser_info().getNickname() + "：");
                showSoftInputFromWindow(binding.et);
            }
        });

        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only at the exact bottom: the child height minus the viewport height. For
            // example, with 2400 px of content in a 1600 px view, paging triggers at scrollY 800.
            if (scrollY == ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() - ((NestedScrollView) v).getMeasuredHeight()) {
                // With page 1 and last_page 3, this requests page 2 and shows the loading footer.
                // Once page reaches last_page, the footer switches to "没有更多了" instead.
                if (page < last_page) {
                    shanglajiazai(0);       //加载布局
                    page = page + 1;
                    /**
                     * 请求回复数据
                     */
                    Call<Reply> replyCall = MyAPP.getHttpNetaddress().myReply(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, dataBeanX.getId() + "", page + "");
                    replyCall.enqueue(new Callback<Reply>() {
                        @Override
                        public void onResponse(Call<Reply> call, Response<Reply> response) {
                            // Callbacks can arrive after the fragment is detached. Returning early
                            // avoids requireActivity throwing and avoids touching views that are
                            // gone.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                binding.loading.setVisibility(View.GONE);
                                // A zero total is treated as no more data: the page counter is
                                // rolled back and the footer shows the end state.
                                if (response.body().getData().getTotal() != 0) {
                                    last_page = response.body().getData().getLast_page();

                                    data.addAll(response.body().getData().getData());
                                    shanglajiazai(1);
                                    commentDetailsAdapter.notifyDataSetChanged();
                                } else {
                                    page--;
                                    shanglajiazai(2);
                                    try {
                                        // On a successful HTTP response Retrofit leaves errorBody
                                        // null, so it is only parsed when present.
                                        if (response.errorBody() != null) {
                                            String s = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), s);
                                        }
                                    }catch (IOException e){
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // No body means an unsuccessful response. The page is rolled back
                                // so the next scroll retries it, and the error text is handed to
                                // ErrorUtil.
                                page--;
                                shanglajiazai(1);
                                try {
                                    ErrorUtil.getError(requireActivity(), response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Reply> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            shanglajiazai(1);
                            // A network failure also rolls the page back, so reaching the bottom
                            // again re-requests the same page.
                            page--;
                        }
                    });
                } else {
                    shanglajiazai(2);
                }
            }
        });
    }

    protected void data() {
        // The first reply fetch starts before the click listeners are attached. initView must have
        // run first, because inithuifu reads dataBeanX, id, page and the adapter.
        loadState = 0;
        inithuifu();
        binding.send.setOnClickListener(this);
        binding.llDianzhan.setOnClickListener(this);
    }

    /**
     * Lint flags switch statements over R.id values, which this click handler relies on.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点赞
            case R.id.ll_dianzhan:
                // The like button is gated on the raw authorization token, while the send button
                // asks PermissionsToDetect.isLogin().
                if (MyAPP.X_Authorization != null) {
                    if (isdianzhan) {
                        // Any earlier like request still in flight is cancelled, so only the
                        // newest toggle request is the live one.
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        // The unlike request passes "2" as its first action argument, and the like
                        // branch below passes "1". Both target this comment's id.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id + "", type + "", "2", dataBeanX.getId() + "");
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                    dataBeanX.setIs_check(0);
                                    dataBeanX.setUserlikes(false);
                                    binding.dianzhan.setChecked(false);
                                    isdianzhan = false;
                                    // The local count changes only after the server answers with a
                                    // body. The new value is shown first and then stored, for
                                    // example 7 becomes 6 on unlike and 8 on like.
                                    binding.dianzhanShu.setText((dataBeanX.getCounts() - 1) + "");
                                    dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                                }else {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    }catch (IOException e){
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", id + "", type + "", "2", dataBeanX.getId() + "");
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                    dataBeanX.setIs_check(1);
                                    dataBeanX.setUserlikes(true);
                                    binding.dianzhan.setChecked(true);
                                    isdianzhan = true;
                                    binding.dianzhanShu.setText((dataBeanX.getCounts() + 1) + "");
                                    dataBeanX.setCounts(dataBeanX.getCounts() + 1);
                                }else {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    }catch (IOException e){
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    // This local intent shadows the field, and the dialog callback below uses it.
                    // Both login paths put the arguments bundle, with "fragment" naming
                    // LoginToGuideFragment, into the "bundle" extra of MyBaseFragmentActivity.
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
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // TextUtils.isEmpty only rejects zero-length text, so a whitespace-only reply
                    // is still sent.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        info = binding.et.getText().toString();

                        // Sends to the current reply target: the comment itself unless a reply row
                        // was tapped earlier.
                        sendComment(workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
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
                            // Mutates the fragment's own arguments bundle and reuses the intent
                            // field created in initView.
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
     * The view is made focusable and given focus before showSoftInput, because the input method
     * attaches to the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // token to hide the keyboard from.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (!isAdded()) {
                    return;
                }
                // After a successful post, the input is cleared, page goes back to 1 and page 1 is
                // reloaded. That reload replaces the list, so replies loaded from later pages are
                // dropped until the user scrolls again.
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    binding.et.setText(null);
                    page = 1;
                    hideInput();
                    inithuifu();
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    private void inithuifu() {
        /**
         * 请求回复数据
         */
        Call<Reply> replyCall = MyAPP.getHttpNetaddress().myReply(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, dataBeanX.getId() + "", page + "");
        replyCall.enqueue(new Callback<Reply>() {
            @Override
            public void onResponse(Call<Reply> call, Response<Reply> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // A non-empty result shows the list and hides the loading and error views. A
                    // zero total hides the list and shows the page-error view instead.
                    if (response.body().getData().getTotal() != 0) {
                        binding.reply.setVisibility(View.VISIBLE);
                        binding.loading.setVisibility(View.GONE);
                        binding.pageError.setVisibility(View.GONE);
                        last_page = response.body().getData().getLast_page();
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        commentDetailsAdapter.notifyDataSetChanged();
                    } else {
                        binding.reply.setVisibility(View.GONE);
                        binding.loading.setVisibility(View.GONE);
                        binding.pageError.setVisibility(View.VISIBLE);
                        try {
                            if (response.errorBody() != null) {
                                String s = response.errorBody().string();
                                ErrorUtil.getError(requireActivity(), s);
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A missing body leaves the list as it was but shows the error view and passes
                    // the error text to ErrorUtil.
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.VISIBLE);
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Reply> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.VISIBLE);
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     *正在加载，加载完成，无更多数据
     *用于 上拉加载的 3种状态切换
     */
    void shanglajiazai(int whatLoad) {
        // 0 shows the spinner with "正在加载...". 1 hides the whole footer, so its "加载完成" text is
        // never visible. 2 keeps the footer but drops the spinner to show "没有更多了". Any other value
        // changes nothing.
        switch (whatLoad) {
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
     * 获取焦点
     */
    private void getFocus(){
        // The root view needs focus to receive key events at all, so focus is requested before the
        // key listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is consumed and logged. Every other key event returns
                // false and keeps its normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    LogUtil.e("-----------------123456");
                    return true;
                }
                return false;
            }
        });
    }
}
