/*
 * Shows the comment list for one item, whose ID comes from the fragment arguments under "ID", and
 * lets a logged-in user post a new comment. The first page is fetched when the view is created.
 * Scrolling to the end fetches the next page and appends it, while posting a comment reloads from
 * page 1 and replaces the list. Both paths write into the same list the adapter holds and rebuild
 * commentVideoData, whose current and last page numbers decide whether another page is requested.
 * The reply button checks the shared authorization token and either opens the comment box or
 * offers to open the login screen.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.CommentVideoBinding;
import com.ralnevel.jianzhubaba.dialog.CommentBoxDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @explain 留言
 **/
public class CommentVideoFragment extends Fragment implements View.OnClickListener {
    /**
     * View binding created in onCreateView and used by onViewCreated to reach the RecyclerView and
     * the reply button.
     */
    private CommentVideoBinding binding;

    private CommentVideoAdapter commentVideoAdapter;
    /**
     * Backing list handed to the adapter by reference; both loaders change it in place and then
     * call notifyDataSetChanged, so replacing it with a new list would leave the adapter showing
     * stale rows.
     */
    private List<CommentVideoData.Data> list;
    /**
     * Latest paging state, holding current page and last page as strings; rebuilt after each
     * successful non-empty response and read by onLoadMore to decide whether to fetch.
     */
    private CommentVideoData commentVideoData;
    /**
     * 1-based number of the most recently requested page, sent to the server as a string.
     */
    private int page;

    /**
     * 评论弹窗
     */
    private CommentBoxDialog commentBoxDialog;
    /**
     * 确认信息弹窗
     */
    private ConfirmMessageDialog confirmMessageDialog;

    /**
     * 页面传值
     */
    private Bundle bundle;
    /**
     * 意图
     */
    private Intent intent;

    private String connectinfo = null;

