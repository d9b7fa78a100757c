/*
 * Classifies WidgetKeys by comparing orgId and widgetId with fixed constants, and builds the keys
 * of the student and common room widgets. Every check takes a nullable key and returns false for
 * null. isFiltered and isRecordable combine the single checks.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetKey

/**
 * Tells the room's widgets apart by their [WidgetKey] (orgId, widgetId). Org 3 holds the room's own
 * widgets (the pause/resume events go to (3, 2000)); org 7 holds the web widgets, whose guide is
 * toggled on (7, [widgetId]). The widget ids below are the port's numbering of the room widgets.
 */
object WidgetKeyChecker {
    private const val ORG_ROOM = 3
    private const val ORG_WEB = 7

    private const val ROOM_CONTROL = 2000
    private const val STUDENT = 2001
    private const val COMMON = 2002
    private const val HD_VIDEO = 2003
    private const val STUDENT_HD = 2004
    private const val SILENCE = 2005
    private const val CONNECT = 2006
    private const val COUNT_DOWN = 2007
    private const val PHOTOGRAPH = 2008
    private const val KEYNOTE = 2009
    private const val P2P_CONNECTION = 2010
    private const val INDICATE_POINTER = 2011
    private const val WEB_WIDGET = 1

    /**
     * Returns the object itself, so Java callers can write getInstance() while Kotlin uses the
     * object directly.
     */
    @JvmStatic
    val instance: WidgetKeyChecker
        get() = this

    /** The web widget the guide toggle is sent to. */
    val widgetId: Int = WEB_WIDGET

    /**
     * Both fields must match: (3, 2009) is the keynote, while (7, 2009) and (3, 2001) are not.
     */
    private fun isRoomWidget(key: WidgetKey?, widgetId: Int) =
        key != null && key.orgId == ORG_ROOM && key.widgetId == widgetId

    /**
     * Only positive ids count, so a key with orgId 0 or a negative widgetId is invalid, as is
     * null.
     */
    @JvmStatic
    fun isValid(key: WidgetKey?): Boolean = key != null && key.orgId > 0 && key.widgetId > 0

    /**
     * Any widgetId under org 7 matches, not just the one widgetId holds.
     */
    @JvmStatic
    fun isWebWidget(key: WidgetKey?): Boolean = key != null && key.orgId == ORG_WEB

    /**
     * Builds a new WidgetKey on each call.
     */
    @JvmStatic
    fun studentKey(): WidgetKey = WidgetKey(ORG_ROOM, STUDENT)

    @JvmStatic
    fun commonKey(): WidgetKey = WidgetKey(ORG_ROOM, COMMON)

    @JvmStatic
    fun isHdWidgetKey(key: WidgetKey?): Boolean = isRoomWidget(key, HD_VIDEO)

    @JvmStatic
    fun isStudentHdKey(key: WidgetKey?): Boolean = isRoomWidget(key, STUDENT_HD)

    @JvmStatic
    fun isSilenceKey(key: WidgetKey?): Boolean = isRoomWidget(key, SILENCE)

    @JvmStatic
    fun isConnectKey(key: WidgetKey?): Boolean = isRoomWidget(key, CONNECT)

    /**
     * True only for the room's COUNT_DOWN widget, (3, 2007).
     */
    @JvmStatic
    fun checkWidgetKeySupported(key: WidgetKey?): Boolean = isRoomWidget(key, COUNT_DOWN)

    @JvmStatic
    fun isPhotograph(key: WidgetKey?): Boolean = isRoomWidget(key, PHOTOGRAPH)

    @JvmStatic
    fun isKeynoteKey(key: WidgetKey?): Boolean = isRoomWidget(key, KEYNOTE)

    @JvmStatic
    fun isP2pConnection(key: WidgetKey?): Boolean = isRoomWidget(key, P2P_CONNECTION)

    @JvmStatic
    fun isIndicatePointerKey(key: WidgetKey?): Boolean = isRoomWidget(key, INDICATE_POINTER)

    /** Events a replay seek must not send again: room control, p2p invites, photo requests. */
    @JvmStatic
    fun isFiltered(key: WidgetKey?): Boolean =
        isRoomWidget(key, ROOM_CONTROL) || isP2pConnection(key) || isPhotograph(key)

    /** Web widget states and events are kept so a replay can restore them after a state change. */
    @JvmStatic
    fun isRecordable(key: WidgetKey?): Boolean = isWebWidget(key)
}
