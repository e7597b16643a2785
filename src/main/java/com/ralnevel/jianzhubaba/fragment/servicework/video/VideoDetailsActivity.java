/*
 * Plays a course video above two tabbed pages, catalogue and comments. init reads the course id
 * and builds the player and tabs, while data attaches the pages and registers play as the
 * catalogue page's click callback. videoUrl, isPlay and playPosition carry playback across pause
 * and resume. Orientation changes resize the player between a 16:9 strip and the full screen.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.MediaController;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivity;
import com.ralnevel.jianzhubaba.databinding.ActivityVideoDetailsBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.CataLogData;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 视频课程详情：上方播放视频，下方 目录 / 留言 两个标签页。
 * 目录页(CataLogFragment)加载课程课时，并通过回调告诉本页要播放的视频
 **/
public class VideoDetailsActivity extends BaseActivity {
    private ActivityVideoDetailsBinding binding;

    /**
     * 课程id
     */
    private String id;

    /**
     * This order fixes the tab positions, the indexes in fragments and the fragment tags "0" and
     * "1"; all three must stay aligned.
     */
    private final String[] titles = {"目录", "留言"};
    private List<Fragment> fragments;
    private Fragment currentFragment;

    /**
     * 当前播放的视频地址
     */
    private String videoUrl;
    /**
     * 进入后台前是否在播放
     */
    private boolean isPlay;
    /**
     * 进入后台时的播放位置
     */
    private int playPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, true);
        binding = ActivityVideoDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Top padding equal to the status bar height is needed because the status bar was made
        // translucent just above.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(this), 0, 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("ID");
        }

        //播放器
        setPlayerHeight(false);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.detailPlayer);
        binding.detailPlayer.setMediaController(mediaController);
        // Returning true marks the error as handled, so VideoView shows no dialog of its own;
        // clearing isPlay stops onResume from restarting a broken video.
        binding.detailPlayer.setOnErrorListener((mp, what, extra) -> {
            isPlay = false;
            MyToast.getInstance().hintMessage(VideoDetailsActivity.this, "视频播放失败");
            return true;
        });
        // After the last frame, clearing isPlay keeps onResume from starting the video again.
        binding.detailPlayer.setOnCompletionListener(mp -> isPlay = false);

        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab does not call addFragment; data adds page 0 itself.
        for (String title : titles) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(title));
        }
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                addFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void data() {
        // Without a course id no page can load, so the screen closes at once.
        if (TextUtils.isEmpty(id)) {
            MyToast.getInstance().hintMessage(this, "课程不存在");
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);

        fragments = new ArrayList<>();
        //页面被系统重建时沿用已恢复的标签页
        FragmentManager fragmentManager = getSupportFragmentManager();
        //目录：加载课时(myEvaluatesInfo)，默认播放第一节，点击课时切换视频
        CataLogFragment cataLogFragment = (CataLogFragment) fragmentManager.findFragmentByTag("0");
        if (cataLogFragment == null) {
            cataLogFragment = new CataLogFragment();
            cataLogFragment.setArguments(bundle);
        }
        // Set on both new and restored instances, because a restored fragment is a fresh object.
        cataLogFragment.setOnClick(this::play);
        fragments.add(cataLogFragment);
        //留言(myContentList)
        Fragment commentVideoFragment = fragmentManager.findFragmentByTag("1");
        if (commentVideoFragment == null) {
            commentVideoFragment = new CommentVideoFragment();
            commentVideoFragment.setArguments(bundle);
        }
        fragments.add(commentVideoFragment);

        // Page 0 is always current after this, matching the first tab selected in init; a restored
        // comments page is hidden to agree.
        currentFragment = fragments.get(0);
        if (!currentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.fragment, currentFragment, "0").commit();
        } else if (commentVideoFragment.isAdded()) {
            fragmentManager.beginTransaction().show(currentFragment).hide(commentVideoFragment).commit();
        }
    }

    /**
     * Switches pages by index. An out-of-range or unchanged index does nothing, a page not yet
     * added is added with its index as its tag, and otherwise the page is shown. For example,
     * going from 0 to 1 the first time hides the catalogue and adds comments as "1"; going back to
     * 0 just hides comments and shows the catalogue.
     */
    void addFragment(int currentIndex) {
        if (fragments == null || currentIndex < 0 || currentIndex >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(currentIndex);
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.hide(currentFragment)
                    .add(R.id.fragment, fragment, "" + currentIndex);
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        fragmentTransaction.commit();
    }

    /**
     * 播放目录里选中的课时
     */
    void play(CataLogData.Data data) {
        if (data == null || TextUtils.isEmpty(data.getVideo())) {
            MyToast.getInstance().hintMessage(this, "暂无视频");
            return;
        }
        if (data.getVideo().equals(videoUrl) && binding.detailPlayer.isPlaying()) {
            return;
        }
        videoUrl = data.getVideo();
        playPosition = 0;
        binding.detailPlayer.setVideoURI(Uri.parse(videoUrl));
        binding.detailPlayer.start();
        isPlay = true;
    }

    /**
     * 竖屏时播放器按 16:9 显示，横屏时铺满屏幕
     */
    void setPlayerHeight(boolean full) {
        ViewGroup.LayoutParams params = binding.detailPlayer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT
                : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        binding.detailPlayer.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏全屏播放，竖屏显示目录和留言
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape adds the fullscreen flag, drops the status-bar padding and hides the tabs and
        // page container so the player fills the window.
        if (land) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.getRoot().setPadding(0, 0, 0, 0);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(this), 0, 0);
        }
        binding.tablaout.setVisibility(land ? View.GONE : View.VISIBLE);
        binding.fragment.setVisibility(land ? View.GONE : View.VISIBLE);
        setPlayerHeight(land);
    }

    @Override
    protected void onPause() {
        // The position is saved only while playing; if the video was not playing, clearing isPlay
        // keeps onResume from starting a video the user had paused.
        if (binding.detailPlayer.isPlaying()) {
            playPosition = binding.detailPlayer.getCurrentPosition();
            binding.detailPlayer.pause();
        } else {
            isPlay = false;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a video that was playing at pause, seeking back first when a position was
        // saved.
        if (isPlay && videoUrl != null && !binding.detailPlayer.isPlaying()) {
            if (playPosition > 0) {
                binding.detailPlayer.seekTo(playPosition);
            }
            binding.detailPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.detailPlayer.stopPlayback();
    }
}
