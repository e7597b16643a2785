/*
 * Shows one circle comment with its paged replies, and lets the user reply, like the comment and
 * open the author's profile. jiazai fetches one page of the comment detail, rebinds the header
 * views and replaces the reply list. The scroll listener fetches later pages and appends them.
 * send posts a reply and then reloads through jiazai. These callbacks share the fields page,
 * last_page, list and reply_id: page and last_page come from each response, list backs the
 * adapter, and reply_id holds the target of the next send.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.AddClrcleReply;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.ComnentsReplyInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentReplyCommentsBinding;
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

public class ReplyCommentsFragment extends Fragment {


    /**
     * Valid between onCreateView and onDestroyView and set to null afterwards, so asynchronous
     * code touches it only after passing its isAdded check.
     */
    FragmentReplyCommentsBinding binding;

    private String comments_circle_id = null;
    private String comments_bcircle_id = null;
    CircleCommentDetailsAdapter circleCommentDetailsAdapter;
    /**
     * Comment id taken from the "id" argument. It is used to fetch details and to like, it is the
     * fifth argument to send, and it is the default reply target.
     */
    String id;
    private Bundle bundle;
    private Intent intent;
    /**
     * Backing list handed to the adapter by reference and changed in place. Each full load clears
     * it and paging appends to it, followed by notifyDataSetChanged.
     */
    List<ComnentsReplyInfo.DataBeanXX.ReplyBean.DataBeanX> list;
    /**
     * Target of the next reply: either the comment's own id or the id of a reply tapped in the
     * list. Tapping the header area resets it to id.
     */
    String reply_id = null;
    /**
     * Current page, overwritten by current_page from each response. Paging increments it before
     * the request and decrements it again when the request fails.
     */
    int page;
    /**
     * Last page reported by the server. It stays 0 until a response arrives, so before then the
     * scroll listener's page < last_page test never passes.
     */
    int last_page;
    private String user_id;
    private String circle_info_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentReplyCommentsBinding.inflate(inflater, container, false);

        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        bundle = getArguments();
        // Arguments are a precondition: getArguments returns null for a fragment created without
        // them, and this line then throws.
        id = bundle.getString("id");

        user_id = bundle.getString("comments_user_id");

        // One intent is reused for every avatar tap; each tap overwrites its "bundle" extra before
        // starting the activity.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);


        // This only enqueues the request. Retrofit delivers its callback later on the main thread,
        // after list and the adapter below have been created.
        jiazai(id);
        reply_id = id;
        // The current reply_id goes in the fourth position and the comment id in the fifth. The
        // typed text is sent exactly as entered.
        binding.send.setOnClickListener(view1 -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                send("2", null, binding.et.getText().toString(), reply_id, id);

            } else {
                MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
            }
        });

        list = new ArrayList<>();
        page = 1;

        this.circleCommentDetailsAdapter = new CircleCommentDetailsAdapter(list, requireActivity());

        this.circleCommentDetailsAdapter.setFragmentManager(getChildFragmentManager());
        binding.reply.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.reply.setAdapter(this.circleCommentDetailsAdapter);

        // 2 is the value restored whenever a page request ends or no further page exists; 0 is set
        // while a further page is loading.
        circleCommentDetailsAdapter.setLoadState(2);

        // Tapping reply on a list row retargets the next send to that reply. It puts the reply
        // author's name in the hint, for example "回复Tom：", and opens the keyboard.
        this.circleCommentDetailsAdapter.setReplyListener(dataBeanX -> {
            reply_id = "" + dataBeanX.getId();
            binding.et.setHint("回复" + dataBeanX.getFrom_user_info().getNickname() + "：");
            showSoftInputFromWindow(binding.et);


        });

        // After a delete, the whole list is reloaded from page 1 instead of removing the row
        // locally.
        this.circleCommentDetailsAdapter.setDelCallBack(() -> {
            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功！");
            page = 1;
            jiazai(id);
        });

        binding.dianzhan.setOnClickListener(view12 -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                // When the click listener runs, isChecked already holds the new state, so checked
                // means like and unchecked means unlike. The two requests differ only in the
                // second argument, "1" versus "2".
                if (binding.dianzhan.isChecked()) {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id + "", "1", "1", "2", user_id + "");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            // requireActivity throws once the fragment is detached, so every
                            // callback returns early when isAdded is false.
                            if (!isAdded()) {
                                return;
                            }

                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                            } else {
                                // The server rejected the like, so the box is unchecked again to
                                // match the unchanged server state.
                                binding.dianzhan.setChecked(false);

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
                            // A network failure reverts the box the same way and shows the network
                            // message.
                            binding.dianzhan.setChecked(false);
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });

                } else {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id + "", "2", "1", "2", user_id + "");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                            } else {
                                // A rejected unlike restores the checked state.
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
                            binding.dianzhan.setChecked(true);
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

                        }
                    });
                }

            } else {
                // Without a login, the check made by the click is undone; this branch always
                // leaves the box unchecked.
                binding.dianzhan.setChecked(false);
                MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
            }

        });

        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only at the exact bottom: for a child 2400 px tall in a 1600 px viewport, it
            // fires when scrollY is 800.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

                // Example: on page 1 of last_page 3, page 2 is requested. On page 3 of 3 nothing
                // is requested and the load state returns to 2.
                if (page < last_page) {
                    circleCommentDetailsAdapter.setLoadState(0);
                    // Incremented before the request so the new value is sent as the page number;
                    // both failure paths below undo it.
                    page++;

// 调用分页
                    Call<ComnentsReplyInfo> comnentsReplyInfoCall = MyAPP.getHttpNetaddress().myComnentsReplyInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, page + "");
                    comnentsReplyInfoCall.enqueue(new Callback<ComnentsReplyInfo>() {
                        @Override
                        public void onResponse(Call<ComnentsReplyInfo> call, Response<ComnentsReplyInfo> response) {
                            if (!isAdded()) {
                                return;
                            }

                            if (response.body() != null) {
                                circleCommentDetailsAdapter.setLoadState(2);
                                ComnentsReplyInfo.DataBeanXX.DataBean data = response.body().getData().getData();
                                ComnentsReplyInfo.DataBeanXX.ReplyBean replyBean = response.body().getData().getReply();
                                // Both values come from the response, so page matches what the
                                // server actually returned even if that differs from the number
                                // requested.
                                page = replyBean.getCurrent_page();
                                last_page = replyBean.getLast_page();
                                // Activity已销毁时不加载图片
                                if (!ImageShow.isDestroy(requireActivity()))
                                    Glide.with(requireActivity()).load(data.getComments_user().getHead_img()).apply(RequestOptions.circleCropTransform()).error(R.mipmap.ic_zanwu).into(binding.belongHead);
                                // The header is rebound from every page's response, as in jiazai,
                                // so its texts and listeners are replaced on each page.
                                binding.belongName.setText(data.getComments_user().getNickname());
                                binding.comment.setText(data.getContent());
                                // The line count is known only after layout, hence the post. The
                                // full count is stored on the data so expanding can restore every
                                // line. The toggle appears only when the text runs to more than 5
                                // lines.
                                binding.comment.post(() -> {
                                    data.setMaxLines(binding.comment.getLineCount());
                                    if (binding.comment.getLineCount() > 5) {
                                        binding.checkZhankai.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.checkZhankai.setVisibility(View.GONE);
                                    }
                                });

                                // Checked expands to the stored full line count and unchecked
                                // collapses to 5 lines; the chosen state is saved on the data
                                // object.
                                binding.checkZhankai.setOnCheckedChangeListener((compoundButton, b) -> {
                                    data.setCheckZK(b);

                                    if (b) {
                                        binding.checkZhankai.setText("收起");
                                        binding.comment.setMaxLines(data.getMaxLines());
                                        binding.comment.postInvalidate();
                                    } else {
                                        binding.comment.setMaxLines(5);
                                        binding.comment.postInvalidate();
                                        binding.checkZhankai.setText("全文");
                                    }
                                });

                                // Called after the listener is attached so a saved expanded state
                                // is re-applied. CompoundButton fires the listener only when the
                                // state actually changes.
                                binding.checkZhankai.setChecked(data.isCheckZK());
                                binding.time.setText(data.getTimes());
                                binding.et.setHint("回复" + data.getComments_user().getNickname() + "：");
                                binding.cl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view1) {
                                        // Tapping the comment header switches the reply target
                                        // back to the comment itself.
                                        reply_id = id;

                                        binding.et.setHint("回复" + data.getComments_user().getNickname() + "：");
                                        showSoftInputFromWindow(binding.et);
                                    }
                                });
                                binding.dianzhan.setChecked(response.body().getData().isIs_like());

                                // Paging appends to what is already shown, whereas jiazai clears
                                // the list first.
                                list.addAll(replyBean.getData());
                                circleCommentDetailsAdapter.notifyDataSetChanged();

                            } else {
                                // Undoes the increment so the same page is requested again on the
                                // next scroll to the bottom.
                                page = page - 1;
                                circleCommentDetailsAdapter.setLoadState(2);

                            }
                        }

                        @Override
                        public void onFailure(Call<ComnentsReplyInfo> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // A transport failure also restores page, so the next scroll to the
                            // bottom retries the same page.
                            page = page - 1;
                            circleCommentDetailsAdapter.setLoadState(2);
                        }
                    });

                } else {
                    circleCommentDetailsAdapter.setLoadState(2);
                }
            }
        });


        // The back arrow delegates to the activity's back handling.
        binding.fanhui.setOnClickListener(view13 -> requireActivity().onBackPressed());


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; callbacks that arrive later rely on
        // isAdded before touching views.
        binding = null;
    }

    //触发获取焦点并弹出软键盘
    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and given focus first, because showSoftInput opens the
        // keyboard for the view that holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Loads the page held in page, rebinds the header and replaces the reply list. The delete and
     * send paths set page to 1 first so they reload from the start.
     */
    private void jiazai(String id) {
        Call<ComnentsReplyInfo> comnentsReplyInfoCall = MyAPP.getHttpNetaddress().myComnentsReplyInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, page + "");
        comnentsReplyInfoCall.enqueue(new Callback<ComnentsReplyInfo>() {
            @Override
            public void onResponse(Call<ComnentsReplyInfo> call, Response<ComnentsReplyInfo> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    ComnentsReplyInfo.DataBeanXX.DataBean data = response.body().getData().getData();
                    ComnentsReplyInfo.DataBeanXX.ReplyBean replyBean = response.body().getData().getReply();
                    // The response's paging values replace the local ones, and the scroll listener
                    // reads them to decide whether more pages exist.
                    page = replyBean.getCurrent_page();
                    last_page = replyBean.getLast_page();

                    // Activity已销毁时不加载图片
                    if (!ImageShow.isDestroy(requireActivity()))
                        Glide.with(requireActivity()).load(data.getComments_user().getHead_img()).apply(RequestOptions.circleCropTransform()).error(R.mipmap.ic_zanwu).into(binding.belongHead);
                    binding.belongName.setText(data.getComments_user().getNickname());
                    binding.comment.setText(data.getContent());

                    // Same deferred line measurement as in paging: it records the full line count
                    // and shows the toggle only above 5 lines.
                    binding.comment.post(() -> {
                        data.setMaxLines(binding.comment.getLineCount());
                        if (binding.comment.getLineCount() > 5) {
                            binding.checkZhankai.setVisibility(View.VISIBLE);
                        } else {
                            binding.checkZhankai.setVisibility(View.GONE);
                        }
                    });

                    binding.checkZhankai.setOnCheckedChangeListener((compoundButton, b) -> {
                        data.setCheckZK(b);

                        if (b) {
                            binding.checkZhankai.setText("收起");
                            binding.comment.setMaxLines(data.getMaxLines());
                            binding.comment.postInvalidate();
                        } else {
                            binding.comment.setMaxLines(5);
                            binding.comment.postInvalidate();
                            binding.checkZhankai.setText("全文");
                        }
                    });

                    // Restores the expanded or collapsed state saved on the data object through
                    // the listener attached just above.
                    binding.checkZhankai.setChecked(data.isCheckZK());

                    binding.time.setText(data.getTimes());
                    binding.et.setHint("回复" + data.getComments_user().getNickname() + "：");
                    // Header tap: resets the reply target to the comment and puts its author's
                    // name back in the hint.
                    binding.cl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reply_id = id;
                            binding.et.setHint("回复" + data.getComments_user().getNickname() + "：");
                            showSoftInputFromWindow(binding.et);
                        }
                    });
                    // Every successful load clears the list first, so a reload replaces the rows
                    // instead of duplicating them.
                    list.clear();
                    binding.dianzhan.setChecked(response.body().getData().isIs_like());

                    // A total of 0 shows the empty-page view. Otherwise the returned replies fill
                    // the list.
                    if (replyBean.getTotal() != 0) {
                        binding.pageError.setVisibility(View.GONE);
                        list.addAll(replyBean.getData());
                        circleCommentDetailsAdapter.notifyDataSetChanged();
                    } else {
                        binding.pageError.setVisibility(View.VISIBLE);

                    }
                    // Opens the comment author's profile in MyBaseFragmentActivity, passing type
                    // "1", the CircleUserFragment class name and the author's user id in a
                    // "bundle" extra.
                    binding.belongHead.setOnClickListener(view -> {
                        Bundle b1 = new Bundle();
                        b1.putString("type", "1");
                        b1.putString("fragment", CircleUserFragment.class.getName());
                        b1.putString("userID", data.getComments_user().getId() + "");
                        intent.putExtra("bundle", b1);
                        requireActivity().startActivity(intent);
                    });

                } else {
                    // A non-success response has no body. Its error body is read as a string and
                    // passed to ErrorUtil, and a failed read is only logged.
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(Call<ComnentsReplyInfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Transport failures show only the generic network message; the current views stay
                // as they are.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

            }
        });
    }

    /**
     * Posts a reply. On success it hides the keyboard, clears the input and reloads from page 1 so
     * the new reply appears. On failure it shows the server error or the network message.
     */
    private void send(String login_type, String circle_info_id, String content, String comments_circle_id, String reply_id) {
        // Arguments are forwarded in the order received; the only caller passes null for
        // circle_info_id and "2" for login_type.
        Call<AddClrcleReply> clrcleReplyCall = MyAPP.getHttpNetaddress().myAddClrcleReply(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, login_type, circle_info_id, content, comments_circle_id, reply_id);
        clrcleReplyCall.enqueue(new Callback<AddClrcleReply>() {
            @Override
            public void onResponse(Call<AddClrcleReply> call, Response<AddClrcleReply> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    // Closing the keyboard before the reload takes the input panel down while the
                    // list refreshes.
                    closeKeybord(requireActivity());
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    // Clearing the text keeps the current reply_id, so the next send goes to the
                    // same target unless the user retaps.
                    binding.et.setText(null);
                    // Resets paging so jiazai requests the first page and replaces the whole list.
                    page = 1;
                    jiazai(id);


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
     * Hides the keyboard using the decor view's window token, so it works whichever view holds
     * focus. It does nothing when no InputMethodManager is available.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

}
