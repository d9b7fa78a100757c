/*
 * Model read from a WidgetState's data, holding clicker status and type, answer tallies keyed by
 * string, answer lists keyed by Long id, and published answers; the companion checks the widget
 * key and parses.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.ClickerStatus
import com.vallenix.zebra.live.engine.conan.widget.ClickerType
import com.vallenix.zebra.live.engine.conan.widget.WidgetState

data class ApplyQuestionData(
    val clickerStatus: ClickerStatus?,
    val clickerType: ClickerType?,
    val range: Int,
    val answerCount: Map<String, Int>,
    val yuid2studentAnswers: Map<Long, MutableList<String>>,
    val startTime: Long,
    val clickerPublishAnswer: MutableList<String>,
) : BaseData2() {

    companion object WidgetStateParser {
        fun isValidWidget(widgetState: WidgetState): Boolean =
            WidgetKeyChecker.isValid(widgetState.widgetKey)

        /**
         * Converts the data to a string before JSON parsing; the result is nullable.
         */
        fun parse(widgetState: WidgetState): ApplyQuestionData? =
            JsonHelper.fromJson(widgetState.data.toString(), ApplyQuestionData::class.java)

    }
}
