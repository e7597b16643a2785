/*
 * Bound Android service: onBind hands out a binder whose getService returns this service instance,
 * so a bound component can reach it directly and register an ImListener.
 */
package com.ralnevel.jianzhubaba.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JWebSocketClientService extends Service {
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    /**
     * Callback that receives one message as a String.
     */
    public interface ImListener {
        void onMessage(String message);
    }
    private ImListener imListener;
    public void setImListener(ImListener imListener) {
        this.imListener = imListener;
    }
}
