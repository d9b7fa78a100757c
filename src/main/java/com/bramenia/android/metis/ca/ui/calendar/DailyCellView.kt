/*
 * Shows one calendar day. Binding a DailySchedule sets the day number, its text colors and the
 * indicator, then restores selection through highlight. Highlight and the schedule's isSelected
 * flag stay in step both ways.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.MetisCalendarViewDailyCellBinding
import unnamed.ColorStateBuilder
import unnamed.DateUtils
import unnamed.TimeFormats
import java.util.Calendar

class DailyCellView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MetisCalendarViewDailyCellBinding =
            MetisCalendarViewDailyCellBinding.inflate(LayoutInflater.from(context), this, true)
    private var schedule: DailySchedule? = null

    /**
     * Setting null keeps the old display, because only a non-null schedule is bound.
     */
    var dailySchedule: DailySchedule?
        get() = schedule
        set(value) {
            schedule = value
            schedule?.let(this::bindSchedule)
        }

    init {
        // An oval filled with the primary color sits behind the day number and is visible only
        // while the cell is highlighted.
        binding.selectedBackground.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.metis_primary))
        }
    }

    private fun bindSchedule(schedule: DailySchedule) {
        // The day number comes from the Shanghai zone, whatever the device zone is.
        val calendar = Calendar.getInstance(TimeFormats.shanghaiZone).also {
            it.timeInMillis = schedule.startDate
        }
        binding.numberOfDay.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // White shows against the selected background, and primary marks today when unselected.
        binding.numberOfDay.setTextColor(ColorStateBuilder().apply {
            selectedColorRes = R.color.white
            defaultColorRes = if (DateUtils.isToday(schedule.startDate)) R.color.metis_primary else R.color.text_label
        }.buildColorStateList(context))
        // INVISIBLE keeps the indicator's space, so days without schedules keep the same layout.
        binding.scheduleIndicator.visibility = if (schedule.hasSchedule()) View.VISIBLE else View.INVISIBLE
        highlight = schedule.isSelected
    }

    fun setIndicatorColor(@ColorInt indicatorColor: Int) {
        binding.scheduleIndicator.setIndicatorColor(indicatorColor)
    }

    var highlight = false
        set(value) {
            // Writing back to the schedule lets selection survive a rebind, and the isSelected
            // flags switch the views to their selected colors.
            field = value
            schedule?.isSelected = value
            binding.selectedBackground.visibility = if (value) View.VISIBLE else View.INVISIBLE
            binding.numberOfDay.isSelected = value
            binding.scheduleIndicator.isSelected = value
        }
}
