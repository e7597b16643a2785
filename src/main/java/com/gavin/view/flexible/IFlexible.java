package com.gavin.view.flexible;

/**
 * FlexibleLayout接口
 */
public interface IFlexible {

    /**
     * 返回头部是否布置完成
     */

    boolean isHeaderReady();

    /**
     * 改变Header
     *
     * @param offset：移动距离,移动1,改变 Header 变化比例值
     */
    void changeHeader(int offset);

    /**
     * 重置Header,恢复到初始位置
     */
    void resetHeader();

    /**
     * 是否正在刷新
     */
    boolean isRefreshing();

    /**
     * 是否就绪
     */
    boolean isReady();

    /**
     * 刷新完毕
     */
    void onRefreshComplete();

    /**
     * 设置刷新位置
     */
    void changeRefreshView(int offset);


    /**
     * 松开手时的view位置变化
     */
    void changeRefreshViewOnActionUp(int offset);

}
