package co.torravel.nutrium.waterintakelog.view;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;
import app.callback.MeasurementHelper;
import app.dispatch2.OperatorDispatcher;
import app.event.Event;
import app.intakelog.RegisterWaterIntakeLogUseCase;
import app.measurement.UnitsRepository;
import app.waterintake.WaterGoalRepository;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntake;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import liquidcontainer.LiquidContainerRepository;

import pridavel.ViewModelResultConsumer;

import utility.DateTimeUtils;

/**
 * Records a new water intake log or edits / deletes an existing one. The form holds the date, time
 * and amount (in the form's unit); an empty or zero amount, or one above 3 litres, is refused.
 */
public final class RecordWaterIntakeViewModel extends BaseViewModel {

    /** The amount check: VALID, not greater than zero (empty included), above the maximum. */
    public enum InputValidation {
        VALID,
        NOT_GREATER_THAN_ZERO,
        GREATER_THAN_MAX
    }

    /**
     * The bound form. Property ids: 35 the amount text, 12 the date, 32 the time.
     */
    public static final class WaterIntakeForm extends BaseObservable {
        public final RecordWaterIntakeViewModel viewModel;
        public LocalDateTime dateTime;
        public Integer quantity;
        /** The amount text shown in the amount field. */
        public String source;
        /** The amount text as the log loader sets it; copied into source on notify. */
        public String quantityText;
        public Locale locale;
        public NumberFormat quantityFormat;
        public NumberFormat rootFormat;
        public NumberFormat numberFormat;
        public WaterIntakeLogEntity waterIntakeLog;
        public String date;
        public UnitOfMeasurement unit;
        public UnitOfMeasurement unitOfMeasurement;
        public int maxQuantity;

        public WaterIntakeForm(RecordWaterIntakeViewModel viewModel) {
            this.viewModel = viewModel;
            this.dateTime = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
            this.locale = Locale.getDefault();
            this.quantityFormat = createNumberFormat(locale);
            this.rootFormat = createNumberFormat(Locale.ROOT);
            this.numberFormat = quantityFormat;
            this.unit = UnitOfMeasurement.MILLILITER;
            this.unitOfMeasurement = unit;
            this.maxQuantity = Math.round(WaterIntake.MORE_THAN_3_LITRES.getVolumeMl());
        }

        /** Whole numbers only, grouped as the locale groups them. */
        public NumberFormat createNumberFormat(Locale locale) {
            NumberFormat format = NumberFormat.getIntegerInstance(locale);
            format.setParseIntegerOnly(true);
            return format;
        }

        public void setDate(LocalDate date) {
            dateTime = LocalDateTime.of(date, dateTime.toLocalTime());
            notifyPropertyChanged(12);
        }

        public void setTime(LocalTime time) {
            dateTime = LocalDateTime.of(dateTime.toLocalDate(), time);
            notifyPropertyChanged(32);
        }

        /** Sets the amount (a container click) and shows it. */
        public void setQuantity(Integer value) {
            quantity = value;
            source = value != null ? quantityFormat.format(value) : null;
            notifyPropertyChanged(35);
            validate();
        }

        /** Same as notifyPropertyChanged. */
        public void f(int fieldId) {
            notifyPropertyChanged(fieldId);
        }

