package unnamed

object SdkBelow22 : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * Strictly below 22, so 21 matches and 22 does not.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion < 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
