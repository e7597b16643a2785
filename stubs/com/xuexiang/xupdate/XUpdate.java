// Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate (version check + APK download; not served by Maven).
// update() does the check: it POSTs to the update URL (with the installed app's versionName, which the
// server compares), hands the body to the app's parser and, when the parsed entity has an update, the
// entity to the app's prompter; otherwise it reports "no new version" to the checker. The APK download
// that the prompter may start is handed to the system (ACTION_VIEW of the download URL).
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class XUpdate {
    private static final String TAG = "XUpdate";

    private XUpdate() {
    }

    /** 创建一次版本检查 */
    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder implements IUpdateProxy {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;
        private DefaultUpdateChecker updateChecker;
        private IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        /** 版本检查接口地址 */
        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        /** 检查版本：请求版本检查接口，结果在主线程解析并提示 */
        public void update() {
            DefaultUpdateChecker checker = updateChecker != null ? updateChecker : new DefaultUpdateChecker();
            Handler main = new Handler(Looper.getMainLooper());
            String version = installedVersion();
            checker.onBeforeCheck();
            new Thread(() -> {
                try {
                    String json = post(updateUrl, "versionName=" + URLEncoder.encode(version, "UTF-8"));
                    main.post(() -> {
                        checker.onAfterCheck();
                        parse(json, checker);
                    });
                } catch (IOException e) {
                    Log.e(TAG, "version check failed: " + updateUrl, e);
                    // In this stub a failed check is only logged and closed with onAfterCheck.
                    // XUpdate reports check failures through its update-error handling, which is
                    // never called here.
                    main.post(checker::onAfterCheck);
                }
            }, TAG).start();
        }

        private void parse(String json, DefaultUpdateChecker checker) {
            try {
                if (updateParser.isAsyncParser()) {
                    updateParser.parseJson(json, entity -> found(entity, checker));
                } else {
                    found(updateParser.parseJson(json), checker);
                }
            } catch (Exception e) {
                Log.e(TAG, "version check answer not understood: " + json, e);
            }
        }

        private void found(UpdateEntity entity, DefaultUpdateChecker checker) {
            if (entity == null) {
                Log.e(TAG, "version check answer not understood");
            } else if (entity.isHasUpdate() && updatePrompter != null) {
                updatePrompter.showPrompt(entity, this, new PromptEntity());
            } else {
                checker.noNewVersion(new Throwable("已是最新版本"));
            }
        }

        private String installedVersion() {
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return name == null ? "" : name;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        private static String post(String url, String form) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    return body.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                conn.disconnect();
            }
        }

        // ------------------------------------------------ IUpdateProxy, for the prompter

        @Override
        public Context getContext() {
            return context;
        }

        /** 下载交给系统：打开下载地址 */
        @Override
        public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
            // In this stub the APK is not downloaded: the download URL goes to whatever activity
            // handles it, onStart is the only success call, and no progress, completion or install
            // follows. XUpdate downloads the file itself, reports progress and completion to the
            // listener, and then installs it.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(updateEntity.getDownloadUrl()));
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(view);
                downloadListener.onStart();
            } catch (ActivityNotFoundException e) {
                downloadListener.onError(e);
            }
        }

        /** 系统的下载不由这里取消 */
        @Override
        public void cancelDownload() {
        }
    }
}
