/*
 * EventDataProvider that returns the launch data and error type it was given, and also carries the
 * elapsed play time and the play speed.
 */
package unnamed

class ReplayErrorData(private val replayData: LaunchDataHolder?, val alreadyPlayTime: Long, private val errorType: ErrorType, val playSpeed: Float) : EventDataProvider {
    override fun getLaunchData(): LaunchDataHolder? {
        return replayData
    }

    override fun getErrorType(): ErrorType {
        return errorType
    }

}
