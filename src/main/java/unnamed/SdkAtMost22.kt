/*
 * True for any manufacturer when sdkVersion is 22 or below; 23 returns false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkAtMost22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
