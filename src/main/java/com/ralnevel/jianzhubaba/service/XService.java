package com.ralnevel.jianzhubaba.service;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义消息处理service。
 * <p>
 * 需要开发者自己注册 AndroidManifest 节点信息
 */
public class XService extends JCommonService {

}
