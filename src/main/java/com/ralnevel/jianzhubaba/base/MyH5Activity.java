/*
 * Shows a web page in the system WebView with JavaScript on. init runs from onCreate and reads url
 * and title from the bundle extra named bundle, calling finish when the bundle is missing or the
 * url is empty. It then loads the url with both overlays hidden. Its WebViewClient loads every
 * clicked link in the same view instead of handing it to another app.
 */
package com.ralnevel.jianzhubaba.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ActivityMyh5Binding;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.StatusBarUtils;

public class MyH5Activity extends AppCompatActivity {

    private ActivityMyh5Binding binding;
    private Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.white);
        binding = ActivityMyh5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            finish();
            return;
        }
        String url = StringUtils.getString(bundle.getString("url"));
        if (StringUtils.isEmptyString(url)) {
            finish();
        }
        String t = bundle.getString("title");
        binding.title.setText(t);
        binding.webView.loadUrl(url);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        binding.loading.setVisibility(View.GONE);
        binding.pageError.setVisibility(View.GONE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url here tells the WebView the navigation has
                // been handled.
                view.loadUrl(url);
                return true;
            }
        });


    }
}
