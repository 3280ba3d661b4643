package app.di;

import analytics.EventPropertiesWithoutValue;

import app.appointment.Appointment;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.util.restclient.RetrofitException;

import completables.EmptyCompletable;

import app.dispatch2.MultiActionDispatcher;
import app.dispatch2.ReactiveHandler;

import privavex.data.PrivaVexRepository;

import fooddiaryday.DiaryDay;

import fooddiaryflow.DiaryEntriesMapper;
import app.diary.PrivaVexDayFlowProvider;

import app.privavex.PrivaVexEntity;

import functions.Function2;

import java.time.LocalDate;

import java.util.List;
import java.util.Objects;

import kotlinchecks.Preconditions;

import mappers.IterableMapper;

import maybeops.IgnoreElementCompletable;

import app.meal.model.Meal;

import app.beltedor.BelteDorOrderComparator;

import mealcomponents.BelteDorRepository;

import measurement2.MeasurementRepositoryImpl;

import measurement.Measurement;

import reactive.Completable;
import reactive.Observable;
import reactive.OptionalValue;

import singleops.FlatMapCompletableObservable;
import singleops.FlattenedObservable;
import singleops.MappedObservable;

import app.waterintake.WaterGoalRepository;

import waterintakedata.WaterIntakeLogEntity;

import waterintakedomain.WaterIntakeLogger;

import widgetfunctions.MealWidgetBuilder;

import widgetmappers.WidgetItemMapper;

/**
 * One function class backs several lambdas; caseIndex picks the body, and owner and argument are
 * the captured values whose types depend on it.
 */
public final class MappingFunction implements Function2 {
    public final int caseIndex;
    public final Object owner;
    public final Object argument;

    public MappingFunction(Object owner, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object p14) {
        switch (this.caseIndex) {
            case 0: {
                IncludedFitnessBinding binding = (IncludedFitnessBinding) this.owner;
                String source = (String) this.argument;
                Appointment appointment2 = (Appointment) p14;
                Preconditions.checkNotNullParameter(binding, "this$0");
                Preconditions.checkNotNullParameter(source, "$source");
                // Only logs the confirmation event; the appointment itself is not used and the
                // result completes empty.
                binding.analyticsLogger.logEvent("appointment_confirm", new EventPropertiesWithoutValue("appointments", null, source, 2));
                return EmptyCompletable.INSTANCE;
            }
            case 3: {
                PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.owner;
                Meal meal = (Meal) this.argument;
                String string3 = (String) p14;
                Preconditions.checkNotNullParameter(viewModel, "this$0");
                BelteDorRepository repository = viewModel.belteDorRepository;
                Number mealId = meal.id;
                Preconditions.checkNotNullExpressionValue(mealId, "meal.id");
                Observable components = repository.getMealComponents(mealId.longValue());
                IterableMapper iterableMapper = IterableMapper.INSTANCE;
                Objects.requireNonNull(components);
                // Components are flattened, sorted into order, filtered, then gathered back into
                // one list before mapping to widget items.
                Observable sortedComponents = new FlattenedObservable<>(components, iterableMapper)
                        .sorted(new BelteDorOrderComparator())
                        .filter(new MultiActionDispatcher(viewModel, 9))
                        .toList();
                WidgetItemMapper widgetItemMapper = WidgetItemMapper.INSTANCE;
                MappedObservable mapped = new MappedObservable<>(sortedComponents, widgetItemMapper);
                MealWidgetBuilder builder = new MealWidgetBuilder(meal, string3, 0);
                return new MappedObservable<>(mapped, builder);
            }
            case 2: {
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) this.owner;
                Measurement measurement = (Measurement) this.argument;
                Throwable throwable = (Throwable) p14;
                // Read only to make sure the repository class is loaded; the list is not used.
                List<MeasurementType> list = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                Objects.requireNonNull(repository);
                if (throwable instanceof RetrofitException) {
                    RetrofitException retrofitException = (RetrofitException) throwable;
                    RetrofitException.Kind kind = retrofitException.kind;
                    if (kind == RetrofitException.Kind.HTTP) {
                        int code = retrofitException.response.raw.code;
                        // A 404 or 403 drops the local measurement, but the error is still passed
                        // on.
                        if (code == 404 || code == 403) {
                            repository.daoSession.measurementDao.delete(new Measurement[]{measurement});
                        }
                    } else if (kind == RetrofitException.Kind.NETWORK) {
                        repository.syncManager.getMeasurementSync().enqueue();
                        return Observable.just(measurement);
                    }
                }
                // Any other error, including HTTP codes other than 404 and 403, is passed on
                // unchanged.
                return Observable.error(throwable);
            }
            case 1: {
                PrivaVexDayFlowProvider privaVexDayFlowProvider = (PrivaVexDayFlowProvider) this.owner;
                PrivaVexEntity privaVex = (PrivaVexEntity) this.argument;
                OptionalValue day = (OptionalValue) p14;
                Preconditions.checkNotNullParameter(privaVexDayFlowProvider, "this$0");
                Preconditions.checkNotNullParameter(privaVex, "$privaVex");
                Completable completable;
                // An existing day means nothing to load; the completable finishes at once.
                if ((DiaryDay) day.getValue() != null) {
                    completable = EmptyCompletable.INSTANCE;
                } else {
                    LocalDate date = privaVex.date;
                    // A diary without a date cannot define the interval, so nothing is loaded.
                    if (date == null) {
                        completable = EmptyCompletable.INSTANCE;
                    } else {
                        // Loads entries from three days before the diary date through the date
                        // itself, so four days counting both ends.
                        LocalDate intervalStart = date.minusDays(3L);
                        PrivaVexRepository repository = privaVexDayFlowProvider.privaVexRepository;
                        Preconditions.checkNotNullExpressionValue(intervalStart, "intervalStart");
                        Observable entries = repository.getEntriesBetween(intervalStart, date);
                        DiaryEntriesMapper mapper = DiaryEntriesMapper.INSTANCE;
                        Objects.requireNonNull(entries);
                        MappedObservable mapped = new MappedObservable<>(entries, mapper);
                        ReactiveHandler handler = new ReactiveHandler(privaVexDayFlowProvider, 3);
                        FlatMapCompletableObservable flatMapped = new FlatMapCompletableObservable<>(mapped, handler);
                        completable = new IgnoreElementCompletable<>(flatMapped);
                    }
                }
                return completable;
            }
            default: {
                WaterIntakeLogger waterIntakeLogger = (WaterIntakeLogger) this.owner;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) this.argument;
                Long patientId = (Long) p14;
                Preconditions.checkNotNullParameter(waterIntakeLogger, "this$0");
                Preconditions.checkNotNullParameter(waterIntakeLog, "$waterIntakeLog");
                WaterGoalRepository waterGoalRepository = waterIntakeLogger.waterGoalRepository;
                // The patient id must be non-null before it is passed to the repository.
                Preconditions.checkNotNullExpressionValue(patientId, "patientId");
                return waterGoalRepository.addWaterIntakeLog(patientId, waterIntakeLog);
            }
        }
    }
}
