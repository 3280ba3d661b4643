package app.privavex.listener;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;

import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;

/**
 * Listener that opens a {@link TimePickerDialog} for the meal time, using the device's
 * 24 hour format setting and the currently stored meal time.
 */

public final class MealTimeClickListener implements View.OnClickListener {

    public final CreatePrivaVexMealActivity activity;

    public MealTimeClickListener ( CreatePrivaVexMealActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View view ) {
        // The picker opens at the activity's current hour and minute and follows the device's 12
        // or 24 hour setting.
        new TimePickerDialog(
            activity,
            new CreateMealTimeListener(activity),
            activity.currentTime.getHourOfDay(),
            activity.currentTime.getMinuteOfHour(),
            DateFormat.is24HourFormat(activity)).show();
    }

}
