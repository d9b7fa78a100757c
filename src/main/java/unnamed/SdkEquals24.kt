/*
 * True only when sdkVersion equals 24, for every manufacturer; invoke forwards to matches.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals24 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 24

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
