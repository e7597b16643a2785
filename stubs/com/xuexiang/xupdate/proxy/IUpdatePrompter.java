// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdatePrompter (new-version prompt; not served by Maven).
// What the app's CustomUpdatePrompter implements; XUpdate calls showPrompt when the parsed answer has
// an update.
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {

    /**
     * 发现新版本时提示用户
     *
     * @param updateEntity 新版本信息
     * @param updateProxy  执行下载的代理
     * @param promptEntity 提示框样式
     */
    void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity);
}
