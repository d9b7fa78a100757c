package unnamed

/**
 * value is the numeric code: 0 is the main site, 1 and 2 the backups.
 */
enum class CdnSource(val value: Int) {
    /**
     * 主站
     */
    MAIN_CDN(0),

    /**
     * 备用 Site-1
     */
    BACKUP_1(1),

    /**
     * 备用 Site-2
     */
    BACKUP_2(2);

    companion object
}
