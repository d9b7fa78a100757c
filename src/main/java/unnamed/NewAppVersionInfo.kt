/*
 * Example: server version 2.3.0 against verName 2.2.9 compares positive, so hasNewVersion is true.
 * Equal versions give false. A missing alert makes needForceUpdate false as well.
 */
package unnamed

/**
 * 新版本信息
 */
data class NewAppVersionInfo(
    val alert: AlertVO?,
    val currentVersion: CurrentVersion?)
    : BaseData2() {

    /**
     * 是否有最新版本，对比当前版本号的话
     * @param verName 当前版本号
     */
    fun hasNewVersion(verName: String): Boolean {
        // A missing currentVersion means no update is offered; a positive comparison means the
        // server version is newer.
        return this.currentVersion != null
                && VersionComparator.compareVersions(this.currentVersion.version, verName) > 0
    }

    fun isGrey(): Boolean {
        // A missing alert is treated as not grey and as no forced update.
        return alert?.isGrey() ?: false
    }

    fun needForceUpdate(): Boolean {
        return alert?.forceUpdate ?: false
    }
}
