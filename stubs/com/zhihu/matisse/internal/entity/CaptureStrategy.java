// Stand-in for Matisse's com.zhihu.matisse.internal.entity.CaptureStrategy (where captured photos go; not served by Maven).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    /**
     * @param isPublic  是否保存到公共目录
     * @param authority FileProvider 的 authority
     * @param directory 子目录
     */
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
