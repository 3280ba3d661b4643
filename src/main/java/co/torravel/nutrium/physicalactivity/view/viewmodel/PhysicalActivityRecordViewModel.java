package co.torravel.nutrium.physicalactivity.view.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import java.text.NumberFormat;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

import activitylog.PhysicalActivityLog;
import analytics.EventPropertiesWithoutValue;
import app.analytics.AnalyticsLogger;
import app.event.Event;
import app.measurement.UnitsRepository;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.physicalactivity2.RecordLoadConsumer;
import app.physicalactivity2.UnitSelectionConsumer;
import app.dispatch.ViewModelEventConsumer;
import app.service.PatientStore;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import measurement2.MeasurementRepository;
import pool.Pair;
import physicalactivity.PhysicalActivityRepository;
import utility.DateTimeUtils;

/**
 * Records a new physical activity log or edits one: the chosen activity, its date, duration,
 * distance (distance activities only) and energy. The energy follows the activity's MET, the
 * patient's last weight and the duration until the patient types one.
 */
public class PhysicalActivityRecordViewModel extends BaseViewModel {

    /** A log must last at least this many minutes. */
    public static final int MIN_DURATION_MINUTES = 1;

    /**
     * The form: the text of each field (as typed) and its parsed value. Property ids as the
     * binding listens to them: 12 date, 14 distance value, 15 duration count, 16 energy.
     */
    public static class RecordState extends BaseObservable {
        public final NumberFormat numberFormat = NumberFormat.getInstance();
        public LocalDateTime date = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        /** Distance in the distance unit (kilometres while none is set). */
        public Float value;
        public String valueText;
        /** Duration in minutes. */
        public Integer count;
        public String countText;
        /** Energy in the energy unit (kilocalories while none is set). */
        public Integer energy;
        public String energyText;
        /** Set once the patient types an energy: it is no longer computed. */
        public boolean energyEdited;
        /** MET of the chosen activity and the patient's latest weight (in mg), for the computed energy. */
        public Float met;
        public measurement.Measurement measurement;
        /** The unit the distance is shown in (app.dispatch.ViewModelEventConsumer kind 2 sets it). */
        public co.torravel.nutrium.enums.UnitOfMeasurement unit;
        /** The unit the energy is shown in (the patient's setting: UnitSelectionConsumer sets it, and RecordLoadConsumer with a loaded log). */
        public co.torravel.nutrium.enums.UnitOfMeasurement energyUnit;

        public RecordState() {
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setGroupingUsed(false);
        }

        public final void setDate(LocalDateTime date) {
            if (!Objects.equals(date, this.date)) {
                this.date = date;
                notifyPropertyChanged(12);
            }
        }

        public final void setValue(Float value) {
            this.value = value;
            this.valueText = value == null ? null : numberFormat.format(value);
            notifyPropertyChanged(14);
        }

        /** A new duration; the computed energy follows it when recalculate is true. */
        public final void setCount(int count, boolean recalculate) {
            this.count = count;
            if (recalculate) {
                recalculate();
            }
            notifyPropertyChanged(15);
        }

        /**
         * The duration as UnitSelectionConsumer selects it: a number of minutes, as setCount; 0 (none
         * given) keeps the duration, and only the computed energy follows when recalculate is true.
         */
        public final void selectPosition(int position, boolean recalculate) {
            if (position > 0) {
                setCount(position, recalculate);
            } else if (recalculate) {
                recalculate();
            }
        }

        public final void setEnergy(int energy) {
            this.energy = energy;
            this.energyEdited = true;
            notifyPropertyChanged(16);
        }

        /** The distance's unit changed: the distance field shows it anew. */
        public final void updateUnit(co.torravel.nutrium.enums.UnitOfMeasurement unit) {
            this.unit = unit;
            notifyPropertyChanged(14);
        }

        /** Energy = MET x weight (kg) x hours in kilocalories, in the energy unit, unless the patient typed one. */
        public final void recalculate() {
            if (energyEdited) {
                return;
            }
            if (met != null && measurement != null && measurement.value != null && count != null) {
                float kcal = met * (measurement.value / 1_000_000f) * count / 60f;
                energy = Math.round(energyUnit == null ? kcal : UnitOfMeasurement.KILOCALORIE.convert(kcal, energyUnit));
            } else {
                energy = null;
            }
            energyText = energy == null ? null : numberFormat.format(energy);
            notifyPropertyChanged(16);
        }

