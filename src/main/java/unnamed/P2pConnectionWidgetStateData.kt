package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

data class P2pConnectionWidgetStateData(
    val teacherId: Long,
    val studentId: Int,
    val status: InvitationStatus?,
    val inviteTime: Long,
    val timeout: Long
) : BaseData2() {

    /**
     * Sum of the invite time and the timeout; for example, 1000 plus 5000 gives 6000, in the same
     * unit as both fields.
     */
    val dismissTimeInMs: Long
        get() = inviteTime + timeout

    companion object {
        // Parses the widget data only when the widget key belongs to the p2p connection widget.
        fun fromWidgetState(widgetState: WidgetState): P2pConnectionWidgetStateData? {
            // Returns null without parsing when the widget key does not match.
            return takeIf { WidgetKeyChecker.isP2pConnection(widgetState.widgetKey) }?.let {
                JsonUtils.fromJson(widgetState.data.toString(), P2pConnectionWidgetStateData::class.java)
            }
        }
    }
}
