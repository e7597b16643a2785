/*
 * Shows the detail screen for one resume. The id from the fragment arguments drives a details
 * request. Its success fills the profile header, the follow and collect state, a
 * project-experience list decoded from a JSON array and a photo grid built from a comma-separated
 * string, and then it loads the first page of comments. The fields info, userBean, phoneNum,
 * add_user_id and workers_circle_id are set only by that response, and the call, follow, collect
 * and send actions read them. Comments page forward when the outer scroll view reaches its bottom;
 * posting a comment or returning from a comment's detail screen reloads the list. Likes on
 * comments go through static callback classes that update the item model and its row in place, and
 * login-gated actions show a confirm dialog that opens the login screen.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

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
import com.ralnevel.jianzhubaba.databinding.FragmentResumeDetailsBinding;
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
 * Acts as the click listener for the send, collect and more-menu buttons, which share the switch
 * in onClick; the call, follow and back buttons use inline listeners set in onViewCreated.
 */
public class ResumeDetails extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by every asynchronous callback below; only the details
     * callbacks in init check getView() before touching it.
     */
    FragmentResumeDetailsBinding binding;
    private String id;
    /**
     * The fragment's own arguments object. Navigation code below writes extra keys into it and
     * passes it along as the extra named bundle, so keys written for one screen are still present
     * when the next screen is opened.
     */
    Bundle bundle;
    /**
     * Stays 0 until the first comment page arrives. Before then, a scroll to the bottom compares
     * page 1 < 0, which is false, so it only shows the no-more footer.
     */
    int last_page;//总页数
    /**
     * Incremented before a next-page request is sent and stepped back by MoreCommentsCallback when
     * that page is empty or fails; sendComment and onActivityResult set it back to 1.
     */
    int page;//当前页码
    CommentAdapter commentAdapter;
    /**
     * Shared by reference with commentAdapter: comment() clears and refills it, and
     * MoreCommentsCallback appends to it, so it is never replaced by a new list.
     */
    List<Comment.DataBeanXX.DataBeanX> dataBeanXList;
    /**
     * Photo paths. The same instance is handed to PhotosViewAdapter and to ImageZoom, so init adds
     * to it in place and then notifies the adapter.
     */
    private List<String> list;
    private PhotosViewAdapter photosViewAdapter;
    /**
     * Assigned 1.3 in onViewCreated and sent unchanged as the content type with the comment, like,
     * collect and post requests.
     */
    private String type;//区分工作圈 供需，工作圈，简历
    /**
     * Created once in onViewCreated and reused for the comment-detail and login screens; each use
     * overwrites the bundle extra before starting.
     */
    private Intent intent;//跳转意图
    private String mcode = "";//联系电话
    /**
     * Set from info's id by the details response and used as the comment target by sendComment and
     * onActivityResult; null before that response arrives.
     */
    private String workers_circle_id = null;//工作圈评论ID
    private String release_id = null;//评论内容id
    private String connectinfo = null;//评论内容
    private String reply_id = null;//（回复类型 id回复分类id 0回复文章）
    private String login_type = "1";//登录者类型 商家 0，用户 1
    private String add_user_id = null;//添加人id
    /**
     * A single slot shared by follow and collect, so starting either request cancels whichever of
     * the two is still pending.
     */
    private Call<Addfllow> addfllowCall;//关注或取消关注
    private String phoneNum;
    private boolean isshoucang;//是否收藏
    private boolean is_shangjia;//是否上架
    private boolean isdianzhan;//是否点赞
    private String like_type = null;//(0文章,1评论回复,2商圈)
    /**
     * Holds only the latest like request; each tap cancels the previous call before sending a new
     * one.
     */
    private Call<GiveLike> giveLikeCall;//点赞或取消点赞
    private boolean isguanzhu = false;//是否关注

    /**
     * Filled only by the details response; the call and follow handlers return early while it is
     * null.
     */
    private RecruitmentDetailsData.DataBean.InfoBean.UserBean userBean;
    /**
     * Also read by the follow and collect handlers, which flip its flags after a successful toggle
     * so the next tap sends the opposite request.
     */
    private RecruitmentDetailsData.DataBean.InfoBean info;
    /**
     * Decoded from info.getExp() in init and shown by projectExperienceAdapter; entries are
     * appended, never cleared.
     */
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;//项目经验适配器

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentResumeDetailsBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Requires arguments holding at least id; myType chooses which header button is shown.
        bundle = getArguments();
        //获取数据
        id = bundle.getString("id");//当前id
        // Objects.equals lets a missing myType fall into the else branch, which shows the collect
        // button. Only the exact value type_1 shows the more menu instead.
        if (Objects.equals(bundle.getString("myType"), "type_1")) {
            binding.genduo.setVisibility(View.VISIBLE);
            binding.shoucang.setVisibility(View.GONE);
        } else {
            binding.genduo.setVisibility(View.GONE);
            binding.shoucang.setVisibility(View.VISIBLE);
        }

        // The details request is sent before the list and adapters below exist. This works because
        // Retrofit delivers the callback on the main thread, so it cannot run until onViewCreated
        // has returned.
        init();
        list = new ArrayList<>();
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.clToobar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //==============================================================================
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(() -> //必须设置一个标识来确定是否可以下拉
                binding.scrll.getScrollY() == 0);

        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        //相册
        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        // A tap opens the zoom viewer on the tapped image and also passes the whole photo list.
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int position, String imagePath) {
                ImageZoom.show(requireActivity(), imagePath, list);
            }
        });
        // Photos are laid out three per row.
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        //点击拨打
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check is isYanZheng rather than the login check used elsewhere. Before the
                // details response, userBean or phoneNum is null and the tap does nothing.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    if (userBean == null || phoneNum == null) {
                        return;
                    }
                    ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
                    contactSUsFragment.setTitle(userBean.getNickname());
                    // Numbers of 11 or more characters are masked as characters 0 to 2, four
                    // asterisks, then characters 7 to 10, so 12345678901 becomes 123****8901 and
                    // anything past the eleventh character is not shown; shorter numbers are shown
                    // whole.
                    contactSUsFragment.setShuoming(phoneNum.length() >= 11 ? phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11) : phoneNum);
                    contactSUsFragment.setCall("请规范用语");
                    contactSUsFragment.show(getChildFragmentManager(), ContactSUsFragment.class.getName());
                    // The listener is attached after show(), which only commits a fragment
                    // transaction, so the dialog exists before it can be confirmed. On confirm,
                    // the dialer opens with the unmasked number.
                    contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            callPhone2(phoneNum);
                        }
                    });
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                }
            }
        });
        //遍历留言
        page = 1;
        // type and like_type are set here, after init has already been called, but before any
        // response can use them.
        type = "1.3";
        like_type = "2";
        dataBeanXList = new ArrayList<>();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        //评论适配器
        commentAdapter = new CommentAdapter(requireActivity(), dataBeanXList);
        // Hides the keyboard, puts this resume's id and type and the tapped item into the shared
        // arguments bundle, and opens CommentDetailsFragment with request code 1, which
        // onActivityResult answers with a reload.
        commentAdapter.setCallBack(dataBeanX -> {
            hideInput();//隐藏输入法
            bundle.putString("fragment", CommentDetailsFragment.class.getName());
            bundle.putString("ID", "" + id);
            bundle.putString("type", "" + type);
            bundle.putSerializable("DataBean", dataBeanX);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        });
        // islike is the row's current liked state. true sends the request with first argument 2
        // and UnlikeCallback lowers the count; false sends 1 and LikeCallback raises it. Inside
        // the lambda, this is the fragment, and binding is the row's ItemCommentBinding, which
        // hides the fragment field.
        commentAdapter.setLikeCallBack((dataBeanX, islike, binding) -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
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
                    giveLikeCall = MyAPP.getHttpNetaddress().myGiveLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + id, "" + type, "2", "" + dataBeanX.getId());
                    giveLikeCall.enqueue(new LikeCallback(this, dataBeanX, binding));
                }
            } else {
                // A local intent is used here, so the field intent kept for comment details is
                // left alone.
                Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                confirmMessageDialog.setTitle("操作提示");
                confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                confirmMessageDialog.setFragmentCallBack(new LoginConfirmCallBack(this, intent));
                confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // The list sits inside the NestedScrollView with its own nested scrolling off, so paging
        // is driven by the outer scroll listener rather than by the RecyclerView.
        binding.rvLeaveWord.setHasFixedSize(true);
        binding.rvLeaveWord.setNestedScrollingEnabled(false);
        binding.rvLeaveWord.setLayoutManager(linearLayoutManager);
        binding.rvLeaveWord.setAdapter(commentAdapter);
        //留言设置
        binding.scrll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑动到底部时加载下一页
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // page is raised before the request so the callback can undo it: with last_page 3,
                // page goes from 1 to 2, and a failed or empty response returns it to 1 so the
                // next bottom scroll retries page 2.
                if (page < last_page) {
                    shanglajiazai(0);
                    page++;
                    // Later pages are requested with the screen's id and the literal 6, while the
                    // first page is requested with info's id.
                    Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + id, "" + type, "6", "" + page);
                    commentCall.enqueue(new MoreCommentsCallback(this));
                } else {
                    shanglajiazai(2);
                }
            }
        });
        //点击发送
        binding.send.setOnClickListener(this);
        //收藏or关注
        binding.shoucang.setOnClickListener(this);
        //左上角功能
        binding.genduo.setOnClickListener(this);
        //关注
        binding.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断当前是否登入
                if (!PermissionsToDetect.getInstance().isLogin()) {
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle resultBundle) {
                            // The parameter is named resultBundle, so bundle here is the
                            // fragment's arguments field that is placed into the login intent.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());

                } else {
                    // info and userBean are set by the same details response; until it arrives,
                    // the tap is ignored.
                    if (userBean == null || info == null) {
                        return;
                    }
                    // Refuses to follow oneself by comparing the resume owner's id with the
                    // logged-in user's id from MyAPP.userInfo.
                    if (userBean.getId() == MyAPP.userInfo.getData().getId()) {
                        MyToast.getInstance().hintMessage(requireActivity(), "无法关注自己！");
                        return;
                    }

                    // Branches on the cached follows_user flag. Not followed sends first argument
                    // 1 and marks it followed on success; followed sends 2 and marks it
                    // unfollowed. Both send add_user_id with the literal 99 and apply the same
                    // button text and styles that init uses.
                    if (!info.isFollows_user()) {//未关注
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + add_user_id, "99");
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(@NonNull Call<Addfllow> call, @NonNull Response<Addfllow> response) {
                                // A non-null body counts as success; otherwise the error body is
                                // parsed as ErrorBody, and its code and message go to the error
                                // toast.
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "关注成功");
                                    info.setFollows_user(true);
                                    binding.guanzhu.setText("已关注");
                                    binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.black_87));
                                    binding.guanzhu.setBackgroundResource(R.drawable.huise_yuanjiao_binakuang);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Addfllow> call, @NonNull Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {//已关注
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Same call with 2 as the first argument. On success the flag and the
                        // button return to the not-followed look.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", "" + add_user_id, "99");
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(@NonNull Call<Addfllow> call, @NonNull Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消关注");
                                    info.setFollows_user(false);
                                    binding.guanzhu.setText("＋关注");
                                    binding.guanzhu.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                    binding.guanzhu.setBackgroundResource(R.drawable.hongse_25_yuanjiao);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Addfllow> call, @NonNull Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                }
            }
        });
        // The project list and its adapter are created last; init fills them later on the main
        // thread.
        projectDataList = new ArrayList<>();
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(), projectDataList);
        binding.rvXiangmujingyan.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvXiangmujingyan.setAdapter(projectExperienceAdapter);

    }

    private void init() {
        // Fetches the details for id. The getView() checks drop responses that arrive after the
        // view is destroyed, when binding still points at the old view.
        Call<RecruitmentDetailsData> recruitmentDetailsDataCall = MyAPP.getHttpNetaddress().myRecruitmentDetailsData(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        recruitmentDetailsDataCall.enqueue(new Callback<RecruitmentDetailsData>() {
            @Override
            public void onResponse(@NonNull Call<RecruitmentDetailsData> call, @NonNull Response<RecruitmentDetailsData> response) {
                if (getView() == null) {
                    return;
                }
                if (response.body() != null) {
                    // The message area stays visible and shows the error text unless the response
                    // succeeds.
                    binding.llMsg.setVisibility(View.GONE);
                    info = response.body().getData().getInfo();
                    userBean = info.getUser();
                    // The avatar is loaded into a circle with a white border of width 2, and a
                    // placeholder drawable is used if loading fails.
                    Glide.with(requireActivity()).load(userBean.getHead_img()).error(R.mipmap.icon_head).error(R.mipmap.icon_default_avatar2).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(requireActivity(), 2, Color.parseColor("#ffffff"))).into(binding.userImg);
                    binding.guanzhushu.setText("" + info.getUser_guanzhu());
                    binding.info.setText(info.getMine_pro());
                    binding.fensishu.setText("" + info.getUser_fensi());
                    // Shows the nickname, or the username when the nickname is empty.
                    binding.name.setText(TextUtils.isEmpty(userBean.getNickname()) ? userBean.getUsername() : userBean.getNickname());
                    binding.gongzhong.setText(info.getWork_type());
                    binding.region.setText(info.getAddress());
                    phoneNum = info.getPhone();
                    // Kept so the more menu can be opened with the current listing state.
                    is_shangjia = info.isIs_grounding();
                    // follows drives the collect icon, while follows_user below drives the follow
                    // button.
                    if (info.isFollows()) {
                        //已收藏
                        Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                    } else {
                        //未收藏
                        Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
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
                    // Only text that parses as a JSON array is decoded into ProjectData entries,
                    // which are appended to the list the adapter already holds; an object or free
                    // text leaves the section empty.
                    if (!TextUtils.isEmpty(info.getExp()) && isJSON(info.getExp())) {
                            Gson gson = new Gson();
                            List<ProjectData> projectDataList1 = gson.fromJson(info.getExp(), new TypeToken<List<ProjectData>>() {
                            }.getType());
                            projectDataList.addAll(projectDataList1);
                            projectExperienceAdapter.notifyDataSetChanged();
                    }
                    //相册
                    if (!TextUtils.isEmpty(info.getAttachement())) {
                        // String.split drops trailing empty parts but keeps empty middle ones, so
                        // a,b, yields two paths and a,,b yields three, including an empty one.
                        String[] arr = info.getAttachement().split(",");
                        for (int i = 0; i < arr.length; i++) {
                            list.add(arr[i]);
                        }
                        photosViewAdapter.notifyDataSetChanged();
                    }

                    // These two ids are needed by sendComment; the first comment page is requested
                    // only after they are set, with page still 1.
                    workers_circle_id = info.getId() + "";//工作圈评论ID
                    add_user_id = info.getUser_id() + "";//人候选人id
                    comment("" + info.getId(), type, "" + page);//评论
                } else {
                    // On an error response, the server's message replaces the text in the message
                    // area.
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<RecruitmentDetailsData> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure shows the network text in the same message area.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });

    }


    /**
     * 拨打电话（跳转拨号界面）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone2(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    //判断字符串是否为JSON格式
    boolean isJSON(String str) {
        boolean result = false;
        try {
            JSONArray jsonStr = new JSONArray(str);
            result = true;
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.genduo://多功能
                // The menu dialog is given this id, the literals 4 and Jobs_Q2, and the listing
                // state. Its upData hook does nothing here, and delete asks for confirmation
                // before sending anything.
                StateChangesDialogFragment confirmMessageDialog = new StateChangesDialogFragment();
                confirmMessageDialog.setId(id);
                confirmMessageDialog.setDb_type("4");
                confirmMessageDialog.setType("Jobs_Q2");
                confirmMessageDialog.setShangjia(is_shangjia);
                confirmMessageDialog.setXiuGai(new StateChangesDialogFragment.XiuGai() {
                    @Override
                    public void upData() {
                    }

                    @Override
                    public void delete() {
                        // The menu is dismissed before the confirmation dialog opens, so only one
                        // dialog is on screen.
                        confirmMessageDialog.dismiss();
                        ConfirmMessageDialog cm = new ConfirmMessageDialog();
                        cm.setTitle("温馨提示");
                        cm.setMessage("确定删除当前数据");
                        cm.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                        cm.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                // On confirm, a myResumetype request is sent with 4, 2 and id.
                                // Success sends a broadcast with action 列表刷新 and naer Jobs_Q2 so
                                // that listening list screens can refresh, then finishes the host
                                // activity; any other outcome shows the busy toast.
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "4", "2", id);
                                call.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(@NonNull Call<StateData> call, @NonNull Response<StateData> response) {
                                        if (response.body() != null) {
                                            Intent intent = new Intent("列表刷新");
                                            intent.putExtra("naer", "Jobs_Q2");
                                            requireActivity().sendBroadcast(intent);
                                            requireActivity().finish();
                                            MyToast.getInstance().PromptMessage(requireActivity(), "删除成功");

                                        } else {
                                            MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<StateData> call, @NonNull Throwable t) {
                                        MyToast.getInstance().errorMessage(requireActivity(), "", "服务器繁忙");
                                    }
                                });
                            }
                        });
                    }
                });
                confirmMessageDialog.show(getChildFragmentManager(), StateChangesDialogFragment.class.getName());
                break;
            case R.id.shoucang://收藏
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (info == null) {
                        break;
                    }
                    // Re-read from info on each tap, so it matches the last successful toggle
                    // rather than a value captured earlier.
                    isshoucang = info.isFollows();
                    if (!isshoucang) {//未收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        // Collecting acts on this resume through id and type, unlike following,
                        // which acts on the person through add_user_id; 1 adds the collection and
                        // 2 removes it.
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "" + id, type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(@NonNull Call<Addfllow> call, @NonNull Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "收藏成功");
                                    info.setFollows(true);
                                    Glide.with(requireActivity()).load(R.drawable.ic_collect).into(binding.shoucang);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Addfllow> call, @NonNull Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {//已收藏
                        if (addfllowCall != null) {
                            addfllowCall.cancel();
                        }
                        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", "" + id, type);
                        addfllowCall.enqueue(new Callback<Addfllow>() {
                            @Override
                            public void onResponse(@NonNull Call<Addfllow> call, @NonNull Response<Addfllow> response) {
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "取消收藏");
                                    // Only a successful response changes the flag and swaps the
                                    // icon, so a failed toggle leaves the old state in place.
                                    info.setFollows(false);
                                    Glide.with(requireActivity()).load(R.drawable.ic_no_collect).into(binding.shoucang);
                                } else {
                                    try {
                                        String s = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Addfllow> call, @NonNull Throwable t) {
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog1 = new ConfirmMessageDialog();
                    confirmMessageDialog1.setTitle("操作提示");
                    confirmMessageDialog1.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog1.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle resultBundle) {
                            // Uses the shared intent field, whose bundle extra is replaced with
                            // the login fragment name before starting.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog1.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }


                break;
            case R.id.send://发送评论
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // TextUtils.isEmpty checks only the length, so text made only of spaces is
                    // still sent.
                    if (!TextUtils.isEmpty(binding.et.getText())) {//不为空
                        connectinfo = binding.et.getText().toString();
                        //执行OkHttp_回复
                        sendComment(workers_circle_id, release_id, connectinfo, type, reply_id, login_type, add_user_id);
                    } else {//为空
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.isbianjixinxi));
                    }
                } else {
                    Intent loginIntent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog2 = new ConfirmMessageDialog();
                    confirmMessageDialog2.setTitle("操作提示");
                    confirmMessageDialog2.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog2.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle resultBundle) {
                            // A local intent is built for this path, while the same arguments
                            // bundle receives the login fragment name.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            loginIntent.putExtra("bundle", bundle);
                            startActivity(loginIntent);
                        }
                    });
                    confirmMessageDialog2.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

                break;
        }
    }

    /**
     * 0 shows the footer with the spinner and the loading text, 1 hides the whole footer, and 2
     * keeps the footer with the no-more text but no spinner; any other value changes nothing.
     */
    void shanglajiazai(int load) {
        switch (load) {
            case 0://开始加载
                binding.tvTitle.setText("正在加载...");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.VISIBLE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
            case 1://成功加载
                binding.tvTitle.setText("加载完成");
                binding.tvTitle.setVisibility(View.GONE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.GONE);
                break;
            case 2://没数据了
                binding.tvTitle.setText("没有更多了");
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.pbar.setVisibility(View.GONE);
                binding.rvLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet; then nothing is hidden.
        View v = requireActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Reads the platform dimen named status_bar_height. If it is absent, getIdentifier returns 0
     * and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 文本框获取光标并弹出软键盘
     */

    public void showSoftInputFromWindow(EditText editText) {
        // Focus is made possible and requested before asking the input method to show, because
        // showSoftInput acts on the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * The parameter info is the comment text and hides the field of the same name. All the ids are
     * passed to myPostAComment exactly as given, nulls included.
     */
    private void sendComment(String workers_circle_id, String release_id, String info, String type, String reply_id, String login_type, String add_user_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().myPostAComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, workers_circle_id, release_id, info, type, reply_id, login_type, add_user_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(@NonNull Call<PostAComment> call, @NonNull Response<PostAComment> response) {
                // On success, page is reset to 1 and the first page is reloaded so the new comment
                // appears, then the input is cleared and the keyboard hidden.
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(requireActivity(), "评论成功！");
                    page = 1;
                    comment("" + id, "" + type, "1");
                    binding.et.setText(null);
                    hideInput();
                } else {
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<PostAComment> call, @NonNull Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    //加载评论列表
    private void comment(String content_id, String type, String page) {
        // A returned page replaces the list only when it is non-empty; an empty page leaves the
        // earlier comments, the count label and the pageError view as they were. The last_page
        // saved here bounds later scroll paging.
        Call<Comment> commentCall = MyAPP.getHttpNetaddress().myComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, content_id, type, "6", page);
        commentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        if (response.body().getData().getData().size() != 0) {
                            dataBeanXList.clear();
                            last_page = response.body().getData().getLast_page();//保存总页数
                            dataBeanXList.addAll(response.body().getData().getData());
                            commentAdapter.notifyDataSetChanged();
                            // The label shows the server's total, not the number of items loaded
                            // so far.
                            binding.numberOfComments.setText("留言（" + response.body().getData().getTotal() + ")");//留言数量
                            binding.pageError.setVisibility(View.GONE);
                        }
                    }

                } else {
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the comment-detail launch, so returning from that screen reloads
        // comments for workers_circle_id with the page field back at 1.
        if (requestCode == 1) {
            page = 1;
            comment("" + workers_circle_id, type, null);
        }
    }

    /**
     * A static class that holds the fragment explicitly instead of capturing it. On success it
     * clears is_check and userlikes, then shows and stores the count minus one, so 5 becomes 4.
     */
    static class UnlikeCallback implements Callback<GiveLike> {
        final ResumeDetails owner;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        UnlikeCallback(ResumeDetails owner, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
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
                this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() - 1));
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() - 1);
                this.binding.like.setChecked(false);
            } else if (response.errorBody() != null) {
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
     * Mirror of UnlikeCallback for a new like: it sets is_check to 1 and userlikes to true, and
     * raises the count, so 5 is shown and stored as 6.
     */
    static class LikeCallback implements Callback<GiveLike> {
        final ResumeDetails owner;
        final Comment.DataBeanXX.DataBeanX dataBeanX;
        final ItemCommentBinding binding;

        LikeCallback(ResumeDetails owner, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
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
                this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() + 1));
                this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
            } else {
                // A non-success response here goes straight to reading the error body for the
                // toast.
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
     * Runs when the login prompt is confirmed: it puts the login fragment name into the owner's
     * arguments bundle and starts the given intent with it.
     */
    static class LoginConfirmCallBack implements FragmentCallBack {
        final ResumeDetails owner;
        final Intent intent;

        LoginConfirmCallBack(ResumeDetails owner, Intent intent) {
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
     * Appends a following page to the shared list. A total of 0 shows the no-more footer and
     * undoes the page increment; a null body or a failure hides the footer and also steps page
     * back, so the next bottom scroll asks for the same page again.
     */
    static class MoreCommentsCallback implements Callback<Comment> {
        final ResumeDetails owner;

        MoreCommentsCallback(ResumeDetails owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(Call<Comment> call, Response<Comment> response) {
            if (response.body() != null) {
                if (((Comment) response.body()).getData().getTotal() != 0) {
                    this.owner.dataBeanXList.size();
                    // last_page is refreshed from every page, so a change in the server's page
                    // count is picked up while scrolling.
                    this.owner.last_page = ((Comment) response.body()).getData().getLast_page();
                    this.owner.dataBeanXList.addAll(((Comment) response.body()).getData().getData());
                    this.owner.commentAdapter.notifyDataSetChanged();
                    this.owner.shanglajiazai(1);
                } else {
                    this.owner.binding.pbar.setVisibility(8);
                    this.owner.binding.tvTitle.setText("没有更多了");
                    this.owner.shanglajiazai(2);
                    --this.owner.page;
                }
            } else {
                this.owner.shanglajiazai(1);
                --this.owner.page;
            }

        }

        @Override
        public void onFailure(Call<Comment> call, Throwable t) {
            this.owner.shanglajiazai(1);
            --this.owner.page;
        }
    }
}
