/*
 * Immutable chat request payload; only inputType and maxSerialNumber lack defaults, and inputType
 * may still be null.
 */
package unnamed

data class ChatRequest(
    val inputType: InputType?,//输入类型
    val requestId : String? = null,
    val action: EssayActionType? = null,
    val imageUrl : String? = null,//发送图片url
    val text : String? = null,//发送文本
    val maxSerialNumber : Int,//发送最大序号
    val sentence : Sentence? = null
) : CheckableItem() {
}
