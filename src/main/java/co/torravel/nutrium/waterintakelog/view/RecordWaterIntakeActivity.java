/*
 * Drives a form held by RecordWaterIntakeViewModel: clicks go to the view model, and the view
 * model answers through LiveData streams of one-shot Events that this activity turns into pickers,
 * field errors and toasts. Each Event is read with getContentIfNotHandled, so it acts once even
 * when observers attach again. A saved, updated or deleted log ends in showDay, which opens
 * WaterIntakeActivity on that log's day and closes this screen.
 */
package co.torravel.nutrium.waterintakelog.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecordWaterIntakeBinding;
import app.event.Event;
import app.patient.dashboard.PatientLoadingActivity;

import co.torravel.ikarian.R;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import entity.WaterIntakeLogEntity;

import java.time.LocalDateTime;
import java.time.LocalTime;

import utility.DateTimeUtils;

import waterintake.ui.DateSelectedListener;
import waterintake.ui.RecordDismissListener;
import waterintake.ui.TimePickedListener;

/**
 * Records a water intake log (amount, date and time; a container click fills the amount), or edits
 * and deletes the log given by "param_water_intake_log_id".
 */
public final class RecordWaterIntakeActivity extends PatientLoadingActivity
        implements WaterIntakeLogAdapter.WaterIntakeListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * These ids are both added in onCreateOptionsMenu and matched in onOptionsItemSelected; they
     * only need to differ within this menu.
     */
    private static final int MENU_SAVE = 1;
    private static final int MENU_DELETE = 2;

    public RecordWaterIntakeViewModel viewModel;
    public RecordWaterIntakeBinding binding;
    public WaterIntakeLogAdapter adapter;
    /** A date picker is showing. */
    public boolean datePickerShowing;
    /** A time picker is showing (set back by its dismiss listener). */
    public boolean isDialogShowing;
    /**
     * Guards showTimePicker against opening a second picker; the picker's dismiss listener sets it
     * back to false.
     */
    public boolean timePickerShowing;

    /**
     * Opens the screen for a new log at dateTime (now when null); source names the caller for
     * analytics.
     */
    public static Intent createIntent(Context context, LocalDateTime dateTime, String source) {
        Intent intent = new Intent(context, RecordWaterIntakeActivity.class);
        // With no dateTime, no timestamp extra is written, so onCreate reads the -1 default and
        // passes null to startNew.
        if (dateTime != null) {
            intent.putExtra("param_date_timestamp", DateTimeUtils.toEpochMillis(dateTime));
        }
        intent.putExtra("param_source", source);
        return intent;
    }

    /** After a new log was stored: tells so and shows the water intake of its day. */
    public static void onWaterIntakeLogged(RecordWaterIntakeActivity activity) {
        Toast.makeText(activity, R.string.activity_record_water_intake_saved, Toast.LENGTH_SHORT).show();
        // The waterIntakeSaved observer stores the saved entity before calling this method, so the
        // log's own date is used; when no log is stored, the form's dateTime is used instead.
        WaterIntakeLogEntity log = activity.viewModel.form.waterIntakeLog;
        activity.showDay(log != null ? log.date.getTime() : DateTimeUtils.toEpochMillis(activity.viewModel.form.dateTime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_water_intake);
        binding.setLifecycleOwner(this);
        // ViewModelProvider keeps the same view model across configuration changes, so the form
        // survives a rotation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RecordWaterIntakeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setIntake(viewModel.form);

        adapter = new WaterIntakeLogAdapter(this);
        // The horizontal row of containers reports clicks through WaterIntakeListener, and a click
        // fills the amount.
        binding.recordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recordList.setAdapter(adapter);

        binding.dateEditText.setOnClickListener(v -> viewModel.onDateClicked());
        binding.timeEditText.setOnClickListener(v -> viewModel.onTimeClicked());

        // Rows are redrawn only when a new, non-null unit differs from the adapter's unit; every
        // row is notified so each container label shows the new unit.
        viewModel.unitOfMeasurementData.observe(this, unit -> {
            if (unit != null && unit != adapter.unitOfMeasurement) {
                adapter.unitOfMeasurement = unit;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        });
        viewModel.inputValidationData.observe(this, this::showValidation);
        // A null content means the event was already handled, for example when it is delivered
        // again after recreation, so it is skipped.
        viewModel.quantityData.observe(this, event -> {
            Integer quantity = event.getContentIfNotHandled();
            if (quantity != null) {
                viewModel.form.setQuantity(quantity);
            }
        });
        viewModel.timestampData.observe(this, event -> {
            Long millis = event.getContentIfNotHandled();
            if (millis != null) {
                showDatePicker(millis);
            }
        });
        viewModel.timeData.observe(this, event -> {
            LocalTime time = event.getContentIfNotHandled();
            if (time != null) {
                showTimePicker(time);
            }
        });
        viewModel.errorData.observe(this, event -> {
            Throwable error = event.getContentIfNotHandled();
            if (error != null) {
                handleError(error);
            }
        });
        // Stores the saved entity in the form first, because onWaterIntakeLogged reads it from
        // there.
        viewModel.waterIntakeSaved.observe(this, event -> {
            WaterIntakeLogEntity log = event.getContentIfNotHandled();
            if (log != null) {
                viewModel.form.waterIntakeLog = log;
                onWaterIntakeLogged(this);
            }
        });
        viewModel.updatedLogData.observe(this, event -> {
            WaterIntakeLogEntity log = event.getContentIfNotHandled();
            if (log != null) {
                Toast.makeText(this, R.string.activity_record_water_intake_updated, Toast.LENGTH_SHORT).show();
                showDay(log.date.getTime());
            }
        });
        // A deleted log shows no toast; the screen only returns to that log's day.
        viewModel.deletedLogData.observe(this, event -> {
            WaterIntakeLogEntity log = event.getContentIfNotHandled();
            if (log != null) {
                showDay(log.date.getTime());
            }
        });

        Intent intent = getIntent();
        // Runs on the first creation only. After recreation the view model already holds the
        // loaded or new form, and starting again would overwrite what was typed.
        if (savedInstanceState == null) {
            long logId = intent.getLongExtra("param_water_intake_log_id", -1L);
            if (logId != -1L) {
                viewModel.loadLog(logId);
            } else {
                long timestamp = intent.getLongExtra("param_date_timestamp", -1L);
                // A timestamp of -1 means the extra was absent, and it becomes null for startNew.
                viewModel.startNew(timestamp != -1L ? DateTimeUtils.toLocalDateTime(timestamp) : null,
                        intent.getStringExtra("param_source"));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, 0, R.string.activity_record_water_intake_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Delete is offered only when editing an existing log, using the same -1 test as onCreate.
        if (getIntent().getLongExtra("param_water_intake_log_id", -1L) != -1L) {
            menu.add(Menu.NONE, MENU_DELETE, 1, R.string.activity_record_water_intake_delete);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            viewModel.save();
            return true;
        }
        if (item.getItemId() == MENU_DELETE) {
            viewModel.delete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showValidation(RecordWaterIntakeViewModel.InputValidation validation) {
        // A null or any other validation value falls through to the last branch, which clears the
        // error under the field.
        if (validation == RecordWaterIntakeViewModel.InputValidation.NOT_GREATER_THAN_ZERO) {
            binding.recordLayout.setError(getString(R.string.activity_record_water_intake_error_greater_that_zero));
        } else if (validation == RecordWaterIntakeViewModel.InputValidation.GREATER_THAN_MAX) {
            binding.recordLayout.setError(getString(R.string.activity_record_water_intake_error_max_value));
        } else {
            binding.recordLayout.setError(null);
        }
    }

    private void showDatePicker(long utcMillis) {
        // The flag is set after show and must be cleared before a later date click can open a new
        // picker; repeated events in the meantime are ignored.
        if (datePickerShowing) {
            return;
        }
        // DateValidatorPointBackward.now() disables days after today, so a log cannot be dated in
        // the future.
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
                .build();
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraints)
                .setSelection(utcMillis)
                .build();
        datePicker.addOnPositiveButtonClickListener(new DateSelectedListener(this));
        datePicker.addOnDismissListener(new RecordDismissListener(this));
        datePicker.show(getSupportFragmentManager(), "date_picker");
        datePickerShowing = true;
    }

    private void showTimePicker(LocalTime time) {
        if (timePickerShowing) {
            return;
        }
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(DateFormat.is24HourFormat(this) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                .setHour(time.getHour())
                .setMinute(time.getMinute())
                .build();
        picker.addOnPositiveButtonClickListener(new TimePickedListener(this, picker));
        // Dismiss fires for OK, cancel and outside taps alike, so the guard is always released.
        picker.addOnDismissListener(dialog -> timePickerShowing = false);
        picker.show(getSupportFragmentManager(), "time_picker");
        timePickerShowing = true;
    }

    /** Opens the water intake screen on the day of the given time and closes this one. */
    private void showDay(long epochMillis) {
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing WaterIntakeActivity
        // instead of stacking a second copy, and finish removes this screen.
        Intent intent = new Intent(this, WaterIntakeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("water.intake.id", epochMillis);
        startActivity(intent);
        finish();
    }
}
