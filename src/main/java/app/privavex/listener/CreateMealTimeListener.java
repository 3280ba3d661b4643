/*
 * Applies a time picked in a dialog to a meal being created. It keeps the activity's current date
 * but replaces the time, shows the new time in the device's format, and then refreshes the meal
 * count and the meal spinner.
 */
package app.privavex.listener;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;

import org.joda.time.LocalTime;

/**
 * Listener that creates a new time when the user interacts with a meal time picker.
 */

public final class CreateMealTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final CreatePrivaVexMealActivity activity;

    public CreateMealTimeListener ( CreatePrivaVexMealActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet ( TimePicker timePicker, int hourOfDay, int minute ) {
        // Seconds and milliseconds are set to zero; for example 13 and 5 give 13:05:00.000.
        LocalTime time = new LocalTime(hourOfDay, minute, 0, 0);

        // withTime keeps the date part of currentTime and replaces only hour, minute, second and
        // millisecond.
        activity.currentTime = activity.currentTime.withTime(time);
        // The time is put on today's date only so it can be formatted with the locale's time
        // format, giving for example 1:05 PM or 13:05.
        activity.timeEditText.setText(DateFormat.getTimeFormat(activity.getBaseContext()).format(time.toDateTimeToday().toDate()));
        // Meals are counted again before the spinner is rebuilt, since both depend on the new
        // time.
        activity.countExistingMeals();
        activity.setupMealSpinner();
    }
}
