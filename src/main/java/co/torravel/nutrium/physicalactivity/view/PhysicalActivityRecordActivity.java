/*
 * Edits one physical activity log through PhysicalActivityRecordViewModel. Text watchers write
 * each field's input into the view model's inputState. Every property change of that state calls
 * showForm, which writes values back only into fields whose text differs, so the watchers are not
 * fed their own output. One-shot LiveData events open the date picker, show errors, and close the
 * screen after a save or delete. The activity itself comes back from the search screen through
 * onActivityResult. On first creation the intent may name a stored log to load, an activity code,
 * and a duration.
 */
package co.torravel.nutrium.physicalactivity.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.format.FormatStyle;

import app.event.Event;
import app.measurement.chart.MeasurementsObserver;
import app.patient.dashboard.PatientLoadingActivity;
import app.physicalactivity.PhysicalActivityNames;
import app.physicalactivity.ui.DateSelectionListener;
import app.physicalactivity.ui.DialogDismissListener;
import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import utility.DateTimeUtils;

/**
 * Records a physical activity log, or edits/deletes one (EXTRA_LOG_ID): the activity (chosen on
 * the search screen), date, duration, distance for distance activities, and energy.
 */
public class PhysicalActivityRecordActivity extends PatientLoadingActivity {
    public static final int DEFAULT_REQUEST = 0;
    public static final int DEFAULT_VALUE = 0;
    /** Request code of the activity search. */
    public static final int REQUEST_CODE = 4312;
    /**
     * A long extra. onCreate treats -1 as absent, so a stored log is loaded only when a real id is
     * given.
     */
    public static final String EXTRA_LOG_ID = "parcelable.physical_act_log.id";
    public static final String EXTRA_ACTIVITY_CODE = "physical_activity_record.extra.activity_code";
    /**
     * Minutes, as an int. It is read only when present, so a missing extra reaches selectActivity
     * as null rather than 0.
     */
    public static final String EXTRA_ACTIVITY_DURATION = "physical_activity_record.extra.activity_duration";

    public PhysicalActivityRecordViewModel viewModel;
    public Dialog dialog;
    /**
     * Stops a second picker opening while one is shown. This class only ever sets it to true.
     */
    public boolean isPickerShowing;
    /**
     * Kept in a field so that onDestroy removes the same instance. The view model outlives the
     * activity across recreation, so otherwise the old activity would keep getting showForm calls.
     */
    private androidx.databinding.Observable.OnPropertyChangedCallback inputCallback;

    public EditText activityInput;
    public EditText dateInput;
    public EditText distanceInput;
    public EditText durationInput;
    public EditText energyInput;
    public View distanceLayout;
    /** The form's views that the unit observer (MeasurementsObserver kind 2) labels with the distance unit. */
    public final RecordViews binding = new RecordViews();

    /** The record form's quantity field layout (the distance one, whose suffix shows the unit). */
    public static final class RecordViews {
        public com.google.android.material.textfield.TextInputLayout quantityInputLayout;
        /** The same layout under the name the unit observer app.avatardialog.TargetedObserver kind 2 uses. */
        public com.google.android.material.textfield.TextInputLayout valueInputLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_activity_record);
        setTitle(R.string.activity_physical_activity_record_title);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(PhysicalActivityRecordViewModel.class);

        activityInput = findViewById(R.id.activity_physical_activity_record_tiet_physical);
        dateInput = findViewById(R.id.activity_physical_activity_record_tiet_date);
        distanceInput = findViewById(R.id.activity_physical_activity_record_tiet_distance);
        durationInput = findViewById(R.id.activity_physical_activity_record_tiet_duration);
        energyInput = findViewById(R.id.activity_physical_activity_record_tiet_energy);
        distanceLayout = findViewById(R.id.activity_physical_activity_record_til_distance);
        binding.quantityInputLayout = findViewById(R.id.activity_physical_activity_record_til_distance);
        // The same layout is held under two names, one for each observer that labels it.
        binding.valueInputLayout = binding.quantityInputLayout;
        View deleteButton = findViewById(R.id.activity_physical_activity_record_btn_delete);

