package pickers;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

/**
 * Opens a time picker for a time field; the picked time is kept in selectedTime and shown in the
 * field in the device's time format.
 */
public final class TimePickerClickListener implements View.OnClickListener {
    public final Context context;
    public final TextView field;
    public DateTime selectedTime;

    public TimePickerClickListener(Context context, DateTime initialTime, TextView field) {
        this.context = context;
        this.selectedTime = initialTime;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        new TimePickerDialog(context, (picker, hourOfDay, minute) -> {
            selectedTime = selectedTime.withTime(hourOfDay, minute, 0, 0);
            field.setText(DateFormat.getTimeFormat(context).format(selectedTime.toDate()));
        }, selectedTime.getHourOfDay(), selectedTime.getMinuteOfHour(), DateFormat.is24HourFormat(context)).show();
    }
}
