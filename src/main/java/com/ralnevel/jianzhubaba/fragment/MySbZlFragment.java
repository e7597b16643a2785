/*
 * Shows a paged, pull-to-refresh list of device entries from one of two server endpoints, picked
 * by the "flag" argument: 0 calls myHireList, any other value calls myRentList. initUI registers
 * on EventBus, builds the adapter and listeners, then loads page 1. Scrolling to the end raises
 * page and loads the next one, while swipe-refresh and the publish and delete success events reset
 * page to 1. success and fail read the shared page field: page 1 replaces the list and hides the
 * loading view, later pages append and set the adapter's load state. Event registration is undone
 * in onDestroy.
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
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.activity.SbZlDelActivity;
import com.ralnevel.jianzhubaba.adapter.SbZlAdapter;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.EditSbzlStartEvent;
import com.ralnevel.jianzhubaba.bean.event.FbSbzlSuccessEvent;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySbZlFragment extends  BaseFragmentMy {

    private SwipeRefreshLayout srlLayout;
    private RecyclerView rcyList;
    private ConstraintLayout clLoading;
    private LinearLayout llNoData;
    private SbZlAdapter sbZlAdapter;

    /**
     * Handed to the adapter when it is built; success clears and appends to this same instance
     * instead of assigning a new list.
     */
    private List<HireListBean.DataBean.DeviceInfoBean> hireListBeans = new ArrayList<>();
    /**
     * One-based page number, sent to the server as a string, for example "2".
     */
    private int page = 1;

    // 0: hire list, otherwise: rent list
    private int flag = 0;

    private void findViews(View view) {
        srlLayout = view.findViewById(R.id.srlLayout);
        rcyList = view.findViewById(R.id.rcyList);
        clLoading = view.findViewById(R.id.clLoading);
        llNoData = view.findViewById(R.id.llNoData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sbcz;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // The check stops a second register call for the same subscriber, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }



        findViews(view);

        // Without arguments flag stays 0, so the hire endpoint is used.
        Bundle data = getArguments();
        if (data != null){
            flag = data.getInt("flag");
        }

        sbZlAdapter = new SbZlAdapter(getContext(), hireListBeans, new SbZlAdapter.OnClickListener() {
            @Override
            public void onClick(HireListBean.DataBean.DeviceInfoBean hireListBean, int flag) {
                Bundle bundle = new Bundle();
                bundle.putString("id",hireListBean.getId());
                // Passes the fragment's own flag; the listener's flag parameter shadows the field,
                // so the qualified name is needed.
                bundle.putInt("flag",MySbZlFragment.this.flag);
                gotoActBundle(SbZlDelActivity.class,bundle);
            }
        });
        sbZlAdapter.setFlag(flag);
        rcyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rcyList.setAdapter(sbZlAdapter);
        rcyList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // load state: 0 loading, 1 complete, 2 end
                sbZlAdapter.setLoadState(0);
                // page is raised before the request; fail and an empty-body success step it back
                // so the same page can be asked for again.
                page++;

                getData();

            }
        });


        //刷新
        srlLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes success clear the list before adding the fresh results.
                page = 1;
                getData();
            }
        });

        page = 1;
        getData();
    }


    private void getData(){
        Call<HireListBean> call ;
        // Both branches send the same headers and page and share success and fail; only the
        // endpoint differs.
        if (flag == 0){
            call = MyAPP.getHttpNetaddress().myHireList(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,page+"");
            call.enqueue(new Callback<HireListBean>() {

                @Override
                public void onResponse( Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure( Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        }else {
            call = MyAPP.getHttpNetaddress().myRentList(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,page+"");
            call.enqueue(new Callback<HireListBean>() {

                @Override
                public void onResponse( Call<HireListBean> call, Response<HireListBean> response) {
                    success(response);
                }

                @Override
                public void onFailure( Call<HireListBean> call, Throwable t) {
                    fail();
                }
            });
        }

    }

    private void success(Response<HireListBean> response){
        // A page-1 response ends the swipe-refresh spinner whether it came from a refresh, the
        // first load or an event.
        if (page == 1){
            srlLayout.setRefreshing(false);
        }

        if (response.body() != null){
            // For example, page 3 with entries appends them and sets load state 1; page 3 with no
            // data or no device_info sets state 2, the end of the list.
            if (response.body().getData() != null && response.body().getData().getDevice_info() != null){
                if (page == 1){
                    clLoading.setVisibility(View.GONE);
                    hireListBeans.clear();
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    sbZlAdapter.notifyDataSetChanged();
                }else {
                    hireListBeans.addAll(response.body().getData().getDevice_info());
                    sbZlAdapter.setLoadState(1);
                }
            }else {
                if (page == 1){
                    clLoading.setVisibility(View.GONE);
                }else {
                    sbZlAdapter.setLoadState(2);

                }
            }
        }else {
            // A null body on page 3 sets page back to 2 and marks the end; on page 1 it only hides
            // the loading view.
            if (page > 1){
                page--;
                sbZlAdapter.setLoadState(2);
            }else {
                clLoading.setVisibility(View.GONE);
            }
        }
        // The empty view shows whenever the list is empty after a response, including a successful
        // first page that returned nothing.
        llNoData.setVisibility(hireListBeans!=null && hireListBeans.size()>0?View.GONE:View.VISIBLE);
    }

    private void fail(){
        if (page == 1){
            srlLayout.setRefreshing(false);
            clLoading.setVisibility(View.GONE);
        }else {
            // For example, a failed page 3 drops page to 2, so the next load-more asks for page 3
            // again; the toast only shows while attached to an activity.
            page--;
            if (getActivity() != null) Toast.makeText(getActivity(), "请检查你的网络！", Toast.LENGTH_SHORT).show();
            sbZlAdapter.setLoadState(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditSbzlStartEvent(EditSbzlStartEvent event){
        // Events for the other list type, hire or rent, are ignored; the null checks cover events
        // that arrive before initUI has built the adapter.
        if (event.getType() == flag){
            if (event.isStart()){
                if (sbZlAdapter != null) sbZlAdapter.init();
            }else {
                if (sbZlAdapter != null) sbZlAdapter.close();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FbSbzlSuccessEvent(FbSbzlSuccessEvent event){
        // Reloads from page 1 so the newly published entry appears.
        if (event.getFlag() == flag){
            page = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteFbSuccessEvent(DeleteFbSuccessEvent event){
        // Reloads from page 1 so the deleted entry drops out of the list.
        if (event.getFlag() == flag){
            page = 1;
            getData();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initUI so that no events are delivered to the destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
