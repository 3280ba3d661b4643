/*
 * Positive-button listener for a date picker that copies the chosen day into the new-measurement
 * form state of the fragment's view model and then revalidates the date.
 */
package app.measurement.chart;

import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.LocalDate;

import java.util.Objects;

import utility.DateTimeUtils;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final NewMeasurementFragment fragment;

    public DatePickedListener(NewMeasurementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(Object object) {
        // The picker hands over its selection as a Long of milliseconds, which is converted here
        // to a local date.
        Long selection = (Long) object;
        LocalDate date = DateTimeUtils.fromMillis(selection).toLocalDate();
        NewMeasurementViewModel viewModel = fragment.viewModel;
        NewMeasurementViewModel.InputState form = viewModel.input;
        // Property change 12 fires only when the date differs, so picking the same day again
        // notifies nothing, while validateDate still runs on every click.
        if (!Objects.equals(date, form.date)) {
            form.date = date;
            form.notifyPropertyChanged(12);
        }
        viewModel.input.validateDate();
    }
}
