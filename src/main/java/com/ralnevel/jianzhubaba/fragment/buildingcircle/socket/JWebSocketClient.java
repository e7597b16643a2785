/*
 * Keeps a WebSocket connection alive with a heartbeat. After the connection opens, closes or
 * errors, the client queues a heartbeat message on its handler 30 seconds ahead. The handler pings
 * through the app-wide MyAPP.client, calls reconnect if the ping throws, and then queues the next
 * heartbeat. Pending heartbeats are removed before each new one is queued, so at most one is
 * waiting at a time.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle.socket;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.util.Log;
import com.ralnevel.jianzhubaba.MyAPP;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
        public JWebSocketClient(URI serverUri) {
            super(serverUri, new Draft_6455());
        }
    /**
     * 心跳消息
     */
    private int MSG_HEART = 100;

    /**
     * Acts only on MSG_HEART. The finally block requeues the next heartbeat whether the ping
     * worked or failed, so the 30-second loop keeps running across reconnects.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HEART) {
                try {
                    //发送心跳包
                    MyAPP.client.sendPing();
                } catch (Exception e) {
                    e.printStackTrace();
                    //心跳包发送错误，进行重连操作。
                    MyAPP.client.reconnect();
                } finally {
                    //每隔一定的时间，对长连接进行一次心跳检测
                    mHandler.removeMessages(MSG_HEART);
                    mHandler.sendEmptyMessageDelayed(MSG_HEART, 30 * 1000);

                }

            }
        }
    };

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Log.e("onOpen","-------onOpen()");
            /**
             * 连接成功之后 启动心跳定时器
             */

            mHandler.removeMessages(MSG_HEART);
            mHandler.sendEmptyMessageDelayed(MSG_HEART, 30 * 1000);
        }

        @Override
        public void onMessage(String message) {
            Log.i("onMessage","message");
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.e("onClose",code+reason+remote);
            // The heartbeat keeps running after a close, so a later ping that throws leads to a
            // reconnect.
            mHandler.removeMessages(MSG_HEART);
            mHandler.sendEmptyMessageDelayed(MSG_HEART, 30 * 1000);
        }

        @Override
        public void onError(Exception ex) {
            // String.valueOf turns a null exception message into the text "null" before logging.
            Log.e("---------------onError",String.valueOf(ex.getMessage()));
            mHandler.removeMessages(MSG_HEART);
            mHandler.sendEmptyMessageDelayed(MSG_HEART, 30 * 1000);
        }

    }
