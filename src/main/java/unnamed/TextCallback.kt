package unnamed

/**
 * Receives log text at three levels: error, warn and info.
 */
interface TextCallback {

    fun error(message: String)

    fun warn(message: String)

    fun info(message: String)
}
