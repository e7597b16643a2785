/*
 * Shows one tender or award record: it reads an id and a tape value from the fragment arguments,
 * fetches the record with a Retrofit call, and fills text views, a countdown and a WebView from
 * the response. onViewCreated runs findViews, then initView, then data, so every view field, the
 * WebView settings, the Bundle and the Intent exist before the asynchronous response writes to
 * them. When tape is 1 and the record's type string is "1", a Chronometer drives a
 * day/hour/minute/second countdown from the returned time. The record's link is kept in url and
 * handed to H5Activity inside a Bundle when the link text is tapped.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.data.TenderDetails;
import com.ralnevel.jianzhubaba.js.JavaScriptInterface;
import com.ralnevel.jianzhubaba.view.MyWebView;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TheTenderDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Created once in initView and reused on every tap of tvUrl, so repeated taps overwrite the
     * same keys in the same Bundle and start the same Intent.
     */
    private Bundle bundle;
    private Intent intent;
    private int id;//获取招标id用于请求数据
    private String url;//返回的公告跳转路径
    private String title;//返回的公告跳转标题
    private String mcode = "";
    private int tape;//1 招标 2中标

    private MyWebView webView;
    private TextView tvUrl;//点击跳转按钮
    private ImageView ivFanhui;//返回按钮

    private TextView titleBar;//标题栏

    private Chronometer tvTime;//招标页面的计时器

    private TextView tvTitle;//页面的招标标题
    private TextView tvDay;//倒数时间的天数
    private TextView tvHour;//倒数时间的小时数
    private TextView tvMinute;//倒数世界的分钟数
    private TextView tvSecond;//倒数时间的秒数

    private AppCompatTextView tvYngtu;
    private AppCompatTextView fabuTime;//项目发布时间
    private AppCompatTextView tvShebaodiqu;
    private AppCompatTextView jiezhiShijian;//项目截止时间
    private AppCompatTextView tvLianxiren;
    private AppCompatTextView zhaobiaoName;//招标人
    private AppCompatTextView tvDianhua;
    private AppCompatTextView lianxiDianhua;
    private AppCompatTextView tvZhengshu;
    private AppCompatTextView lianixeren;//联系人
    private AppCompatTextView tvLianxirendianhua;
    private AppCompatTextView zhaobiaoJigou;//代理机构名称
    private AppCompatTextView dailiName;//代理人名称
    private AppCompatTextView dailiPhone;//代理人电话
    private ImageView tvYiwanjie;//如果项目不处于可抢单可结束竞标状态时，这个就是隐藏的

    private CardView cl2;
    private ConstraintLayout llTime;//计时布局
    private LinearLayout llShijian;//计时布局

    private ConstraintLayout clHead;//标题部分
    private ConstraintLayout clEnterprise;//企业简介

    private CardView cl3;//公告
    private ConstraintLayout clBar;

    private View xian1;
    private ScrollView slLayout;//顶部留出状态栏高度

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_the_tender_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first because every view field starts null and the following lines call methods
        // on slLayout and ivFanhui.
        findViews(view);
        //顶部留出状态栏高度
        slLayout.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        //返回
        ivFanhui.setOnClickListener(v -> {
            //返回退出
            requireActivity().onBackPressed();
        });

        // initView sets id and tape before data() uses id in the request and tape in the response
        // handling.
        initView();
        data();
    }

    private void findViews(View view) {
        clBar = view.findViewById(R.id.clBar);
        ivFanhui = view.findViewById(R.id.ivFanhui);
        titleBar = view.findViewById(R.id.title_bar);
        xian1 = view.findViewById(R.id.xian_1);
        clHead = view.findViewById(R.id.cl_head);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvYiwanjie = view.findViewById(R.id.tvYiwanjie);
        llTime = view.findViewById(R.id.ll_time);
        llShijian = view.findViewById(R.id.ll_shijian);
        tvDay = view.findViewById(R.id.tvDay);
        tvHour = view.findViewById(R.id.tvHour);
        tvMinute = view.findViewById(R.id.tvMinute);
        tvSecond = view.findViewById(R.id.tvSecond);
        tvTime = view.findViewById(R.id.tvTime);
        cl2 = view.findViewById(R.id.cl_2);
        clEnterprise = view.findViewById(R.id.cl_enterprise);
        tvYngtu = view.findViewById(R.id.tv_yngtu);
        fabuTime = view.findViewById(R.id.fabu_time);
        tvShebaodiqu = view.findViewById(R.id.tv_shebaodiqu);
        jiezhiShijian = view.findViewById(R.id.jiezhi_shijian);
        tvLianxiren = view.findViewById(R.id.tv_lianxiren);
        zhaobiaoName = view.findViewById(R.id.zhaobiao_name);
        tvDianhua = view.findViewById(R.id.tv_dianhua);
        lianxiDianhua = view.findViewById(R.id.lianxi_dianhua);
        tvZhengshu = view.findViewById(R.id.tv_zhengshu);
        lianixeren = view.findViewById(R.id.lianixeren);
        tvLianxirendianhua = view.findViewById(R.id.tv_lianxirendianhua);
        zhaobiaoJigou = view.findViewById(R.id.zhaobiao_jigou);
        dailiName = view.findViewById(R.id.daili_name);
        dailiPhone = view.findViewById(R.id.daili_phone);
        cl3 = view.findViewById(R.id.cl_3);
        webView = view.findViewById(R.id.webView);
        tvUrl = view.findViewById(R.id.tv_url);
        slLayout = view.findViewById(R.id.slLayout);
    }

    private void initView() {
        // Requires fragment arguments; Bundle.getInt returns 0 for a missing key, so a missing
        // tape matches neither branch below and a missing id requests id 0.
        id = getArguments().getInt("id");
        tape = getArguments().getInt("tape");
        // For tape 1 the countdown row starts hidden and is shown only when the response marks the
        // item open; for tape 2 tvYiwanjie is hidden as well, and data() never changes these views
        // again because it only touches them when tape is 1.
        if (1 == tape) {
            titleBar.setText("招标详情");
            llShijian.setVisibility(View.GONE);
        } else if (2 == tape) {
            llShijian.setVisibility(View.GONE);
            tvYiwanjie.setVisibility(View.GONE);
            titleBar.setText("中标详情");
        }

        bundle = new Bundle();
        intent = new Intent(requireActivity(), H5Activity.class);
        // The WebView is configured here, before data() loads HTML into it, so the client and the
        // JavaScript bridge are in place for the first page.
        setview(webView);

        tvUrl.setOnClickListener(this);
    }

    /**
     * JavaScript is enabled so the scripts injected after each load and the "Android" bridge can
     * run, the default zoom follows screen density, and text is drawn at a doubled size.
     */
    void setview(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Only high, medium and low densities are matched; any other density, such as xxhdpi,
        // leaves zoomDensity at MEDIUM.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        settings.setDefaultZoom(zoomDensity);
        settings.setUseWideViewPort(true);//将图片调整到适合webView大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        // Text zoom is a percentage, so 200 draws page text at twice its normal size.
        settings.setTextZoom(200);
        // Exposes JavaScriptInterface to page scripts as window.Android; the script in
        // addImageClickListner calls window.Android.openImage on it.
        webView.addJavascriptInterface(new JavaScriptInterface(requireActivity()), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both scripts run only after the page has finished loading, when the img elements
                // exist; images are resized first, then given click handlers.
                imgReset();//重置webview中img标签的图片大小

                //全屏显示
                addImageClickListner();

            }
        });
        // Both overrides only call super, so custom views behave as in a plain WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
    }

    private void imgReset() {
        // Runs a script through a javascript: URL that caps each img at the container width and
        // sets its height to auto, keeping the aspect ratio under the wide viewport.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Only img elements present when this runs get an onclick; each handler passes the image's src
     * to the Android bridge.
     */
    private void addImageClickListner() {
        // 遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  " + "        window.Android.openImage(this.src);  " + "    }  "
                + "}" + "})()");
    }

    /**
     * Requests the record asynchronously; Retrofit's default Android callback executor runs
     * onResponse on the main thread, which is why it can set views directly.
     */
    private void data() {
//标书详情
        Call<TenderDetails> call = MyAPP.getHttpNetaddress().myTenderDetails(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id + "");
        call.enqueue(new Callback<TenderDetails>() {
            @Override
            public void onResponse(Call<TenderDetails> call, Response<TenderDetails> response) {

                // body() is null for an unsuccessful response, in which case nothing on screen
                // changes.
                TenderDetails tenderDetails = response.body();
                if (tenderDetails != null) {
                    TenderDetails.DataBean dataBean = tenderDetails.getData();

                    // Only tape 1 uses the type string: "1" shows the countdown, "2" shows
                    // tvYiwanjie, and any other value hides both.
                    if (1 == tape) {
                        if (dataBean.getType_string().equals("1")) {
                            llShijian.setVisibility(View.VISIBLE);
                            tvYiwanjie.setVisibility(View.GONE);
                            // Adds one second to the server's remaining time and turns it into a
                            // long through a string; e.g. 90 becomes 91.
                            long time = Long.parseLong((dataBean.getTime() + 1) + "");
                            // Elapsed time is measured from when the response arrives, not from
                            // when the server computed the remaining time.
                            tvTime.setBase(SystemClock.elapsedRealtime());
                            tvTime.start();
                            tvTime.setOnChronometerTickListener(chronometer -> {
                                // Once more than time seconds have elapsed the chronometer stops,
                                // and the four fields keep the last value they showed.
                                if (SystemClock.elapsedRealtime() - chronometer.getBase() > (time * 1000)) {
                                    chronometer.stop();
                                } else {
                                    // Remaining seconds equal time minus whole elapsed seconds;
                                    // e.g. time 91 with 0 s elapsed gives 91, shown as 00 days 00
                                    // h 01 min 31 s.
                                    long timeItem = time - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                    // Splits remaining seconds into days, hours, minutes and
                                    // seconds; e.g. 93784 gives 93784/86400 = 1 day, 7384/3600 = 2
                                    // h, 184/60 = 3 min and 4 s.
                                    tvDay.setText(String.format("%02d", timeItem / 86400));
                                    tvHour.setText(String.format("%02d", timeItem % 86400 / 3600));
                                    tvMinute.setText(String.format("%02d", (timeItem % 86400) % 3600 / 60));
                                    tvSecond.setText(String.format("%02d", (timeItem % 86400) % 3600 % 60));
                                }
                            });

                        } else if (dataBean.getType_string().equals("2")) {
                            llShijian.setVisibility(View.GONE);
                            tvYiwanjie.setVisibility(View.VISIBLE);
                        } else {
                            llShijian.setVisibility(View.GONE);
                            tvYiwanjie.setVisibility(View.GONE);
                        }
                    }

                    // Each field is set only when the value is non-empty, so an empty value keeps
                    // whatever text the layout holds.
                    if (!TextUtils.isEmpty(dataBean.getTitle())) {
                        tvTitle.setText(dataBean.getTitle());
                        title = dataBean.getTitle();
                    }
                    if (!TextUtils.isEmpty(dataBean.getUser()))
                        zhaobiaoName.setText(dataBean.getUser());
                    if (!TextUtils.isEmpty(dataBean.getName()))
                        lianixeren.setText(dataBean.getName());
                    if (!TextUtils.isEmpty(dataBean.getDate()))
                        fabuTime.setText(dataBean.getDate());
                    if (!TextUtils.isEmpty(dataBean.getOver_at()))
                        jiezhiShijian.setText(dataBean.getOver_at());
                    if (!TextUtils.isEmpty(dataBean.getProxy()))
                        zhaobiaoJigou.setText(dataBean.getProxy());
                    if (!TextUtils.isEmpty(dataBean.getProxy_user()))
                        dailiName.setText(dataBean.getProxy_user());
                    if (!TextUtils.isEmpty(dataBean.getProxy_phone()))
                        dailiPhone.setText(dataBean.getProxy_phone());

                    // url stays null until a non-empty link arrives, and that value is what
                    // onClick puts in the Bundle.
                    if (!TextUtils.isEmpty(dataBean.getLinkk()))
                        url = dataBean.getLinkk();
                    // Loads the HTML content with a null base URL; when loading finishes,
                    // onPageFinished runs the image scripts.
                    webView.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "UTF-8", null);//数据为富文本
                }
            }

            // Network and conversion failures are ignored, leaving the screen as initView set it.
            @Override
            public void onFailure(Call<TenderDetails> call, Throwable t) {

            }
        });
    }

    /**
     * Only tv_url is registered with this listener; it opens H5Activity with the stored url and a
     * fixed title under the "bundle" extra.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_url:
                bundle.putString("url", url);
                bundle.putString("title", "公告");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

}
