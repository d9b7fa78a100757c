/*
 * Supplies one shared CarpConfig that is built on the first read of config and reused after that;
 * Kotlin's lazy synchronizes by default, so concurrent first reads build it only once.
 */
package unnamed

object ConfigProvider {
  private val lazyConfig = lazy {
    CarpConfig(
      stashCacheLimit = 20,
      cacheCapacity = 1024 * 1000,
      cacheUploadInterval = 5 * 1000L,
      retryQuantity = 1000,
      retryUploadInterval = 20 * 1000L,
      uploadMaxParallelRequestNum = 5,
      uploadMaxSizePerSecond = 32 * 1024L,
      uploadConnectTimeout = 10 * 1000,
      uploadReadTimeout = 45 * 1000,
      outdatedThreshold = 7 * 24 * 60 * 60 * 1000L
    )
  }
  val config: CarpConfig
    get() = lazyConfig.value
}
