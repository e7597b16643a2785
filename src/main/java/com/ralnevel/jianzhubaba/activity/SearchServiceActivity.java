/*
 * Searches the service list passed in the starting intent, in memory and by case-insensitive title
 * match. It also shows a grid of hot services fetched from the server and a locally stored search
 * history. The search icon, the keyboard search action, a history tag and a hot-service tap all go
 * through search, which saves history, hides the keyboard and calls getData to filter and show
 * results. History is one comma-joined string in shared preferences, read and written only by the
 * static getSearchHistory and saveSearchHistory. findViews binds the views first; the result
 * adapter is created afterwards, which works because the handlers that use it run only on later
 * taps.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SearchServiceAdapter;
import com.ralnevel.jianzhubaba.adapter.ServicesHotAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.ServiceHotBean;
import com.ralnevel.jianzhubaba.bean.ServiceListBean;
import com.ralnevel.jianzhubaba.databinding.ActivitySearchServiceBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.ServiceListGoUtil;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.jianzhubaba.view.flowLayout.FlowLayout;
import com.ralnevel.jianzhubaba.view.flowLayout.TagAdapter;
import com.ralnevel.jianzhubaba.view.flowLayout.TagFlowLayout;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索服务：在服务页传来的全部服务（"list"）里按名称查找，热门服务（serviceHot）、搜索历史
 */
public class SearchServiceActivity extends BaseActivityMy {
    private ActivitySearchServiceBinding binding;
    /**
     * Holds the trimmed text of the latest search attempt, which getData filters by, so search
     * must set it before calling getData.
     */
    private String search_name = "";
    //服务页传过来的全部服务
    private List<ServiceListBean> serviceListBeans = new ArrayList<>();
    private SearchServiceAdapter searchServiceAdapter;
    /**
     * Created on the first tap of the clear-history icon and reused after that; onDestroy
     * dismisses and drops it.
     */
    private ConfirmMessageDialog deleteHistoryDialog;

