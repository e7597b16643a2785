/*
 * Shows an about screen: it fills a list of Treaty.DataBean entries from a server call, shows the
 * installed version name, and opens a tapped entry in H5Activity with that entry's url and title.
 * A tap on the change-password row starts an in-app update check through XUpdate against the
 * server's version endpoint. A NoUpAppEvent received on the main thread shows an up-to-date toast.
 * The EventBus subscription lasts from the first onViewCreated until onDestroy.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.AboutUsAdapter;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.bean.event.NoUpAppEvent;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.databinding.FragmentMienAboutUsBinding;
import com.ralnevel.jianzhubaba.http.MyRetrofit;
import com.ralnevel.jianzhubaba.upapp.CustomUpdateParser;
import com.ralnevel.jianzhubaba.upapp.CustomUpdatePrompter;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关于我们
 */

public class AboutUsFragment extends Fragment implements View.OnClickListener {
    private FragmentMienAboutUsBinding binding;
    private AboutUsAdapter aboutUsAdapter;
    /**
     * Backing list owned by this fragment and shared with the adapter; treaty() replaces its
     * contents in place so the adapter sees the new rows.
     */
    private List<Treaty.DataBean> data;
    /**
     * One intent and one bundle are reused for every entry tap; each tap overwrites url and title
     * before launching, so the latest tap's values are the ones sent.
     */
    private Intent intent1;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMienAboutUsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard stops a second register call from throwing when the view is recreated while
        // this fragment instance is still registered, since unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        intent1 = new Intent(requireActivity(), H5Activity.class);
        data = new ArrayList<>();
        bundle = new Bundle();
        binding.clChangePassword.setOnClickListener(this);
        binding.fanhui.setOnClickListener(this);

        aboutUsAdapter = new AboutUsAdapter(requireActivity(), data);
        aboutUsAdapter.setOnClickListener(new AboutUsAdapter.OnClickListener() {
            @Override
            public void onClick(Treaty.DataBean url) {
                // The random suffix gives every launch a distinct query string, e.g. an entry url
                // of base becomes base?0.4821..., so a repeated tap never opens the same address
                // twice.
                bundle.putString("url", url.getUrl()+"?"+Math.random());
                bundle.putString("title", url.getTitle());
                intent1.putExtra("bundle", bundle);
                requireActivity().startActivity(intent1);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(aboutUsAdapter);
        // treaty() runs after the adapter is attached, so its asynchronous reply can notify a list
        // that is already in place.
        treaty();
        // Shows versionName, or an empty string when the package lookup fails.
        binding.banbenhao.setText(packageName(requireActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only fanhui and cl_change_password get this listener in onViewCreated, so those two
        // cases are the ones wired up by this screen's own setup.
        switch (v.getId()) {
            case R.id.fanhui:
                requireActivity().onBackPressed();
                break;
            case R.id.about_us:
                shiGong();
                break;
            case R.id.cl_change_password:
                update();
                break;
            case R.id.cl_log_out:
                shiGong();
                break;
        }
    }

    //获取应用程序VersionName
    public static String packageName(Context context) {
        // Looks up this app's own package and returns its versionName, falling back to an empty
        // string if the lookup throws.
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    //获取应用程序VersionCode
    public static int packageCode(Context context) {
        // Same lookup as packageName but returns versionCode, falling back to 0.
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    void update() {
        // The relative path is appended to the Retrofit base URL as plain text, so the base must
        // end with a slash for the two to join correctly.
        String url = MyRetrofit.getInstance().getMyBaseURL() + "api/push/check_versions";//接口
        // XUpdate requests that URL, CustomUpdateParser turns the reply into update info and
        // CustomUpdatePrompter presents it; the checker overrides only call the default behaviour.
        XUpdate.newBuild(requireActivity())
                .updateUrl(url)
                .updateParser(new CustomUpdateParser())
                .updateChecker(new DefaultUpdateChecker() {
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                    }

                    @Override
                    public void noNewVersion(Throwable throwable) {
                        super.noNewVersion(throwable);
                    }
                })
                .updateParser(new CustomUpdateParser())
                .updatePrompter(new CustomUpdatePrompter())
                .update();
    }

    void shiGong(){
        Toast.makeText(requireActivity(), "项目施工中", Toast.LENGTH_SHORT).show();
    }

    void treaty(){
        // Sends the stored authorization header values; a null body leaves the list as it was, and
        // a failed call is dropped without any message.
        Call<Treaty> call = MyAPP.getHttpNetaddress().myTreaty(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<Treaty>() {
            @Override
            public void onResponse(Call<Treaty> call, Response<Treaty> response) {
                if (response.body() != null){
                    // Clearing before addAll replaces rather than appends, so repeated calls never
                    // duplicate rows.
                    data.clear();
                    data.addAll(response.body().getData());
                    aboutUsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Treaty> call, Throwable t) {

            }
        });
    }

    /**
     * Follows 302 redirects by hand: each Location is requested again recursively with 3-second
     * connect and read timeouts. The first URL that answers with any other code, or whose request
     * throws an IOException, is returned. Example: A answers 302 to B and B answers 200, so B is
     * returned.
     */
    public String getRedirectUrl(String url) {
        try {
            URL headerUrl;
            HttpURLConnection conn;
            headerUrl = new URL(url);
            conn = (HttpURLConnection) headerUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            // Automatic redirects are turned off so the 302 status and its Location header can be
            // read here.
            conn.setInstanceFollowRedirects(false);
            if (conn.getResponseCode() == 302) {
                 String location = conn.getHeaderField("Location");
                 conn.disconnect();
                 return getRedirectUrl(location);
            }
        } catch (IOException e) {
        }
        return url;
    }

    /**
     * Delivered on the main thread, so the Toast can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoUpAppEvent(NoUpAppEvent event){
        if (event != null){
            Toast.makeText(requireActivity(), "当前已是最新版本。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, which matches the isRegistered guard in
        // onViewCreated.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
