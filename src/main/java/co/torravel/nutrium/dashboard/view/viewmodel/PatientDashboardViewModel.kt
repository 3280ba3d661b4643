/*
 * Builds the patient dashboard's drawer menu, runs a chained patient sync when the view model is
 * created, and publishes navigation requests as shared flows. Rx subscriptions from the patient
 * store and the measurement repository post into LiveData fields. Each change to the patient, the
 * LanbeRo flag or the measurements flag makes menuItems call buildMenuItems with that new value
 * and the latest values of the other two. The sync result is posted as an Event into eventFlag,
 * which workInfoEvent and refreshCardsEvent also point to. The navigation functions wait until the
 * activity collects a flow and only then emit Unit into it.
 */
package co.torravel.nutrium.dashboard.view.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import co.torravel.ikarian.R
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.enums.ExternalEntity
import co.torravel.nutrium.enums.MenuItem
import co.torravel.nutrium.patient.Patient
import app.avatardialog.PatientDashboardUiState
import app.callbacks3.PatientDashboardCallable
import app.recipe.model.RecipeEntity
import professionalsync.SyncCurrentPatientProfessionalUseCase as ProfessionalSyncUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import app.work2.ReminderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import caldedex.CurrentPatientRepository
import caldedex.PatientEntity
import app.service.PatientStore
import app.event.Event
import auth.AccountSessionManager
import recipe.RecipeManager as RecipeRepository
import app.analytics.AnalyticsLogger
import measurement2.MeasurementRepository

/**
 * Holds the patient dashboard's drawer menu and the navigation events it emits.
 */
