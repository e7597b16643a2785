package com.ralnevel.jianzhubaba.fragment.buildingcircle.socket;

import java.net.URI;

/**
 * 私信 (IM) 的 WebSocket 连接; 私信页只声明了它, 连接用的是 MyAPP.client
 */
public class MyIMSocket extends JWebSocketClient {

    public MyIMSocket(URI serverUri) {
        super(serverUri);
    }
}
