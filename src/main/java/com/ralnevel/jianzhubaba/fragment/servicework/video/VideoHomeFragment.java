/*
 * Shows course categories as a tab strip over a list and keeps the two in step in both directions.
 * Presenter results arrive through data, which refills the shared list and rebuilds the tabs, and
 * through httpMsg, which stops the refresh spinner and shows or hides the retry panel. A tap on a
 * course opens MyBaseFragmentActivity with VideoListFragment named in the bundle. Two flags,
 * isSyncTab and isUserScroll, stop tab selection and list scrolling from triggering each other.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.FragmentVideoHomeBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 在线教育首页（一级/二级建造师）：按分类显示课程，点击课程进入课程列表
 **/
public class VideoHomeFragment extends Fragment implements VideoHomeIView<Data>, View.OnClickListener {
    private FragmentVideoHomeBinding binding;

    private Presenter p;

    private VideoHomeAdapter videoHomeAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * 各分类的课程
     */
    private List<Data.Video> list;

    /**
     * 7.2:一级建造师 7.3:二级建造师
     */
    private String type;

    /**
     * intent and bundle are reused for every click, and each click overwrites the same keys.
     */
    private Intent intent;

    private Bundle bundle;

    /**
     * 列表滚动时同步选中分类标签，此时不再让标签去滚动列表
     */
    private boolean isSyncTab;

    /**
     * 列表是否由手指滑动
     */
    private boolean isUserScroll;

    public VideoHomeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //嵌在其他页面里时由外层页面处理状态栏
        if (getParentFragment() == null) {
            binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        }

        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        bundle = new Bundle();

        Bundle arguments = getArguments();
        if (arguments != null) {
            binding.title.setText(arguments.getString("text"));
            type = arguments.getString("type");
        }

        binding.fanhui.setOnClickListener(this);
        binding.llMsg.setOnClickListener(this);

        list = new ArrayList<>();
        videoHomeAdapter = new VideoHomeAdapter(requireActivity(), list);
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(videoHomeAdapter);

        //点击课程：进入该课程的视频列表
        videoHomeAdapter.setOnClick(new VideoHomeAdapter.OnClick() {
            @Override
            public void click(Data.VideoData v) {
                bundle.putString("fragment", VideoListFragment.class.getName());
                bundle.putString("text", v.getText());
                bundle.putString("id", v.getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        //点击分类标签：列表滚动到该分类
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skipped while isSyncTab is set, so a tab chosen by scrolling or by rebuilding
                // the tabs does not move the list.
                if (!isSyncTab) {
                    linearLayoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // onTabSelected does not fire for the tab that is already selected, so a repeated
                // tap scrolls here instead.
                linearLayoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });

        //滑动列表：选中当前分类的标签
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag marks a user scroll, and the flag lasts through any fling until the
                // list is idle. Jumps made by tab taps therefore never select tabs back.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserScroll = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isUserScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isUserScroll) {
                    return;
                }
                // Treats the first visible row index as a tab index, so row i must belong to tab
                // i; the bounds check covers lists longer than the tab strip.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (position >= 0 && position < binding.tab.getTabCount()
                        && position != binding.tab.getSelectedTabPosition()) {
                    // isSyncTab is raised around selectTab so the resulting onTabSelected does not
                    // scroll the list again.
                    isSyncTab = true;
                    binding.tab.selectTab(binding.tab.getTabAt(position));
                    isSyncTab = false;
                }
            }
        });

        binding.srl.setOnRefreshListener(this::flush);

        // flush does nothing until this field is set.
        p = new Presenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late data and httpMsg calls can tell the view is gone and return.
        binding = null;
    }

    @Override
    public void data(Data data) {
        if (binding == null) {
            return;
        }
        list.clear();
        if (data.getVideos() != null) {
            list.addAll(data.getVideos());
        }
        videoHomeAdapter.notifyDataSetChanged();

        // Rebuilding the tabs selects the first one; isSyncTab keeps that selection from scrolling
        // the list to row 0.
        isSyncTab = true;
        binding.tab.removeAllTabs();
        if (data.getTablist() != null) {
            for (String s : data.getTablist()) {
                binding.tab.addTab(binding.tab.newTab().setText(s));
            }
        }
        isSyncTab = false;
    }

    @Override
    public void httpMsg(String type, String code, String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the task, because the view can be destroyed between posting
                // and running.
                if (binding == null || getActivity() == null) {
                    return;
                }
                binding.srl.setRefreshing(false);
                // Only "200" counts as success; any other code shows the retry panel and an error
                // toast.
                if (code.equals("200")) {
                    binding.llMsg.setVisibility(View.GONE);
                } else {
                    binding.llMsg.setVisibility(View.VISIBLE);
                    binding.tvMsg.setText("数据异常，点击重试");
                    MyToast.getInstance().errorMessage(getActivity(), code, msg);
                }
            }
        });
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void flush() {
        if (p != null) {
            p.flush();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                requireActivity().onBackPressed();
                break;
            case R.id.llMsg:
                // Retry hides the panel and shows the spinner before reloading; httpMsg turns the
                // spinner off when the reply arrives.
                binding.llMsg.setVisibility(View.GONE);
                binding.srl.setRefreshing(true);
                flush();
                break;
        }
    }
}
