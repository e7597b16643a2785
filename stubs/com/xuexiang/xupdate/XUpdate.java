// Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate (version check + APK download; not served by Maven).
// Update checking is a service this stand-in does not provide: update() runs the checker's hooks and
// reports "no new version"; the URL, parser and prompter are only remembered.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

public class XUpdate {

    private XUpdate() {
    }

    /** 创建一次版本检查 */
    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;
        private DefaultUpdateChecker updateChecker;
        private IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        /** 版本检查接口地址 */
        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        /** 检查版本：没有版本检查服务，报告没有新版本 */
        public void update() {
            DefaultUpdateChecker checker = updateChecker != null ? updateChecker : new DefaultUpdateChecker();
            checker.onBeforeCheck();
            checker.noNewVersion(new Throwable("已是最新版本"));
            checker.onAfterCheck();
        }
    }
}
