package unnamed

/**
 * Hidden carries no text; the text state defaults to an empty string.
 */
sealed class InputState2 {
    object InputStateHidden : InputState2()

    class InputStateText(val text:String = "") : InputState2()
}
