/*
 * Holds the slides, whiteboards and page state of a keynote widget, parsed from the JSON data of a
 * WidgetState. The companion registers KeynoteAdapter with JsonUtils during initialization, which
 * runs before either companion function can be called.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteAdapter
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteStatus

data class KeynoteWidgetStateData(
    var keynotes: MutableList<BaseKeynote>,
    val whiteboards: MutableList<Whiteboard>,
    var pageState: PageState?
) : CheckableItem() {

    companion object {

        init {
            JsonUtils.registerAdapter(KeynoteAdapter())
        }

        fun isKeynoteWidget(widgetState: WidgetState): Boolean {
            val widgetKey = widgetState.widgetKey
            return WidgetKeyChecker.isKeynoteKey(widgetKey)
        }

        fun parse(widgetState: WidgetState): KeynoteWidgetStateData? {
            return try {
                val keynoteWidget = JsonUtils.fromJson(
                    widgetState.data.toString(),
                    KeynoteWidgetStateData::class.java
                )
                keynoteWidget?.apply {
                    // Removes null entries the parser may put in the list and keeps only keynotes
                    // whose status is Ready.
                    this.keynotes = keynotes.filterNotNull().filter { it.status == KeynoteStatus.Ready }.toMutableList()
                }
            } catch (e: Throwable) {
                AppLog.error("parseKeynoteWidgetStateDataError", e)
                null
            }
        }
    }

}
