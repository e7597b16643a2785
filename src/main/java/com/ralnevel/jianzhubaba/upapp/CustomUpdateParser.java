/*
 * Turns the update-check JSON into the update library's UpdateEntity: Gson reads it into Update,
 * and both parseJson variants share getParseResult. Status 0 means no update and also posts
 * NoUpAppEvent on the default EventBus. Status 2 gives an update the user may ignore. Any other
 * nonzero status, such as 1, gives one that cannot be ignored.
 */
package com.ralnevel.jianzhubaba.upapp;

import com.google.gson.Gson;
import com.ralnevel.jianzhubaba.bean.event.NoUpAppEvent;
import com.ralnevel.jianzhubaba.data.Update;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义更新实体解析器
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json) {
        Update result = new Gson().fromJson(json, Update.class);
        LogUtils.e("测试 json --> " + json);
        if (result != null) {
            Update.DataBean dataBean = result.getData();

            if (dataBean != null) {
                // The update notes have "<br>" and "</br>" removed before display; the text must
                // be non-null, because replace is called on it.
                String context = dataBean.getUpdate_content().replace("<br>", "").replace("</br>", "");
                //状态：0无新版本 1强制更新 2普通更新
                if (dataBean.getStatus() == 0) {
                    EventBus.getDefault().post(new NoUpAppEvent());
                }
                return new UpdateEntity()
                        .setHasUpdate(dataBean.getStatus() == 0 ? false : true)
                        .setIsIgnorable(dataBean.getStatus() == 2 ? true : false)
                        .setVersionName(dataBean.getVersion())
                        .setUpdateContent(context)
                        .setDownloadUrl(dataBean.getUrl());
            }
        }
        // A null parse result or a missing data object yields null instead of an entity.
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
