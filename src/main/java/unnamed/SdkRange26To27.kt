/*
 * True for any manufacturer when sdkVersion is 26 or 27, bounds inclusive; 25 and 28 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange26To27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 26 <= sdkVersion && 27 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
