/*
 * Shows a paged list of posts, fetched from the user's followed-circle endpoint, in a RecyclerView
 * with pull-to-refresh and load-more on scroll. The first page and every reset go through jiazai,
 * while onLoadMore sends its own request for the next page. Both append to the shared data list
 * and take page and last_page from the server's current_page and last_page. A DelTzEvent arriving
 * over EventBus clears the list and reloads page 1; the fragment registers in onViewCreated and
 * unregisters in onDestroy. Empty results and server error messages are shown in llMsg/tvMsg.
 */
package com.ralnevel.jianzhubaba.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DelTzEvent;
import com.ralnevel.jianzhubaba.data.CircleXinErList;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCirclePostBinding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter.CollectPostAdapter;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectPostFragment extends Fragment {


    private Intent intent;
    private Bundle bundle;
    private String type;
    private FragmentCirclePostBinding binding;
    /**
     * page holds the last page the server confirmed. last_page stays 0 until the first response,
     * so before then onLoadMore's check (1 < 0) sends no request.
     */
    private int page = 1,last_page;
    /**
     * The list handed to the adapter; every change to it is followed by notifyDataSetChanged so
     * the rows are redrawn.
     */
    private List<CircleXinErList.DataBeanX.DataBean> data = new ArrayList<>();
    private CollectPostAdapter collectPostAdapter;

    public CollectPostFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCirclePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The guard matters because onViewCreated can run again for a recreated view while the
        // instance is still registered, since unregistering waits until onDestroy, and EventBus
        // rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = getArguments();

        // Arguments must be set before the fragment is shown, or this line throws a
        // NullPointerException.
        type = bundle.getString("type");

        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        collectPostAdapter = new CollectPostAdapter(requireActivity(), data);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(collectPostAdapter);
        jiazai(page+"");
        // Resetting page and clearing the list before the request keeps the reloaded first page
        // from being appended after the old rows.
        binding.srl.setOnRefreshListener(() -> {
            page=1;
            data.clear();
            collectPostAdapter.notifyDataSetChanged();
            jiazai(page+"");
        });

        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 2 and last_page 3, page 3 is requested; once page equals
                // last_page, scrolling sends nothing.
                if (page<last_page) {
                    // page is raised before the request so it becomes the requested page number;
                    // the error and failure paths lower it again so a later scroll retries the
                    // same page.
                    page++;
                    // Load state 0 is set while the request runs, 1 after items arrive, and 2 on
                    // an empty page, an error body or a failure.
                    collectPostAdapter.setLoadState(0);
                    Call<CircleXinErList> call = MyAPP.getHttpNetaddress().myUserFollowCircleList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "8","1", page+"");
                    call.enqueue(new Callback<CircleXinErList>() {
                        @Override
                        public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                            binding.srl.setRefreshing(false);
                            if (response.body() != null) {
                                // The server's current_page overwrites the local counter, so the
                                // two stay in step even if they drifted.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                if (response.body().getData().getData().size() != 0) {
                                    collectPostAdapter.setLoadState(1);
                                    data.addAll(response.body().getData().getData());
                                    collectPostAdapter.notifyDataSetChanged();
                                } else {
                                    collectPostAdapter.setLoadState(2);
                                    binding.tvMsg.setText("暂无数据");
                                }
                            } else {
                                page--;
                                collectPostAdapter.setLoadState(2);
                                try {
                                    // A missing body is handled by reading the error body as JSON
                                    // into ErrorBody and showing its message; a read failure is
                                    // only logged.
                                    String s = response.errorBody().string();
                                    Gson gson = new Gson();
                                    ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    binding.llMsg.setVisibility(View.VISIBLE);
                                    binding.tvMsg.setText(errorBody.getMessage());
                                } catch (IOException ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CircleXinErList> call, Throwable t) {
                            binding.srl.setRefreshing(false);
                            page--;
                            collectPostAdapter.setLoadState(2);
                        }
                    });
                }
            }
        });

    }

    /**
     * The parameter shadows the page field, so the field is set below through
     * CollectPostFragment.this.page.
     */
    private void jiazai(String page) {
        Call<CircleXinErList> call = MyAPP.getHttpNetaddress().myUserFollowCircleList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"8","1", page);
        call.enqueue(new Callback<CircleXinErList>() {
            @Override
            public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    // Writing the field here makes a later onLoadMore continue from the page the
                    // server returned.
                    CollectPostFragment.this.page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        // The message panel is hidden only when rows arrive; an empty page shows
                        // the no-data text instead.
                        binding.llMsg.setVisibility(View.GONE);
                        data.addAll(response.body().getData().getData());
                        collectPostAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleXinErList> call, Throwable t) {
                // On a network failure the refresh spinner is stopped and the network string
                // resource is shown. page is left as is because this path never raised it.
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelTzEvent(DelTzEvent event) {
        page = 1;
        data.clear();
        collectPostAdapter.notifyDataSetChanged();
        jiazai(page + "");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onViewCreated, so a destroyed fragment
        // gets no further events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
