/*
 * True when sdkVersion is 27 or lower, whatever the manufacturer; 28 and above fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkAtMost27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 27

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
