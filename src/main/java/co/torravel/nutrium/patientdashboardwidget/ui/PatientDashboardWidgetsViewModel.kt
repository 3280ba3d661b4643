package co.torravel.nutrium.patientdashboardwidget.ui

import app.analytics.AnalyticsLogger as AnalyticsService
import androidx.lifecycle.viewModelScope
import appointment.ConfirmAppointmentUseCase
import app.di.PaymentRequestUseCase as GetNextAppointmentWithPaymentRequestUseCase
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.util.restclient.RetrofitException
import logging.Logger
import dashboardwidgets.DashboardWidgetItemUiState
import android.net.Uri
import app.dashboard.PatientDashboardWidgetsUiState
import app.recipe.model.RecipeEntity
import app.fitness.GoogleFitnessDataManager
import fitnessdata.CalculateFitnessDataForRangeUseCase
import privavex.MarkPrivaVexMealAsFollowedUseCase
import app.diary.PrivaVexDayFlowProvider as PreloadPrivaVexAtDateUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Comparator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import liquidcontainer.LiquidContainerRepository as LiquidContainerManager
import meal.MealManager
import app.meal.label.ChoiceFormatter as FormatBelteDorChoiceNameUseCase
import beltedor.BelteDorManager
import mealcomponentchoice.BelteDorChoiceManager
import mealname.FormatMealNameUseCase
import newfeature.GetNewFeatureIconUseCaseFactory
import newfeature.GetNewFeatureSubtitleUseCaseFactory
import newfeature.GetNewFeatureTitleUseCaseFactory
import app.providers.AreNotificationsEnabledUseCase
import patient.PatientManager
import caldedex.CurrentPatientRepository as SyncCurrentPatientUseCase
import recipe.RecipeManager
import helpers.EventLoggerHelper.Companion.logAnalyticsEvent
import unitofmeasurement.UnitOfMeasurementManager
import usecase.DismissProfessionalReviewWidgetUseCase
import usecase.GetSumOfWaterIntakeOfTodayUseCase
import usecase.GetUnvalidatedMealsUseCase
import usecase.ShowProfessionalReviewWidgetUseCase
import watergoal.WaterIntakeGoalManager
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase
import usecase.UpdateWaterIntakeNotificationStatusUseCase
import app.work2.ReminderRepository as WorkerBuilderManager
import app.dashboard.AppointmentStateCombiner
import app.dashboard.DashboardLoader
import app.dashboard.DashboardWidgetUiState
import app.dashboard.FitnessStateCombiner
import app.dashboard.MealCardLoader
import app.dashboard.MealTimeLoader
import app.dashboard.ModelRefreshAction
import app.dispatch.ViewModelResultConsumer
import app.meal.model.Meal
import co.torravel.nutrium.enums.UnitOfMeasurement
import fitness.FitnessSummary
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import utility.DateTimeUtils