        activityInput.setOnClickListener(v -> openSearch());
        dateInput.setOnClickListener(v -> viewModel.pickDate());
        findViewById(R.id.activity_physical_activity_record_btn_save).setOnClickListener(v -> viewModel.save());
        deleteButton.setOnClickListener(v -> viewModel.delete());
        // The distance watcher only stores the raw text and its parsed value. Unlike duration, it
        // does not recalculate or refresh the energy field.
        watch(distanceInput, text -> {
            PhysicalActivityRecordViewModel.InputState state = viewModel.inputState;
            state.valueText = text;
            state.value = parseFloat(text);
        });
        // The duration is parsed as a float and truncated, so "12.7" becomes a count of 12. Empty
        // or unparsable text clears the count and recalculates. In both cases the energy field is
        // then refreshed from the state.
        watch(durationInput, text -> {
            PhysicalActivityRecordViewModel.InputState state = viewModel.inputState;
            state.countText = text;
            Float minutes = parseFloat(text);
            if (minutes == null) {
                state.count = null;
                state.recalculate();
            } else {
                state.setCount(minutes.intValue(), true);
            }
            showEnergy();
        });
        watch(energyInput, text -> {
            PhysicalActivityRecordViewModel.InputState state = viewModel.inputState;
            Float energy = parseFloat(text);
            // A computed energy written back by showEnergy fires this watcher with text equal to
            // energyText, so it is not stored a second time as typed energy. Text that is empty or
            // unparsable leaves the state unchanged.
            if (energy != null && !text.equals(state.energyText)) {
                state.energyText = text;
                state.setEnergy(energy.intValue());
            }
        });

