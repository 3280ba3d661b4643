/*
 * Applies a time picked in a dialog to the meal being updated. It stores the hour and minute on
 * the meal, asks the activity to refresh the time shown, and flags the meal as changed.
 */
package app.privavex.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.lanmedex.PrivaVexMeal;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.base.AbstractDateTime;

/**
 * Listener that updates an existing time when the user interacts with a meal time picker.
 */

public final class UpdateMealTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final UpdatePrivaVexMealActivity activity;

    public UpdateMealTimeListener ( UpdatePrivaVexMealActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet ( TimePicker timePicker, int hourOfDay, int minute ) {
        LocalTime time = new LocalTime(hourOfDay, minute, 0, 0);
        PrivaVexMeal meal = activity.meal;
        // The picked time is put on today's date only to read hour and minute back; for example 7
        // and 5 give hour 7 and minutes 5.
        AbstractDateTime dateTime = new DateTime().withTime(time);
        meal.hour = dateTime.getHourOfDay();
        meal.minutes = dateTime.getMinuteOfHour();
        // The meal fields are updated before refreshing, so the refreshed display shows the new
        // time.
        activity.refreshMealTime();
        // The change flag is set even when the same time is picked again.
        activity.hasChanges = true;
    }

}
