// Stand-in for the update library's com.open.hule.library.entity.AppUpdate (update description; not served by Maven).
// Holds what the app sets through the Builder; UpdateManager reads back what its prompt shows.
package com.open.hule.library.entity;

public class AppUpdate {

    private final String newVersionUrl;
    private final String newVersionCode;
    private final int updateResourceId;
    private final int updateTitle;
    private final int updateContentTitle;
    private final String updateInfo;
    private final String fileSize;
    private final String savePath;
    private final boolean silentMode;
    private final int forceUpdate;
    private final String md5;

    private AppUpdate(Builder builder) {
        newVersionUrl = builder.newVersionUrl;
        newVersionCode = builder.newVersionCode;
        updateResourceId = builder.updateResourceId;
        updateTitle = builder.updateTitle;
        updateContentTitle = builder.updateContentTitle;
        updateInfo = builder.updateInfo;
        fileSize = builder.fileSize;
        savePath = builder.savePath;
        silentMode = builder.silentMode;
        forceUpdate = builder.forceUpdate;
        md5 = builder.md5;
    }

    /** 新版本下载地址 */
    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    /** 标题字符串资源 */
    public int getUpdateTitle() {
        return updateTitle;
    }

    /** 更新内容标题字符串资源 */
    public int getUpdateContentTitle() {
        return updateContentTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /** 1 强制更新 */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {
        private String newVersionUrl;
        private String newVersionCode;
        private int updateResourceId;
        private int updateTitle;
        private int updateContentTitle;
        private String updateInfo;
        private String fileSize;
        private String savePath;
        private boolean silentMode;
        private int forceUpdate;
        private String md5;

        public Builder newVersionUrl(String newVersionUrl) {
            this.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            this.newVersionCode = newVersionCode;
            return this;
        }

        public Builder updateResourceId(int updateResourceId) {
            this.updateResourceId = updateResourceId;
            return this;
        }

        public Builder updateTitle(int updateTitle) {
            this.updateTitle = updateTitle;
            return this;
        }

        public Builder updateContentTitle(int updateContentTitle) {
            this.updateContentTitle = updateContentTitle;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public Builder fileSize(String fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder isSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
