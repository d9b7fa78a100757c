// Stand-in for the push SDK's MTCommonService (not the library): the service the SDK's connection runs in. There is
// no push connection on this host, so it binds nothing.
package com.brinomex.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
