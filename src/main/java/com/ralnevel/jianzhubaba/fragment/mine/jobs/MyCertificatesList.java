/*
 * Shows a paged list of certificate entries fetched with Retrofit through the myMimeJobs_Q1 call.
 * data() requests page 1 and appends the results to the shared list that the adapter displays.
 * Scrolling to the end requests the next page while dangqian_page is below last_page, and
 * pull-to-refresh and a broadcast both reset the list to page 1. Tapping an item opens
 * MyBaseFragmentActivity with a bundle naming MyCertificatesFragment and the item id. The receiver
 * is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;
import com.example.myjobs.data.MyCertificatesListData;
import com.example.myjobs.databinding.FragmentMyCertificatesListBinding;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.http.HTTP;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCertificatesList extends Fragment {

    private FragmentMyCertificatesListBinding binding;

    private int dangqian_page = 1;  //当前页数
    /**
     * last_page stays 0 until the first response arrives, so onLoadMore does nothing before then
     * because 1 < 0 is false.
     */
    private int last_page;    //获取从第一页到末尾的页数

    /**
     * The adapter shares this list reference, so every load mutates it in place and then notifies
     * the adapter.
     */
    private List<MyCertificatesListData> list;

    private com.example.myjobs.adapter.MyCertificatesAdapter myCertificatesAdapter;

    /**
     * One bundle is created per view and reused for each click, so its "fragment" and "id" keys
     * are overwritten every time.
     */
    private Bundle bundle;
    private Intent intent;
    private MyBroadcastReceiver broadcastReceiver;

    public MyCertificatesList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyCertificatesListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The list must exist before the adapter is built, because the adapter is constructed with
        // this reference.
        list = new ArrayList<>();
        bundle = new Bundle();

        myCertificatesAdapter = new com.example.myjobs.adapter.MyCertificatesAdapter(requireActivity(), list);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(myCertificatesAdapter);

        data();

        binding.srl.setOnRefreshListener(() -> {
            // The page is reset and the list cleared before the reload, so the new page-one rows
            // replace the old rows instead of being appended to them.
            dangqian_page = 1;
            list.clear();
            data();
        });

        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with dangqian_page 2 and last_page 3, page 3 is requested; once the
                // two are equal, no request is made.
                if(dangqian_page < last_page){ //如果当前页小于最后一页
                    myCertificatesAdapter.setLoadState(0); //加载中...
                    // The counter is incremented before the call so the request carries the next
                    // page number as a string.
                    dangqian_page ++;
                    Call<MimeJobsQ1> call = HTTP.getSingleInstance().getJobsHttp().myMimeJobs_Q1(MyAPP.X_Authorization,MyAPP.X_Authorization_Version
                            ,MyAPP.X_Authorization_From,"1","Jobs_Q1",dangqian_page+"");
                    call.enqueue(new Callback<MimeJobsQ1>() {
                        @Override
                        public void onResponse(Call<MimeJobsQ1> call, Response<MimeJobsQ1> response) {
                            binding.srl.setRefreshing(false);
                            if (response.body() != null){
                                // The server's current_page and last_page overwrite the local
                                // counters, which keeps later guards in line with the server.
                                dangqian_page = response.body().getData().getCurrent_page();// 当前页

                                last_page=response.body().getData().getLast_page();

                                // An empty page switches the adapter to its end state instead of
                                // appending rows.
                                if(response.body().getData().getData().size()!=0){

                                    for(MimeJobsQ1.DataBeanX.DataBean dataBeanx:response.body().getData().getData()){   //将数据添加到list中
                                        list.add(new MyCertificatesListData(dataBeanx.getId()+"",dataBeanx.getCertificate_type(),dataBeanx.getProfessional(),dataBeanx.getUser().getHead_img(),dataBeanx.getName(),dataBeanx.getAddress(),dataBeanx.getSalary_category(),dataBeanx.isIs_grounding(),"浏览"+dataBeanx.getView()+"次",dataBeanx.getTime()));
                                    }
                                    myCertificatesAdapter.notifyDataSetChanged();

                                }else{
                                    myCertificatesAdapter.setLoadState(2); //将  加载状态 改为 末尾
                                }
                            }else{   //数据为空的情况
                                // A null body undoes the increment, so the next scroll asks for
                                // the same page again.
                                dangqian_page --;
                                myCertificatesAdapter.setLoadState(2); //将  加载状态 改为 末尾
                            }

                        }

                        // A failed load-more request leaves dangqian_page at its incremented value
                        // and the load state unchanged.
                        @Override
                        public void onFailure(Call<MimeJobsQ1> call, Throwable t) {

                        }
                    });
                }

            }
        });

        myCertificatesAdapter.setOnClickCallBack(new com.example.myjobs.adapter.MyCertificatesAdapter.OnClickCallBack() {
            @Override
            public void CallBack(MyCertificatesListData dataBean, int position) {

                // startActivityForResult is called with request code 1, and the bundle travels
                // under the "bundle" extra.
                intent=new Intent(requireActivity(), MyBaseFragmentActivity.class);
                bundle.putString("fragment", MyCertificatesFragment.class.getName());    //需要跳转到的 Fragment
                bundle.putString("id",dataBean.getId()+"");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,1);


            }
        });

        // Any broadcast matching the filter repeats the swipe-refresh reset: page 1, clear the
        // list, reload.
        broadcastReceiver = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.e("SADADA");

                dangqian_page = 1;
                list.clear();
                data();
            }
        };

        //创建意图过滤器
        IntentFilter filter = new IntentFilter();

        // Only broadcasts whose action equals this literal string reach the receiver.
        filter.addAction("列表刷新");    //刷新列表

        //注册广播
        requireActivity().registerReceiver(broadcastReceiver, filter);



    }

    private void data() {

        // The page argument is always "1" here, whatever dangqian_page holds.
        Call<MimeJobsQ1> call = HTTP.getSingleInstance().getJobsHttp().myMimeJobs_Q1(MyAPP.X_Authorization,MyAPP.X_Authorization_Version
                ,MyAPP.X_Authorization_From,"1","Jobs_Q1",1+"");
        call.enqueue(new Callback<MimeJobsQ1>() {
            @Override
            public void onResponse(Call<MimeJobsQ1> call, Response<MimeJobsQ1> response) {
                // The refresh indicator is stopped for every response, whether the body is present
                // or null.
                binding.srl.setRefreshing(false);
                if (response.body() != null){
                    binding.llMsg.setVisibility(View.GONE);

                    dangqian_page = response.body().getData().getCurrent_page();// 当前页


                    last_page=response.body().getData().getLast_page();

                    // A null "to" field is treated as an empty result: the message view is shown
                    // and no rows are added.
                    if(response.body().getData().getTo()==null){
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }else{
                        for(MimeJobsQ1.DataBeanX.DataBean dataBeanx:response.body().getData().getData()){   //将数据添加到list中
                            list.add(new MyCertificatesListData(dataBeanx.getId()+"",dataBeanx.getCertificate_type(),dataBeanx.getProfessional(),dataBeanx.getUser().getHead_img(),dataBeanx.getName(),dataBeanx.getAddress(),dataBeanx.getSalary_category(),dataBeanx.isIs_grounding(),"浏览"+dataBeanx.getView()+"次",dataBeanx.getTime()));
                        }
                        myCertificatesAdapter.notifyDataSetChanged();
                    }


                }else{
                    // When the body is null, the message view is shown with a different text, and
                    // the list keeps its current contents.
                    binding.llMsg.setVisibility(View.VISIBLE);
                    binding.tvMsg.setText("服务器繁忙，请稍后！");

                }
            }

            @Override
            public void onFailure(Call<MimeJobsQ1> call, Throwable t) {
                // A failure only stops the refresh indicator; the list and the message view keep
                // their current state.
                binding.srl.setRefreshing(false);

            }
        });

    }

    @Override
    public void onDestroyView() {
        // This unregister pairs with the registerReceiver call in onViewCreated, so each created
        // view holds exactly one registration.
        requireActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing or hiding the fragment only logs; it does not trigger a reload.
        LogUtils.e("=--=-==-=-=-=-");

    }
}
