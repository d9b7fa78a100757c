/*
 * Gives the home screen's essay-tab reporting a tab-entry EventBus event and a click path.
 */
package unnamed

/** What the home screen reports about the essay (composition) tab. */
object CompositionArgs {

    /** Posted on the EventBus each time the user is on the home screen with the essay tab present. */
    object EnterEvent

    /**
     * Always returns the same singleton, so subscribers receive one identical instance on every
     * post.
     */
    fun enterEvent(): EnterEvent = EnterEvent

    /** The click event logged when the user switches to the essay tab. */
    fun create(): String = "/click/homePage/composition"
}
