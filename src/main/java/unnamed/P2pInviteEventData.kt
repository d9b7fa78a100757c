/*
 * Parses peer-to-peer invite widget events into an invite time and a timeout, and derives a
 * dismiss time from them.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

data class P2pInviteEventData(
    val inviteTime: Long,
    val timeout: Long
) : CheckableItem() {

    companion object {
        /**
         * Returns null for events that are not invites; otherwise deserializes the string form of
         * the event data with JsonUtils.
         */
        fun parseEvent(widgetEvent: WidgetEvent): P2pInviteEventData? {
            return if (isInviteEvent(widgetEvent)) {
                JsonUtils.instance.fromJson(
                    widgetEvent.data.toString(),
                    P2pInviteEventData::class.java
                )
            } else {
                null
            }
        }
        fun isInviteEvent(widgetEvent: WidgetEvent): Boolean {
            // Both checks must pass: the widget key must be a P2P connection key, and the event
            // type must be 1000.
            return WidgetKeyChecker.isP2pConnection(widgetEvent.widgetKey) &&
                    widgetEvent.widgetEventType == 1000
        }
    }

    /**
     * For example, inviteTime 5000 plus timeout 3000 gives 8000.
     */
    val dismissTimeInMs: Long
        get() = inviteTime + timeout

    override fun toString(): String =
        "P2pInviteWidgetEventData(inviteTime=$inviteTime, timeout=$timeout)"
}
