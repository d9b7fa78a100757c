/*
 * Carries the result of one upload: its path, optional data and an optional throwable, with value
 * equality and hashing over all three fields.
 */
package unnamed

class UploadResult2<T>(
    private val path: String,
    val data: T?,
    val throwable: Throwable?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadResult2<*>) return false

        if (path != other.path) return false
        if (data != other.data) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // Null data or throwable adds 0, which keeps the hash consistent with equals, where two
        // nulls count as equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadResult(path=$path, data=$data, throwable=$throwable)"
    }
}
