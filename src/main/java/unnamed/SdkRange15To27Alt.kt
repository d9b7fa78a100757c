/*
 * Same inclusive 15..27 test as SdkRange15To27; manufacturer is ignored, so sdkVersion 27 matches
 * and 28 fails.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange15To27Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 15 <= sdkVersion && 27 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
