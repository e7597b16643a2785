// Stand-in for the JPush SDK class cn.jpush.android.service.JCommonService (JPush push service, not served by Maven).
// A plain Service: without the push service nothing binds to it and no message arrives by itself.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
