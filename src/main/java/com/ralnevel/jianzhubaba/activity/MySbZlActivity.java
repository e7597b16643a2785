/*
 * Shows the user's equipment-rental listings as two tabs, each a MySbZlFragment in fl_sbzl told
 * apart by its "flag" argument (0 or 1), and runs an edit-then-delete flow from the title-bar
 * right button. The button's text acts as the mode: in edit mode it broadcasts EditSbzlStartEvent
 * over EventBus, and a SelectSbzlIdEvent later stores the chosen id. A second click either leaves
 * edit mode or, once an id is stored, asks for confirmation and sends the delete request. On
 * success it posts FbSbzlSuccessEvent. EventBus registration happens in initUI and is undone in
 * onDestroy.
 */
package com.ralnevel.jianzhubaba.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.event.EditSbzlStartEvent;
import com.ralnevel.jianzhubaba.bean.event.FbSbzlSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectSbzlIdEvent;
import com.ralnevel.jianzhubaba.data.BaseBean;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.MySbZlFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的设备租赁
 */
public class MySbZlActivity extends BaseActivitytoFragment {
    /**
     * These page indices are also the keys in fragments and the positions in textViews, so all
     * three must stay in the same order.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    private FrameLayout flSbzl;
    private TextView tvText1, tvText2;
    /**
     * Filled with tvText1 then tvText2 in initUI; showView matches its loop index against the page
     * number.
     */
    private List<TextView> textViews = new ArrayList<>();
    private MySbZlFragment sbczFragment = new MySbZlFragment();
    private MySbZlFragment sbqzFragment = new MySbZlFragment();
    /**
     * Index of the tab now shown, starting at 0 to match defaultFragment(PAGE_ONE); every edit and
     * success event carries it, and it picks the "1" or "2" delete value.
     */
    private int type = 0;
    private ConfirmMessageDialog deleteDialog;
    /**
     * Empty means no item is selected. It is set only by SelectSbzlIdEvent and cleared on a tab
     * switch or a successful delete.
     */
    private String deleteId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sb_zl;
    }

    @Override
    protected void initUI() {
        // EventBus rejects registering the same subscriber twice, so this checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViews();
        textViews.add(tvText1);
        textViews.add(tvText2);
        // Each fragment gets its own Bundle: flag 0 for the first tab, 1 for the second.
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        sbczFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("flag", 1);
        sbqzFragment.setArguments(bundle);

        fragments.put(0, sbczFragment);
        fragments.put(1, sbqzFragment);
        // The container must be set before defaultFragment places page 0 in it.
        setFragmentContentId(R.id.fl_sbzl);
        defaultFragment(PAGE_ONE);
    }


    @Override
    protected void initData() {

    }

    private void findViews() {
        tvText1 = findViewById(R.id.tvText1);
        tvText2 = findViewById(R.id.tvText2);
        flSbzl = findViewById(R.id.fl_sbzl);
        tvRight = findViewById(R.id.tvRight);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("设备租赁");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRight(tvRight, "编辑", new BaseActivityMy.OnTvRightClick() {
            @Override
            public void click() {
                // The edit label means not editing. Any other text means edit mode is on and the
                // next click deletes or exits.
                if ("编辑".equals(tvRight.getText().toString())) {
                    //进入编辑状态
                    EventBus.getDefault().post(new EditSbzlStartEvent(true, type));
                    tvRight.setText("删除");
                } else {
                    //是否有删除的id
                    if (StringUtils.isEmptyString(deleteId)) {
                        //发送通知，关闭编辑状态
                        EventBus.getDefault().post(new EditSbzlStartEvent(false, type));
                        tvRight.setText("编辑");
                    } else {
                        //有待删除的id
                        if (deleteDialog == null) {
                            deleteDialog = new ConfirmMessageDialog();
                            deleteDialog.setTitle("温馨提示");
                            deleteDialog.setMessage("是否删除？");
                        }
                        deleteDialog.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle b) {
                                //删除设备
                                delMyDevice();
                            }
                        });
                        deleteDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
                    }
                }
            }
        });


        //出租
        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(PAGE_ONE);
            }
        });


        //求租
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(PAGE_TWO);
            }
        });

    }



    private void showView(int page){
        // Clicking the tab already shown keeps the current edit mode and selection.
        if (type == page) {
            return;
        }
        // For page 1: tab 0 turns grey, tab 1 turns light, changeTab(1) runs and type becomes 1.
        for (int i = 0; i < textViews.size(); i++) {
            if (i == page) {
                textViews.get(i).setTextColor(Color.parseColor("#FEFEFE"));
                changeTab(i);
                type = i;
            } else {
                textViews.get(i).setTextColor(Color.parseColor("#4D4D4D"));
            }
        }
        switch (page) {
            case PAGE_ONE:
                tvText1.setBackgroundResource(R.mipmap.ico_cz_yes);
                tvText2.setBackgroundResource(R.mipmap.ico_qz_no);
                break;
            case PAGE_TWO:
                tvText1.setBackgroundResource(R.mipmap.ico_cz_no);
                tvText2.setBackgroundResource(R.mipmap.ico_qz_yes);
                break;
        }
        //返回正常状态
        EventBus.getDefault().post(new EditSbzlStartEvent(false, type));
        tvRight.setText("编辑");
        deleteId = "";
    }

    /**
     * 删除我的设备
     */
    private void delMyDevice() {
        // Tab 0 sends "1", any other tab sends "2", followed by the stored id.
        Call<BaseBean> postACommentCall = MyAPP.getHttpNetaddress().delMyDevice(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, type == 0 ? "1" : "2", deleteId);
        postACommentCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Any non-null body counts as success. The button text is not reset here.
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(MySbZlActivity.this, "删除成功");
                    EventBus.getDefault().post(new FbSbzlSuccessEvent(type));
                    deleteId = "";
                } else {
                    // For a body-less response, the error body text goes to ErrorUtil. An
                    // IOException while reading it is only printed.
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(MySbZlActivity.this, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Transport failures, such as no connection, show the network string as a hint.
                fail();
            }
        });
    }

    /**
     * 网络连接失败的提示
     */
    public void fail() {
        MyToast.getInstance().hintMessage(this, this.getResources().getString(R.string.network));
    }

    /**
     * 选择删除的设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectSbzlIdEvent(SelectSbzlIdEvent event) {
        deleteId = event.getId();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initUI, then dismisses and drops the dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }
}
