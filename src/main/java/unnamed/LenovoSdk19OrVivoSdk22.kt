/*
 * Accepts two separate cases: "LENOVO" at sdkVersion 19, or "vivo" at 22, so "LENOVO" at 22 fails;
 * manufacturer strings compare case-sensitively.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object LenovoSdk19OrVivoSdk22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = (deviceInfo.manufacturer == "LENOVO" && deviceInfo.sdkVersion == 19) || (deviceInfo.manufacturer == "vivo" && deviceInfo.sdkVersion == 22)

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
