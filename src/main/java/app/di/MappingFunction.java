/*
 * Applies one of five RxJava mapping steps chosen by caseIndex, each combining an owner and a
 * captured argument with the value passed to apply. Index 0 logs an appointment confirmation event
 * and completes. Index 3 builds a meal widget from sorted, filtered meal components, and index 2
 * decides how to recover from a failed measurement request. Index 1 loads diary entries when no
 * meal plan version is present. Any other index creates a water intake log for a patient.
 */
package app.di;

import analytics.EventPropertiesWithoutValue;

import app.appointment.Appointment;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.util.restclient.RetrofitException;

import io.reactivex.rxjava3.core.Completable;

import app.dispatch2.MultiActionDispatcher;
import app.dispatch2.ReactiveHandler;

import privavex.data.PrivaVexRepository;

import mealplan.view.MealPlanVersion;

import fooddiaryflow.DiaryEntriesMapper;
import app.diary.PrivaVexDayFlowProvider;

import app.privavex.PrivaVexEntity;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import mappers.IterableMapper;

import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable;

import app.meal.model.Meal;

import app.beltedor.BelteDorOrderComparator;

import mealcomponents.BelteDorRepository;

import measurement2.MeasurementRepositoryImpl;

import measurement.Measurement;

import io.reactivex.rxjava3.core.Observable;
import reactive.OptionalValue;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import app.waterintake.WaterGoalRepository;

import entity.WaterIntakeLogEntity;

import waterintakedomain.WaterIntakeLogger;

import widgetfunctions.MealWidgetBuilder;

import widgetmappers.WidgetItemMapper;

public final class MappingFunction implements Function {
    public final int caseIndex;
    public final Object owner;
    /**
     * Second captured value, cast per branch to a String, Meal, Measurement, PrivaVexEntity or
     * WaterIntakeLogEntity, so it must fit the index.
     */
    public final Object argument;

