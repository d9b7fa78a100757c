/*
 * Builds a dialog model with fixed title and button texts; only the message varies, and it
 * combines the error code, reason and episode id.
 */
package unnamed

/**
 * What the room's error dialog shows for an engine error: a title, a message naming the error
 * code and reason, and its two buttons (leave, retry).
 */
class ResultResponse(
    val title: String,
    val message: String?,
    val choice1: String,
    val choice2: String
) {
    companion object {
        /**
         * Example: errorCode 1001, reason 3 and episodeId 42 give a message ending in 1001-3
         * followed by 42 in full-width brackets.
         */
        @JvmStatic
        fun create(errorCode: Int, reason: Int, episodeId: Int): ResultResponse =
            ResultResponse(
                title = "连接失败",
                message = "错误码：$errorCode-$reason（$episodeId）",
                choice1 = "退出",
                choice2 = "重试"
            )
    }
}
