/*
 * Supplies fixed home-page data through three callbacks, all invoked synchronously inside the
 * constructor: first the five banner entries, then a notice string, then two label lists. Nothing
 * is fetched, so the receiver gets every value before the constructor returns.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.main;

import com.ralnevel.jianzhubaba.data.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class CeShiModel implements HomeIModel {
    private ArrayList<String> mNames;
    private ArrayList<String> channel;
    private List<BannerBean> list;
    private ArgvBannerBean argvBannerBean;
    private ArgvInformMsg argvInformMsg;
    private ArgvInforLabel argvInforLabel;

    /**
     * Each callback argument must be non-null, since each one is invoked here without a check.
     */
    public CeShiModel(ArgvBannerBean huiDiao,ArgvInformMsg argvInformMsg,ArgvInforLabel xx) {
        mNames=new ArrayList<>();
        channel=new ArrayList<>();
        list=new ArrayList<>();
        list.add(new BannerBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002218&di=daf95ca485644fd0e6b7bd6776aee71d&imgtype=0&src=http%3A%2F%2Fa-ssl.duitang.com%2Fuploads%2Fitem%2F201711%2F11%2F20171111220434_drs5i.jpeg","就是的哈啊是的撒就可获得健康撒"));
        list.add(new BannerBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002218&di=af3c536ef25bbba2c67f44feef03a68f&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201512%2F17%2F20151217101932_RzUQH.jpeg","就是的哈"));
        list.add(new BannerBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002217&di=811a7dd80f62669409da6e1e51f49b85&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201811%2F24%2F20181124020833_fnpdh.jpeg","就康撒"));
        list.add(new BannerBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002217&di=b192ee1063e9fdf885fe2de6d5682ca8&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201705%2F29%2F20170529132759_BGY2v.jpeg","撒就"));
        list.add(new BannerBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002216&di=5a2f16cd7b4fa64e640c7661edd5949b&imgtype=0&src=http%3A%2F%2Fcdn.duitang.com%2Fuploads%2Fitem%2F201511%2F25%2F20151125070541_jSQkt.thumb.700_0.jpeg","就是的哈啊是的撒就可获得健康撒"));
        this.argvBannerBean=huiDiao;
        // The banner callback runs only after all five entries are added, and it receives this
        // same list object.
        argvBannerBean.huiDiao(list);
        String msg = "------------msg--https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584094002216&di=5a2f16cd7b4fa64e640c7661edd5949b&imgtype=0&src=http%3A%2F%2Fcdn";
        // The notice goes through the constructor parameter, so it reaches the caller before the
        // channel lists are built.
        argvInformMsg.huiDiao(msg);
        mNames.add("关注");
        mNames.add("推荐");
        mNames.add("新闻热点");
        channel.add("材料展示");
        channel.add("人才中心");
        channel.add("资质证书");
        channel.add("休闲娱乐");
        channel.add("考试培训");
        // The three tab titles come first and the five channel names second; receivers get them as
        // the mine and common arguments.
        xx.huiDiao(mNames,channel);
    }

}
