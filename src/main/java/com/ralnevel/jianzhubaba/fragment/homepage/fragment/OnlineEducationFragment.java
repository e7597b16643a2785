/*
 * Builds a three-tab video screen: a ViewPager2 holding three VideoHomeFragment pages is linked to
 * a TabLayout whose titles come from mNames by position. All three pages get the same argument
 * Bundle. Page swipes are animated by the nested ZoomOutPageTransformer, which shrinks and fades
 * the neighbouring pages. The back button hands off to the host activity. The label button reuses
 * the argument Bundle to start MyBaseFragmentActivity for a result with VideoScreenFragment named
 * in it, so initFragment must have run before that click.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.FragmentOnlineEducationBinding;
import com.ralnevel.jianzhubaba.dialog.LabelDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

public class OnlineEducationFragment extends Fragment {

    private FragmentOnlineEducationBinding binding;
    /**
     * Tab titles, indexed the same as fragments; both lists must hold the same number of entries,
     * because the tab mediator calls mNames.get for every page position.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    private HomePageFragmentAdapter homePageFragmentAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    private VideoHomeFragment videoHomeFragment;
    private LabelDialog labelDialog;

    public OnlineEducationFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnlineEducationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushes the content below the status bar by padding the root with the status bar height.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Both lists are fields that outlive the view, so they are emptied here; otherwise
        // recreating the view would append a second set of three titles and pages.
        mNames.clear();
        fragments.clear();
        mNames.add("关注");
        mNames.add("推荐");
        mNames.add("新闻热点");

        initFragment();
        homePageFragmentAdapter = new HomePageFragmentAdapter(requireActivity(), fragments);
        binding.viewpager.setAdapter(homePageFragmentAdapter);
        binding.viewpager.setPageTransformer(new ZoomOutPageTransformer());
        // The tab at position n is titled mNames.get(n), so the three tabs read the three names
        // added above, in order.
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(mNames.get(position))).attach();
        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the "fragment" entry of the Bundle built in initFragment with
                // VideoScreenFragment's class name and passes it to MyBaseFragmentActivity;
                // request code 1 tags the returned result.
                bundle.putString("fragment", VideoScreenFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        });


    }

    private void initFragment() {
        // One Bundle instance becomes the arguments of all three pages, so each page receives the
        // same fragment, text and type entries.
        bundle = new Bundle();
        bundle.putString("fragment", VideoHomeFragment.class.getName());
        bundle.putString("text", "一级建造师");
        bundle.putString("type", "7.2");
        videoHomeFragment = new VideoHomeFragment();
        videoHomeFragment.setArguments(bundle);
        fragments.add(videoHomeFragment);

        videoHomeFragment = new VideoHomeFragment();
        videoHomeFragment.setArguments(bundle);
        fragments.add(videoHomeFragment);

        videoHomeFragment = new VideoHomeFragment();
        videoHomeFragment.setArguments(bundle);
        fragments.add(videoHomeFragment);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Scales and fades each page by its offset from centre: position 0 is the current page, and -1
     * or 1 is one full page to the left or right.
     */
    public static class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // scaleFactor is clamped at MIN_SCALE, so a page more than 0.15 of a width
                // off-centre is already at its smallest; at position 0.5 it is 0.85, and both
                // margins are 7.5% of the matching dimension.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The translation pulls a shrunken page back toward centre: at position 0.5 the
                // page moves by -0.075*width + 0.0375*height.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }
                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // The fade below maps scaleFactor linearly from [0.85,1] onto alpha [0.5,1]:
                // position 0.1 gives scale 0.9 and alpha 0.5 + (0.05/0.15)*0.5 ≈ 0.67, while
                // position 0.5 gives alpha 0.5.
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA + ((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }
}
