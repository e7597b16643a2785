/*
 * Shows a public, paged list of device entries in a RecyclerView, with pull-to-refresh and
 * load-more on scroll. The flag argument picks between hireList and rentList. The city,
 * device_name, search_name and coordinate fields are sent with every request as filters. EventBus
 * handlers update a filter or react to a publish or delete, then reset page to 1 and call getData.
 * As in the other fragment, success replaces the list for page 1 and appends for later pages, and
 * fail undoes a load-more page raise. initUI must run before any handler, because getData's
 * callbacks use the views and adapter it sets up.
 */
package com.ralnevel.jianzhubaba.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.activity.SbZlDelActivity;
import com.ralnevel.jianzhubaba.adapter.SbZlAdapter;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.FbSbzlSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectCityEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent2;
import com.ralnevel.jianzhubaba.bean.event.ZbEvent;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SbZlFragment extends BaseFragmentMy {

    private SwipeRefreshLayout srlLayout;
    private RecyclerView rcyList;
    private ConstraintLayout clLoading;
    private LinearLayout llNoData;

    private SbZlAdapter sbZlAdapter;

    /**
     * Filter values stay in these fields between requests, so each reload from any handler keeps
     * the filters set by the others.
     */
    private String city = "";
    private String device_name = "";
    private String search_name = "";
    /**
     * Starts unset and is only assigned by ZbEvent, so requests made before that event pass no
     * value for it.
     */
    private String coordinate;

    private List<HireListBean.DataBean.DeviceInfoBean> hireListBeans = new ArrayList<>();
    /**
     * One-based number of the page most recently requested, shared by the scroll listener,
     * refresh, event handlers and both result handlers.
     */
    private int page = 1;

    /**
     * 0 requests hireList and any other value requests rentList. It also picks the page title and
     * filters the publish and delete events.
     */
    private int flag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sbcz;
    }

    private void findViews(View view) {
        srlLayout = view.findViewById(R.id.srlLayout);
        rcyList = view.findViewById(R.id.rcyList);
        clLoading = view.findViewById(R.id.clLoading);
        llNoData = view.findViewById(R.id.llNoData);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        //先注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        findViews(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is missing, so the flag-0 list is the default.
            flag = bundle.getInt("flag");
        }

        sbZlAdapter = new SbZlAdapter(getContext(), hireListBeans, new SbZlAdapter.OnClickListener() {
            @Override
            public void onClick(HireListBean.DataBean.DeviceInfoBean item, int pos) {
                Bundle bb = new Bundle();
                bb.putString("id", item.getId());
                bb.putInt("flag", flag);
                gotoActBundle(SbZlDelActivity.class, bb);
            }
        });
        sbZlAdapter.setFlag(flag);
        rcyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rcyList.setAdapter(sbZlAdapter);

        rcyList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //加载中
                sbZlAdapter.setLoadState(0);
                // page is raised first so that success and fail can tell a load-more request from
                // a page-1 request and undo the raise.
                page++;
                getData();
            }
        });

        srlLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current filters unchanged.
                page = 1;
                getData();
            }
        });

        page = 1;
        getData();

        // pageTitle is inherited from BaseFragmentMy and chosen from the same flag that selects
        // the endpoint.
        pageTitle = flag == 0 ? PageTitleBean.SbczListFra : PageTitleBean.SbqzListFra;
    }

    private void getData() {
        if (flag == 0) {//获取设备出租
            // Unlike the other fragment's calls, no X_Authorization value is passed; only the
            // version and source headers, the four filters and the page number are sent.
            Call<HireListBean> jobHuntingCall = MyAPP.getHttpNetaddress().hireList(MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, city, device_name,
                    coordinate, search_name, page + "");
            jobHuntingCall.enqueue(new Callback<HireListBean>() {
                @Override
                public void onResponse(Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure(Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        } else {//求租
            Call<HireListBean> jobHuntingCall = MyAPP.getHttpNetaddress().rentList(MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, city, device_name,
                    coordinate, search_name, page + "");
            jobHuntingCall.enqueue(new Callback<HireListBean>() {
                @Override
                public void onResponse(Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure(Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        }
    }

    private void success(Response<HireListBean> response) {
        if (page == 1)
            srlLayout.setRefreshing(false);
        // A null body on a later page lowers page again and sets load state 2, whereas a body
        // without data or a device list keeps the raised page.
        if (response.body() != null) {
            if (response.body().getData() != null && response.body().getData().getDevice_info() != null) {
                if (page == 1) {
                    clLoading.setVisibility(View.GONE);
                    // Clearing before adding makes a filter change or refresh show only the new
                    // results, and only this branch calls notifyDataSetChanged.
                    hireListBeans.clear();
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    sbZlAdapter.notifyDataSetChanged();
                } else {
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    //加载完成
                    sbZlAdapter.setLoadState(1);
                }
            } else {
                if (page == 1) {
                    clLoading.setVisibility(View.GONE);
                } else {
                    //没有更多
                    sbZlAdapter.setLoadState(2);
                }
            }
        } else {
            if (page > 1) {
                page = page - 1;
                sbZlAdapter.setLoadState(2);
            } else {
                clLoading.setVisibility(View.GONE);
            }
        }
        // Evaluated after every response, so the empty view shows exactly when no rows remain in
        // the list.
        llNoData.setVisibility(hireListBeans != null && hireListBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void fail() {
        if (page == 1) {
            srlLayout.setRefreshing(false);
            clLoading.setVisibility(View.GONE);
        } else {
            // For example, page 5 failing returns page to 4, so the next scroll requests 5 again.
            // A failed page 1 only stops the spinner and hides the loading view, keeping the
            // existing rows.
            page = page - 1;
            if (getActivity() != null)
                Toast.makeText(getActivity(), "请检查你的网络！", Toast.LENGTH_SHORT).show();
            sbZlAdapter.setLoadState(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZbEvent(ZbEvent event) {
        // The new coordinate replaces the old one, and the list restarts at page 1 with it.
        coordinate = event.getZb();
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectJxlxEvent2(SelectJxlxEvent2 event) {
        // The event's id is stored as device_name and sent as that filter from now on.
        device_name = event.getId();
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        // An id of "0" is turned into the same empty value the field starts with. Any other id is
        // sent as the city filter.
        city = "0".equals(event.getId()) ? "" : event.getId();
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FbSbzlSuccessEvent(FbSbzlSuccessEvent event) {
        // Only an instance whose flag matches the event's reloads, so an instance showing the
        // other list ignores the event.
        if (flag == event.getFlag()){
            page = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteFbSuccessEvent(DeleteFbSuccessEvent event) {
        // Same flag check as for publishing: the matching list restarts at page 1 so the deleted
        // entry drops out.
        if (flag == event.getFlag()){
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //记得在不需要的时候进行反注册，防止内存泄漏
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
