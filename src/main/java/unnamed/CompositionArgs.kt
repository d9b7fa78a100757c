package unnamed

/** Events of the composition home tab. */
object CompositionArgs {
    /** Posted on the EventBus whenever the user is on the composition tab of home. */
    class EnterEvent

    fun enterEvent(): EnterEvent = EnterEvent()
}
