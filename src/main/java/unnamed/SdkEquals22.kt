/*
 * True only when sdkVersion equals 22 exactly, for any manufacturer; 21 and 23 fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
