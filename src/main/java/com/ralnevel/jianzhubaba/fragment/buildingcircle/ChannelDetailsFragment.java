/*
 * Shows one channel post: its title, times and counts, its HTML body in a WebView, and a paged
 * comment list inside a NestedScrollView, with like, favourite and comment actions. onViewCreated
 * runs init, which reads the "DataBean" argument and wires the adapter, WebView and listeners,
 * then data, which fetches the post details. When the WebView finishes rendering, comment() loads
 * the first comment page. Each time the scroll view reaches its bottom, the next page is appended
 * while page < last_page. Every write action first checks that MyAPP.X_Authorization is non-null;
 * otherwise it offers to open the login screen. Fields set from the details response are later
 * sent with new comments.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static android.content.Context.INPUT_METHOD_SERVICE;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.ChannelDetails;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.FragmentChanneldetailsBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.js.JavaScriptInterface;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the reply, send, like and favourite views registered at the end
 * of init. It must be created with arguments holding a serializable "DataBean", because init reads
 * that object straight away and fails on a null bundle or a missing key.
 */
public class ChannelDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView; every view lookup in this class and in the nested callbacks goes
     * through this field.
     */
    FragmentChanneldetailsBinding binding;
    /**
     * Holds the fragment's own arguments. The login prompts put a "fragment" key into this same
     * Bundle and send it as the intent extra, so the arguments keep that key afterwards.
     */
    Bundle bundle;
    CommentAdapter commentAdapter;
    /**
     * This is the same list instance that was given to CommentAdapter. It is changed in place with
     * clear and addAll, followed by notifyDataSetChanged, so the adapter sees each change.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Holds the number of the comment page most recently requested. sendComment resets it to 1,
     * and the scroll listener increments it just before each page request.
     */
    int page;
    /**
     * Holds the server's page count, stored only by comment(). Scroll loading continues while page
     * < last_page. For example, with last_page 3, pages 2 and 3 are fetched and then the footer
     * shows the "no more" state.
     */
    int last_page;
    /**
     * Holds the post passed in through the arguments. Its id and category, converted to strings,
     * identify the post in every request this class makes.
     */
    private Channel.DataBeanX.DataBean dataBean;
    /**
     * Counters shown next to the like and favourite icons. They are seeded from the details
     * response and then moved up or down by one after each successful toggle, not fetched again.
     */
    private int dianzhan_shu, shoucang_shu, commentCount;
    /**
     * Values that the send button passes to sendComment. workers_circle_id, type and add_user_id
     * are filled by the details response, and login_type is set to "1" when the reply bar opens.
     * This class does not assign release_id or reply_id, so they stay null here.
     */
    private String mcode = "",
            workers_circle_id = null,
            release_id = null,
            connectinfo = null,
            type = null,
            reply_id = null,
            login_type = null,
            add_user_id = null;
    /**
     * Each holds the checkbox state read just before a tap flips it.
     */
    private boolean isdianzhan, isshoucang;
    /**
     * One slot shared by the post's like toggle and every comment-row like toggle. Starting any
     * like request cancels whichever like request is still in flight, whether it belongs to the
     * post or to a row.
     */
    private Call<GiveLike> giveLikeCall;
    /**
     * Holds the favourite request in flight. A new toggle cancels it before sending its own
     * request.
     */
    private Call<Addfllow> addfllowCall;
    private ConfirmMessageDialog confirmMessageDialog;
    private CommentDetailsFragment commentDetailsFragment;
    /**
     * Used for every launch of the comment-detail screen. Each launch replaces its "bundle" extra
     * with a freshly built Bundle.
     */
    private Intent intent;

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChanneldetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Pads the top by the status-bar height so the content sits below it. init must run before
     * data, because data reads dataBean and commentAdapter, and both are set in init.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        init();
        data();
    }

    /**
     * Resets the paging state and counters, then requests the post details asynchronously. The
     * footer is set to the "no more" state at once and stays that way until scroll loading changes
     * it.
     */
    private void data() {
        last_page = 1;
        dianzhan_shu = 0;
        shoucang_shu = 0;
        commentCount = 0;
        page = 1;
        // The id and category are sent as strings, built with + "".
        Call<ChannelDetails> channelDetailsCall =
                MyAPP.getHttpNetaddress().myChannelDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, dataBean.getId() + "", dataBean.getCategory() + "");
        channelDetailsCall.enqueue(new Callback<ChannelDetails>() {
            @Override
            public void onResponse(Call<ChannelDetails> call, Response<ChannelDetails> response) {
                // The header is filled only when the response has a body. An error response, and
                // onFailure (which is empty), both leave the header as the layout defines it.
                if (response.body() != null) {
                    ChannelDetails.DataBean data = response.body().getData();
                    binding.title.setText(data.getTitle());
                    // Uses a null base URL, so the post's HTML is rendered as a string. When
                    // rendering ends, the WebViewClient from setview fires onPageFinished, which
                    // starts the first comment request; comments therefore wait for the body to
                    // load.
                    binding.webView.loadDataWithBaseURL(null, data.getInfo(), "text/html", "UTF-8", null);
                    // These three values become arguments of sendComment when the user sends a
                    // comment, so sending before this response arrives passes nulls.
                    type = data.getCategory() + "";
                    workers_circle_id = data.getId() + "";
                    add_user_id = data.getUser_id() + "";
                    // Gives the adapter the post author's user id.
                    commentAdapter.setUid(data.getUser_id());
                    dianzhan_shu = data.getCounts();
                    binding.dianzhanShu.setText(dianzhan_shu + "");
                    shoucang_shu = data.getCommentscounts();
                    binding.shoucangShu.setText(shoucang_shu + "");
                    binding.dianzhan.setChecked(data.isIs_likes());
                    binding.shoucang.setChecked(data.isIs_follow());
                    binding.time.setText(data.getCreated_at());
                    // comment() overwrites this header with the list total once a non-empty
                    // comment page arrives.
                    binding.numberOfComments.setText("评论 (" + response.body().getData().getCommentscounts() + ")");
                }
            }

            @Override
            public void onFailure(Call<ChannelDetails> call, Throwable t) {

            }
        });
        shanglajiazai(2);
    }

    /**
     * Reads the arguments, prepares the WebView, builds the list and its callbacks, adds the
     * scroll-paging and keyboard listeners, and registers the click targets. It assumes
     * getArguments() is non-null and holds "DataBean".
     */
    private void init() {
        bundle = getArguments();
        // The WebViewClient has to be installed before data() calls loadDataWithBaseURL. Without
        // it, onPageFinished would not run and the first comment page would never be requested.
        setview(binding.webView);
        confirmMessageDialog = new ConfirmMessageDialog();
        commentDetailsFragment = new CommentDetailsFragment();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        dataBean = (Channel.DataBeanX.DataBean) bundle.getSerializable("DataBean");
        binding.synopsis.setText(dataBean.getColumn_type());
        dataBeanXList = new ArrayList<>();
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Tapping a comment hides the keyboard and opens MyBaseFragmentActivity hosting
        // CommentDetailsFragment, with request code 1. onActivityResult reloads the comments when
        // that code comes back.
        commentAdapter.setCallBack(dataBeanX -> {
            hideInput();
            // This local Bundle hides the field of the same name. A fresh one is built for each
            // tap, so the fragment's arguments are left untouched.
            Bundle bundle = new Bundle();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", dataBean.getId() + "");
            bundle.putString("type", dataBean.getCategory() + "");
            bundle.putSerializable("DataBean", dataBeanX);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        });
        // islike is true when the row is already liked, and that case sends the cancel request.
        // The lambda's binding parameter is the tapped row's ItemCommentBinding, which hides the
        // fragment field, so likeShu here is the row's counter.
        commentAdapter.setLikeCallBack((dataBeanX, islike, binding) -> {
            if (MyAPP.X_Authorization != null) {
                if (islike) {
                    if (giveLikeCall != null)
                        giveLikeCall.cancel();
                    // The cancel request sends "2" first. The last two arguments, "2" and the
                    // comment id, select the comment. The post toggle in onClick sends "1" and
                    // null in those positions.
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId() + "", dataBean.getCategory() + "", "2", dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new Callback<GiveLike>() {
                        @Override
                        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                // Changes the model and the row text together, so a later rebind
                                // of the row shows the same count.
                                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                                binding.likeShu.setText(dataBeanX.getCounts() + "");
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    // Parses the error body into ErrorBody. Both I/O and JSON
                                    // parse errors are caught, and a null result shows nothing.
                                    ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    if (obj != null) {
                                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
                                    }
                                } catch (IOException | JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GiveLike> call, Throwable t) {
                            // Reached when the request fails or is cancelled, for example when a
                            // newer like request replaces this one.
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    if (giveLikeCall != null)
                        giveLikeCall.cancel();
                    // The like request sends "1" first; the rest mirrors the cancel request above.
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId() + "", dataBean.getCategory() + "", "2", dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new Callback<GiveLike>() {
                        @Override
                        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                // Only a successful body raises the row count. Error and failure
                                // responses leave it as it was.
                                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
                                binding.likeShu.setText(dataBeanX.getCounts() + "");
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    if (obj != null) {
                                        MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
                                    }
                                } catch (IOException | JsonSyntaxException e) {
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
                // Not logged in: shows a confirm dialog, and on confirm opens
                // MyBaseFragmentActivity with this fragment's arguments naming
                // LoginToGuideFragment.
                Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                    @Override
                    public void succeed(Bundle bundle) {
                        // The outer instance is named explicitly because the callback's own bundle
                        // parameter hides the field.
                        ChannelDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                        intent.putExtra("bundle", ChannelDetailsFragment.this.bundle);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView lays out all its rows inside the
        // NestedScrollView. The outer view then does all the scrolling, which is what the bottom
        // check below relies on.
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        // The cast picks NestedScrollView's listener type over View's, so the lambda is not
        // ambiguous.
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when the offset equals content height minus viewport height.
            // For example, content 3000 px with a 1800 px viewport triggers at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // Example: after the first load, page is 1 and last_page is 3. This bottom event
                // shows the spinner, moves page to 2 and requests page 2.
                if (page < last_page) {
                    shanglajiazai(0);
                    // The page value is advanced before the request is built, so the request
                    // carries the new number.
                    page++;
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, dataBean.getId() + "", dataBean.getCategory() + "", "6", page + "");
                    commentCall.enqueue(new Callback<Comment>() {
                        @Override
                        public void onResponse(Call<Comment> call, Response<Comment> response) {
                            if (response.body() != null) {
                                // Appends the new page after the rows already shown. last_page is
                                // not read from this response.
                                dataBeanXList.addAll(response.body().getData().getData());
                                commentAdapter.notifyDataSetChanged();
                                shanglajiazai(1);
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    // Shows the server's error code and message from the parsed
                                    // error body.
                                    MyToast.getInstance().errorMessage(requireActivity(), obj.getCode(), obj.getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            shanglajiazai(1);
                        }

                        @Override
                        public void onFailure(Call<Comment> call, Throwable t) {
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            shanglajiazai(1);
                        }
                    });
                } else {
                    // Every page has been fetched, so the footer switches to "no more".
                    shanglajiazai(2);
                }
            }
        });
        // When the keyboard closes, the input bar is hidden and the comment bar is shown again.
        // This undoes what the reply button set up.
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
        // Runs on every layout pass. It pins the input bar just above the keyboard using the
        // visible window frame plus the status-bar padding. Example: frame height 1200, bar height
        // 120, status bar 60 gives top 1140 and bottom 1260.
        binding.gen.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.gen.getWindowVisibleDisplayFrame(r);
            binding.llEt.layout(0, r.height() - binding.llEt.getHeight() + StatusBarTool.getStatusBarHeight(requireActivity()), binding.llEt.getWidth(), r.height() + StatusBarTool.getStatusBarHeight(requireActivity()));
        });
        // All four views are handled by the switch in onClick.
        binding.tvHuifu.setOnClickListener(this);
        binding.send.setOnClickListener(this);
        binding.llDianzhan.setOnClickListener(this);
        binding.llShoucang.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * JavaScript is enabled because imgReset and addImageClickListner inject javascript: URLs, and
     * image taps call back into Java.
     */
    void setview(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), "ziti.ttf" );
        // The name "Android" must match window.Android in the script injected by
        // addImageClickListner. Renaming either side stops image taps from reaching Java.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(requireActivity()), "Android");
        // When the HTML has rendered, this hides the llMsg view, resizes and hooks the images, and
        // requests comment page 1.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.llMsg.setVisibility(View.GONE);
                imgReset();
                addImageClickListner();
                comment(dataBean.getId() + "", dataBean.getCategory() + "", "1");
            }
        });
        // Both overrides only call the base WebChromeClient.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
    }

    /**
     * Caps each img at the WebView's width and sets its height to auto, so the aspect ratio is
     * kept. It only affects images in the DOM when it runs.
     */
    private void imgReset() {
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Attaches an onclick to each img present at this moment that passes its src to the "Android"
     * bridge's openImage. Images added to the page later get no handler.
     */
    private void addImageClickListner() {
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
     * Fetches the given comment page and replaces the list with it. The scroll path instead
     * appends to the list.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.body() != null) {
                    // An empty page leaves the list, last_page, the header and the pageError view
                    // exactly as they were.
                    if (response.body().getData().getData().size() != 0) {
                        // Clearing before adding makes this a full refresh. It is used for the
                        // first load, after a send, and after returning from the detail screen.
                        dataBeanXList.clear();
                        // This is the only place last_page is set, so scroll paging depends on
                        // this call having succeeded at least once.
                        last_page = response.body().getData().getLast_page();
                        dataBeanXList.addAll(response.body().getData().getData());
                        commentAdapter.notifyDataSetChanged();
                        // Shows the server's total comment count, not the number of rows loaded so
                        // far.
                        binding.numberOfComments.setText("评论（" + response.body().getData().getTotal() + ")");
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
     * Every case first requires MyAPP.X_Authorization to be non-null. Otherwise it shows the same
     * login confirm dialog used for comment likes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_huifu:
                if (MyAPP.X_Authorization != null) {
                    // Marks the comment for sending. The bars are then swapped so the input bar
                    // replaces the comment bar while the keyboard opens.
                    login_type = "1";
                    binding.llEt.setVisibility(View.VISIBLE);
                    binding.clPinglun.setVisibility(View.GONE);
                    binding.et.setHint("评论" + "：");
                    showSoftInputFromWindow(binding.et);
                } else {
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            ChannelDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", ChannelDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.send:
                if (MyAPP.X_Authorization != null) {
                    // Empty input shows the edit-info hint and sends nothing.
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        binding.llEt.setVisibility(View.GONE);
                        // Both bars are hidden. The comment bar comes back when the keyboard-hide
                        // listener fires.
                        binding.clPinglun.setVisibility(View.GONE);
                        connectinfo = binding.et.getText().toString();//评论内容
                        // Uses the values stored by the details response and by the reply button,
                        // not the dataBean argument.
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(INPUT_METHOD_SERVICE);
                        View v = requireActivity().getWindow().peekDecorView();
                        if (null != v) {
                            // The decor view's window token is used so the keyboard is closed
                            // whichever view holds focus.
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
                        public void succeed(Bundle bundle) {
                            ChannelDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", ChannelDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.ll_dianzhan:
                if (MyAPP.X_Authorization != null) {
                    // The checkbox is flipped before the request is sent, and its new state picks
                    // the request. The counter changes only when a successful body arrives.
                    isdianzhan = binding.dianzhan.isChecked();
                    binding.dianzhan.setChecked(!isdianzhan);
                    if (binding.dianzhan.isChecked()) {
                        if (giveLikeCall != null)
                            giveLikeCall.cancel();
                        // For the post itself, the like request passes "1" as the first argument
                        // and "1" and null as the last two.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId() + "", dataBean.getCategory() + "", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                    dianzhan_shu++;
                                    binding.dianzhanShu.setText(dianzhan_shu + "");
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
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        if (giveLikeCall != null)
                            giveLikeCall.cancel();
                        // The same request with "2" first. A successful body lowers the counter by
                        // one.
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId() + "", dataBean.getCategory() + "", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                    dianzhan_shu--;
                                    binding.dianzhanShu.setText(dianzhan_shu + "");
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
                        public void succeed(Bundle bundle) {
                            ChannelDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", ChannelDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.ll_shoucang:
                if (MyAPP.X_Authorization != null) {
                    // Same flip-then-request pattern as the like toggle, using myAddfllow with "1"
                    // or "2" as the first argument.
                    isshoucang = binding.shoucang.isChecked();
                    binding.shoucang.setChecked(!isshoucang);
                    if (binding.shoucang.isChecked()) {
                        if (addfllowCall != null)
                            addfllowCall.cancel();
                        // The category is passed as returned by getCategory, without the + "" used
                        // by the other calls.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", dataBean.getId() + "", dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    shoucang_shu++;
                                    binding.shoucangShu.setText(shoucang_shu + "");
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
                        if (addfllowCall != null)
                            addfllowCall.cancel();
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", dataBean.getId() + "", dataBean.getCategory());
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    shoucang_shu--;
                                    binding.shoucangShu.setText(shoucang_shu + "");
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
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            ChannelDetailsFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", ChannelDetailsFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    /**
     * @param editText 输入框
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The view is made focusable and focused first, because the input method only opens for a
        // view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);

        imm.showSoftInput(editText, 0);
    }


    /**
     * peekDecorView can return null when the window has no decor view yet; in that case nothing is
     * hidden.
     */
    protected void hideInput() {

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(INPUT_METHOD_SERVICE);
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * @param workers_circle_id
     * @param release_id
     * @param info
     * @param type
     * @param reply_id
     * @param login_type
     * @param add_user_id       发送评论
     */

    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        // Posts the comment. On success it reloads page 1, clears the input and scrolls the list
        // into view.
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    // Resets page to match the page-1 reload, so later scroll loading continues
                    // from page 2.
                    page = 1;
                    comment(dataBean.getId() + "", dataBean.getCategory() + "", "1");
                    binding.et.setText(null);
                    Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    // 屏幕宽度（像素）
                    int x = point.x;
                    // 屏幕高度（像素）
                    int y = point.y;
                    // Scrolls so the xian divider sits half a screen below the top. Example:
                    // divider top 2400 and screen height 1920 give scrollTo y 1440.
                    binding.scrll.scrollTo(0, binding.xian.getTop() - y / 2);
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
     * @param loadState 菊花显示  0 正在加载访问网络   1  刷新完成   2 没有更多
     */
    void shanglajiazai(int loadState) {
        // Any other value changes nothing. State 2 keeps rvLoading and the text visible but hides
        // the spinner.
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
        // Request code 1 comes from the comment-tap launch. The list is reloaded whatever the
        // result code is, with the page passed as null rather than "1".
        if (requestCode == 1) {
            comment(workers_circle_id + "", type, null);
        }
    }

    /**
     * Holds the fragment explicitly, so it checks isAdded before touching the UI. A response can
     * arrive after the fragment has left its activity, and requireActivity would then throw.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final ChannelDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(ChannelDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(@NonNull Call<GiveLike> call, @NonNull Response<GiveLike> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // The text is computed from the old count minus one before the model is updated,
                // so both show the same number. For example, 5 becomes 4 in both.
                binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);
            } else {
                if (response.errorBody() != null) {
                    try {
                        ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                        }.getType());
                        if (errorBody != null) {
                            MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<GiveLike> call, @NonNull Throwable t) {
            if (!fragment.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Mirror of UnlikeCallback. On success it marks the row liked, checks the box and raises the
     * count by one.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final ChannelDetailsFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(ChannelDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(@NonNull Call<GiveLike> call, @NonNull Response<GiveLike> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(fragment.requireActivity(), "点赞成功");
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                // Same ordering as in UnlikeCallback: the text is set to count plus one, then the
                // model is updated to match.
                binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else {
                if (response.errorBody() != null) {
                    try {
                        ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                        }.getType());
                        if (errorBody != null) {
                            MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<GiveLike> call, @NonNull Throwable t) {
            if (!fragment.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Same behaviour as the inline login-confirm callbacks. It writes the login target into the
     * fragment's arguments and starts the given intent.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final ChannelDetailsFragment fragment;
        final Intent intent;

        LoginConfirmCallBack(ChannelDetailsFragment fragment, Intent intent) {
            this.fragment = fragment;
            this.intent = intent;
        }

        @Override
        public void succeed(Bundle data) {
            fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            intent.putExtra("bundle", fragment.bundle);
            fragment.startActivity(intent);
        }
    }

    /**
     * 获取评论列表
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        /**
         * The fragment whose paging fields, list and adapter this callback changes directly. A
         * non-zero total appends the page and updates last_page. A zero total, an error body or a
         * failure undoes the earlier page increment with page--. Example: page moved 2 to 3 and
         * the request fails, so it returns to 2 and the next bottom event asks for 3 again.
         */
        final ChannelDetailsFragment fragment;

        MoreCommentsCallback(ChannelDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
            if (response.body() != null) {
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
                    // Undoes the increment made before the request, so page again names the last
                    // page actually fetched.
                    fragment.page--;
                }
            } else {
                if (response.errorBody() != null) {
                    try {
                        ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The spinner is cleared and page rolled back only when an error body exists.
                    // A null body with no error body changes neither.
                    fragment.shanglajiazai(1);
                    fragment.page--;
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
            // Skips the UI work if the fragment is no longer attached, because requireActivity
            // would throw.
            if (!fragment.isAdded()) {
                return;
            }
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
            fragment.shanglajiazai(1);
            fragment.page--;
        }
    }
}
