/*
 * Shows the current user's comments as a paged list fetched with Retrofit. The first page loads
 * when the view is created, further pages load when the scroll container reaches its bottom, and
 * pull-to-refresh starts again from page one. The fields page and last_page are shared by both
 * load paths. Each successful response overwrites them with the server's current and last page
 * numbers, and the scroll handler compares them to decide whether to request another page. Results
 * are appended to one list that the adapter also holds. Errors appear in the message area or as a
 * toast.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentMyCommentsBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MimeCommentsFragment extends Fragment {
    FragmentMyCommentsBinding binding;

    /**
     * Holds the last page asked for or loaded. The scroll path increments it before a request and
     * decrements it on failure, so it falls back to the last page that actually loaded.
     */
    int page = 1;
    /**
     * Stays 0 until the first successful response, so until then page < last_page is false and a
     * bottom scroll only sets the end state.
     */
    int last_page;
    /**
     * This same list instance is handed to the adapter and is changed in place with clear and
     * addAll, never replaced, so notifyDataSetChanged shows its current contents.
     */
    List<MimeCommentsData.DataBeanX.DataBean> list;
    MimeCommentsAdapter mimeCommentsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyCommentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list=new ArrayList<>();
        mimeCommentsAdapter=new MimeCommentsAdapter(requireActivity(),list);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(mimeCommentsAdapter);

        jiazai(page + "");
        // The list is cleared and page reset before reloading, so page one is not appended after
        // the items already shown.
        binding.srl.setOnRefreshListener(() -> {
            list.clear();
            page=1;
            jiazai(page + "");
        });
        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the bottom. For example, 3000 px of content
                // in a 1200 px viewport matches at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With page 2 and last_page 3, page 3 is requested. With page 3 and last_page
                    // 3, the adapter switches to its end state instead.
                    if (page < last_page) {
                        mimeCommentsAdapter.setLoadState(mimeCommentsAdapter.LOADING);
                        page++;

                        Call<MimeCommentsData> call = MyAPP.getHttpNetaddress().myMimeComments(
                                MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                page + "");
                        call.enqueue(new Callback<MimeCommentsData>() {
                            @Override
                            public void onResponse(Call<MimeCommentsData> call, Response<MimeCommentsData> response) {
                                // The response can arrive after the fragment is detached.
                                // requireActivity and getResources would then throw, so the
                                // callback returns early.
                                if (!isAdded()) {
                                    return;
                                }
                                binding.srl.setRefreshing(false);
                                if (response.body() != null) {
                                    // Takes the page number from the server rather than keeping
                                    // the local increment.
                                    page=response.body().getData().getCurrent_page();
                                    last_page=response.body().getData().getLast_page();
                                    list.addAll(response.body().getData().getData());
                                    mimeCommentsAdapter.notifyDataSetChanged();
                                } else {
                                    // Rolls back the increment so the next bottom scroll requests
                                    // the same page again.
                                    page--;
                                    try {
                                        String string = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), string);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<MimeCommentsData> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                binding.srl.setRefreshing(false);
                                page--;
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));

                            }
                        });

                    } else {
                        mimeCommentsAdapter.setLoadState(mimeCommentsAdapter.LOADING_END);
                    }
                }
            }
        });
    }

    /**
     * Requests the given page for the first load and for refresh. Unlike the scroll path, it hides
     * the message area when items arrive and shows it for an empty page or an error.
     */
    private void jiazai(String pageNum) {
        Call<MimeCommentsData> call = MyAPP.getHttpNetaddress().myMimeComments(
                MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                pageNum);
        call.enqueue(new Callback<MimeCommentsData>() {
            @Override
            public void onResponse(Call<MimeCommentsData> call, Response<MimeCommentsData> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    page=response.body().getData().getCurrent_page();
                    last_page=response.body().getData().getLast_page();

                    // An empty page leaves the list untouched and shows a fixed placeholder text
                    // in the message area.
                    if(response.body().getData().getData().size()!=0){
                        binding.llMsg.setVisibility(View.GONE);
                        list.addAll(response.body().getData().getData());
                        mimeCommentsAdapter.notifyDataSetChanged();
                    }else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        Gson gson = new Gson();
                        // The error body is parsed as an ErrorBody JSON object, and its message is
                        // shown when parsing returns a non-null object. If reading or parsing
                        // throws, the message area's visibility is not changed and the exception
                        // is only printed.
                        ErrorBody errorBody = gson.fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        if (errorBody != null) {
                            binding.tvMsg.setText(errorBody.getMessage());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeCommentsData> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // On a network failure the spinner stops and the network message appears in the
                // message area, while the list keeps its current items.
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
}
