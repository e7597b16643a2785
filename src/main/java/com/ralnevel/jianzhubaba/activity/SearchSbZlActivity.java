/*
 * Runs a keyword search over device entries and shows paged results in rcyList. A keyword can come
 * from the keyboard search action, a tapped history tag or a tapped hot term. Each of these sets
 * search_name, resets page to 1 and calls getData. getData picks the hireList or rentList endpoint
 * by flag, and success or fail then updates the shared hireListBeans list and the SbZlAdapter load
 * state. Search history is kept in SharedPreferences as one comma-joined string of at most eight
 * terms, newest first. The hot terms are loaded once at startup from sbzlDictionary.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SbZlAdapter;
import com.ralnevel.jianzhubaba.adapter.SbzlHotAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.jianzhubaba.view.SeletSbzlTypeWindow;
import com.ralnevel.jianzhubaba.view.flowLayout.FlowLayout;
import com.ralnevel.jianzhubaba.view.flowLayout.TagAdapter;
import com.ralnevel.jianzhubaba.view.flowLayout.TagFlowLayout;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSbZlActivity extends BaseActivityMy {
    private TextView tvType, tvFinish;
    private ImageView ivXjt;
    private ImageView ivSearch, ivClean, ivLjx;
    private EditText etSearch;
    private ScrollView svHistory;
    private TagFlowLayout tagFlowLayout;
    private RecyclerView rcyHot, rcyList;
    private SwipeRefreshLayout srlLayout;
    private LinearLayout llHistory, llType;
    /**
     * Current keyword, kept between requests so that load-more, pull-to-refresh and a type switch
     * all reuse it; the type switch only re-queries while it is non-empty.
     */
    private String search_name = "";
    private SbZlAdapter sbZlAdapter;
    /**
     * The one list handed to every SbZlAdapter built in success; it is cleared and refilled in
     * place on page 1 and appended to on later pages, so the adapter sees each change without a
     * new list.
     */
    private List<HireListBean.DataBean.DeviceInfoBean> hireListBeans = new ArrayList<>();//    设备列表
    /**
     * One-based page number, sent as a string; load-more raises it before the request, and a
     * failed or empty-bodied later page lowers it again so the same page is asked for next time.
     */
    private int page = 1;//首页
    private ConfirmMessageDialog deleteHistoryDialog;
    private PopupWindow popupWindow;
    /**
     * Chooses the endpoint in getData and is also pushed to the adapter; it is read at request
     * time, so a query uses whatever type is selected when it starts.
     */
    private int flag = 0;//0 出租  1  求租

    private void findViews() {
        tvType = findViewById(R.id.tvType);
        ivXjt = findViewById(R.id.ivXjt);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClean = findViewById(R.id.ivClean);
        tvFinish = findViewById(R.id.tvFinish);
        svHistory = findViewById(R.id.svHistory);
        ivLjx = findViewById(R.id.ivLjx);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        rcyHot = findViewById(R.id.rcyHot);
        rcyList = findViewById(R.id.rcyList);
        srlLayout = findViewById(R.id.srlLayout);
        llHistory = findViewById(R.id.llHistory);
        llType = findViewById(R.id.llType);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivLjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on first tap and reused; its callback stores an empty
                // string, which getSearchHistory turns into an empty list, and then hides the
                // history row.
                if (deleteHistoryDialog == null) {
                    deleteHistoryDialog = new ConfirmMessageDialog();
                    deleteHistoryDialog.setTitle("操作提示");
                    deleteHistoryDialog.setMessage("是否清除历史记录?");
                    deleteHistoryDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl, "");
                            svHistory.setVisibility(View.VISIBLE);
                            llHistory.setVisibility(View.GONE);
                        }
                    });
                }
                deleteHistoryDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the keyword and paging, then rebuilds the tags from storage so they match
                // the current saved history.
                page = 1;
                search_name = "";
                etSearch.setText(search_name);
                svHistory.setVisibility(View.VISIBLE);
                setTagFlowLayout();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_name = etSearch.getText().toString();
                    // An empty keyword only shows a toast, so nothing is saved to history and no
                    // request is sent.
                    if (StringUtils.isEmptyString(search_name)) {
                        ToastUtil.show(SearchSbZlActivity.this, "请输入关键字");
                    } else {
                        saveSearchHistory(search_name);
                        KeyBoardUtil.hideKeyboard(etSearch);
                        page = 1;
                        getData();
                    }

                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                // The clear icon shows only while there is text; INVISIBLE rather than GONE keeps
                // its space so the field does not shift.
                if (!StringUtils.isEmptyString(string.toString())) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rcyList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 0: loading
                sbZlAdapter.setLoadState(0);
                // The page goes up before the request; if it fails, fail() steps it back so the
                // next scroll retries the same page.
                page++;
                getData();
            }
        });

        srlLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1 with the current keyword and flag; the spinner is stopped in
                // success or fail for page 1.
                page = 1;
                getData();
            }
        });
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its selection callback are created once and reused on later taps.
                if (popupWindow == null) {
                    popupWindow = SeletSbzlTypeWindow.initPopupWindow(SearchSbZlActivity.this, new SeletSbzlTypeWindow.SeletDate() {
                        @Override
                        public void select(int selectedFlag) {
                            ivXjt.setImageResource(R.mipmap.ico_xjt_hui);
                            popupWindow.dismiss();
                            // The flag is stored before the adapter and label are updated, so a
                            // later getData uses the new endpoint.
                            flag = selectedFlag;
                            if (sbZlAdapter != null) {
                                sbZlAdapter.setFlag(flag);
                            }
                            if (flag == 0) {
                                tvType.setText("出租");
                            } else {
                                tvType.setText("求租");
                            }
                            // With no keyword yet, a type change only updates the label and arrow
                            // icon and sends no request.
                            if (!StringUtils.isEmptyString(search_name)) {
                                page = 1;
                                getData();
                            }
                        }
                    });
                }
                popupWindow.showAsDropDown(tvType, 0, 0);
                PlayerUtils.setBackgroundAlpha(0.5f, SearchSbZlActivity.this);
                ivXjt.setImageResource(R.mipmap.ico_sjt_lan);
            }
        });
        // Fills the history tags from storage as soon as the views are bound.
        setTagFlowLayout();
        pageTitle = PageTitleBean.searchSbZlAct;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sb_zl;
    }

    @Override
    protected void initUI() {
        findViews();
        // The hot-term request runs once here and does not depend on any search state.
        sbzlDictionary();
    }

    @Override
    protected void initData() {

    }

    private void sbzlDictionary() {
        Call<SbzlDictionaryBean> jobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
        );

        jobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {
                if (response.body() != null) {
                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();
                    if (sbzlDictionaryBean != null) {
//                        热搜列表
                        if (sbzlDictionaryBean.getHot_device() != null && sbzlDictionaryBean.getHot_device().size() > 0) {
                            SbzlHotAdapter sbzlHotAdapter = new SbzlHotAdapter(SearchSbZlActivity.this,
                                    sbzlDictionaryBean.getHot_device(), new SbzlHotAdapter.OnClickListener() {
                                @Override
                                public void onClick(String string) {
                                    etSearch.setText(string);
                                    etSearch.setSelection(string.length());
                                    search_name = string;
                                    saveSearchHistory(search_name);
                                    KeyBoardUtil.hideKeyboard(etSearch);
                                    page = 1;
                                    getData();
                                }
                            });
                            // Hot terms are laid out in a grid of two columns.
                            rcyHot.setLayoutManager(new GridLayoutManager(SearchSbZlActivity.this, 2));
                            rcyHot.setAdapter(sbzlHotAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                Toast.makeText(SearchSbZlActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getData() {
        // Both branches send the same arguments and differ only in endpoint: hireList when flag is
        // 0, rentList otherwise. The arguments are three empty strings, the keyword and the page
        // as text, so page 3 is sent as "3".
        if (flag == 0) {
            Call<HireListBean> jobHuntingCall = MyAPP.getHttpNetaddress().hireList(
                    MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "", "", "", search_name, page + ""
            );

            jobHuntingCall.enqueue(new Callback<HireListBean>() {
                @Override
                public void onResponse(Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure(Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        } else {
            Call<HireListBean> jobHuntingCall = MyAPP.getHttpNetaddress().rentList(
                    MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "", "", "", search_name, page + ""
            );

            jobHuntingCall.enqueue(new Callback<HireListBean>() {
                @Override
                public void onResponse(Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure(Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        }

    }

    //    网络请求成功
    private void success(Response<HireListBean> response) {
        // Each page-1 result builds a new adapter over the shared list with a fresh
        // LinearLayoutManager; a tapped item opens SbZlDelActivity with its id and the flag the
        // adapter reports.
        if (page == 1) {
            srlLayout.setRefreshing(false);
            sbZlAdapter = new SbZlAdapter(this, hireListBeans, new SbZlAdapter.OnClickListener() {
                @Override
                public void onClick(HireListBean.DataBean.DeviceInfoBean bean, int flag) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putInt("flag", flag);
                    gotoActBundle(SbZlDelActivity.class, bundle);
                }
            });
            sbZlAdapter.setFlag(flag);
            rcyList.setLayoutManager(new LinearLayoutManager(this));
            rcyList.setAdapter(sbZlAdapter);
        }
        if (response.body() != null) {

            if (response.body().getData() != null && response.body().getData().getDevice_info() != null) {
                // Page 1 replaces the list contents, while later pages append to them and mark
                // loading complete.
                if (page == 1) {
                    hireListBeans.clear();
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    sbZlAdapter.notifyDataSetChanged();
                } else {
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    // 1: loading complete
                    sbZlAdapter.setLoadState(1);
                }
            } else {
                // No data on page 1 empties the list and shows a notice; on a later page it marks
                // the end of the data.
                if (page == 1) {
                    hireListBeans.clear();
                    sbZlAdapter.notifyDataSetChanged();
                    ToastUtil.show(this, "暂未搜索到相关数据");
                } else {
                    // 2: no more data
                    sbZlAdapter.setLoadState(2);
                }
            }
            // Any response with a body hides the history panel so that the results are shown
            // instead.
            svHistory.setVisibility(View.GONE);
        } else {
            // A missing body on a later page undoes the page increment and marks the end of the
            // data.
            if (page > 1) {
                page--;
                sbZlAdapter.setLoadState(2);
            }

        }
    }

    //    网络请求错误
    private void fail() {
        // A failed page-1 request only stops the refresh spinner. A failed later page rolls back
        // page, shows a network toast and sets state 1 so scrolling can trigger load-more again.
        if (page == 1) {
            srlLayout.setRefreshing(false);

        } else {
            page--;
            Toast.makeText(this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            sbZlAdapter.setLoadState(1);
        }
    }

    private void setTagFlowLayout() {
        // The history row is shown only when the stored list has entries; otherwise it is hidden.
        if (getSearchHistory() != null && getSearchHistory().size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<String>(getSearchHistory()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchSbZlActivity.this).inflate(R.layout.tag_search_tv_sbzl, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String s) {
                    return s.equals("Android");
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // History is re-read at click time, so the position indexes the current stored
                    // order. Unlike the search action, this path does not call saveSearchHistory,
                    // so the order stays as it is.
                    List<String> strings = getSearchHistory();
                    if (strings != null && strings.size() > 0) {
                        etSearch.setText(strings.get(position));
                        etSearch.setSelection(strings.get(position).length());
                        search_name = strings.get(position);
                        KeyBoardUtil.hideKeyboard(etSearch);
                        page = 1;
                        getData();
                    }
                    return true;
                }
            });
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 保存搜索历史
     */
    public static void saveSearchHistory(String inputText) {
        // Stored format is comma-joined terms, newest first, with a trailing comma. For example,
        // stored "a,b," with input "b" splits to [a, b], drops b, puts it at the front as [b, a]
        // and saves "b,a,".
        String historySp = SharedPreferencesUtil.getString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl, "");
        String longHistory = StringUtils.getString(historySp);
        String[] tmpHistory = longHistory.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(tmpHistory));
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                // Only the first matching entry is removed before the new term goes to the front,
                // so repeating a search moves it up instead of adding a copy.
                if (inputText.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, inputText);
            // At most one term is added per call, so dropping a single last entry keeps the cap:
            // eight stored terms plus a new one make nine, and the oldest is removed.
            if (historyList.size() > 8) {
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl, sb.toString());
        } else {
            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl, inputText + ",");
        }
    }

    /**
     * 获取搜索历史数据
     */
    public static List<String> getSearchHistory() {

        // The returned list is a new ArrayList in every case, never null, and is empty when
        // nothing is stored.
        String longHistory = StringUtils.getString(SharedPreferencesUtil.getString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl, ""));
        List<String> historyList = new ArrayList<>();
        if (null != longHistory && !"".equals(longHistory)) {
            // String.split drops trailing empty strings, so the trailing comma adds no entry:
            // "b,a," gives [b, a].
            String[] tmpHistory = longHistory.split(",");
            historyList = new ArrayList<>(Arrays.asList(tmpHistory));
            if (historyList.size() == 1 && historyList.get(0).equals("")) {
                historyList.clear();
            }
        }
        return historyList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog and popup are dismissed and their references dropped so that neither stays
        // attached after the activity is destroyed.
        if (deleteHistoryDialog != null) {
            deleteHistoryDialog.dismiss();
            deleteHistoryDialog = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
