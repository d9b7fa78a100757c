@file:JvmName("ComponentEnabler")

package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Enable or disable a component (Activity, Service, Receiver, Provider).
 *
 * @param context       The context.
 * @param componentClass  The component class.
 * @param enabled       True to enable the component, false to disable it.
 */
fun setComponentEnabled(context: Context, componentClass: Class<*>, enabled: Boolean) {
    // DONT_KILL_APP keeps the running process alive across the state change; the component is
    // always resolved inside this app's own package.
    context.applicationContext.packageManager.setComponentEnabledSetting(
        ComponentName(context.packageName, componentClass.name),
        if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}
