package unnamed

import kotlin.Unit

/**
 * Forwards each sentence element click straight to the view model's onTextClick.
 */
class TextClickReference(val receiver: ChatViewModel) : (SentenceElement) -> Unit {
    override fun invoke(p1: SentenceElement) {
        receiver.onTextClick(p1)
    }
}
