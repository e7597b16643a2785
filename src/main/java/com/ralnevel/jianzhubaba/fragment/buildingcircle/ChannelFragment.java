/*
 * Shows a paged list of channel news items fetched with Retrofit, with pull-to-refresh, endless
 * scrolling and navigation when an item is tapped. onViewCreated calls init, which reads type,
 * type_key and cid from the arguments, hands the shared data list to the adapter and sets up the
 * refresh and scroll listeners. onResume starts the first load once. lazyLoad replaces the list
 * with the current page, onLoadMore appends the next page, and onitor reloads page one after
 * re-reading the arguments. An EventBus event with a matching type_key also resets to page one;
 * the fragment registers in init and unregisters in onDestroy.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.JournalismAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.VideoContentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpXwListEvent;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentChannelBinding;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelFragment extends Fragment {
    private Intent intent;
    private Bundle bundle;

    /**
     * Backing list shared by reference with the adapter: every request changes it in place, so
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Channel.DataBeanX.DataBean> data;
    private JournalismAdapter journalismAdapter;
    private FragmentChannelBinding binding;
    private String type_key;
    private String type;
    private String CID;
    private String mcode;

    /**
     * Page number sent to the server as a string. It starts at 1 and is reset to 1 on refresh or a
     * matching event. Load-more increments it before the request and decrements it when the
     * request fails or returns an empty page, so it tracks the last page actually loaded.
     */
    private int page = 1;
    private Intent intent2;
    /**
     * Limits onResume to a single fetch, on the first resume, rather than one every time the
     * fragment comes back.
     */
    private boolean  isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    private void init() {
        // The check avoids a second registration, since init runs each time the view is created
        // but unregistering only happens in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The arguments bundle is kept in a field: the click handler later writes extras into this
        // same bundle, and onitor re-reads type, type_key and cid from it. Without arguments these
        // three fields stay null.
        bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            type_key = bundle.getString("type_key");
            CID = bundle.getString("cid");
        }
        data = new ArrayList<>();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent2 = new Intent(requireActivity(), VideoContentActivity.class);
        journalismAdapter = new JournalismAdapter(requireActivity(), data);

        binding.srlLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes lazyLoad replace the list instead of continuing from
                // the last loaded page.
                page = 1;
                lazyLoad();
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(journalismAdapter);
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                journalismAdapter.setLoadState(journalismAdapter.LOADING);
                // Example: with page 3 loaded, scrolling to the end requests page 4. If that page
                // is empty, the footer shows the end state and page returns to 3, so the next
                // scroll asks for 4 again.
                page++;
                Call<Channel> channelCall = MyAPP.getHttpNetaddress().myChannel(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, CID, page + "");
                channelCall.enqueue(new Callback<Channel>() {
                    @Override
                    public void onResponse(Call<Channel> call, Response<Channel> response) {
                        // A response without a body leaves both page and the loading footer state
                        // as they are.
                        if (response.body() != null) {
                            if (response.body().getData().getData().size() != 0) {
                                data.addAll(response.body().getData().getData());
                                journalismAdapter.setLoadState(journalismAdapter.LOADING_COMPLETE);
                            } else {
                                journalismAdapter.setLoadState(journalismAdapter.LOADING_END);
                                page--;
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<Channel> call, Throwable t) {
                        // On network failure the footer returns to complete and page is rolled
                        // back, so a later scroll retries the same page.
                        SnackbarUtils.Short(binding.gen, "请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();
                        journalismAdapter.setLoadState(journalismAdapter.LOADING_COMPLETE);
                        page--;
                    }
                });

            }
        });
        // Items with news_type 3 open VideoContentActivity. All others open MyBaseFragmentActivity
        // with XwDelFragment named in the "fragment" extra, plus the cid.
        journalismAdapter.setCallbackListener((dataBean, position) -> {

            if (dataBean.getNews_type()!=3){
                bundle.putString("fragment", XwDelFragment.class.getName());
                bundle.putSerializable("DataBean", dataBean);
                bundle.putString("cid", CID);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }else{
                bundle.putString("fragment", VideoContentActivity.class.getName());
                bundle.putSerializable("DataBean", dataBean);
                intent2.putExtra("bundle", bundle);
                startActivity(intent2);
            }



        });

    }
    @Override
    public void onResume() {
        super.onResume();

        if (isFirstLoad){
            isFirstLoad = false;
            //加载数据
            lazyLoad();

        }

    }
    protected void lazyLoad() {
        Call<Channel> channelCall = MyAPP.getHttpNetaddress().myChannel(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, CID, page + "");
        channelCall.enqueue(new Callback<Channel>() {
            @Override
            public void onResponse(Call<Channel> call, Response<Channel> response) {
                // The refresh spinner is stopped only for page-1 loads, which are the ones started
                // by refresh, the first resume and events.
                if (page == 1) {
                    binding.srlLayout.setRefreshing(false);
                }
                if (response.body() != null) {

                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        if (data != null) {
                            // Clearing before adding means lazyLoad always replaces the list with
                            // the fetched page rather than appending to it.
                            data.clear();
                            data.addAll(response.body().getData().getData());
                            journalismAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // An empty page shows "暂无数据" in the message area and leaves any earlier
                        // items in data untouched.
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        // Without a body, the error body text is parsed as JSON into ErrorBody and
                        // its message is shown in the same message area.
                        String s = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Channel> call, Throwable t) {
                // A failure can arrive after the fragment has been detached. Returning early
                // avoids getResources, which needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                if (page == 1) {
                    binding.srlLayout.setRefreshing(false);
                }
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }


    /**
     * Public entry point that reloads page 1 after re-reading the stored arguments. It does not
     * touch the page field or the refresh spinner.
     */
    public void onitor() {

        if (bundle != null) {
            type = bundle.getString("type");
            type_key = bundle.getString("type_key");
            CID = bundle.getString("cid");

        }

        // The page is fixed at "1" rather than taken from the page field. After this call, a
        // load-more still continues from whatever page was last loaded.
        Call<Channel> channelCall = MyAPP.getHttpNetaddress().myChannel(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, CID, "1");
        channelCall.enqueue(new Callback<Channel>() {
            @Override
            public void onResponse(Call<Channel> call, Response<Channel> response) {
                if (response.body() != null) {

                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        journalismAdapter.notifyDataSetChanged();

                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Channel> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });

    }
    //----------------订阅-----------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpXwListEvent(UpXwListEvent event) {
        // The event key is turned into a string before comparing, so a numeric key matches its
        // string form. Only the channel whose type_key matches reloads from page one.
        if (event!=null&&type_key.equals(""+event.getType_key())){
            page = 1;
            lazyLoad();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in init, so the bus no longer delivers
        // events to a destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }
}
