// Stand-in for the push SDK's MTCommonReceiver (not the library): the app's receiver of push events. There is no
// push connection on this host, so no event arrives; every callback does nothing unless overridden.
package com.brinomex.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinomex.privates.core.api.WakeMessage;
import com.brinomex.privates.push.api.AliasMessage;
import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.MobileNumberMessage;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;
import com.brinomex.privates.push.api.TagMessage;

public abstract class MTCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onPlatformToken(Context context, PlatformTokenMessage message) {}

    public void onTagMessage(Context context, TagMessage message) {}

    public void onMobileNumber(Context context, MobileNumberMessage message) {}

    public void onAliasMessage(Context context, AliasMessage message) {}

    public void onWake(Context context, WakeMessage message) {}

    public void onConnectStatus(Context context, boolean connected) {}

    public void onCustomMessage(Context context, CustomMessage message) {}

    public void onNotificationArrived(Context context, NotificationMessage message) {}

    public void onNotificationStatus(Context context, boolean enabled) {}

    public void onNotificationDeleted(Context context, NotificationMessage message) {}

    public void onNotificationClicked(Context context, NotificationMessage message) {}
}