        /** Brings each text in line with its value, leaving text that already reads as it. */
        public final void refresh() {
            if (value != null && !Objects.equals(parse(valueText), value.doubleValue())) {
                valueText = numberFormat.format(value);
            }
            if (count != null && !Objects.equals(parse(countText), count.doubleValue())) {
                countText = numberFormat.format(count);
            }
            if (energy != null && !Objects.equals(parse(energyText), energy.doubleValue())) {
                energyText = numberFormat.format(energy);
            }
        }

        private Double parse(String text) {
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            try {
                return numberFormat.parse(text.replaceAll(",", ".")).doubleValue();
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public final PhysicalActivityLogRepository repository;
    public final PhysicalActivityRepository physicalActivityRepository;
    public final PatientStore patientStore;
    public final UnitsRepository unitsRepository;
    public final MeasurementRepository measurementRepository;
    public final AnalyticsLogger analytics;

    /** The form under the binding's name for it. */
    public static final class InputState extends RecordState {
    }

    public final InputState inputState = new InputState();
    /** The form under the name the record consumers use (UnitSelectionConsumer, RecordLoadConsumer). */
    public final InputState recordState = inputState;
    /** The form under the name the unit consumer uses (app.dispatch.ViewModelEventConsumer kind 2). */
    public final InputState recordForm = inputState;
    /** The patient's distance unit, posted when it is known. */
    public final androidx.lifecycle.MutableLiveData<co.torravel.nutrium.enums.UnitOfMeasurement> unitOfMeasurement = new androidx.lifecycle.MutableLiveData<>();
    /** The chosen activity. */
    public final MutableLiveData<PhysicalActivity> activity = new MutableLiveData<>();
    /** A saved (or deleted) log: the screen closes. */
    public final MutableLiveData<Event<PhysicalActivityLog>> eventLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<PhysicalActivityLog>> deletedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<Throwable>> errorLiveData = new MutableLiveData<>();
    /** The form is refused: the string resource of the reason. */
    public final MutableLiveData<Event<Integer>> invalidLiveData = new MutableLiveData<>();
    /** Opens the date picker on this UTC time (ms). */
    public final MutableLiveData<Event<Long>> timeLiveData = new MutableLiveData<>();
    /**
     * The record form's body data: the patient's latest measurement the computed energy is based on
     * (app/callbacks3/TaskCallback kind 2 stores it once loaded; null until then).
     */
    public static final class ActivityRecordFormState {
        public measurement.Measurement measurement;
    }

    /** The saved-log events under the name app/callbacks3/ViewModelEventConsumer posts them by. */
    public final MutableLiveData<Event<PhysicalActivityLog>> recordSavedEvent = eventLiveData;
    /** The analytics logger the save is reported to (ViewModelEventConsumer's name for it). */
    public final AnalyticsLogger origin;
    /** The log edited; null while recording a new one. */
    public PhysicalActivityLog log;

    public PhysicalActivityRecordViewModel(PhysicalActivityLogRepository repository,
            PhysicalActivityRepository physicalActivityRepository, PatientStore patientStore,
            UnitsRepository unitsRepository, MeasurementRepository measurementRepository,
            AnalyticsLogger analytics) {
        this.repository = repository;
        this.physicalActivityRepository = physicalActivityRepository;
        this.patientStore = patientStore;
        this.unitsRepository = unitsRepository;
        this.measurementRepository = measurementRepository;
        this.analytics = analytics;
        this.origin = analytics;
        // The distance unit of the settings labels and converts the distance field.
        disposables.add(unitsRepository.metricUnits().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelEventConsumer(this, 2), this::postError));
        // The energy unit of the settings and the patient's latest weight (none: no computed energy).
        disposables.add(Single.zip(unitsRepository.imperialUnits(), measurementRepository.getLatestMeasurement(MeasurementType.WEIGHT)
                        .defaultIfEmpty(new measurement.Measurement()), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnitSelectionConsumer(this, 0), this::postError));
    }

    /** Chooses the activity of this code (from the search screen or the intent). */
    public final void selectActivity(String code, Integer durationMinutes) {
        disposables.add(physicalActivityRepository.searchByQuery(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    setActivity(found);
                    if (durationMinutes != null) {
                        inputState.setCount(durationMinutes, true);
                    }
                }, this::postError));
    }

