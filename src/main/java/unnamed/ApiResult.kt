/*
 * Holds a network response's code, message and result, and extends the validity check into the
 * result when the result is itself a CheckableItem.
 */
package unnamed

/**
 * 网络请求结果定义.
 */
data class ApiResult<Result>(
    /** 错误码. */
    val code: String,
    /** 错误消息. */
    val message: String?,
    /** 结果. */
    val result: Result
) : CheckableItem() {

    /**
     * A result that is null or is not a CheckableItem counts as valid, so only this object's own
     * check applies then.
     */
    override fun isValid(): Boolean = super.isValid() && ((result as? CheckableItem)?.isValid() ?: true)

    /**
     * 是否成功.
     *
     * @return 是否成功
     */
    fun isSuccess(): Boolean {
        // Only the exact string "0" counts as success.
        return code == "0"
    }

    override fun toString(): String {
        return "ResponseDataWrapper(code=$code, message=$message, result=$result)"
    }
}
