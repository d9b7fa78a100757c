/*
 * Function object that forwards each ChatItem to the view model's onRetryAIMessage.
 */
package unnamed

import kotlin.Unit

class RetryAIMessageReference(val receiver: ChatViewModel) : (ChatItem) -> Unit {
    override fun invoke(p1: ChatItem) {
        receiver.onRetryAIMessage(p1)
    }
}
