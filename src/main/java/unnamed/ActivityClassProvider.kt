/*
 * Supplies the platform Activity class as a ClassProvider field.
 */
package unnamed

import android.app.Activity

class ActivityClassProvider : ClassProvider {
    @JvmField
    val activityClass: Class<out Activity> = Activity::class.java
}
