package com.ralnevel.jianzhubaba.fragment.homepage.main;

import com.ralnevel.jianzhubaba.data.BannerBean;

import java.util.List;

public interface HomePageIView {

    /**
     * 刷新banner
     * @param list
     */
    void updateBanner(List<BannerBean> list);

    /**
     * 刷新通知
     * @param s
     */
    void informMsg(String s);

    /**
     * 我的频道
     */
    void myLabel(List<String> mine);

    /**
     * 可以添加的频道
     * @param common
     */
    void common(List<String> common);
}
