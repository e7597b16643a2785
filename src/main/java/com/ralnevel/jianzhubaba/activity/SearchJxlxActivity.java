/*
 * Lets the user search a list of entries handed in through the launching intent's "list" extra and
 * sends the tapped entry's name and value out on EventBus before closing. initUI binds the views
 * and listeners, starts an asynchronous dictionary request that fills a two-column grid of hot
 * terms, and reads the list. The keyboard search action, a hot-term tap and a history-tag tap each
 * set search_name and call getData, which filters the local list by substring. Search history is
 * one comma-joined string in SharedPreferences: saveSearchHistory writes it, getSearchHistory
 * parses it, and setTagFlowLayout shows it as tags.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SbzlHotAdapter;
import com.ralnevel.jianzhubaba.adapter.SearchSbzlJxlxAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.SbzlJxlxBean;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent3;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.KeyBoardUtil;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.jianzhubaba.view.flowLayout.FlowLayout;
import com.ralnevel.jianzhubaba.view.flowLayout.TagAdapter;
import com.ralnevel.jianzhubaba.view.flowLayout.TagFlowLayout;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchJxlxActivity extends BaseActivityMy {

    private ImageView ivSearch, ivClean, ivLjx;
    private TextView tvFinish;
    private EditText etSearch;
    private ScrollView svHistory;
    /**
     * The current query, shared by every search path and read by getData. An empty string is
     * contained in every name, so it would match the whole list; the keyboard path refuses to
     * search with it.
     */
    private String search_name = "";
    private TagFlowLayout tagFlowLayout;
    private RecyclerView rcyHot, rcyList;
    private LinearLayout llHistory;

    /**
     * The full candidate list from the intent extras. It stays null when no extras arrive, and
     * getData iterates it without a check, so a search assumes the launcher supplied it.
     */
    private List<SbzlJxlxBean> sbzlJxlxBeans;

    private SearchSbzlJxlxAdapter searchSbzlJxlxAdapter;

    /**
     * Created on the first tap of ivLjx and reused after that; onDestroy dismisses it and drops
     * the reference.
     */
    private ConfirmMessageDialog deleteHistoryDialog;


    /**
     * Binds the views and installs every listener, then draws any stored history so the tags show
     * before the first search.
     */
    private void findViews() {

        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClean = findViewById(R.id.ivClean);
        tvFinish = findViewById(R.id.tvFinish);
        svHistory = findViewById(R.id.svHistory);
        ivLjx = findViewById(R.id.ivLjx);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        rcyHot = findViewById(R.id.rcyHot);
        rcyList = findViewById(R.id.rcyList);
        llHistory = findViewById(R.id.llHistory);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivLjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback clears the stored history by saving an empty string, which
                // getSearchHistory reads as an empty list. It then hides the history block but
                // leaves its scroll container visible.
                if(deleteHistoryDialog==null)
                {
                    deleteHistoryDialog = new ConfirmMessageDialog();
                    deleteHistoryDialog.setTitle("操作提示");
                    deleteHistoryDialog.setMessage("是否清除历史记录?");
                    deleteHistoryDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {

                            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl_JXLX,"");

                            svHistory.setVisibility(View.VISIBLE);
                            llHistory.setVisibility(View.GONE);

                        }
                    });
                }
                deleteHistoryDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());




            }
        });

        // Resets the query and the field and shows the history area again. The tags are rebuilt so
        // that searches saved since the screen opened appear; the result list is left as it was.
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                search_name = "";
                etSearch.setText(search_name);

                svHistory.setVisibility(View.VISIBLE);

                setTagFlowLayout();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is handled. Returning true consumes it even when the
                // query is empty and only a toast is shown; any other action returns false so
                // default handling goes ahead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search_name = etSearch.getText().toString();

                    if (StringUtils.isEmptyString(search_name)) {
                        ToastUtil.show(SearchJxlxActivity.this, "请输入关键字");
                    } else {

                        // History is saved before filtering so the next rebuild of the tags
                        // includes this query; getData then hides the history container.
                        saveSearchHistory(search_name);
                        //隐藏键盘
                        KeyBoardUtil.hideKeyboard(etSearch);

                        getData();

                    }

                    return true;

                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The clear icon shows only while there is text. INVISIBLE keeps its space in the
                // layout, so the row does not shift.
                if (!StringUtils.isEmptyString(charSequence.toString())) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setTagFlowLayout();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_jxlx;
    }

    @Override
    protected void initUI() {
        findViews();

        // The request starts before the list is read; the hot grid is filled later, when the
        // Retrofit callback arrives.
        sbzlDictionary();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            sbzlJxlxBeans = bundle.getParcelableArrayList("list");

        }

        // The adapter starts with no data and is filled by getData through setNewData. A tap posts
        // SelectJxlxEvent3 and finishes the screen, so whoever listens for that event receives the
        // choice.
        searchSbzlJxlxAdapter = new SearchSbzlJxlxAdapter(this, null, new SearchSbzlJxlxAdapter.OnClickListener() {
            @Override
            public void onClick(SbzlJxlxBean childrenBean) {

                EventBus.getDefault().post(new SelectJxlxEvent3(childrenBean.getName(), childrenBean.getValue()));
                finish();
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(searchSbzlJxlxAdapter);


    }

    @Override
    protected void initData() {

    }

    private void sbzlDictionary() {

        Call<SbzlDictionaryBean> jobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        jobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {

                // The hot grid is built only when the body, its data and a non-empty hot_device
                // list are all present; otherwise rcyHot has no adapter. On failure only a network
                // toast appears.
                if (response.body() != null) {
                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();
                    if (sbzlDictionaryBean != null) {
                        if (sbzlDictionaryBean.getHot_device() != null && sbzlDictionaryBean.getHot_device().size() > 0) {

                            // A hot-term tap repeats the keyboard search: it fills the field,
                            // moves the cursor to the end, saves the term to history, hides the
                            // keyboard and filters.
                            SbzlHotAdapter sbzlHotAdapter = new SbzlHotAdapter(SearchJxlxActivity.this, sbzlDictionaryBean.getHot_device(), new SbzlHotAdapter.OnClickListener() {
                                @Override
                                public void onClick(String string) {

                                    etSearch.setText(string);
                                    etSearch.setSelection(string.length());

                                    search_name = string;
                                    saveSearchHistory(search_name);
                                    //隐藏键盘
                                    KeyBoardUtil.hideKeyboard(etSearch);

                                    getData();
                                }
                            });

                            rcyHot.setLayoutManager(new GridLayoutManager(SearchJxlxActivity.this, 2));
                            rcyHot.setAdapter(sbzlHotAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                Toast.makeText(SearchJxlxActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Scans the full list and keeps each entry whose name contains search_name, matching
     * case-sensitively. For example, names "挖掘机", "小型挖掘机" and "装载机" with query "挖掘" keep the first
     * two. With no match the adapter keeps its previous results and a toast is shown. The history
     * area is hidden in both cases.
     */
    private void getData() {

        // The list is created lazily, so null here means nothing matched.
        List<SbzlJxlxBean> tempServiceListBeans = null;

        for (int i = 0; i < sbzlJxlxBeans.size(); i++) {
            if (sbzlJxlxBeans.get(i).getName().contains(search_name)) {
                if (tempServiceListBeans == null) {
                    tempServiceListBeans = new ArrayList<>();
                }
                tempServiceListBeans.add(sbzlJxlxBeans.get(i));
            }

        }

        if (tempServiceListBeans != null && tempServiceListBeans.size() > 0) {
            searchSbzlJxlxAdapter.setNewData(tempServiceListBeans);
        } else {
            ToastUtil.show(this, "暂未搜索到相关数据");
        }

        svHistory.setVisibility(View.GONE);


    }

    /**
     * 设置历史搜索记录
     */
    private void setTagFlowLayout() {

        // Every getSearchHistory call reads and parses the preference again; this branch calls it
        // up to three times.
        if (getSearchHistory() != null && getSearchHistory().size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<String>(getSearchHistory()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchJxlxActivity.this).inflate
                            (R.layout.tag_search_tv_sbzl, tagFlowLayout, false);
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

                    // History is read again on each click, and position indexes that fresh list.
                    // It lines up with the drawn tags only while history is unchanged since
                    // setTagFlowLayout ran. This path does not call saveSearchHistory, so the
                    // clicked entry is not moved to the front.
                    List<String> strings = getSearchHistory();
                    if (strings != null && strings.size() > 0) {
                        etSearch.setText(strings.get(position));
                        etSearch.setSelection(strings.get(position).length());
                        search_name = strings.get(position);
                        //隐藏键盘
                        KeyBoardUtil.hideKeyboard(etSearch);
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
     *
     * @param inputText
     */
    public static void saveSearchHistory(String inputText) {
        String longHistory = StringUtils.getString(SharedPreferencesUtil.getString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl_JXLX, ""));
        String[] tmpHistory = longHistory.split(",");
        List<String> historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (historyList.size() > 0) {
            //不能重复添加数据
            for (int i = 0; i < historyList.size(); i++) {
                // Only the first equal entry is removed, so a repeated query moves to the front
                // instead of appearing twice.
                if (inputText.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }

            historyList.add(0, inputText);
            // The list holds at most eight entries: after the new entry is prepended, a ninth
            // entry causes the last (oldest) one to be dropped.
            if (historyList.size() > 8) {
                historyList.remove(historyList.size() - 1);
            }
            // Every entry, the last included, is followed by a comma. An entry that itself
            // contains a comma comes back as two entries when read.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl_JXLX, sb.toString());
        } else {
            SharedPreferencesUtil.saveString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl_JXLX, inputText + ",");
        }

    }

    /**
     * 读取搜索历史
     *
     * @return
     */
    public static List<String> getSearchHistory() {
        // Returns a non-null list, which is empty when nothing is stored, so callers can test its
        // size directly.
        String longHistory = StringUtils.getString(SharedPreferencesUtil.getString(SharedPreferencesUtil.SEARCH_HISTORY_SBZl_JXLX, ""));

        List<String> historyList = new ArrayList<>();

        if (longHistory != null && !"".equals(longHistory)) {

            String[] tmpHistory = longHistory.split(",");

            historyList = new ArrayList<String>(Arrays.asList(tmpHistory));

            // A single empty element is discarded, so an empty list is returned instead of one
            // blank tag.
            if (historyList.size() == 1) {
                if (historyList.get(0).equals("")) {
                    historyList.clear();
                }
            }
        }

        return historyList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it exists so it is not left attached after the activity is
        // destroyed, then drops the reference.
        if (deleteHistoryDialog != null) {
            deleteHistoryDialog.dismiss();
            deleteHistoryDialog = null;
        }
    }
}
