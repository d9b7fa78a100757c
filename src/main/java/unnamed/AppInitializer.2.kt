@file:JvmName("AppInitializer")

package unnamed

import android.content.Context

fun initApp(context: Context) {
    // Crash reporting is set up first, then ANR monitoring is registered.
    CrashReporter.init(context)
    AnrHelper.register(context)
}
