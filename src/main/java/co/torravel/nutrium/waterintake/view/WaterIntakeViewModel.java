package co.torravel.nutrium.waterintake.view;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsManager;
import app.callbacks3.TaskCallback;
import chart.ChartCursor;
import combine.FirstDateMapper;
import combine.LogListMapper;
import combine.LogZipper;
import app.waterintake.coroutine.WaterIntakeReloadCallback;
import dates.LogDateMapper;
import io.reactivex.rxjava3.core.Scheduler;
import app.event.Event;
import app.waterintake.WaterGoalRepository;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import entity.WaterIntakeLogEntity;
import mapping.LoadResultMapper;
import navigation.WaterIntakeNavigator;
import app.paging2.WaterIntakeLoader;
import app.paging2.WaterIntakeRetryHost;
import app.work2.ReminderRepository;
import app.measurement.UnitsRepository;
import waterintake.WaterIntakeRepository;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntake;

import java.time.LocalDate;
import java.time.LocalDateTime;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * State for the water intake screen: the selected date, the chart data, the log list and one-shot
 * events.
 */
public class WaterIntakeViewModel extends BaseViewModel {
  /**
   * Column names of the chart cursor behind logSummary, in this order.
   */
  public static final String[] LOG_FIELDS = new String[]{"timestamp", "water_intake"};
  public final MutableLiveData<LocalDate> selectedDate;
  public final MediatorLiveData<ChartCursor> waterIntakeList;
  public final MutableLiveData<UnitOfMeasurement> unitOfMeasurement;
  public final MutableLiveData<WaterIntakeLogEntity> userProfile;
  public final MutableLiveData<WaterIntake> waterIntakeState;
  public final ChartCursor logSummary;
  public final MutableLiveData<Event<LocalDateTime>> dateTimeResult;
  public final MutableLiveData<Boolean> loading;
  /** Whether the log list shows its empty state: no rows and no load running (set by the list's load states). */
  public final MutableLiveData<Boolean> emptyStateVisible = new MutableLiveData<>(false);
  public final io.reactivex.rxjava3.internal.operators.single.SingleCache logSource;
  public final MutableLiveData<Event<Long>> longResult;
  public final WaterGoalRepository repository;
  public final WaterIntakeRepository logStore;
  public final ReminderRepository profileStore;
  public final UnitsRepository unitsRepository;
  public final WaterIntakeLoader goalSource;
  public final WaterIntakeNavigator fetcher;
  public final WaterIntakeRetryHost dailyTotals;

  /*
   * The state above under the names the screen's helpers (day loader, log list, data binding,
   * chart and sync callbacks) read it: the same objects, set in the constructor.
   */
  public final WaterGoalRepository goalRepository;
  public final WaterIntakeRepository intakeRepository;
  public final WaterIntakeLoader loader;
  public final WaterIntakeRetryHost mediator;
  public final WaterIntakeNavigator navigator;
  /** The volume unit the settings pick, read once per subscription. */
  public final streams.ValueStream<UnitOfMeasurement> unitStream;
  public final androidx.lifecycle.MutableLiveData<UnitOfMeasurement> unitLiveData;
  public final androidx.lifecycle.MutableLiveData<WaterIntakeLogEntity> waterIntakeData;
  public final androidx.lifecycle.MutableLiveData<WaterIntakeLogEntity> logEntry;
  public final androidx.lifecycle.MutableLiveData<WaterIntake> waterIntake;
  public final androidx.lifecycle.MutableLiveData<LocalDate> selectedDateLiveData;
  public final androidx.lifecycle.MutableLiveData<Event<Long>> editLogEvent;
  public final androidx.lifecycle.MutableLiveData<Event<LocalDateTime>> events;
  public final androidx.lifecycle.MutableLiveData<ChartCursor> chartLiveData;
  public final ChartCursor dataTable;
  /** The pull-to-refresh state, the one setLoading sets. */
  public final androidx.databinding.ObservableBoolean refreshing;
  /** What runs when a log has been removed: the log list reloads its page. */
  public final RemovalHandler removalHandler;
  public final app.analytics.AnalyticsLogger analytics;
  /** The work state of the last pull-to-refresh sync (the data binding's refresh observes it through a handle). */
  public final handles.WorkBus bus = new handles.WorkBus();
  /** Hands out the refresh handles whose key the bus is observed with. */
  public final handles.HandleSource session = new handles.HandleSource(bus);
  /** Whether the log list shows its empty state (the same LiveData as emptyStateVisible). */
  public final androidx.lifecycle.LiveData<Boolean> empty = emptyStateVisible;
  /** The volume unit the screen shows (the same LiveData as unitOfMeasurement). */
  public final androidx.lifecycle.LiveData<UnitOfMeasurement> unit;
  /** A tapped log's id, for editing it (the same LiveData as longResult/editLogEvent). */
  public final MutableLiveData<Event<Long>> logClickEvent;

  /** The constructor the view model factory calls, with the arguments in its order. */
  public WaterIntakeViewModel(WaterGoalRepository repository, WaterIntakeRepository waterIntakeRepository,
                              ReminderRepository reminderRepository, UnitsRepository unitsRepository,
                              app.analytics.AnalyticsLogger analytics, WaterIntakeRetryHost dailyTotals,
                              WaterIntakeLoader goalSource, WaterIntakeNavigator fetcher) {
    this(repository, reminderRepository, unitsRepository, new AnalyticsManager(analytics, waterIntakeRepository),
        waterIntakeRepository, goalSource, dailyTotals, fetcher);
  }

