/*
 * Same inclusive 28..29 test as SdkRange28To29; sdkVersion is read once, and manufacturer plays no
 * part.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange28To29Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 28 <= sdkVersion && 29 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
