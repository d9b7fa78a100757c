/*
 * True for any manufacturer when sdkVersion is 28 or 29, bounds inclusive; 27 and 30 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange28To29 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 28 <= sdkVersion && 29 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
