/*
 * Loads the user's circles into a paged list with pull-to-refresh. onViewCreated builds the
 * adapter over the shared circs list and calls mycircle to fetch page 1. The scroll listener
 * fetches later pages while page is below last_page. Each response converts every ListCircle item
 * into an AllCircData.Circ, appends it to circs and notifies the adapter. Tapping a row opens
 * MyBaseFragmentActivity with a bundle that names CircleDetailsFragment and carries the circle id,
 * and a refresh empties circs before fetching page 1 again.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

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
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.ListCircle;
import com.ralnevel.jianzhubaba.databinding.FragmenMyCircleBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCircleFragment extends Fragment {
    private FragmenMyCircleBinding binding;
    private Intent intent;
    private List<ListCircle.DataBeanX.DataBean> data;
    private List<AllCircData.Circ> circs;
    private AllCirclesContAdapter allCirclesContAdapter;
    private Bundle bundle;
    /**
     * page and last_page are copied from each successful response, and together they decide
     * whether onLoadMore sends another request.
     */
    private int page;
    private int last_page;
    private String tag;
    private String login_type="1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmenMyCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // One Intent and one Bundle are reused for every click, so each click overwrites the
        // "fragment" and "id" keys before the bundle is attached.
        intent = new Intent(this.requireActivity(), MyBaseFragmentActivity.class);
        bundle = new Bundle();
        circs = new ArrayList<>();
        // The request is only queued here, and its callback runs later on the main thread, so the
        // adapter created below already exists when results arrive.
        mycircle(null, login_type);

        allCirclesContAdapter = new AllCirclesContAdapter(requireActivity(), circs);
        allCirclesContAdapter.setIsshowAll(true);
        binding.rvCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCont.setAdapter(allCirclesContAdapter);

        allCirclesContAdapter.setOnClick(new AllCirclesContAdapter.OnClick() {
            @Override
            public void click(AllCircData.Circ circ) {
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                bundle.putString("id", circ.getId());
                intent.putExtra("bundle", bundle);
                MyCircleFragment.this.startActivity(intent);
            }
        });

        binding.rvCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, if the first load returns current_page 1 and last_page 3, scrolling
                // fetches pages 2 and then 3. After that, scrolling only hides the loading footer.
                if (page < last_page) {
                    // 0: loading more, 2: loading complete
                    allCirclesContAdapter.setLoadState(0);
                    // page is advanced before the request so the page number can be sent with it.
                    // A successful response then replaces page with the server's current_page.
                    page = page + 1;
                    Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization,
                            MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, tag, login_type, null, null, page + "");
                    listCircleCall.enqueue(new Callback<ListCircle>() {
                        @Override
                        public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                            // If the fragment is no longer attached, the callback returns at once,
                            // because requireActivity and the adapter's view would not be usable.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                allCirclesContAdapter.setLoadState(2);
                                data = response.body().getData().getData();
                                // An empty page leaves page at the incremented value and only
                                // clears the loading state set above.
                                if (data == null || data.size() == 0) {
                                } else {
                                    page = response.body().getData().getCurrent_page();
                                    last_page = response.body().getData().getLast_page();

                                    for (ListCircle.DataBeanX.DataBean item : data) {
                                        circs.add(new AllCircData.Circ(item.getId() + "",
                                                item.getImage(), item.getName(), item.getAdd_user_count(),
                                                item.getInfo(), item.isIs_add_circle()));
                                    }
                                    allCirclesContAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Undoes the increment so the next scroll asks for the same page
                                // again.
                                page = page - 1;
                                try {
                                    // The raw error body text is passed to ErrorUtil, which
                                    // handles the message for the user.
                                    String string = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                allCirclesContAdapter.setLoadState(2);
                            }
                        }

                        @Override
                        public void onFailure(Call<ListCircle> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            allCirclesContAdapter.setLoadState(2);
                            // As with an error response, the page counter is rolled back so the
                            // failed page is retried on the next scroll.
                            page = page - 1;
                        }
                    });
                } else {
                    allCirclesContAdapter.setLoadState(2);
                }
            }
        });


        binding.srl.setOnRefreshListener(() -> {
            // The old rows are cleared before refetching because mycircle only appends. Without
            // this, a refresh would show duplicate rows.
            circs.clear();
            allCirclesContAdapter.notifyDataSetChanged();
            mycircle(null, login_type);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The parameters shadow the fields of the same names. The request always asks for page "1",
     * and a successful response resets page and last_page for later onLoadMore calls.
     */
    void mycircle(String tag, String login_type) {
        Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, tag, login_type, null, null, "1");
        listCircleCall.enqueue(new Callback<ListCircle>() {
            @Override
            public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                // The refresh spinner is stopped first, so it ends whether the body is present or
                // not.
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    data = response.body().getData().getData();
                    if (data == null || data.size() == 0) {
                        // With no items, the message row stays visible and shows this text instead
                        // of hiding.
                        binding.tvMsg.setText("暂无数据");
                    } else {
                        binding.llMsg.setVisibility(View.GONE);
                        page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();

                        for (ListCircle.DataBeanX.DataBean item : data) {
                            circs.add(new AllCircData.Circ(item.getId() + "", item.getImage(),
                                    item.getName(), item.getAdd_user_count(), item.getInfo(), item.isIs_add_circle()));
                        }
                        allCirclesContAdapter.notifyDataSetChanged();
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        Gson gson = new Gson();
                        // On an error response, the body is parsed as a JSON ErrorBody, and its
                        // message is shown in the message row.
                        ErrorBody errorBody = gson.fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText(errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListCircle> call, Throwable t) {
                // Returns early when the fragment is detached, because getResources and the
                // binding views would not be usable then.
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });


    }
}
