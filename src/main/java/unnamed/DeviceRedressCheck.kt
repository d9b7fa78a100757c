/*
 * Two flags, each computed on first access and then cached, search the redress job's items for one
 * matching the device's SDK level and model. The logged value is the match result, while the flag
 * itself holds its negation.
 */
package unnamed

val isCpuDevice: Boolean by lazy {
    val isCpu = try {
        val list = RedressManager.redressJob?.items
        // A null or empty item list counts as no match, so the flag becomes true.
        val detail = if (list.isNullOrEmpty()) false else {
            val device = list.find {
                it.matchCpu(
                    condition = android.os.Build.VERSION.SDK_INT.toString(),
                    reference = android.os.Build.MODEL
                )
            }
            device != null
        }
        detail
    } catch (e: Exception) {
        AppLog.error("Paprika-Redress", "config error: $e")
        false
    }
    AppLog.info("Paprika-Redress", "use cpu: $isCpu")

    !isCpu
}

/**
 * Same steps as isCpuDevice, but matching with matchLegacy.
 */
val isLegacyDevice: Boolean by lazy {
    val isCpu = try {
        val list = RedressManager.redressJob?.items
        val detail = if (list.isNullOrEmpty()) false else {
            val device = list.find {
                it.matchLegacy(
                    condition = android.os.Build.VERSION.SDK_INT.toString(),
                    reference = android.os.Build.MODEL
                )
            }
            device != null
        }
        detail
    } catch (e: Exception) {
        AppLog.error("Paprika-Redress", "config error: $e")
        false
    }
    AppLog.info("Paprika-Redress", "use legacy: $isCpu")
    !isCpu
}
