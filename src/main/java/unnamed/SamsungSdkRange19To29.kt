package unnamed

object SamsungSdkRange19To29 : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * Lowercase "samsung", SDK 19..29 with both ends inclusive.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion in 19..29

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
