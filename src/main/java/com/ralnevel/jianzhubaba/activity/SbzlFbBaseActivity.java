/*
 * Abstract base screen for a form that creates or edits an equipment rental listing, either an
 * offer to rent out (flag 0) or a request to rent (flag 1). A subclass sets flag, isFb and id,
 * then calls findViews before init, because init relabels and configures the views that findViews
 * binds. Selection screens send their choices back through EventBus; the handlers fill the visible
 * text and the hidden values device_name, pay_type and coordinate. The publish button validates
 * the fields and, for flag 0, sorts the photos into ones to upload and ones to keep. After the
 * user confirms, addSbzl builds one of four Retrofit calls, and submit sends it.
 */
package com.ralnevel.jianzhubaba.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseActivityMy;
import com.ralnevel.jianzhubaba.bean.PoiBean;
import com.ralnevel.jianzhubaba.bean.SelectSbzlCzTypeEvent;
import com.ralnevel.jianzhubaba.bean.event.FbSbzlSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectJxlxEvent3;
import com.ralnevel.jianzhubaba.bean.event.SelectSbAddressEvent;
import com.ralnevel.jianzhubaba.bean.event.SelectSbzlPayTypeEvent;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.PostAComment;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.FilesUploadingTool;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.jianzhubaba.utils.SelectPhotoUtil;
import com.ralnevel.jianzhubaba.utils.TimeUtil;
import com.ralnevel.jianzhubaba.view.CustomGridLayoutManager;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SbzlFbBaseActivity extends BaseActivityMy {

    public TextView tvBzNum, tvDw, tvJxlx, tvRqHint, tvRq, tvPpxhHint, tvAddresHint, tvAddres, tvTypeHint, tvType, tvPriceHint, tvSczpHint;
    public EditText edJxsl, edPpxh, edPrice, edLxr, edPhone, edBz;
    public RelativeLayout rlList;
    public RecyclerView rcyList;
    public View viewLineSczp;
    /**
     * Decides the labels, which date picker opens, which type-selection screen opens, whether the
     * photo grid is built, and which of the hire or rent API calls is used.
     */
    public int flag=0;//0:出租 1:求租

    /**
     * True builds an add call; false builds an edit call for the listing identified by id.
     */
    public boolean isFb;//是否是发布

    public TimePickerView ccnxPickerView;
    public TimePickerView sgrqPickerView;

    /**
     * list holds the photo grid entries as strings: local picker URIs, remote addresses starting
     * with "http", and a trailing "-1" add tile whenever fewer than 9 photos are present. ZHANSHI
     * is a scratch copy used for previews without that tile.
     */
    public List<String> list, ZHANSHI;
    /**
     * Kept parallel to list, so each index is the same photo in both; the add tile is
     * Uri.parse("-1").
     */
    public List<Uri> Urilist;
    /**
     * Positions in list of local photos to upload, in the same order as the fileDataList entries,
     * so the i-th uploaded address belongs at needUpImageIndex.get(i).
     */
    public List<Integer> needUpImageIndex;
    /**
     * Positions holding a remote address that differs from the oldImage entry at the same
     * position.
     */
    public List<Integer> needReplaceImageIndex;

    public String id;
    /**
     * Remote image addresses of the listing being edited, compared with list position by position.
     */
    public List<String> oldImage;
    /**
     * Local photos to upload, rebuilt from scratch on every publish click.
     */
    public List<FileData> fileDataList;

    /**
     * Holds the id from the type-selection event, not the displayed type text.
     */
    public String device_name;//	设备名称
    /**
     * Only the construction-date picker sets this, as a string of TimeUtil.DateToTimestamp.
     */
    public String work_start_time;//	开始工作时间
    /**
     * Written by both the pay-type and the hire-type handlers, so it keeps whichever choice
     * arrived last.
     */
    public String pay_type;//	付费类型
    /**
     * Built as "longitude,latitude" by the address handler.
     */
    public String coordinate;//	坐标

    public EnterpriseLicenseAdapter enterpriseLicenseAdapter;

    /**
     * Binds every view and wires the listeners. It must run before init, which reads tvTitle,
     * edJxsl, edPpxh and the other views bound here. Both the back arrow and the hardware back key
     * go through isCanFinish, so a filled-in form asks before closing.
     */
    public void findViews() {
        tvBzNum = (TextView) findViewById(R.id.tvBzNum);

        tvDw = (TextView) findViewById(R.id.tvDw);
        tvJxlx = (TextView) findViewById(R.id.tvJxlx);

        edJxsl = (EditText) findViewById(R.id.edJxsl);

        tvRqHint = (TextView) findViewById(R.id.tvRqHint);

        tvRq = (TextView) findViewById(R.id.tvRq);

        tvPpxhHint = (TextView) findViewById(R.id.tvPpxhHint);

        edPpxh = (EditText) findViewById(R.id.edPpxh);

        tvAddresHint = (TextView) findViewById(R.id.tvAddresHint);

        tvAddres = (TextView) findViewById(R.id.tvAddres);

        tvTypeHint = (TextView) findViewById(R.id.tvTypeHint);

        tvType = (TextView) findViewById(R.id.tvType);

        tvPriceHint = (TextView) findViewById(R.id.tvPriceHint);

        edPrice = (EditText) findViewById(R.id.edPrice);

        viewLineSczp = findViewById(R.id.viewLineSczp);
        tvSczpHint = (TextView) findViewById(R.id.tvSczpHint);

        rcyList = (RecyclerView) findViewById(R.id.rcyList);
        rlList = (RelativeLayout) findViewById(R.id.rlList);

        edLxr = (EditText) findViewById(R.id.edLxr);

        edPhone = (EditText) findViewById(R.id.edPhone);

        edBz = (EditText) findViewById(R.id.edBz);


        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanFinish()) {
                    finish();
                }
            }
        });

        // Default title; init replaces it when flag is 1.
        tvTitle.setText("发布出租");

        //选择机型
        tvJxlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAct(SbzlJxlxActivity.class);
            }
        });

        //日期
        tvRq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Flag 0 opens a year-only picker; flag 1 opens a full-date picker that also
                // records work_start_time.
                if (flag == 0) {
                    //出场年限
                    initCcnxPickerView();

                } else {
                    //施工日期
                    initSgrqPickerView();
                }
            }
        });

        //出租类型 / 付款方式
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two screens answer with different events, SelectSbzlCzTypeEvent and
                // SelectSbzlPayTypeEvent, which both write tvType and pay_type.
                if (flag == 0) {
                    //出租类型
                    gotoAct(SelectSbzlCzTypeActivity.class);
                } else {
                    //付款方式
                    gotoAct(SelectSbzlPayTypeActivity.class);
                }
            }
        });

        //地址
        tvAddres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coarse location permission is requested first. If it is granted, the address
                // screen opens with flag in the bundle. If it is denied, a toast is shown and this
                // app's system settings page is opened so the user can grant it there.
                AndPermission.with(SbzlFbBaseActivity.this)
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("flag", flag);
                                gotoActBundle(SelectSbAddressActivity.class, bundle);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(SbzlFbBaseActivity.this, "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .start();
            }
        });

        tvRight.setTextColor(Color.parseColor("#3F91FD"));
        // Checks the required fields in order and stops at the first empty one, showing that
        // field's hint as the prompt. Price and remarks are not checked. For flag 0, it then
        // classifies the photos before asking for confirmation.
        initRight(tvRight, "发布", new OnTvRightClick() {
            @Override
            public void click() {
                if (StringUtils.isEmptyString(tvJxlx.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, tvJxlx.getHint().toString());
                    return;
                }

                if (StringUtils.isEmptyString(edJxsl.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, edJxsl.getHint().toString());
                    return;
                }
                if (StringUtils.isEmptyString(tvRq.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, tvRq.getHint().toString());
                    return;
                }
                if (StringUtils.isEmptyString(edPpxh.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, edPpxh.getHint().toString());
                    return;
                }

                if (StringUtils.isEmptyString(tvAddres.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, tvAddres.getHint().toString());
                    return;
                }
                if (StringUtils.isEmptyString(tvType.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, tvType.getHint().toString());
                    return;
                }
                if (StringUtils.isEmptyString(edLxr.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, edLxr.getHint().toString());
                    return;
                }
                if (StringUtils.isEmptyString(edPhone.getText().toString())) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, edPhone.getHint().toString());
                    return;
                }
                // The lists are cleared rather than recreated so that a second publish attempt
                // does not carry over indexes from the first.
                if (flag == 0) {
                    if (fileDataList == null) {
                        fileDataList = new ArrayList<>();
                    }
                    fileDataList.clear();

                    if (needUpImageIndex != null) {
                        needUpImageIndex.clear();
                    }

                    if (needReplaceImageIndex != null) {
                        needReplaceImageIndex.clear();
                    }

                    for (int i = 0; i < Urilist.size(); i++) {
                        if (!list.get(i).equals("-1")) {
                            if (!list.get(i).startsWith("http")) {
                                if (needUpImageIndex == null) {
                                    needUpImageIndex = new ArrayList<>();
                                }
                                needUpImageIndex.add(i);
                                fileDataList.add(new FileData(Urilist.get(i), "发布设备出租-" + (i + 1)));
                            } else {
                                try {
                                    if (!oldImage.get(i).equals(list.get(i))) {
                                        if (needReplaceImageIndex == null) {
                                            needReplaceImageIndex = new ArrayList<>();
                                        }
                                        needReplaceImageIndex.add(i);
                                        continue;
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    ;
                                }
                            }
                        }
                    }

                    // A size of 1 means only the add tile is present. Nine real photos also give a
                    // size above 1, because then no tile remains.
                    if (list.size() > 1) {
                        sumitHint();
                    } else {
                        MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, "请选择照片");
                    }
                } else {
                    sumitHint();
                }


            }
        });

    }


    /**
     * Registration is guarded, so calling init again does not register a second time. The matching
     * unregister is in onDestroy.
     */
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //机型数量
        edJxsl.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        // The request form reuses the offer form's views. The date row becomes the construction
        // date. The brand/model field becomes the construction duration in days, with numeric
        // decimal input and at most 5 characters, and addSbzl sends it as work_days. The type row
        // becomes the payment method, and the whole photo section is hidden. The title changes to
        // the edit wording when id is non-empty.
        if (flag == 1) {
            tvTitle.setText("发布求租");
            if (!StringUtils.isEmptyString(id)){
                tvTitle.setText("编辑求租");
            }
            tvRqHint.setText("施工日期：");
            tvRq.setHint("请选择日期");

            tvPpxhHint.setText("施工工期：");
            edPpxh.setHint("请填写工期天数");
            edPpxh.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edPpxh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

            tvAddresHint.setText("施工地址：");
            tvAddres.setHint("请选择施工地点");

            tvTypeHint.setText("付款方式：");
            tvPriceHint.setText("求租价格：");
            tvType.setHint("请选择付款方式");

            viewLineSczp.setVisibility(View.GONE);
            tvSczpHint.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        } else {
            //生产照片
            initPhoto();
            // For offers, the same field holds the brand and model, limited to 20 characters.
            edPpxh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }


        // The counter shows typed characters over the maximum. Example: 120 characters give
        // enteredWords = 500 - 120 = 380, then 500 - 380 = 120, shown as "120/500字".
        edBz.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLimitNum)}); //设置备注长度限制
        edBz.addTextChangedListener(new TextWatcher() {
            // Characters still available before the filter limit is reached.
            private int enteredWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = wordLimitNum - s.length();
                tvBzNum.setText((MAX_WORD_NUM - enteredWords) + "/" + MAX_WORD_NUM + "字");
            }
        });

    }

    /**
     * Starts the grid with only the add tile, in 3 non-scrolling columns. The adapter is given
     * this same list object, and onActivityResult edits it in place and then calls
     * notifyDataSetChanged.
     */
    private void initPhoto() {
        list = new ArrayList<>();
        ZHANSHI = new ArrayList<>();
        Urilist = new ArrayList<>();
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(SbzlFbBaseActivity.this, list);
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(SbzlFbBaseActivity.this, 3);
        customGridLayoutManager.setScrollEnabled(false);
        rcyList.setLayoutManager(customGridLayoutManager);
        rcyList.setAdapter(enterpriseLicenseAdapter);
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            /**
             * 添加照片
             */
            if (position == list.size() - 1) {
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(SbzlFbBaseActivity.this, s, list);
                    } else {
                        AndPermission.with(this)
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .onGranted(new LastSlotPhotoGrantedAction(this))
                                .onDenied(new LastSlotPhotoDeniedAction(this))
                                .start();
                    }
                } else {
                    AndPermission.with(this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                            .onGranted(new AddPhotoGrantedAction(this))
                            .onDenied(new AddPhotoDeniedAction(this))
                            .start();
                }
            } else {
                /**
                 * 查看照片
                 */
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(SbzlFbBaseActivity.this, s, list);
                    } else {
                        String s = list.get(position);
                        ZHANSHI.clear();
                        for (int i = 0; i < list.size() - 1; i++) {
                            ZHANSHI.add(list.get(i));
                        }

                        ImageZoom.show(SbzlFbBaseActivity.this, s, ZHANSHI);
                    }
                } else {
                    String s = list.get(position);
                    ZHANSHI.clear();
                    for (int i = 0; i < list.size() - 1; i++) {
                        ZHANSHI.add(list.get(i));
                    }
                    ImageZoom.show(SbzlFbBaseActivity.this, s, ZHANSHI);
                }

            }

        });

        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            // Only Urilist is edited here. When all 9 slots hold photos, a "-1" is appended before
            // removal, so after removal the list ends with the add tile again. Example: 9 photos,
            // add tile makes 10, remove one leaves 8 photos plus the tile.
            if (Urilist.size() == 9 && !Urilist.get(8).toString().equals("-1")) {
                Urilist.add(Uri.parse("-1"));
            }
            Urilist.remove(position);
        });
    }



    /**
     * Built once and reused on later taps. Only the year wheel is shown, ranging from 15 years ago
     * to the current year, and the choice is written to tvRq as "yyyy". The adds of 0 leave
     * selectedDate at the current time.
     */
    private void initCcnxPickerView() {
        //时间选择器
        if (ccnxPickerView == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            selectedDate.add(Calendar.YEAR, 0);
            selectedDate.add(Calendar.MONTH, 0);
            selectedDate.add(Calendar.DAY_OF_MONTH, 0);
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.YEAR, -15);
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 0);
            ccnxPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String string = TimeUtil.date2String(date, new SimpleDateFormat("yyyy"));
                    tvRq.setText(string);
                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(getResources().getColor(R.color.transparent))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.Color3F91FD))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.Color808080))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                    .setTextXOffset(20, 0, -20, 1, 1, 1)
                    .setDividerColor(getResources().getColor(R.color.lineF5))
                    .setTextColorCenter(getResources().getColor(R.color.Color4D4D4D))//设置选中项的颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        ccnxPickerView.show();
    }

    /**
     * Built once and reused. It shows year, month and day from today to five years ahead. It
     * writes "yyyy-MM-dd" to tvRq and stores the timestamp string in work_start_time, which the
     * rent calls send.
     */
    private void initSgrqPickerView() {
        //时间选择器
        if (sgrqPickerView == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            selectedDate.add(Calendar.YEAR, 0);
            selectedDate.add(Calendar.MONTH, 0);
            selectedDate.add(Calendar.DAY_OF_MONTH, 0);
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.YEAR, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 5);
            sgrqPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String string = TimeUtil.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    tvRq.setText(string);
                    work_start_time = "" + TimeUtil.DateToTimestamp(date);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(getResources().getColor(R.color.transparent))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.Color3F91FD))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.Color808080))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                    .setTextXOffset(20, 0, -20, 1, 1, 1)
                    .setDividerColor(getResources().getColor(R.color.lineF5))
                    .setTextColorCenter(getResources().getColor(R.color.Color4D4D4D))//设置选中项的颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        sgrqPickerView.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code passed to SelectPhotoUtil.selectPhoto by both granted-permission
        // actions.
        if (requestCode == 99) {
            if (data != null) {
                List<Uri> pathList = Matisse.obtainResult(data);
                LogUtils.e(pathList.toString());
                if (pathList != null) {
                    // The picker only opens from the add tile, so the last entry of both lists is
                    // the placeholder and is dropped here before the picks are appended.
                    list.remove(list.size() - 1);

                    Urilist.remove(Urilist.size() - 1);

                    // Picks are appended only while fewer than 9 photos are present; extra picks
                    // are discarded. Example: [a, b, "-1"] plus 8 picks becomes [a, b] plus 7
                    // picks. Because that reaches 9, no placeholder is re-added.
                    for (Uri u : pathList) {
                        if (list.size() < 9) {
                            list.add(u.toString());
                            Urilist.add(u);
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
     * Created on first use and reused; confirming runs addSbzl.
     */
    private ConfirmMessageDialog submitDialog;

    private void sumitHint() {
        if (submitDialog == null) {
            submitDialog = new ConfirmMessageDialog();
            submitDialog.setTitle("操作提示");
            submitDialog.setMessage("是否保存?");
            submitDialog.setFragmentCallBack(new FragmentCallBack() {
                @Override
                public void succeed(Bundle b) {
                    addSbzl();

                }
            });
        }
        submitDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
    }

    /**
     * Collects the field values. An empty price is sent as "0". work_days comes from edPpxh, which
     * holds the duration in request mode. The shared loadingDialog is created if missing, then one
     * of four request paths is chosen by isFb and flag.
     */
    private void addSbzl() {
        String number = edJxsl.getText().toString();//	设备数量
        String rent_price = StringUtils.isEmptyString(edPrice.getText().toString().trim()) ? "0" : edPrice.getText().toString().trim();//	设备租金
        String user_name = edLxr.getText().toString();//	联系人
        String tel = edPhone.getText().toString();//	联系电话
        String address = tvAddres.getText().toString();//	地址
        String info = edBz.getText().toString();
        String work_days = edPpxh.getText().toString();

        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }

        if (isFb) {
            if (flag == 0) {
                // Creating an offer uploads fileDataList as multipart parts. The first callback
                // shows the loading dialog. On success the dialog is dismissed, and addHire is
                // built with the parts plus the year text and brand/model text. submit then shows
                // the dialog again while the request runs.
                FilesUploadingTool p = new FilesUploadingTool(this, fileDataList,
                        s -> {
                            loadingDialog.show(SbzlFbBaseActivity.this.getSupportFragmentManager(), LoadingDialog.class.getName());
                        },
                        new FilesUploadingTool.Accomplish() {
                            @Override
                            public void onSuccess(List<MultipartBody.Part> parts) {
                                if (SbzlFbBaseActivity.this.loadingDialog != null) {
                                    SbzlFbBaseActivity.this.loadingDialog.dismiss();
                                }

                                fbCall = MyAPP.getHttpNetaddress().addHire(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, parts, device_name, number, tvRq.getText().toString(), edPpxh.getText().toString(), address, pay_type, rent_price, user_name, tel, coordinate, info);
                                submit();
                            }
                        });

                p.setLoadingDialog(loadingDialog);
            } else {
                // Creating a request has no photos, so the call is built and sent straight away.
                fbCall = MyAPP.getHttpNetaddress().addRent(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, device_name, number, work_start_time, work_days, address, pay_type, rent_price, user_name, tel, coordinate, info);
                submit();
            }
        } else {
            if (flag == 0) {
                // Editing an offer with new local photos first uploads them. The result is one
                // comma-separated string of addresses in fileDataList order, so images[i] belongs
                // at position needUpImageIndex.get(i).
                if (needUpImageIndex != null && needUpImageIndex.size() > 0) {//上传图片
                    PhotoUploadingTool p = new PhotoUploadingTool(this, fileDataList,
                            s -> {
                                loadingDialog.show(SbzlFbBaseActivity.this.getSupportFragmentManager(), LoadingDialog.class.getName());
                            },
                            s -> {
                                LogUtils.e("old -- >" + s);

                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }

                                String[] images = s.split(",");

                                // Starts from every non-placeholder entry of list, including the
                                // local URIs that the uploaded addresses then overwrite.
                                List<String> newImages = new ArrayList<>();
                                for (String item : list) {
                                    if (!item.equals("-1")) {
                                        newImages.add(item);
                                    }
                                }


                                if (newImages == null) {
                                    newImages = new ArrayList<>();
                                }

                                //1 添加的图片
                                for (int i = 0; i < needUpImageIndex.size(); i++) {
                                    if (needUpImageIndex.get(i) >= newImages.size()) {
                                        newImages.add(needUpImageIndex.get(i), images[i]);
                                    } else {
                                        newImages.set(needUpImageIndex.get(i), images[i]);
                                    }
                                }
                                //2 修改的图片
                                if (needReplaceImageIndex != null) {
                                    for (int i = 0; i < needReplaceImageIndex.size(); i++) {
                                        newImages.set(needReplaceImageIndex.get(i), list.get(needReplaceImageIndex.get(i)));
                                    }
                                }


                                // Joins the entries with commas and then drops the trailing comma,
                                // so ["u1", "u2"] becomes "u1,u2,", then "u1,u2".
                                String image = "";
                                for (int i = 0; i < newImages.size(); i++) {
                                    image += newImages.get(i) + ",";
                                }

                                if (image.length() > 0) {
                                    image = image.substring(0, image.length() - 1);
                                }

                                LogUtils.e("new -- >" + image);

                                fbCall = MyAPP.getHttpNetaddress().editHire(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, image, device_name, number, tvRq.getText().toString(), edPpxh.getText().toString(), address, pay_type, rent_price, user_name, tel, coordinate, info);
                                submit();

                            });
                    p.setLoadingDialog(loadingDialog);
                } else {
                    // With nothing to upload, the image string is joined directly from list's real
                    // entries.
                    String image = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).equals("-1")) {
                            image += list.get(i) + ",";
                        }
                    }

                    if (image.length() > 0) {
                        image = image.substring(0, image.length() - 1);
                    }

                    LogUtils.e("new -- >" + image);

                    fbCall = MyAPP.getHttpNetaddress().editHire(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, image, device_name, number, tvRq.getText().toString(), edPpxh.getText().toString(), address, pay_type, rent_price, user_name, tel, coordinate, info);
                    submit();
                }
            } else {
                // Editing a request sends the listing id along with the date, duration and other
                // fields; no images are sent.
                fbCall = MyAPP.getHttpNetaddress().editRent(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, device_name, number, work_start_time, work_days, address, pay_type, rent_price, user_name, tel, coordinate, info);
                submit();
            }
        }


    }


    /**
     * Assigned by addSbzl immediately before each submit call; submit reads it without checking
     * it.
     */
    private Call<PostAComment> fbCall;

    /**
     * Retrofit on Android delivers these callbacks on the main thread, so the views and dialogs
     * can be touched here. A non-null body counts as success: a toast is shown, FbSbzlSuccessEvent
     * carrying flag is posted, and the screen finishes. An error body is passed as text to
     * ErrorUtil. The loading dialog is dismissed after either outcome.
     */
    private void submit() {
        loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getName());
        fbCall.enqueue(new Callback<PostAComment>() {
            @Override
            public void onResponse(Call<PostAComment> call, Response<PostAComment> response) {
                if (response.body() != null) {
                    MyToast.getInstance().PromptMessage(SbzlFbBaseActivity.this, "保存成功！");
                    EventBus.getDefault().post(new FbSbzlSuccessEvent(flag));
                    finish();
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(SbzlFbBaseActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PostAComment> call, Throwable t) {
                fail();
            }
        });
    }


    /**
     * The back key is handled here without calling super, so the default back handling is not
     * reached. Whether the screen closes depends on isCanFinish and the confirmation dialog it may
     * show.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCanFinish()) {
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when the form is empty. Otherwise it shows the discard dialog as a side
     * effect and returns false. The photo check stays inside the flag test because list exists
     * only in offer mode. A size above 1 means at least one photo has been chosen.
     */
    private boolean isCanFinish() {
        boolean isFinish = true;
        if (!StringUtils.isEmptyString(tvJxlx.getText().toString()) ||
                !StringUtils.isEmptyString(edJxsl.getText().toString()) ||
                !StringUtils.isEmptyString(tvRq.getText().toString()) ||
                !StringUtils.isEmptyString(edPpxh.getText().toString()) ||
                !StringUtils.isEmptyString(tvAddres.getText().toString()) ||
                !StringUtils.isEmptyString(tvType.getText().toString()) ||
                !StringUtils.isEmptyString(edLxr.getText().toString()) ||
                !StringUtils.isEmptyString(edPhone.getText().toString()) ||
                !StringUtils.isEmptyString(edBz.getText().toString())
        ) {
            initFinishDialog();
            isFinish = false;
        }

        if (flag == 0) {
            if (isFinish && list.size() > 1) {
                initFinishDialog();
                isFinish = false;
            }
        }
        return isFinish;
    }

    public ConfirmMessageDialog finishDialog;

    /**
     * Created on first use and reused; confirming finishes the screen without saving.
     */
    private void initFinishDialog() {
        if (finishDialog == null) {
            finishDialog = new ConfirmMessageDialog();
            finishDialog.setTitle("温馨提示");
            finishDialog.setMessage("您编辑的内容将不会保留，确认离开？");
            finishDialog.setFragmentCallBack(new FragmentCallBack() {
                @Override
                public void succeed(Bundle b) {
                    finish();

                }
            });
        }
        finishDialog.show(getSupportFragmentManager(), ConfirmMessageDialog.class.getName());
    }

    /**
     * Called on network failure: it closes any loading dialog and shows the network error string.
     */
    public void fail() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        MyToast.getInstance().hintMessage(SbzlFbBaseActivity.this, getResources().getString(R.string.network));
    }

    /**
     * Both type events are handled the same way: the name is shown and the event id is kept in
     * device_name for the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectJxlxEvent(SelectJxlxEvent event) {
        tvJxlx.setText(StringUtils.getString(event.getJxlx()));
        device_name = event.getId();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectJxlxEvent3(SelectJxlxEvent3 event) {
        tvJxlx.setText(StringUtils.getString(event.getJxlx()));
        device_name = event.getId();
    }

    /**
     * The key is displayed and the value is what gets sent as pay_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectSbzlPayTypeEvent(SelectSbzlPayTypeEvent event) {
        if (event != null && event.getPayTypeBean() != null) {
            tvType.setText(StringUtils.getString(event.getPayTypeBean().getKey()));
            pay_type = event.getPayTypeBean().getValue();
        }
    }

    /**
     * Besides the type and pay_type, this also sets tvDw to the unit that belongs to the chosen
     * hire type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectSbzlCzTypeEvent(SelectSbzlCzTypeEvent event) {
        if (event != null) {
            SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean = event.getDeviceHireTypeBean();
            if (deviceHireTypeBean != null) {
                tvType.setText(StringUtils.getString(deviceHireTypeBean.getKey()));
                tvDw.setText(StringUtils.getString(deviceHireTypeBean.getUnit()));
                pay_type = deviceHireTypeBean.getValue();
            }
        }
    }

    /**
     * Shows the place snippet and stores longitude before latitude. Example: longitude 116.4 and
     * latitude 39.9 give "116.4,39.9".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectSbAddressEvent(SelectSbAddressEvent event) {

        if (event != null) {
            PoiBean dataBean = event.getDataBean();
            if (dataBean != null) {
                tvAddres.setText(StringUtils.getString(dataBean.getSnippet()));
                coordinate = dataBean.getPoint().getLongitude() + "," + dataBean.getPoint().getLatitude();
            }
        }
    }

    /**
     * wordLimitNum sets the input filter and MAX_WORD_NUM the counter's total. Because both are
     * 500, the counter shows exactly the typed length.
     */
    private int wordLimitNum = 500;
    private final static int MAX_WORD_NUM = 500;

    /**
     * Unregisters from EventBus and dismisses both confirmation dialogs. The fields are cleared so
     * the dialogs are not reused after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (finishDialog != null) {
            finishDialog.dismiss();
            finishDialog = null;
        }

        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }

    }

    /**
     * Runs when storage or camera permission is denied from the ninth cell. It shows a toast and
     * opens this app's system settings page so the permissions can be granted there.
     */
    static class LastSlotPhotoDeniedAction implements Action {
        final SbzlFbBaseActivity activity;

        LastSlotPhotoDeniedAction(SbzlFbBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(activity, "请开启相关权限", Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Runs when permission is granted from the ninth cell and opens the photo picker with request
     * code 99, whose result onActivityResult handles.
     */
    static class LastSlotPhotoGrantedAction implements Action {
        final SbzlFbBaseActivity activity;

        LastSlotPhotoGrantedAction(SbzlFbBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(List<String> permissions) {
            SelectPhotoUtil.selectPhoto(activity, 9, 99);
        }
    }

    /**
     * Same handling as the ninth-cell denial, used when the add tile is tapped while fewer than 9
     * photos are present.
     */
    static class AddPhotoDeniedAction implements Action {
        final SbzlFbBaseActivity activity;

        AddPhotoDeniedAction(SbzlFbBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(activity, "请开启相关权限", Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the same picker with request code 99 when the add tile is tapped in a grid that is not
     * yet full.
     */
    static class AddPhotoGrantedAction implements Action {
        final SbzlFbBaseActivity activity;

        AddPhotoGrantedAction(SbzlFbBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(List<String> permissions) {
            SelectPhotoUtil.selectPhoto(activity, 9, 99);
        }
    }
}