        viewModel.activity.observe(this, this::showActivity);
        viewModel.unitOfMeasurement.observe(this, new MeasurementsObserver(this, 2));
        // The content is taken through getContentIfNotHandled. A null content is skipped, so no
        // picker opens for it.
        viewModel.timeLiveData.observe(this, event -> {
            Long millis = event.getContentIfNotHandled();
            if (millis != null) {
                showDatePicker(millis);
            }
        });
        // The message says "updated" when the view model holds a loaded log and "saved" otherwise.
        // The screen closes in both cases.
        viewModel.eventLiveData.observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                Toast.makeText(this, viewModel.log != null ? R.string.activity_physical_activity_record_log_updated
                        : R.string.activity_physical_activity_record_log_saved, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        viewModel.deletedLiveData.observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                finish();
            }
        });
        viewModel.invalidLiveData.observe(this, event -> {
            Integer message = event.getContentIfNotHandled();
            if (message != null) {
                // Only the duration-required message also marks the duration field. Every message
                // still goes to showError.
                if (message == R.string.activity_physical_activity_record_error_duration_required) {
                    durationInput.setError(getString(message));
                }
                showError(message);
            }
        });
        viewModel.errorLiveData.observe(this, event -> {
            Throwable error = event.getContentIfNotHandled();
            if (error != null) {
                onError(error);
            }
        });
        // Any property change, whatever its id, redraws the whole form.
        inputCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                showForm();
            }
        };
        viewModel.inputState.addOnPropertyChangedCallback(inputCallback);

        // The extras are read only on first creation. After recreation the view model already
        // holds the state, and reading them again would apply the intent's activity over a later
        // choice.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            long logId = intent.getLongExtra(EXTRA_LOG_ID, -1L);
            if (logId != -1L) {
                deleteButton.setVisibility(View.VISIBLE);
                viewModel.loadLog(logId);
            }
            String code = intent.getStringExtra(EXTRA_ACTIVITY_CODE);
            if (code != null) {
                // The duration is passed only when the extra exists, so the 0 default of
                // getIntExtra is never used.
                viewModel.selectActivity(code, intent.hasExtra(EXTRA_ACTIVITY_DURATION)
                        ? intent.getIntExtra(EXTRA_ACTIVITY_DURATION, 0) : null);
            }
        } else if (viewModel.log != null) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        // This runs on every creation, so restored state fills the fields as well.
        showForm();
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy, while the view model is still reachable.
        viewModel.inputState.removeOnPropertyChangedCallback(inputCallback);
        super.onDestroy();
    }

    /** The activity search, answering with the chosen activity's code. */
    public final void openSearch() {
        Intent intent = new Intent(this, PhysicalActivitiesSearchActivity.class)
                .putExtra(PhysicalActivitiesSearchActivity.EXTRA_FROM_RECORD, true);
        // The search answers with RESULT_OK, the activity code and an optional duration, which
        // onActivityResult reads.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, a different request code or missing data leave the chosen activity
        // as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra(EXTRA_ACTIVITY_CODE);
            if (code != null) {
                viewModel.selectActivity(code, data.hasExtra(EXTRA_ACTIVITY_DURATION)
                        ? data.getIntExtra(EXTRA_ACTIVITY_DURATION, 0) : null);
            }
        }
    }

    public final void showActivity(PhysicalActivity activity) {
        activityInput.setText(activity == null ? "" : PhysicalActivityNames.getPhysicalActivityName(activity));
        // A null activity, or a null isDistanceActivity, counts as a non-distance activity and
        // hides the distance field.
        boolean distance = activity != null && Boolean.TRUE.equals(activity.isDistanceActivity);
        distanceLayout.setVisibility(distance ? View.VISIBLE : View.GONE);
        // A new activity can change the computed energy, so the energy field is refreshed too.
        showEnergy();
    }

    /** Writes the form's values into the fields that differ. */
    public final void showForm() {
        PhysicalActivityRecordViewModel.InputState state = viewModel.inputState;
        state.refresh();
        // A null date clears the field. Otherwise the date part is shown in the short localized
        // format.
        setIfDifferent(dateInput, state.date == null ? null
                : DateTimeUtils.formatLocalizedDate(FormatStyle.SHORT, state.date.toLocalDate()));
        setIfDifferent(distanceInput, state.valueText);
        setIfDifferent(durationInput, state.countText);
        showEnergy();
    }

    public final void showEnergy() {
        setIfDifferent(energyInput, viewModel.inputState.energyText);
    }

    public final void showDatePicker(long utcMillis) {
        // This keeps a repeated date event from stacking pickers.
        if (isPickerShowing) {
            return;
        }
        isPickerShowing = true;
        // MaterialDatePicker takes its selection as UTC milliseconds, which is the value the time
        // event carries.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setSelection(utcMillis).build();
        picker.addOnPositiveButtonClickListener(new DateSelectionListener(this));
        picker.addOnDismissListener(new DialogDismissListener(this));
        picker.show(getSupportFragmentManager(), "physical_activity_record_date");
    }

    /**
     * setText fires the field's TextWatcher. Skipping equal text stops the watchers from
     * reprocessing their own output and avoids resetting the cursor while the user types. Null is
     * written as an empty string.
     */
    private static void setIfDifferent(EditText input, String text) {
        String value = text == null ? "" : text;
        if (!value.equals(input.getText().toString())) {
            input.setText(value);
        }
    }

    private Float parseFloat(String text) {
        // Blank text yields null, the same as text that cannot be parsed.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // Commas become dots before the state's number format parses the text, so "1,5" is
            // handed to it as "1.5".
            return viewModel.inputState.numberFormat.parse(text.replaceAll(",", ".")).floatValue();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private interface TextChange {
        void onChange(String text);
    }

    /**
     * Only afterTextChanged forwards anything, and it passes the whole current text. The other two
     * callbacks do nothing.
     */
    private static void watch(EditText input, TextChange change) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                change.onChange(s.toString());
            }
        });
    }
}
