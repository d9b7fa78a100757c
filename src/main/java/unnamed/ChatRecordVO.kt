/*
 * Value types for a chat presence record, plus the two-valued scene enum that says which chat the
 * record concerns.
 */
package unnamed

/**
 * One record of the chat presence log, sent every 5 s while a tutor chat screen is open: the chat,
 * its scene, and the current stage code (0 when there is none).
 */
data class ChatRecordVO(
    val chatId: String,
    val scene: ChatScene,
    val stage: Int = 0,
) : CheckableItem()

/**
 * Which chat a ChatRecordVO is about: the pre-writing tutor chat or the post-correction chat.
 */
enum class ChatScene {
    Composition,
    CompositionCorrection,
}