    private void findViews() {
        binding = ActivitySearchServiceBinding.bind(findViewById(R.id.llLayout));

        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivLjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteHistoryDialog == null) {
                    deleteHistoryDialog = new ConfirmMessageDialog();
                    deleteHistoryDialog.setTitle("操作提示");
                    deleteHistoryDialog.setMessage("是否清除历史记录?");
                    deleteHistoryDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // Saving an empty string clears the history, because getSearchHistory
                            // reads it back as an empty list.
                            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SERVICE, "");
                            binding.svHistory.setVisibility(View.VISIBLE);
                            // The history panel stays visible but its list section is hidden,
                            // which matches what setTagFlowLayout does for an empty history.
                            binding.llHistory.setVisibility(View.GONE);
                        }
                    });
                }
                deleteHistoryDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
            }
        });

        binding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the query, empties the results and rebuilds the tags, so
                // searches made since the last rebuild now show in the history.
                search_name = "";
                binding.etSearch.setText(search_name);
                searchServiceAdapter.CleanAll();
                binding.rcyList.setVisibility(View.GONE);
                binding.svHistory.setVisibility(View.VISIBLE);
                setTagFlowLayout();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(binding.etSearch.getText().toString());
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(binding.etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmptyString(s.toString())) {
                    binding.ivClean.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift as text is typed or cleared.
                    binding.ivClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Builds the history tags once all listeners are set.
        setTagFlowLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_service;
    }

    @Override
    protected void initUI() {
        findViews();

        // The "list" extra is optional; without it nothing can match, and every query shows the
        // no-results toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<ServiceListBean> list = bundle.getParcelableArrayList("list");
            if (list != null) {
                serviceListBeans.addAll(list);
            }
        }

        // Starts with an empty list, and getData replaces its contents on each search.
        searchServiceAdapter = new SearchServiceAdapter(this, new ArrayList<>(), new SearchServiceAdapter.OnClickListener() {
            @Override
            public void onClick(ServiceListBean item) {
                ServiceListGoUtil.start(SearchServiceActivity.this, item.getTap(), item.getTitle(), item.getUrl());
            }
        });
        // Results show three per row and stay hidden until the first search.
        binding.rcyList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcyList.setAdapter(searchServiceAdapter);
        binding.rcyList.setVisibility(View.GONE);

        // The hot grid stays empty until this asynchronous request answers.
        serviceHot();
    }

    @Override
    protected void initData() {

    }

    /**
     * 热门服务
     */
    private void serviceHot() {
        Call<ServiceHotBean> serviceHotCall = MyAPP.getHttpNetaddress().serviceHot(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        serviceHotCall.enqueue(new Callback<ServiceHotBean>() {
            @Override
            public void onResponse(Call<ServiceHotBean> call, Response<ServiceHotBean> response) {
                // Skips all UI work if the activity is already closing when the reply arrives.
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null) {
                    List<ServiceHotBean.DataBean> data = response.body().getData();
                    // A missing or empty list leaves the hot grid with no adapter.
                    if (data != null && data.size() > 0) {
                        ServicesHotAdapter servicesHotAdapter = new ServicesHotAdapter(SearchServiceActivity.this, data, new ServicesHotAdapter.OnClickListener() {
                            @Override
                            public void onClick(String title) {
                                binding.etSearch.setText(title);
                                binding.etSearch.setSelection(title.length());
                                // The filtered list appears first. A service whose title exactly
                                // equals the hot title, not just contains it, is then opened
                                // directly, and only the first such service.
                                search(title);
                                //热门服务和某个服务同名时直接打开
                                for (int i = 0; i < serviceListBeans.size(); i++) {
                                    ServiceListBean bean = serviceListBeans.get(i);
                                    if (title.equals(StringUtils.getString(bean.getTitle()))) {
                                        ServiceListGoUtil.start(SearchServiceActivity.this, bean.getTap(), bean.getTitle(), bean.getUrl());
                                        break;
                                    }
                                }
                            }
                        });
                        binding.rcyHot.setLayoutManager(new GridLayoutManager(SearchServiceActivity.this, 2));
                        binding.rcyHot.setAdapter(servicesHotAdapter);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        ErrorUtil.getError(SearchServiceActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceHotBean> call, Throwable t) {
                // A network failure shows a toast unless the activity is closing.
                if (!isFinishing()) {
                    MyToast.getInstance().hintMessage(SearchServiceActivity.this, getResources().getString(R.string.network));
                }
            }
        });
    }

    /**
     * 按名称搜索服务
     */
    private void search(String text) {
        // Trimmed so surrounding spaces neither count as input nor get saved to history.
        search_name = StringUtils.getString(text).trim();
        // Blank input only shows a toast, but search_name has already been overwritten with the
        // empty value.
        if (StringUtils.isEmptyString(search_name)) {
            ToastUtil.show(this, "请输入关键字");
            return;
        }
        // History is saved before filtering, so a query that finds nothing is still recorded.
        saveSearchHistory(search_name);
        //隐藏键盘
        KeyBoardUtil.hideKeyboard(binding.etSearch);
        getData();
    }

    private void getData() {
        List<ServiceListBean> tempServiceListBeans = new ArrayList<>();
        // Both the key and every title are lower-cased, so matching is a case-insensitive
        // substring test; for example, "app" matches "My App".
        String key = search_name.toLowerCase();
        for (int i = 0; i < serviceListBeans.size(); i++) {
            if (StringUtils.getString(serviceListBeans.get(i).getTitle()).toLowerCase().contains(key)) {
                tempServiceListBeans.add(serviceListBeans.get(i));
            }
        }

        if (tempServiceListBeans.size() > 0) {
            searchServiceAdapter.setNewData(tempServiceListBeans);
        } else {
            // With no match, the old results are cleared and a toast is shown; the lines below
            // still show the now empty list and hide the history.
            searchServiceAdapter.CleanAll();
            ToastUtil.show(this, "暂未搜索到相关服务");
        }
        binding.rcyList.setVisibility(View.VISIBLE);
        binding.svHistory.setVisibility(View.GONE);
    }

    /**
     * 设置历史搜索记录
     */
    private void setTagFlowLayout() {
        // Reads preferences again on every call, so the tags reflect the latest saved history.
        List<String> history = getSearchHistory();
        if (history.size() > 0) {
            binding.llHistory.setVisibility(View.VISIBLE);
            binding.tagFlowLayout.setAdapter(new TagAdapter<String>(history) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchServiceActivity.this).inflate
                            (R.layout.tag_search_tv_sbzl, binding.tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads history again at tap time and checks the position, since the list may
                    // have changed after the tags were built; a position past its end is ignored.
                    List<String> strings = getSearchHistory();
                    if (position < strings.size()) {
                        binding.etSearch.setText(strings.get(position));
                        binding.etSearch.setSelection(strings.get(position).length());
                        search(strings.get(position));
                    }
                    return true;
                }
            });
        } else {
            binding.llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 保存搜索历史（最多 8 条，最新的在前）
     */
    public static void saveSearchHistory(String inputText) {
        List<String> historyList = getSearchHistory();
        // Removing an existing copy first moves a repeated query to the front instead of
        // duplicating it; for example, [a, b, c] plus b becomes [b, a, c].
        historyList.remove(inputText);
        historyList.add(0, inputText);
        // Drops entries from the end until eight remain, so the oldest go first.
        while (historyList.size() > 8) {
            historyList.remove(historyList.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            // Every entry is followed by a comma, so [b, a] is stored as "b,a,". A query that
            // itself contains a comma comes back as several entries when read.
            sb.append(historyList.get(i)).append(",");
        }
        SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SERVICE, sb.toString());
    }

    /**
     * 读取搜索历史
     */
    public static List<String> getSearchHistory() {
        String longHistory = StringUtils.getString(SharedPreferencesUtil.getString(SharedPreferencesUtil.SEARCH_HISTORY_SERVICE, ""));
        List<String> historyList = new ArrayList<>();
        if (!"".equals(longHistory)) {
            // split drops trailing empty pieces and the check below skips inner ones, so both
            // "b,a," and "b,,a" read back as [b, a].
            for (String s : Arrays.asList(longHistory.split(","))) {
                if (!"".equals(s)) {
                    historyList.add(s);
                }
            }
        }
        // Returns a new, modifiable list each time, which saveSearchHistory edits in place.
        return historyList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it exists and drops the reference so the closed activity no
        // longer holds it.
        if (deleteHistoryDialog != null) {
            deleteHistoryDialog.dismiss();
            deleteHistoryDialog = null;
        }
    }
}
