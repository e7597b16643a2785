/*
 * Lists consulting news items from myConclusionConsulting in a paged list and opens the detail
 * screen for a tapped item. Pages are appended to one shared list that backs JournalismAdapter.
 * The page and last_page fields come from each response and limit how far scroll loading goes.
 * Pull-to-refresh clears the list and starts again from page 1. A tap goes through the adapter's
 * callback, and the item's news type decides which activity opens.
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
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.JournalismAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.VideoContentActivity;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCirclePostBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragment;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConclusionConsultingFragment extends Fragment {


    /**
     * intent opens a fragment host activity and intent2 opens the video screen; both are built
     * once in onViewCreated and reused for every tap.
     */
    private Intent intent,intent2;
    private Bundle bundle;
    private String type;
    private FragmentCirclePostBinding binding;
    /**
     * The server's current_page and last_page are copied here after each response; with last_page
     * 1, no scroll load is ever started.
     */
    private int page = 1,last_page;
    /**
     * This list is shared with journalismAdapter, so it is only cleared or appended in place, each
     * change followed by notifyDataSetChanged.
     */
    private List<Channel.DataBeanX.DataBean> data = new ArrayList<>();
    private JournalismAdapter journalismAdapter;

    public ConclusionConsultingFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCirclePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bundle = getArguments();

        // An arguments bundle is required; a null getArguments() makes this line throw.
        type = bundle.getString("type");

        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        intent2 = new Intent(requireActivity(), VideoContentActivity.class);
        journalismAdapter = new JournalismAdapter(requireActivity(), data);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(journalismAdapter);
        journalismAdapter.setCallbackListener(new JournalismAdapter.CallbackListener() {
            @Override
            public void callBack(Channel.DataBeanX.DataBean dataBean, int position) {
                // Items whose news type is not 3 open through MyBaseFragmentActivity, which
                // receives the name of XwDelFragment under "fragment"; type 3 goes to
                // VideoContentActivity without that key.
                if (dataBean.getNews_type() != 3) {
                    // The entries are written into the fragment's own arguments bundle, so the
                    // next activity also receives "type" and any keys left by earlier taps.
                    bundle.putString("fragment", XwDelFragment.class.getName());
                    // The item is passed whole as a Serializable under "DataBean", so the bean
                    // type must be serializable.
                    bundle.putSerializable("DataBean",  dataBean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putSerializable("DataBean",  dataBean);
                    intent2.putExtra("bundle", bundle);
                    startActivity(intent2);
                }
            }
        });
        // The first page is loaded once the adapter and tap callback are attached.
        jiazai(page + "");
        binding.srl.setOnRefreshListener(() -> {
            // The list is cleared before reloading because jiazai only appends; otherwise
            // refreshed items would appear twice.
            page = 1;
            data.clear();
            journalismAdapter.notifyDataSetChanged();
            jiazai(page + "");
        });

        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // This guard stops loading past the last page; with page 2 and last_page 2,
                // scrolling fetches nothing.
                if (page<last_page) {
                    page++;
                    // 0 marks a load in progress; it becomes 1 after a non-empty page and 2 on an
                    // empty page, an error body or a failure.
                    journalismAdapter.setLoadState(0);
                    Call<Channel> call = MyAPP.getHttpNetaddress().myConclusionConsulting(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, page+"");
                    call.enqueue(new Callback<Channel>() {
                        @Override
                        public void onResponse(Call<Channel> call, Response<Channel> response) {
                            binding.srl.setRefreshing(false);
                            if (response.body() != null) {
                                // The server's current_page replaces the locally incremented
                                // value, so the two can't drift apart.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                if (response.body().getData().getData().size() != 0) {
                                    journalismAdapter.setLoadState(1);
                                    data.addAll(response.body().getData().getData());
                                    journalismAdapter.notifyDataSetChanged();
                                } else {
                                    journalismAdapter.setLoadState(2);
                                    binding.tvMsg.setText("暂无数据");
                                }
                            } else {
                                journalismAdapter.setLoadState(2);
                                try {
                                    String s = response.errorBody().string();
                                    Gson gson = new Gson();
                                    ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    binding.llMsg.setVisibility(View.VISIBLE);
                                    binding.tvMsg.setText(errorBody.getMessage());
                                } catch (IOException | JsonParseException ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Channel> call, Throwable t) {
                            binding.srl.setRefreshing(false);
                            // A failed scroll load leaves the loaded items and llMsg as they are
                            // and only updates the adapter state.
                            journalismAdapter.setLoadState(2);
                        }
                    });
                }
            }
        });

    }

    /**
     * Fetches the given page and appends it to data; callers reset page and data before calling it
     * for a fresh list.
     */
    private void jiazai(String page) {
        Call<Channel> call = MyAPP.getHttpNetaddress().myConclusionConsulting(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, page);
        call.enqueue(new Callback<Channel>() {
            @Override
            public void onResponse(Call<Channel> call, Response<Channel> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    // The qualifier picks the int field, since the String parameter also has the
                    // name page.
                    ConclusionConsultingFragment.this.page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        // llMsg is hidden once a page with items arrives, which clears a message
                        // left by an earlier empty or failed load.
                        binding.llMsg.setVisibility(View.GONE);
                        data.addAll(response.body().getData().getData());
                        journalismAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        // On a non-success response, the error JSON is read as ErrorBody and its
                        // message is shown in tvMsg.
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Channel> call, Throwable t) {
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                // Transport failures on the first load or a refresh show the network string
                // resource in the message area.
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