  public WaterIntakeViewModel(WaterGoalRepository repository, ReminderRepository reminderRepository, UnitsRepository unitsRepository,
                              AnalyticsManager analyticsManager, WaterIntakeRepository waterIntakeRepository,
                              WaterIntakeLoader goalSource, WaterIntakeRetryHost dailyTotals, WaterIntakeNavigator fetcher) {
    this.repository = repository;
    this.profileStore = reminderRepository;
    this.unitsRepository = unitsRepository;
    this.goalSource = goalSource;
    this.dailyTotals = dailyTotals;
    this.fetcher = fetcher;
    this.logStore = waterIntakeRepository;
    // The screen starts on today.
    this.selectedDate = new MutableLiveData<>(LocalDate.now());
    this.waterIntakeList = new MediatorLiveData<>();
    this.unitOfMeasurement = new MutableLiveData<>();
    this.userProfile = new MutableLiveData<>();
    this.waterIntakeState = new MutableLiveData<>();
    this.logSummary = new ChartCursor(LOG_FIELDS);
    this.dateTimeResult = new MutableLiveData<>();
    // loading starts as false.
    this.loading = new MutableLiveData<>(false);
    this.longResult = new MutableLiveData<>();
    this.logSource = new io.reactivex.rxjava3.internal.operators.single.SingleCache<>(new SingleMap<>(analyticsManager.fetch(), LoadResultMapper.INSTANCE));
    dailyTotals.listeners.add(new WaterIntakeReloadCallback(goalSource));
    this.goalRepository = repository;
    this.intakeRepository = waterIntakeRepository;
    this.loader = goalSource;
    this.mediator = dailyTotals;
    this.navigator = fetcher;
    this.unitStream = new streams.ValueStream<>(unitsRepository.volumeUnits().toObservable());
    this.unitLiveData = unitOfMeasurement;
    this.waterIntakeData = userProfile;
    this.logEntry = userProfile;
    this.waterIntake = waterIntakeState;
    this.selectedDateLiveData = selectedDate;
    this.editLogEvent = longResult;
    this.events = dateTimeResult;
    this.chartLiveData = waterIntakeList;
    this.dataTable = logSummary;
    this.refreshing = ((BaseViewModel) this).loading;
    this.removalHandler = new RemovalHandler(goalSource);
    this.analytics = analyticsManager.logger;
    this.unit = unitOfMeasurement;
    this.logClickEvent = longResult;
  }

  /**
   * Starts the water intake sync (logs, then goals) and follows it on the bus; force also syncs
   * the physical activity logs and goals with it. Loading is on until the bus's observers see the
   * work finished.
   */
  public final void fetch(boolean force) {
    setLoading(true);
    androidx.work.WorkContinuation work = force ? profileStore.syncGoals() : profileStore.enqueueWaterIntakeSync();
    work.enqueue();
    bus.watch(work.getWorkInfosLiveData());
  }

  /** Reads the selected day's intake goal into waterIntakeState. */
  public final void loadIntake() {
    LocalDate day = selectedDateLiveData.getValue();
    if (day == null) {
      return;
    }
    io.reactivex.rxjava3.disposables.Disposable load = logStore.getIntakeForDate(day)
        .subscribe(waterIntakeState::postValue, error -> waterIntakeState.postValue(null));
    disposables.add(load);
  }

  /** Reloads the selected day (its observers run again) and the chart. */
  public final void refresh() {
    selectedDateLiveData.postValue(selectedDateLiveData.getValue());
    loadLog();
  }

  /** The hook run after a log is removed; by default the log list's paging source reloads. */
  public static final class RemovalHandler {
    public kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public RemovalHandler(WaterIntakeLoader loader) {
      this.callback = () -> {
        loader.sourceFactory.invalidate();
        return kotlin.Unit.INSTANCE;
      };
    }
  }

  /**
   * Pairs a date taken from the observed logs with the fetched log list, then hands the combined
   * result to the task callback. Each side is given the same scheduler.
   */
  public final void loadLog() {
    Maybe<WaterIntakeLogEntity> logs = repository.observeLogs();
    Scheduler scheduler = Schedulers.computation();
    Single firstDate = logs.observeOn(scheduler).map(LogDateMapper.INSTANCE).defaultIfEmpty(LocalDate.now());
    SingleMap mappedDate = new SingleMap<>(firstDate, FirstDateMapper.INSTANCE);
    SingleMap mappedLogs = new SingleMap<>(repository.fetchLogs().observeOn(scheduler), LogListMapper.INSTANCE);
    Single zipped = Single.zip(mappedDate, mappedLogs, LogZipper.INSTANCE).subscribeOn(scheduler);
    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new TaskCallback(this, 4), error -> android.util.Log.e("WaterIntakeViewModel", "Could not load the water intake logs", error));
    zipped.subscribe(observer);
    // The observer is kept with the view model's disposables.
    disposables.add(observer);
  }

  public final void selectDate(LocalDate date) {
    // Future dates are ignored; today and any earlier date are accepted.
    if (!date.isAfter(LocalDate.now())) {
      selectedDate.postValue(date);
    }
  }
}