    /**
     * @return 引用布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = CommentVideoBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    /**
     * initview初始化
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.list = new ArrayList<>();

        this.confirmMessageDialog = new ConfirmMessageDialog();
        this.commentBoxDialog = new CommentBoxDialog();

        // Reused whenever a login prompt is confirmed: the bundle carries the login fragment class
        // name under "fragment" and travels in the intent under "bundle".
        this.bundle = new Bundle();

        this.intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        page = 1;
        this.commentVideoAdapter = new CommentVideoAdapter(requireActivity(), list);
        binding.rvLeaveWord.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvLeaveWord.setAdapter(commentVideoAdapter);


        binding.rvLeaveWord.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Pages are compared as strings. With current "2" and last "3" page 3 is
                // requested; with current "3" and last "3" no request is made and load state 2 is
                // set.
                if (!commentVideoData.getDangPage().equals(commentVideoData.getZongPage())) {

                    commentVideoAdapter.setLoadState(0);
                    // Advanced before the request so the call asks for the next page; both error
                    // paths below step it back.
                    page++;
                    Call<ContentList> call = MyAPP.getHttpNetaddress().
                            myContentList(MyAPP.X_Authorization,
                                    MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From,
                                    getArguments().getString("ID"),
                                    page + "");
                    call.enqueue(new Callback<ContentList>() {
                        @Override
                        public void onResponse(Call<ContentList> call, Response<ContentList> response) {
                            // The response can arrive after the fragment is detached; returning
                            // early keeps requireActivity and getResources from throwing
                            // IllegalStateException.
                            if (!isAdded()) {
                                return;
                            }

                            if (response.body() != null) {
                                List<ContentList.DataBeanX.DataBean> data = response.body().getData().getData();
                                // An empty page leaves the list and paging state unchanged and
                                // sets load state 2, while page stays advanced.
                                if (data.size() != 0) {
                                    for (ContentList.DataBeanX.DataBean bean : data) {
                                        list.add(new CommentVideoData.Data(bean.getUserinfo().getHead_img(),
                                                bean.getUserinfo().getNickname(),
                                                bean.getContent(),
                                                bean.getScore(),
                                                bean.getTime()));
                                    }
                                    // Paging state is replaced with the server's numbers so the
                                    // next onLoadMore compares against the page just loaded.
                                    commentVideoData = new
                                            CommentVideoData(response.body().getData().getCurrent_page() + "",
                                            response.body().getData().getLast_page() + "",
                                            list);
                                    commentVideoAdapter.notifyDataSetChanged();


                                    commentVideoAdapter.setLoadState(1);
                                } else {
                                    commentVideoAdapter.setLoadState(2);
                                }
                            } else {
                                // Undoing the increment makes the next scroll retry the same page:
                                // if page 3 fails, page returns to 2 and the next onLoadMore asks
                                // for 3 again.
                                page--;
                                commentVideoAdapter.setLoadState(1);
                                try {
                                    // The error body text is handed to ErrorUtil; an IOException
                                    // while reading it is only logged.
                                    String errorBody = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), errorBody);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ContentList> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // Same rollback as the error-body branch, followed by a network toast,
                            // so a dropped connection does not skip a page.
                            page--;
                            commentVideoAdapter.setLoadState(1);
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    commentVideoAdapter.setLoadState(2);
                }
            }
        });
        // Load state 2 is set before the first page arrives; state 0 is set only while a further
        // page is being fetched.
        commentVideoAdapter.setLoadState(2);
        binding.tvHuifu.setOnClickListener(this);
        // First page fetch; its result fills the list and sets commentVideoData, which onLoadMore
        // depends on.
        huoQu(getArguments().getString("ID"), page);

        // The comment box gets the same item ID so a new comment is posted against the list shown
        // here.
        commentBoxDialog.setId(getArguments().getString("ID"));
        commentBoxDialog.setOnClickCallBack(new CommentBoxDialog.OnClickCallBack() {
            @Override
            public void CallBack(String commentInfo) {
                commentBoxDialog.dismiss();
                closeKeybord(requireActivity());
                // After a successful post the field is reset to 1 and the list is reloaded from
                // the first page, because huoQu clears the list and pagination must restart from
                // there.
                page = 1;
                huoQu(getArguments().getString("ID"), page);
                MyToast.getInstance().PromptMessage(requireActivity(), "发布成功");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_huifu) {
            // A null token and an empty token both lead to a login prompt. The empty branch reuses
            // the field dialog and intent, while the null branch builds its own intent and dialog.
            if (MyAPP.X_Authorization != null) {
                if (TextUtils.isEmpty(MyAPP.X_Authorization)) {

                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前还未登录，是否跳转登陆页面!");
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                    confirmMessageDialog.setFragmentCallBack(result -> {
                        // On confirm, MyBaseFragmentActivity is started with the shared bundle
                        // naming LoginToGuideFragment.
                        bundle.putString("fragment", LoginToGuideFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });


                } else {
                    // A non-empty token opens the comment box; its post callback, set in
                    // onViewCreated, reloads the list.
                    commentBoxDialog.show(getChildFragmentManager(), CommentBoxDialog.class.getName());
                }
            } else {
                Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                    @Override
                    public void succeed(Bundle result) {
                        bundle.putString("fragment", LoginToGuideFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }


        }

    }


    /**
     * Fetches one page for item ID, replaces the whole list with it and rebuilds the paging state.
     * It serves the first load and the reload after posting. The page parameter shadows the field,
     * so callers set the field themselves before passing it.
     */
    void huoQu(String ID, int page) {
        Call<ContentList> call = MyAPP.getHttpNetaddress().
                myContentList(MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        ID,
                        page + "");
        call.enqueue(new Callback<ContentList>() {
            @Override
            public void onResponse(Call<ContentList> call, Response<ContentList> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    // Cleared only once a body has arrived, so a failed reload keeps the rows
                    // already shown.
                    list.clear();
                    List<ContentList.DataBeanX.DataBean> data = response.body().getData().getData();
                    for (ContentList.DataBeanX.DataBean bean : data) {

                        list.add(new CommentVideoData.Data(bean.getUserinfo().getHead_img(),
                                bean.getUserinfo().getNickname(),
                                bean.getContent(),
                                bean.getScore(),
                                bean.getTime()));

                    }
                    commentVideoData = new CommentVideoData(response.body().getData().getCurrent_page() + "", response.body().getData().getLast_page() + "",
                            list);
                    commentVideoAdapter.notifyDataSetChanged();

                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                }
            }

            @Override
            public void onFailure(Call<ContentList> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // A network failure only shows a toast; the list and paging state stay as they
                // were.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }


    /**
     * 关闭键盘事件
     *
     * @param activity 目标activity
     */
    public static void closeKeybord(Activity activity) {
        // Uses the decor view's window token so the keyboard is hidden whichever view holds focus;
        // the null check covers getSystemService returning no manager.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
