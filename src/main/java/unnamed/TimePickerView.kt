/*
 * Shows hour, minute and second picker columns whose choices stay between minTime and maxTime.
 * Choices cascade: picking an hour refills the minute column, picking a minute refills the second
 * column, and picking a second reports the whole selection through onTimeChanged. setup fills only
 * the hour column, so it must run before use. A formatter set after setup does not relabel hours
 * that are already filled.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import kotlin.Unit

class TimePickerView(context: Context) : PickerStyler<TimeSelection>(context) {

    private var minTime: TimePickerRange = TimePickerRange(0, 0, 0)
    private var maxTime: TimePickerRange = TimePickerRange(23, 59, 59)
    private var currentSelection: TimeSelection =
        TimeSelection(IndexedValue(0, 0), IndexedValue(0, 0), IndexedValue(0, 0))
    /**
     * Default labels append a unit character, so Minute 5 becomes "5分".
     */
    var formatter: (TimeField, Int) -> String = { type, value ->
        when (type) {
            TimeField.Hour -> "${value}时"
            TimeField.Minute -> "${value}分"
            TimeField.Second -> "${value}秒"
        }
    }
    var onTimeChanged: ((TimeSelection) -> Unit)? = null
    private fun createPicker(listener: (Int) -> Unit): SimplePickerView {
        val picker = SimplePickerView(context)
        picker.setOnSelectedListener(listener)
        applyStyle(picker)
        return picker
    }

    val hourPicker = createPicker(this::onHourSelected)

    val minutePicker = createPicker(this::onMinuteSelected)

    val secondPicker = createPicker(this::onSecondSelected)

    override fun getItemHeight(): Int {
        return hourPicker.cellHeight
    }


    private fun onHourSelected(position: Int) {
        // Each stored part pairs the column position with the real number; with minTime hour 8,
        // position 2 stores IndexedValue(2, 10).
        val hour = hourOptions[position]
        currentSelection = currentSelection.copy(hour = IndexedValue(position, hour))
        // The stored minute keeps its old index and value until the minute column reports a
        // selection again.
        updateMinutePicker()
    }

    private fun onMinuteSelected(position: Int) {
        val minute = minuteOptions[position]
        currentSelection = currentSelection.copy(minute = IndexedValue(position, minute))
        updateSecondPicker()
    }

    private fun onSecondSelected(position: Int) {
        val second = secondOptions[position]
        currentSelection = currentSelection.copy(second = IndexedValue(position, second))
        onTimeChanged?.invoke(currentSelection)
    }

    private fun updateMinutePicker() {
        minutePicker.setDataWithKeepSelected(minuteOptions.map { formatter(TimeField.Minute, it) })
    }

    private fun updateSecondPicker() {
        secondPicker.setDataWithKeepSelected(secondOptions.map { formatter(TimeField.Second, it) })
    }

    enum class TimeField {
        Hour, Minute, Second
    }

    val selectedTime: TimeSelection
        get() = currentSelection

    private val hourOptions: List<Int> get() = (minTime.hour..maxTime.hour).toList()
    private val minuteOptions: List<Int>
        get() {
            // Minutes narrow only at a bound hour: with minTime 08:30 and the selection at that
            // hour, the choices are 30..59, and at a middle hour they are 0..59.
            val minMinute = if (currentSelection.hourMatches(minTime)) minTime.minute else 0
            val maxMinute = if (currentSelection.hourMatches(maxTime)) maxTime.minute else 59
            return (minMinute..maxMinute).toList()
        }

    private val secondOptions: List<Int>
        get() {
            // Seconds narrow only when both the hour and the minute sit on the same bound.
            val minSecond =
                if (currentSelection.hourMatches(minTime) && currentSelection.minuteMatches(minTime)) {
                    minTime.second
                } else 0
            val maxSecond =
                if (currentSelection.hourMatches(maxTime) && currentSelection.minuteMatches(maxTime)) {
                    maxTime.second
                } else 59
            return (minSecond..maxSecond).toList()
        }

    val pickers: List<SimplePickerView> = listOf(hourPicker, minutePicker, secondPicker)

    /**
     * Fills the hour column from the bounds (the minute and second columns follow the selection),
     * then returns this for chaining.
     */
    fun setup(): TimePickerView {
        hourPicker.setDataWithKeepSelected(hourOptions.map { formatter(TimeField.Hour, it) })
        return this
    }

    /**
     * Puts the hidden second column on its first choice before removing it from layout.
     */
    fun hideSecondPicker(): TimePickerView {
        secondPicker.setSelectedPosition(0)
        secondPicker.visibility = View.GONE
        return this
    }
}