class PatientDashboardViewModel(
    @JvmField val workerBuilderManager: ReminderRepository,
    val applicationContext: Context,
    @JvmField val patientManager: PatientStore,
    val measurementManager: MeasurementRepository,
    val analyticsService: AnalyticsLogger,
    val accountManager: AccountSessionManager,
    val recipeManager: RecipeRepository,
    val ensurePeriodicSyncOfPatientEntitiesUseCase: PatientEntity,
    val syncCurrentPatientUseCase: CurrentPatientRepository,
    val syncCurrentPatientProfessionalUseCase: ProfessionalSyncUseCase
) : BaseViewModel() {

    /**
     * Starts from a default PatientDashboardUiState and is exposed read-only through uiStateFlow.
     */
    val _uiState = MutableStateFlow(PatientDashboardUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Default MutableSharedFlow: no replay and no buffer. An emit suspends until every current
     * collector has taken the value; with no collector the value is dropped at once.
     */
    val _onMealPlanSelected = MutableSharedFlow<Unit>()
    val _onRecommendationSelected = MutableSharedFlow<Unit>()
    val _onPridaVelSelected = MutableSharedFlow<Unit>()
    val _onMeasurementSelected = MutableSharedFlow<Unit>()
    val _onPhysicalActivitySelected = MutableSharedFlow<Unit>()
    val _onRemindersSelected = MutableSharedFlow<Unit>()
    val _onWaterIntakeSelected = MutableSharedFlow<Unit>()
    val _onRecipesSelected = MutableSharedFlow<Unit>()
    val _onPatientProfileSelected = MutableSharedFlow<Unit>()
    val _onPrivaVexSelected = MutableSharedFlow<Unit>()
    val _onQuestionnairesSelected = MutableSharedFlow<Unit>()
    val _onAppointmentsSelected = MutableSharedFlow<Unit>()
    val _onFoodRecommendationsSelected = MutableSharedFlow<Unit>()
    val _onMealsRecommendationsSelected = MutableSharedFlow<Unit>()
    val _onPatientMessagingSelected = MutableSharedFlow<Unit>()
    val _onPatientGroupConversationSelected = MutableSharedFlow<Unit>()
    val _onMyProfessionalSelected = MutableSharedFlow<Unit>()

    /**
     * Read-only views of the flows above, so that collectors cannot emit.
     */
    val onMealPlanSelected = _onMealPlanSelected.asSharedFlow()
    val onRecommendationSelected = _onRecommendationSelected.asSharedFlow()
    val onPridaVelSelected = _onPridaVelSelected.asSharedFlow()
    val onMeasurementSelected = _onMeasurementSelected.asSharedFlow()
    val onPhysicalActivitySelected = _onPhysicalActivitySelected.asSharedFlow()
    val onRemindersSelected = _onRemindersSelected.asSharedFlow()
    val onWaterIntakeSelected = _onWaterIntakeSelected.asSharedFlow()
    val onRecipesSelected = _onRecipesSelected.asSharedFlow()
    val onPatientProfileSelected = _onPatientProfileSelected.asSharedFlow()
    val onPrivaVexSelected = _onPrivaVexSelected.asSharedFlow()
    val onQuestionnairesSelected = _onQuestionnairesSelected.asSharedFlow()
    val onAppointmentsSelected = _onAppointmentsSelected.asSharedFlow()
    val onFoodRecommendationsSelected = _onFoodRecommendationsSelected.asSharedFlow()
    val onMealsRecommendationsSelected = _onMealsRecommendationsSelected.asSharedFlow()
    val onPatientMessagingSelected = _onPatientMessagingSelected.asSharedFlow()
    val onPatientGroupConversationSelected = _onPatientGroupConversationSelected.asSharedFlow()
    val onMyProfessionalSelected = _onMyProfessionalSelected.asSharedFlow()

    /**
     * Holds the sync chain's outcome: Event(true) on completion, Event(false) on any error.
     * workInfoEvent and refreshCardsEvent are this same object.
     */
    @JvmField val eventFlag = MediatorLiveData<Event<Boolean>>()

    val _patient = MutableLiveData<Patient>()
    /**
     * Starts at false, so the product prescription entry stays hidden until a source posts true.
     */
    val isLanbeRoEnabled = MutableLiveData<Boolean>(false)
    /**
     * Has no value until hasMeasurements posts, and buildMenuItems reads the missing value as
     * false.
     */
    val isMeasurementsEnabled = MediatorLiveData<Boolean>()
    /**
     * Mediator sources fire only while menuItems has an active observer. buildMenuItems writes
     * here directly, so every build reaches the observers.
     */
    val menuItems = MediatorLiveData<List<IDrawerItem<*, *>>>()

    // The menu's sources and its rebuild under the names the Java observers (app.callbacks3.ViewObserver) use.
    @JvmField val patientLiveData: MutableLiveData<Patient> = _patient
    /**
     * These fields and the ones below are the same instances under other names, so a value posted
     * through any name reaches the same observers.
     */
    @JvmField val subscriptionLiveData: MutableLiveData<Boolean> = isLanbeRoEnabled

    // The same sources under the names the Java callbacks of app.callbacks3 / app.avatardialog use:
    // patient, the measurements flag (isLoading: the patient has measurements), the sync work's
    // end (workInfoEvent, the dashboard refreshes on it) and the LanbeRo menu entry (showMenu, fed
    // by the LanbeRo eligibility work; lanbeRoMenuOptionVisible is what that work posts into it).
    @JvmField val patient: LiveData<Patient> = _patient
    @JvmField val isLoading: MediatorLiveData<Boolean> = isMeasurementsEnabled
    @JvmField val workInfoEvent: MediatorLiveData<Event<Boolean>> = eventFlag
    /**
     * Written to through lanbeRoMenuOptionVisible (the same object) and read only by the source in
     * the first init block.
     */
    @JvmField val showMenu = MediatorLiveData<Boolean>()
    @JvmField val lanbeRoMenuOptionVisible: MutableLiveData<Boolean> = showMenu
    // The home cards reload when the sync work is over (CardsFragment).
    @JvmField val refreshCardsEvent: MediatorLiveData<Event<Boolean>> = eventFlag

    /**
     * This block runs before the one below, so showMenu is the first source of menuItems. Setting
     * isLanbeRoEnabled fires that field's own source below, and that source rebuilds the menu; a
     * null visibility becomes false.
     */
    init {
        // While the menu is observed, the eligibility answer becomes the LanbeRo flag of the menu.
        menuItems.addSource(showMenu) { visible -> isLanbeRoEnabled.value = visible == true }
    }

    /** Rebuilds the menu: the product prescription (LanbeRo) entry when subscribed, measurements when shown. */
    fun setupMenuItems(patient: Patient?, subscribed: Boolean, showMeasurements: Boolean) =
        buildMenuItems(patient = patient, showLanbeRo = subscribed, showMeasurements = showMeasurements)

    /**
     * Each source passes its new value and reads the other two from their fields. isLanbeRoEnabled
     * already holds false, so the first observer of menuItems triggers a build even before a
     * patient arrives. observePatient must run before syncPatientEntities: its disposables.clear()
     * would otherwise dispose of the sync chain.
     */
    init {
        menuItems.addSource(_patient) {
            // Patient changed, we now have to rebuild the menu.
            buildMenuItems(
                patient = it,
                showLanbeRo = isLanbeRoEnabled.value == true,
                showMeasurements = isMeasurementsEnabled.value == true
            )
        }
        menuItems.addSource(isLanbeRoEnabled) {
            buildMenuItems(
                patient = _patient.value,
                showLanbeRo = it == true,
                showMeasurements = isMeasurementsEnabled.value == true
            )
        }
        menuItems.addSource(isMeasurementsEnabled) {
            buildMenuItems(
                patient = _patient.value,
                showLanbeRo = isLanbeRoEnabled.value == true,
                showMeasurements = it == true
            )
        }
        observePatient()
        syncPatientEntities()
    }

    /**
     * Starts from a fixed order of 20 entries and removes up to three of them. Example: a patient
     * with privaVexEnabled false, showLanbeRo false and showMeasurements true gives 18 drawer
     * items, plus one item for each external app. The list goes out with postValue, so this can be
     * called from any thread; if several posts arrive before the main thread runs, only the last
     * list is delivered.
     */
    fun buildMenuItems(
        patient: Patient?,
        showLanbeRo: Boolean,
        showMeasurements: Boolean
    ) {
        // A new list is made for each build, so a list that has already been posted is never
        // changed afterwards.
        val menuItemsList = arrayListOf<IDrawerItem<*, *>>()
        // A null patient gives no external entity, so no external app items are added.
        val externalEntity: ExternalEntity? = patient?.externalEntity
        val showPrivaVex = patient?.privaVexEnabled == true

        mutableListOf(
            MenuItem.QUICK_ACCESS_SEPARATOR,
            MenuItem.HOME_PAGE,
            MenuItem.MEAL_PLAN,
            MenuItem.FOOD_DIARY,
            MenuItem.RECOMMENDATIONS,
            MenuItem.MEASUREMENTS,
            MenuItem.PHYSICAL_ACTIVITY,
            MenuItem.CONVERSATIONS,
            MenuItem.APPOINTMENTS,
            MenuItem.RECIPES,
            MenuItem.SHOPPING_LISTS,
            MenuItem.PRODUCT_PRESCRIPTION,
            MenuItem.WATER_INTAKE,
            MenuItem.INFO_SEPARATOR,
            MenuItem.PATIENT_PROFILE,
            MenuItem.PROFESSIONAL_PROFILE,
            MenuItem.SETTINGS_SEPARATOR,
            MenuItem.APPLICATION_PREFERENCES,
            MenuItem.SYNC,
            MenuItem.LOGOUT
        )
            .apply {
                // With no patient yet, showPrivaVex is false, so the food diary entry stays
                // hidden until a patient with the diary enabled arrives.
                if (!showPrivaVex) remove(MenuItem.FOOD_DIARY)
                // Each entry appears once in the list, so a single remove takes it out completely.
                if (!showLanbeRo) remove(MenuItem.PRODUCT_PRESCRIPTION)
                if (!showMeasurements) remove(MenuItem.MEASUREMENTS)
            }
            .toList()
            .forEach { menuItem ->
                val item = PrimaryDrawerItem().apply {
                    // The drawer identifier of each item is the key of its MenuItem.
                    withIdentifier(menuItem.key)
                    withName(menuItem.titleResId)
                    withSelectable(false)
                    withTextColorRes(R.color.gray_90)
                    // Separators become disabled rows with no icon. All other entries are enabled
                    // and get an icon.
                    withEnabled(!menuItem.isSeparator)
                    if (!menuItem.isSeparator) {
                        // The icon uses the application context and is sized from drawer_icon_size
                        // and tinted in the same gray as the text.
                        withIcon(IconicsDrawable(applicationContext, menuItem.icon).apply {
                            sizeRes(R.dimen.drawer_icon_size)
                            colorRes(R.color.gray_90)
                        })
                    }
                    // External apps are listed right before the info separator.
                    if (menuItem == MenuItem.INFO_SEPARATOR && externalEntity != null) {
                        // App items have a name, icon and identifier but no text color or enabled
                        // setting, unlike the entries built from MenuItem.
                        externalEntity.apps.forEach { externalApp ->
                            val widgetItem = PrimaryDrawerItem()
                            widgetItem.withName(externalApp.nameRes)
                            widgetItem.withSelectable(false)
                            widgetItem.withIcon(externalApp.iconRes)
                            widgetItem.withIdentifier(externalApp.id)
                            menuItemsList.add(widgetItem)
                        }
                    }
                }
                menuItemsList.add(item)
            }
        // Posting here also updates observers even while no mediator source is active.
        menuItems.postValue(menuItemsList)
    }

    /**
     * Each emission is posted, because the shown code does not set the scheduler the callbacks run
     * on. Every post then fires the matching mediator source and rebuilds the menu.
     */
    fun subscribeToUpdates() {
        disposables.addAll(
            patientManager
                .isLanbeRoEnabled()
                .subscribe { enabled ->
                    isLanbeRoEnabled.postValue(enabled)
                },
            measurementManager
                .hasMeasurements()
                .subscribe { hasMeasurements ->
                    isMeasurementsEnabled.postValue(hasMeasurements)
                }
        )
    }

    /**
     * Clears disposables before it subscribes, so every subscription added earlier is disposed,
     * including those from subscribeToUpdates.
     */
    fun observePatient() {
        disposables.clear()
        disposables.add(
            patientManager
                .observeCurrentPatient()
                .subscribe { patient ->
                    _patient.postValue(patient)
                    // Runs on every emission of the current patient, so the two flags follow each
                    // new patient.
                    subscribeToUpdates()
                }
        )
    }

    /**
     * Each andThen subscribes to the next Completable only after the previous one completes. The
     * first error skips the remaining steps, goes straight to the error callback and posts
     * Event(false).
     */
    fun syncPatientEntities() {
        disposables.add(
            ensurePeriodicSyncOfPatientEntitiesUseCase()
                .andThen(syncCurrentPatientUseCase())
                .andThen(syncCurrentPatientProfessionalUseCase.syncProfessional())
                .andThen(Completable.fromAction {
                    // Runs on the main thread because of the subscribeOn below. The workers are
                    // scheduled first, and then the callable runs with this view model.
                    workerBuilderManager.scheduleWorkers()
                    // then the combined sync of the patient's entities, each worker chain of it
                    PatientDashboardCallable(this, 0).call()
                }.subscribeOn(AndroidSchedulers.mainThread()))
                .subscribe(
                    {
                        // Observed through workInfoEvent and refreshCardsEvent. Event wraps the
                        // value, so observers see each result as a single event.
                        eventFlag.postValue(Event(true))
                    },
                    {
                        // Any failure in the chain ends here, so observers receive false and no
                        // error is thrown.
                        eventFlag.postValue(Event(false))
                    }
                )
        )
    }

    /**
     * Works like send but on _onPridaVelSelected. If it is called before the activity collects,
     * the coroutine waits; when subscriptionCount reaches 1, the emit is delivered and is not
     * dropped.
     */
    fun navigateToPridaVel() {
        viewModelScope.launch {
            _onPridaVelSelected.subscriptionCount.first { it > 0 }
            _onPridaVelSelected.emit(Unit)
        }
    }

    // Navigation events of the drawer and the bottom menu. The activity calls the functions
    // below; PatientDashboardActivity.ObserveViewModelCoroutine collects the read-only flows and
    // opens the screens. None replays; send waits until the activity collects.
    val navigateToHomeEvents = MutableSharedFlow<Unit>()
    /**
     * Each flow here is emitted through send or resetShoppingList and read through the read-only
     * views below.
     */
    val navigateToConversationsEvents = MutableSharedFlow<Unit>()
    val navigateToRecommendationsEvents = MutableSharedFlow<Unit>()
    val openPrivaVexEvents = MutableSharedFlow<Unit>()
    val openAppointmentsEvents = MutableSharedFlow<Unit>()
    val enqueueWorkersEvents = MutableSharedFlow<Unit>()
    val openWaterIntakeEvents = MutableSharedFlow<Unit>()
    val openPatientProfileEvents = MutableSharedFlow<Unit>()
    val openApplicationPreferencesEvents = MutableSharedFlow<Unit>()
    val openPhysicalActivityEvents = MutableSharedFlow<Unit>()
    val openMeasurementsEvents = MutableSharedFlow<Unit>()
    val openShoppingListsEvents = MutableSharedFlow<Unit>()
    val openProfessionalProfileEvents = MutableSharedFlow<Unit>()
    val openLanbeRoEvents = MutableSharedFlow<Unit>()
    /**
     * Carries the loaded recipes. It is emitted directly from resetShoppingList, not through send,
     * because send accepts only Unit flows.
     */
    val openRecipesEvents = MutableSharedFlow<List<RecipeEntity>>()
    val noRecipesEvents = MutableSharedFlow<Unit>()
    val startAppointmentUpdateEvents = MutableSharedFlow<Unit>()

    val navigateToHome: SharedFlow<Unit> = navigateToHomeEvents.asSharedFlow()
    /**
     * Is the same flow as onPridaVelSelected, which the function navigateToPridaVel emits into.
     */
    val navigateToPridaVel: SharedFlow<Unit> = onPridaVelSelected
    val navigateToRecommendations: SharedFlow<Unit> = navigateToRecommendationsEvents.asSharedFlow()
    val navigateToConversations: SharedFlow<Unit> = navigateToConversationsEvents.asSharedFlow()
    val openFoodDiaries: SharedFlow<Unit> = openPrivaVexEvents.asSharedFlow()
    val openMeasurements: SharedFlow<Unit> = openMeasurementsEvents.asSharedFlow()
    val openPhysicalActivities: SharedFlow<Unit> = openPhysicalActivityEvents.asSharedFlow()
    val openAppointments: SharedFlow<Unit> = openAppointmentsEvents.asSharedFlow()
    val showRecipes: SharedFlow<List<RecipeEntity>> = openRecipesEvents.asSharedFlow()
    val showNoRecipesAvailable: SharedFlow<Unit> = noRecipesEvents.asSharedFlow()
    val openShoppingList: SharedFlow<Unit> = openShoppingListsEvents.asSharedFlow()
    val openWaterIntake: SharedFlow<Unit> = openWaterIntakeEvents.asSharedFlow()
    val openPatientProfile: SharedFlow<Unit> = openPatientProfileEvents.asSharedFlow()
    val openProfessionalProfile: SharedFlow<Unit> = openProfessionalProfileEvents.asSharedFlow()
    val openPreferences: SharedFlow<Unit> = openApplicationPreferencesEvents.asSharedFlow()
    val openLanbeRo: SharedFlow<Unit> = openLanbeRoEvents.asSharedFlow()
    // The appointments are fetched by their update service, not by a work of the sync chain: it
    // starts once the chain is enqueued (EnqueueWorkersCoroutine) and when the appointments open.
    val startAppointmentUpdate: Flow<Unit> = merge(startAppointmentUpdateEvents, enqueueWorkersEvents)

    // Waits for the activity's collector, so a page asked for while the activity is still being
    // created (showRequestedPage in onCreate) is opened once the activity has started.
    private fun send(events: MutableSharedFlow<Unit>) {
        // Every call starts its own coroutine, so two quick calls emit twice. first returns at
        // once when a collector already exists. The coroutine is cancelled together with
        // viewModelScope if no collector ever appears.
        viewModelScope.launch {
            events.subscriptionCount.first { it > 0 }
            events.emit(Unit)
        }
    }

    /**
     * The activity collects this as navigateToHome.
     */
    fun navigateToHome() = send(navigateToHomeEvents)

    fun navigateToConversations() = send(navigateToConversationsEvents)

    fun navigateToRecommendations() = send(navigateToRecommendationsEvents)

    fun openMeasurements() = send(openMeasurementsEvents)

    fun openPrivaVex() = send(openPrivaVexEvents)

    /** Also asks for an appointments sync, so the list opens with fresh data. */
    fun openAppointments() {
        // Two separate coroutines, each waiting for its own collector, so a missing collector on
        // one flow does not hold back the other.
        send(startAppointmentUpdateEvents)
        send(openAppointmentsEvents)
    }

    fun openShoppingLists() = send(openShoppingListsEvents)

    fun openPatientProfile() = send(openPatientProfileEvents)

    fun openProfessionalProfile() = send(openProfessionalProfileEvents)

    /**
     * Product prescriptions are the LanbeRo entry, so this emits into the flow read as
     * openLanbeRo.
     */
    fun openProductPrescriptions() = send(openLanbeRoEvents)

    fun openPhysicalActivity() = send(openPhysicalActivityEvents)

    fun openWaterIntake() = send(openWaterIntakeEvents)

    /** The drawer's recipes entry (MenuItem.RECIPES): the stored recipes open, or a notice when there are none. */
    fun resetShoppingList() {
        // Loads every recipe on the io scheduler, and filterIsInstance drops any element that is
        // not a RecipeEntity. There is no observeOn, so the callbacks run on the io thread and
        // launch moves the emit to viewModelScope. A load error also ends in noRecipesEvents.
        disposables.add(
            io.reactivex.rxjava3.core.Single
                .fromCallable { recipeManager.daoSession.recipeDao.loadAll().filterIsInstance<RecipeEntity>() }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({ recipes ->
                    viewModelScope.launch {
                        // Example: zero recipes emits noRecipesEvents; three recipes emit a list
                        // of those three on openRecipesEvents.
                        if (recipes.isEmpty()) noRecipesEvents.emit(Unit) else openRecipesEvents.emit(recipes)
                    }
                }, { error -> viewModelScope.launch { noRecipesEvents.emit(Unit) } })
        )
    }

    /**
     * Collected by the activity as openPreferences.
     */
    fun openApplicationPreferences() = send(openApplicationPreferencesEvents)
}
