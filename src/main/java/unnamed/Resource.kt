/*
 * Pairs a ResultCode with optional data, with value equality over both fields.
 */
package unnamed

class Resource<out T>(
        val status: ResultCode,
        val data: T? = null) {

    val isOk: Boolean get() = status == ResultCode.RESULT_OK

    val isCanceled: Boolean get() = status == ResultCode.RESULT_CANCELED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null data contributes 0, so two Resources with equal status and null data hash alike,
        // consistent with equals.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StarterResult(status=$status, data=$data)"
    }
}
