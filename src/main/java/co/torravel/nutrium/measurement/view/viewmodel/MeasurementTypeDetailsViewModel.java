/*
 * Holds the state for one measurement type's details chart. Scope, measurement type and unit are
 * the sources of params. chartRange pairs a value with the loading flag and is fed by
 * measurementData and unit. zoomRange follows chartRange and params. centerValue follows the first
 * value of chartRange and targetValue. boundsRange follows the selected measurement and params.
 * fetchData loads the type's goal and its measurements in the scope, and hands both results to
 * observers whose subscriptions go into disposables. The static per-scope maps give the chart's x
 * spans in days, or in months for the annual scope, matching scopeValue.
 */
package co.torravel.nutrium.measurement.view.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callbacks2.ActivityObserver;
import app.callbacks2.ChangeObserver;
import app.callbacks2.ChangeObserver2;
import app.callbacks2.EntryXComparator;
import app.callbacks2.MeasurementErrorConsumer;
import app.callbacks2.MeasurementValueExtractor;
import app.callbacks2.MappingFunction;
import app.callbacks2.ResponseMapper;
import app.callbacks2.RoundingFunction;
import app.callbacks2.StateChangeObserver;
import app.callbacks2.TimelineDataConsumer;
import app.callbacks2.UnitChangeObserver;
import app.callbacks2.ValueExtractor;
import app.callbacks2.ViewModelChangeObserver;
import app.callbacks2.ViewModelObserver;

import chart.ChartParams;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import com.github.mikephil.charting.data.Entry;

import app.privavex.EntryComparator;

import app.galrotra.DispatchingObserver;

import app.callback.NumericHelper;

import app.event.Event;

import app.goal.MeasurementHolder;

import app.goal.query.GoalRepository;

import app.dispatch2.ReactiveHandler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import java.util.HashMap;
import java.util.List;

import measurement.Measurement;

import measurement2.MeasurementMapper;
import measurement2.MeasurementRepository;


import app.measurement.chart.DateRange;
import app.measurement.chart.MeasurementsObserver;

import app.avatardialog.DashboardObserver;
import app.avatardialog.TargetedObserver;

import handlers.FailureConsumer;

import app.conversation.professional.ViewModelErrorConsumer;

import app.measurement.UnitsRepository;

import pool.Pair;

