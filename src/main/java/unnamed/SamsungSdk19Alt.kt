package unnamed

object SamsungSdk19Alt : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * Lowercase "samsung" with SDK exactly 19.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion == 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
