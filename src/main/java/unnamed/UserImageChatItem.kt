/*
 * A user-sent image chat message whose state changes (failed, cleared, expanded, illegal) each
 * return a new copy that keeps the same createdId.
 */
package unnamed

import android.net.Uri
import kotlin.Unit

data class UserImageChatItem(

    val imageUri: Uri,

    val imageUrl: String? = null,

    // 追加したアイテムを区別するための ID
    override val createdId: String = IdGenerator.generateId(),

    // 送信に失敗した
    override val isSendFailed: Boolean = false,

    // 不正と判定されたかどうか
    override val isIllegal: Boolean = false,

    // 送信失敗時のリトライ処理
    override var onRetryClick: (ChatMessageItem) -> Unit,

    // 情報が展開されているかどうか
    override val isExpanded: Boolean = false,

    // 情報の展開・折りたたみをトグルするためのコールバック
    override val onExpandClick: (CheckableItem) -> Unit = {},

    // 画像が表示されたときの処理
    val onImageReady: () -> Unit,

    // 元の文章（serialNumber の取得元）
    var originSentence: Sentence? = null

) : ChatMessageItem(createdId, isSendFailed, isIllegal, onRetryClick, isExpanded, onExpandClick) {
    override fun copyFailed(): UserImageChatItem {
        return copy(isSendFailed = true)
    }

    // Clears both flags, so an item marked illegal also returns to the normal state.
    override fun copyNotFailed(): ChatItem {
        return copy(isSendFailed = false, isIllegal = false)
    }

    override fun copyExpanded(): UserImageChatItem {
        return copy(isExpanded = true)
    }

    // Resets isSendFailed so the item is never both failed and illegal.
    override fun copyIllegal(): UserImageChatItem {
        return copy(isSendFailed = false, isIllegal = true)
    }

    // Stays null until originSentence is assigned, since the value is read from it on each access.
    override val serialNumber: Int?
        get() = originSentence?.serialNumber
}
