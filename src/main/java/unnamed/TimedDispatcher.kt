/*
 * Main dispatcher base that also takes on TimedScheduler's delayed-scheduling contract.
 */
package unnamed

public abstract class TimedDispatcher : MainDispatcher(), TimedScheduler
