package unnamed

/** Defaults of the clog reporters. */
object ClogDefaults {
    /** The category a clog record is filed under unless the reporter is given one: 1, as in ApiRequest. */
    @JvmStatic
    fun defaultCategoryId(): Int = 1
}
