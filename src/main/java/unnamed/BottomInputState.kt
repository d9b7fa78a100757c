/*
 * Hidden is one shared object. Text states are plain classes, compared by reference.
 */
package unnamed

/**
 * Hidden carries no text; the text state defaults to an empty string.
 */
sealed class BottomInputState {
    object InputStateHidden : BottomInputState()

    class InputStateText(val text:String = "") : BottomInputState()
}
