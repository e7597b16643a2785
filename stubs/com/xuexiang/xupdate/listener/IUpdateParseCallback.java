// Stand-in for XUpdate's com.xuexiang.xupdate.listener.IUpdateParseCallback (async parse result; not served by Maven).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {

    /** 解析完成 */
    void onParseResult(UpdateEntity updateEntity);
}
