package app.appointment.ui;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Holds the activity and calendar for day selection. No listener callbacks are overridden here.
 */
public final class CalendarDayClickListener implements CompactCalendarView.CompactCalendarViewListener {
    public final AppointmentsActivity activity;
    public final CompactCalendarView calendarView;

    public CalendarDayClickListener(AppointmentsActivity activity, CompactCalendarView calendarView) {
        this.activity = activity;
        this.calendarView = calendarView;
    }
}
