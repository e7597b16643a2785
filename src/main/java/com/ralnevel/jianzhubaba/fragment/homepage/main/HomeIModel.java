/*
 * Declares the three callback shapes a home-page model uses to hand banners, a notice string and
 * two label lists to its consumer.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.main;

import com.ralnevel.jianzhubaba.data.BannerBean;

import java.util.List;

public interface HomeIModel {

    //回调banner
    public interface ArgvBannerBean{
        void huiDiao(List<BannerBean> list);
    }

    //回调通知
    public interface ArgvInformMsg{
        void huiDiao(String s);
    }
    //回调频道
    public interface ArgvInforLabel{
        void huiDiao(List<String> mine, List<String> common);
    }

}
