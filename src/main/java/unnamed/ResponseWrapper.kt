/*
 * Generic response envelope. It is valid only when the parent check passes and any CheckableItem
 * result is also valid. It counts as a success when code equals "0".
 */
package unnamed

data class ResponseWrapper<Result>(
    val code: String,
    val message: String?,
    val result: Result?
) : CheckableItem() {
    override fun isValid(): Boolean {
        return super.isValid() && ((result as? CheckableItem)?.isValid() ?: true)
    }

    val isSuccess: Boolean
        get() = code == "0"

    override fun toString(): String {
        return "ResponseNullableDataWrapper(code=$code, message=$message, result=$result)"
    }
}
