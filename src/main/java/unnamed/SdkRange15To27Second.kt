/*
 * Third copy of the 15..27 inclusive check; sdkVersion 15 matches, 14 fails, and manufacturer is
 * never read.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange15To27Second : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 15 <= sdkVersion && 27 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
