// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (share platforms; not served by Maven).
// The platforms the app shares to, plus WEIXIN_FAVORITE which ShareUtils compares by name.
package com.umeng.socialize.bean;

/**
 * Only six platforms here; Umeng's SHARE_MEDIA has many more.
 */
public enum SHARE_MEDIA {
    /** 微信好友 */
    WEIXIN,
    /** 微信朋友圈 */
    WEIXIN_CIRCLE,
    /** 微信收藏 */
    WEIXIN_FAVORITE,
    QQ,
    /** QQ空间 */
    QZONE,
    /** 新浪微博 */
    SINA
}
