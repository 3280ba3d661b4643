/*
 * Copies the hour and minute currently set on the given MaterialTimePicker into the activity's
 * form as a LocalTime with zero seconds, e.g. hour 14 and minute 5 become 14:05.
 */
package waterintake.ui;

import android.view.View;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalTime;

public final class TimePickedListener implements View.OnClickListener {
    public final RecordWaterIntakeActivity activity;
    public final MaterialTimePicker timePicker;

    public TimePickedListener(final RecordWaterIntakeActivity activity, MaterialTimePicker timePicker) {
        this.activity = activity;
        this.timePicker = timePicker;
    }

    @Override
    public final void onClick(View v) {
        this.activity.viewModel.form.setTime(LocalTime.of(this.timePicker.getHour(), this.timePicker.getMinute()));
    }
}
