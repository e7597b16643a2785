/*
 * Shows an available update taken from an UpdateEntity and downloads it through an IUpdateProxy
 * when the start button is tapped. The caller stores both objects with the static setUpdate before
 * opening the page. onCreate copies them into instance fields, and onDestroy clears the static
 * pair only when the page is really finishing, so a recreated page still finds them. When the
 * entity is not ignorable, the cancel button is hidden and back presses are swallowed, which
 * leaves a completed download as the page's only way to close itself.
 */
package com.ralnevel.jianzhubaba.upapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.jianzhubaba.databinding.ActivityUpgradeBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 版本升级页面: 显示新版本的信息, "立即更新" 下载安装包, "以后再说" 关闭 (强制更新时不可关闭)
 */
public class UpgradeActivity extends AppCompatActivity {
    /**
     * Static hand-off slots: they outlive any single activity instance, so a recreated page reads
     * the same entity and proxy until onDestroy clears them on a real finish.
     */
    private static UpdateEntity sUpdateEntity;
    private static IUpdateProxy sUpdateProxy;

    private ActivityUpgradeBinding binding;
    /**
     * Per-instance copies read in onCreate; the click listeners and download callbacks use these,
     * so clearing the statics later does not affect a live page.
     */
    private UpdateEntity updateEntity;
    private IUpdateProxy updateProxy;
    /**
     * Set from the start of a download until it completes or fails; it blocks a second
     * startDownload and tells the cancel button to stop the transfer first.
     */
    private boolean downloading = false;

    /**
     * 由 {@link CustomUpdatePrompter} 在打开页面前设置
     */
    static void setUpdate(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        sUpdateEntity = updateEntity;
        sUpdateProxy = updateProxy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateEntity = sUpdateEntity;
        updateProxy = sUpdateProxy;
        // Without both objects there is nothing to show or download, so the page closes before any
        // layout is inflated.
        if (updateEntity == null || updateProxy == null) {
            finish();
            return;
        }
        binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText("发现新版本");
        // A null version name yields just "V", not "Vnull".
        binding.version.setText("V" + (updateEntity.getVersionName() == null ? "" : updateEntity.getVersionName()));
        String content = updateEntity.getUpdateContent();
        // Null or empty update text falls back to the default message.
        binding.content.setText(TextUtils.isEmpty(content) ? "修复已知问题，提升使用体验" : content);
        // The tv row stays hidden until startDownload shows it for progress.
        binding.size.setVisibility(View.GONE);
        binding.time.setVisibility(View.GONE);
        binding.tv.setVisibility(View.GONE);
        binding.start.setText("立即更新");
        binding.cancel.setText("以后再说");
        //强制更新不能取消
        binding.cancel.setVisibility(updateEntity.isIgnorable() ? View.VISIBLE : View.GONE);

        binding.start.setOnClickListener(v -> startDownload());
        // Tapping cancel mid-download asks the proxy to stop the transfer before the page closes.
        binding.cancel.setOnClickListener(v -> {
            if (downloading) {
                updateProxy.cancelDownload();
            }
            finish();
        });
    }

    /**
     * Runs one download at a time: the flag is set and the button disabled before the proxy call,
     * so repeated taps return early. On error the button is re-enabled and relabelled, and the
     * next tap starts again from here.
     */
    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        binding.start.setEnabled(false);
        binding.tv.setVisibility(View.VISIBLE);
        binding.tv.setText("准备下载...");
        updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                binding.tv.setText("下载中 0%");
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is treated as a 0..1 fraction: 0.456 gives Math.round(45.6) = 46, shown
                // as 46%.
                binding.tv.setText("下载中 " + Math.round(progress * 100) + "%");
            }

            @Override
            public boolean onCompleted(File file) {
                // The flag is cleared before finish, so nothing afterwards treats the closing page
                // as still downloading.
                downloading = false;
                binding.tv.setText("下载完成");
                finish();
                //返回true, 由更新框架安装apk
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // Failure resets the flag so a retry is accepted by the guard at the top of
                // startDownload.
                downloading = false;
                binding.start.setEnabled(true);
                binding.start.setText("重新下载");
                binding.tv.setText("下载失败");
                MyToast.getInstance().hintMessage(UpgradeActivity.this, "下载失败，请稍后重试");
            }
        });
    }

    @Override
    public void onBackPressed() {
        //强制更新时不允许返回
        if (updateEntity != null && !updateEntity.isIgnorable()) {
            return;
        }
        // Reached for ignorable updates, and also when onCreate closed early with no entity.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing tells a real close from a configuration-change recreation; only a real close
        // drops the static references.
        if (isFinishing()) {
            sUpdateEntity = null;
            sUpdateProxy = null;
        }
    }
}
