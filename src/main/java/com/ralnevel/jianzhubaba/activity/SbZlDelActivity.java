/*
 * Shows the detail page of one equipment listing, chosen by the "id" extra, in one of two modes
 * set by the "flag" extra. Flag 0 uses the hire endpoints and shows the brand row and photo grid;
 * any other value uses the rent endpoints and shows the work-period rows. initUI reads the extras
 * and toggles sections, then getData fetches the listing; its success path fills the views and
 * chains commentList, which loads comments into dataBeanXList, the list shared with
 * CommentSbzlAdapter. Posting, liking and deleting comments, following, sharing and deleting the
 * listing each enqueue one Retrofit call whose callback updates views, reloads comments or posts
 * an EventBus event.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.CommentSbzlAdapter;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.AuthShareBean;
import com.ralnevel.jianzhubaba.bean.HireInfoBean;
import com.ralnevel.jianzhubaba.bean.PlInfoBean;
import com.ralnevel.jianzhubaba.bean.ShareString;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.FbSbzlSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.LoginSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SbzlQxScEvent;
import com.ralnevel.jianzhubaba.bean.event.UpPlEvent;
import com.ralnevel.jianzhubaba.data.BaseBean;
import com.ralnevel.jianzhubaba.data.CommentSbzlBean;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.dialog.ShareDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.utils.TimeUtil;
import com.ralnevel.jianzhubaba.view.MyScrollView;
import com.ralnevel.jianzhubaba.view.PlSbzlDialog;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SbZlDelActivity extends BaseActivityLogin {

    private ConstraintLayout cl;
    private ConstraintLayout clToobar;
    private ImageView ivFinish;
    private TextView tvTitle;
    private ImageView ivShare;
    private TextView tvTitle2;
    private ImageView ivType;
    private TextView tvPrice;
    private ImageView ivHead;
    private TextView tvName;
    private AppCompatTextView tvCcnxHint;
    private AppCompatTextView tvCcnx;
    private AppCompatTextView tvJxslHint;
    private AppCompatTextView tvJxsl;
    private AppCompatTextView tvLxrHint;
    private AppCompatTextView tvLxr;
    private AppCompatTextView tvPhoneHint;
    private AppCompatTextView tvPhone;
    private AppCompatTextView tvCall;
    private LinearLayout llSg;
    private AppCompatTextView tvSggqHint;
    private AppCompatTextView tvSggq;
    private AppCompatTextView tvSgrqHint;
    private AppCompatTextView tvSgrq;
    private AppCompatTextView tvSbdzHint;
    private AppCompatTextView tvSbdz;
    private CardView cvSbzp;
    private LinearLayout tvTupian;
    private RecyclerView rcyListSbzp;
    private TextView tvBeiZhu;
    private LinearLayout tvLiuyan;
    private AppCompatTextView numberOfComments;
    private RecyclerView rcyListPl;
    private ConstraintLayout rvLoading;
    private ProgressBar pbar;
    private TextView tvHint;
    private ConstraintLayout pageError;
    private AppCompatImageView warning;
    private AppCompatTextView errorMsg;
    private MyScrollView scrll;
    private LinearLayout llPl;
    private ImageView ivSc;
    private ImageView ivShareBd;
    private LinearLayout llMsg;
    private ImageView imgMsg;
    private TextView tvMsg;
    private CommentSbzlAdapter commentSbzlAdapter;
    /**
     * Backing list for the comment adapter, passed to it both at construction and through
     * setDataBeanXList. A page-1 response clears it before appending; any other page only appends.
     */
    private List<CommentSbzlBean.DataBeanXX.DataBeanX> dataBeanXList = new ArrayList<>();
    /**
     * Listing id taken from the extras and sent to every listing-level request; when it is null or
     * empty, initUI finishes the activity before any request is made.
     */
    private String id;
    /**
     * Mode switch: 0 selects the hire endpoints and layout, anything else the rent ones. Requests
     * that need a type send it as "1" for flag 0 and "2" otherwise.
     */
    private int flag;
    /**
     * Comment page number, sent as a string; when it is 1 the response replaces dataBeanXList
     * instead of extending it, and only then is the empty-state view updated.
     */
    private int page = 1;
    private int last_page;
    /**
     * Number and name for the call dialog, both filled from the info section of the listing;
     * tvCall does nothing while phoneNum is empty.
     */
    private String phoneNum;
    private String lxrName;
    /**
     * Call dialog, built on the first tap from the name and number known at that moment and reused
     * on later taps.
     */
    private ContactSUsFragment contactSUsFragment;
    /**
     * Comment-input popup and its holder, built lazily on the first comment tap; onPause clears
     * both, so the next tap builds them again.
     */
    private PlSbzlDialog.PlBean plBean;
    private PopupWindow plPopWindow;
    private String title;
    /**
     * Current follow state, read from the listing head; deviceFollow sends login_type "2" when it
     * is true and "1" when false, and flips it only after a successful response.
     */
    private boolean is_follow;
    private ConfirmMessageDialog deletePlDialog;
    private ConfirmMessageDialog deleteSbDialog;
    /**
     * User id of the listing's publisher, compared with the logged-in user's id in share to decide
     * between the owner menu and the other-user menu.
     */
    private String fbzId;
    private ImageView ivRight;
    private ConstraintLayout clTitle;
    private ImageView ivBack;
    private ShareDialog shareDialog;
    /**
     * Share data from authShare, cached after the first successful fetch so later share taps skip
     * the request.
     */
    private AuthShareBean.DataBean shareBean;
    private TextView tvTitle3;
    /**
     * Owner menu (ShareDialog type 1, with edit and delete actions) and the menu for other users
     * (type 2, whose click listener does nothing); each is created once and then reused.
     */
    private ShareDialog shareDialogDel;
    private ShareDialog shareDialogJb;
    /**
     * Last loaded listing, kept for the photo-zoom callback and passed whole to EditSbzlActivity.
     */
    private HireInfoBean.DataBean dataBean;
    private TextView tvPpxh;
    private ConstraintLayout clPpxh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sb_zl_del;
    }

    @Override
    protected void initUI() {
        // EventBus rejects registering the same subscriber twice, so the guard keeps a repeated
        // initUI from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Assigns every view field, so it has to run before the visibility toggles and the adapter
        // setup below.
        findViews();

        setNeedStatusBarMode(false);
        // With no extras, flag keeps its default of 0 and id stays null, which triggers the finish
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            id = bundle.getString("id");
        }
        // For flag 0 the brand row and photo card are visible and the work-period block is gone;
        // for flag 1 the reverse holds.
        clPpxh.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        llSg.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
        cvSbzp.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);

        // There is nothing to load without an id, so the activity closes and returns before any
        // request is made or the adapter is built.
        if (StringUtils.isEmptyString(id)) {
            finish();
            return;
        }
        // The request is asynchronous and Retrofit delivers Android callbacks on the main thread,
        // so the adapter created below exists before commentListSuccess can use it.
        getData();
        commentSbzlAdapter = new CommentSbzlAdapter(this, dataBeanXList, new CommentSbzlAdapter.OnClickListener() {
            @Override
            public void dzClick(String login_type, String like_type, String comment_id, String reply_id, CommentSbzlBean.DataBeanXX.DataBeanX dataBeanX, TextView textView, CheckBox checkBox) {
                // Liking needs a logged-in user; otherwise the login() flow from the base class is
                // started.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    dz(login_type, like_type, comment_id, reply_id, dataBeanX, textView, checkBox);
                } else {
                    login();
                }
            }

            @Override
            public void delComment(String deleteId, int pos) {
                // The confirm dialog is created once, but its callback is replaced on every tap so
                // that confirming deletes the comment and position from the latest tap.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (deletePlDialog == null) {
                        deletePlDialog = new ConfirmMessageDialog();
                        deletePlDialog.setTitle("温馨提示");
                        deletePlDialog.setMessage("是否删除？");
                    }
                    deletePlDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            deviceDelComment(deleteId, pos);
                        }
                    });
                    deletePlDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                } else {
                    login();
                }
            }

            @Override
            public void clickDel(PlInfoBean plInfoBean) {
                // Opens PlDelActivity with the tapped comment, the mode and the listing id, which
                // that screen needs to address its own requests.
                Bundle bundle = new Bundle();
                bundle.putParcelable("del", plInfoBean);
                bundle.putInt("flag", flag);
                bundle.putString("id", id);
                gotoActBundle(PlDelActivity.class, bundle);
            }
        });

        // Comments are laid out in a vertical list.
        rcyListPl.setLayoutManager(new LinearLayoutManager(this));
        rcyListPl.setAdapter(commentSbzlAdapter);
        pageTitle = PageTitleBean.SbZlDelAct;
    }

    @Override
    protected void initData() {

    }

    /**
     * Binds every view field and wires the click and scroll listeners.
     */
    private void findViews() {
        scrll = (MyScrollView) findViewById(R.id.scrll);
        cl = (ConstraintLayout) findViewById(R.id.cl);
        clToobar = (ConstraintLayout) findViewById(R.id.cl_toobar);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        ivType = (ImageView) findViewById(R.id.ivType);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        ivHead = (ImageView) findViewById(R.id.ivHead);
        tvName = (TextView) findViewById(R.id.tvName);
        tvCcnxHint = (AppCompatTextView) findViewById(R.id.tvCcnxHint);
        tvCcnx = (AppCompatTextView) findViewById(R.id.tvCcnx);
        tvJxslHint = (AppCompatTextView) findViewById(R.id.tvJxslHint);
        tvJxsl = (AppCompatTextView) findViewById(R.id.tvJxsl);
        tvLxrHint = (AppCompatTextView) findViewById(R.id.tvLxrHint);
        tvLxr = (AppCompatTextView) findViewById(R.id.tvLxr);
        tvPhoneHint = (AppCompatTextView) findViewById(R.id.tvPhoneHint);
        tvPhone = (AppCompatTextView) findViewById(R.id.tvPhone);
        tvCall = (AppCompatTextView) findViewById(R.id.tvCall);
        llSg = (LinearLayout) findViewById(R.id.llSg);
        tvSggqHint = (AppCompatTextView) findViewById(R.id.tvSggqHint);
        tvSggq = (AppCompatTextView) findViewById(R.id.tvSggq);
        tvSgrqHint = (AppCompatTextView) findViewById(R.id.tvSgrqHint);
        tvSgrq = (AppCompatTextView) findViewById(R.id.tvSgrq);
        tvSbdzHint = (AppCompatTextView) findViewById(R.id.tvSbdzHint);
        tvSbdz = (AppCompatTextView) findViewById(R.id.tvSbdz);
        cvSbzp = (CardView) findViewById(R.id.cvSbzp);
        tvTupian = (LinearLayout) findViewById(R.id.tv_tupian);
        rcyListSbzp = (RecyclerView) findViewById(R.id.rcyListSbzp);
        tvBeiZhu = (TextView) findViewById(R.id.tvBeiZhu);
        tvLiuyan = (LinearLayout) findViewById(R.id.tv_liuyan);
        numberOfComments = (AppCompatTextView) findViewById(R.id.number_of_comments);
        rcyListPl = (RecyclerView) findViewById(R.id.rcyListPl);
        rvLoading = (ConstraintLayout) findViewById(R.id.rv_loading);
        pbar = (ProgressBar) findViewById(R.id.pbar);
        tvHint = (TextView) findViewById(R.id.tvHint);
        pageError = (ConstraintLayout) findViewById(R.id.page_error);
        warning = (AppCompatImageView) findViewById(R.id.warning);
        errorMsg = (AppCompatTextView) findViewById(R.id.error_msg);
        llPl = (LinearLayout) findViewById(R.id.llPl);
        ivSc = (ImageView) findViewById(R.id.ivSc);
        ivShareBd = (ImageView) findViewById(R.id.ivShareBd);
        llMsg = (LinearLayout) findViewById(R.id.llMsg);
        imgMsg = (ImageView) findViewById(R.id.imgMsg);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        clTitle = (ConstraintLayout) findViewById(R.id.clTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        tvTitle3 = (TextView) findViewById(R.id.tvTitle3);
        clPpxh = (ConstraintLayout) findViewById(R.id.clPpxh);
        tvPpxh = (TextView) findViewById(R.id.tvPpxh);

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling requires the verification check from PermissionsToDetect; unverified
                // users only get a toast, and an empty phoneNum makes the tap do nothing.
                if (PermissionsToDetect.getInstance().isYanZheng()) {
                    if (!StringUtils.isEmptyString(phoneNum)) {
                        if (contactSUsFragment == null) {
                            contactSUsFragment = PlayerUtils.callPhone(SbZlDelActivity.this, lxrName, phoneNum);
                        }
                        contactSUsFragment.show(getSupportFragmentManager(), ContactSUsFragment.class.getName());
                    }
                } else {
                    MyToast.getInstance().hintMessage(SbZlDelActivity.this, getResources().getString(R.string.noyanzheng));
                }
            }
        });

        // The compact title bar is shown once the page has scrolled past the header
        scrll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // getDimension returns pixels, truncated here, and scrollY is compared in pixels;
                // the bar's alpha jumps between 0 and 1 with no fade in between.
                if (scrollY > ((int) getResources().getDimension(R.dimen.dp_80))) {
                    clTitle.setAlpha(1f);
                } else {
                    clTitle.setAlpha(0f);
                }
            }
        });

        llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap the popup is built and the static PlSbzlDialog.getTextListener
                // is pointed at this activity, so submitted text posts a top-level comment with
                // type "1", this listing's id and "0" for both the parent comment and the reply.
                // Because the listener is static, the last screen to assign it receives the text.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (plBean == null) {
                        plBean = PlSbzlDialog.initPopupWindow2(SbZlDelActivity.this);
                        plPopWindow = plBean.getPopWindow();
                        PlSbzlDialog.getTextListener = new PlSbzlDialog.GetTextListener() {
                            @Override
                            public void getText(String text) {
                                sendComment("1", text, id, "0", "0");
                            }
                        };
                    } else {
                        // When the popup already exists, the soft keyboard is toggled through the
                        // application's InputMethodManager before the popup is shown again.
                        InputMethodManager imm = (InputMethodManager) BaseActivityMy.context.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Dims the window behind the popup, anchors the popup to the bottom of llPl
                    // and focuses its edit text with the keyboard open.
                    PlayerUtils.setBackgroundAlpha(0.5f, SbZlDelActivity.this);
                    plPopWindow.showAtLocation(llPl, Gravity.BOTTOM, 0, 0);
                    KeyBoardUtil.showSoftKeyboard(SbZlDelActivity.this, plBean.getEditText());
                } else {
                    login();
                }
            }
        });
        ivSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // Following needs login; deviceFollow decides from is_follow whether to follow
                    // or unfollow.
                    deviceFollow();
                } else {
                    login();
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top share icon uses share(true), which can show the owner menu; without
                // cached share data it fetches the data first and share runs from that callback.
                if (shareBean != null) {
                    ShareString.init(shareBean);
                    share(true);
                } else {
                    initShareDialog(true);
                }
            }
        });
        // The compact title bar's right icon behaves the same as ivShare.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    ShareString.init(shareBean);
                    share(true);
                } else {
                    initShareDialog(true);
                }
            }
        });
        // The bottom share icon passes false, so share always goes to the generic share dialog.
        ivShareBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    ShareString.init(shareBean);
                    share(false);
                } else {
                    initShareDialog(false);
                }
            }
        });
    }

    /**
     * Fetches the listing from hireInfo for flag 0 or rentInfo otherwise; both return
     * HireInfoBean, so one success handler serves both modes.
     */
    private void getData() {
        Call<HireInfoBean> call;
        if (flag == 0) {
            call = MyAPP.getHttpNetaddress().hireInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);

        } else {
            call = MyAPP.getHttpNetaddress().rentInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);

        }
        call.enqueue(new Callback<HireInfoBean>() {
            @Override
            public void onResponse(Call<HireInfoBean> call, Response<HireInfoBean> response) {
                getDataSuccess(response);
            }

            @Override
            public void onFailure(Call<HireInfoBean> call, Throwable t) {
                fail();
            }
        });
    }

    /**
     * A response without a body has its error text shown inside llMsg and tvMsg through ErrorUtil.
     * A body whose data is null leaves the page unchanged and does not load comments.
     */
    private void getDataSuccess(Response<HireInfoBean> response) {
        if (response.body() != null) {
            dataBean = response.body().getData();
            if (dataBean != null) {
                llMsg.setVisibility(View.GONE);
                // The mode label is used in both title bars and in the listing heading.
                title = flag == 0 ? "出租" : "求租";
                tvTitle.setText(title + "详情");
                tvTitle3.setText(title + "详情");
                HireInfoBean.DataBean.HeadBean headBean = dataBean.getHead();
                if (headBean != null) {
                    tvTitle2.setText(title + " | " + StringUtils.getString(headBean.getDevice_name()));
                    // For hire, device_hire_type "1" picks one icon and every other value the
                    // other; rent listings always get the same icon.
                    if (flag == 0) {
                        ivType.setImageResource("1".equals(headBean.getDevice_hire_type()) ? R.mipmap.ico_cz_cz : R.mipmap.ico_cz_cs);
                    } else {
                        ivType.setImageResource(R.mipmap.ico_sbqz_xu);
                    }
                    // The price shown comes from device_price for flag 0 and from rent_price
                    // otherwise.
                    tvPrice.setText(StringUtils.getString(flag == 0 ? headBean.getDevice_price() : headBean.getRent_price()));
                    ImageShow.showImgCircle(StringUtils.getString(headBean.getHead_img()), this, ivHead);
                    tvName.setText(StringUtils.getString(headBean.getNickname()));
                    tvPpxh.setText(StringUtils.getString(headBean.getDevice_int()));
                    // The follow state is read only when an authorization header value exists;
                    // otherwise the icon keeps its layout default and is_follow stays false.
                    if (MyAPP.X_Authorization != null) {
                        is_follow = headBean.isIs_follow();
                        ivSc.setImageResource(is_follow ? R.drawable.ic_collect : R.drawable.ic_no_collect);
                    }
                    fbzId = headBean.getUser_id();
                }
                HireInfoBean.DataBean.InfoBean infoBean = dataBean.getInfo();
                if (infoBean != null) {
                    // One row changes meaning by mode: for flag 0 a year of 5 shows as "5年", and
                    // otherwise the pay_type text is shown as it is.
                    tvCcnxHint.setText(flag == 0 ? "出厂年限：" : "付款方式：");
                    tvCcnx.setText(StringUtils.getString(flag == 0 ? (infoBean.getYear() + "年") : infoBean.getPay_type()));
                    tvJxsl.setText(StringUtils.getString(infoBean.getNumber()) + "台");
                    tvLxr.setText(StringUtils.getString(infoBean.getUser_name()));
                    tvPhone.setText(StringUtils.getString(infoBean.getTel()));
                    tvSbdz.setText(StringUtils.getString(infoBean.getAddress()));
                    tvSggq.setText(StringUtils.getString(infoBean.getWork_days()) + "天");

                    // The start time arrives as a numeric string, is parsed to an int and
                    // formatted as yyyy-MM-dd; when it is empty the row keeps its previous text.
                    if (!StringUtils.isEmptyString(infoBean.getWork_start_time())) {
                        tvSgrq.setText(TimeUtil.timestampToString(Integer.valueOf(Integer.parseInt(infoBean.getWork_start_time())), new SimpleDateFormat("yyyy-MM-dd")));
                    }

                    // These feed the call dialog, which dials the phone field; the visible number
                    // row shows the tel field.
                    lxrName = StringUtils.getString(infoBean.getUser_name());
                    phoneNum = StringUtils.getString(infoBean.getPhone());
                }
                tvBeiZhu.setText(StringUtils.getString(dataBean.getDivice_info()));

                // The three-column photo grid is built only in hire mode and only when at least
                // one image exists; tapping photo s opens the zoom viewer with the full image
                // list.
                if (flag == 0 && dataBean.getImage() != null && dataBean.getImage().size() > 0) {
                    PhotosViewAdapter photosViewAdapter = new PhotosViewAdapter(dataBean.getImage(), this);
                    photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
                        @Override
                        public void callBack(int p, String s) {
                            ImageZoom.show(SbZlDelActivity.this, s, dataBean.getImage());
                        }
                    });
                    rcyListSbzp.setLayoutManager(new GridLayoutManager(this, 3));
                    rcyListSbzp.setAdapter(photosViewAdapter);
                }

                // Comments load only after a listing with data arrives, so the loading overlay,
                // which only commentListSuccess hides, stays up when the listing fails.
                commentList();
            }
        } else {
            try {
                String s = response.errorBody().string();
                ErrorUtil.getError(s, llMsg, tvMsg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests comment page `page` from hireComment or rentComment, depending on flag.
     */
    private void commentList() {
        Call<CommentSbzlBean> call;
        if (flag == 0) {
            call = MyAPP.getHttpNetaddress().hireComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, "" + page);
        } else {
            call = MyAPP.getHttpNetaddress().rentComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, "" + page);
        }
        call.enqueue(new Callback<CommentSbzlBean>() {
            @Override
            public void onResponse(Call<CommentSbzlBean> call, Response<CommentSbzlBean> response) {
                if (response.body() != null) {
                    // A body whose data or inner list is null is ignored, leaving the list and
                    // loading overlay as they were.
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        commentListSuccess(response.body().getData());
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentSbzlBean> call, Throwable t) {
                fail();
            }
        });
    }

    /**
     * Updates the count header, hides the loading overlay and merges the page into the shared
     * list. For example, a page-1 response with total 0 and an empty list clears the list and
     * shows pageError; a later page never changes pageError.
     */
    private void commentListSuccess(CommentSbzlBean.DataBeanXX body) {
        numberOfComments.setText("留言（" + body.getTotal() + ")");
        rvLoading.setVisibility(View.GONE);
        last_page = body.getLast_page();
        if (page == 1) {
            dataBeanXList.clear();
        }
        dataBeanXList.addAll(body.getData());
        commentSbzlAdapter.setDataBeanXList(dataBeanXList);
        if (page == 1) {
            if (body.getData().size() > 0) {
                pageError.setVisibility(View.GONE);
            } else {
                pageError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts a comment; the listing type goes as "1" for flag 0 and "2" otherwise, and b_comment_id
     * and reply_id are "0" for a top-level comment. On success it closes the keyboard, reloads
     * comments and clears the popup's text.
     */
    private void sendComment(String comment_type, String commnet_info, String device_id, String b_comment_id, String reply_id) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().addCommentSbzl(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, comment_type, commnet_info, device_id, flag == 0 ? "1" : "2", b_comment_id, reply_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(SbZlDelActivity.this, "评论成功！");
                    hideInput();
                    commentList();
                    if (plBean != null) {
                        plBean.getEditText().setText("");
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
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
     * Sends a like when login_type is "1" and an unlike for any other value, then adjusts the item
     * locally instead of reloading. For example, a count of 2 becomes 3 with "1" and 1 otherwise;
     * the checkbox follows is_like, and the count text turns INVISIBLE, keeping its space, once it
     * reaches 0.
     */
    private void dz(String login_type, String like_type, String comment_id, String reply_id, CommentSbzlBean.DataBeanXX.DataBeanX dataBeanX, TextView textView, CheckBox checkBox) {
        Call<PostAComment> postACommentCall = MyAPP.getHttpNetaddress().deviceLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, login_type, like_type, flag == 0 ? "1" : "2", comment_id, reply_id);
        postACommentCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    dataBeanX.setIs_like("1".equals(login_type) ? true : false);
                    if ("1".equals(login_type)) {
                        dataBeanX.setLike_count(dataBeanX.getLike_count() + 1);
                        MyToast.getInstance().PromptMessage(SbZlDelActivity.this, "点赞成功");
                    } else {
                        dataBeanX.setLike_count(dataBeanX.getLike_count() - 1);
                        MyToast.getInstance().PromptMessage(SbZlDelActivity.this, "取消点赞");
                    }
                    checkBox.setChecked(dataBeanX.isIs_like());
                    textView.setText("" + dataBeanX.getLike_count());
                    textView.setVisibility(dataBeanX.getLike_count() > 0 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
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
     * The id parameter here is the comment's id and shadows the listing id field. On success the
     * item at pos is removed locally before comments are reloaded.
     */
    private void deviceDelComment(String id, int pos) {
        Call<BaseBean> postACommentCall = MyAPP.getHttpNetaddress().deviceDelComment(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        postACommentCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    dataBeanXList.remove(pos);
                    MyToast.getInstance().PromptMessage(SbZlDelActivity.this, "删除成功");
                    commentList();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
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

    private void deviceFollow() {
        String login_type;
        // For example, is_follow true sends "2" and false sends "1"; the state flips only in the
        // success callback.
        if (is_follow) {
            login_type = "2";
        } else {
            login_type = "1";
        }
        Call<BaseBean> postACommentCall = MyAPP.getHttpNetaddress().deviceFollow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, login_type, id, flag == 0 ? "1" : "2");
        postACommentCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    is_follow = !is_follow;
                    ivSc.setImageResource(is_follow ? R.drawable.ic_collect : R.drawable.ic_no_collect);
                    MyToast.getInstance().PromptMessage(SbZlDelActivity.this, is_follow ? "收藏成功" : "已取消收藏");
                    // SbzlQxScEvent is posted only on unfollow, so subscribers learn only of
                    // removals.
                    if (!is_follow) {
                        EventBus.getDefault().post(new SbzlQxScEvent());
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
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
     * Shared network-failure toast for every request callback in this screen except authShare,
     * which shows the same message itself.
     */
    public void fail() {
        MyToast.getInstance().hintMessage(this, getResources().getString(R.string.network));
    }

    /**
     * isShang true with a logged-in user chooses a menu by ownership; not being logged in or
     * isShang false falls back to the generic share dialog. The owner test compares against
     * ""+fbzId, so a null publisher id becomes the text "null" and matches no normal user id.
     */
    private void share(boolean isShang) {
        if (isShang) {
            if (PermissionsToDetect.getInstance().isLogin()) {
                if (MyAPP.getUserId_2().equals("" + fbzId)) {
                    if (shareDialogDel == null) {
                        shareDialogDel = new ShareDialog(this, 1, new ShareDialog.ClickListener() {
                            @Override
                            public void click(String type) {
                                // The owner menu's edit action passes the listing id, mode and
                                // loaded dataBean to EditSbzlActivity; its delete action asks for
                                // confirmation first and then calls delMyDevice.
                                if (ShareString.share_bj.equals(type)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", id);
                                    bundle.putInt("flag", flag);
                                    bundle.putParcelable("dataBean", dataBean);
                                    gotoActBundle(EditSbzlActivity.class, bundle);
                                } else if (ShareString.share_sc.equals(type)) {
                                    if (deleteSbDialog == null) {
                                        deleteSbDialog = new ConfirmMessageDialog();
                                        deleteSbDialog.setTitle("温馨提示");
                                        deleteSbDialog.setMessage("是否删除？");
                                    }
                                    deleteSbDialog.setFragmentCallBack(new FragmentCallBack() {
                                        @Override
                                        public void succeed(Bundle b) {
                                            delMyDevice();
                                        }
                                    });
                                    deleteSbDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                                }
                            }
                        });
                    }
                    shareDialogDel.show();
                } else {
                    if (shareDialogJb == null) {
                        shareDialogJb = new ShareDialog(this, 2, new ShareDialog.ClickListener() {
                            @Override
                            public void click(String type) {
                            }
                        });
                    }
                    shareDialogJb.show();
                }
            } else {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }
    }

    /**
     * Deletes the whole listing; on success it posts DeleteFbSuccessEvent with the mode and closes
     * this screen.
     */
    private void delMyDevice() {
        Call<BaseBean> postACommentCall = MyAPP.getHttpNetaddress().delMyDevice(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, flag == 0 ? "1" : "2", id);
        postACommentCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(SbZlDelActivity.this, "删除成功");
                    EventBus.getDefault().post(new DeleteFbSuccessEvent(flag));
                    finish();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(SbZlDelActivity.this, s);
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
     * Generic share dialog, created on first use and reused afterwards.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
    }

    private void initShareDialog(boolean isShang) {
        // Requests share data with "3", the listing id and the mode type; on success it caches
        // shareBean, primes ShareString and continues to share with the same isShang, so the first
        // tap finishes only when the response arrives.
        Call<AuthShareBean> callall = MyAPP.getHttpNetaddress().authShare(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "3", id, flag == 0 ? "1" : "2");
        callall.enqueue(new Callback<AuthShareBean>() {
            @Override
            public void onResponse(Call<AuthShareBean> call, Response<AuthShareBean> response) {
                if (response.body() != null) {
                    shareBean = response.body().getData();
                    ShareString.init(shareBean);
                    share(isShang);
                } else {
                    // A body-less response is reported through ErrorUtil using the error body's
                    // text.
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(SbZlDelActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthShareBean> call, Throwable t) {
                MyToast.getInstance().hintMessage(SbZlDelActivity.this, getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Another screen's UpPlEvent triggers a reload of the current comment page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpPlEvent(UpPlEvent event) {
        commentList();
    }

    /**
     * FbSbzlSuccessEvent reloads the listing, and through it the comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FbSbzlSuccessEvent(FbSbzlSuccessEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(LoginSuccessEvent event) {

    }

    /**
     * Dismisses the comment popup and drops both references, so the next comment tap builds a new
     * popup and assigns the static text listener again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (plPopWindow != null) {
            plPopWindow.dismiss();
            plPopWindow = null;
            plBean = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so no further events reach this destroyed activity, then
        // dismisses and clears the dialogs it still holds.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (contactSUsFragment != null) {
            contactSUsFragment.dismiss();
            contactSUsFragment = null;
        }
        if (deletePlDialog != null) {
            deletePlDialog.dismiss();
            deletePlDialog = null;
        }
        if (deleteSbDialog != null) {
            deleteSbDialog.dismiss();
            deleteSbDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
