/*
 * Contract for handling and for reporting a share failure by channel name.
 */
package unnamed

abstract class ShareFailureHandler {
	abstract fun handleShareFailure(channelName: String, shareFailData: FailureMarker): Boolean
	abstract fun notifyShareFailure(channelName: String, shareFailData: FailureMarker)
}
