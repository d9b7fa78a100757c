/*
 * Builds March and April 2026 as one DailySchedule per day, with a single lesson on 10 April, and
 * hands them to a CalendarView inside a bare Robolectric activity. It then checks the month title,
 * the arrow visibility and the cell selection. The day helper gives each entry a start at midnight
 * in a fixed zone, so the days do not depend on the host's zone. The click listener collects every
 * DailyCellView the calendar reports, and each scrollToSchedule call is expected to add exactly
 * one. The main looper is idled after setSchedules and after the first scroll, so posted paging
 * and layout work has run before the checks.
 */
package com.bramenia.android.metis.ca.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.bramenia.android.metislive.teacher.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ScheduleHolder;

/**
 * The live schedule screen's calendar: one page a month, a mark on the days that have a class, and
 * going to a day selects its cell and hands it to the screen (which then lists that day's classes).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCalendarTest {

    /**
     * Returns midnight of the given day of 2026 in Asia/Shanghai as epoch millis. The month is a
     * zero-based Calendar constant, so Calendar.APRIL with 10 gives 10 April. clear() drops the
     * current time, so the millisecond field, which set() leaves alone, is zero too.
     */
    private static long day(int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.clear();
        c.set(2026, month, dayOfMonth, 0, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void daysWithClassesAreMarkedAndGoingToOneSelectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the CalendarView is built, so the views it inflates resolve
        // their attributes against an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CalendarView calendar = new CalendarView(activity);
        activity.setContentView(calendar);

        // March and April 2026, one class on 10 April.
        List<DailySchedule> days = new ArrayList<>();
        // Kept so that the cell the calendar reports can be compared with this exact object.
        DailySchedule classDay = null;
        for (int m = Calendar.MARCH; m <= Calendar.APRIL; m++) {
            // These lengths hold for these two months only. The loop makes 61 entries, and index
            // 31 is 1 April.
            int length = m == Calendar.MARCH ? 31 : 30;
            for (int d = 1; d <= length; d++) {
                DailySchedule schedule = new DailySchedule();
                schedule.setStartDate(day(m, d));
                if (m == Calendar.APRIL && d == 10) {
                    // An anonymous subclass with no members is enough here. Only its start, 09:00
                    // on 10 April (9 × 3,600,000 ms after midnight), is set.
                    ScheduleHolder lesson = new ScheduleHolder() { };
                    lesson.setStartDate(day(m, d) + 9 * 3600_000L);
                    schedule.getDatas().add(lesson);
                    classDay = schedule;
                }
                days.add(schedule);
            }
        }
        List<DailyCellView> clicked = new ArrayList<>();
        // The listener is a Kotlin function type called from Java, so the lambda has to return
        // Unit.INSTANCE.
        calendar.setOnDailyCellClick(cell -> {
            clicked.add(cell);
            return Unit.INSTANCE;
        });
        calendar.setSchedules(days);
        ShadowLooper.idleMainLooper();

        TextView title = calendar.findViewById(R.id.calendarTitle);
        // Before any scroll, the first month in the list is shown. With no earlier page, the
        // previous arrow is INVISIBLE, which keeps its space in the layout.
        assertEquals("2026年3月", title.getText().toString());
        assertEquals(View.INVISIBLE, calendar.findViewById(R.id.previousMonth).getVisibility());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.nextMonth).getVisibility());

        // Expected to page to April, select the 10 April cell and fire the click listener once.
        // The title and arrows are read only after the looper has been idled.
        assertTrue(calendar.scrollToSchedule(classDay, false));
        ShadowLooper.idleMainLooper();

        assertEquals("2026年4月", title.getText().toString());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.previousMonth).getVisibility());
        assertEquals(View.INVISIBLE, calendar.findViewById(R.id.nextMonth).getVisibility());
        assertEquals(1, clicked.size());
        DailyCellView cell = clicked.get(0);
        assertSame(classDay, cell.getDailySchedule());
        assertTrue(cell.getHighlight());
        assertTrue(classDay.isSelected());
        assertEquals("10", ((TextView) cell.findViewById(R.id.numberOfDay)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.scheduleIndicator).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.selectedBackground).getVisibility());

        // Another day: the class day's cell is no longer selected, and the new day has no mark.
        DailySchedule other = days.get(31 + 19); // 20 April
        // 20 April is in the month already shown, so the second reported cell is read without
        // idling. Selecting it clears the earlier cell's highlight and the class day's selected
        // flag.
        assertTrue(calendar.scrollToSchedule(other, false));
        assertFalse(cell.getHighlight());
        assertFalse(classDay.isSelected());
        DailyCellView otherCell = clicked.get(1);
        // A day without classes has its mark INVISIBLE, not GONE, so the mark keeps its place in
        // the cell.
        assertEquals(View.INVISIBLE, otherCell.findViewById(R.id.scheduleIndicator).getVisibility());
    }
}
