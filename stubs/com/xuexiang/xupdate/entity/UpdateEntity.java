// Stand-in for XUpdate's com.xuexiang.xupdate.entity.UpdateEntity (parsed version-check result; not served by Maven).
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean hasUpdate;
    private boolean isIgnorable;
    private String versionName;
    private String updateContent;
    private String downloadUrl;

    /** 是否有新版本 */
    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    /** 是否可以忽略该版本 */
    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isIgnorable() {
        return isIgnorable;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "UpdateEntity{hasUpdate=" + hasUpdate + ", isIgnorable=" + isIgnorable + ", versionName=" + versionName
                + ", updateContent=" + updateContent + ", downloadUrl=" + downloadUrl + "}";
    }
}
