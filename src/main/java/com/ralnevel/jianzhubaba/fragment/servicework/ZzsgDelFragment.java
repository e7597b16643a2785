/*
 * Shows the detail page of one item loaded by the "id" argument, together with its paged comment
 * list, and lets the user comment, like, collect, phone the publisher or, in "type_1" mode, edit
 * or delete the item. onViewCreated wires the views and starts two loads: init() fetches the
 * details and then reloads the first comment page using the returned id, while a direct comment()
 * call loads it using the argument id. Paging is driven by the scroll listener, which increments
 * page before each request; MoreCommentsCallback appends the results, and last_page from every
 * response bounds further loads. Comment, like and collect actions require MyAPP.X_Authorization,
 * and without it a confirm dialog leads to LoginToGuideFragment through the shared intent and
 * argument bundle. EventBus events reload the details or update the listing state shown by the
 * edit dialog, and the fragment stays registered from onViewCreated until onDestroy.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentAdapter;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SjResultEvent;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.DetailsQualification;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.databinding.FragmentDetailsQualificationSalefragmentBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateChangesDialogFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZzsgDelFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Pending collect request, kept so that a new tap cancels it before sending the opposite one.
     */
    private Call<Addfllow> addfllowCall;

    FragmentDetailsQualificationSalefragmentBinding binding;
    /**
     * Launcher for MyBaseFragmentActivity, created in onViewCreated and reused by
     * LoginConfirmCallBack and by the login prompt in the call branch.
     */
    Intent intent;
    private String id;
    private String mcode = "";
    /**
     * Server id of the loaded item, set from the details response; it is the comment target for
     * sendComment and onActivityResult, and stays null until init succeeds.
     */
    private String workers_circle_id = null;
    /**
     * release_id and reply_id are never assigned in this class, so every comment is sent with both
     * as null.
     */
    private String release_id = null;
    private String connectinfo = null;
    private String type = null;
    private String reply_id = null;
    /**
     * Constant value sent with every new comment.
     */
    private String login_type = "1";
    private String add_user_id = null;
    private String like_type = null;
    private String phone;
    /**
     * Null until the details response arrives, so the call, like and collect branches break out
     * early. Its likes and follows flags are the toggle state that decides which request a tap
     * sends.
     */
    private DetailsQualification.DataBean dataBean;
    private PhotosViewAdapter photosViewAdapter;
    /**
     * One list instance shared by PhotosViewAdapter and ImageZoom, so both work from the same
     * urls.
     */
    private List<String> list;
    private boolean isguanzhu = false;
    private Intent intent2;
    private String phoneNum;
    CommentAdapter commentAdapter;
    /**
     * Backing list of commentAdapter. comment() replaces its contents, MoreCommentsCallback
     * appends to it, and the like callbacks change items in place; the adapter is notified after
     * each structural change.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    private boolean isshoucang;
    private boolean isdianzhan;
    /**
     * Listing state, taken from the details response and from SjResultEvent, and passed to
     * StateChangesDialogFragment.
     */
    private boolean is_shangjia;
    /**
     * The fragment's own argument bundle, which is not copied. Keys written into it before a
     * launch ("fragment", "ID", "DataBean") stay in it for later launches.
     */
    Bundle bundle;
    /**
     * A single request slot shared by the item like button and the per-comment likes, so starting
     * either one cancels whichever is still pending.
     */
    private Call<GiveLike> giveLikeCall;

    /**
     * Last requested comment page, counted from 1. It is incremented before a load-more request
     * and decremented again when that request yields nothing.
     */
    int page;
    /**
     * Stays 0 until the first comment response, so the page < last_page test blocks load-more
     * until then.
     */
    int last_page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDetailsQualificationSalefragmentBinding.inflate(inflater, container, false);
        // Applied to the host activity each time the view is inflated.
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance after its view is recreated, and
        // EventBus throws if an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        bundle = getArguments();
        // The arguments are read without a null check, so this fragment must be created with a
        // bundle that holds "id".
        id = bundle.getString("id");

        // Objects.equals makes a missing "myType" fall through to the else branch, which shows
        // shoucang and dianzhan.
        if (Objects.equals(bundle.getString("myType"), "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
            binding.dianzhan.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
            binding.dianzhan.setVisibility(View.VISIBLE);
        }

        // The footer starts in its idle state 2 until a comment response reports more pages.
        shanglajiazai(2);
        list = new ArrayList<>();
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String url) {
                // Opens the zoom viewer on the tapped url, with the whole list available for
                // paging.
                ImageZoom.show(requireActivity(), url, list);
            }
        });
        binding.send.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.dianzhan.setOnClickListener(this);
        binding.shoucang.setOnClickListener(this);
        binding.genduo.setOnClickListener(this);
        // init() runs before type and page are set below. This is safe because Retrofit on Android
        // delivers callbacks on the main thread, so the callback can only run after this method
        // returns.
        init();
        page = 1;
        type = bundle.getString("type");
        like_type = "2";
        dataBeanXList = new ArrayList<>();
        intent2 = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Tapping a comment hides the keyboard and opens CommentDetailsFragment with request code
        // 1, which onActivityResult uses to reload the first page.
        commentAdapter.setCallBack(dataBean -> {
            hideInput();
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", "" + id);
            bundle.putString("type", "" + type);
            bundle.putSerializable("DataBean", dataBean);
            intent2.putExtra("bundle", bundle);
            startActivityForResult(intent2, 1);
        });
        // islike is the comment's current state. When it is true the call sends "2" and uses
        // UnlikeCallback; when it is false it sends "1" and uses LikeCallback. Both pass "2" and
        // the comment id, whereas the item like in onClick passes "1" and null.
        commentAdapter.setLikeCallBack((dataBeanX, islike, binding) -> {
            if (MyAPP.X_Authorization != null) {
                if (islike) {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }

                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id, type, "2", "" + dataBeanX.getId());
                    giveLikeCall.enqueue(new UnlikeCallback(this, dataBeanX, binding));
                } else {
                    if (giveLikeCall != null) {
                        giveLikeCall.cancel();
                    }
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", id + "", type + "", "2", dataBeanX.getId() + "");
                    giveLikeCall.enqueue(new LikeCallback(this, dataBeanX, binding));
                }
            } else {
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLeaveWord.setHasFixedSize(true);
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom. For example, with a child 3000px tall inside an
                // 1800px viewport, it fires at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (page < last_page) {
                        /**
                         * 分页加载显示正在加载
                         */
                        shanglajiazai(0);
                        // page moves forward before the request so that the request carries the
                        // next page number; MoreCommentsCallback moves it back on failure or an
                        // empty body.
                        page++;
                        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + id, "" + type, "6", page + "");
                        commentCall.enqueue(new MoreCommentsCallback(ZzsgDelFragment.this));
                    } else {
                        /**
                         * 分页加载显示没有更多
                         */
                        shanglajiazai(2);
                    }
                }

            }
        });
