/*
 * Shows a centred dialog that loads the given URL in an X5 web view. It cancels the page load when
 * the SSL certificate is rejected. The dialog is sized relative to the screen.
 */
package com.ralnevel.jianzhubaba.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.widget.x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewDialog extends Dialog {

    private Activity context;
    private X5WebView webView;
    private String url;


    private void findViews() {
        webView = findViewById(R.id.webView);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public WebViewDialog(Context context, String url) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webview);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Shrinks the screen size by fixed margins. For example, a 1080-pixel-wide screen with a
        // 150-pixel dp_50 gives a width of 930.
        wl.width = (int) (PlayerUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp_50));
        wl.height = (int) (PlayerUtils.getScreenHeight(context) - context.getResources().getDimension(R.dimen.dp_250));
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        // The web view must be looked up after setContentView, otherwise findViewById returns
        // null.
        findViews();

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (null != sslErrorHandler) {
                    sslErrorHandler.cancel(); // 证书无效时停止加载
                }
            }
        });

        // Back presses and outside touches close this dialog.
        setCancelable(true);

    }

}
