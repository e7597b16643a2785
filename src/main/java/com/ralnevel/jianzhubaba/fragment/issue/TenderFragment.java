/*
 * Shows a paged list of tenders and reloads it whenever the filters, the search text or a
 * pull-to-refresh change the query. The list lives in one mutable data list shared with
 * ZhaoBiaoAdapter; every path (initial load, filter dialogs, refresh, search, load-more) sends the
 * same myTenderBid request built from the fields type, category, area, keyword, statrtime, endtime
 * and timetype plus a page number. First-page replies replace the list, and load-more replies
 * append to it. Search replies also fill a popup under the search box, sized to fit above the soft
 * keyboard. Taps on a row or popup entry, and the subscription button, open other fragments in
 * MyBaseFragmentActivity through one shared intent and bundle.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BidPopupAdapter;
import com.ralnevel.jianzhubaba.adapter.InviteAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupQylxAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentTenderBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.DialogRegion;
import com.ralnevel.jianzhubaba.dialog.TimeStampDialog;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view binding is nulled in onDestroyView, and the network callbacks check it before touching
 * views, because replies can arrive after the view is gone.
 */
public class TenderFragment extends Fragment implements View.OnClickListener {
    FragmentTenderBinding binding;
    /**
     * Local copies of the category, time-range and city option lists from MyAPP's TheDrop. The
     * same list instance is passed to every filter dialog opened from onClick.
     */
    private List<TheDrop.DataBean.CategoryBean> certificate_category = new ArrayList<>();
    private List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList = new ArrayList<>();
    private List<TheDrop.DataBean.CityBean> cityBeanList = new ArrayList<>();

    /**
     * Reused scratch array that getLocationOnScreen fills with the x and y screen position of a
     * view.
     */
    private int[] location;
    private CertificateCategoryDiagment certificateCategoryDiagment;
    private DialogRegion dialogRegion;
    private TimeStampDialog timeStampDialog;

    /**
     * Created once in initView and reused by every navigation, so each put overwrites the keys
     * written by the previous one.
     */
    private Intent intent;
    private Bundle bundle;

    private BidPopupAdapter popupRVAdapter;
    private MaxHeightRecyclerView rv_popup;

    /**
     * The search-result popup; it is dismissed and rebuilt on each search reply that has rows.
     */
    private PopupWindow window;
    private AppCompatTextView total;

    /**
     * Latest search text, read when a search reply arrives to decide whether the popup should
     * still be shown.
     */
    private String s = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content from drawing under the bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Backing rows for tenderAdapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged or a load state update.
     */
    List<TenderBid.DataBeanX.DataBean> data;
    /**
     * Page sent by first-page loads; every shown assignment sets it to 1.
     */
    private int page;
    /**
     * Page number last reported by the server as current_page. Load-more asks for p + 1 and stops
     * once p reaches last_page.
     */
    private int p;
    private int last_page;
    private String type = "1";
    private String category = null;
    private String area = null;
    private String keyword = null;
    /**
     * A custom start/end range and a preset timetype are kept exclusive: the time dialog callbacks
     * clear one whenever they set the other.
     */
    private String statrtime = null;
    private String endtime = null;
    private String timetype = null;

    ZhaoBiaoAdapter tenderAdapter;

    /**
     * The most recent search or filter request. Typing cancels it before sending a new one.
     * Load-more and refresh use their own locals and do not touch it.
     */
    private Call<TenderBid> tenderBidCall;

