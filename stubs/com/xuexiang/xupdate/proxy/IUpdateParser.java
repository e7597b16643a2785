// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser (version-check response parser; not served by Maven).
// Declares what the app's CustomUpdateParser implements.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    /** 同步解析版本检查接口返回的 json */
    UpdateEntity parseJson(String json) throws Exception;

    /** 异步解析，结果交给 callback */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /** 是否使用异步解析 */
    boolean isAsyncParser();
}