    public MappingFunction(Object owner, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object p14) {
        switch (this.caseIndex) {
            // The event is logged synchronously inside apply; the Completable returned afterwards
            // is already complete.
            case 0: {
                AppointmentsByPatientUseCase binding = (AppointmentsByPatientUseCase) this.owner;
                String source = (String) this.argument;
                Appointment appointment2 = (Appointment) p14;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                Intrinsics.checkNotNullParameter(source, "$source");
                // The captured source string travels with the fixed event name inside the
                // properties object.
                binding.getAnalyticsService().logEvent("appointment_confirm", new EventPropertiesWithoutValue("appointments", null, source));
                return Completable.complete();
            }
            case 3: {
                PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.owner;
                Meal meal = (Meal) this.argument;
                String string3 = (String) p14;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                BelteDorRepository repository = viewModel.belteDorRepository;
                Number mealId = meal.id;
                Intrinsics.checkNotNullExpressionValue(mealId, "meal.id");
                // Components are flattened from each emitted collection into single items, sorted
                // with BelteDorOrderComparator, filtered by MultiActionDispatcher index 9, then
                // gathered back into one list.
                Observable components = repository.getMealComponents(mealId.longValue());
                IterableMapper iterableMapper = IterableMapper.INSTANCE;
                Objects.requireNonNull(components);
                // sorted and toList wait for the component stream to complete, so a source that
                // never completes produces no widget.
                Observable sortedComponents = new ObservableFlattenIterable<>(components, iterableMapper)
                        .sorted(new BelteDorOrderComparator())
                        .filter(new MultiActionDispatcher(viewModel, 9))
                        .toList().toObservable();
                WidgetItemMapper widgetItemMapper = WidgetItemMapper.INSTANCE;
                ObservableMap mapped = new ObservableMap<>(sortedComponents, widgetItemMapper);
                // The widget items, the meal and the incoming string are combined by
                // MealWidgetBuilder index 0 into the final value.
                MealWidgetBuilder builder = new MealWidgetBuilder(meal, string3, 0);
                return new ObservableMap<>(mapped, builder);
            }
            case 2: {
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) this.owner;
                Measurement measurement = (Measurement) this.argument;
                Throwable throwable = (Throwable) p14;
                List<MeasurementType> list = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                Objects.requireNonNull(repository);
                // Only a RetrofitException gets special handling; any other throwable is
                // re-emitted unchanged as an error.
                if (throwable instanceof RetrofitException) {
                    RetrofitException retrofitException = (RetrofitException) throwable;
                    RetrofitException.Kind kind = retrofitException.kind;
                    if (kind == RetrofitException.Kind.HTTP) {
                        int code = retrofitException.response.raw().code();
                        // An HTTP 404 or 403 deletes the local copy of the measurement, but the
                        // error is still re-emitted below. Any other HTTP code leaves the database
                        // untouched.
                        if (code == 404 || code == 403) {
                            repository.preferences.measurementDao.delete(new Measurement[]{measurement});
                        }
                    } else if (kind == RetrofitException.Kind.NETWORK) {
                        repository.unitPreferences.enqueueMeasurementsAndGoalsSync().enqueue();
                        return Observable.just(measurement);
                    }
                }
                // Reached by non-Retrofit errors, by HTTP errors of any code, and by Retrofit
                // kinds other than HTTP and NETWORK.
                return Observable.error(throwable);
            }
            case 1: {
                PrivaVexDayFlowProvider privaVexDayFlowProvider = (PrivaVexDayFlowProvider) this.owner;
                PrivaVexEntity privaVex = (PrivaVexEntity) this.argument;
                OptionalValue day = (OptionalValue) p14;
                Intrinsics.checkNotNullParameter(privaVexDayFlowProvider, "this$0");
                Intrinsics.checkNotNullParameter(privaVex, "$privaVex");
                Completable completable;
                // If the optional holds a meal plan version, or the entity has no date, the step
                // completes without touching the repository.
                if ((MealPlanVersion) day.getValue() != null) {
                    completable = Completable.complete();
                } else {
                    LocalDate date = privaVex.date;
                    if (date == null) {
                        completable = Completable.complete();
                    } else {
                        // The requested range starts three days before the entity's date and ends
                        // at that date.
                        LocalDate intervalStart = date.minusDays(3L);
                        PrivaVexRepository repository = privaVexDayFlowProvider.privaVexRepository;
                        Intrinsics.checkNotNullExpressionValue(intervalStart, "intervalStart");
                        Observable entries = repository.getEntriesBetween(intervalStart, date);
                        DiaryEntriesMapper mapper = DiaryEntriesMapper.INSTANCE;
                        Objects.requireNonNull(entries);
                        ObservableMap mapped = new ObservableMap<>(entries, mapper);
                        ReactiveHandler handler = new ReactiveHandler(privaVexDayFlowProvider, 3);
                        // Each mapped batch goes through ReactiveHandler index 3 with errors not
                        // delayed. Ignoring elements then leaves only completion or the first
                        // error.
                        ObservableFlatMapMaybe flatMapped = new ObservableFlatMapMaybe<>(mapped, handler, false);
                        completable = new ObservableIgnoreElementsCompletable<>(flatMapped);
                    }
                }
                return completable;
            }
            default: {
                WaterIntakeLogger waterIntakeLogger = (WaterIntakeLogger) this.owner;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) this.argument;
                Long patientId = (Long) p14;
                Intrinsics.checkNotNullParameter(waterIntakeLogger, "this$0");
                Intrinsics.checkNotNullParameter(waterIntakeLog, "$waterIntakeLog");
                WaterGoalRepository waterGoalRepository = waterIntakeLogger.waterGoalRepository;
                Intrinsics.checkNotNullExpressionValue(patientId, "patientId");
                // Creates the log for the emitted patient id through the water goal repository and
                // returns that call's result.
                return waterGoalRepository.createLog(patientId, waterIntakeLog);
            }
        }
    }
}
