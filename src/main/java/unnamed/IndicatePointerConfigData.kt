/*
 * Holds one pointer config and builds itself from a WidgetEvent's JSON data through parse.
 */
package unnamed

import com.bramenia.android.common.helper.GsonHelper
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * 激光笔 WidgetEvent 数据
 */
data class IndicatePointerConfigData(
        val config: IndicatePointerConfig
) : CheckableItem() {

    companion object {

        @JvmStatic
        fun parse(widgetEvent: WidgetEvent): IndicatePointerConfigData {
            // Gson maps the event's data element onto this class, and a null result fails at !!.
            return GsonHelper.fromJsonElement(widgetEvent.data, IndicatePointerConfigData::class.java)!!
        }
    }

}
