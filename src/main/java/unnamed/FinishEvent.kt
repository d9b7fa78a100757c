package unnamed

/**
 * Sent on [LiveEvents.getFinishChannel] when a live room part ends (the live chat sends it on an
 * engine error with code 0).
 */
class FinishEvent(val code: Int, val finished: Boolean)
