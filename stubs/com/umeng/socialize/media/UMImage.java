// Stand-in for Umeng Share's com.umeng.socialize.media.UMImage (image to share; not served by Maven).
// Remembers the image: a resource id or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;
    private final String url;

    /**
     * This stub ignores context; Umeng's UMImage uses it to load the image.
     */
    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
    }

    @Override
    public String toString() {
        return url != null ? url : "res:" + resourceId;
    }
}
