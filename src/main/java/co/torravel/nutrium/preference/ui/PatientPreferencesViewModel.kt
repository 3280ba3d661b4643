/*
 * Holds the state of the patient preferences screen. On creation it loads five values at once: the
 * water intake notification status, the liquid container summary, the water reminder range text,
 * the meal plan notifications switch and the meal notification time. It publishes them together as
 * one PatientPreferencesUiState. Later changes arrive through the on… and set… methods. Each one
 * copies the current uiState with one field changed, posts the copy to _uiState and reports the
 * setting to analytics as a change_app_setting event. One-time screen signals are wrapped in
 * Event, and the collaborators are exposed again as fields under the names the Java click handlers
 * read.
 */
package co.torravel.nutrium.preference.ui

import app.analytics.AnalyticsLogger
import analytics.EventProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.function.Supplier
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import app.calretra.CalreTraTime
import app.event.Event
import co.torravel.ikarian.R
import caldedex.WidgetTask
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.time.LocalTime
import liquidcontainer.LiquidContainerRepository
import reports.SummaryRepository as FormatLiquidContainerUseCase
import app.di.factory.CalreTraHelper
import app.di.factory.CalreTraScheduler
import app.di3.MealPlanNotificationsSettings
import app.di3.MealPlanNotificationsWorkerFactory
import app.providers.ReloadPatientNotificationsUseCase
import app.preference.listener.PatientPreferencesUiState
import app.waterintake2.DailyWaterIntakeNotificationsDependencies
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase
import app.waterintake2.WaterIntakeContext
import app.waterintake2.WaterIntakeRepository
import app.work2.WorkManagerScheduler

/**
 * The suppression covers the long list of constructor arguments. The status getter and the meal
 * plan settings are only used by the init load, so they are not kept as fields.
 */
