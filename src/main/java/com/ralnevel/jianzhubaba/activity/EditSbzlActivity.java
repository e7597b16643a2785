/*
 * Loads an existing equipment listing into the inherited publish form so that it can be edited.
 * initUI reads flag, id and an optional parcelled dataBean from the intent extras, runs the base
 * setup and then calls getData. When a dataBean was passed, the form is filled at once. Otherwise
 * flag 0 fetches through hireInfo and any other flag through rentInfo, and both routes end in
 * getDataSuccess or fail. initDefData copies head, info and remarks onto the form widgets and into
 * the base-class fields device_name, pay_type, coordinate and work_start_time, and for flag 0 it
 * also copies the images.
 */
package com.ralnevel.jianzhubaba.activity;

import android.net.Uri;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.HireInfoBean;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.TimeUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑设备租赁信息
 */
public class EditSbzlActivity extends SbzlFbBaseActivity {


    /**
     * The listing being edited, either passed in through the extras or taken from the network
     * reply. It stays null until one of these arrives.
     */
    private HireInfoBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fb_sbzl;
    }

    @Override
    protected void initUI() {
        findViews();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // flag chooses both the request used in getData and the fields initDefData fills: 0
            // for the hire variant, and any other value for rent.
            flag = bundle.getInt("flag");
            id = bundle.getString("id");
            dataBean = bundle.getParcelable("dataBean");
            // A non-empty id switches the header to edit wording; without one, the title and right
            // button keep their layout text.
            if (!StringUtils.isEmptyString(id)) {
                tvTitle.setText("编辑出租");
                tvRight.setText("保存");
            }
        }
        init();
        isFb = false;

        getData();
    }

    /**
     * No request is made when the caller supplied dataBean. id is used only on the network path,
     * so it must be set there.
     */
    private void getData() {
        if (dataBean != null) {
            initDefData();
        } else {
            Call<HireInfoBean> jobHuntingCall;
            if (flag == 0) {
                jobHuntingCall = MyAPP.getHttpNetaddress().hireInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
                jobHuntingCall.enqueue(new Callback<HireInfoBean>() {
                    @Override
                    public void onResponse(Call<HireInfoBean> call, Response<HireInfoBean> response) {
                        getDataSuccess(response);

                    }

                    @Override
                    public void onFailure(Call<HireInfoBean> call, Throwable t) {
                        fail();
                    }
                });
            } else {
                jobHuntingCall = MyAPP.getHttpNetaddress().rentInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
                jobHuntingCall.enqueue(new Callback<HireInfoBean>() {
                    @Override
                    public void onResponse(Call<HireInfoBean> call, Response<HireInfoBean> response) {
                        getDataSuccess(response);
                    }

                    @Override
                    public void onFailure(Call<HireInfoBean> call, Throwable t) {
                        fail();
                    }
                });
            }
        }
    }

    private void getDataSuccess(Response<HireInfoBean> response) {
        // Retrofit leaves body() null for non-2xx replies, so the error text is read from
        // errorBody() and handed to ErrorUtil. An IOException while reading it is only printed.
        if (response.body() != null) {
            dataBean = response.body().getData();
            initDefData();
        } else {
            try {
                String msg = response.errorBody().string();
                ErrorUtil.getError(this, msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of head and info is skipped when null, so a partial reply fills only the widgets it has
     * data for.
     */
    private void initDefData() {
        if (dataBean != null) {
            HireInfoBean.DataBean.HeadBean head = dataBean.getHead();
            if (head != null) {
                tvJxlx.setText(StringUtils.getString(head.getDevice_name()));
                device_name = head.getDevice_value();
                // A rent price of "0" leaves the price field as it was, so zero is never shown as
                // a price.
                if(!"0".equals(head.getRent_price_value())) {
                    edPrice.setText(StringUtils.getString(head.getRent_price_value()));
                }
                if (flag == 0) {
                    edPpxh.setText(StringUtils.getString(head.getDevice_int()));
                    tvType.setText(StringUtils.getString(head.getDevice_hire_key_unit().getKey()));
                    tvDw.setText(StringUtils.getString(head.getDevice_hire_key_unit().getUnit()));
                    pay_type = head.getDevice_hire_type();
                    // For flag 0, a non-zero device type price replaces the rent price set above;
                    // for example, rent 200 and type price 150 leave 150 in the field.
                    if (!StringUtils.getString(head.getDevice_type_price_value()).equals("0")) {
                        edPrice.setText(StringUtils.getString(head.getDevice_type_price_value()));
                    }
                }
            }

            HireInfoBean.DataBean.InfoBean infoBean = dataBean.getInfo();
            if (infoBean != null) {
                edJxsl.setText(StringUtils.getString(infoBean.getNumber()));
                tvAddres.setText(StringUtils.getString(infoBean.getAddress()));
                coordinate = StringUtils.getString(infoBean.getCoordinate());
                edLxr.setText(StringUtils.getString(infoBean.getUser_name()));
                edPhone.setText(StringUtils.getString(infoBean.getPhone()));
                if (flag == 0) {
                    tvRq.setText(StringUtils.getString(infoBean.getYear()));
                } else {
                    // The raw value is kept for submission, while the field shows it formatted as
                    // yyyy-MM-dd. The value must parse as an int for Integer.parseInt.
                    work_start_time = "" + StringUtils.getString(infoBean.getWork_start_time());
                    if (!StringUtils.isEmptyString(infoBean.getWork_start_time())) {
                        tvRq.setText(TimeUtil.timestampToString(Integer.parseInt(infoBean.getWork_start_time()), new SimpleDateFormat("yyyy-MM-dd")));
                    }
                    // For the rent variant, the same edPpxh and tvType widgets carry work days and
                    // pay type instead of the hire fields.
                    edPpxh.setText(StringUtils.getString(infoBean.getWork_days()));
                    tvType.setText(StringUtils.getString(infoBean.getPay_type()));
                    pay_type = StringUtils.getString(infoBean.getPay_value());
                }
            }
            edBz.setText(StringUtils.getString(dataBean.getDivice_info()));

            // Images are restored only for flag 0.
            if (flag == 0) {
                oldImage = dataBean.getImage();
                if (oldImage != null) {
                    // The last entry of list and Urilist is dropped before the server images are
                    // added, and "-1" is appended again while fewer than 9 entries exist, so both
                    // lists stay parallel with at most 9 entries. For example, 4 images give 4
                    // URLs plus "-1", while 12 images keep only the first 9 and no "-1".
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size() - 1);
                    for (String s : dataBean.getImage()) {
                        if (list.size() < 9) {
                            list.add(s);
                            Urilist.add(Uri.parse(s));
                        }
                    }
                    if (list.size() < 9) {
                        list.add("-1");
                        Urilist.add(Uri.parse("-1"));
                    }
                    enterpriseLicenseAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Left empty; loading starts from initUI through getData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so
        // finishDialog is dismissed and released here.
        super.onDestroy();
        if (finishDialog != null) {
            finishDialog.dismiss();
            finishDialog = null;
        }
    }
}
