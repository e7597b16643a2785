/*
 * Loads a URL, passed in the launching intent's bundle, into the layout's web view after setting a
 * white status bar.
 */
package com.ralnevel.jianzhubaba.base;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ActivityBridgewebviewBinding;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.ralnevel.mimilibrary.utils.StatusBarUtils;
import com.just.agentweb.AgentWeb;

public class BridgeWebViewActivity extends BaseActivity {

    private ActivityBridgewebviewBinding binding;
    private Bundle bundle;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.white);
        binding = ActivityBridgewebviewBinding.inflate(getLayoutInflater());
        // The binding is inflated before setContentView so that binding.webView refers to the view
        // actually shown.
        setContentView(binding.getRoot());
        // The launching intent must carry a Bundle extra keyed "bundle" that holds the page
        // address under "url".
        bundle = getIntent().getBundleExtra("bundle");
        String url = bundle.getString("url");
        LogUtils.e("---" + url);
        binding.webView.loadUrl(url);

    }

    @Override
    protected void data() {

    }
}
