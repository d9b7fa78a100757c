/*
 * Receives events from the push SDK's common receiver and passes three of them on to
 * PushInitializer.listener: custom messages, notification arrivals and notification clicks. Each
 * one is turned into a PushInfo built from the "data" extra, the title and the content. When the
 * connection comes up, the receiver reads the registration id and hands it to
 * PushInitializer.callback. Every other event is only logged under the same tag. Both listener and
 * callback are nullable, so events arriving before anything is registered are dropped without
 * error.
 */
package com.vallenix.android.solar.push.aurora

import android.content.Context
import com.brinomex.privates.common.component.MTCommonReceiver
import com.brinomex.privates.core.api.MTCorePrivatesApi
import com.brinomex.privates.core.api.WakeMessage
import com.brinomex.privates.push.api.AliasMessage
import com.brinomex.privates.push.api.CustomMessage
import com.brinomex.privates.push.api.MobileNumberMessage
import com.brinomex.privates.push.api.NotificationMessage
import com.brinomex.privates.push.api.PlatformTokenMessage
import com.brinomex.privates.push.api.TagMessage
import unnamed.AppLog
import unnamed.PushInfo
import unnamed.PushInitializer

class AuroraUserReceiver : MTCommonReceiver() {

    /**
     * Shared by the arrival and click handlers so both build PushInfo the same way; a missing
     * "data" extra becomes an empty string rather than null.
     */
    private fun NotificationMessage.toPushInfo() : PushInfo {
        return PushInfo(extras.getString("data", ""), title, content)
    }

    override fun onPlatformToken(context: Context, platformTokenMessage: PlatformTokenMessage) {
        AppLog.log("AuroraPushTarget", "onPlatformToken:$platformTokenMessage")
    }

    override fun onTagMessage(context: Context, tagMessage: TagMessage) {
        AppLog.log("AuroraPushTarget", "onTagMessage:$tagMessage")
    }

    override fun onMobileNumber(context: Context, mobileNumberMessage: MobileNumberMessage) {
        AppLog.log("AuroraPushTarget", "onMobileNumber:$mobileNumberMessage")
    }

    override fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {
        AppLog.log("AuroraPushTarget", "onAliasMessage:$aliasMessage")
    }

    override fun onWake(context: Context, wakeMessage: WakeMessage) {
        AppLog.log("AuroraPushTarget", "onWake:$wakeMessage")
    }

    override fun onConnectStatus(context: Context, connected: Boolean) {
        AppLog.log("AuroraPushTarget", "onConnectState:$connected")
        // The id is read only on a true status, and it is read again on every reconnect, so the
        // callback can receive it more than once.
        if (connected) {
            // 连接成功时获取到了registrationid
            val registrationId = MTCorePrivatesApi.getRegistrationId(context)
            // The 11 is passed through unchanged with the id; the callback decides what it means.
            PushInitializer.callback?.accept(registrationId, 11)
            AppLog.log("AuroraPushTarget", "registrationId:$registrationId")
        }
    }

    override fun onCustomMessage(context: Context, customMessage: CustomMessage) {
        // CustomMessage is not a NotificationMessage, so the toPushInfo extension cannot be used
        // here and the same mapping is written inline.
        PushInitializer.listener?.onCustomMessage(context, PushInfo(customMessage.extras.getString("data", ""), customMessage.title, customMessage.content))
        AppLog.log("AuroraPushTarget", "onCustomMessage:$customMessage")

    }

    override fun onNotificationArrived(context: Context, notificationMessage: NotificationMessage) {
        // Arrival goes to onNotificationArrived, while a click goes to onNotificationClicked below. Swapping them changes
        // what the listener sees.
        PushInitializer.listener?.onNotificationArrived(context, notificationMessage.toPushInfo())
        AppLog.log("AuroraPushTarget", "onNotificationArrived:$notificationMessage")

    }

    override fun onNotificationStatus(context: Context, enabled: Boolean) {
        AppLog.log("AuroraPushTarget", "onNotificationStatus:$enabled")
    }

    override fun onNotificationDeleted(context: Context, notificationMessage: NotificationMessage) {
        AppLog.log("AuroraPushTarget", "onNotificationDeleted:$notificationMessage")
    }

    override fun onNotificationClicked(context: Context, notificationMessage: NotificationMessage) {
        PushInitializer.listener?.onNotificationClicked(context, notificationMessage.toPushInfo())
        AppLog.log("AuroraPushTarget", "onNotificationClicked:$notificationMessage")
    }
}
