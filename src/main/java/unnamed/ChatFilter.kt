/*
 * Decides for each message whether a filter admits it. DEFAULT admits every message; FOR_ME admits
 * only a SendMessage whose userId equals the current user's id.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.SendMessage

/**
 * Which chat messages a chat list shows: all of them, or only the current user's own messages.
 */
enum class ChatFilter {
    DEFAULT,
    FOR_ME;

    companion object {
        @JvmStatic
        fun matches(message: IUserData, filter: ChatFilter): Boolean = when (filter) {
            DEFAULT -> true
            FOR_ME -> message is SendMessage && message.userId == AppContextHolder.getUser().id
        }
    }
}
