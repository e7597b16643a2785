package com.ralnevel.jianzhubaba.fragment.buildingcircle.socket;

import java.net.URI;

/**
 * 私信 (IM) 的 WebSocket 连接: 在 {@link JWebSocketClient} 的心跳重连之上把收到的消息交给监听者
 */
public class MyIMSocket extends JWebSocketClient {

    public interface OnMessageListener {
        void onMessage(String message);
    }

    private final OnMessageListener listener;

    public MyIMSocket(URI serverUri, OnMessageListener listener) {
        super(serverUri);
        this.listener = listener;
    }

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
