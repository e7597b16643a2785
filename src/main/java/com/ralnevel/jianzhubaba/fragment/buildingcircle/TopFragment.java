/*
 * Shows a ranking screen for the ranking whose "id" comes from the fragment arguments: a
 * collapsing header with three podium slots above a RecyclerView of the remaining entries. jiazai
 * requests page 1 and splits its entries between the podium views and the shared list. The scroll
 * listener then appends later pages while page is below last_page. Both requests write page,
 * last_page and data, and append to the list backing topAdapter. Tapping a podium avatar opens
 * MyBaseFragmentActivity hosting CircleUserFragment for that user.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.RankingUserList;
import com.ralnevel.jianzhubaba.databinding.FragmentTopBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.mengpeng.mphelper.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopFragment extends Fragment {

    /**
     * One Intent is reused for every podium tap; each tap replaces its "bundle" extra with a new
     * Bundle before starting the activity.
     */
    private Intent intent;
    private FragmentTopBinding binding;
    /**
     * Rows for ranks below the podium; jiazai and onLoadMore only ever append to it, never clear
     * it.
     */
    private List<TOP.TopData> list;
    private TopAdapter topAdapter;
    private String id ;

    /**
     * Entries of the most recent response only; each response overwrites it.
     */
    private List<RankingUserList.DataBeanX.DataBean> data;
    //一共多少页
    private int last_page;
    //当前页
    private int page;


    /**
     * Arguments such as "id" arrive through getArguments(), read in onViewCreated, not through
     * constructor parameters.
     */
    public TopFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
//        获取到view对象
       binding = FragmentTopBinding.inflate(inflater,container,false);
        // The binding stays in a field because the network callbacks in jiazai write to its views
        // after this method returns.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        /*动态设置toolbar高度*/
        CollapsingToolbarLayout.LayoutParams para = (CollapsingToolbarLayout.LayoutParams)binding.toolbar.getLayoutParams();
        // Grows the toolbar by the status bar height so its content sits below the bar, e.g. 168
        // px plus a 72 px status bar gives 240 px.
        para.height = para.height+ StatusBarTool.getStatusBarHeight(requireActivity());
        // The changed height only applies once the params are set back on the view.
        binding.toolbar.setLayoutParams(para);
        /*动态设置给顶的内边距*/
        binding.llToolbar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);


        /*appbar滑动事件*/
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Fraction collapsed, from 0 when expanded to 1 when fully collapsed; e.g. offset -150
            // over a 300 px scroll range gives 0.5.
            float a = (float)Math.abs(verticalOffset)/appBarLayout.getTotalScrollRange();
            binding.llToolbar.setAlpha(a);
            binding.toolbar.setAlpha(a);
            // The header fades opposite to the toolbar, so at a = 0.5 both are half visible and at
            // a = 1 the header is hidden.
            binding.clHand.setAlpha(1-a);
        });

        // Assumes the fragment was given arguments; this id keys both the first-page and the
        // load-more requests.
        id = getArguments().getString("id");


