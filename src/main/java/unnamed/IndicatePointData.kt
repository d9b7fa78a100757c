/*
 * Wraps one IndicatePoint as a checkable item and builds it from a widget event's JSON data
 * through Gson.
 */
package unnamed

import com.bramenia.android.common.helper.GsonHelper
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.bramenia.android.metis.data.common.exception.JsonException

data class IndicatePointData(
    val point: IndicatePoint,
) : CheckableItem() {

    companion object {

        @JvmStatic
        fun parse(widgetEvent: WidgetEvent): IndicatePointData? {
            try {
                // The event data is turned into a string and parsed, and a JsonException yields
                // null instead of propagating.
                return GsonHelper.fromJson(
                    widgetEvent.getData().toString(),
                    IndicatePointData::class.java
                )
            } catch (e: JsonException) {
                // pass this exception, dont throw
            }
            return null
        }
    }

}
