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
import en.r_2;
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
  public final hn.a_2 logSource;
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
    this.selectedDate = new j0_2<>(LocalDate.now());
    this.waterIntakeList = new g0_2<>();
    this.unitOfMeasurement = new j0_2<>();
    this.userProfile = new j0_2<>();
    this.waterIntakeState = new j0_2<>();
    this.logSummary = new ChartCursor(LOG_FIELDS);
    this.dateTimeResult = new j0_2<>();
    // loading starts as false.
    this.loading = new j0_2<>(false);
    this.longResult = new j0_2<>();
    this.logSource = new hn.a_2<>(new SingleMap<>(analyticsManager.fetch(), LoadResultMapper.INSTANCE));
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
    jn.a_2 scheduler = Schedulers.computation();
    Single firstDate = new r_2<>(logs.n(scheduler), LogDateMapper.INSTANCE).j(LocalDate.now());
    SingleMap mappedDate = new SingleMap<>(firstDate, FirstDateMapper.INSTANCE);
    SingleMap mappedLogs = new SingleMap<>(repository.fetchLogs().q(scheduler), LogListMapper.INSTANCE);
    Single zipped = Single.A(mappedDate, mappedLogs, LogZipper.INSTANCE).v(scheduler);
    bn.g_2 observer = new bn.g_2<>(new TaskCallback(this, 4), ym.a_2.e);
    zipped.c(observer);
    // The observer is kept with the view model's disposables.
    disposables.b(observer);
  }

  public final void selectDate(LocalDate date) {
    // Future dates are ignored; today and any earlier date are accepted.
    if (!date.isAfter(LocalDate.now())) {
      selectedDate.postValue(date);
    }
  }
}
