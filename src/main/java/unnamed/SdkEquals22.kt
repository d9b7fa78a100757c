package unnamed

object SdkEquals22 : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * Exact SDK 22 on any manufacturer.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
