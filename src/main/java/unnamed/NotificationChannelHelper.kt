/*
 * Creates notification channels on Android 8.0 and later and checks whether notifications can
 * actually be shown. The check combines the app-wide notification switch with each channel's
 * importance, because a user can block a single channel while notifications stay enabled.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

/**
 * 创建通知渠道及判断
 */
object NotificationChannelHelper {

    fun createDefaultChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 channels do not exist, so nothing is created; creating an id that
            // already exists does not add a duplicate.
            createChannel(context, "normal", "常规推送", NotificationManager.IMPORTANCE_HIGH)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context, channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun areChannelsEnabled(context: Context?): Boolean {
        // context must not be null; the !! throws NullPointerException otherwise.
        var checkRes = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        if (checkRes && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If reading the channel list fails, the result stays at the app-wide value.
            val channels = fun(): List<NotificationChannel>? {
                return try {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notificationChannels
                } catch (ignore: Throwable) {
                    null
                }
            }.invoke()

            if (channels != null) {
                for (channel in channels) {
                    // A single channel at IMPORTANCE_NONE makes the whole result false, e.g. three
                    // channels with one blocked returns false. An empty list keeps true.
                    checkRes = checkRes && channel.importance != NotificationManager.IMPORTANCE_NONE

                    if (!checkRes) {
                        break
                    }
                }
            }
        }
        return checkRes
    }

}
