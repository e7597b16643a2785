/*
 * Shares a fixed page through the Umeng social SDK to WeChat, WeChat Moments, QQ, Qzone or Sina
 * Weibo, taking the page's URL, title, text and image from ShareString constants. share picks a
 * platform method from a type string. Each platform method first checks that the matching client
 * app is installed; if not, it shows a hint toast and shares nothing. Otherwise it calls shareWeb,
 * which builds the image and payload and starts the ShareAction. For platforms other than Weibo,
 * the outcome is reported as a toast on the UI thread.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.ShareString;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享帮助类
 */
public class ShareUtils {
    /**
     * Compares type against the ShareString keys in order; a type matching none of them does
     * nothing.
     */
    public static void share(Activity context,String type) {
        if (ShareString.share_wx.equals(type)) { //微信
            weiXin(context);
        } else if (ShareString.share_pyq.equals(type)) {
            weixinCircle(context);
        } else if (ShareString.share_qq.equals(type)) {
            qq(context);
        } else if (ShareString.share_qqkj.equals(type)) {
            Qzone(context);
        } else if (ShareString.share_xlwb.equals(type)) {
            sina(context);
        }
    }
    /**
     * If WeChat is missing, the user gets the wxHint toast and nothing is shared.
     */
    public static void weiXin(Activity context) {
        if (AppAzUtil.isWeixinAvilible(context)) {
            shareWeb(context, ShareString.shareUrl, ShareString.shareTitle, ShareString.shareText,
                    ShareString.shareImageUrl, R.mipmap.ico_logo_share_zheng, SHARE_MEDIA.WEIXIN);
        } else {
            MyToast.getInstance().hintMessage(context,  ShareString.wxHint);
        }
    }

    /**
     * Uses the same installation check as weiXin; only the platform passed to shareWeb differs.
     */
    public static void weixinCircle(Activity context) {
        if (AppAzUtil.isWeixinAvilible(context)) {
            shareWeb(context, ShareString.shareUrl, ShareString.shareTitle, ShareString.shareText,
                    ShareString.shareImageUrl, R.mipmap.ico_logo_share_zheng, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            MyToast.getInstance().hintMessage(context, ShareString.wxHint);

        }
    }

    public static void qq(Activity context) {
        if (AppAzUtil.isQQClientAvailable(context)) {
            shareWeb(context, ShareString.shareUrl, ShareString.shareTitle, ShareString.shareText,
                    ShareString.shareImageUrl, R.mipmap.ico_logo_share_zheng, SHARE_MEDIA.QQ);
        } else {
            MyToast.getInstance().hintMessage(context,  ShareString.qqHint);

        }
    }

    /**
     * Qzone is gated on the QQ client and shows qqHint when it is absent, the same as qq.
     */
    public static void Qzone(Activity context) {
        if (AppAzUtil.isQQClientAvailable(context)) {
            shareWeb(context, ShareString.shareUrl, ShareString.shareTitle, ShareString.shareText,
                    ShareString.shareImageUrl, R.mipmap.ico_logo_share_zheng, SHARE_MEDIA.QZONE);
        } else {
            MyToast.getInstance().hintMessage(context, ShareString.qqHint);

        }
    }

    /**
     * Weibo has its own availability check and its own wbHint message.
     */
    public static void sina(Activity context) {
        if (AppAzUtil.isXlwbAvailable(context)) {
            shareWeb(context, ShareString.shareUrl, ShareString.shareTitle, ShareString.shareText,
                    ShareString.shareImageUrl, R.mipmap.ico_logo_share_zheng, SHARE_MEDIA.SINA);
        } else {
            MyToast.getInstance().hintMessage(context,  ShareString.wbHint);

        }
    }

    /**
     * 分享入口
     * @param WebUrl url
     * @param title 分享标题
     * @param description 分享内容
     * @param imageUrl 分享内容的图片URL地址 为空时使用imageID
     * @param imageID 分享图片ID
     * @param platform 分享平台类型
     */
    public static void shareWeb(final Activity activity, String WebUrl, final String title, final String description, String imageUrl,
                                int imageID, final SHARE_MEDIA platform) {
        // When imageUrl is empty or null, the bundled resource imageID is used instead, which is
        // why callers pass both.
        UMImage umImage;
        if (TextUtils.isEmpty(imageUrl)) umImage = new UMImage(activity, imageID);
        else umImage = new UMImage(activity, imageUrl);
        if (platform == SHARE_MEDIA.SINA) {
            // Weibo gets a plain text post: the description, a space, then the link, with the
            // image attached. No callback is registered, so success, failure and cancel show no
            // toast.
            new ShareAction(activity).setPlatform(platform).withText(description + " " + WebUrl).withMedia(umImage).share();
        } else {
            UMWeb web = new UMWeb(WebUrl);
            // On Moments the description becomes the card title; every other platform here uses
            // title.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE)  //微信朋友圈
                web.setTitle(description);
            else web.setTitle(title);
            web.setDescription(description);
            web.setThumb(umImage);
            new ShareAction(activity).setPlatform(platform).withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(final SHARE_MEDIA share_media) {
                            // Listener results are posted to the UI thread before a toast is
                            // shown, whichever thread the callback arrives on.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a WeChat favourite gets a confirmation; every other
                                    // successful share finishes silently.
                                    if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                        MyToast.getInstance().hintMessage(activity, " 收藏成功");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // The error can arrive without a throwable, so the message is logged
                            // only when one is present. The user sees the failure toast either
                            // way.
                            if (throwable != null) {
                                LogUtils.e("throw:" + throwable.getMessage());
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.getInstance().hintMessage(activity, " 分享失败");

                                }
                            });

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            // Cancelling shows its own toast, separate from the failure message.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.getInstance().hintMessage(activity, " 分享取消");
                                }
                            });
                        }
                    }).share();
        }
    }
}