        @Override
        public void notifyPropertyChanged(int fieldId) {
            // Keeps the names the form's writers use in step with the bound ones.
            if (quantityText != null && !quantityText.equals(source)) {
                source = quantityText;
            }
            quantityText = null;
            if (unit != null && unit != unitOfMeasurement) {
                unitOfMeasurement = unit;
                maxQuantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                        (double) WaterIntake.MORE_THAN_3_LITRES.getVolumeMl(), unit));
            }
            super.notifyPropertyChanged(fieldId);
        }

        /** Posts the amount check and returns it. */
        public InputValidation validate() {
            InputValidation result;
            if (quantity == null || quantity <= 0) {
                result = InputValidation.NOT_GREATER_THAN_ZERO;
            } else if (quantity > maxQuantity) {
                result = InputValidation.GREATER_THAN_MAX;
            } else {
                result = InputValidation.VALID;
            }
            viewModel.inputValidationData.postValue(result);
            return result;
        }

        /** The amount in millilitres. */
        public float quantityInMilliliters() {
            return unitOfMeasurement.convert((float) quantity.intValue(), UnitOfMeasurement.MILLILITER);
        }
    }

    public final WaterGoalRepository waterIntakeLogManager;
    public final UnitsRepository unitsRepository;
    public final LiquidContainerRepository liquidContainerRepository;
    public final RegisterWaterIntakeLogUseCase registerWaterIntakeLogUseCase;
    public final AnalyticsLogger analytics;
    public final AnalyticsLogger analyticsTracker;

    public final MutableLiveData<Event<WaterIntakeLogEntity>> waterIntakeSaved = new MutableLiveData<>();
    public final MutableLiveData<Event<WaterIntakeLogEntity>> updatedLogData = new MutableLiveData<>();
    public final MutableLiveData<Event<WaterIntakeLogEntity>> deletedLogData = new MutableLiveData<>();
    public final MutableLiveData<Event<LocalTime>> timeData = new MutableLiveData<>();
    public final MutableLiveData<Event<Long>> timestampData = new MutableLiveData<>();
    public final MutableLiveData<Event<Throwable>> errorData = new MutableLiveData<>();
    public final MutableLiveData<UnitOfMeasurement> unitOfMeasurementData = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> quantityData = new MutableLiveData<>();
    public final MutableLiveData<InputValidation> inputValidationData = new MutableLiveData<>();

    public final WaterIntakeForm form;
    /** Where the screen was opened from (analytics source). */
    public String source = "patient_water_intake";

    public RecordWaterIntakeViewModel(WaterGoalRepository waterIntakeLogManager,
                                      UnitsRepository unitsRepository,
                                      LiquidContainerRepository liquidContainerRepository,
                                      RegisterWaterIntakeLogUseCase registerWaterIntakeLogUseCase,
                                      AnalyticsLogger analytics) {
        this.waterIntakeLogManager = waterIntakeLogManager;
        this.unitsRepository = unitsRepository;
        this.liquidContainerRepository = liquidContainerRepository;
        this.registerWaterIntakeLogUseCase = registerWaterIntakeLogUseCase;
        this.analytics = analytics;
        this.analyticsTracker = analytics;
        this.form = new WaterIntakeForm(this);
        unitOfMeasurementData.setValue(form.unitOfMeasurement);
    }

    /**
     * A new log at dateTime (now when null), in the volume unit of the settings (litres as
     * millilitres), its amount preset to the chosen container.
     */
    public void startNew(LocalDateTime dateTime, String source) {
        if (source != null) {
            this.source = source;
        }
        if (dateTime != null) {
            form.dateTime = dateTime.truncatedTo(ChronoUnit.MINUTES);
        }
        form.notifyPropertyChanged(0);
        disposables.add(unitsRepository.volumeUnits().map(OperatorDispatcher.MODE_6::apply)
                .doOnSuccess(new ViewModelResultConsumer(this, 5)::accept)
                .flatMap(unit -> liquidContainerRepository.observeLiquidContainer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (type != LiquidContainerType.UNKNOWN && form.quantity == null) {
                        form.setQuantity((int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                                (double) type.volumeMl, form.unitOfMeasurement)));
                    }
                }, error -> errorData.postValue(new Event<>(error))));
    }

    /** Loads the log with this local id into the form for editing, in the form's unit as startNew. */
    public void loadLog(long logId) {
        disposables.add(unitsRepository.volumeUnits().map(OperatorDispatcher.MODE_6::apply)
                .doOnSuccess(new ViewModelResultConsumer(this, 5)::accept)
                .flatMapMaybe(unit -> waterIntakeLogManager.getLatestLogForUser(logId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(log -> {
                    form.waterIntakeLog = log;
                    form.dateTime = DateTimeUtils.toLocalDateTime(log.date);
                    form.date = DateTimeUtils.formatDate(log.date);
                    form.setQuantity((int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                            (double) log.quantityInMilliliters, form.unitOfMeasurement)));
                    form.notifyPropertyChanged(0);
                }, error -> errorData.postValue(new Event<>(error))));
    }

    public boolean isEditing() {
        return form.waterIntakeLog != null;
    }

    /** Asks the screen to pick the date (the form's, as UTC millis). */
    public void onDateClicked() {
        timestampData.postValue(new Event<>(DateTimeUtils.toUtcEpochMillis(form.dateTime)));
    }

    /** Asks the screen to pick the time. */
    public void onTimeClicked() {
        timeData.postValue(new Event<>(form.dateTime.toLocalTime()));
    }

    /** A container was chosen: its volume in the form's unit becomes the amount. */
    public void onContainerClicked(LiquidContainerType type) {
        quantityData.postValue(new Event<>((int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                (double) type.volumeMl, form.unitOfMeasurement))));
    }

    /**
     * Saves the form: a new log is stored and sent; an edited one is updated. Refused (returns
     * false) when the amount check fails.
     */
    public boolean save() {
        if (form.validate() != InputValidation.VALID) {
            return false;
        }
        float quantityMl = form.quantityInMilliliters();
        WaterIntakeLogEntity existing = form.waterIntakeLog;
        setLoading(true);
        if (existing == null) {
            WaterIntakeLogEntity log = new WaterIntakeLogEntity(quantityMl, DateTimeUtils.toDate(form.dateTime));
            disposables.add(registerWaterIntakeLogUseCase.invoke(log)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        setLoading(false);
                        waterIntakeSaved.postValue(new Event<>(log));
                        MeasurementHelper.logAnalyticsEvent("water_intake", null, source, analytics,
                                "click_submit_add_water_intake");
                    }, this::postError));
        } else {
            existing.quantityInMilliliters = quantityMl;
            existing.date = DateTimeUtils.toDate(form.dateTime);
            disposables.add(registerWaterIntakeLogUseCase.update(existing)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updated -> {
                        setLoading(false);
                        updatedLogData.postValue(new Event<>(updated));
                        MeasurementHelper.logAnalyticsEvent("water_intake", null, source, analyticsTracker,
                                "click_submit_edit_water_intake");
                    }, this::postError));
        }
        return true;
    }

    /** Deletes the edited log (on the server when it was sent, else locally). */
    public void delete() {
        WaterIntakeLogEntity existing = form.waterIntakeLog;
        if (existing == null) {
            return;
        }
        setLoading(true);
        disposables.add(registerWaterIntakeLogUseCase.delete(existing)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    setLoading(false);
                    deletedLogData.postValue(new Event<>(deleted));
                }, this::postError));
    }

    private void postError(Throwable error) {
        setLoading(false);
        errorData.postValue(new Event<>(error));
    }
}
