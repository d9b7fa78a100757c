/*
 * Ignores manufacturer; true whenever sdkVersion is 19 or lower, including zero or negative
 * values.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkAtMost19 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
