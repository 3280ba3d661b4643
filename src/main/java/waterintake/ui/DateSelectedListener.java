/*
 * On the date picker's confirm click, takes the selection as UTC epoch milliseconds in a Long. It
 * converts that to a local date-time with DateTimeUtils and stores only the date part on the form.
 */
package waterintake.ui;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import utility.DateTimeUtils;

public final class DateSelectedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final RecordWaterIntakeActivity activity;

    public DateSelectedListener(final RecordWaterIntakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.activity.viewModel.form.setDate(DateTimeUtils.utcMillisToLocalDateTime((Long)selection).toLocalDate());
    }
}