    public final void setActivity(PhysicalActivity physicalActivity) {
        inputState.met = physicalActivity.met;
        activity.setValue(physicalActivity);
        if (!Boolean.TRUE.equals(physicalActivity.isDistanceActivity)) {
            inputState.setValue(null);
        }
        inputState.recalculate();
    }

    /** Loads a stored log into the form for editing, in the distance and energy units of the settings. */
    public final void loadLog(long localId) {
        disposables.add(Maybe.zip(unitsRepository.metricUnits().toMaybe(), unitsRepository.imperialUnits().toMaybe(),
                        repository.getById(localId), (distanceUnit, energyUnit, found) -> new Pair<>(new Pair<>(distanceUnit, energyUnit), found))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordLoadConsumer(this, false), this::postError));
    }

    /** Asks the screen to open the date picker on the form's date. */
    public final void pickDate() {
        timeLiveData.postValue(new Event<>(DateTimeUtils.toUtcEpochMillis(inputState.date)));
    }

    /**
     * Saves the form as a new log or as the edited one. Refused without an activity or without a
     * duration of at least one minute.
     */
    public final void save() {
        PhysicalActivity physicalActivity = activity.getValue();
        if (physicalActivity == null) {
            invalidLiveData.postValue(new Event<>(co.torravel.ikarian.R.string.activity_physical_activity_record_error_activity_required));
            return;
        }
        if (inputState.count == null || inputState.count < MIN_DURATION_MINUTES) {
            invalidLiveData.postValue(new Event<>(co.torravel.ikarian.R.string.activity_physical_activity_record_error_duration_required));
            return;
        }
        Integer distanceMeters = inputState.value == null || !Boolean.TRUE.equals(physicalActivity.isDistanceActivity)
                ? null : Math.round(inputState.unit == null ? inputState.value * 1000f
                        : inputState.unit.convert(inputState.value, UnitOfMeasurement.METER));
        // Energy is stored in kilocalories.
        Integer energyKcal = inputState.energy == null || inputState.energyUnit == null ? inputState.energy
                : Integer.valueOf(Math.round(inputState.energyUnit.convert(inputState.energy.floatValue(), UnitOfMeasurement.KILOCALORIE)));
        boolean editing = log != null;
        PhysicalActivityLog target;
        if (editing) {
            target = log;
            target.durationMinutes = inputState.count;
            target.distanceMeters = distanceMeters;
            target.energyKcal = energyKcal;
            target.date = DateTimeUtils.localDateTimeToDate(inputState.date);
            target.activityId = physicalActivity.id;
        } else {
            target = new PhysicalActivityLog(distanceMeters, inputState.count, energyKcal, null,
                    DateTimeUtils.localDateTimeToDate(inputState.date), physicalActivity.id, false);
        }
        setLoading(true);
        disposables.add(patientStore.getPatientIds()
                .flatMap(patientId -> editing ? repository.update(patientId, target) : repository.create(patientId, target))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    setLoading(false);
                    analytics.logEvent(editing ? "click_submit_edit_physical_activity" : "click_submit_add_physical_activity",
                            new EventPropertiesWithoutValue("physical_activity", null, "patient_physical_activity"));
                    eventLiveData.setValue(new Event<>(saved));
                }, error -> {
                    setLoading(false);
                    postError(error);
                }));
    }

    /** Deletes the edited log. */
    public final void delete() {
        if (log == null) {
            return;
        }
        PhysicalActivityLog target = log;
        disposables.add(patientStore.getPatientIds()
                .flatMap(patientId -> repository.delete(patientId, target))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> deletedLiveData.setValue(new Event<>(deleted)), this::postError));
    }

    public final void postError(Throwable error) {
        errorLiveData.postValue(new Event<>(error));
    }

    /** Posts an error of the view model's work to its screen. */
    public static void onError(PhysicalActivityRecordViewModel viewModel, Throwable error) {
        viewModel.setLoading(false);
        viewModel.postError(error);
    }
}