import utility.DateTimeUtils;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MeasurementTypeDetailsViewModel extends BaseViewModel {

  /**
   * Points per scope: 7 for weekly, 31 for monthly, 12 for annual.
   */
  public static final HashMap<TemporalScope, Integer> scopeCount = new HashMap<>();
  /**
   * Span of the visible window in x units, that is days or months; computeRange subtracts half of
   * it.
   */
  public static final HashMap<TemporalScope, Integer> scopeLength = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> scopeStep = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> scopeSpacing = new HashMap<>();
  /** The per-scope settings as the chart's comparators read them: the points shown per scope. */
  public static final HashMap<TemporalScope, Integer> dataMap = scopeCount;

  static {
    scopeCount.put(TemporalScope.WEEKLY, 7);
    scopeCount.put(TemporalScope.MONTHLY, 31);
    scopeCount.put(TemporalScope.ANNUALLY, 12);

    scopeLength.put(TemporalScope.WEEKLY, 7);
    // 7 * 4 + 3 = 31 days, the same as the monthly point count.
    scopeLength.put(TemporalScope.MONTHLY, 7 * 4 + 3);
    scopeLength.put(TemporalScope.ANNUALLY, 12);

    scopeStep.put(TemporalScope.WEEKLY, 2);
    scopeStep.put(TemporalScope.MONTHLY, 7);
    scopeStep.put(TemporalScope.ANNUALLY, 1);

    scopeSpacing.put(TemporalScope.WEEKLY, 2);
    scopeSpacing.put(TemporalScope.MONTHLY, 7);
    scopeSpacing.put(TemporalScope.ANNUALLY, 2);
  }

  public final MediatorLiveData<ChartParams>               params = new MediatorLiveData<>();
  /**
   * A pair of a value and the loading flag; it starts as (null, false).
   */
  public final MediatorLiveData<pool.Pair<Float, Boolean>>    chartRange = new MediatorLiveData<>();
  public final MediatorLiveData<pool.Pair<Float, Float>>      zoomRange = new MediatorLiveData<>();
  /**
   * Takes the first value of chartRange through getCenter, and targetValue as a second source.
   */
  public final MediatorLiveData<Float>                     centerValue = new MediatorLiveData<>();
  public final MediatorLiveData<pool.Pair<Float, Float>>      boundsRange = new MediatorLiveData<>();
  /**
   * The details' statistics in the selected unit: the change from the value before (null: none),
   * the highest value and the lowest value.
   */
  public final MutableLiveData<Float>                 startOffset = new MutableLiveData<>();
  public final MutableLiveData<Float>                 endOffset = new MutableLiveData<>();
  public final MutableLiveData<Float>                 scaleFactor = new MutableLiveData<>();
  public final MutableLiveData<TemporalScope>         scope = new MutableLiveData<>();
  public final MutableLiveData<MeasurementType>       measurementType = new MutableLiveData<>();
  public final MutableLiveData<UnitOfMeasurement>     unit = new MutableLiveData<>();
  public final MutableLiveData<Event<Throwable>>      errors = new MutableLiveData<>();
  public final MutableLiveData<DateRange>             dateRange = new MutableLiveData<>();
  public final MutableLiveData<Float>                 targetValue = new MutableLiveData<>();
  public final MutableLiveData<MeasurementHolder>     measurementData = new MutableLiveData<>();
  /**
   * A BehaviorSubject, so a new subscriber first gets the latest range;
   * MeasurementChartHelper.applyDateRange pushes ranges into it.
   */
  public final BehaviorSubject<DateRange>       dateRangeSubject = BehaviorSubject.create();
  /**
   * Receives the isTrackable result posted by loadMeasurement.
   */
  public final MutableLiveData<Boolean>               inProgress = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Event<MeasurementType>> typeEvents = new MutableLiveData<>();
  public final MutableLiveData<Event<MeasurementType>> navigationEvents = new MutableLiveData<>();
  public final MutableLiveData<Boolean>               isEmpty = new MutableLiveData<>(Boolean.FALSE);
  /**
   * Starts true; each change re-posts chartRange with the new flag.
   */
  public final ObservableBoolean           loading = new ObservableBoolean(true);

  public final MutableLiveData<Measurement> measurement = new MutableLiveData<>();
  /** Whether the shown type is a recorded one (BMI is derived, so it has no values of its own). */
  public final MutableLiveData<Boolean> isNotBmi = new MutableLiveData<>(Boolean.TRUE);
  /** The subscription feeding dateRange from dateRangeSubject; kept across view recreations. */
  public Disposable rangeSubscription;
  /** The newest value, in the selected unit. */
  public final MutableLiveData<Float> latestValue = new MutableLiveData<>();

  public final MeasurementRepository repository;
  public final UnitsRepository schedulerProvider;
  public final GoalRepository dataSource;

  public Disposable disposable;

  public MeasurementTypeDetailsViewModel(MeasurementRepository repository, UnitsRepository schedulerProvider, GoalRepository dataSource) {
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    this.dataSource = dataSource;
    // Each of these three LiveData is a source of params, so its observer runs when any of them
    // changes.
    params.addSource(scope, new DispatchingObserver(this, 1));
    params.addSource(measurementType, new DashboardObserver(this, 2));
    params.addSource(unit, new StateChangeObserver(this, 0));
    zoomRange.addSource(chartRange, new TargetedObserver(this, 1));
    zoomRange.addSource(params, new MeasurementsObserver(this, 1));
    // Seeded before its sources are added, so chartRange holds a pair before any measurement data
    // arrives.
    chartRange.setValue(new pool.Pair<>(null, Boolean.FALSE));
    chartRange.addSource(measurementData, new ActivityObserver(this, 0));
    chartRange.addSource(unit, new UnitChangeObserver(this, 0));
    // getCenter is called once here; each call would build a new mapped LiveData.
    centerValue.addSource(getCenter(), new ChangeObserver2(this, 0));
    centerValue.addSource(targetValue, new ChangeObserver(this, 0));
    // Re-emits the chart range with the current loading flag
    loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public final void onPropertyChanged(Observable sender, int propertyId) {
        pool.Pair<Float, Boolean> pair = chartRange.getValue();
        if (pair == null) {
          // With no pair yet, (null, false) is posted whatever the loading flag says.
          MeasurementTypeDetailsViewModel.this.chartRange.postValue(new pool.Pair<>(null, Boolean.FALSE));
        }
        else {
          // Keeps the current value and replaces only the flag. postValue lets this callback run
          // off the main thread.
          MeasurementTypeDetailsViewModel.this.chartRange.postValue(new pool.Pair<>(pair.first, MeasurementTypeDetailsViewModel.this.loading.get()));
        }
      }
    });
    boundsRange.addSource(measurement, new ViewModelObserver(this, 0));
    boundsRange.addSource(params, new ViewModelChangeObserver(this, 0));
  }

  /**
   * Static. It reports the throwable, then posts it as an error event into errors.
   */
  public static void onError(MeasurementTypeDetailsViewModel viewModel, Throwable throwable) {
    logging.Logger.getInstance().report(throwable);
    NumericHelper.postError(throwable, viewModel.errors);
  }

  /**
   * Unlike fetchData, the returned subscription is not added to disposables, so the caller must
   * hold and dispose of it.
   */
  public final Disposable loadMeasurement(MeasurementType type) {
    return repository.isTrackable(type).subscribe(inProgress::postValue, new MeasurementErrorConsumer(this, 0));
  }

  /**
   * An empty list gives (null, null), since both Optionals are empty. The lowest entry is chosen
   * with EntryComparator.BY_VALUE, the highest with EntryXComparator.INSTANCE, and the max step's
   * RoundingFunction is given minValue.
   */
  public final pool.Pair<Float, Float> computeEntryBounds(List<Entry> entries) {
    Float minValue = (Float) entries.stream()
      .min(EntryComparator.BY_VALUE)
      .map(ValueExtractor.entryExtractor)
      .map(new MappingFunction(this, 0))
      .map(ResponseMapper.roundingMapper)
      .orElse(null);

    Float maxValue = (Float) entries.stream()
      .max(EntryXComparator.INSTANCE)
      .map(ValueExtractor.entryExtractor)
      .map(new MeasurementMapper(this, 1))
      .map(new RoundingFunction(minValue))
      .orElse(null);

    return new pool.Pair<>(minValue, maxValue);
  }

  /**
   * Returns the date's x position and that position minus half of scopeLength. The halving is
   * integer division: weekly gives 7 / 2 = 3, so epoch day 19000 gives (19000, 18997); monthly
   * subtracts 15. A scope missing from scopeLength throws on unboxing.
   */
  public final pool.Pair<Float, Float> computeRange(Measurement measurement, ChartParams params) {
    TemporalScope scope = params.temporalScope;
    float first = scopeValue(DateTimeUtils.toLocalDate2(measurement.date), scope);
    float second = first - scopeLength.get(scope) / 2;
    return new pool.Pair<>(first, second);
  }

  // Position on the chart's x axis: months since the epoch for the annual scope, days otherwise
  public final float scopeValue(LocalDate date, TemporalScope scope) {
    // Counting from the first of the month makes whole months; 2024-03-15 gives 54 * 12 + 2 = 650.
    return scope == TemporalScope.ANNUALLY ? ChronoUnit.MONTHS.between(
      LocalDate.ofEpochDay(0),
      date.with(TemporalAdjusters.firstDayOfMonth())
    ) : date.toEpochDay();
  }

  /**
   * Starts two independent loads. The goal Maybe goes to a ReactiveHandler on measurementData, and
   * an empty result runs an empty action, so nothing is posted. The measurements are observed on
   * the computation scheduler and passed to TimelineDataConsumer with the scope, type and unit
   * given to this call. Both observers are added to disposables, so clearing them cancels both
   * loads.
   */
  public final void fetchData(TemporalScope scope, MeasurementType type, UnitOfMeasurement unit) {
    Maybe goalSource = dataSource.observeMeasurementGoal(type);
    MaybeCallbackObserver goalObserver = new MaybeCallbackObserver(new ReactiveHandler(measurementData, 2), new ViewModelErrorConsumer(this, 2), Functions.EMPTY_ACTION);
    goalSource.subscribe(goalObserver);
    // This local dataSource hides the field of the same name for the rest of the method.
    Single dataSource = repository.getMeasurementsInScope(type, scope).observeOn(Schedulers.computation());
    ConsumerSingleObserver dataObserver = new ConsumerSingleObserver<>(new TimelineDataConsumer(this, scope, type, unit), new MeasurementErrorConsumer(this, 0));
    dataSource.subscribe(dataObserver);
    disposables.addAll(goalObserver, dataObserver);
  }

  /**
   * The chart point of the measurement (value, x) when the chart shows one at its date, for the
   * highlight; null when the measurement is outside the chart's points.
   */
  public final Pair<Float, Float> findHighlightedEntry(Measurement measurement, ChartParams chartParams) {
    // A missing measurement, date or chart params gives null.
    if (measurement == null || measurement.date == null || chartParams == null) {
      return null;
    }
    float x = scopeValue(DateTimeUtils.toLocalDate2(measurement.date), chartParams.temporalScope);
    for (Entry entry : chartParams.entries) {
      // x is compared exactly, so an entry matches only if its x equals the same day or month
      // count that scopeValue produces.
      if (entry.getX() == x) {
        return new Pair<>(entry.getY(), x);
      }
    }
    return null;
  }

  /**
   * Delegates to from.convert and narrows the result to float.
   */
  public final float convertValue(float value, UnitOfMeasurement from, UnitOfMeasurement to) {
    return (float) from.convert(value, to);
  }

  /**
   * Maps chartRange through FLOAT_EXTRACTOR; each call returns a new LiveData.
   */
  public final LiveData<Float> getCenter() {
    return Transformations.map(chartRange, MeasurementValueExtractor.FLOAT_EXTRACTOR);
  }
}
