/*
 * Displays a web page in the Tencent X5 WebView. init reads url and title from the bundle extra
 * named bundle, or from the plain intent extras if that is absent. It then wires the back arrow
 * and the loading and error overlays, registers a JavaScript bridge named Android and loads the
 * url. Back navigation steps through web history before leaving the activity. The share icon
 * requests share settings from the server, stores them in ShareString and shows a ShareDialog;
 * once a dialog exists, later taps reuse it. Cookies are cleared on destroy.
 */
package com.ralnevel.jianzhubaba.base;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.ralnevel.jianzhubaba.bean.AuthShareBean;
import com.ralnevel.jianzhubaba.bean.ShareString;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.ActivityH5pageBinding;
import com.ralnevel.jianzhubaba.dialog.ShareDialog;
import com.ralnevel.jianzhubaba.js.WebAppInterface;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.ralnevel.mimilibrary.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class H5Activity extends BaseActivity {

    private ActivityH5pageBinding binding;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private Bundle bundle;
    private int flag;
    private boolean loadError;
    //平台提示的分享信息
    private AuthShareBean.DataBean shareBean;
    //分享弹窗
    private ShareDialog shareDialog;

    private WebSettings webSettings;
    private SwipeBackHelper mSwipeBackHelper;
    private boolean isSuccess = false;
    private boolean isError = false;



    @Override
    protected void init() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarMode(this, true, R.color.white);
        binding = ActivityH5pageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bundle = getIntent().getBundleExtra("bundle");
        // Falls back to the plain intent extras, and flag is read only on this path, where 1 shows
        // the share icon. With neither source present, the activity finishes and init returns
        // before bundle is used.
        if (bundle == null) {
            bundle = getIntent().getExtras();
            if (bundle == null) {
                finish();
                return;
            } else {
                flag = bundle.getInt("flag");
                binding.ivShareBd.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
            }
        }
        String url = StringUtils.getString(bundle.getString("url"));
       String  title = StringUtils.getString(bundle.getString("title"));
        binding.title.setText(title);
        binding.fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onKeyDown: it goes back in web history with caching off, so the previous
                // page is fetched fresh, and otherwise leaves the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    binding.webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        // Passing true also removes cached disk files before the first load.
        binding.webView.clearCache(true);
        LogUtils.e(url);
//设置窗口像素格式为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
//让WebView支持放大缩小
        try {
            // Any exception from the X5 settings extension is ignored, leaving zoom at its
            // default.
            binding.webView.getSettingsExtension().setForcePinchScaleEnabled(true);
        } catch (Exception e) {
        }
        binding.webView.loadUrl(url);
        //注册供页面调用的JS接口
        WebAppInterface webAppInterface=new WebAppInterface(this,binding.gen);
        webAppInterface.settVTitle(binding.title);
        // Exposes the interface to page scripts as window.Android. It was built with this activity
        // and binding.gen and given the title view.
        binding.webView.addJavascriptInterface(webAppInterface,"Android");
        //开启DOM storage
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                binding.loading.setVisibility(View.VISIBLE);
                binding.pageError.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //执行页面的回调 javascript:data()
                webView.loadUrl("javascript:data()");
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // The error view replaces the loading view; onPageStarted hides it again on the
                // next load.
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.VISIBLE);
            }
        });
        pageTitle = binding.title.getText().toString();
        binding.ivShareBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dialog exists only after a response with a body, so until then each tap sends
                // a new share request.
                if (shareDialog == null) {
                    initShareDialog();
                } else {
                    shareDialog.show();
                }
            }
        });

    }

    @Override
    protected void data() {

    }

    /**
     * 初始化分享弹窗
     */
    private void initShareDialog() {
        // Sends the auth headers held in MyAPP plus fixed arguments to authShare. The reply is
        // handled asynchronously in the Retrofit callback.
        Call<AuthShareBean> callall = MyAPP.getHttpNetaddress().authShare(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "1", "0", "0");
        callall.enqueue(new Callback<AuthShareBean>() {
            @Override
            public void onResponse(Call<AuthShareBean> call, Response<AuthShareBean> response) {

                // Retrofit returns a null body for non-success responses; the error body is then
                // read and parsed as ErrorBody JSON.
                if (response.body() != null) {

                    shareBean = response.body().getData();
                    if (shareBean != null) {
                        // ShareString is filled only when data is present, but the dialog is shown
                        // in either case.
                        ShareString.init(shareBean);
                    }
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(H5Activity.this);
                    }
                    shareDialog.show();
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        //使用TypeToken来获取
                        Type listType = new TypeToken<ErrorBody>() {
                        }.getType();
                        ErrorBody body = new Gson().fromJson(errorString, listType);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthShareBean> call, Throwable t) {

                // Transport failures show the network message and create no dialog.
                MyToast.getInstance().hintMessage(H5Activity.this, getResources().getString(R.string.network));
            }
        });
    }

    /**
     * 清理WebView的Cookie
     */
    public void clearWebViewCache() {
        // Uses the android.webkit CookieManager, so this clears the system WebView's cookie store.
        CookieManager cm = CookieManager.getInstance();
        //清理session
        cm.removeSessionCookie();
        cm.removeAllCookie();
    }

    /**
     * 设置webview处理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while web history remains; otherwise the key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go to the swipe-back helper only when it is set; every event is also passed to
        // the superclass.
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cookies are cleared and any open share dialog is dismissed after the superclass
        // teardown.
        clearWebViewCache();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

    }
}
