/*
 * Home page fragment that inflates R.layout.fragment_homepage and receives channel data through
 * the HomePageIView callbacks. myLabel replaces the contents of mNames and refreshes the pager
 * adapter when one exists, while common replaces the contents of channel without refreshing
 * anything. The view setup, data and banner hooks have empty bodies. The nested
 * ZoomOutPageTransformer shrinks and fades ViewPager2 pages as they move away from the centre.
 */
package com.ralnevel.jianzhubaba.fragment.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BannerAdapter;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.base.BaseFragment;
import com.ralnevel.jianzhubaba.data.BannerBean;
import com.ralnevel.jianzhubaba.fragment.homepage.main.HomePageIView;
import com.ralnevel.jianzhubaba.fragment.homepage.main.HomePagePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements HomePageIView {

    private List<BannerBean> list;
    private BannerAdapter bannerAdapter;
    private List<Fragment> fragments;
    private ArrayList<String> mNames;
    private HomePageFragmentAdapter homePageFragmentAdapter;
    private ArrayList<String> channel;
    private HomePagePresenter homePagePresenter;
    private int lastState;

    /**
     * The constructor allocates every list, so the callbacks can call clear and addAll without
     * null checks; lastState starts at 1.
     */
    public HomePageFragment() {
        // Required empty public constructor
        list = new ArrayList<>();
        fragments = new ArrayList<>();
        mNames = new ArrayList<>();
        channel = new ArrayList<>();
        lastState = 1;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {

    }

    private void initListener() {
    }


    public void groupChange(float positionOffset, int state) {
    }

    /**
     * 刷新banner
     *
     * @param list
     */
    @Override
    public void updateBanner(List<BannerBean> list) {

    }

    /**
     * 刷新通知
     *
     * @param s
     */
    @Override
    public void informMsg(String s) {

    }

    /**
     * 我的频道
     *
     * @param mine
     */
    @Override
    public void myLabel(List<String> mine) {
        // The contents are replaced in place rather than by assigning a new list, so any object
        // holding this list reference sees the new names.
        mNames.clear();
        mNames.addAll(mine);
        // This null check lets the callback run before a pager adapter exists; in that case the
        // names are only stored.
        if (homePageFragmentAdapter != null) {
            homePageFragmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 可以添加的频道
     *
     * @param common
     */
    @Override
    public void common(List<String> common) {
        // This only stores the addable channels; no adapter is notified here.
        channel.clear();
        channel.addAll(common);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    private void win(final List<String> list, final List<String> list2) {
        // This call requires homePageFragmentAdapter to be set, because it is dereferenced without
        // a null check.
        homePageFragmentAdapter.notifyDataSetChanged();

    }


    /**
     * The transformer is applied per page, with position 0 for the centred page, -1 for one page
     * to the left and +1 for one page to the right.
     */
    public static class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // For a 1000x1000 page at position -0.1, scaleFactor is max(0.85, 0.9) = 0.9, so
                // vertMargin and horzMargin are both 50.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The shift pulls the shrunken page back toward the centre, mirrored by side; in
                // the example above, the left page moves by 50 - 25 = 25 px.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Alpha maps the scale range 0.85..1 onto 0.5..1: a scale of 0.9 gives 0.5 + 0.05
                // / 0.15 * 0.5 ≈ 0.67. Once |position| reaches 0.15, the scale clamps at 0.85 and
                // the alpha at 0.5.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }
}