class PatientDashboardWidgetsViewModel(
    private val formatMealNameUseCase: FormatMealNameUseCase,
    private val markPrivaVexMealAsFollowedUseCase: MarkPrivaVexMealAsFollowedUseCase,
    private val mealManager: MealManager,
    private val formatBelteDorChoiceNameUseCase: FormatBelteDorChoiceNameUseCase,
    private val belteDorManager: BelteDorManager,
    private val belteDorChoiceManager: BelteDorChoiceManager,
    private val recipeManager: RecipeManager,
    private val unitOfMeasurementManager: UnitOfMeasurementManager,
    private val liquidContainerManager: LiquidContainerManager,
    private val getSumOfWaterIntakeOfTodayUseCase: GetSumOfWaterIntakeOfTodayUseCase,
    private val waterIntakeGoalManager: WaterIntakeGoalManager,
    private val getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    private val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase,
    private val googleFitnessDataManager: GoogleFitnessDataManager,
    private val getNextAppointmentWithPaymentRequestUseCase: GetNextAppointmentWithPaymentRequestUseCase,
    private val patientManager: PatientManager,
    val confirmAppointmentUseCase: ConfirmAppointmentUseCase,
    private val getNewFeatureTitleUseCaseFactory: GetNewFeatureTitleUseCaseFactory,
    private val getNewFeatureSubtitleUseCaseFactory: GetNewFeatureSubtitleUseCaseFactory,
    private val getNewFeatureIconUseCaseFactory: GetNewFeatureIconUseCaseFactory,
    private val getUnvalidatedMealsUseCase: GetUnvalidatedMealsUseCase,
    private val analyticsService: AnalyticsService,
    private val workerBuilderManager: WorkerBuilderManager,
    private val preloadPrivaVexAtDateUseCase: PreloadPrivaVexAtDateUseCase,
    private val calculateFitnessDataForRangeUseCase: CalculateFitnessDataForRangeUseCase,
    private val syncCurrentPatientUseCase: SyncCurrentPatientUseCase,
    private val showTeldeTecWidgetUseCase: ShowProfessionalReviewWidgetUseCase,
    private val dismissTeldeTecWidgetUseCase: DismissProfessionalReviewWidgetUseCase,
) : BaseViewModel() {
    // Becomes true only after a food diary preload succeeds. It then stops further preloads.
    private var canShowPreMealWidget = false

    // The last argument is run when the user asks for a refresh: the patient is synced first, then the widgets reload
    val widgetsState: MutableStateFlow<PatientDashboardWidgetsUiState> = MutableStateFlow(
        PatientDashboardWidgetsUiState(true, false, emptyList(), false, false, null) {
            // isRefreshing is set from the coroutine scope, while the sync runs on Rx. The flag
            // can therefore change before or after the sync starts.
            viewModelScope.launch {
                widgetsState.update { it.copy(isRefreshing = true) }
            }
            // refreshWidgets runs only after the patient sync completes. If the sync fails,
            // handleError records the error and the widgets are not reloaded.
            disposables.add(
                syncCurrentPatientUseCase()
                    // The patient, consent, meal plan and dashboard work is enqueued (WidgetTask kind 1),
                    // and the widgets reload again once it has finished (WorkerEnqueueCoroutine).
                    .andThen(Completable.fromCallable(caldedex.WidgetTask(this, 1)))
                    .andThen(Completable.fromAction { refreshWidgets() })
                    .subscribe({}, { error ->
                        handleError(error)
                        viewModelScope.launch { widgetsState.update { it.copy(isRefreshing = false) } }
                    })
            )
        }
    )
    // The event flows have no replay. An event emitted while nothing is collecting is not
    // delivered later.
    private val _openPrivaVexMealEvent = MutableSharedFlow<OpenPrivaVexMealArgs>()
    private val _openPrivaVexEvent = MutableSharedFlow<Unit>()
    private val _openMealPlanEvent = MutableSharedFlow<Unit>()
    private val _openBelteDorChoiceEvent = MutableSharedFlow<Unit>()
    private val _openRecipeEvent = MutableSharedFlow<Unit>()
    private val _openWaterIntakeEvent = MutableSharedFlow<Unit>()
    private val _openWaterIntakeSettingsEvent = MutableSharedFlow<Unit>()
    private val _openNotificationSettingsEvent = MutableSharedFlow<Unit>()
    private val _openAppointmentEvent = MutableSharedFlow<Unit>()
    private val _openPaymentRequestEvent = MutableSharedFlow<Unit>()
    private val _appointmentConfirmedEvent = MutableSharedFlow<Unit>()
    private val _openFitnessDataEvent = MutableSharedFlow<Unit>()
    private val _connectGoogleFitEvent = MutableSharedFlow<Unit>()
    private val _openNewFeatureEvent = MutableSharedFlow<Unit>()
    private val _openTeldeTecEvent = MutableSharedFlow<Unit>()
    private val _openPostMealCheckEvent = MutableSharedFlow<Unit>()
    private val _mealMarkedAsFollowedEvent = MutableSharedFlow<Unit>()
    private val _waterIntakeAddedEvent = MutableSharedFlow<Unit>()
    private val _openMeasurementsEvent = MutableSharedFlow<Unit>()
    private val _openPatientProfileEvent = MutableSharedFlow<Unit>()
    // Starts as true, so the first refresh includes the widget from getUnvalidatedMeals.
    private var isPostMealCheckAlreadyLaunched = true
    private var canShowPostMealWidget: Boolean = true
    val uiState: StateFlow<PatientDashboardWidgetsUiState> = widgetsState.asStateFlow()
    // The same state, writable by the widget coroutines of the fragment (app.dashboard).
    val state: MutableStateFlow<PatientDashboardWidgetsUiState> get() = widgetsState
    val uiStateFlow: MutableStateFlow<PatientDashboardWidgetsUiState> get() = widgetsState
    // The sync jobs that a dashboard refresh started were enqueued (WorkerEnqueueCoroutine).
    val workersEnqueuedEvents = MutableSharedFlow<Unit>()
    // The appointments screen is asked for (OpenAppointmentsContinuation); same flow as openAppointmentEvent.
    val openAppointments: MutableSharedFlow<Unit> get() = _openAppointmentEvent
    // Something was logged elsewhere: the widgets that show it reload.
    val waterIntakeLogged = kotlinx.coroutines.flow.FlowCollector<Unit> {
        getAppointment()
        _waterIntakeAddedEvent.emit(Unit)
    }
    val physicalActivityLogged = kotlinx.coroutines.flow.FlowCollector<Unit> { refreshWidgets() }
    val weightLogged = kotlinx.coroutines.flow.FlowCollector<Unit> { refreshWidgets() }

    /** The meals of a day from the meal plan, read by the recent-meals widget chain (s4 kind 9). */
    val dayDataRepository by lazy { s4.DayDataRepository(mealManager) }

    /** Reloads every widget (once the sync work a refresh started has finished). */
    fun refresh() {
        refreshWidgets()
    }

    // Members the widget actions and collectors of app.dashboard read; the actions themselves are
    // extensions in app/dashboard/PatientDashboardWidgetsActions.kt. The derived flows are getters,
    // since the flows they expose are declared further down.
    val analytics: AnalyticsService get() = analyticsService
    // The professional review card was clicked: the review dialog is asked for (ShowTeldeTecDialogAction).
    val _teldeTecFlow: MutableSharedFlow<Unit> get() = _openTeldeTecEvent
    // A widget's close button asks to confirm first: the fragment shows the dialog with these choices.
    val confirmReviewDialogEvents = MutableSharedFlow<app.dashboard.CloseApplicationReviewWidgetUiState>()
    val closeWidgetRequests: SharedFlow<app.dashboard.CloseApplicationReviewWidgetUiState>
        get() = confirmReviewDialogEvents
    // A conversation category picked in the floating menu: the fragment opens a new conversation in it.
    val newMessageSent = MutableSharedFlow<co.torravel.nutrium.enums.ConversationCategory>()
    val conversationCategories: SharedFlow<co.torravel.nutrium.enums.ConversationCategory>
        get() = newMessageSent
    // A water reminder status that was saved: the fragment tells the user about it.
    val notificationStatusFlow = MutableSharedFlow<WaterIntakeNotificationsStatus>()
    val notificationStatuses: SharedFlow<WaterIntakeNotificationsStatus> get() = notificationStatusFlow
    // The dashboard was refreshed (its sync work enqueued): the fitness card reloads its settings.
    val refreshFlow: SharedFlow<Unit> get() = workersEnqueuedEvents
    // The appointments screen is asked for.
    val appointmentsFlow: SharedFlow<Unit> get() = _openAppointmentEvent

    // The flows that the fragment's observer (app.dashboard.ObserveViewModelCoroutine) collects,
    // under the names it calls. Like the flows above they do not replay.
    // The fitness summary read by the fitness card: FitnessSummaryObserver adds it, SummaryCollector
    // puts it into the fitness widget.
    val fitnessSummaries = MutableSharedFlow<app.dashboard.DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState>()
    // The water card's own button: the water intake screen is asked for.
    val openWaterIntakeScreenEvents = MutableSharedFlow<Unit>()
    // The water card's reminder button: the reminder choices are offered for the current status.
    val waterIntakeStatusRequests = MutableSharedFlow<WaterIntakeNotificationsStatus>()
    // The fitness card's "more" button: the physical activity screen is asked for.
    val openFitnessDataEvents: MutableSharedFlow<Unit> get() = _openFitnessDataEvent
    // A declining of the professional review waits for the user's confirmation (showConfirmTeldeTecDialog).
    val _dialogFlow = MutableSharedFlow<app.dashboard.DialogChoices>()

    val widgetsFlow: StateFlow<PatientDashboardWidgetsUiState> get() = uiState
    val errorFlow: StateFlow<PatientDashboardWidgetsUiState> get() = uiState
    val waterIntakeStatus: SharedFlow<WaterIntakeNotificationsStatus> get() = waterIntakeStatusRequests
    val waterIntakeNavigation: SharedFlow<Unit> get() = openWaterIntakeScreenEvents
    val physicalActivityNavigation: SharedFlow<Unit> get() = openFitnessDataEvent
    val dashboardPages: SharedFlow<List<RecipeEntity>> get() = recipesFlow
    val confirmDismissDialog: SharedFlow<app.dashboard.DialogChoices> get() = _dialogFlow
    val reviewDialogEvents: SharedFlow<Unit> get() = openTeldeTecEvent

    fun summaryFlowFlow(): SharedFlow<app.dashboard.DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState> = fitnessSummaries
    fun historyFlow(): SharedFlow<Unit> = foodDiariesNavigation
    fun dashboardPageFlow(): SharedFlow<List<RecipeEntity>> = dashboardPages
    fun waterIntakeFlow(): SharedFlow<Unit> = waterIntakeNavigation
    fun waterNotificationStatusFlow(): SharedFlow<WaterIntakeNotificationsStatus> = waterIntakeStatus
    fun connectedStateFlow(): kotlinx.coroutines.flow.Flow<Boolean> = googleFitnessDataManager.observeIsConnected().asFlow()
    fun lastFitnessDataFlow(): SharedFlow<Unit> = googleFitConnectEvents
    fun refreshFlow(): SharedFlow<Unit> = refreshFlow
    fun physicalActivityFlow(): SharedFlow<Unit> = physicalActivityNavigation
    fun fitnessSummaryFlow(): SharedFlow<app.dashboard.DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState> = fitnessSummaries
    fun patientDashboardFlow(): StateFlow<PatientDashboardWidgetsUiState> = uiState
    // The fitness view model's LiveData observers are registered once, when this emits.
    fun fitnessDataFlow(): kotlinx.coroutines.flow.Flow<Unit> = kotlinx.coroutines.flow.flowOf(Unit)
    fun fitnessEventFlow(): kotlinx.coroutines.flow.Flow<Unit> = kotlinx.coroutines.flow.flowOf(Unit)
    fun uriFlow(): SharedFlow<Uri> = uriFlow
    fun appointmentsFlow(): SharedFlow<Unit> = appointmentsFlow
    fun errorFlow(): StateFlow<PatientDashboardWidgetsUiState> = errorFlow
    fun patientProfileFlow(): SharedFlow<Unit> = patientProfileFlow
    fun lanbeRoFlow(): SharedFlow<Unit> = lanbeRoFlow
    fun openConversationFlow(): SharedFlow<co.torravel.nutrium.enums.ConversationCategory> = conversationCategories
    fun progressUserSummaryFlow(): SharedFlow<Unit> = measurementLaunches
    fun progressProductItemsFlow(): SharedFlow<Unit> = shoppingListNavigation
    fun progressPatientDashboardFlow(): StateFlow<PatientDashboardWidgetsUiState> = uiState
    fun sendMessageEventFlow(): SharedFlow<Unit> = mealMarkedAsFollowedEvent
    fun cameraPermissionRequest(): SharedFlow<Unit> = openNotificationSettingsEvent
    fun closeCameraFlow(): SharedFlow<Unit> = dismissTeldeTecEvent
    fun widgetsCompletionFlow(): SharedFlow<Unit> = waterIntakeAddedEvent
    fun messageBubbleFlow(): SharedFlow<Unit> = showErrorMessageEvent
    fun showNewConfirmationDialog(): SharedFlow<app.dashboard.CloseApplicationReviewWidgetUiState> = closeWidgetRequests
    fun showFinishConfirmationDialog(): SharedFlow<Unit> = appointmentUpdates
    fun confirmDismissDialogEvents(): SharedFlow<app.dashboard.DialogChoices> = confirmDismissDialog

    // The stores and answers of the widget card actions (app.dashboard), under the names they call.
    val analyticsTracker: AnalyticsService get() = analyticsService
    // Declining the professional review hides its widget for good (ConfirmTeldeTecDialogAction).
    val teldeTecRepository = TeldeTecReviews()
    // Declining to rate the app (ConfirmApplicationReviewCoroutine).
    val reviewRepository = ApplicationReviews()
    // After the app review dialog closed, the patient is synced again (ReviewSubscriptionAction).
    val reviewSubscription = PatientResync()
    // The meal components of the meal card (LoadBelteDorAction).
    @JvmField val belteDorRepository = BelteDors()

    /** The stored choices of a meal component (app.dispatch2.MultiActionDispatcher kind 9 reads them). */
    @JvmField val belteDorService = belteDorChoiceManager
    // The water card's reminder choices (WaterIntakeOptionClickListener).
    val waterIntakeUseCase: UpdateWaterIntakeNotificationStatusUseCase get() = updateWaterIntakeNotificationStatusUseCase
    // The meal component picked on the meal card; its choices open next.
    val selectedBelteDor = MutableStateFlow<co.torravel.nutrium.beltedor.BelteDor?>(null)

    inner class TeldeTecReviews {
        /**
         * Hides the current patient's professional review widget for good, and stores the dismissal
         * that the card's rule reads (featureAvailability); blocking, run it off the main thread.
         */
        fun declineReview() {
            patientManager.getCurrentPatient().blockingGet()?.let { patient -> dismissTeldeTecWidgetUseCase(patient) }
            app.service.ReviewModule(featureAvailability.preferences).dismiss().blockingAwait()
        }
    }

    inner class ApplicationReviews {
        /** The patient declined to rate the app: the rating prompt is not offered again. */
        fun declineReview(): Completable =
            Completable.fromAction { dismissTeldeTecWidgetUseCase.declineApplicationReview() }
                .subscribeOn(Schedulers.io())
    }

    inner class PatientResync {
        fun execute(): Completable = syncCurrentPatientUseCase()
    }

    inner class BelteDors : mealcomponents.BelteDorRepository {
        /** The stored components of a meal (the meal card, app.di.MappingFunction kind 3). */
        override fun getMealComponents(mealId: Long): Observable<List<co.torravel.nutrium.beltedor.BelteDor>> =
            Observable.fromCallable<List<co.torravel.nutrium.beltedor.BelteDor>> {
                belteDorChoiceManager.daoSession.belteDorDao.findByMealId(mealId)
            }.subscribeOn(Schedulers.io())

        /** One stored meal component; empty when there is none with this id. */
        fun fetch(id: Long): Maybe<co.torravel.nutrium.beltedor.BelteDor> =
            Maybe.fromCallable<co.torravel.nutrium.beltedor.BelteDor> {
                belteDorChoiceManager.daoSession.belteDorDao.load(id) as co.torravel.nutrium.beltedor.BelteDor?
            }.subscribeOn(Schedulers.io())
    }

    /** The professional review was declined: its card goes (the widgets are read again) and a shown dialog closes. */
    fun onTeldeTecDeclined() {
        refreshWidgets()
        viewModelScope.launch { _dismissTeldeTecEvent.emit(Unit) }
    }

    fun onTeldeTecDeclineFailed(error: Throwable) = handleError(error)

    fun onReviewSubscriptionSuccess() = refreshPatientInfo()

    fun onReviewSubscriptionError(error: Throwable) = handleError(error)

    /** After a card's step: the widgets that depend on the patient are read again. */
    fun defaultOnComplete(): io.reactivex.rxjava3.functions.Action = io.reactivex.rxjava3.functions.Action { refreshPatientInfo() }

    fun defaultOnError(): io.reactivex.rxjava3.functions.Consumer<Throwable> = io.reactivex.rxjava3.functions.Consumer { handleError(it) }

    /**
     * A meal component of the meal card was picked: the stored recipes of its choices go to the
     * screen (app.dashboard.PatientDashboardListener kind 1), which lists them.
     */
    fun selectBelteDor(belteDor: co.torravel.nutrium.beltedor.BelteDor) {
        selectedBelteDor.value = belteDor
        disposables.add(
            Single.fromCallable<Any> {
                belteDor.getBelteDorChoices().mapNotNull { it.recipeId }.mapNotNull { recipeManager.getRecipe(it).blockingGet() }
            }
                .subscribeOn(Schedulers.io())
                .subscribe(app.dashboard.PatientDashboardListener(this, 1), ::handleError)
        )
    }

    fun logError(error: Throwable) = handleError(error)

    /**
     * The shopping list card is closed: the dismissal is stored (the card's rule, PatientStore.hasPhoto,
     * leaves it out for a day) and it is left out of the widgets.
     */
    fun updateDashboardWidgetsWidgetUiState(widget: app.dashboard.ShoppingListUiState): io.reactivex.rxjava3.functions.Action =
        io.reactivex.rxjava3.functions.Action {
            patientStore.refresh()
            widgetsState.update { state -> state.copy(widgets = state.widgets.filterNot { widget.matches(it) }) }
        }

    /** The shopping list card was closed: the widget is gone, the list is sorted again. */
    fun onRestoreShoppingListSuccess(): io.reactivex.rxjava3.functions.Action = io.reactivex.rxjava3.functions.Action {
        widgetsState.update { state -> state.copy(widgets = state.widgets.sortedWith(DashboardItemComparator)) }
    }

    /** An appointment's confirmation started (true) or ended (false): shown as a refresh. */
    suspend fun appointmentConfirmingCoroutine(confirming: Boolean) {
        widgetsState.update { it.copy(isRefreshing = confirming) }
    }

    // Members the Java widget loaders of app.dashboard read as fields.
    // The refresh indicator (ViewModelAction kind 1 shows it, ModelRefreshAction hides it).
    @JvmField val loadingIndicator = LoadingIndicator()
    // The meal card's load: running, and done once (MealTimeLoader).
    @JvmField var isLoading: Boolean = false
    @JvmField var hasLoaded: Boolean = false
    // The meal texts of the meal cards (MealCardLoader, MealTimeLoader).
    @JvmField val repository = meals.MealRepository(formatMealNameUseCase.appContext)

    // The context-backed resource holders the Java card builders resolve: the product prescription
    // card (app/conversation3/DelegatingCallback kind 7: widget data, texts and drawables) and the
    // shopping list card (auth/DispatchCallback: title, description and icon by holder type).
    /** The shown name of a meal component choice (its alias, else its food's name), as app/callback/SwitchCallback kind 5 formats it. */
    class ChoiceNames(private val formatter: FormatBelteDorChoiceNameUseCase) {
        fun format(choice: co.torravel.nutrium.mealcomponentchoice.BelteDorChoice): io.reactivex.rxjava3.core.Single<String> =
            formatter.loadFoodName(choice)
    }
    @JvmField val choiceFormatter = ChoiceNames(formatBelteDorChoiceNameUseCase)

    @JvmField val widgetResolver = app.resources.ResourceProviders(formatMealNameUseCase.appContext)
    @JvmField val stringResolver = widgetResolver
    @JvmField val drawableResolver = widgetResolver
    @JvmField val titleResources: Map<Class<*>, dashboardresources.ShoppingListTitleResource> =
        mapOf(dashboardresources.ShoppingListTitleResource::class.java to
            dashboardresources.ShoppingListTitleResource(formatMealNameUseCase.appContext))
    @JvmField val descriptionResources: Map<Class<*>, dashboardresources.ShoppingListDescriptionResource> =
        mapOf(dashboardresources.ShoppingListDescriptionResource::class.java to
            dashboardresources.ShoppingListDescriptionResource(formatMealNameUseCase.appContext))
    @JvmField val iconResources: Map<Class<*>, dashboardresources.ShoppingListIconResource> =
        mapOf(dashboardresources.ShoppingListIconResource::class.java to
            dashboardresources.ShoppingListIconResource(formatMealNameUseCase.appContext))

    // The application review card's title, subtitle and icon holders by type (app.callback.ActionRouter kind 7).
    @JvmField val titleSources: Map<Class<*>, app.widgetcontent.WidgetTitleSource> =
        mapOf(app.widgetcontent.WidgetTitleSource::class.java to app.widgetcontent.WidgetTitleSource(formatMealNameUseCase.appContext))
    @JvmField val subtitleSources: Map<Class<*>, app.widgetcontent.WidgetSubtitleSource> =
        mapOf(app.widgetcontent.WidgetSubtitleSource::class.java to app.widgetcontent.WidgetSubtitleSource(formatMealNameUseCase.appContext))
    @JvmField val iconSources: Map<Class<*>, app.widgetcontent.WidgetIconSource> =
        mapOf(app.widgetcontent.WidgetIconSource::class.java to app.widgetcontent.WidgetIconSource(formatMealNameUseCase.appContext))

    // The professional review (TeldeTec) card (app.dashboard.DashboardLoader, ReviewFeatureLoader): whether
    // it shows for the current patient, and its title (naming the professional), subtitle and icon.
    @JvmField val featureAvailability = modules.FeatureAvailability(formatMealNameUseCase.appContext,
        preferences.PreferencesStore(formatMealNameUseCase.appContext.getSharedPreferences("nutrium.shared_preferences", android.content.Context.MODE_PRIVATE)),
        patientManager)
    @JvmField val titleModules: Map<Class<*>, modules.TitleModule> =
        mapOf(modules.TitleModule::class.java to modules.TitleModule(formatMealNameUseCase.appContext, patientManager.patientStore))
    @JvmField val subtitleModules: Map<Class<*>, modules.SubtitleModule> =
        mapOf(modules.SubtitleModule::class.java to modules.SubtitleModule(formatMealNameUseCase.appContext))
    @JvmField val iconModules: Map<Class<*>, modules.IconModule> =
        mapOf(modules.IconModule::class.java to modules.IconModule(formatMealNameUseCase.appContext))

    // The gates of the photo-upload and shopping-list cards (app.goal.query.GoalQueryCallable kind 1,
    // app.conversation3.DashboardCallable kind 3): the patient store's dismissal rules.
    @JvmField val patientStore: app.service.PatientStore = patientManager.patientStore
    @JvmField val widgetSource = ShoppingListCardGate()

    init {
        repository.patientStore = patientManager.patientStore
    }
    // The sync work a dashboard refresh combines and enqueues (caldedex.WidgetTask kind 1).
    @JvmField val workers = DashboardWorkers()

    inner class ShoppingListCardGate {
        /** True when the shopping list card may show: not dismissed in the last day and no shopping list stored. */
        fun fetchAll(): Boolean = patientStore.hasPhoto()
    }

    inner class DashboardWorkers {
        fun createPatientWork(force: Boolean): androidx.work.WorkContinuation = workerBuilderManager.syncPatient(force)

        // The current patient, with the consents it carries, is fetched again.
        fun createConsentWork(): androidx.work.WorkContinuation = workerBuilderManager.syncCurrentUser()

        fun createMealPlanWork(): androidx.work.WorkContinuation = workerBuilderManager.syncMealPlans()

        // What the dashboard widgets show besides the patient and meal plan: appointments and goals.
        fun createDashboardWork(): androidx.work.WorkContinuation = androidx.work.WorkContinuation.combine(
            listOf(workerBuilderManager.syncAppointments(), workerBuilderManager.syncGoals())
        )
    }

    inner class LoadingIndicator {
        fun show() = widgetsState.update { it.copy(isRefreshing = true) }

        fun hide() = widgetsState.update { it.copy(isRefreshing = false) }
    }

    /** A widget's load finished: the dashboard leaves its starting state and the cards are sorted again. */
    fun updateWidgets() {
        widgetsState.update { state ->
            state.copy(isStarting = false, widgets = state.widgets.sortedWith(DashboardItemComparator))
        }
    }

    /** The professional review card's load finished (ReviewFeatureLoader). */
    fun completeReview() = finishLoading()

    /** A fitness summary read for the fitness card: it goes into the fitness widget (SummaryCollector). */
    suspend fun addOrUpdateWidget(summary: app.dashboard.DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState) =
        fitnessSummaries.emit(summary)

    /** Analytics of a click on a widget's main button (label = the widget, e.g. app_review). */
    fun onWidgetActionAnalyticsEvent(label: String) = onNewFeatureWidgetClickAnalyticsEvent(label)

    /** Analytics of a widget's close button. */
    fun onWidgetCloseAnalyticsEvent(label: String) = onNewFeatureWidgetDismissAnalyticsEvent(label)

    // The meal card's "followed" button (LoadPrivaVexAction): marks the meal followed in that day's diary.
    val privaVexMealUseCase: MarkPrivaVexMealAsFollowedUseCase get() = markPrivaVexMealAsFollowedUseCase

    /** A meal was marked as followed in the diary: the fragment is told and the widgets reload. */
    fun onPrivaVexMealLoaded(privaVexMeal: app.lanmedex.PrivaVexMeal) {
        viewModelScope.launch { _mealMarkedAsFollowedEvent.emit(Unit) }
        refresh()
    }

    /** A widget step failed: logged and kept in the state, as handleError does. */
    override fun onError(error: Throwable) = handleError(error)

    // The names the Java widget callbacks (app.dashboard, app.dispatch) call.
    /** Click on a widget's main button (the app review card, a meal marked as followed...). */
    fun logEvent(label: String) = onWidgetActionAnalyticsEvent(label)

    /** The current patient arrived: every widget reloads. */
    fun reload() = refreshWidgets()

    /** A widget failed to load. */
    fun onLoadError(error: Throwable) = handleError(error)

    /** The first load is over: the dashboard leaves its starting state. */
    fun finishLoading() {
        widgetsState.update { it.copy(isStarting = false) }
    }

    /** A pull-to-refresh is over: the refresh indicator goes away. */
    fun completeRefresh() {
        widgetsState.update { it.copy(isRefreshing = false) }
    }
    val openPrivaVexMealEvent: SharedFlow<OpenPrivaVexMealArgs> = _openPrivaVexMealEvent.asSharedFlow()
    val openPrivaVexEvent: SharedFlow<Unit> = _openPrivaVexEvent.asSharedFlow()
    val openMealPlanEvent: SharedFlow<Unit> = _openMealPlanEvent.asSharedFlow()
    val openBelteDorChoiceEvent: SharedFlow<Unit> = _openBelteDorChoiceEvent.asSharedFlow()
    val openRecipeEvent: SharedFlow<Unit> = _openRecipeEvent.asSharedFlow()
    val openWaterIntakeEvent: SharedFlow<Unit> = _openWaterIntakeEvent.asSharedFlow()
    val openWaterIntakeSettingsEvent: SharedFlow<Unit> = _openWaterIntakeSettingsEvent.asSharedFlow()
    val openNotificationSettingsEvent: SharedFlow<Unit> = _openNotificationSettingsEvent.asSharedFlow()
    val openAppointmentEvent: SharedFlow<Unit> = _openAppointmentEvent.asSharedFlow()
    val openPaymentRequestEvent: SharedFlow<Unit> = _openPaymentRequestEvent.asSharedFlow()
    val appointmentConfirmedEvent: SharedFlow<Unit> = _appointmentConfirmedEvent.asSharedFlow()
    val openFitnessDataEvent: SharedFlow<Unit> = _openFitnessDataEvent.asSharedFlow()
    val connectGoogleFitEvent: SharedFlow<Unit> = _connectGoogleFitEvent.asSharedFlow()
    val openNewFeatureEvent: SharedFlow<Unit> = _openNewFeatureEvent.asSharedFlow()
    val openTeldeTecEvent: SharedFlow<Unit> = _openTeldeTecEvent.asSharedFlow()
    val openPostMealCheckEvent: SharedFlow<Unit> = _openPostMealCheckEvent.asSharedFlow()
    val mealMarkedAsFollowedEvent: SharedFlow<Unit> = _mealMarkedAsFollowedEvent.asSharedFlow()
    val waterIntakeAddedEvent: SharedFlow<Unit> = _waterIntakeAddedEvent.asSharedFlow()
    val openMeasurementsEvent: SharedFlow<Unit> = _openMeasurementsEvent.asSharedFlow()
    val openPatientProfileEvent: SharedFlow<Unit> = _openPatientProfileEvent.asSharedFlow()
    private val _showErrorMessageEvent = MutableSharedFlow<Unit>()
    val showErrorMessageEvent: SharedFlow<Unit> = _showErrorMessageEvent.asSharedFlow()
    private val _dismissTeldeTecEvent = MutableSharedFlow<Unit>()
    val dismissTeldeTecEvent: SharedFlow<Unit> = _dismissTeldeTecEvent.asSharedFlow()

    // The same navigation events under the names that the widget actions emit into and the
    // fragment's collectors read. Like the flows above they do not replay.
    val openUrlEvents = MutableSharedFlow<Uri>()
    val openLanbeRoEvents = MutableSharedFlow<Unit>()
    val openPatientProfileEvents: MutableSharedFlow<Unit> = _openPatientProfileEvent
    val openPhysicalActivitiesEvents = MutableSharedFlow<Unit>()
    val openPrivaVexEvents: MutableSharedFlow<Unit> = _openPrivaVexEvent
    val openPrivaVexMealEvents: MutableSharedFlow<OpenPrivaVexMealArgs> = _openPrivaVexMealEvent
    val openShoppingListsEvents = MutableSharedFlow<Unit>()
    val openWaterIntakeEvents: MutableSharedFlow<Unit> = _openWaterIntakeEvent
    val googleFitConnectEvents: MutableSharedFlow<Unit> = _connectGoogleFitEvent
    val _applicationReviewDialogEvents = MutableSharedFlow<Unit>()
    val _recipesFlow = MutableSharedFlow<List<RecipeEntity>>()
    val uriFlow: SharedFlow<Uri> = openUrlEvents.asSharedFlow()
    val lanbeRoFlow: SharedFlow<Unit> = openLanbeRoEvents.asSharedFlow()
    val patientProfileFlow: SharedFlow<Unit> = openPatientProfileEvents.asSharedFlow()
    val shoppingListNavigation: SharedFlow<Unit> = openShoppingListsEvents.asSharedFlow()
    val foodDiariesNavigation: SharedFlow<Unit> = openPrivaVexEvents.asSharedFlow()
    val physicalActivityEvents: SharedFlow<Unit> = openPhysicalActivitiesEvents.asSharedFlow()
    val waterIntakeEvents: SharedFlow<Unit> = openWaterIntakeEvents.asSharedFlow()
    val updatePrivaVexMealEvents: SharedFlow<OpenPrivaVexMealArgs> = openPrivaVexMealEvents.asSharedFlow()
    val reviewDialogRequests: SharedFlow<Unit> = _applicationReviewDialogEvents.asSharedFlow()
    val recipesFlow: SharedFlow<List<RecipeEntity>> = _recipesFlow.asSharedFlow()
    val measurementLaunches: SharedFlow<Unit> = _openMeasurementsEvent.asSharedFlow()
    // The sync work of a refresh was enqueued: the appointments, which no work of it fetches, are
    // fetched by their update service (app.dashboard.AppointmentUpdateEmitter), as the activity's chain does.
    val appointmentUpdates: SharedFlow<Unit> = workersEnqueuedEvents.asSharedFlow()
    // A water reminder status picked on the water intake card: each one is saved and the water
    // card reloads with it.
    val onChangeNotificationsStatus = kotlinx.coroutines.flow.FlowCollector<WaterIntakeNotificationsStatus> { status ->
        disposables.add(
            updateWaterIntakeNotificationStatusUseCase(status, "patient_home")
                .subscribeOn(Schedulers.io())
                .subscribe({ getAppointment() }, ::handleError)
        )
    }

    /** The water card's reminder button: reminders on turn off for today, any other status turns them on. */
    fun toggleWaterIntakeNotifications(current: WaterIntakeNotificationsStatus) {
        viewModelScope.launch {
            onChangeNotificationsStatus.emit(
                if (current == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED) {
                    WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY
                } else {
                    WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
                }
            )
        }
    }

    fun onNewFeatureWidgetClickAnalyticsEvent(newFeature: String) {
        logAnalyticsEvent("dashboard", newFeature, "patient_home", analyticsService, "click_new_feature_widget")
    }

    fun onNewFeatureWidgetDismissAnalyticsEvent(newFeature: String) {
        logAnalyticsEvent("dashboard", newFeature, "patient_home", analyticsService, "dismiss_new_feature_widget")
    }

    fun launchPostMealCheckIfNeeded() {
        isPostMealCheckAlreadyLaunched = true
        // Like the other single-widget loaders, this merges one widget into the list with the same
        // replace-by-typeId and sort rule used in refreshWidgets.
        disposables.add(
            getUnvalidatedMeals().toObservable().subscribe(
                { widget ->
                    widgetsState.update { state ->
                        state.copy(
                            isStarting = false,
                            widgets = (state.widgets.filterNot { it.typeId == widget.typeId } + widget)
                                .sortedWith(DashboardItemComparator)
                        )
                    }
                },
                ::handleError
            )
        )
    }

    // Emits the widget only while isPostMealCheckAlreadyLaunched is true. When the flag is false,
    // it completes empty and leaves the widget list untouched.
    fun getUnvalidatedMeals(): Maybe<DashboardWidgetItemUiState.NewFeatureUiState> {
        return if (isPostMealCheckAlreadyLaunched) {
            patientManager.getCurrentPatient()
                .map { patient ->
                    DashboardWidgetItemUiState.NewFeatureUiState(patient)
                }
        } else {
            Maybe.empty()
        }
    }

    fun getAppointmentStatesLive(): Maybe<DashboardWidgetItemUiState.NextAppointmentUiState> {
        // zip needs both the next appointment and the current patient. If either completes empty,
        // no appointment widget is produced.
        return Maybe
            .zip(
                getNextAppointmentWithPaymentRequestUseCase(),
                patientManager.getCurrentPatient(),
                BiFunction { nextAppointment, patient ->
                    DashboardWidgetItemUiState.NextAppointmentUiState(nextAppointment, patient)
                }
            ).subscribeOn(Schedulers.io())
    }

    fun getAllWidgets(): Observable<DashboardWidgetItemUiState.WaterIntakeUiState> {
        val waterIntakeSum = getSumOfWaterIntakeOfTodayUseCase()

        val unitOfMeasure = unitOfMeasurementManager.getWaterIntakeUnit().map { it.abbreviation }

        val liquidContainers: Observable<LiquidContainerType> = liquidContainerManager.getLiquidContainerType()

        // The goal is turned into an Observable only so it can join combineLatest. If it completes
        // empty, the combined stream never emits.
        val waterIntakeGoal = waterIntakeGoalManager.getWaterIntakeGoal().toObservable()

        val notificationsStatus: Observable<WaterIntakeNotificationsStatus> =
            getWaterIntakeNotificationStatusUseCase.observeStatus().toObservable()

        val notificationsEnabled: Observable<Boolean> = areNotificationsEnabledUseCase().toObservable()

        // combineLatest emits nothing until all six sources have emitted at least once. After
        // that, a change in any one of them produces a new water intake state with the latest
        // values of the others.
        return Observable
            .combineLatest(
                waterIntakeSum,
                unitOfMeasure,
                liquidContainers,
                waterIntakeGoal,
                notificationsStatus,
                notificationsEnabled,
                Function6 { sum, unit, containerType, goal, status, enabled ->
                    DashboardWidgetItemUiState.WaterIntakeUiState(sum, unit, containerType, goal, status, enabled)
                }
            )
    }

    /**
     * The card that shows a widget item the view model read, made by the card builders of
     * app.dashboard; empty when the item calls for no card (its slot is then emptied). The cards
     * themselves and the items without a card of their own (TeldeTec) are kept as they are.
     */
    fun toCard(item: DashboardWidgetItemUiState): Maybe<DashboardWidgetItemUiState> = when (item) {
        is DashboardWidgetItemUiState.NewFeatureUiState ->
            DashboardLoader(this).apply(item.patient) as Maybe<DashboardWidgetItemUiState>
        is DashboardWidgetItemUiState.MealUiState ->
            (MealCardLoader(this).apply(item.meal) as Single<DashboardWidgetItemUiState>).toMaybe()
        is DashboardWidgetItemUiState.NextAppointmentUiState ->
            Maybe.just(AppointmentStateCombiner(this).apply(item.nextAppointment, item.patient) as DashboardWidgetItemUiState)
        is DashboardWidgetItemUiState.WaterIntakeUiState -> Maybe.just(waterIntakeCard(item))
        is DashboardWidgetItemUiState.StepsUiState -> Maybe.just(
            FitnessStateCombiner(this).apply(
                item.isConnected,
                FitnessSummary(FitnessDataType.STEPS, item.steps, FitnessDataType.STEPS.defaultValue, null)
            ) as DashboardWidgetItemUiState
        )
        is DashboardWidgetItemUiState.PrivaVexUiState ->
            Observable.fromIterable(item.meals)
                .concatMapSingle { meal ->
                    MealTimeLoader(this).apply(Pair(item.date, meal)) as Single<DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState>
                }
                .toList()
                .filter { meals -> meals.isNotEmpty() }
                .map { meals -> ModelRefreshAction(this).apply(meals) as DashboardWidgetItemUiState }
        else -> Maybe.just(item)
    }

    /** The water card: its buttons open the water intake screen and offer the reminder choices. */
    private fun waterIntakeCard(item: DashboardWidgetItemUiState.WaterIntakeUiState): DashboardWidgetUiState.WaterIntakeUiState =
        DashboardWidgetUiState.WaterIntakeUiState(
            UnitOfMeasurement.values().firstOrNull { it.symbol() == item.unit } ?: UnitOfMeasurement.MILLILITER,
            item.liquidContainerType,
            item.dailyGoal,
            item.dailyIntake,
            item.notificationsStatus,
            item.notificationsEnabled,
            { viewModelScope.launch { openWaterIntakeScreenEvents.emit(Unit) } },
            { viewModelScope.launch { waterIntakeStatusRequests.emit(item.notificationsStatus) } },
        )

    /**
     * For a patient who keeps the food diary: today's meals of the published meal plan whose time
     * has come and that the day's diary doesn't hold yet, to be marked followed or opened.
     */
    fun getPrivaVexMeals(): Maybe<DashboardWidgetItemUiState.PrivaVexUiState> {
        val today = LocalDate.now()
        return patientManager.getCurrentPatient()
            .filter { patient -> patient.privaVexEnabled }
            .flatMap { preloadPrivaVexAtDateUseCase.mealPlanVersionManager.findByDate(today) }
            .flatMapSingle { version ->
                Observable.fromIterable(mealsOf(version.id))
                    .filter { meal -> !DateTimeUtils.toLocalTime2(meal.utcDate).isAfter(LocalTime.now()) }
                    .concatMapMaybe { meal -> isInPrivaVex(meal, today).filter { inDiary -> !inDiary }.map { meal } }
                    .toSortedList(compareBy<Meal> { meal -> DateTimeUtils.toLocalTime2(meal.utcDate) })
                    .map { meals -> DashboardWidgetItemUiState.PrivaVexUiState(today, meals) }
            }
            .subscribeOn(Schedulers.io())
    }

    /** The stored meals of a meal plan version. */
    private fun mealsOf(versionId: Long): List<Meal> =
        belteDorChoiceManager.daoSession.mealDao.queryBuilder()
            .where(co.torravel.nutrium.meal.MealDao.Properties.MealPlanVersionId.eq(versionId))
            .list() as List<Meal>

    /** Whether that day's diary already holds the meal, marked followed or changed. */
    private fun isInPrivaVex(meal: Meal, date: LocalDate): Single<Boolean> =
        markPrivaVexMealAsFollowedUseCase.privaVexRepository.observePrivaVex(date)
            .flatMap { diary -> markPrivaVexMealAsFollowedUseCase.privaVexMealRepository.findMeal(meal.id, diary.id) }
            .map { privaVexMeal -> privaVexMeal.isVisible }
            .defaultIfEmpty(false)

    fun handleError(error: Throwable) {
        // Every error is logged except a RetrofitException that is not a network error. Either
        // way, the error is stored in the UI state.
        if (error !is RetrofitException || error.isNetworkError) {
            Logger.get().log(error)
        }

        // The state update runs on viewModelScope because this handler is called from Rx threads.
        viewModelScope.launch {
            widgetsState.update {
                it.copy(error = error)
            }
        }
    }

    // Rebuilds every widget source from scratch. Clearing first disposes all earlier
    // subscriptions, so sources from a previous refresh stop writing into the state before the new
    // ones start.
    fun refreshWidgets() {
        disposables.clear()
        val widgetSources: List<Observable<out DashboardWidgetItemUiState>> = listOf(
            patientManager.getCurrentPatient()
                .map { patient ->
                    DashboardWidgetItemUiState.TeldeTecUiState(showTeldeTecWidgetUseCase(patient))
                }
                .toObservable(),
            mealManager.getCurrentMeal()
                .flatMap { meal ->
                    belteDorManager.getMealComponents(meal).map { components ->
                        DashboardWidgetItemUiState.MealUiState(meal, components)
                    }
                }
                .subscribeOn(Schedulers.io())
                .toObservable(),
            getUnvalidatedMeals().toObservable(),
            getPrivaVexMeals().toObservable(),
            getAllWidgets().distinctUntilChanged(),
            getAppointmentStatesLive().toObservable(),
            Observable.combineLatest(
                googleFitnessDataManager.observeIsConnected(),
                calculateFitnessDataForRangeUseCase(
                    FitnessDataType.STEPS,
                    LocalDate.now().atStartOfDay(),
                    LocalDate.now().atTime(LocalTime.MAX)
                ),
                BiFunction { isConnected, steps ->
                    DashboardWidgetItemUiState.StepsUiState(isConnected, steps)
                }
            ).distinctUntilChanged()
        )
        // The sources are merged, not combined, so each widget shows up as soon as its own source
        // emits. A slow or empty source never holds back the others.
        disposables.add(
            Observable.merge(widgetSources)
                .subscribeOn(Schedulers.io())
                // Each item becomes its card, or empties its slot when it calls for none.
                .concatMapSingle { item ->
                    toCard(item).map { listOf(it) }.defaultIfEmpty(emptyList()).map { cards -> item.typeId to cards }
                }
                // Each new list is made on the main thread from the list shown last, and LoadWidgetsCoroutine
                // (ViewModelResultConsumer kind 2) puts it in place there, which also ends a refresh.
                .observeOn(AndroidSchedulers.mainThread())
                .map { (typeId, cards) ->
                    (widgetsState.value.widgets.filterNot { it.typeId == typeId } + cards)
                        .sortedWith(DashboardItemComparator)
                }
                .subscribe(
                    ViewModelResultConsumer(this, 2),
                    ::handleError
                )
        )
        // The food diary is preloaded on every refresh until one preload succeeds. After that the
        // flag stays true for the life of this view model and later refreshes skip it.
        if (!canShowPreMealWidget) {
            disposables.add(
                preloadPrivaVexAtDateUseCase.flowForDate(LocalDateTime.now(), canShowPostMealWidget)
                    .subscribe(
                        {
                            canShowPreMealWidget = true
                        },
                        ::handleError
                    )
            )
        }
        // Clears the loading flag once the current patient is read, even when no widget source
        // emits. This keeps the dashboard from staying in its loading state when every source is
        // empty.
        disposables.add(
            patientManager
                .getCurrentPatient()
                .subscribe {
                    widgetsState.update { state -> state.copy(isStarting = false) }
                }
        )
    }

    fun fetchAppointmentPaymentRequestOnce() {
        // Loads the appointment widget once, without a full refresh. It replaces only the widget
        // with the matching typeId.
        disposables.add(
            getAppointmentStatesLive().toObservable().subscribe(
                { widget ->
                    widgetsState.update { state ->
                        state.copy(
                            isStarting = false,
                            widgets = (state.widgets.filterNot { it.typeId == widget.typeId } + widget)
                                .sortedWith(DashboardItemComparator)
                        )
                    }
                },
                ::handleError
            )
        )
    }

    fun refreshPatientInfo() {
        // Re-reads the patient to update just the professional review widget. The other widgets
        // are left untouched.
        disposables.add(
            patientManager.getCurrentPatient()
                .map { patient ->
                    DashboardWidgetItemUiState.TeldeTecUiState(showTeldeTecWidgetUseCase(patient))
                }
                .toObservable()
                .subscribe(
                    { widget ->
                        widgetsState.update { state ->
                            state.copy(
                                isStarting = false,
                                widgets = (state.widgets.filterNot { it.typeId == widget.typeId } + widget)
                                    .sortedWith(DashboardItemComparator)
                            )
                        }
                    },
                    ::handleError
                )
        )
    }

    fun getAppointment() {
        // Subscribes to the water intake sources outside refreshWidgets. This subscription is
        // disposed at the next refresh along with everything else.
        disposables.add(
            getAllWidgets()
                .concatMapMaybe(::toCard)
                .subscribe(
                    { widget ->
                        widgetsState.update { state ->
                            state.copy(
                                isStarting = false,
                                widgets = (state.widgets.filterNot { it.typeId == widget.typeId } + widget)
                                    .sortedWith(DashboardItemComparator)
                            )
                        }
                    },
                    ::handleError
                )
        )
    }

    fun onWidgetItemClickAnalyticsEvent(category: String) {
        logAnalyticsEvent("dashboard", category, "patient_floating_button", analyticsService, "click_dashboard_float_action")
    }

    fun onPrivaVexWidgetClickAnalyticsEvent(category: String) {
        logAnalyticsEvent("food_diary", category, "patient_home_widget_food_diary", analyticsService, "food_diary_widget")
    }

    // Carries the meal id and its date and time for opening one meal in the food diary.
    data class OpenPrivaVexMealArgs(
        val id: Long,
        val mealDateTime: LocalDateTime
    )

    // Canceled appointments come first; the remaining widgets are ordered by their type id
    object DashboardItemComparator : Comparator<DashboardWidgetItemUiState> {
        /**
         * Orders canceled appointments first. When both sides are canceled appointments, or
         * neither is, they are ordered by typeId. Two widgets with the same typeId compare as 0,
         * which keeps the sort stable for them.
         */
        override fun compare(
            left: DashboardWidgetItemUiState,
            right: DashboardWidgetItemUiState
        ): Int {
            // The left widget goes first only if it is a canceled appointment and the right one is
            // not. Without the second check, two canceled appointments would each claim to go
            // first, which breaks the comparator contract.
            return if (left is DashboardWidgetUiState.NextAppointmentUiState && left.canceled &&
                (right !is DashboardWidgetUiState.NextAppointmentUiState || right.canceled.not())
            ) {
                -1
            } else if (right is DashboardWidgetUiState.NextAppointmentUiState && right.canceled &&
                (left !is DashboardWidgetUiState.NextAppointmentUiState || left.canceled.not())
            ) {
                1
            } else {
                // For example, typeIds 2 and 5 give a negative result, so the widget with typeId 2
                // is placed above the one with 5.
                left.typeId.compareTo(right.typeId)
            }
        }
    }
}
