package unnamed

import kotlin.Unit

/**
 * Forwards the event string and nullable action to onButtonClick unchanged.
 */
class ButtonClickReference(val receiver: ChatViewModel) : (String, SentenceElementAction?) -> Unit {
    override fun invoke(p1: String, hb: SentenceElementAction?) {
        receiver.onButtonClick(p1, hb)
    }
}
