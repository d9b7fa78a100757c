/*
 * Uses the application context rather than the activity to create the channel.
 */
package unnamed

import android.app.Activity

/**
 * The home page's one-time start, run at the end of HomeActivity.onCreate: creates the default
 * push notification channel ("常规推送"), so pushes shown after login have their channel.
 */
object HomePageInitializer {
    fun init(activity: Activity) {
        NotificationChannelHelper.createDefaultChannel(activity.applicationContext)
    }
}
