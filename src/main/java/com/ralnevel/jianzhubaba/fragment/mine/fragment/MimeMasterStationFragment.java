/*
 * Shows a paged list of posts in a RecyclerView, loaded through Retrofit's myMimeMasterStation
 * call, with pull-to-refresh and scroll-triggered load-more. jiazai fetches a given page and
 * replaces the list when that page is 1, while the scroll listener appends later pages. Both paths
 * share list, page and last_page, so the page counter must stay in step with what has been
 * appended. The fragment registers with EventBus when its view is created and unregisters when the
 * view is destroyed. An UpAllFbEvent received in between reloads from page 1.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.os.Bundle;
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
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCirclePostBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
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

public class MimeMasterStationFragment extends Fragment {

    private FragmentCirclePostBinding binding;
    private PostTimelineAdapter postTimelineAdapter;
    /**
     * Backing list handed to the adapter by reference; changes appear on screen only after
     * notifyDataSetChanged.
     */
    private List<MimeMasterStationData.DataBeanXX.DataBeanX> list;
    /**
     * Highest page loaded so far, starting at 1; raised before a load-more request and lowered
     * again if that request fails, so the next scroll retries the same page.
     */
    private int page = 1;
    /**
     * Set only from server responses; it is 0 until the first one arrives, so an early load-more
     * sees 1 < 0 as false and shows the end state.
     */
    private int last_page;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCirclePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // A fresh list and adapter are built for each new view, so rows from an earlier view are
        // not kept.
        list = new ArrayList<>();
        postTimelineAdapter = new PostTimelineAdapter(requireActivity(), list);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(postTimelineAdapter);

        jiazai(page);

        //下拉刷新
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the field keeps later load-more requests counting from page 2 after a
                // refresh.
                page = 1;
                jiazai(1);
            }
        });

        //加载
        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, page 2 with last_page 3 requests page 3, while page 3 with
                // last_page 3 only shows the end state.
                if (page < last_page) {
                    postTimelineAdapter.setLoadState(postTimelineAdapter.LOADING);
                    page++;
                    Call<MimeMasterStationData> call = MyAPP.getHttpNetaddress().myMimeMasterStation(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, page + "");
                    call.enqueue(new Callback<MimeMasterStationData>() {
                        @Override
                        public void onResponse(Call<MimeMasterStationData> call, Response<MimeMasterStationData> response) {
                            if (!isAdded()) {
                                return;
                            }
                            binding.srl.setRefreshing(false);
                            if (response.body() != null) {
                                // The server's current_page replaces the local counter, so the two
                                // cannot drift apart after a successful load.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();

                                // Later pages are appended rather than replacing earlier rows.
                                list.addAll(response.body().getData().getData());
                                postTimelineAdapter.notifyDataSetChanged();
                            } else {
                                // Roll back the increment so the same page is requested again.
                                page--;
                                postTimelineAdapter.setLoadState(postTimelineAdapter.LOADING_END);
                                try {
                                    String errorBody = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), errorBody);

                                    ErrorUtil.getError(requireActivity(), errorBody);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MimeMasterStationData> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            page--;
                            // After a network failure the footer shows LOADING_COMPLETE rather
                            // than the end state, and a toast reports the error.
                            postTimelineAdapter.setLoadState(postTimelineAdapter.LOADING_COMPLETE);
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    postTimelineAdapter.setLoadState(postTimelineAdapter.LOADING_END);
                }
            }
        });

    }

    private void jiazai(int page) {
        Call<MimeMasterStationData> call = MyAPP.getHttpNetaddress().myMimeMasterStation(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, page + "");
        call.enqueue(new Callback<MimeMasterStationData>() {
            @Override
            public void onResponse(Call<MimeMasterStationData> call, Response<MimeMasterStationData> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    // Here page is the method parameter, which shadows the field, so this checks
                    // the page that was requested.
                    if (page == 1) {
                        // Clearing and notifying before the append means old rows disappear even
                        // when the new page turns out to be empty.
                        list.clear();
                        if (postTimelineAdapter != null) {
                            postTimelineAdapter.notifyDataSetChanged();
                        }

                    }
                    // Only last_page is updated here; callers set the page field themselves before
                    // calling.
                    last_page = response.body().getData().getLast_page();
                    // An empty page shows the placeholder text, while a non-empty page hides it
                    // and appends rows.
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        list.addAll(response.body().getData().getData());
                        postTimelineAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        // The error body is parsed as JSON into ErrorBody, and its message is
                        // shown in the placeholder.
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
            public void onFailure(Call<MimeMasterStationData> call, Throwable t) {
                // Once the fragment is detached, getResources would fail, so the callback stops
                // here.
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });

    }

    //发布成功监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent event) {
        // A publish event reloads from the first page, which clears and refills the list.
        page = 1;
        jiazai(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onViewCreated, so events stop reaching a fragment
        // whose view and binding are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
