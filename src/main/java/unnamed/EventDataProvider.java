/*
 * Read-only contract: implementers supply the launch data and the error type on request.
 */
package unnamed;

/** The data a player event carries: the video being played and the error type of a failure. */
public interface EventDataProvider {

    LaunchDataHolder getLaunchData();

    ErrorType getErrorType();
}
