/*
 * Shows a recommended-circles page: a horizontal strip of circle tabs and, below it, a vertical
 * list of posts loaded page by page from the server. The tab list always starts with a fixed
 * "发现圈子" entry, and mycircle appends the fetched circles after it. jiazai loads the page held in
 * page and appends it to list101; the scroll listener asks for the next page while page is below
 * last_page. Swipe-to-refresh and a DelTzEvent both clear both lists, reset page to 1 and reload.
 * The fragment registers with EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.circle.CircleListData;
import com.example.circle.PostTheCircleAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DelTzEvent;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.ListCircle;
import com.ralnevel.jianzhubaba.databinding.FragmentQuanzhiRecommendBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendFragment extends BaseFragmentTitle {
    private List<CircleTabData.cont> conts;
    private ArrayList<String> picture;
    /**
     * Backs circleTabAdapter; index 0 is always the fixed discover entry, which the tab click
     * handler relies on to pick the all-circles screen.
     */
    private List<CircleTabData.data> list;//圈子数据
    private List<CircleTabData.User> userList;
    private CircleTabAdapter circleTabAdapter;
    private CircleContAdapter circleContAdapter;
    /**
     * bundle and intent are created once per view and reused by every click below, so keys put by
     * an earlier click stay in the bundle for later launches.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Holds the circle list from the most recent successful mycircle response.
     */
    private List<ListCircle.DataBeanX.DataBean> data;
    /**
     * Backs postTheCircleAdapter; jiazai and the paging callback append to it, and the refresh
     * paths clear it before reloading page 1.
     */
    List<CircleListData.DataBean.DataBeanX> list101 = new ArrayList<>();
    PostTheCircleAdapter postTheCircleAdapter;
    /**
     * Kept in a field so the network callbacks can reach the views after onCreateView returns.
     */
    FragmentQuanzhiRecommendBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuanzhiRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated can run again on the same fragment instance when its view is recreated,
        // while onDestroy unregisters only once, so the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view, savedInstanceState);

        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        list = new ArrayList<>();
        // Seeds the fixed first tab before the network circles arrive; mycircle later appends
        // after it and notifies the adapter.
        list.add(new CircleTabData.data("1", "发现圈子", "", false, ""));
        mycircle(null, "5");

        circleTabAdapter = new CircleTabAdapter(requireActivity(), list);
        LinearLayoutManager ms = new LinearLayoutManager(requireActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvCircleTab.setLayoutManager(ms);
        binding.rvCircleTab.setAdapter(circleTabAdapter);

        circleTabAdapter.setOnClick(new CircleTabAdapter.OnClick() {
            @Override
            public void click(CircleTabData.data data, int position) {
                // Position 0 is the seeded discover tab and opens AllCirclesFragment; any other
                // tab opens CircleDetailsFragment with the tab's getType() value as the id.
                if (position == 0) {
                    bundle.putString("fragment", AllCirclesFragment.class.getName());
                    bundle.putString("title", "发现圈子");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("fragment", CircleDetailsFragment.class.getName());
                    bundle.putString("id", data.getType());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

            }
        });

        // The ll view opens the same all-circles screen as tab 0.
        binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("fragment", AllCirclesFragment.class.getName());
                bundle.putString("title", "发现圈子");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });


        // The adapter is given the host activity class and the fragment names so it can build its
        // own launches for circle details and post details.
        postTheCircleAdapter = new PostTheCircleAdapter(requireActivity(), MyBaseFragmentActivity.class, list101);
        postTheCircleAdapter.setFragmentName(CircleDetailsFragment.class.getName());
        postTheCircleAdapter.setTieZiName(CirclePostDetailsFragment.class.getName());
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(postTheCircleAdapter);

        //点赞回调
        postTheCircleAdapter.setIsDianZan((dataBean, is, imageView, textView, num) -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                // A post not yet liked sends "1" as the first action argument, a liked one sends
                // "2"; the remaining arguments are the same in both calls.
                if (!is) {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            dataBean.getId() + "", "1", "1", "1", "0");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            // The response can arrive after the fragment is detached, when
                            // requireActivity() would throw, so the callback returns early.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.body() != null) {
                                dataBean.setIs_like(true);
                                // The count is rebuilt from num rather than from the bean, for
                                // example num 7 becomes "7"+1 → like_count "8".
                                int shu = num + 1;
                                dataBean.setLike_count(shu + "");
                                imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_dianzan_yes));
                                textView.setText(dataBean.getComment_count());
                                MyToast.getInstance().PromptMessage(requireActivity(), "点赞成功");
                                // Redraws the whole list so the changed bean is shown, besides the
                                // views updated directly above.
                                postTheCircleAdapter.notifyDataSetChanged();
                            } else {
                                // A null body means a non-success HTTP status; it is reported as
                                // "操作过快" and the bean is left unchanged.
                                MyToast.getInstance().errorMessage(requireActivity(), "", "操作过快");
                            }
                        }

                        @Override
                        public void onFailure(Call<ClrcleLike> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            MyToast.getInstance().errorMessage(requireActivity(), "", "操作过快");

                        }
                    });
                } else {
                    Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            dataBean.getId() + "", "2", "1", "1", "0");
                    clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                        @Override
                        public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                            if (!isAdded()) {
                                return;
                            }
                            // Mirrors the like branch: on success the flag is cleared and the
                            // count drops by one, for example num 8 → "7".
                            if (response.body() != null) {
                                dataBean.setIs_like(false);
                                int shu = num - 1;
                                dataBean.setLike_count(shu + "");
                                imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_dianzan_no));
                                textView.setText(dataBean.getComment_count());
                                MyToast.getInstance().PromptMessage(requireActivity(), "取消点赞");
                                postTheCircleAdapter.notifyDataSetChanged();
                            } else {
                                MyToast.getInstance().errorMessage(requireActivity(), "", "操作过快");
                            }

                        }

                        @Override
                        public void onFailure(Call<ClrcleLike> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // Network failure on unlike shows a hint, while the like branch shows
                            // the error message instead.
                            MyToast.getInstance().hintMessage(requireActivity(), "操作失败");
                        }
                    });
                }
            } else {
                // Without a login no request is sent.
                MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
            }
        });

        // Loads the first page of posts; page is 1 here.
        jiazai();
        binding.srl.setOnRefreshListener(() -> {
            // Clearing list101 and resetting page before jiazai makes the reload replace the list
            // instead of appending page 1 to the old posts.
            list101.clear();
            page = 1;
            jiazai();
            // The tab list is re-seeded the same way as on first load; the tab adapter is only
            // notified when mycircle's response arrives.
            list.clear();
            list.add(new CircleTabData.data("1", "发现圈子", "", false, ""));
            mycircle(null, "5");
        });

        binding.scrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the scroll view sits at its bottom: with a child 3000px tall in a
                // 1200px viewport it fires at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // last_page stays 0 until the first response, so a scroll to the bottom before
                    // then goes to the else branch and sets load state 2.
                    if (page < last_page) {
                        // Load state 0 is set before the request; 1 follows a non-empty page and 2
                        // an empty page, a failure or no further page.
                        postTheCircleAdapter.setLoadState(0);
                        // page is advanced before the request so the call asks for the next page;
                        // the error and failure paths step it back.
                        page++;
                        Call<CircleListData> call = MyAPP.getHttpNetaddress().myCircle_list_two(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From, "4", null, page + "");
                        call.enqueue(new Callback<CircleListData>() {
                            @Override
                            public void onResponse(Call<CircleListData> call, Response<CircleListData> response) {
                                binding.srl.setRefreshing(false);
                                if (response.body() != null) {
                                    binding.llMsg.setVisibility(View.GONE);
                                    // The server's current_page and last_page overwrite the local
                                    // counters, so later paging follows what the server reports.
                                    page = response.body().getData().getCurrent_page();
                                    last_page = response.body().getData().getLast_page();
                                    if (response.body().getData().getData().size() != 0) {
                                        // Only appends; the adapter's setLoadState call is the
                                        // only adapter update made here.
                                        list101.addAll(response.body().getData().getData());
                                        postTheCircleAdapter.setLoadState(1);
                                    } else {
                                        postTheCircleAdapter.setLoadState(2);
                                    }
                                } else {
                                    // Restores page so the same page is asked for again on the
                                    // next scroll to the bottom.
                                    page--;
                                    try {
                                        String s = response.errorBody().string();
                                        Gson gson = new Gson();
                                        // The error body is parsed as ErrorBody JSON and its
                                        // message shown in tvMsg.
                                        ErrorBody obj = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        binding.tvMsg.setText(obj.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CircleListData> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                binding.srl.setRefreshing(false);
                                binding.tvMsg.setText(getResources().getString(R.string.network));
                                postTheCircleAdapter.setLoadState(2);
                                // Undoes the increment made before the request.
                                page--;

                            }
                        });
                    } else {
                        postTheCircleAdapter.setLoadState(2);
                    }
                }
            }
        });

        pageTitle = PageTitleBean.QztjFra;
    }

    /**
     * Page to request next; shared by jiazai, the paging listener and the reset paths.
     */
    int page = 1;

    /**
     * Fetches the page in page, copies the server's page counters, appends the posts to list101
     * and refreshes the adapter; it also stops the refresh spinner.
     */
    void jiazai() {
        Call<CircleListData> call = MyAPP.getHttpNetaddress().myCircle_list_two(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "4", null, page + "");
        call.enqueue(new Callback<CircleListData>() {
            @Override
            public void onResponse(Call<CircleListData> call, Response<CircleListData> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    // Appends without clearing, so callers that want a fresh list must clear
                    // list101 first, as the refresh and event paths do.
                    list101.addAll(response.body().getData().getData());
                    postTheCircleAdapter.notifyDataSetChanged();

                } else {
                    try {
                        String s = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody obj = gson.fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        // Server errors are shown in tvMsg, with llMsg's visibility left as it is.
                        binding.tvMsg.setText(obj.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleListData> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);

                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Last page the server reports; page is compared against it before paging.
     */
    int last_page;

    //圈子列表
    void mycircle(String tag, String login_type) {
        Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, tag, login_type, null, null, "1");
        listCircleCall.enqueue(new Callback<ListCircle>() {
            @Override
            public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    data = response.body().getData().getData();
                    // Each circle becomes a tab whose first field is the circle id as a string,
                    // followed by its name, image, joined flag and member count.
                    for (ListCircle.DataBeanX.DataBean dataBean : data) {
                        list.add(new CircleTabData.data(dataBean.getId() + "", dataBean.getName(),
                                dataBean.getImage(), dataBean.isIs_add_circle(), dataBean.getAdd_user_count()));
                    }
                    circleTabAdapter.notifyDataSetChanged();
                } else {
                    try {
                        String s = response.errorBody().string();
                        // Error bodies are handed to ErrorUtil together with the activity.
                        ErrorUtil.getError(requireActivity(),s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListCircle> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Delivered on the main thread so the lists and views can be touched directly; it runs the
     * same reset as swipe-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelTzEvent(DelTzEvent event) {
        list101.clear();
        page = 1;
        jiazai();
        list.clear();
        list.add(new CircleTabData.data("1", "发现圈子", "", false, ""));
        mycircle(null, "5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onViewCreated so the bus stops
        // delivering events to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