@Suppress("LongParameterList")
class PatientPreferencesViewModel(
    private val updateWaterIntakeNotificationStatusUseCase: WaterIntakeRepository,
    private val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase,
    private val liquidContainerManager: LiquidContainerRepository,
    private val reloadPatientNotificationsUseCase: ReloadPatientNotificationsUseCase,
    private val setWaterIntakeNotificationsIntervalRangeUseCase: DailyWaterIntakeNotificationsDependencies,
    private val formatLiquidContainerUseCase: FormatLiquidContainerUseCase,
    private val formatWaterIntakeNotificationsRangeUseCase: WaterIntakeContext,
    getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase,
    private val setMealPlanNotificationsEnabledUseCase: MealPlanNotificationsWorkerFactory,
    private val setCalreTraShiftTimeUseCase: CalreTraScheduler,
    private val formatCalreTraTimeSummaryUseCase: CalreTraHelper,
    private val analyticsService: AnalyticsLogger,
    private val workerBuilderManager: WorkManagerScheduler,
    areMealPlanNotificationsEnabledUseCase: MealPlanNotificationsSettings,
) : BaseViewModel() {

    /**
     * uiState is the latest state and the base that every change copies from. It is assigned
     * before posting, because postValue applies later on the main thread, and _uiState.value may
     * still hold the older state until then.
     */
    var uiState = PatientPreferencesUiState()
    @JvmField val _uiState = MutableLiveData<PatientPreferencesUiState>(uiState)
    @JvmField val _onIntervalRangeEnabled = MutableLiveData<Event<Pair<LocalTime, LocalTime>>>()
    @JvmField val _onIntervalRangeDisabled = MutableLiveData<Event<Unit>>()
    @JvmField val _onIntervalRangeCancelled = MutableLiveData<Event<Unit>>()
    @JvmField val _openCustomIntervalRange = MutableLiveData<Event<Pair<LocalTime, LocalTime>>>()
    @JvmField val waterIntakeStatusEvent = MutableLiveData<Event<Unit>>()
    @JvmField val waterIntakeStatusUpdatedEvent = MutableLiveData<Event<WaterIntakeNotificationsStatus>>()
    @JvmField val invalidTimeRangeEvent = MutableLiveData<Event<Pair<LocalTime, LocalTime>>>()
    @JvmField val shortTimeRangeEvent = MutableLiveData<Event<Unit>>()
    /**
     * This drops a posted value that equals the one before it, so posting an unchanged copy again
     * does not update the screen.
     */
    @JvmField val state = _uiState.distinctUntilChanged()

    // The events under the names the preferences screen observes.
    @JvmField val waterIntakeTimeRangeEvent: LiveData<Event<Pair<LocalTime, LocalTime>>> = _onIntervalRangeEnabled
    @JvmField val calreTraEnabledEvent: LiveData<Event<Pair<LocalTime, LocalTime>>> = invalidTimeRangeEvent
    @JvmField val calreTraTimeEvent: LiveData<Event<Unit>> = shortTimeRangeEvent
    /**
     * Each alias is the very same LiveData object as its source field, so a value posted to the
     * field reaches the observers of the alias.
     */
    @JvmField val intervalRangeDisabledEvent: LiveData<Event<Unit>> = _onIntervalRangeDisabled
    @JvmField val intervalRangeCancelledEvent: LiveData<Event<Unit>> = _onIntervalRangeCancelled
    @JvmField val waterContainerTypeEvent: LiveData<Event<WaterIntakeNotificationsStatus>> = waterIntakeStatusUpdatedEvent
    @JvmField val customIntervalRangeEvent: LiveData<Event<Pair<LocalTime, LocalTime>>> = _openCustomIntervalRange

    // The collaborators under the names the preference click handlers read.
    @JvmField val notificationStatusUpdater = updateWaterIntakeNotificationStatusUseCase
    @JvmField val reminderScheduler = formatWaterIntakeNotificationsRangeUseCase
    @JvmField val dailyNotificationsScheduler = scheduleDailyWaterIntakeNotificationsUseCase
    @JvmField val liquidContainerRepository = liquidContainerManager
    @JvmField val liquidContainerSummary = formatLiquidContainerUseCase
    @JvmField val timeRangeRepository = setWaterIntakeNotificationsIntervalRangeUseCase
    @JvmField val mealPlanNotifications = setMealPlanNotificationsEnabledUseCase
    @JvmField val calreTraScheduler = setCalreTraShiftTimeUseCase
    @JvmField val calreTraHelper = formatCalreTraTimeSummaryUseCase
    /**
     * This is the same object as timeRangeRepository, exposed under a second name.
     */
    @JvmField val workerHolder = setWaterIntakeNotificationsIntervalRangeUseCase
    @JvmField val workManagerScheduler = workerBuilderManager
    /**
     * These are Suppliers, so Java callers fetch the io or main-thread scheduler when they need
     * it.
     */
    @JvmField val ioScheduler = Supplier<Scheduler> { Schedulers.io() }
    @JvmField val mainScheduler = Supplier<Scheduler> { AndroidSchedulers.mainThread() }

    init {
        // zip waits until all five sources have emitted once and only then builds the state. If
        // any one fails, no state is produced and the error goes to the observer below. The range
        // text comes from running WidgetTask with 2 on the io scheduler, and a result that is not
        // a String makes the cast throw, which fails the whole zip.
        val preferences =
            Single.zip(
                getWaterIntakeNotificationStatusUseCase.observeStatus(),
                formatLiquidContainerUseCase.observeSummary(),
                SingleFromCallable { WidgetTask(formatWaterIntakeNotificationsRangeUseCase, 2).call() as String }.subscribeOn(Schedulers.io()),
                areMealPlanNotificationsEnabledUseCase.observeEnabled(),
                SingleMap(formatCalreTraTimeSummaryUseCase.calreTraShiftTimeManager.load()) { calreTraTime ->
                    formatCalreTraTime(calreTraTime)
                },
            ) { waterIntakeNotificationsStatus,
                liquidContainerSummary,
                waterIntakeIntervalSummary,
                isMealPlanEnabled,
                calreTraTimeSummary,
                ->
                PatientPreferencesUiState(
                    waterIntakeNotificationsStatus = waterIntakeNotificationsStatus,
                    liquidContainerTypeSummary = liquidContainerSummary,
                    waterIntakeNotificationsRangeSummary = waterIntakeIntervalSummary,
                    mealPlanNotificationsEnabled = isMealPlanEnabled,
                    mealPlanNotificationsTimeSummary = calreTraTimeSummary,
                )
            }
        // Subscribes with the default error consumer and keeps the subscription until the view model is cleared
        val observer =
            ConsumerSingleObserver(
                { state: PatientPreferencesUiState ->
                    uiState = state
                    // Both the plain field and the LiveData are set, so that later changes copy
                    // from the loaded state rather than the empty default.
                    _uiState.value = state
                },
                Functions.ON_ERROR_MISSING,
            )
        // Results are delivered on the main thread, which is why _uiState.value can be set
        // directly above instead of through postValue.
        preferences.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Every setting report goes out as change_app_setting with the fixed strings "settings" and
     * "patient_settings". Only the setting name and the value vary, and the value may be null.
     */
    fun trackSettingChange(settingName: String, value: Number?) {
        analyticsService.logEvent(
            "change_app_setting",
            EventProperties("settings", settingName, value, "patient_settings"),
        )
    }

    /**
     * A setting change reported under its own name; the value is optional.
     */
    fun sendProperty(settingName: String, value: Number?) = trackSettingChange(settingName, value)

    /**
     * This sends the same report as sendProperty, but the value is an Int and so is never null.
     */
    fun savePreference(settingName: String, value: Int) = trackSettingChange(settingName, value)

    /**
     * The water reminder range was set to follow the meal plan; the screen says so.
     */
    fun onRangeFollowsMealPlan() {
        // postValue lets this be called from any thread.
        waterIntakeStatusEvent.postValue(Event(Unit))
    }

    /**
     * The meal notification time summary, e.g. "Meal notification time summary: 5 minutes before".
     */
    fun formatCalreTraTime(time: CalreTraTime): String {
        // The summary is built from the helper's application context, so it does not depend on any
        // screen's context.
        val context = formatCalreTraTimeSummaryUseCase.appContext
        // Only the label is lowercased before it is placed into the summary string. For example, a
        // label "5 Minutes before" becomes "5 minutes before".
        return context.getString(
            R.string.preference_meal_notification_time_summary,
            context.getString(time.labelResId).lowercase(),
        )
    }

    /**
     * After the notifications switch changed (the preference is already stored): reschedules the
     * patient's notifications, which checks the switch, and reports the change.
     */
    fun onNotificationsEnabledChanged(enabled: Boolean) {
        // The state changes first, so the switch shows the new value whatever happens with
        // rescheduling.
        uiState = uiState.copy(notificationsEnabled = enabled)
        _uiState.postValue(uiState)
        // onErrorComplete swallows a rescheduling failure without any signal. The subscription is
        // held in disposables, so it ends if the view model is cleared.
        disposables.add(
            reloadPatientNotificationsUseCase.execute()
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe(),
        )
        // The switch is reported as 1 when on and 0 when off.
        trackSettingChange("notifications_enabled", if (enabled) 1 else 0)
    }

    /**
     * Shows the stored water intake notification status and announces it to the screen.
     */
    fun onWaterIntakeStatusUpdated(status: WaterIntakeNotificationsStatus) {
        // Only the status field changes; every other summary keeps its current value.
        uiState = uiState.copy(waterIntakeNotificationsStatus = status)
        _uiState.postValue(uiState)
        // Besides redrawing through the state, the status is also posted as a separate event for
        // the screen to react to.
        waterIntakeStatusUpdatedEvent.postValue(Event(status))
        // The status is reported by its code.
        trackSettingChange("water_intake_notifications_status", status.code)
    }

    /**
     * Shows the new liquid container summary and reports the chosen container type.
     */
    fun setContainerType(summary: String, type: LiquidContainerType) {
        // Only the summary text goes into the state, because the state has no field for the type
        // itself.
        uiState = uiState.copy(liquidContainerTypeSummary = summary)
        _uiState.postValue(uiState)
        // The chosen type is reported through sendProperty by its code.
        sendProperty("water_container_type", type.code)
    }
}
