/*
 * Shows a screen titled 付款方式 that loads a dictionary from the server and lists its payment types
 * so the user can pick one. initUI binds the views first and then starts the asynchronous request.
 * When the response arrives, the list gets its layout manager and adapter. Tapping a row posts a
 * SelectSbzlPayTypeEvent carrying the chosen PayTypeBean on the default EventBus and closes the
 * screen, so the caller receives the choice only through that event.
 */
package com.ralnevel.jianzhubaba.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectSbzlPayTypeAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.event.SelectSbzlPayTypeEvent;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSbzlPayTypeActivity extends BaseActivityMy {
    private TextView tvTitle;
    private RecyclerView rcyList;

    /**
     * Binds the list and title views and makes the back arrow close the screen without posting any
     * event, so the caller gets no selection.
     */
    private void findViews() {
        rcyList = findViewById(R.id.rcyList);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("付款方式");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sbzl_pay_type;
    }

    @Override
    protected void initUI() {
        findViews();
        // findViews must run before the request, because the response callback writes to rcyList,
        // which is assigned only in findViews.
        sbzlDictionary();
    }

    @Override
    protected void initData() {

    }
    private void sbzlDictionary() {

        // Sends only the version and source headers; this call takes no authorization token.
        Call<SbzlDictionaryBean> jobHuntingCall = MyAPP.getHttpNetaddress().sbzlDictionary(
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From
        );
        jobHuntingCall.enqueue(new Callback<SbzlDictionaryBean>() {
            @Override
            public void onResponse(Call<SbzlDictionaryBean> call, Response<SbzlDictionaryBean> response) {
                // A response without a body, such as one for an HTTP error status, is ignored,
                // leaving the list empty with no message.
                if (response.body() != null) {
                    SbzlDictionaryBean.DataBean sbzlDictionaryBean = response.body().getData();
                    // The list is built only when device_name has at least one entry, although the
                    // rows themselves come from pay_type.
                    if (sbzlDictionaryBean != null && sbzlDictionaryBean.getDevice_name() != null && sbzlDictionaryBean.getDevice_name().size() > 0) {
                        SelectSbzlPayTypeAdapter serviceLeftAdapter = new SelectSbzlPayTypeAdapter(SelectSbzlPayTypeActivity.this, response.body().getData().getPay_type(), new SelectSbzlPayTypeAdapter.OnClickListener() {
                            @Override
                            public void onClick(SbzlDictionaryBean.DataBean.PayTypeBean payTypeBean) {
                                // Posting before finish lets subscribers receive the choice, and
                                // each tap closes the screen.
                                EventBus.getDefault().post(new SelectSbzlPayTypeEvent(payTypeBean));
                                finish();
                            }
                        });
                        rcyList.setLayoutManager(new LinearLayoutManager(SelectSbzlPayTypeActivity.this));
                        rcyList.setAdapter(serviceLeftAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<SbzlDictionaryBean> call, Throwable t) {
                // Only transport failures reach this point; the list stays empty behind the toast.
                Toast.makeText(SelectSbzlPayTypeActivity.this, "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
