/*
 * Shows a two-pane picker of machine types loaded from a dictionary request. The left list holds
 * top-level device names and the right list holds the children of the entry last clicked. Picking
 * a child, or a top-level entry that has no children, posts a SelectJxlxEvent and closes the
 * screen. The search icon hands SearchJxlxActivity a flattened list of every child, which exists
 * only once the response has arrived. The activity registers on EventBus in initUI, unregisters in
 * onDestroy, and also closes whenever a SelectJxlxEvent3 is posted.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SbzlJxlxLeftAdapter;
import com.ralnevel.jianzhubaba.adapter.SbzlJxlxRightAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.SbzlJxlxBean;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent3;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SbzlJxlxActivity extends BaseActivityMy {
    /**
     * rcyLeft shows the top-level entries; rcyRight shows the children of whichever left entry was
     * clicked, starting with the first.
     */
    private RecyclerView rcyLeft,rcyRight;
    private SbzlJxlxRightAdapter sbzlJxlxRightAdapter;
    private ImageView ivRight;
    /**
     * Null until a successful response with at least one device name. The left-click callback
     * indexes it by adapter position, so it must stay in the same order as the list given to the
     * left adapter.
     */
    private List<SbzlDictionaryBean.DataBean.DeviceNameBean> data;

    private void findViews() {
        rcyLeft = findViewById(R.id.rcyLeft);
        rcyRight = findViewById(R.id.rcyRight);
        tvTitle = findViewById(R.id.tvTitle);
        ivRight = findViewById(R.id.ivRight);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("机械类型");
        initRight(ivRight, R.mipmap.ico_search, new OnTvRightClick() {
            @Override
            public void click() {
                // sbzlJxlxBeans is set only in the success path, so tapping search before the
                // response arrives, or after a failed one, does nothing.
                if(sbzlJxlxBeans!=null) {
                    Bundle bundle = new Bundle();
                    // The cast holds because sbzlJxlxBeans is only ever assigned a new ArrayList.
                    bundle.putParcelableArrayList("list", (ArrayList<SbzlJxlxBean>) sbzlJxlxBeans);
                    gotoActBundle(SearchJxlxActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Every child of every top-level entry, in order. For example, parents with 3 and 2 children
     * give 5 entries.
     */
    private  List<SbzlJxlxBean> sbzlJxlxBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sbzl_jxlx;
    }

    @Override
    protected void initUI() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViews();
        // findViews must run first, because the response callback uses rcyLeft and rcyRight.
        sbzlDictionary();
    }

    @Override
    protected void initData() {

    }



    private void sbzlDictionary() {
        Call<SbzlDictionaryBean> jobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        jobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {

                // A null body leaves both lists empty and shows no message; only onFailure shows
                // the toast.
                if (response.body() != null) {
                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();
                    if (sbzlDictionaryBean!=null&&sbzlDictionaryBean.getDevice_name()!=null&&
                            sbzlDictionaryBean.getDevice_name().size() > 0) {
                        data = sbzlDictionaryBean.getDevice_name();
                        // The first entry is marked checked to match the right list, which starts
                        // with that entry's children.
                        data.get(0).setCheck(true);
                        // Flatten all child types into one list for the search screen
                        sbzlJxlxBeans = new ArrayList<>();
                        for(int i = 0;i<data.size();i++){
                            // Parents with a null child list add nothing to the search list.
                            if (data.get(i).getChild() == null) {
                                continue;
                            }
                            for(int j = 0;j<data.get(i).getChild().size();j++){
                                String rText = StringUtils.getString(data.get(i).getChild().get(j).getName());
                                String rText2 = StringUtils.getString(data.get(i).getChild().get(j).getValue());
                                SbzlJxlxBean sbzlJxlxBean = new SbzlJxlxBean(rText,rText2);
                                sbzlJxlxBeans.add(sbzlJxlxBean);
                            }
                        }

                        SbzlJxlxLeftAdapter.OnClickListener onClickListener = new SbzlJxlxLeftAdapter.OnClickListener() {
                            @Override
                            public void onClick(String value, int position) {


                                // An entry that has children only swaps the right list. An entry
                                // without children counts as the final choice.
                                if(data.get(position).getChild()!=null&&data.get(position).getChild().size()>0){
                                    sbzlJxlxRightAdapter.setNewData(data.get(position).getChild());

                                }else {
                                    EventBus.getDefault().post(new SelectJxlxEvent(value, data.get(position).getValue()));
                                    finish();
                                }



                            }
                        };
                        // This reads getDevice_name() again rather than using data, so both must
                        // yield the same sequence for the position indexing above.
                        SbzlJxlxLeftAdapter serviceLeftAdapter = new SbzlJxlxLeftAdapter(SbzlJxlxActivity.this, response.body().getData().getDevice_name(), onClickListener);
                        rcyLeft.setLayoutManager(new LinearLayoutManager(SbzlJxlxActivity.this));
                        rcyLeft.setAdapter(serviceLeftAdapter);


                        SbzlJxlxRightAdapter.OnClickListener onClickListener1 = new SbzlJxlxRightAdapter.OnClickListener() {
                            @Override
                            public void onClick(SbzlDictionaryBean.DataBean.DeviceNameBean.ChildBean childBean) {
                                EventBus.getDefault().post(new SelectJxlxEvent(childBean.getName(), childBean.getValue()));
                                finish();
                            }
                        };
                        // The adapter is built in the same main-thread callback that attached the
                        // left list, so it exists before any left click can reach it.
                        sbzlJxlxRightAdapter = new SbzlJxlxRightAdapter(SbzlJxlxActivity.this, new ArrayList<>(), onClickListener1);
                        sbzlJxlxRightAdapter.setNewData(data.get(0).getChild());
                        rcyRight.setLayoutManager(new LinearLayoutManager(SbzlJxlxActivity.this));
                        rcyRight.setAdapter(sbzlJxlxRightAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                // Reached on transport errors such as no connection, not on error HTTP codes.
                Toast.makeText(SbzlJxlxActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Any posted SelectJxlxEvent3 closes this picker; the event's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectJxlxEvent3(SelectJxlxEvent3 selectJxlxEvent3) {

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to the destroyed activity and from
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
