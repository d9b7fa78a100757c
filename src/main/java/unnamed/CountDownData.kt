/*
 * Immutable countdown data read out of a WidgetState; its only logic is the started check and
 * parse.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/**
 * The countdown widget's data. The fields are filled from the widget's JSON data, so their names
 * must match the JSON keys. A countdown has started once the presenter gave it a start time.
 */
data class CountDownData(
    val startTimeInMs: Long,
    val durationInSeconds: Int,
    val highlightAheadInSeconds: Int,
    val zeroHoldTimeInSeconds: Int,
    val closeByPresenter: Boolean,
) : BaseData2() {

    /**
     * A zero or negative start time counts as not started.
     */
    fun hasStarted(): Boolean = startTimeInMs > 0

    /**
     * parse turns widgetState.data into text with toString and hands that text to
     * JsonHelper.fromJson.
     */
    companion object {
        /** Null when the data does not map to this class. */
        @JvmStatic
        fun parse(widgetState: WidgetState): CountDownData? =
            JsonHelper.fromJson(widgetState.data.toString(), CountDownData::class.java)
    }
}