//不要加任何东西在这之后了，在上面
        comment("" + id, "" + type, "1");
        // Read by BaseFragmentTitle to identify this page.
        pageTitle = PageTitleBean.ZzsgDelFra;
    }

    /**
     * Fetches the item details. A null body or a network failure leaves the views and the id
     * fields untouched, which keeps later clicks on their dataBean == null guards.
     */
    private void init() {
        Call<DetailsQualification> call = MyAPP.getHttpNetaddress().myDetailsQualification(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        call.enqueue(new Callback<DetailsQualification>() {
            @Override
            public void onResponse(Call<DetailsQualification> call, Response<DetailsQualification> response) {
                if (response.body() != null) {
                    dataBean = response.body().getData();
                    // The llMsg view is hidden only once real data has arrived.
                    binding.llMsg.setVisibility(View.GONE);
                    binding.category.setText(dataBean.getTitle());
                    binding.pay.setText(dataBean.getSell_price());
                    binding.region.setText(dataBean.getAddress());
                    binding.education.setText(dataBean.getSafety_permit());
                    binding.certificateOfUtility.setText(dataBean.getQualification_type());
                    binding.socialSecurityLocation.setText(dataBean.getName());
                    phone = dataBean.getPhone();
                    // Masks numbers of 11 or more characters, for example "12345678901" becomes
                    // "123****8901". Shorter numbers and null are shown as they are.
                    binding.contactNumber.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                    binding.info.setText(dataBean.getQualification_info());
                    is_shangjia = dataBean.isIs_grounding();
                    // Only the part before the first space is shown, and only when the value
                    // contains a space.
                    if (!StringUtils.isEmptyString(dataBean.getUpdated_at()) && dataBean.getUpdated_at().contains(" ")) {
                        binding.time.setText(dataBean.getUpdated_at().split(" ")[0]);
                    }
                    // The icons must match the flags because the dianzhan and shoucang clicks use
                    // those same flags to choose between adding and removing.
                    if (dataBean.isFollows()) {
                        binding.shoucang.setImageResource(R.drawable.ic_collect);
                    } else {
                        binding.shoucang.setImageResource(R.drawable.ic_no_collect);
                    }
                    if (dataBean.isLikes()) {
                        binding.dianzhan.setImageResource(R.drawable.ic_dianzan_yes);
                    } else {
                        binding.dianzhan.setImageResource(R.drawable.ic_dianzan_no);
                    }
                    workers_circle_id = dataBean.getId() + "";
                    add_user_id = dataBean.getUser_id() + "";
                    // Reloads the comments with the server id and the current page, replacing the
                    // list filled by the earlier call made with the argument id.
                    comment(dataBean.getId() + "", type, page + "");
                }
            }

            @Override
            public void onFailure(Call<DetailsQualification> call, Throwable t) {
            }
        });
    }

    //拨打电话的方法
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still has to confirm.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Sending requires a token. Empty text only shows a hint. Until the details load,
                // workers_circle_id and add_user_id are null and are sent that way.
                if (MyAPP.X_Authorization != null) {
                    if (!TextUtils.isEmpty(binding.et.getText())) {
                        connectinfo = binding.et.getText().toString();
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                } else {
                    // This local intent hides the field of the same name; the login callback below
                    // launches this copy.
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // Writes into the shared argument bundle, as the other login prompts
                            // do.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

                break;
            case R.id.call:
                // Dialing needs both a login and the second PermissionsToDetect check; failing
                // that check only shows a hint.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        if (dataBean == null || phone == null) break;
                        ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                        contactSUsFragment.setTitle(dataBean.getName());
                        // The dialog shows the masked number while the callback dials the full
                        // one.
                        contactSUsFragment.setShuoming(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                        contactSUsFragment.setCall("拨打");
                        contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                        contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                callPhone2(phone);
                            }
                        });
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.dianzhan: {
                if (MyAPP.X_Authorization != null) {
                    if (dataBean == null) break;
                    // The flag and icon change only when the response has a body, so a failed
                    // request leaves both as they were.
                    if (!dataBean.isLikes()) {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", id + "", type + "", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                    binding.dianzhan.setImageResource(R.drawable.ic_dianzan_yes);
                                    dataBean.setLikes(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                // The same snackbar is used for every failure of this request.
                                SnackbarUtils.Short(binding.gen, "亲，你操作太频繁！").gravityFrameLayout(Gravity.TOP).show();
                            }
                        });
                    } else {
                        if (giveLikeCall != null) {
                            giveLikeCall.cancel();
                        }
                        giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id + "", type + "", "1", null);
                        giveLikeCall.enqueue(new Callback<GiveLike>() {
                            @Override
                            public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                    binding.dianzhan.setImageResource(R.drawable.ic_dianzan_no);
                                    dataBean.setLikes(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<GiveLike> call, Throwable t) {
                                SnackbarUtils.Short(binding.gen, "亲，你操作太频繁！").gravityFrameLayout(Gravity.TOP).show();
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
                            bundle.putString("fragment", com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            }
            case R.id.shoucang:
                if (MyAPP.X_Authorization != null) {
                    if (dataBean == null) break;
                    // Follows the same toggle pattern as the like button, using addfllowCall and
                    // the follows flag. Failures are silent.
                    if (!dataBean.isFollows()) {
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    binding.shoucang.setImageResource(R.drawable.ic_collect);
                                    dataBean.setFollows(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
                            }
                        });
                    } else {
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id + "", type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    binding.shoucang.setImageResource(R.drawable.ic_no_collect);
                                    dataBean.setFollows(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<Addfllow> call, Throwable t) {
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
                            bundle.putString("fragment", com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.genduo:
                // Opens the edit/delete menu, passing the id, the fixed db type "3", a type string
                // and the current listing state.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(id);
                confirmMessageDialog.setDb_type("3");
                confirmMessageDialog.setType("Jobs_SG");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void delete() {
                        // The menu is dismissed before the delete confirmation is shown, so the
                        // two dialogs never stack.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // The outer class is named explicitly because the callback's own
                                // Bundle parameter is in scope here.
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "3", "2", ZzsgDelFragment.this.id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        if (response.body() != null) {
                                            // The event is posted before the activity finishes so
                                            // that other subscribers can refresh their lists.
                                            EventBus.getDefault().post(new DeleteFbSuccessEvent());

                                            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");
                                            requireActivity().finish();
                                        } else
                                            MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                    }

                                    @Override
                                    public void onFailure(Call<StateData> call, Throwable t) {
                                        MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void upData() {
                        Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                        // A fresh bundle is used here, so the argument bundle is left unchanged.
                        // dataBean is passed as loaded and can be null if the details have not
                        // arrived.
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment", com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationAcquisitionFragment.class.getName());
                        bundle.putString("id", ZzsgDelFragment.this.id);
                        bundle.putParcelable("dataBean", dataBean);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Sets the list footer. State 0 shows the text and the progress bar, 1 hides the whole footer,
     * and 2 shows the text without progress. Any other value changes nothing.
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
     * 关闭输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // token to hide the keyboard from.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    // 获取通知栏高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 弹出输入法并显示
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The view must hold focus first, because the input method manager only shows the keyboard
        // for a focused view.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);

    }

    /**
     * Posts a comment. On a non-null body it resets paging to page 1, reloads the first page,
     * clears the input and scrolls. A null body or a failure leaves the text in place.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功");
                    hideInput();
                    page = 1;
                    comment("" + id, "" + type, "1");
                    binding.et.setText(null);
                    Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    int x = point.x;
                    int y = point.y;
                    // 滚动到留言区，使其位于屏幕中间
                    binding.scrll.scrollTo(0, (binding.xian.getTop()) - (y / 2));

                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {

            }
        });
    }

    /**
     * Loads one comment page with a fixed "6" argument and replaces the whole list, so it suits
     * only a first-page load.
     */
    private void comment(String content_id, String type, String page) {
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // A response with no items leaves the old list, the count label and last_page
                // unchanged.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                    dataBeanXList.clear();
                    // last_page comes from every first-page load and sets the upper bound for the
                    // scroll listener.
                    last_page = response.body().getData().getLast_page();
                    dataBeanXList.addAll(response.body().getData().getData());
                    commentAdapter.notifyDataSetChanged();
                    binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");
                    binding.pageError.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                SnackbarUtils.Short(binding.gen, "请检查你的网络").gravityFrameLayout(Gravity.TOP).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            page = 1;
            // Returning from the comment details screen (request code 1) reloads the comments with
            // a null page argument.
            comment("" + workers_circle_id, type, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent upAllFbEvent) {
        // Reloads the details, and through them the first comment page, whenever an UpAllFbEvent
        // is posted.
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent sjResultEvent) {
        // Only the stored state changes, and the next menu opened from genduo receives it.
        is_shangjia = sjResultEvent.isSj();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onViewCreated so the bus no longer delivers events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the response to removing a like from one comment. It updates the item in
     * dataBeanXList and its row binding directly, without notifying the adapter.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final ZzsgDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(ZzsgDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "取消点赞");
                dataBeanX.setIs_check(0);
                dataBeanX.setUserlikes(false);
                // Arithmetic runs before concatenation, so a count of 5 shows "4", and the stored
                // count is then set to 4 to match.
                binding.likeShu.setText(dataBeanX.getCounts() - 1 + "");
                dataBeanX.setCounts(dataBeanX.getCounts() - 1);
                binding.like.setChecked(false);
            } else {
                try {
                    // On a non-2xx response the error body text is passed to ErrorUtil; an
                    // IOException while reading it is only printed.
                    String s = response.errorBody().string();
                    ErrorUtil.getError(this.fragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Mirror of UnlikeCallback for adding a like: it sets the item as checked and raises its count
     * by one.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final ZzsgDelFragment fragment;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(ZzsgDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
            this.fragment = fragment;
            this.dataBeanX = dataBeanX;
            this.binding = binding;
        }

        @Override
        public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "点赞成功");//点赞成功
                dataBeanX.setIs_check(1);
                dataBeanX.setUserlikes(true);
                binding.like.setChecked(true);
                // With a count of 5 the label shows "6", and the stored count then becomes 6.
                binding.likeShu.setText(dataBeanX.getCounts() + 1 + "");
                dataBeanX.setCounts(dataBeanX.getCounts() + 1);
            } else {
                try {
                    String s = response.errorBody().string();
                    ErrorUtil.getError(this.fragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<GiveLike> call, Throwable t) {
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }

    /**
     * Login prompt action shared with the comment like callback. It launches LoginToGuideFragment
     * through the fragment's shared intent and argument bundle.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final ZzsgDelFragment fragment;

        LoginConfirmCallBack(ZzsgDelFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void succeed(Bundle bundle) {
            this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
            this.fragment.intent.putExtra("bundle", this.fragment.bundle);
            this.fragment.startActivity(this.fragment.intent);
        }
    }

    /**
     * Handles a load-more page. It appends to the list and undoes the page increment made by the
     * scroll listener whenever nothing was added.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final ZzsgDelFragment fragment;

        MoreCommentsCallback(ZzsgDelFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            // A null body hides the footer and steps page back, so the next bottom scroll asks for
            // the same page again.
            if (response.body() == null) {
                this.fragment.shanglajiazai(1);
                this.fragment.page--;
                return;
            }
            // When the body is non-null, getData() is dereferenced without a check.
            if (response.body().getData().getTotal() != 0) {//有数据的时候就用number保存原来的长度
                int number = this.fragment.dataBeanXList.size();
                //number就是之前页面上的数据条目
                this.fragment.last_page = response.body().getData().getLast_page();
                this.fragment.dataBeanXList.addAll(response.body().getData().getData());
                this.fragment.commentAdapter.notifyDataSetChanged();
                this.fragment.shanglajiazai(1);
            } else {//当total数为0的时候说明到了底部
                // A total of 0 means there is nothing more to show, so the footer switches to
                // state 2 and page steps back.
                this.fragment.binding.pbar.setVisibility(View.GONE);
                this.fragment.binding.tvTitle.setText("没有更多了");
                this.fragment.shanglajiazai(2);
                this.fragment.page--;
            }
        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            // A network failure shows the snackbar, hides the footer and steps page back.
            SnackbarUtils.Short(this.fragment.binding.gen, "请检查你的网络").gravityFrameLayout(Gravity.TOP).show();
            this.fragment.shanglajiazai(1);
            this.fragment.page--;
        }
    }
}
