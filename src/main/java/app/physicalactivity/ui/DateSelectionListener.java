/*
 * Applies a date chosen in the record screen's Material date picker. The picked day is read from
 * UTC milliseconds and joined to the current time of day. It is then stored in the view model's
 * input state, and observers are notified only when the stored value actually changes.
 */
package app.physicalactivity.ui;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Objects;

import utility.DateTimeUtils;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {

    public final PhysicalActivityRecordActivity activity;

    public DateSelectionListener(PhysicalActivityRecordActivity physicalActivityRecordActivity) {
        this.activity = physicalActivityRecordActivity;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        PhysicalActivityRecordActivity physicalActivityRecordActivity = this.activity;
        // The selection arrives as a boxed Long of UTC epoch milliseconds; DateTimeUtils turns it
        // into a LocalDateTime and only its date part is kept.
        Long l = (Long) obj;
        int i = PhysicalActivityRecordActivity.DEFAULT_REQUEST;
        Objects.requireNonNull(physicalActivityRecordActivity);
        LocalDate localDate = DateTimeUtils.utcMillisToLocalDateTime(l).toLocalDate();
        PhysicalActivityRecordViewModel physicalActivityRecordViewModel = physicalActivityRecordActivity.viewModel;
        Objects.requireNonNull(physicalActivityRecordViewModel);
        // Picked day, current time of day
        LocalDateTime localDateTimeOf = LocalDateTime.of(localDate, LocalTime.now());
        PhysicalActivityRecordViewModel.InputState recordState = physicalActivityRecordViewModel.inputState;
        // The compare is null-safe, so a first pick when no date is stored yet still counts as a
        // change; an equal value returns before any notification.
        if (Objects.equals(localDateTimeOf, recordState.date)) {
            return;
        }
        recordState.date = localDateTimeOf;
        recordState.notifyPropertyChanged(12);
    }
}
