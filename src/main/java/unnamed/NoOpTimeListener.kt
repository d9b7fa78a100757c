/*
 * Holds an OnTimeListener that ignores every time update.
 */
package unnamed

import unnamed.AppContextHolder.OnTimeListener

object NoOpTimeListener {

    val LISTENER =
        OnTimeListener { currentSeconds: Long, totalTime: Long, now: Int -> }
}
