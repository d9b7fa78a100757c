package unnamed

import kotlin.Unit

/**
 * Forwards the element id and its action to onButtonClick unchanged.
 */
class ButtonClickReference(val receiver: CompositionChatViewModel) : (String, EssayActionType) -> Unit {
    override fun invoke(p1: String, hb: EssayActionType) {
        receiver.onButtonClick(p1, hb)
    }
}
