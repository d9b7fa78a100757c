/*
 * Recognises the keynote widget event that carries a newly created keynote and parses its data
 * into this class. Callers check isKeynoteCreatedEvent before they call parseFromEvent.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
Keynote 创建完成事件
 */
data class KeynoteCreatedEventData(
    val keynote: BaseKeynote
) : CheckableItem() {
    companion object {
        /**
         * 判断 widgetEvent 是否为 keynote 创建事件
         * */
        fun isKeynoteCreatedEvent(widgetEvent: WidgetEvent): Boolean {
            // Both the widget key and event type 1001002 must match.
            val isKeynoteWidget = WidgetKeyChecker.isKeynoteKey(widgetEvent.widgetKey)
            return isKeynoteWidget && widgetEvent.widgetEventType == 1001002
        }

        /**
         * 从 widgetEvent 提取[KeynoteCreatedEventData]
         * */
        fun parseFromEvent(widgetEvent: WidgetEvent): KeynoteCreatedEventData? {
            // Any parse failure gives null instead of throwing.
            return runCatching {
                // The event data is turned into text with toString and parsed by JsonUtils, which
                // itself answers null on bad JSON.
                val jsonString = widgetEvent.data.toString()
                JsonUtils.fromJson(jsonString, KeynoteCreatedEventData::class.java)
            }.getOrNull()
        }
    }
}
