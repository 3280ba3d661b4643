package waterlog;

import android.view.View;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalTime;

/**
 * Confirm button of the water intake time picker: the picked time goes into the record form.
 */
public final class TimePickerConfirmListener implements View.OnClickListener {
    public final RecordWaterIntakeActivity activity;
    public final MaterialTimePicker picker;

    public TimePickerConfirmListener(RecordWaterIntakeActivity activity, MaterialTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.form.setTime(LocalTime.of(picker.getHour(), picker.getMinute()));
    }
}
