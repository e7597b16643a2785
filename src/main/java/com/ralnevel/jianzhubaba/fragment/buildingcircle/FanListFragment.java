/*
 * Shows a paged list of members for the id passed in the arguments, fetched through the app's HTTP
 * service and shown in a RecyclerView. onViewCreated reads the fans_id and login_type arguments,
 * sets up the adapter, and calls jiazai to load the current page. A scroll listener then asks for
 * page + 1 for as long as page is below last_page. The fields page, last_page and data are shared
 * by the first load, the load-more callback and the GuanZhuSuccessEvent handler, which resets them
 * and reloads. The fragment registers with EventBus in onViewCreated and unregisters in onDestroy.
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
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.event.GuanZhuSuccessEvent;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.MembersCircle;
import com.ralnevel.jianzhubaba.databinding.FragmentMembersOfTheCircleBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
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

public class FanListFragment extends Fragment {
    private FragmentMembersOfTheCircleBinding binding;
    private MembersOfTheCircleAdapter membersOfTheCircleAdapter;
    /**
     * One-based page number sent to the server, replaced by current_page from each successful
     * response.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; it starts at 0, so no further page is requested
     * before the first response arrives.
     */
    private int last_page;
    /**
     * The adapter holds this same list object, so rows are changed in place with addAll or clear
     * and then followed by notifyDataSetChanged.
     */
    private List<MembersCircle.DataBeanX.DataBean> data;
    private String fans_id;
    private String login_type;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMembersOfTheCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // but unregistering happens only in onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // Both argument keys are expected; login_type is dereferenced right below, so a missing
        // value would throw.
        fans_id = getArguments().getString("fans_id");
        login_type = getArguments().getString("login_type");

        // "1" selects the first title and any other value selects the second. The same login_type
        // is also passed to the adapter and to every list request.
        if (login_type.equals("1")){
            binding.title.setText("粉丝");
        }else {
            binding.title.setText("关注");
        }

        data = new ArrayList<>();
        membersOfTheCircleAdapter = new MembersOfTheCircleAdapter(requireActivity(), data);
        membersOfTheCircleAdapter.setFragmentManager(getChildFragmentManager());
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        membersOfTheCircleAdapter.setFlag(login_type);
        binding.rv.setAdapter(membersOfTheCircleAdapter);

        // The first page is requested before the scroll listener is attached.
        jiazai();
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With page 1 and last_page 3, two scrolls to the end request pages 2 and 3. A
                // third scroll finds page equal to last_page and only sets load state 2.
                if (page < last_page) {
                    // State 0 is set while a request is in flight, and state 2 once this path
                    // fetches no further page.
                    membersOfTheCircleAdapter.setLoadState(0);
                    int page_num = page + 1;
                    // page is advanced before the call so the new number is sent. The server's
                    // current_page then overwrites it.
                    page = page_num;
                    Call<MembersCircle> call = MyAPP.getHttpNetaddress().myFansList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, fans_id,login_type,"" + page);
                    call.enqueue(new Callback<MembersCircle>() {
                        @Override
                        public void onResponse(Call<MembersCircle> call, Response<MembersCircle> response) {
                            if (response.body() != null) {
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                List<MembersCircle.DataBeanX.DataBean> list = response.body().getData().getData();
                                data.addAll(list);
                                membersOfTheCircleAdapter.notifyDataSetChanged();
                            } else {
                                // On an error response page is stepped back, so the next scroll to
                                // the end asks for the same page again.
                                page--;
                                membersOfTheCircleAdapter.setLoadState(2);
                                try {
                                    String s = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), s);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MembersCircle> call, Throwable t) {
                            // On a transport failure only a toast is shown, and the list and load
                            // state are left unchanged.
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    membersOfTheCircleAdapter.setLoadState(2);
                }
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void jiazai() {
        Call<MembersCircle> call = MyAPP.getHttpNetaddress().myFansList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, fans_id,login_type,"" + page);
        call.enqueue(new Callback<MembersCircle>() {
            @Override
            public void onResponse(Call<MembersCircle> call, Response<MembersCircle> response) {
                if (response.body() != null) {
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    List<MembersCircle.DataBeanX.DataBean> list = response.body().getData().getData();
                    // An empty first page shows the message panel instead of adding rows.
                    if (list.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        data.addAll(list);
                        membersOfTheCircleAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        // The error body is parsed as JSON into ErrorBody, and its message is
                        // shown in the panel.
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
            public void onFailure(Call<MembersCircle> call, Throwable t) {
                // A transport failure on the first load shows the network string in the message
                // panel.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GuanZhuSuccessEvent(GuanZhuSuccessEvent event) {
        // Going back to page 1 with last_page 0 blocks load-more until the reload answers.
        // Clearing data first keeps the reloaded page 1 from being appended after the old rows.
        page = 1;
        last_page = 0;
        if (data != null) {
            data.clear();
        }
        jiazai();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration made in onViewCreated, so the bus keeps no reference to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
