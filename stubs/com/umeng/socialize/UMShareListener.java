// Stand-in for Umeng Share's com.umeng.socialize.UMShareListener (share result callback; not served by Maven).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    /** 分享开始 */
    void onStart(SHARE_MEDIA share_media);

    /** 分享成功 */
    void onResult(SHARE_MEDIA share_media);

    /** 分享失败 */
    void onError(SHARE_MEDIA share_media, Throwable throwable);

    /** 分享取消 */
    void onCancel(SHARE_MEDIA share_media);
}