    /**
     * Copies the filter options with all selection flags cleared and the first option of each list
     * selected. This assumes each list from TheDrop has at least one entry, since get(0) throws on
     * an empty list. Then it wires the list, paging, refresh, search box and filter buttons.
     */
    void initView() {
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        if (theDrop != null) {
            for (TheDrop.DataBean.CategoryBean categoryBean : theDrop.getData().getCategory()) {
                certificate_category.add(new TheDrop.DataBean.CategoryBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            certificate_category.get(0).setIsxuanzhong(true);
            for (TheDrop.DataBean.TimebetweenBean categoryBean : theDrop.getData().getTimebetween()) {
                timebetweenBeanList.add(new TheDrop.DataBean.TimebetweenBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            timebetweenBeanList.get(0).setIsxuanzhong(true);
            for (TheDrop.DataBean.CityBean categoryBean : theDrop.getData().getCity()) {
                cityBeanList.add(new TheDrop.DataBean.CityBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            cityBeanList.get(0).setIsxuanzhong(true);
        }
        data = new ArrayList<>();
        tenderAdapter = new ZhaoBiaoAdapter(requireActivity(), data);
        tenderAdapter.setTape(1);
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Across the shown code, the load state is set to 0 before a load-more fetch, to 2 after
        // any reply, and to 1 on a load-more network failure.
        tenderAdapter.setLoadState(0);
        binding.rv.setAdapter(tenderAdapter);
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: p = 2 and last_page = 3 sends page "3". The reply reports current_page
                // 3, so 3 < 3 is false and later scrolls send nothing.
                if (p < last_page) {
                    tenderAdapter.setLoadState(0);
                    p++;
                    // Kept in a local, so a later search cannot cancel this request and its reply
                    // always appends.
                    Call<TenderBid> tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(
                            MyAPP.X_Authorization,
                            MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From,
                            type,
                            category,
                            area,
                            keyword,
                            statrtime,
                            endtime,
                            timetype,
                            "" + p
                    );
                    tenderBidCall.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            if (response.body() != null) {
                                // The server's paging values override the locally incremented p.
                                p = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                if (response.body().getData().getData().size() != 0) {
                                    data.addAll(response.body().getData().getData());
                                    tenderAdapter.setLoadState(2);
                                } else {
                                    tenderAdapter.setLoadState(2);
                                    // An empty page rolls p back so the same page is asked for
                                    // again on the next scroll.
                                    p--;
                                }
                            } else {
                                tenderAdapter.setLoadState(2);
                                if (response.errorBody() != null) {
                                    try {
                                        String jsonStr = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorBody body = gson.fromJson(jsonStr, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        // Error bodies are parsed as ErrorBody JSON. Read or parse
                                        // failures are only printed, and the toast needs the view
                                        // still alive.
                                        if (binding != null && body != null) MyToast.getInstance().errorMessage(requireActivity(), "", body.getMessage());
                                    } catch (IOException | JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TenderBid> call, Throwable t) {
                            if (binding != null) MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            tenderAdapter.setLoadState(1);
                            // Rolling back the increment lets the next scroll retry the page that
                            // failed.
                            p--;
                        }
                    });
                }
            }
        });
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srl.setOnRefreshListener(() -> {
            // Pull-to-refresh always restarts from page 1 with the current filters.
            page = 1;
            Call<TenderBid> tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(
                    MyAPP.X_Authorization,
                    MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From,
                    type,
                    category,
                    area,
                    keyword,
                    statrtime,
                    endtime,
                    timetype,
                    "" + page
            );
            // Inside the lambda, this is the fragment, which the static RefreshCallback keeps as a
            // plain field.
            tenderBidCall.enqueue(new RefreshCallback(this));
        });
        tenderAdapter.setCallbackListener((dataBean, position) -> {
            // Opens the details fragment for the tapped row inside MyBaseFragmentActivity, passing
            // the row id and tape 1.
            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
            bundle.putInt("id", dataBean.getId());
            bundle.putInt("tape", 1);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        binding.cl1.setOnClickListener(this);
        binding.cl2.setOnClickListener(this);
        binding.cl3.setOnClickListener(this);
        binding.dingyue.setOnClickListener(this);
        binding.etSeek.addTextChangedListener(new TextWatcher() {
            // The text before and after each edit, compared in afterTextChanged to skip edits that
            // leave the text unchanged.
            String s1 = "";
            String s2 = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前", s.toString());
                s1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入时", s.toString());
                s2 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入后", s.toString());
                TenderFragment.this.s = s.toString();
                // Cancelling the previous request keeps a slow older reply from overwriting the
                // results for newer text.
                if (tenderBidCall != null) tenderBidCall.cancel();
                if (window != null) window.dismiss();
                page = 1;
                keyword = s.toString();
                // The call is built and stored even when it is not sent. The keyword also stays
                // set for later filter and load-more requests.
                tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        type,
                        category,
                        area,
                        keyword,
                        statrtime,
                        endtime,
                        timetype,
                        "" + page
                );
                // A request is sent only when the box is not empty and the edit changed the text.
                // Clearing the box sends nothing and leaves the current rows in place.
                if (!TextUtils.isEmpty(s) && !s1.equals(s2)) {
                    tenderBidCall.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            // A reply can arrive after the view is destroyed; without this check
                            // every binding access below would fail.
                            if (binding == null) return;
                            tenderAdapter.setLoadState(2);
                            if (response.body() != null) {
                                p = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                binding.llMsg.setVisibility(View.VISIBLE);
                                // Search results replace the list. llMsg is made visible first and
                                // hidden again only when there are rows.
                                data.clear();
                                data.addAll(response.body().getData().getData());
                                tenderAdapter.notifyDataSetChanged();
                                if (response.body().getData().getData().size() != 0) {
                                    binding.llMsg.setVisibility(View.GONE);
                                    View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.bid_popupwindow, null, false);

                                    total = contentView.findViewById(R.id.total);
                                    rv_popup = contentView.findViewById(R.id.rv_popup);

                                    popupRVAdapter = new BidPopupAdapter(requireActivity(), response.body().getData().getData());
                                    rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    popupRVAdapter.setOnClickCallBack(new BidPopupAdapter.OnClickCallBack() {
                                        @Override
                                        public void CallBack(BidPopupAdapter.ViewHolder holder, int position, String companyName,int id) {
                                            // Picking a popup entry closes the popup and opens
                                            // that tender's details, the same way a list row does.
                                            window.dismiss();
                                            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
                                            bundle.putInt("id", id);
                                            bundle.putInt("tape", 1);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                        }
                                    });

                                    rv_popup.setAdapter(popupRVAdapter);

                                    location = new int[2];
                                    binding.view.setVisibility(View.VISIBLE);
                                    binding.llSeek.getLocationOnScreen(location);
                                    // myY is the screen y of the bottom edge of the search row.
                                    // Example: top 200 and height 100 give myY = 300.
                                    int myY = location[1] + binding.llSeek.getHeight();

                                    float height = (float) getResources().getDisplayMetrics().heightPixels;

                                    // The popup list may use the screen height below the search
                                    // row minus the last keyboard height h. Example: a 2000 px
                                    // screen, myY 300 and h 800 allow 900 px.
                                    rv_popup.setmMaxHeight((int) (height - myY - h));

                                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (height - myY - h)
                                    );
                                    rv_popup.setLayoutParams(layoutParams);
                                    rv_popup.setNestedScrollingEnabled(true);

                                    //创建Popupwindow
                                    window = new PopupWindow(contentView,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                    // The popup is built focusable and then switched to
                                    // non-focusable, so the search field behind it keeps input
                                    // while outside touches dismiss it.
                                    window.setBackgroundDrawable(requireActivity().getResources().getDrawable(R.color.lucency));
                                    //设置点击空白处消失
                                    window.setOutsideTouchable(true);
                                    window.setTouchable(true);
                                    //设置焦点
                                    window.setFocusable(false);
                                    // Shown only if the box still has text when the reply arrives,
                                    // because the user may have cleared it meanwhile.
                                    if (!TextUtils.isEmpty(TenderFragment.this.s))
                                        window.showAsDropDown(binding.etSeek, 0, 1);

                                    binding.view.setVisibility(View.VISIBLE);
                                    // The total count label is shown and then hidden after 1.5
                                    // seconds.
                                    total.setText(response.body().getData().getTotal() + "条数据");
                                    total.setVisibility(View.VISIBLE);
                                    //开线程  延迟消失
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                sleep(1500);//休眠1.5秒
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            total.post(() -> total.setVisibility(View.GONE));
                                        }
                                    }.start();
                                    // Dismissing the popup also hides the overlay view made
                                    // visible above.
                                    window.setOnDismissListener(() -> binding.view.setVisibility(View.GONE));
                                } else binding.tvMsg.setText("暂无数据");
                            }
                        }

                        @Override
                        public void onFailure(Call<TenderBid> call, Throwable t) {
                            tenderAdapter.setLoadState(2);
                        }
                    });
                }
            }
        });

        SoftKeyBoardListener.setListener(requireActivity(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        Log.e("软键盘", "键盘显示 高度" + height);
                        // Only the shown height is recorded. Hiding the keyboard leaves h at its
                        // last value, which the popup sizing then subtracts.
                        h = height;
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        Log.e("软键盘", "键盘显示 高度" + height);
                    }
                });
    }

    /**
     * Initial load of page 1 with the fields' starting values: type "1" and every other filter
     * null.
     */
    void data() {
        page = 1;
        jiaZaiData(
                type,
                category,
                area,
                keyword,
                statrtime,
                endtime,
                timetype,
                page
        );
    }

    /**
     * Last soft-keyboard height in pixels, 0 until the keyboard has been shown once.
     */
    private int h;

    /**
     * Reads the platform dimension named status_bar_height from the android package and returns it
     * in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    private int[] pics;
    private String[] titles;

    @Override
    public void onClick(View v) {
        // The three filter cases each open a dialog anchored just above llMsg, pass it the overlay
        // view and the header icon and text to update, and reload the list from its result
        // callback.
        switch (v.getId()) {
            case R.id.cl_1:
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                certificateCategoryDiagment = new CertificateCategoryDiagment();
                certificateCategoryDiagment.setCl(binding.view);
                // The dialog gets llMsg's screen top minus the status bar height. Example: a top
                // of 400 with a 60 px bar passes 340.
                certificateCategoryDiagment.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                certificateCategoryDiagment.setCertificate_category(certificate_category);
                certificateCategoryDiagment.setView(binding.imgCertificateType);
                certificateCategoryDiagment.setTextView(binding.certificateType);
                certificateCategoryDiagment.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                certificateCategoryDiagment.setFragmentCallBack(bundle -> {
                    category = bundle.getString("value");
                    // An empty selected value is stored as null, the same unset state the field
                    // starts with.
                    if (TextUtils.isEmpty(category)) category = null;
                    page = 1;
                    jiaZaiData(
                            type,
                            category,
                            area,
                            keyword,
                            statrtime,
                            endtime,
                            timetype,
                            page
                    );
                });
                break;
            case R.id.cl_2:
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                timeStampDialog = new TimeStampDialog();
                timeStampDialog.setCl(binding.view);
                timeStampDialog.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                timeStampDialog.setTimebetweenBeanList(timebetweenBeanList);
                timeStampDialog.setImg(binding.imgMajor);
                timeStampDialog.setText(binding.major);
                timeStampDialog.show(getChildFragmentManager(), TimeStampDialog.class.getName());
                timeStampDialog.setFragmentCallBack(bundle -> {
                    timetype = bundle.getString("value");
                    if (TextUtils.isEmpty(timetype)) timetype = null;
                    page = 1;
                    // Choosing a preset time range drops any custom start/end dates, so only one
                    // kind of time filter is sent.
                    statrtime = null;
                    endtime = null;
                    jiaZaiData(
                            type,
                            category,
                            area,
                            keyword,
                            statrtime,
                            endtime,
                            timetype,
                            page
                    );
                });
                timeStampDialog.setTimeCallBack((start, end) -> {
                    // A custom start/end range clears the preset timetype, mirroring the callback
                    // above.
                    timetype = null;
                    statrtime = start;
                    endtime = end;
                    page = 1;
                    jiaZaiData(
                            type,
                            category,
                            area,
                            keyword,
                            statrtime,
                            endtime,
                            timetype,
                            page
                    );
                });
                break;
            case R.id.cl_3:
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                dialogRegion = new DialogRegion();
                dialogRegion.setCl(binding.view);
                dialogRegion.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                dialogRegion.setCityBeanList(cityBeanList);
                dialogRegion.setImg(binding.imgArea);
                dialogRegion.setText(binding.area);
                dialogRegion.show(getChildFragmentManager(), DialogRegion.class.getName());
                dialogRegion.setFragmentCallBack(bundle -> {
                    // The region result is stored with the same empty-to-null rule. The reload
                    // reuses the current values of all the other fields.
                    area = bundle.getString("value");
                    if (TextUtils.isEmpty(area)) area = null;
                    jiaZaiData(
                            type,
                            category,
                            area,
                            keyword,
                            statrtime,
                            endtime,
                            timetype,
                            page
                    );
                });
                break;
            case R.id.dingyue:
                bundle.putString("fragment", NewSubscriptionFragment.class.getName());
                intent.putExtra("bundle", bundle);
                // Request code 1 is matched in onActivityResult to notify the HuiDiao listener
                // when the subscription screen returns RESULT_OK.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 加载列表数据
     */
    private void jiaZaiData(String type, String category, String area, String keyword, String statrtime, String endtime, String timetype, int page) {
        // Stored in the field so that a search typed before the reply arrives can cancel it.
        tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                type,
                category,
                area,
                keyword,
                statrtime,
                endtime,
                timetype,
                "" + page
        );
        // On success the whole list is replaced. Empty results show llMsg with a no-data text, and
        // server or network errors are written into tvMsg instead of a toast.
        tenderBidCall.enqueue(new Callback<TenderBid>() {
            @Override
            public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                if (binding == null) return;
                tenderAdapter.setLoadState(2);
                if (response.body() != null) {
                    p = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    // Both branches clear and refill the list, so an empty reply also empties the
                    // rows already shown.
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        tenderAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        tenderAdapter.notifyDataSetChanged();
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String jsonStr = response.errorBody().string();
                            Gson gson = new Gson();
                            ErrorBody body = gson.fromJson(jsonStr, new TypeToken<ErrorBody>() {
                            }.getType());
                            // The server's error message goes into tvMsg. Read or parse failures
                            // are only printed.
                            if (body != null) binding.tvMsg.setText(body.getMessage());
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TenderBid> call, Throwable t) {
                if (binding == null) return;
                // A network failure leaves the rows as they were and only changes the message
                // text.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Sets the RecyclerView's height to the measured height of its first item. It does this by
     * binding position 0 into a fresh view holder, measuring it at the list's exact width with no
     * height limit, and laying it out. An empty adapter gives a height of 0.
     */
    private void setFitHeight(RecyclerView recyclerView, int h) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter.getItemCount();
        int totalHeight = 0;
        if (count > 0) {
            // A separate holder is created, so binding position 0 here does not disturb the rows
            // the list is showing.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder, 0);
            // 测量第一项的高度
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            // Only one item is measured. Example: with 5 items and a 120 px first row, the list
            // becomes 120 px tall.
            totalHeight = holder.itemView.getMeasuredHeight();
        }
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, totalHeight
                );
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setNestedScrollingEnabled(true);
    }

    private InviteAdapter inviteAdapter;
    private PopupQylxAdapter popupQylxAdapter;

    private boolean isshow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the subscription screen, started with request code 1,
        // triggers the listener, and only if one was set.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (huiDiao != null) {
                huiDiao.call();
            }
        }
    }

    public interface HuiDiao {
        void call();
    }

    /**
     * Listener set by the owner of this fragment; it is called after the subscription screen
     * returns RESULT_OK.
     */
    private HuiDiao huiDiao;

    public void setHuiDiao(HuiDiao huiDiao) {
        this.huiDiao = huiDiao;
    }

    /**
     * Reply handler for pull-to-refresh, given the fragment explicitly because it is a static
     * nested class.
     */
    static class RefreshCallback implements Callback<TenderBid>{



        final TenderFragment tenderFragment;
         RefreshCallback(TenderFragment tenderFragment){
             this.tenderFragment = tenderFragment;
         }
        @Override
        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
            // The refresh spinner is stopped on every reply once the view still exists.
            if (tenderFragment.binding != null) {
                tenderFragment.binding.srl.setRefreshing(false);
            }
            // A successful refresh replaces the rows with page 1 of the current query.
            if(response.body() != null){
                tenderFragment.data.clear();
                tenderFragment.data.addAll(response.body().getData().getData());
                tenderFragment.tenderAdapter.notifyDataSetChanged();
            }else if (response.errorBody() != null){
                try {
                    String str = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorBody message = gson.fromJson(str,new TypeToken<ErrorBody>(){}.getType());
                    if (message != null) {
                        MyToast.getInstance().errorMessage(tenderFragment.requireActivity(),"",message.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<TenderBid> call, Throwable t) {
            // After the fragment is detached, requireActivity would throw, so the failure toast is
            // skipped.
            if (!tenderFragment.isAdded()) {
                return;
            }
            if (tenderFragment.binding != null) {
                tenderFragment.binding.srl.setRefreshing(false);
            }
            MyToast.getInstance().hintMessage(tenderFragment.requireActivity(),tenderFragment.getResources().getString(R.string.network));
        }
    }
}
