/*
 * Fetches the equipment hire types from a dictionary request and lets the user pick one. initUI
 * binds the views first and then starts the asynchronous request. On success the hire-type list
 * feeds an adapter on the RecyclerView. A tap posts the chosen item on the default EventBus and
 * closes the screen, so a subscriber elsewhere receives the selection.
 */
package com.ralnevel.jianzhubaba.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectSbzlCzTypeAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.SelectSbzlCzTypeEvent;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSbzlCzTypeActivity extends BaseActivityMy {

    private RecyclerView rcyList;
    private TextView tvTitle;

    private void findViews() {
        rcyList = (RecyclerView) findViewById(R.id.rcyList);
        tvTitle = (TextView) findViewById(R.id.tvTitle);


        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("出租方式");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sbzl_pay_type;
    }

    @Override
    protected void initUI() {
        findViews();
        // Must run after findViews, because the response callback writes to rcyList and would fail
        // on a null field if the order were swapped.
        sbzlDictionary();

    }


    @Override
    protected void initData() {

    }


    private void sbzlDictionary() {
        Call<SbzlDictionaryBean> JobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        JobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {

                if (response.body() != null) {

                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();

                    // The list is filled only when the data object and its device_name are
                    // non-null and the hire-type list has at least one entry; in every other case
                    // the screen stays empty with no message.
                    if (sbzlDictionaryBean != null && sbzlDictionaryBean.getDevice_name() != null) {
                        if (sbzlDictionaryBean.getDevice_hire_type() != null && sbzlDictionaryBean.getDevice_hire_type().size() > 0) {
                            SelectSbzlCzTypeAdapter serviceLeftAdapter = new SelectSbzlCzTypeAdapter(SelectSbzlCzTypeActivity.this, response.body().getData().getDevice_hire_type(), new SelectSbzlCzTypeAdapter.OnClickListener() {
                                @Override
                                public void onClick(SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean) {


                                    // Posted before finish with post rather than postSticky, so
                                    // only subscribers registered at this moment receive the
                                    // chosen type.
                                    EventBus.getDefault().post(new SelectSbzlCzTypeEvent(deviceHireTypeBean));

                                    finish();
                                }
                            });
                            // The layout manager is attached only once data arrives; before that
                            // the RecyclerView has neither manager nor adapter.
                            rcyList.setLayoutManager(new LinearLayoutManager(SelectSbzlCzTypeActivity.this));
                            rcyList.setAdapter(serviceLeftAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                // Retrofit calls this only for transport failures; HTTP error codes reach
                // onResponse with a null body and show nothing.
                Toast.makeText(SelectSbzlCzTypeActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();

            }
        });

    }


}
