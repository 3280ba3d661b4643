/*
 * Connects the compact calendar to AppointmentsActivity. Tapping a day selects the appointment
 * stored in that day's first event, and scrolling to another month asks the activity to show that
 * month.
 */
package app.appointment.ui;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import app.appointment.Appointment;

import java.util.Date;
import java.util.List;

public final class CalendarDayClickListener implements CompactCalendarView.CompactCalendarViewListener {
    public final AppointmentsActivity activity;
    public final CompactCalendarView calendarView;

    public CalendarDayClickListener(AppointmentsActivity activity, CompactCalendarView calendarView) {
        this.activity = activity;
        this.calendarView = calendarView;
    }

    /**
     * A day with appointments selects its first one; a day without any clears the selection, so
     * the card falls back to the next appointment.
     */
    @Override
    public void onDayClick(Date dateClicked) {
        List<Event> events = calendarView.getEvents(dateClicked);
        // Only the first event's data is used, and only when it is an Appointment. On a day with
        // two appointments, the one the calendar lists first is selected, and non-Appointment data
        // counts as an empty day.
        if (events != null && !events.isEmpty() && events.get(0).getData() instanceof Appointment) {
            activity.selectAppointment((Appointment) events.get(0).getData());
        } else {
            activity.getSelectedAppointment().postValue(null);
        }
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        activity.showMonth(firstDayOfNewMonth);
    }
}
