/*
 * Shows a paged list of a circle's members. onViewCreated reads the circle id from the arguments,
 * connects the RecyclerView to an adapter backed by a shared list, and calls jiazai to fetch the
 * first page. An endless-scroll listener then requests later pages while page is below last_page,
 * appends each result to the same list, and switches the adapter's footer load state. Both request
 * paths copy current_page and last_page from every successful response, so these two fields carry
 * the paging state between calls. Failed responses are parsed into ErrorBody and its message is
 * shown.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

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
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.MembersCircle;
import com.ralnevel.jianzhubaba.databinding.FragmentMembersOfTheCircleBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.mengpeng.mphelper.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 圈成员
 */
public class MembersOfTheCircleFragment extends Fragment {

    private FragmentMembersOfTheCircleBinding binding;
    /**
     * Backing list shared with the adapter by reference. Both loaders append to it and then notify
     * the adapter, so the list only grows and is never replaced.
     */
    private List<MembersCircle.DataBeanX.DataBean> data;
    private MembersOfTheCircleAdapter membersOfTheCircleAdapter;
    /**
     * 圈子id
     */
    private String id;
    /**
     * Page number sent as a string with each request. It starts at 1 for jiazai and is overwritten
     * with the server's current_page after each successful response.
     */
    private int page = 1;
    /**
     * Last page reported by the server. It stays 0 until the first response arrives, so an earlier
     * onLoadMore takes the LOADING_END branch because 1 < 0 is false.
     */
    private int last_page;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMembersOfTheCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //给根布局设置padding
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(view1 -> {
            requireActivity().onBackPressed();
        });

        // The "id" argument is sent with every members request.
        id = getArguments().getString("id");
        data = new ArrayList<>();
        // The adapter receives the same list instance that the callbacks fill.
        membersOfTheCircleAdapter = new MembersOfTheCircleAdapter(requireActivity(), data);
        membersOfTheCircleAdapter.setFragmentManager(getChildFragmentManager());
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(membersOfTheCircleAdapter);
        binding.fanhui.setOnClickListener(view1 -> {
            requireActivity().onBackPressed();
        });

        //加载
        jiazai();

        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //如果没有到底
                if (page < last_page) {
                    // The footer shows the loading state before the request is sent.
                    membersOfTheCircleAdapter.setLoadState(membersOfTheCircleAdapter.LOADING);
                    page++;
                    Call<MembersCircle> call = MyAPP.getHttpNetaddress().myMembersCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, page + "");
                    call.enqueue(new Callback<MembersCircle>() {
                        @Override
                        public void onResponse(Call<MembersCircle> call, Response<MembersCircle> response) {
                            if (response.body() != null) {
                                // Server values replace the local counters, which keeps the
                                // comparison in onLoadMore aligned with what was actually
                                // returned.
                                page = response.body().getData().getCurrent_page();
                                last_page =response.body().getData().getLast_page();
                                List<MembersCircle.DataBeanX.DataBean> list = response.body().getData().getData();
                                data.addAll(list);
                                membersOfTheCircleAdapter.notifyDataSetChanged();

                            } else {
                                try {
                                    // Undoes the increment, so the same page number is requested
                                    // on the next load.
                                    page--;
                                    // The error body is read into a string here. An IOException
                                    // only reaches the stack trace.
                                    String s = response.errorBody().string();
                                    ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {

                                    }.getType());
                                    ToastUtils.onWarnShowToast(obj.getMessage());
                                    membersOfTheCircleAdapter.setLoadState(membersOfTheCircleAdapter.LOADING_END);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MembersCircle> call, Throwable t) {
                            membersOfTheCircleAdapter.setLoadState(membersOfTheCircleAdapter.LOADING_END);
                        }
                    });
                } else {
                    membersOfTheCircleAdapter.setLoadState(membersOfTheCircleAdapter.LOADING_END);
                }

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Loads the page currently held in page (1 on the first call) and drives the llMsg/tvMsg
     * message area: hidden on success, shown with a no-data text when the page is empty.
     */
    void jiazai() {
        Call<MembersCircle> call = MyAPP.getHttpNetaddress().myMembersCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, page + "");
        call.enqueue(new Callback<MembersCircle>() {
            @Override
            public void onResponse(Call<MembersCircle> call, Response<MembersCircle> response) {
                if (response.body() != null) {
                    // The message area is hidden first and shown again below only when the
                    // returned list is empty.
                    binding.llMsg.setVisibility(View.GONE);
                    page = response.body().getData().getCurrent_page();
                    last_page =response.body().getData().getLast_page();
                    List<MembersCircle.DataBeanX.DataBean> list = response.body().getData().getData();
                    data.addAll(list);
                    membersOfTheCircleAdapter.notifyDataSetChanged();
                    // An empty page shows the no-data text in the message area instead of leaving
                    // a blank list.
                    if (list.size() == 0) {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {

                        }.getType());
                        // The server's error message goes into tvMsg, and llMsg visibility is left
                        // as it was.
                        binding.tvMsg.setText(obj.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MembersCircle> call, Throwable t) {
                // A network failure shows a fixed prompt asking the user to check the network.
                binding.tvMsg.setText("请检查网络");
            }
        });
    }
}