//        跳转页面初始、
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // The list is created before the adapter that receives it; later code appends to it and
        // then calls notifyDataSetChanged.
        list = new ArrayList<>();
        /*设置rv*/
        topAdapter = new TopAdapter(requireActivity(),  list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(topAdapter);

        // Runs only after id is read and the adapter is attached, because its callback uses both.
        jiazai();

        /*上拉刷新*/

        /*给RecyclerView设置滑动监听事件*/
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("---------------------------");

                // page and last_page are 0 until jiazai's response arrives, so an early scroll
                // takes the else branch; after a first page reporting current 1 of 3, scrolls
                // request pages 2 and 3, then stop.
                if (page < last_page) {
                    // Puts the adapter in its loading state while the request is in flight.
                    topAdapter.setLoadState(topAdapter.LOADING);
                    page++;
                    // The page is increased before the request and sent as a string.
                    Call<RankingUserList> rankingUserListCall = MyAPP.getHttpNetaddress().myRankingUserList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, page+"");
                    rankingUserListCall.enqueue(new Callback<RankingUserList>() {
                        @Override
                        public void onResponse(Call<RankingUserList> call, Response<RankingUserList> response) {
                            // Ends the loading state for every response, successful or not.
                            topAdapter.setLoadState(topAdapter.LOADING_END);
                            if (response.body()!=null){
                                // Replaces the locally increased page with the page the server
                                // reports.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                data = response.body().getData().getData();
                                if (data.size()!=0){
                                    for (int i = 0; i < data.size(); i++) {
                                        RankingUserList.DataBeanX.DataBean db = data.get(i);
                                        // Each entry becomes a TopData row; getTotal() is passed
                                        // for both of the last two arguments.
                                        list.add(new TOP.TopData(db.getCreat_user_id()+"",db.getRanking()+"",db.getUser_info().getHead_img(),db.getUser_info().getNickname(),db.getTotal()+"",db.getTotal()+""));
                                    }

                                    topAdapter.notifyDataSetChanged();
                                }

                            }else {
                                // Undoes the increase so that the next scroll asks for the same
                                // page again.
                                page--;
                                try {
                                    // The error body is parsed as JSON into ErrorBody and its
                                    // message shown as a toast; an IOException while reading is
                                    // only printed.
                                    String s = response.errorBody().string();
                                    ErrorBody errorBody = new Gson().fromJson(s,new TypeToken<ErrorBody>() {}.getType());
                                    ToastUtils.onWarnShowToast(errorBody.getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<RankingUserList> call, Throwable t) {
                            topAdapter.setLoadState(topAdapter.LOADING_END);
                            // A failed call also undoes the increase, so that page can be retried.
                            page--;

                        }
                    });
                } else {
                    // No pages are left, so the adapter is put in its end state.
                    topAdapter.setLoadState(topAdapter.LOADING_END);
                }
            }
        });



        // Both back controls, in the expanded header and in the collapsed toolbar, act as the
        // system back.
        binding.handFanhui.setOnClickListener(e->{
            requireActivity().onBackPressed();
        });
        binding.fanhui.setOnClickListener(e->{
            requireActivity().onBackPressed();
        });


    }





    /**
     * Only defers to the superclass; the binding field keeps its reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Requests page 1 of the ranking for id. The first three entries fill the podium views, and
     * any further entries are appended to list.
     */
    void jiazai(){
        Call<RankingUserList> rankingUserListCall = MyAPP.getHttpNetaddress().myRankingUserList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, "1");
            rankingUserListCall.enqueue(new Callback<RankingUserList>() {
                @Override
                public void onResponse(Call<RankingUserList> call, Response<RankingUserList> response) {
                    // The response may arrive after the fragment is detached; requireActivity()
                    // would then throw, so the callback returns early.
                    if (!isAdded()) {
                        return;
                    }
                    RankingUserList body = response.body();
                    if (body!=null){
                        data = response.body().getData().getData();
                        page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        // With an empty page nothing changes, so llMsg and the podium keep their
                        // layout state.
                        if (data.size()!=0){
                            binding.llMsg.setVisibility(View.GONE);
                            // More than three entries: indices 0–2 fill the podium and the rest
                            // become list rows, e.g. 10 entries give 7 rows.
                            if (data.size()>3){

                                /*排名*/
                                RankingUserList.DataBeanX.DataBean dataBean = data.get(0);
                                ImageShow.showImgCuoWu(dataBean.getUser_info().getHead_img(),requireActivity(),binding.imgYi);
                                // dataBean is reassigned for each slot, so the click listener
                                // captures a final copy of this slot's entry.
                                final RankingUserList.DataBeanX.DataBean first = dataBean;
                                binding.imgYi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle b1 = new Bundle();
                                        b1.putString("type","1");
                                        b1.putString("fragment", CircleUserFragment.class.getName());
                                        // The opened fragment receives the user's id from
                                        // user_info as "userID"; "type" is always "1".
                                        b1.putString("userID",first.getUser_info().getId()+"");//用户id
                                        intent.putExtra("bundle",b1);
                                        requireActivity().startActivity(intent);
                                    }
                                });
                                binding.tvYi.setText(dataBean.getUser_info().getNickname());
                                binding.tieYi.setText(dataBean.getTotal()+"");

                                dataBean = data.get(1);
                                ImageShow.showImgCuoWu(dataBean.getUser_info().getHead_img(),requireActivity(),binding.imgEr);
                                final RankingUserList.DataBeanX.DataBean second = dataBean;
                                binding.imgEr.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle b1 = new Bundle();
                                        b1.putString("type","1");
                                        b1.putString("fragment", CircleUserFragment.class.getName());
                                        b1.putString("userID",second.getUser_info().getId()+"");//用户id
                                        intent.putExtra("bundle",b1);
                                        requireActivity().startActivity(intent);
                                    }
                                });
                                binding.tvEr.setText(dataBean.getUser_info().getNickname());
                                binding.tieEr.setText(dataBean.getTotal()+"");

                                dataBean = data.get(2);
                                ImageShow.showImgCuoWu(dataBean.getUser_info().getHead_img(),requireActivity(),binding.imgSan);
                                final RankingUserList.DataBeanX.DataBean third = dataBean;
                                binding.imgSan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Bundle b1 = new Bundle();
                                        b1.putString("type","1");
                                        b1.putString("fragment", CircleUserFragment.class.getName());
                                        b1.putString("userID",third.getUser_info().getId()+"");//用户id
                                        intent.putExtra("bundle",b1);
                                        requireActivity().startActivity(intent);
                                    }
                                });
                                binding.tvSan.setText(dataBean.getUser_info().getNickname());
                                binding.tieSan.setText(dataBean.getTotal()+"");

                                // These repeat the values already stored at the top of this
                                // branch.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                // Starts at 3 because indices 0–2 went to the podium.
                                for (int i = 3; i < data.size(); i++) {
                                    RankingUserList.DataBeanX.DataBean db = data.get(i);

                                    list.add(new TOP.TopData(db.getCreat_user_id()+"",db.getRanking()+"",db.getUser_info().getHead_img(),db.getUser_info().getNickname(),db.getTotal()+"",db.getTotal()+""));
                                }

                                topAdapter.notifyDataSetChanged();
                            }else {
                                // One to three entries: llMsg is shown, only as many podium slots
                                // as there are entries are filled, and the list stays empty; with
                                // 2 entries the third slot keeps its layout content.
                                binding.llMsg.setVisibility(View.VISIBLE);
                                // The three view lists share one order, so index i addresses the
                                // same podium slot in each.
                                ArrayList<ImageView> imgs =new ArrayList<>();
                                imgs.add(binding.imgYi);
                                imgs.add(binding.imgEr);
                                imgs.add(binding.imgSan);

                                ArrayList<TextView> tvs =new ArrayList<>();
                                tvs.add(binding.tvYi);
                                tvs.add(binding.tvEr);
                                tvs.add(binding.tvSan);

                                ArrayList<TextView> ties =new ArrayList<>();
                                ties.add(binding.tieYi);
                                ties.add(binding.tieEr);
                                ties.add(binding.tieSan);
                                for (int i = 0; i < data.size(); i++) {
                                   // Declared inside the loop, so each click lambda captures its
                                   // own entry.
                                   RankingUserList.DataBeanX.DataBean dataBean =  data.get(i);
                                    ImageShow.showImgCuoWu(dataBean.getUser_info().getHead_img(),requireActivity(),imgs.get(i));
                                    imgs.get(i).setOnClickListener((e)->{
                                        Bundle b1 = new Bundle();
                                        b1.putString("type","1");
                                        b1.putString("fragment", CircleUserFragment.class.getName());
                                        b1.putString("userID",dataBean.getUser_info().getId()+"");//用户id
                                        intent.putExtra("bundle",b1);
                                        requireActivity().startActivity(intent);

                                    });
                                    tvs.get(i).setText(dataBean.getUser_info().getNickname());
                                    ties.get(i).setText(dataBean.getTotal()+"");

                                }
                            }

                        }
                    }else {
                        try {
                            String s = response.errorBody().string();
                            ErrorBody errorBody = new Gson().fromJson(s,new TypeToken<ErrorBody>() {}.getType());
                            // The server's error message replaces the text in tvMsg.
                            binding.tvMsg.setText(errorBody.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }



                }

                @Override
                public void onFailure(Call<RankingUserList> call, Throwable t) {
                    // On a failed call a fixed message is shown in tvMsg.
                    binding.tvMsg.setText("请检查网络");
                }
            });
    }

}
