package unnamed

/**
 * Receives three text results through separate callbacks.
 */
internal interface TextCallback {

    fun onFirst(text: String)

    fun onSecond(text: String)

    fun onThird(text: String)
}
