/*
 * Lets the user pick up to three job types from categories fetched from the server, then returns
 * the picks to the caller. init requests the drop-down data, caches it on MyAPP and turns each
 * category into a titled row whose children start unchecked. Each row binds a three-column grid
 * whose adapter is cached by row position. Clicks in those grids add entries to, or remove them
 * from, selectString, the shared selection. The confirm button turns selectString into a
 * "|"-joined key string and a JSON array of values, then finishes with result code 1.
 */
package com.ralnevel.jianzhubaba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.base.CommonRvAdapter;
import com.ralnevel.jianzhubaba.adapter.base.CommonViewHolder;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 工种选择
 */
public class GzxzActivity extends BaseActivityMy {


    private TextView tvConfirm;
    private RecyclerView rcyList;
    /**
     * The outer adapter has one row per category, and each row hosts its own grid of children.
     */
    private CommonRvAdapter mAdapter;
    /**
     * Holds the selected items in the order they were clicked. The child click handler caps it at
     * three, and only the confirm button reads it.
     */
    private List<DropDownData> selectString = new ArrayList<>();
    private List<SecondaryDropDownData> dropDownDataList = new ArrayList<>();
    /**
     * arrayList is filled while parsing and then copied into dropDownDataList, which is the list
     * handed to mAdapter.
     */
    private List<SecondaryDropDownData> arrayList = new ArrayList<>();
    /**
     * Child adapters keyed by outer row position, so a row that is bound again reuses its adapter
     * instead of building a new one.
     */
    private HashMap<Integer, CommonRvAdapter> map = new HashMap<>();

    private void findViews() {
        tvConfirm = findViewById(R.id.tvConfirm);
        rcyList = findViewById(R.id.rcyList);


        findViewById(R.id.ivFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = "";
                if (selectString.size() == 0) {
                    ToastUtil.show(GzxzActivity.this, "你还未选择");
                    return;
                }
                // Each key gets a trailing "|"; for example, keys A and B with values 1 and 2 give
                // key "A|B" and value ["1","2"].
                String[] values = new String[selectString.size()];
                for (int i = 0; i < selectString.size(); i++) {
                    key += selectString.get(i).getKey() + "|";
                    values[i] = selectString.get(i).getValue();
                }
                // Removes the trailing "|". The empty check above guarantees there is always one
                // to remove.
                key = key.substring(0, key.length() - 1);
                String value = new Gson().toJson(values);
                LogUtils.e("------------" + value + "-------" + key);
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("value", value);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Returns the two strings under the extras "key" and "value" with result code 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzxz;
    }

    @Override
    protected void initUI() {
        findViews();
        initRv();
        init();
    }

    @Override
    protected void initData() {

    }

    /**
     * On every bind, each outer row takes its title from getType() and hands its children and its
     * own position to initChildRv.
     */
    private void initRv() {
        mAdapter = new CommonRvAdapter<SecondaryDropDownData>(R.layout.item_secondarydropdown) {
            @Override
            protected void convert(CommonViewHolder helper, SecondaryDropDownData item, int position) {
                helper.setText(R.id.title, item.getType());
                RecyclerView rv = helper.getView(R.id.rv);
                initChildRv(rv, item.getDataList(), position);
            }
        };
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);

    }

    /**
     * The outer position, not the data, is the cache key. A cached adapter is reused on rebind,
     * while setNewData still supplies that row's current list, and a new grid layout manager is
     * set on every bind.
     */
    private void initChildRv(final RecyclerView rcyList, final List<DropDownData> dataList, final int position) {



        CommonRvAdapter mChildAdapter = map.get(position);
        if (mChildAdapter == null) {


            mChildAdapter = new CommonRvAdapter<DropDownData>(R.layout.item_popup_qylx) {
                @Override
                protected void convert(CommonViewHolder helper, final DropDownData item, int position) {
                    helper.setText(R.id.tv_popup_qylx, item.getKey());
                    final RadioButton tvpopup = helper.getView(R.id.tv_popup_qylx);

                    // The text colour follows the checked flag stored on the DropDownData item
                    // itself, so the colour is restored whenever the cell is bound again.
                    if (item.isChecked()) {
                        tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    } else {
                        tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                    }

                    helper.getView(R.id.tv_popup_qylx).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fourth selection is refused. A RadioButton checks itself when
                            // clicked, so it is set back to unchecked here.
                            if (!item.isChecked() && selectString.size() >= 3) {
                                ToastUtils.onWarnShowToast("默认最多检索选中三类工种！超过不检索成果！请手动取消！");
                                tvpopup.setChecked(false);
                                return;
                            }

                            // Unchecking has to be done by hand because a RadioButton never clears
                            // itself on click. Only the first selected entry with the same key is
                            // removed.
                            if (item.isChecked()) {
                                tvpopup.setTextColor(getResources().getColor(R.color.black_87));
                                item.setChecked(false);
                                tvpopup.setChecked(false);
                                for (int i = 0; i < selectString.size(); i++) {
                                    if (selectString.get(i).getKey().equals(item.getKey())) {
                                        selectString.remove(i);
                                        return;
                                    }
                                }
                            } else {
                                tvpopup.setTextColor(getResources().getColor(R.color.colorAccent));
                                item.setChecked(true);
                                tvpopup.setChecked(true);
                                // Appends the item object itself, so its checked flag and its
                                // presence in selectString change together.
                                selectString.add(item);
                            }
                        }
                    });
                }
            };

            map.put(position, mChildAdapter);
        }
        rcyList.setLayoutManager(new GridLayoutManager(this, 3));
        rcyList.setAdapter(mChildAdapter);
        mChildAdapter.setNewData(dataList);
    }

    private void init() {

        // Only the version and source headers are sent, without the X_Authorization token that the
        // edit screen passes.
        Call<TheDrop> theDropCall = MyAPP.getHttpNetaddress().myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        theDropCall.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {

                // A null body, as on a non-2xx reply, leaves the list empty and shows no message.
                if (response.body() == null) {
                    return;
                }
                // Caches the whole reply on the app object before it is parsed.
                MyAPP.getMyAPP().setTheDrop(response.body());

                // Each category becomes a SecondaryDropDownData of key, value and its children as
                // unchecked DropDownData items. When there are no categories, nothing is shown.
                if (response.body().getData().getJob_catergory() != null) {
                    for (int i = 0; i < response.body().getData().getJob_catergory().size(); i++) {
                        TheDrop.DataBean.JobCatergoryBean jobCatergoryBean = response.body().getData().getJob_catergory().get(i);
                        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children = jobCatergoryBean.getChildren();
                        List<DropDownData> dataList = new ArrayList<>();
                        for (int j = 0; j < children.size(); j++) {
                            TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX childrenBeanX = children.get(j);
                            dataList.add(new DropDownData(childrenBeanX.getKey(), childrenBeanX.getValue(), false));
                        }
                        arrayList.add(new SecondaryDropDownData(jobCatergoryBean.getKey(), jobCatergoryBean.getValue(), dataList));
                    }
                    dropDownDataList.addAll(arrayList);
                    mAdapter.setNewData(dropDownDataList);
                }

            }

            @Override
            public void onFailure(Call<TheDrop> call, Throwable t) {

            }
        });

    }
}
