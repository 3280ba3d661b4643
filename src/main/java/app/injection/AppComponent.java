/*
 * Builds the app's object graph in its constructor: javax.inject Providers for the shared
 * services, then three class-keyed registries of AndroidInjector factories, view models and worker
 * creators. A provider wrapped in DoubleCheck.provider creates its object on the first get and
 * keeps it. Plain lambdas and the create* helpers build a new object on every call, so two
 * consumers of an unwrapped provider get separate instances. Many fields are aliases that hold the
 * same Provider object. The registries are filled after all providers are assigned;
 * createActivityInjector, workerFactory and the ViewModelProviderFactory hand them out.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkerFactory;

import app.base.MapWorkerFactory;
import app.base.ViewModelProviderFactory;
import app.analytics.AnalyticsLogger;
import app.analytics.FirebaseAnalyticsLogger;
import app.base.WorkerCreator;
import app.dao2.DaoSession;
import app.di2.AppModule;

import auth.AccountSessionManager;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.session.view.SessionActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import android.app.AlarmManager;
import android.database.sqlite.SQLiteDatabase;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;
import app.navigation.bridge.NavigationBridge;
import app.navigation.bridge.NavigationBridgeImpl;
import app.providers.AreNotificationsEnabledUseCase;
import app.work2.WorkManagerScheduler;
import dagger.internal.DoubleCheck;
import preferences.PreferencesStore;
import android.accounts.AbstractAccountAuthenticator;
import app.analytics.ProviderFactory;
import app.country.CountryLookup;
import app.country.CountryResolverProvider;
import app.di4.AppModuleProvider;
import app.service.PatientRepository;
import app.service.PatientRepositoryFactory;
import app.service.PatientStore;
import auth.SessionAuthenticator;
import co.torravel.nutrium.account.network.AuthService;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;
import co.torravel.nutrium.tag.network.TagService;
import co.torravel.nutrium.workplace.network.WorkplaceService;
import network.ServiceRetrofit;
import okhttp3.OkHttpClient;

import modules.ApplicationProvider;

/**
 * The app's object graph, written by hand in the shape of a generated Dagger component.
 *
 * <p>How to add to it:
 * <ul>
 *   <li>a provider the chains read ({@code component.xProvider.get()}): a public final field, set in
 *       the constructor, in the "providers" block (a provider that depends on another one is set
 *       after it);</li>
 *   <li>an injected class: one line in {@link #registerInjectors()}, mapping the class to the
 *       provider of its AndroidInjector.Factory (its *FactoryProvider / ObjectProvider* class, or a
 *       lambda that builds the factory);</li>
 *   <li>a view model: one line in {@link #registerViewModels()};</li>
 *   <li>a worker: one line in {@link #registerWorkers()}.</li>
 * </ul>
 */
public final class AppComponent {

    /** The component itself, under the names the factory providers read. */
    public final AppComponent self = this;
    public final AppComponent appComponent = this;

    /**
     * The Android application. The providers read the context, system services, shared
     * preferences, the database field and the DaoSession from it when they are called.
     */
    public final Application application;
    /**
     * Built from the application before any provider is assigned, because the context, cache
     * directory and content resolver suppliers read it through static provide methods.
     */
    public final AppModule applicationModule;

    /** Injected class -> provider of its AndroidInjector.Factory. */
    public final Map<Class<?>, Provider<?>> injectorFactories = new LinkedHashMap<>();

    /** View model class -> provider of a new instance, read by the view model factory. */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();

    /** Worker class -> provider of its creator, read by the WorkManager worker factory. */
    public final Map<Class<? extends androidx.work.ListenableWorker>, Provider<WorkerCreator>> workers =
            new LinkedHashMap<>();

    // ---- providers -----------------------------------------------------------------------------

    public final Provider<Context> contextProvider;
    /**
     * Returns whatever DaoSession the application holds when get is called. It has no DoubleCheck
     * wrapper, so this component does not cache the session itself.
     */
    public final Provider<DaoSession> daoSessionProvider;
    /**
     * Calls AccountSessionManager.getInstance on each get; sessionManager holds this same Provider
     * object, so both names behave the same.
     */
    public final Provider<AccountSessionManager> authenticationStore;
    public final Provider<AccountSessionManager> sessionManager;
    /**
     * Always returns the one ViewModelProviderFactory built in the constructor; viewModelFactory
     * and viewModelProviderFactory are this same Provider.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactory;
    /**
     * Calls FirebaseAnalytics.getInstance with the application on each get.
     */
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    /**
     * Not wrapped, so each get wraps FirebaseAnalytics in a new FirebaseAnalyticsLogger.
     * analytics, analyticsService, analyticsServiceProvider and tracker are this same Provider.
     */
    public final Provider<AnalyticsLogger> analyticsProvider;

    // What the chains read; aliases hold the same provider.
    public final Provider<AnalyticsLogger> analytics;
    public final Provider<AnalyticsLogger> analyticsService;
    public final Provider<AnalyticsLogger> analyticsServiceProvider;
    public final Provider<AnalyticsLogger> tracker;
    /**
     * Calls WorkManager.getInstance with the application on each get; uniqueWorkEnqueuerProvider
     * is the same Provider.
     */
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<WorkManager> uniqueWorkEnqueuerProvider;
    /**
     * Calls NotificationManagerCompat.from on each get. notificationManager, notificationHelper
     * and apiClientProvider all hold this Provider, so each of them gives a notification manager.
     */
    public final Provider<NotificationManagerCompat> notificationManagerProvider;
    public final Provider<NotificationManagerCompat> notificationManager;
    public final Provider<NotificationManagerCompat> notificationHelper;
    public final Provider<NotificationManagerCompat> apiClientProvider;
    /**
     * Builds a new PreferencesStore on each get over the "nutrium.shared_preferences" file.
     * Android returns one SharedPreferences object per file name in a process, so these stores
     * share their data even though they are separate objects. The three aliases below hold this
     * Provider.
     */
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<PreferencesStore> preferences;
    public final Provider<PreferencesStore> notificationPreferencesProvider;
    public final Provider<PreferencesStore> mealPreferencesProvider;
    /**
     * One NavigationBridgeImpl for the component; the four aliases below share it.
     */
    public final Provider<NavigationBridge> navigationServiceProvider;
    public final Provider<NavigationBridge> navigationService;
    public final Provider<NavigationBridge> routerProvider;
    public final Provider<NavigationBridge> helperProvider;
    public final Provider<NavigationBridge> fragmentServiceProvider;
    /**
     * The system alarm service, cast on each get and passed to the reminder schedulers.
     */
    public final Provider<AlarmManager> alarmManagerProvider;
    /**
     * Reads the application's database field on each get rather than keeping its own reference.
     */
    public final Provider<SQLiteDatabase> databaseProvider;
    /**
     * One ServiceRetrofit for the component. The HTTP client provider and the Retrofit 2 services
     * below all reach the same Retrofit through it.
     */
    public final Provider<ServiceRetrofit> serviceRetrofitProvider;
    public final Provider<OkHttpClient> httpClientProvider;
    /**
     * Two PatientService types exist: this one is built by ServiceGenerator, while the v2 one
     * below is created from ServiceRetrofit.
     */
    public final Provider<co.torravel.nutrium.patient.network.PatientService> patientService;
    public final Provider<co.torravel.nutrium.patient.network.v2.PatientService> patientServiceProvider;
    public final Provider<ProfessionalService> professionalServiceProvider;
    public final Provider<co.torravel.nutrium.conversation.service.ConversationService> conversationService;
    public final Provider<WorkplaceService> workplaceService;
    public final Provider<TagService> tagService;
    /**
     * Builds a new SessionAuthenticator on each get. Its AuthService comes from
     * createSignInRetrofit, not from serviceRetrofitProvider.
     */
    public final Provider<AbstractAccountAuthenticator> authenticatorService;
    /**
     * The single PatientStore of the component. patientManagerProvider, reminderChecker and
     * activityServiceProvider are the same Provider, and the meal plan store casts its value to
     * PatientRepository.
     */
    public final Provider<PatientStore> repositoryProvider;
    public final Provider<PatientStore> patientManagerProvider;
    public final Provider<PatientStore> reminderChecker;
    public final Provider<PatientStore> activityServiceProvider;
    // The food diaries and meal plan stores the FoodDiariesActivity and PrivaVex receiver chains read.
    public final Provider<privavex.data.PrivaVexRepository> privaVexManagerProvider;
    /**
     * Holds a MealPlanRepository, one for the component.
     */
    public final Provider<app.callbacks5.ScheduleRepository> mealPlanManagerProvider;
    /**
     * Not wrapped, so each get builds a new MealPlanVersionManager over the DaoSession.
     */
    public final Provider<app.mealplan.MealPlanVersionManager> mealPlanVersionManagerProvider;
    // Measurements and physical activity, and the current patient their view models read.
    public final Provider<app.measurement.UnitsRepository> unitsRepositoryProvider;
    /**
     * One measurement repository for the component; the measurement view models and workers share
     * it.
     */
    public final Provider<measurement2.MeasurementRepository> measurementRepositoryProvider;
    public final Provider<app.goal.query.GoalRepository> goalRepositoryProvider;
    public final Provider<physicalactivity.PhysicalActivityRepository> physicalActivityRepositoryProvider;
    public final Provider<app.physicalactivity.data.PhysicalActivityLogRepository> physicalActivityLogRepositoryProvider;
    /**
     * Not wrapped, so each get builds a new PhysicalActivityGoalRepository.
     */
    public final Provider<app.activity.PhysicalActivityGoalSource> physicalActivityGoalSourceProvider;
    public final Provider<app.auth.FitAuthProvider> fitAuthProvider;
    /**
     * Not wrapped, so each get builds a new GoogleFitnessDataManager. The patient dashboard
     * widgets view model casts the value to that class, so the provider must keep building it.
     */
    public final Provider<app.fitness.FitnessDataSource> fitnessDataSourceProvider;
    /**
     * Not wrapped, so each get builds a tracker with its own CalculatePatientUserProperties.
     * currentPatientRepositoryProvider keeps the tracker from its first get.
     */
    public final Provider<app.dispatch2.PatientAnalyticsTracker> patientAnalyticsTrackerProvider;
    /**
     * One CurrentPatientRepository for the component.
     */
    public final Provider<caldedex.CurrentPatientRepository> currentPatientRepositoryProvider;
    // Water intake: the patient's water logs and daily goals.
    public final Provider<app.waterintake.WaterGoalRepository> waterGoalRepositoryProvider;
    /**
     * One water intake goal repository for the component; the water view models, workers and goal
     * managers read it.
     */
    public final Provider<waterintake.WaterIntakeRepository> waterIntakeGoalRepositoryProvider;
    // Sign-in: the account repository SessionViewModel reads.
    public final Provider<auth.AuthRepository> authRepositoryProvider;

    /**
     * Assignments follow use. A lambda that reads another provider field, or a factory that
     * receives one as an argument, needs that field assigned above it, and Java rejects reading a
     * final field before its assignment, inside lambdas too. The registries are filled last for
     * the same reason.
     */
    public AppComponent(Application application) {
        this.application = application;
        // Assigned first, since contextProvider and the PatientRepositoryFactory suppliers read
        // it.
        this.applicationModule = new AppModule(application);

        // Reads the context from applicationModule on each get.
        this.contextProvider = () -> ApplicationProvider.provideContext(applicationModule);
        this.daoSessionProvider = () -> application.getDaoSession();
        this.authenticationStore = () -> AccountSessionManager.getInstance(application);
        // An alias copies the Provider reference, so callers of sessionManager get the same
        // getInstance call as callers of authenticationStore.
        this.sessionManager = authenticationStore;
        // Built once over the viewModels map, which is still empty at this point;
        // registerViewModels fills it at the end of the constructor.
        ViewModelProvider.Factory factory = new ViewModelProviderFactory(viewModels);
        this.viewModelFactoryProvider = () -> factory;
        this.viewModelFactory = viewModelFactoryProvider;
        this.viewModelProviderFactory = viewModelFactoryProvider;
        this.firebaseAnalyticsProvider = () -> FirebaseAnalytics.getInstance(application);
        // Reads firebaseAnalyticsProvider when it is called, so that provider has to be assigned
        // first.
        this.analyticsProvider = () -> new FirebaseAnalyticsLogger(firebaseAnalyticsProvider.get());
        this.analytics = analyticsProvider;
        this.analyticsService = analyticsProvider;
        this.analyticsServiceProvider = analyticsProvider;
        this.tracker = analyticsProvider;
        // WorkManager also reaches the workers registry through workerFactory.
        this.workManagerProvider = () -> WorkManager.getInstance(application);
        this.uniqueWorkEnqueuerProvider = workManagerProvider;
        this.notificationManagerProvider = () -> NotificationManagerCompat.from(application);
        this.notificationManager = notificationManagerProvider;
        this.notificationHelper = notificationManagerProvider;
        this.apiClientProvider = notificationManagerProvider;
        // The file name must match the one that createPatientDashboardWidgetsViewModel opens
        // directly for the review widget use cases, or those use cases would read a different
        // file.
        this.preferencesStoreProvider = () -> new PreferencesStore(
                application.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
        this.preferences = preferencesStoreProvider;
        this.notificationPreferencesProvider = preferencesStoreProvider;
        this.mealPreferencesProvider = preferencesStoreProvider;
        // DoubleCheck.provider creates the NavigationBridgeImpl on the first get and returns that
        // instance from then on.
        this.navigationServiceProvider = DoubleCheck.provider(NavigationBridgeImpl::new);
        this.navigationService = navigationServiceProvider;
        this.routerProvider = navigationServiceProvider;
        this.helperProvider = navigationServiceProvider;
        this.fragmentServiceProvider = navigationServiceProvider;
        // Cast to AlarmManager because getSystemService returns Object.
        this.alarmManagerProvider = () -> (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // Requires the application's database field to be set before the first get.
        this.databaseProvider = () -> application.database;
        // Built on the first use. httpClientProvider, the v2 services and the repositories below
        // reach its Retrofit through this one instance.
        this.serviceRetrofitProvider = DoubleCheck.provider(() -> new ServiceRetrofit(application));
        // The Retrofit of ServiceRetrofit is built with .client(OkHttpClient), so its call factory is that client.
        this.httpClientProvider = () -> (OkHttpClient) serviceRetrofitProvider.get().retrofit.callFactory();
        // PatientService is a Retrofit 1 service (retrofit.http annotations): built by the app's RestAdapter (ServiceGenerator).
        this.patientService = DoubleCheck.provider(() -> co.torravel.nutrium.util.restclient.ServiceGenerator
                .createService(co.torravel.nutrium.patient.network.PatientService.class, application));
        // The v2 PatientService is a Retrofit 2 service created from ServiceRetrofit and kept for
        // the component.
        this.patientServiceProvider = DoubleCheck.provider(
                () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.patient.network.v2.PatientService.class));
        // One professional service for the component; it is also handed to the SessionTracker
        // objects built below.
        this.professionalServiceProvider = DoubleCheck.provider(
                () -> serviceRetrofitProvider.get().create(ProfessionalService.class));
        // ConversationService is a Retrofit 1 service (retrofit.http annotations).
        this.conversationService = DoubleCheck.provider(() -> co.torravel.nutrium.util.restclient.ServiceGenerator
                .createService(co.torravel.nutrium.conversation.service.ConversationService.class, application));
        // WorkplaceService and TagService are Retrofit 1 services too (retrofit.http annotations).
        this.workplaceService = DoubleCheck.provider(() -> co.torravel.nutrium.util.restclient.ServiceGenerator
                .createService(WorkplaceService.class, application));
        // Built the same way as the patient, conversation and workplace services above, and kept
        // for the component.
        this.tagService = DoubleCheck.provider(() -> co.torravel.nutrium.util.restclient.ServiceGenerator
                .createService(TagService.class, application));
        // Built again on each get, and its sign-in Retrofit is also new on each get, because
        // createSignInRetrofit builds a new NetworkModule on every call.
        this.authenticatorService = () -> new SessionAuthenticator(
                application, authenticationStore.get(), createSignInRetrofit().create(AuthService.class));
        // One patient store for the app, built by app.service.PatientRepositoryFactory.
        PatientRepositoryFactory patientRepositoryFactory = new PatientRepositoryFactory(contextProvider, patientServiceProvider,
                daoSessionProvider, preferencesStoreProvider, professionalServiceProvider, authenticationStore,
                () -> AppModuleProvider.provideCacheDir(applicationModule),
                () -> ProviderFactory.provideContentResolver(applicationModule),
                httpClientProvider, workManagerProvider, this::createBillingHelper);
        // DoubleCheck makes the factory build the PatientStore only once. The factory received
        // providers, not values, so its dependencies are resolved when that first get happens.
        this.repositoryProvider = DoubleCheck.provider(patientRepositoryFactory::get);
        this.patientManagerProvider = repositoryProvider;
        this.reminderChecker = repositoryProvider;
        this.activityServiceProvider = repositoryProvider;
        // One PrivaVex repository for the component, over a service created from ServiceRetrofit,
        // a preferences store and the DaoSession.
        this.privaVexManagerProvider = DoubleCheck.provider(() -> new privavex.data.PrivaVexRepositoryImpl(
                serviceRetrofitProvider.get().create(co.torravel.nutrium.privavex.network.PrivaVexService.class),
                preferencesStoreProvider.get(), daoSessionProvider.get()));
        // The cast requires the PatientStore from PatientRepositoryFactory to also be a
        // PatientRepository; otherwise the first get throws ClassCastException.
        this.mealPlanManagerProvider = DoubleCheck.provider(() -> new app.callbacks5.MealPlanRepository(daoSessionProvider.get(),
                databaseProvider.get(), (PatientRepository) repositoryProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.mealplans.network.MealPlanService.class),
                preferencesStoreProvider.get()));
        // Each get builds a new manager, so callers that need to share one must pass the instance
        // along.
        this.mealPlanVersionManagerProvider = () -> new app.mealplan.MealPlanVersionManager(daoSessionProvider.get());
        // Each get builds a new UnitProviderImpl over a new preferences store.
        this.unitsRepositoryProvider = () -> new app.measurement.UnitProviderImpl(preferencesStoreProvider.get());
        // The factory gets providers and a method reference for its scheduler, and its get result
        // is cast to MeasurementRepository. DoubleCheck keeps the single instance it builds.
        this.measurementRepositoryProvider = DoubleCheck.provider(() -> (measurement2.MeasurementRepository) new measurement2.MeasurementRepositoryFactory(
                repositoryProvider, () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.measurement.network.MeasurementService.class),
                unitsRepositoryProvider, daoSessionProvider, this::createBillingHelper).get());
        // GoalProviderFactory with 0 as its last argument is cast to a GoalRepository here, while
        // registerViewModels builds the same class with 2 and casts the result to a view model.
        this.goalRepositoryProvider = DoubleCheck.provider(() -> (app.goal.query.GoalRepository) new app.goal.query.GoalProviderFactory(
                () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.goal.network.GoalService.class),
                daoSessionProvider, repositoryProvider, 0).get());
        // Reads the app assets, the database, a preferences wrapper and two services on the first
        // get, then keeps the repository for the component.
        this.physicalActivityRepositoryProvider = DoubleCheck.provider(() -> new physicalactivity.PhysicalActivityRepositoryImpl(
                application.getAssets(), databaseProvider.get(), daoSessionProvider.get(),
                new physicalactivity.prefs.PhysicalActivityPrefs(preferencesStoreProvider.get()),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.system.network.SystemService.class),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.physicalactivity.network.PhysicalActivityService.class)));
        // Depends on the physical activity repository above, which is why that one is assigned
        // first.
        this.physicalActivityLogRepositoryProvider = DoubleCheck.provider(() -> new app.physicalactivity.data.ActivityLogRepositoryImpl(
                physicalActivityRepositoryProvider.get(), daoSessionProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogService.class),
                databaseProvider.get(), preferencesStoreProvider.get()));
        // Each get builds a new goal repository over the shared activity repository.
        this.physicalActivityGoalSourceProvider = () -> new app.activity.PhysicalActivityGoalRepository(
                physicalActivityRepositoryProvider.get(), daoSessionProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalService.class),
                databaseProvider.get());
        // One auth manager for the component, so every GoogleFitnessDataManager built below shares
        // its state.
        this.fitAuthProvider = DoubleCheck.provider(() -> new app.auth.GoogleFitAuthManager());
        // A new data manager on each get, sharing the component's single log repository, activity
        // repository and auth manager; the application is passed as its Context.
        this.fitnessDataSourceProvider = () -> new app.fitness.GoogleFitnessDataManager(application, repositoryProvider.get(),
                physicalActivityLogRepositoryProvider.get(), physicalActivityRepositoryProvider.get(), fitAuthProvider.get(),
                daoSessionProvider.get(), workManagerProvider.get());
        // As app.dispatch2.ProviderFactory kind 0 builds it.
        this.patientAnalyticsTrackerProvider = () -> new app.dispatch2.PatientAnalyticsTracker(authenticationStore.get(), analyticsProvider.get(),
                new app.dispatch2.CalculatePatientUserProperties(repositoryProvider.get(),
                        new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStoreProvider.get()),
                        fitnessDataSourceProvider.get(), createPreferenceHelper(),
                        new app.waterintake2.GetWaterIntakeNotificationStatusUseCase(preferencesStoreProvider.get()),
                        new app.di3.MealPlanNotificationsSettings(preferencesStoreProvider.get()),
                        new app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase(preferencesStoreProvider.get())),
                new session.GetSessionCountUseCase(preferencesStoreProvider.get()));
        // Keeps the tracker from its first get, together with a SelsaRoRepository over the
        // application, for the component's lifetime.
        this.currentPatientRepositoryProvider = DoubleCheck.provider(() -> new caldedex.CurrentPatientRepository(repositoryProvider.get(),
                new app.selsaro.SelsaRoRepository(application), application, patientAnalyticsTrackerProvider.get()));
        // Holds a WaterIntakeLogRepositoryImpl over the water intake log service, one for the
        // component.
        this.waterGoalRepositoryProvider = DoubleCheck.provider(() -> new app.waterintake.WaterIntakeLogRepositoryImpl(daoSessionProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.waterintakelog.network.WaterIntakeLogService.class),
                databaseProvider.get(), preferencesStoreProvider.get()));
        // Holds a WaterIntakeRepositoryImpl over the water intake goal service and the DaoSession.
        this.waterIntakeGoalRepositoryProvider = DoubleCheck.provider(() -> new waterintake.WaterIntakeRepositoryImpl(
                serviceRetrofitProvider.get().create(co.torravel.nutrium.waterintakegoal.network.WaterIntakeGoalService.class),
                daoSessionProvider.get()));
        // A method reference to the factory's get with no DoubleCheck around it, so every get of
        // this provider calls that factory again. The factory object itself is built once, on this
        // line.
        this.authRepositoryProvider = new auth.AccountAuthRepositoryFactory(authenticationStore,
                () -> serviceRetrofitProvider.get().create(AuthService.class), () -> serviceRetrofitProvider.get().retrofit,
                this::createBillingHelper, repositoryProvider,
                () -> new sessiontracking.SessionTracker(authenticationStore.get(), professionalServiceProvider.get(), daoSessionProvider.get()),
                currentPatientRepositoryProvider,
                () -> new caldedex.PatientEntity(createBillingHelper(), workManagerProvider.get(), preferencesStoreProvider.get()),
                () -> new professionals.PatientRepository(application))::get;

        // Runs after all providers are assigned, because the provider classes receive this and the
        // lambdas read its fields.
        registerInjectors();
        registerViewModels();
        registerWorkers();
    }

    /**
     * Each put maps a class to a Provider whose get returns that class's AndroidInjector.Factory,
     * and createActivityInjector hands the map to dagger.android. A second put for the same class
     * would replace the first in the LinkedHashMap.
     */
    public void registerInjectors() {
        // Product prescription: LanbeRoActivity, its tabs (cart, orders), address, checkout and success pages
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoActivity.class, new LanbeRoActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoTabsFragment.class, new LanbeRoTabsBuilderProvider(this));
        injectorFactories.put(app.orders.ui.CartScreenState.class, new DbHolderFactoryProvider(this));
        injectorFactories.put(app.orders.ui.LanbeRoOrdersFragment.class, new ObjectSubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment.class, new LanbeRoAddressFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment.class, new SubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment.class, new ObjectProviderOne(this));
        // MainActivity and SessionActivity use lambdas that build a new injector factory over this
        // component on each get.
        injectorFactories.put(MainActivity.class, () -> new MainActivityInjectorFactory(this));
        injectorFactories.put(SessionActivity.class, () -> new SessionActivitySubcomponentFactory(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.ShoppingListActivity.class, new ShoppingListActivityBuilderProvider(this));
        // Shopping lists: the destinations of ShoppingListActivity's graph
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment.class, new ShoppingListsFragmentBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.ShoppingListFragment.class, new PrivaVexHelperProvider(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment.class, new PatientDashboardProvider(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.EditShoppingListFragment.class, new EditShoppingListFragmentSubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment.class, new NewShoppingListItemFragmentInjectorFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment.class, new EditShoppingListItemFragmentSubcomponentFactoryProvider(this));
        // Food diaries: the meal, component and food search screens
        injectorFactories.put(co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity.class, new CreatePrivaVexMealActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity.class, new UpdatePrivaVexMealActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity.class, new EditPrivaVexBelteDorActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.food.view.FoodSearchActivity.class, new FoodSearchActivityFactoryProvider(this));
        // The other chains: injected class -> provider of its AndroidInjector.Factory
        injectorFactories.put(app.avatardialog.AvatarNotificationFragment.class, new ObjectProviderSeven(this));
        injectorFactories.put(app.conversations.ui.ProfessionalConversationsFragment.class, new ViewInjectorFactoryProvider(this));
        injectorFactories.put(app.fitness2.FitnessDataFragment.class, new ObjectProviderFifteen(this));
        injectorFactories.put(app.patient.ui.ConversationsFragment.class, new BaseInjectorFactoryProvider(this));
        injectorFactories.put(app.recipe.card.RecipeSummaryFragment.class, new RecipeSummaryFragmentFactoryProvider(this));
        injectorFactories.put(app.review.ApplicationReviewDialog.class, new ObjectProviderEighteen(this));
        injectorFactories.put(app.teldetec.listener.TeldeTecDialog.class, new BaseFragmentInjectorFactoryProvider(this));
        injectorFactories.put(app.welcome.WelcomeDialogFragment.class, new ObjectProviderTwo(this));
        // A bound service is injected through the same map as the activities, fragments and
        // receivers.
        injectorFactories.put(co.torravel.nutrium.account.service.AccountAuthenticatorService.class, new AccountAuthenticatorServiceFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.appointment.receiver.AppointmentNotificationClickReceiver.class, new AppointmentNotificationClickReceiverFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver.class, new CreateAppointmentReminderReceiverFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver.class, new CreateAppointmentVideoconferenceReceiverFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.appointment.service.AppointmentUpdateService.class, new AppointmentUpdateServiceBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.appointment.view.AppointmentsActivity.class, new AppointmentsActivitySubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.conversation.view.ConversationActivity.class, new ObjectProviderFourteen(this));
        injectorFactories.put(co.torravel.nutrium.conversation.view.PatientConversationsFragment.class, new PatientConversationsFragmentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.dashboard.view.PatientDashboardActivity.class, new PatientDashboardFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity.class, new ProfessionalDashboardFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.firebase.service.FirebaseCloudMessagingService.class, new FirebaseMessagingServiceInjectorFactoryProvider(this));
        // The fully qualified app.injection.ViewModelProvider is this package's provider class.
        // The explicit androidx ViewModelProvider import at the top would otherwise claim the
        // short name.
        injectorFactories.put(co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity.class, new app.injection.ViewModelProvider(this));
        injectorFactories.put(co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver.class, new ObjectProviderTen(this));
        injectorFactories.put(co.torravel.nutrium.meal.receiver.VelveLinNotificationActionClickReceiver.class, new TagFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.mealplan.ui.PridaVelFragment.class, new MealProvider(this));
        injectorFactories.put(co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment.class, new ObjectProviderSix(this));
        injectorFactories.put(co.torravel.nutrium.measurement.view.MeasurementTypesFragment.class, new ObjectProviderThree(this));
        injectorFactories.put(co.torravel.nutrium.measurement.view.MeasurementsActivity.class, new MeasurementsActivityBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.measurement.view.MeasurementsFragment.class, new ObjectProviderNine(this));
        injectorFactories.put(co.torravel.nutrium.measurement.view.NewMeasurementFragment.class, new ObjectProviderTwelve(this));
        injectorFactories.put(co.torravel.nutrium.message.service.MessageUpdateService.class, new MessageUpdateServiceFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.message.view.PreviewImageActivity.class, new ObjectProviderSeventeen(this));
        injectorFactories.put(co.torravel.nutrium.notifications.receiver.AlarmReceiverChangedReceiver.class, new AlarmReceiverChangedProvider(this));
        injectorFactories.put(co.torravel.nutrium.notifications.receiver.BootBroadcastReceiver.class, new BootBroadcastReceiverFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.patient.service.PatientUpdateService.class, new PatientUpdateServiceBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.patient.view.PatientActivity.class, new PatientActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.patient.view.PatientProfileActivity.class, new PatientProfileActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment.class, new PatientDashboardWidgetsProvider(this));
        injectorFactories.put(co.torravel.nutrium.patients.network.PatientsUpdateService.class, new PatientsUpdateServiceBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity.class, new PhysicalActivitiesBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity.class, new PhysicalActivitiesSearchFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity.class, new PhysicalActivityRecordFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.preference.ApplicationPreferencesActivity.class, new AuxiliaryInjectorFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver.class, new ObjectProviderThirteen(this));
        injectorFactories.put(co.torravel.nutrium.professional.view.ProfessionalProfileActivity.class, new ObjectProviderEight(this));
        injectorFactories.put(co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver.class, new PhysicalActivitiesFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.professionalappointment.view.AppointmentsFragment.class, new ProfessionalAppointmentBuilderProvider(this));
        injectorFactories.put(co.torravel.nutrium.recipe.view.RecipeActivity.class, new RecipeActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.recommendation.view.RecommendationsFragment.class, new RecommendationsFragmentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.util.update.SelfUpdateReceiver.class, new SelfUpdateReceiverFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver.class, new ObjectProviderSixteen(this));
        injectorFactories.put(co.torravel.nutrium.waterintake.receiver.WaterIntakeNotificationActionClickReceiver.class, new ObjectProviderFour(this));
        injectorFactories.put(co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity.class, new ObjectProviderZero(this));
        injectorFactories.put(co.torravel.nutrium.waterintake.view.WaterIntakeActivity.class, new ObjectProviderNineteen(this));
        injectorFactories.put(co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity.class, new WidgetsFragmentProvider(this));
        injectorFactories.put(preferences.PatientPreferencesFragment.class, new PatientPreferencesFragmentSubcomponentFactoryProvider(this));
        injectorFactories.put(preferences.ProfessionalPreferencesFragment.class, new ObjectProviderFive(this));
        // A lambda building the injector factory directly, like the MainActivity entry.
        injectorFactories.put(preparation.PreparationFragment.class, () -> new ObjectInjectorFactoryFive(this));
    }

    /**
     * Each entry's Provider builds a new view model when called. Entries that go through a factory
     * class call its get and cast the result, so a factory that yields another type fails at that
     * cast when the view model is first requested.
     */
    public void registerViewModels() {
        // Shared by the fragments of one activity (BaseFragment, the review and TeldeTec dialogs)
        viewModels.put(co.torravel.nutrium.util.shared.SharedViewModel.class, co.torravel.nutrium.util.shared.SharedViewModel::new);
        // Sign-in, and the base of every UserBaseActivity
        viewModels.put(co.torravel.nutrium.session.view.SessionViewModel.class, () -> new co.torravel.nutrium.session.view.SessionViewModel(
                authRepositoryProvider.get(), new googlesignin.GoogleSignInStandIn(application)));
        // Each UserBaseViewModel gets a new AnalyticsSetup and session counter, each over its own
        // preferences store.
        viewModels.put(co.torravel.nutrium.util.activity.UserBaseViewModel.class, () -> new co.torravel.nutrium.util.activity.UserBaseViewModel(
                authenticationStore.get(), new app.dispatch2.AnalyticsSetup(firebaseAnalyticsProvider.get(), preferencesStoreProvider.get(),
                        new session.GetSessionCountUseCase(preferencesStoreProvider.get()))));
        // Product prescription
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel.class, co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel::new);
        // createOrderStore builds its own CartRepository and prescription cart store, so the cart
        // repository passed here is a separate object over the same DaoSession.
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel(
                createProductListStore(), createOrderStore(), new cart.CartRepository(daoSessionProvider.get()), analyticsProvider.get()));
        // The country resolver comes from a static holder outside this component and is cast to
        // CountryLookup.
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel(
                createPrescriptionCartStore(), (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(), repositoryProvider.get()));
        // Gets the resources, a new order store and a new prescription cart store, separate from
        // the ones the cart view model holds.
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel(
                application.getResources(), createOrderStore(), createPrescriptionCartStore(),
                (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(), analyticsProvider.get()));
        // The pager reads the DaoSession, while the data source wraps a new order store.
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel(
                new paging.DiaryPager(daoSessionProvider.get()), new paging.DiaryDataSource(createOrderStore())));
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel.class, co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel::new);
        // Preferences, profiles, professional review: built by their first-commit factories
        viewModels.put(co.torravel.nutrium.preference.ui.PatientPreferencesViewModel.class, this::createPatientPreferencesViewModel);
        // modules.ApplicationProvider is built here as an instance, from a use-case provider and
        // 1, and its get is cast to a view model. The static provideContext of the same class
        // serves contextProvider.
        viewModels.put(co.torravel.nutrium.preference.ui.ProfessionalPreferencesViewModel.class, () -> (ViewModel) new modules.ApplicationProvider(
                (Provider<app.providers.ReloadProfessionalNotificationsUseCase>) () -> new app.providers.ReloadProfessionalNotificationsUseCase(
                        new appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase(application,
                                alarmManagerProvider.get(), preferencesStoreProvider.get(), daoSessionProvider.get())), 1).get());
        // The factory receives the patient store and analytics providers rather than their values.
        viewModels.put(co.torravel.nutrium.patient.view.PatientProfileViewModel.class, () -> (ViewModel) new app.patient.ui.PatientProfileViewModelFactory(
                repositoryProvider, analyticsProvider).get());
        // The TeldeTec submitter comes from modules.StorageProvider with 1, cast to
        // TeldeTecSubmitter. The icon and title use cases are built over the application.
        viewModels.put(co.torravel.nutrium.teldetec.ui.TeldeTecViewModel.class, () -> (ViewModel) new app.teldetec.listener.TeldeTecViewModelFactory(
                repositoryProvider, () -> (review.TeldeTecSubmitter) new modules.StorageProvider(
                        (Provider<teldetec.TeldeTecApi>) () -> serviceRetrofitProvider.get().create(teldetec.TeldeTecApi.class), 1).get(),
                currentPatientRepositoryProvider, analyticsProvider,
                () -> new teldetec.GetTeldeTecIconUseCase(application), () -> new teldetec.GetTeldeTecTitleUseCase(application)).get());
        // Food diaries: the day shown by FoodDiariesActivity and its pull-to-refresh sync
        viewModels.put(co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel.class,
                () -> new co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel(createBillingHelper()));
        // createSyncHelper is passed as a lambda, so the factory gets a new meal repository, and
        // another directory check, each time it asks for one.
        viewModels.put(privavex.task.PrivaVexViewModel.class, () -> (ViewModel) new privavex.task.PrivaVexViewModelFactory(
                privaVexManagerProvider, () -> createSyncHelper(this), this::createEventSource, this::createBillingHelper,
                contextProvider, analyticsProvider).get());
        // Measurements
        viewModels.put(co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel.class, () -> (ViewModel) new app.callbacks2.ViewModelFactory(
                () -> new measurementpaging.MeasurementTypesRepository(measurementRepositoryProvider.get()),
                () -> new measurementpaging.MeasurementTypesPager(measurementRepositoryProvider.get()), analyticsProvider, 0).get());
        // This factory takes the measurement repository provider and a pager built over the same
        // repository, with 0 as its last argument.
        viewModels.put(co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel.class, () -> (ViewModel) new app.callbacks2.ProviderFactory(
                measurementRepositoryProvider, () -> new measurementpaging.MeasurementsPager(measurementRepositoryProvider.get()), 0).get());
        // The new-measurement factory gets the measurement, units and analytics providers.
        viewModels.put(co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel.class, () -> (ViewModel) new app.callbacks2.NewMeasurementViewModelFactory(
                measurementRepositoryProvider, unitsRepositoryProvider, analyticsProvider).get());
        // With 2, the same GoalProviderFactory used for the goal repository takes the measurement,
        // units and goal providers and yields the details view model.
        viewModels.put(co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel.class, () -> (ViewModel) new app.goal.query.GoalProviderFactory(
                measurementRepositoryProvider, unitsRepositoryProvider, goalRepositoryProvider, 2).get());
        // Physical activity
        viewModels.put(co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel.class, () -> (ViewModel) new app.physicalactivity2.PhysicalActivitiesViewModelFactory(
                this::createBillingHelper, repositoryProvider, physicalActivityLogRepositoryProvider, currentPatientRepositoryProvider, analyticsProvider).get());
        // The pager holder and the remote mediator are separate objects over the same activity
        // repository.
        viewModels.put(co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel.class, () -> new co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel(
                new physicalactivity2.PhysicalActivityPagerHolder(physicalActivityRepositoryProvider.get()),
                new physicalactivity2.PhysicalActivityRemoteMediator(physicalActivityRepositoryProvider.get()), analyticsProvider.get()));
        // The record factory receives six providers, including the measurements, and builds the
        // view model from them.
        viewModels.put(co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel.class, () -> (ViewModel) new app.physicalactivity2.PhysicalActivityRecordViewModelFactory(
                physicalActivityLogRepositoryProvider, physicalActivityRepositoryProvider, repositoryProvider, unitsRepositoryProvider,
                measurementRepositoryProvider, analyticsProvider).get());
        // A professional's appointments: previous and next lists
        viewModels.put(co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel.class, () -> (ViewModel) new app.appointments.bindings.ViewModelFactory(
                () -> new appointments.AppointmentsPager(daoSessionProvider.get()), () -> new appointments.AppointmentsPager(daoSessionProvider.get()),
                this::createAppointmentsBoundaryCallback, this::createAppointmentsBoundaryCallback, daoSessionProvider, analyticsProvider,
                kotlinx.coroutines.Dispatchers::getIO).get());
        // Conversations
        viewModels.put(co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel.class, () -> (ViewModel) new app.conversation.professional.PatientConversationsViewModelProvider(
                () -> new app.conversation3.ConversationRemoteMediator(createNotificationHelper(this)),
                () -> new app.conversation3.ConversationPagerHolder(createNotificationHelper(this)),
                repositoryProvider, analyticsProvider).get());
        // All three arguments are lambdas that build a new conversation repository on each call,
        // so the mediator, the pager holder and the view model do not share one.
        viewModels.put(co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel.class, () -> (ViewModel) new app.conversation.professional.ConversationViewModelFactory(
                () -> new app.conversation3.RefreshingConversationMediator(createNotificationHelper(this)),
                () -> new app.conversation3.RefreshingConversationPagerHolder(createNotificationHelper(this)),
                () -> createNotificationHelper(this), 0).get());
        // Meal plan: the draft (PridaVel) meal plan screen
        viewModels.put(co.torravel.nutrium.mealplan.ui.PridaVelViewModel.class, () -> (ViewModel) new pridavel.PridaVelViewModelFactory(
                () -> new app.di3.MealPlanNotificationContext(new app.recipe.factory.MealPlanVersionWeekDayManager(daoSessionProvider.get()), application),
                () -> new mealname.FormatMealNameUseCase(application),
                () -> new app.meal.label.ChoiceFormatter(application, new app.factories.DaoFoodProvider(daoSessionProvider.get()),
                        new app.di4.CommonMeasureManager(daoSessionProvider.get())),
                mealPlanVersionManagerProvider, this::createEventSource,
                () -> new app.callbacks4.BelteDorRepositoryImpl(daoSessionProvider.get()),
                () -> new mealcomponentchoice.BelteDorChoiceManager(daoSessionProvider.get()),
                this::createRecipeManager, repositoryProvider,
                () -> new app.recipe.factory.MealPlanVersionWeekDayManager(daoSessionProvider.get()),
                analyticsProvider, this::createScheduleNotificationsUseCase).get());
        // Shopping lists: built by their first-commit factories (app.shoppinglist.provider, app.di2)
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel.class, () -> (ViewModel) new app.shoppinglist.provider.ShoppingListsViewModelFactory(
                this::createShoppingListRepository, () -> new shoppingpaging.ShoppingListsManager(createShoppingListRepository(), daoSessionProvider.get(), repositoryProvider.get()),
                () -> new shoppingpaging.ShoppingListsRefresher(daoSessionProvider.get()), repositoryProvider).get());
        // The item source and item mediator get their own new repositories, apart from the ones
        // the factory builds through the method references.
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel.class, () -> (ViewModel) new app.shoppinglist.provider.ShoppingListViewModelFactory(
                repositoryProvider, this::createShoppingListRepository, this::createShoppingListItemRepository,
                () -> new shoppingpaging.ShoppingListItemsSource(createShoppingListItemRepository()),
                () -> new shoppingpaging.ShoppingListItemsMediator(createShoppingListRepository()), analyticsProvider).get());
        // Gets the meal plan store provider and the context provider in addition to the shopping
        // list repository.
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel.class, () -> (ViewModel) new app.shoppinglist.provider.NewShoppingListViewModelFactory(
                this::createShoppingListRepository, repositoryProvider, mealPlanManagerProvider, contextProvider, analyticsProvider).get());
        // Built directly, with the patient store and a new shopping list repository.
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel.class,
                () -> new co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel(repositoryProvider.get(), createShoppingListRepository()));
        // The factory receives the patient store provider, the item repository method reference
        // and analytics.
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel.class, () -> (ViewModel) new app.shoppinglist.provider.NewShoppingListItemViewModelFactory(
                repositoryProvider, this::createShoppingListItemRepository, analyticsProvider).get());
        // PatientServiceV2Factory with 2 is cast to the view model. The method reference is cast
        // to a Provider of ShoppingListItemRepository to fit the factory's parameter type.
        viewModels.put(co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel.class, () -> (ViewModel) new app.di2.PatientServiceV2Factory(
                (Provider<shoppinglistrepository.ShoppingListItemRepository>) this::createShoppingListItemRepository, repositoryProvider, 2).get());
        // Water intake
        viewModels.put(co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel.class, () -> new co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel(
                waterGoalRepositoryProvider.get(), unitsRepositoryProvider.get(),
                new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStoreProvider.get()),
                new app.intakelog.RegisterWaterIntakeLogUseCase(waterGoalRepositoryProvider.get(), repositoryProvider.get()), analyticsProvider.get()));
        // The loader comes from app.di.ComponentProvider with 4 and the navigator from
        // PrivaVexRepositoryFactory with 1, each cast to the type the factory expects.
        viewModels.put(co.torravel.nutrium.waterintake.view.WaterIntakeViewModel.class, () -> (ViewModel) new app.waterintake.coroutine.WaterIntakeViewModelFactory(
                waterGoalRepositoryProvider, waterIntakeGoalRepositoryProvider, this::createBillingHelper, unitsRepositoryProvider, analyticsProvider,
                () -> new app.paging2.WaterIntakeRetryHost(repositoryProvider.get(), waterGoalRepositoryProvider.get()),
                () -> (app.paging2.WaterIntakeLoader) new app.di.ComponentProvider(waterGoalRepositoryProvider, 4).get(),
                () -> (navigation.WaterIntakeNavigator) new privavex.data.PrivaVexRepositoryFactory(repositoryProvider, waterGoalRepositoryProvider,
                        waterIntakeGoalRepositoryProvider, 1).get()).get());
        // createWaterIntakeRepository builds a whole daily scheduling chain, so this view model
        // owns its own schedulers.
        viewModels.put(co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel.class, () -> new co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel(
                new usecase.UpdateWaterIntakeNotificationStatusUseCase(createWaterIntakeRepository(), createBillingHelper()),
                notificationManagerProvider.get(), analyticsProvider.get()));
        // Two gets of the unwrapped fitness provider, so the view model and its loader hold
        // different GoogleFitnessDataManager instances that share the component's auth manager.
        viewModels.put(co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel.class, () -> new co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel(
                fitnessDataSourceProvider.get(), new app.fitness.FitnessDataLoader(fitnessDataSourceProvider.get())));
        // Professional dashboard: the signed-in professional's header, from the server and the database
        viewModels.put(co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel.class, () -> new co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel(
                new dashboarddata.DashboardRepository(new sessiontracking.SessionTracker(authenticationStore.get(), professionalServiceProvider.get(), daoSessionProvider.get())),
                createBillingHelper(), authenticationStore.get(),
                new scheduling.SchedulerProvider(authenticationStore.get(), daoSessionProvider.get()), analyticsProvider.get()));
        // Patient dashboard: the activity's drawer/header view model (as app.callbacks3.PatientDashboardViewModelFactory
        // orders it) and the home widgets' view model (as app.dashboard.PatientDashboardWidgetsViewModelFactory orders it)
        viewModels.put(co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel.class, () -> new co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel(
                createBillingHelper(), application, repositoryProvider.get(), measurementRepositoryProvider.get(), analyticsProvider.get(),
                authenticationStore.get(), createRecipeManager(),
                new caldedex.PatientEntity(createBillingHelper(), workManagerProvider.get(), preferencesStoreProvider.get()),
                currentPatientRepositoryProvider.get(), new professionalsync.SyncCurrentPatientProfessionalUseCase(repositoryProvider.get())));
        // A method reference, so the long constructor below runs once for each view model it
        // builds.
        viewModels.put(co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel.class, this::createPatientDashboardWidgetsViewModel);
        // The recommendations page (goals and forbidden foods), as recommendation.RecommendationsViewModelFactory builds it
        viewModels.put(co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel.class, () -> (ViewModel) new recommendation.RecommendationsViewModelFactory(
                this::createBillingHelper, mealPlanManagerProvider::get, goalRepositoryProvider::get,
                () -> new app.repository.MisaVexRepositoryImpl(daoSessionProvider.get(),
                        serviceRetrofitProvider.get().create(co.torravel.nutrium.misavex.network.MisaVexService.class)),
                measurementRepositoryProvider::get, unitsRepositoryProvider::get).get());
        // The app review dialog's view model, as app.callback.ProviderFactory kind 0 builds it
        viewModels.put(co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel.class, () -> (ViewModel) new app.callback.ProviderFactory(
                () -> new app.applicationreview.ApplicationReviewRepositoryImpl(serviceRetrofitProvider.get()
                        .create(co.torravel.nutrium.applicationreview.data.network.ApplicationReviewService.class)),
                analyticsProvider, 0).get());
    }

    /** The patient dashboard's home widgets view model, from the stores the component holds. */
    public co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel createPatientDashboardWidgetsViewModel() {
        // This one store is shared by the liquid container repository and the water status use
        // case built in this method.
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        // Opened directly for the professional review widget's show and dismiss use cases; the
        // file name matches the PreferencesStore file.
        android.content.SharedPreferences sharedPreferences =
                application.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE);
        // One MealManager is passed directly and also inside GetUnvalidatedMealsUseCase, so both
        // go through the same object.
        meal.MealManager mealManager = new meal.MealManager(createEventSource());
        // Shared by the view model and ConfirmAppointmentUseCase.
        patient.PatientManager patientManager = new patient.PatientManager(application, repositoryProvider.get());
        // The arguments are positional and must follow the view model's constructor. The fitness
        // source cast requires GoogleFitnessDataManager, and the three new-feature factories get
        // empty maps.
        return new co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel(
                new mealname.FormatMealNameUseCase(application),
                new privavex.MarkPrivaVexMealAsFollowedUseCase(daoSessionProvider.get(), privaVexManagerProvider.get(), createSyncHelper(this)),
                mealManager,
                new app.meal.label.ChoiceFormatter(application, new app.factories.DaoFoodProvider(daoSessionProvider.get()),
                        new app.di4.CommonMeasureManager(daoSessionProvider.get())),
                new beltedor.BelteDorManager(new app.callbacks4.BelteDorRepositoryImpl(daoSessionProvider.get())),
                new mealcomponentchoice.BelteDorChoiceManager(daoSessionProvider.get()),
                createRecipeManager(),
                new unitofmeasurement.UnitOfMeasurementManager(unitsRepositoryProvider.get()),
                new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStore),
                new usecase.GetSumOfWaterIntakeOfTodayUseCase(waterGoalRepositoryProvider.get()),
                new watergoal.WaterIntakeGoalManager(waterIntakeGoalRepositoryProvider.get()),
                new app.waterintake2.GetWaterIntakeNotificationStatusUseCase(preferencesStore),
                createPreferenceHelper(),
                new usecase.UpdateWaterIntakeNotificationStatusUseCase(createWaterIntakeRepository(), createBillingHelper()),
                (app.fitness.GoogleFitnessDataManager) fitnessDataSourceProvider.get(),
                new app.di.PaymentRequestUseCase(createSchedulerHelper(this), new payments.PaymentRequestManager(daoSessionProvider.get())),
                patientManager,
                new appointment.ConfirmAppointmentUseCase(createSchedulerHelper(this), patientManager),
                new newfeaturefactory.NewFeatureTitleUseCaseFactory(Collections.emptyMap()),
                new newfeaturefactory.NewFeatureSubtitleUseCaseFactory(Collections.emptyMap()),
                new newfeaturefactory.NewFeatureIconUseCaseFactory(Collections.emptyMap()),
                new usecase.GetUnvalidatedMealsUseCase(mealManager),
                analyticsProvider.get(),
                createBillingHelper(),
                new app.diary.PrivaVexDayFlowProvider(privaVexManagerProvider.get(), mealPlanManagerProvider.get(), repositoryProvider.get(),
                        mealPlanVersionManagerProvider.get()),
                new fitnessdata.CalculateFitnessDataForRangeUseCase(fitnessDataSourceProvider.get()),
                currentPatientRepositoryProvider.get(),
                new usecase.ShowProfessionalReviewWidgetUseCase(sharedPreferences),
                new usecase.DismissProfessionalReviewWidgetUseCase(sharedPreferences));
    }

    /**
     * Each lambda builds the WorkerCreator and its dependencies anew when called; workerFactory
     * wraps this map for WorkManager.
     */
    public void registerWorkers() {
        // The product prescription eligibility check the patient dashboard schedules
        workers.put(co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker.class, () -> new co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker.CheckLanbeRoEligibilityWorkerFactory(
                createOrderStore(), createProductListStore(), repositoryProvider.get(), (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get()));
        // Appointments
        workers.put(co.torravel.nutrium.appointment.worker.ConfirmAppointmentWorker.class,
                () -> new co.torravel.nutrium.appointment.worker.ConfirmAppointmentWorker.ConfirmAppointmentWorkerFactory(
                        new app.di.AppointmentsByPatientUseCase(createSchedulerHelper(this), repositoryProvider.get(), analyticsProvider.get())));
        // The appointment reminder scheduler comes from createAppointmentNotificationScheduler,
        // built again for each creator.
        workers.put(co.torravel.nutrium.appointment.worker.ScheduleAppointmentNotificationsWorker.class,
                () -> new co.torravel.nutrium.appointment.worker.ScheduleAppointmentNotificationsWorker.ScheduleAppointmentNotificationsWorkerFactory(
                        createAppointmentNotificationScheduler()));
        // Gets the application, the alarm manager, a preferences store and the DaoSession.
        workers.put(co.torravel.nutrium.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker.class,
                () -> new co.torravel.nutrium.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker.Factory(
                        new appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase(application, alarmManagerProvider.get(),
                                preferencesStoreProvider.get(), daoSessionProvider.get())));
        // Gets the DaoSession, the session manager and a sync use case over a new professional
        // appointments data source.
        workers.put(co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker.class,
                () -> new co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker.WorkerFactory(
                        daoSessionProvider.get(), authenticationStore.get(), new usecase.SyncProfessionalAppointmentsUseCase(
                                createProfessionalAppointmentDataSource())));
        // Meal plan and recipes
        workers.put(co.torravel.nutrium.mealplan.worker.ScheduleMealPlanNotificationsWorker.class,
                () -> new co.torravel.nutrium.mealplan.worker.ScheduleMealPlanNotificationsWorker.ScheduleMealPlanNotificationsWorkerFactory(
                        createScheduleMealPlanNotificationsUseCase()));
        // Reschedules through createScheduleNotificationsUseCase, which builds the water, meal
        // plan and food diary schedulers each time.
        workers.put(co.torravel.nutrium.mealplans.worker.FetchPridaVelWorker.class,
                () -> new co.torravel.nutrium.mealplans.worker.FetchPridaVelWorker.WorkerFactory(createScheduleNotificationsUseCase()));
        // Gets the patient store and a new recipe manager.
        workers.put(co.torravel.nutrium.recipe.worker.SyncRecipesWorker.class,
                () -> new co.torravel.nutrium.recipe.worker.SyncRecipesWorker.RecipeWorkerFactory(repositoryProvider.get(), createRecipeManager()));
        // Shopping lists
        workers.put(co.torravel.nutrium.shoppinglist.worker.SyncShoppingListsWorker.class,
                () -> new co.torravel.nutrium.shoppinglist.worker.SyncShoppingListsWorkerFactory_Factory(this::createShoppingListRepository,
                        () -> new patient.PatientManager(application, repositoryProvider.get())).get());
        // Water intake
        workers.put(co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker.class,
                () -> new co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker.Factory(waterIntakeGoalRepositoryProvider.get(),
                        repositoryProvider.get(), createScheduleDailyWaterIntakeNotificationsUseCase()));
        // Like the goals sync above, the log sync gets a daily water scheduling chain built for
        // it.
        workers.put(co.torravel.nutrium.waterintakelog.worker.SyncWaterIntakeLogsWorker.class,
                () -> new co.torravel.nutrium.waterintakelog.worker.SyncWaterIntakeLogsWorker.Factory(waterGoalRepositoryProvider.get(),
                        repositoryProvider.get(), createScheduleDailyWaterIntakeNotificationsUseCase()));
        // The register use case reads the water intake log repository and the patient store.
        workers.put(co.torravel.nutrium.waterintakelog.worker.RegisterWaterIntakeLogWorker.class,
                () -> new co.torravel.nutrium.waterintakelog.worker.RegisterWaterIntakeLogWorker.Factory(
                        new app.intakelog.RegisterWaterIntakeLogUseCase(waterGoalRepositoryProvider.get(), repositoryProvider.get())));
        // Gets a new alarm scheduler from createWaterIntakeAlarmScheduler.
        workers.put(co.torravel.nutrium.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker.class,
                () -> new co.torravel.nutrium.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker.ScheduleWaterIntakeNotificationsForTodayWorkerFactory(
                        createWaterIntakeAlarmScheduler()));
        // The status use case wraps a new water intake repository, which carries its own
        // scheduling chain.
        workers.put(co.torravel.nutrium.waterintake.worker.EnableWaterIntakeNotificationsWorker.class,
                () -> new co.torravel.nutrium.waterintake.worker.EnableWaterIntakeNotificationsWorker.EnableWaterIntakeNotificationsWorkerFactory(
                        new usecase.UpdateWaterIntakeNotificationStatusUseCase(createWaterIntakeRepository(), createBillingHelper())));
        // The forbidden foods sync that the recommendations page's refresh enqueues
        workers.put(co.torravel.nutrium.misavex.worker.SyncMisaVexWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.misavex.worker.SyncMisaVexWorkerFactory(() -> new app.repository.MisaVexRepositoryImpl(daoSessionProvider.get(),
                        serviceRetrofitProvider.get().create(co.torravel.nutrium.misavex.network.MisaVexService.class)), repositoryProvider).get());
        // Food diaries
        workers.put(co.torravel.nutrium.privavex.worker.SyncPrivaVexWorker.class,
                () -> new co.torravel.nutrium.privavex.worker.SyncPrivaVexWorker.Factory(
                        new app.diary.PrivaVexMealsDependencies(privaVexManagerProvider.get(), createSyncHelper(this))));
        // Gets a new food diary reminder scheduler.
        workers.put(co.torravel.nutrium.privavex.worker.SchedulePrivaVexReminderNotificationsWorker.class,
                () -> new co.torravel.nutrium.privavex.worker.SchedulePrivaVexReminderNotificationsWorker.Factory(createPrivaVexNotificationScheduler()));
        // The same use case composition as in the widgets view model, built again for each
        // creator.
        workers.put(co.torravel.nutrium.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker.class,
                () -> new co.torravel.nutrium.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker.Factory(
                        new privavex.MarkPrivaVexMealAsFollowedUseCase(daoSessionProvider.get(), privaVexManagerProvider.get(), createSyncHelper(this))));
        // Gets a meal repository, the notification manager and the professional avatar loader.
        workers.put(co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker.class,
                () -> new co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker.Factory(createSyncHelper(this),
                        notificationManagerProvider.get(), createConversationHelper(this)));
        // Conversations
        workers.put(co.torravel.nutrium.conversation.worker.SyncArchiveConversationWorker.class,
                () -> new co.torravel.nutrium.conversation.worker.SyncArchiveConversationWorker.Factory(createNotificationHelper(this)));
        // Like the other conversation workers, it gets a new conversation repository.
        workers.put(co.torravel.nutrium.conversation.worker.SyncUnarchiveConversationWorker.class,
                () -> new co.torravel.nutrium.conversation.worker.SyncUnarchiveConversationWorker.Factory(createNotificationHelper(this)));
        // Gets a new conversation repository over the DaoSession and the conversation service.
        workers.put(co.torravel.nutrium.conversation.worker.SyncMarkAsReadConversationWorker.class,
                () -> new co.torravel.nutrium.conversation.worker.SyncMarkAsReadConversationWorker.Factory(createNotificationHelper(this)));
        workers.put(co.torravel.nutrium.conversation.worker.SyncProfessionalConversationsWorker.class,
                () -> new co.torravel.nutrium.conversation.worker.SyncProfessionalConversationsWorker.Factory(createNotificationHelper(this)));
        // Also receives the patient store, unlike the other conversation workers.
        workers.put(co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker.class,
                () -> new co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker.Factory(createNotificationHelper(this), repositoryProvider.get()));
        // Measurements and goals
        workers.put(co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker.class,
                () -> new co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker.WorkerFactory(measurementRepositoryProvider.get()));
        // Reads the component's single goal repository.
        workers.put(co.torravel.nutrium.goal.worker.SyncGoalsWorker.class,
                () -> new co.torravel.nutrium.goal.worker.SyncGoalsWorker.Worker(goalRepositoryProvider.get()));
        // Gets the measurement repository, the notification manager and the avatar loader.
        workers.put(co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker.class,
                () -> new co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker.WorkerFactory(measurementRepositoryProvider.get(),
                        notificationManagerProvider.get(), createConversationHelper(this)));
        // Physical activity
        workers.put(co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker.class,
                () -> new co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker.SyncPhysicalActivitiesWorkerFactory(physicalActivityRepositoryProvider.get()));
        // Gets the patient store and the single activity log repository.
        workers.put(co.torravel.nutrium.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker.class,
                () -> new co.torravel.nutrium.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker.SyncPhysicalActivityLogsWorkerFactory(
                        repositoryProvider.get(), physicalActivityLogRepositoryProvider.get()));
        // Gets a new goal source from its unwrapped provider.
        workers.put(co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker.class,
                () -> new co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker.SyncPhysicalActivityGoalsWorkerFactory(
                        repositoryProvider.get(), physicalActivityGoalSourceProvider.get()));
        // The Google Fit import creator gets a new GoogleFitnessDataManager that shares the
        // component's auth manager.
        workers.put(co.torravel.nutrium.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker.class,
                () -> new co.torravel.nutrium.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker.ImportPhysicalActivitiesFromGoogleFitWorkerFactory(
                        fitnessDataSourceProvider.get()));
        // Gets the log repository, the notification manager and the avatar loader.
        workers.put(co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker.class,
                () -> new co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker.HandleLikeOnPhysicalActivityLogWorkerFactory(
                        physicalActivityLogRepositoryProvider.get(), notificationManagerProvider.get(), createConversationHelper(this)));
        // Push, sync and notification plumbing: built through the first-commit factories
        workers.put(co.torravel.nutrium.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorkerFactory(
                        () -> new caldedex.PatientEntity(createBillingHelper(), workManagerProvider.get(), preferencesStoreProvider.get()),
                        repositoryProvider).get());
        // Receives the provider of the current patient repository rather than its value.
        workers.put(co.torravel.nutrium.patient.worker.SyncCurrentPatientWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.patient.worker.SyncCurrentPatientWorkerFactory(currentPatientRepositoryProvider).get());
        // The use case supplier builds a scheduler and reads WorkManager when the factory calls
        // it.
        workers.put(co.torravel.nutrium.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorkerFactory(
                        () -> new professionalsync.EnsurePeriodicSyncOfProfessionalEntitiesUseCase(createBillingHelper(), workManagerProvider.get()),
                        authenticationStore).get());
        // The use case supplier wraps the patient store.
        workers.put(co.torravel.nutrium.professional.worker.SyncCurrentPatientProfessionalWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.professional.worker.SyncCurrentPatientProfessionalWorkerFactory(
                        () -> new professionalsync.SyncCurrentPatientProfessionalUseCase(repositoryProvider.get())).get());
        // The SessionTracker supplier reads the session manager, the professional service and the
        // DaoSession.
        workers.put(co.torravel.nutrium.professional.worker.SyncCurrentProfessionalWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.professional.worker.SyncCurrentProfessionalWorkerFactory(() -> new sessiontracking.SessionTracker(
                        authenticationStore.get(), professionalServiceProvider.get(), daoSessionProvider.get())).get());
        // device.provider.ProviderFactory with 0 is cast to DeviceFactory inside the supplier
        // given to the worker factory.
        workers.put(co.torravel.nutrium.firebase.worker.SyncFirebaseMessagingTokenWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.firebase.worker.WorkerFactoryProvider(() -> (device.provider.DeviceFactory) new device.provider.ProviderFactory(
                        authenticationStore, () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.device.network.DeviceService.class), 0).get()).get());
        // Receives the tracker provider itself, so a tracker is built only when the factory asks
        // for one.
        workers.put(co.torravel.nutrium.analytics.worker.SetAnalyticsUserPropertiesWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.analytics.worker.SetAnalyticsUserPropertiesWorkerProvider(patientAnalyticsTrackerProvider).get());
        // The preference check is passed as a method reference, so a new one is built on each
        // call.
        workers.put(co.torravel.nutrium.campaign.worker.CreateCampaignNotificationWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.campaign.worker.CampaignWorkerFactory(authenticationStore, notificationManagerProvider,
                        this::createPreferenceHelper).get());
        // Receives the preferences store provider.
        workers.put(co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker.class, () -> (WorkerCreator)
                new co.torravel.nutrium.activitiy.worker.WorkerFactoryProvider(preferencesStoreProvider).get());
        // Both the patient and the professional reload use cases are passed as suppliers, together
        // with the session store.
        workers.put(co.torravel.nutrium.notifications.worker.ReloadApplicationNotificationsWorker.class,
                () -> new co.torravel.nutrium.notifications.worker.ReloadApplicationNotificationsWorkerFactory(authenticationStore,
                        () -> new app.providers.ReloadPatientNotificationsUseCase(createAppointmentNotificationScheduler(),
                                createPrivaVexNotificationScheduler(), createScheduleDailyWaterIntakeNotificationsUseCase(),
                                createScheduleMealPlanNotificationsUseCase()),
                        () -> new app.providers.ReloadProfessionalNotificationsUseCase(
                                new appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase(application,
                                        alarmManagerProvider.get(), preferencesStoreProvider.get(), daoSessionProvider.get()))).get());
    }

    /**
     * A dispatching injector over every registered chain; activities and fragments get a new one
     * for their own children.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> createActivityInjector() {
        // The raw Map lets the Class-to-Provider<?> map be cast to the factory map type that
        // newInstance expects. An entry whose provider does not return an AndroidInjector.Factory
        // fails only when that class is injected.
        Map factories = injectorFactories;
        // The empty second map means no injectors are registered under class-name keys.
        return DispatchingAndroidInjector_Factory.newInstance(
                (Map<Class<?>, Provider<AndroidInjector.Factory<?>>>) factories,
                Collections.emptyMap());
    }

    /** The product prescription's address choices (stored in the database and preferences). */
    public cart.PrescriptionCartStore createPrescriptionCartStore() {
        // A new store on each call over the static country resolver, the DaoSession and a
        // preferences store.
        return new cart.PrescriptionAddressStore((CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(),
                daoSessionProvider.get(), preferencesStoreProvider.get());
    }

    /** The patient's prescribed products, from the server. */
    public cart.ProductListStore createProductListStore() {
        // A new repository on each call over the products service and the patient store.
        return new cart.ProductRepository(serviceRetrofitProvider.get().create(co.torravel.nutrium.product.network.ProductsService.class),
                repositoryProvider.get());
    }

    /** The patient's orders (created on the server, stored in the database). */
    public cart.OrderStore createOrderStore() {
        // Each call builds a new prescription cart store and cart repository inside the order
        // store.
        return new cart.OrderRepository(serviceRetrofitProvider.get().create(co.torravel.nutrium.order.network.SingleOrderService.class),
                repositoryProvider.get(), createPrescriptionCartStore(), new cart.CartRepository(daoSessionProvider.get()),
                daoSessionProvider.get());
    }

    /** A new scheduler of the app's WorkManager requests (the chains' workerBuilderManager fields). */
    public WorkManagerScheduler createBillingHelper() {
        // A new WorkManagerScheduler on each call over the WorkManager instance.
        return new WorkManagerScheduler(workManagerProvider.get());
    }

    /** A new check of the notifications-enabled preference. */
    public AreNotificationsEnabledUseCase createPreferenceHelper() {
        // Each call gives a new check over a new preferences store.
        return new AreNotificationsEnabledUseCase(preferencesStoreProvider.get());
    }

    /** A new repository of the patient's stored appointments (the appointment chains' appointmentManager). */
    public static appointment.repository.AppointmentRepository createSchedulerHelper(AppComponent component) {
        // Static and takes the component as an argument; each call creates a new appointment
        // service from ServiceRetrofit.
        return new appointment.repository.AppointmentRepositoryImpl(component.daoSessionProvider.get(),
                component.serviceRetrofitProvider.get().create(co.torravel.nutrium.appointment.network.AppointmentService.class));
    }

    /** A new store of the food diaries' meals (the PrivaVex receiver chains' privaVexMealManager). */
    public static app.privavex.data.PrivaVexMealRepository createSyncHelper(AppComponent component) {
        // Meal images live in the food_diary_meal_images folder under the app's files directory.
        java.io.File imagesDir = new java.io.File(component.application.getFilesDir(), "food_diary_meal_images");
        // Runs on each call; mkdirs just returns false when the folder already exists.
        imagesDir.mkdirs();
        // Also gets the content resolver, used for the meal images.
        return new app.privavex.data.PrivaVexMealRepositoryImpl(
                component.serviceRetrofitProvider.get().create(co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealService.class),
                component.daoSessionProvider.get(), component.application.getContentResolver(), imagesDir);
    }

    /** A new store of the meals and their components (the PrivaVex receiver chains' mealManager). */
    public app.meal2.MealManager createEventSource() {
        // A new manager on each call over the DaoSession and the meal service.
        return new app.meal2.MealManagerImpl(daoSessionProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.meal.network.MealService.class));
    }

    /** A new repository of the conversations (ConversationActivity, ConversationsFragment, FCM service chains). */
    public static app.conversation2.ConversationRepository createNotificationHelper(AppComponent component) {
        // A new repository on each call, so callers that call this separately do not share
        // conversation state.
        return new app.conversation2.ConversationRepositoryImpl(component.daoSessionProvider.get(), component.serviceRetrofitProvider.get()
                .create(co.torravel.nutrium.conversation.network.ConversationService.class));
    }

    /** A new loader of the professional's avatar shown on notifications (the Create*NotificationReceiver chains). */
    public static app.appointments.provider.GetProfessionalNotificationAvatarUseCase createConversationHelper(AppComponent component) {
        // Reads the context from applicationModule, as contextProvider does.
        return new app.appointments.provider.GetProfessionalNotificationAvatarUseCase(
                ApplicationProvider.provideContext(component.applicationModule));
    }

    /** A new scheduler of the patient's appointment reminders, built by app.di.ReminderScheduler_Factory. */
    public app.di.AppointmentNotificationScheduler createAppointmentNotificationScheduler() {
        // The factory gets suppliers for the two time calculators and providers for its other
        // dependencies, and its get result is cast to the scheduler type.
        return (app.di.AppointmentNotificationScheduler) new app.di.ReminderScheduler_Factory(
                () -> new app.di.CalculateAppointmentNotificationsScheduleTimeUseCase(createSchedulerHelper(this),
                        new app.dao.DaoRepository(daoSessionProvider.get())),
                () -> new app.di.CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase(createSchedulerHelper(this)),
                preferencesStoreProvider, this::createPreferenceHelper, contextProvider, alarmManagerProvider,
                workManagerProvider, this::createBillingHelper).get();
    }

    /** A new store of the patient's recipes. */
    public recipe.RecipeManager createRecipeManager() {
        // A new manager on each call over the DaoSession and the recipes service.
        return new recipe.RecipeManager(daoSessionProvider.get(),
                serviceRetrofitProvider.get().create(co.torravel.nutrium.recipe.network.RecipesService.class));
    }

    /** A new store of the patient's shopping lists (server and database), built by ShoppingListRepositoryFactory. */
    public shoppinglistrepository.ShoppingListRepository createShoppingListRepository() {
        // The factory receives providers, and its get result is cast to ShoppingListRepository.
        return (shoppinglistrepository.ShoppingListRepository) new shoppinglistrepository.ShoppingListRepositoryFactory(
                () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.shoppinglist.network.ShoppingListService.class),
                daoSessionProvider, databaseProvider, repositoryProvider).get();
    }

    /** A new store of the shopping lists' items (server and database). */
    public shoppinglistrepository.ShoppingListItemRepository createShoppingListItemRepository() {
        // A new repository on each call over the items service, the DaoSession and the database.
        return new shoppinglistrepository.ShoppingListItemRepositoryImpl(
                serviceRetrofitProvider.get().create(co.torravel.nutrium.shoppinglist.network.ShoppingListItemService.class),
                daoSessionProvider.get(), databaseProvider.get());
    }

    /** A new scheduling of the meal plan (CalreTra) reminders. */
    public app.di3.ScheduleMealPlanNotificationsUseCase createScheduleMealPlanNotificationsUseCase() {
        // This one store backs the time store, the settings and the use case built here.
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        return new app.di3.ScheduleMealPlanNotificationsUseCase(new schedule.CalculateInitialDateTimeUseCase(),
                new app.di.factory.MealShiftTimeHolder(new app.calretra.SharedPrefsNotificationTimeStore(preferencesStore)),
                new app.di3.ShowMealPlanNotificationsUseCase(createPreferenceHelper(), new app.di3.MealPlanNotificationsSettings(preferencesStore)),
                alarmManagerProvider.get(), createBillingHelper(), workManagerProvider.get(), application, preferencesStore);
    }

    /** A new scheduling of the food diary (PrivaVex) reminders over the meal plan. */
    public app.diary.PrivaVexNotificationScheduler createPrivaVexNotificationScheduler() {
        // Built over the meal plan store, a new meal manager, the week-day and version managers,
        // and the alarm and work schedulers.
        return new app.diary.PrivaVexNotificationScheduler(
                new app.diary.MealPlanNotificationsDependencies(new app.di3.ObserveMealPlans(mealPlanManagerProvider.get()),
                        createEventSource(), new app.recipe.factory.MealPlanVersionWeekDayManager(daoSessionProvider.get()),
                        mealPlanVersionManagerProvider.get()),
                workManagerProvider.get(), createBillingHelper(), preferencesStoreProvider.get(), createPreferenceHelper(),
                application, alarmManagerProvider.get());
    }

    /** A new rescheduling of every reminder after a meal plan sync (water, meal plan, food diary). */
    public app.di3.ScheduleNotificationsUseCase createScheduleNotificationsUseCase() {
        // Each call builds the whole chain: a daily water scheduler with its own alarm scheduler,
        // a meal plan scheduler, a food diary scheduler and a recipe manager.
        return new app.di3.ScheduleNotificationsUseCase(repositoryProvider.get(), mealPlanManagerProvider.get(), createRecipeManager(),
                preferencesStoreProvider.get(), createScheduleDailyWaterIntakeNotificationsUseCase(),
                createScheduleMealPlanNotificationsUseCase(), createPrivaVexNotificationScheduler());
    }

    /** The professional's appointments on the server and in the database (app.appointments.provider.ProfessionalAppointmentsFactory kind 1). */
    public app.appointment3.AppointmentDataSource createProfessionalAppointmentDataSource() {
        // ProfessionalAppointmentsFactory with 1 is cast to the data source, over the appointments
        // service, the DaoSession and the database.
        return (app.appointment3.AppointmentDataSource) new app.appointments.provider.ProfessionalAppointmentsFactory(() -> serviceRetrofitProvider.get()
                .create(co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsService.class),
                daoSessionProvider, databaseProvider, 1).get();
    }

    /** A new loader of the professional's previous/next appointment pages (appointments.ProviderFactory kind 0). */
    public appointments.AppointmentsBoundaryCallback createAppointmentsBoundaryCallback() {
        // One data source shared by the previous and next fetchers of this callback.
        app.appointment3.AppointmentDataSource dataSource = createProfessionalAppointmentDataSource();
        return new appointments.AppointmentsBoundaryCallback(new previousappointments.PreviousAppointmentsFetcher(dataSource),
                preferencesStoreProvider.get(), new nextappointments.NextAppointmentsFetcher(dataSource));
    }

    /** A new scheduler of today's water intake reminders (alarms within the patient's time range). */
    public app.waterintake2.WaterIntakeAlarmScheduler createWaterIntakeAlarmScheduler() {
        // One store shared by the three dependency groups and the scheduler.
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        return new app.waterintake2.WaterIntakeAlarmScheduler(
                new app.waterintake2.WaterNotificationTimeRangeDependencies(preferencesStore, mealPlanVersionManagerProvider.get(),
                        createEventSource(), waterGoalRepositoryProvider.get(),
                        new app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase(preferencesStore)),
                new app.waterintake2.WaterIntakeManagers(new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStore),
                        waterGoalRepositoryProvider.get(), new watergoal.WaterIntakeGoalManager(waterIntakeGoalRepositoryProvider.get())),
                new app.waterintake2.WaterIntakeNotificationsDependencies(createPreferenceHelper(),
                        new app.waterintake2.GetWaterIntakeNotificationStatusUseCase(preferencesStore)),
                alarmManagerProvider.get(), preferencesStore, application);
    }

    /** A new daily scheduling of the water intake reminders. */
    public app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase createScheduleDailyWaterIntakeNotificationsUseCase() {
        // Each call builds a new alarm scheduler through createWaterIntakeAlarmScheduler.
        return new app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase(workManagerProvider.get(), createBillingHelper(),
                createWaterIntakeAlarmScheduler(), application, preferencesStoreProvider.get());
    }

    /** A new store of the water reminder status (saves, logs and reschedules). */
    public app.waterintake2.WaterIntakeRepository createWaterIntakeRepository() {
        // Each call builds a new daily scheduling chain and a new scheduler.
        return new app.waterintake2.WaterIntakeRepository(preferencesStoreProvider.get(),
                createScheduleDailyWaterIntakeNotificationsUseCase(), createBillingHelper(), analyticsProvider.get());
    }

    /** The patient's preferences view model, as app.preference.listener.PatientPreferencesViewModelFactory builds it. */
    public ViewModel createPatientPreferencesViewModel() {
        // One store shared by every supplier below.
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        // Shared by the meal plan reminder scheduler and helper suppliers, so both read the same
        // time store object.
        app.calretra.NotificationTimeStore calreTraTimeStore = new app.calretra.SharedPrefsNotificationTimeStore(preferencesStore);
        // Most arguments are suppliers, so these objects are built when the factory asks for them,
        // and its get result is cast to ViewModel.
        return (ViewModel) new app.preference.listener.PatientPreferencesViewModelFactory(
                this::createWaterIntakeRepository, this::createScheduleDailyWaterIntakeNotificationsUseCase,
                () -> new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStore),
                () -> new app.providers.ReloadPatientNotificationsUseCase(createAppointmentNotificationScheduler(),
                        createPrivaVexNotificationScheduler(), createScheduleDailyWaterIntakeNotificationsUseCase(),
                        createScheduleMealPlanNotificationsUseCase()),
                () -> new app.waterintake2.DailyWaterIntakeNotificationsDependencies(preferencesStore, createScheduleDailyWaterIntakeNotificationsUseCase()),
                () -> new reports.SummaryRepository(new liquidcontainer.LiquidContainerPreferencesRepository(preferencesStore),
                        unitsRepositoryProvider.get(), application),
                () -> new app.waterintake2.WaterIntakeContext(application, preferencesStore),
                () -> new app.waterintake2.GetWaterIntakeNotificationStatusUseCase(preferencesStore),
                () -> new app.di3.MealPlanNotificationsWorkerFactory(preferencesStore, createScheduleMealPlanNotificationsUseCase(), createBillingHelper()),
                () -> new app.di.factory.CalreTraScheduler(calreTraTimeStore, createScheduleMealPlanNotificationsUseCase()),
                () -> new app.di.factory.CalreTraHelper(calreTraTimeStore, application),
                analyticsProvider, this::createBillingHelper,
                () -> new app.di3.MealPlanNotificationsSettings(preferencesStore)).get();
    }

    /**
     * The Retrofit the account authenticator signs in again with, built as app.di2's
     * SecondaryRetrofitFactory builds it over OkHttpClientFactory's plain client: no session headers
     * and no authenticator, so a new sign-in never asks for the session it is renewing.
     */
    public retrofit2.Retrofit createSignInRetrofit() {
        // A new NetworkModule on each call. The OkHttpClient is built through OkHttpClientFactory
        // with a logging interceptor, a user agent naming the package, an Accept-Language
        // interceptor and a Crashlytics logging interceptor.
        ap.NetworkModule networkModule = new ap.NetworkModule(application);
        // The base URL comes from ServerConfig, and the call adapter and Gson converter come from
        // their own factories.
        return (retrofit2.Retrofit) new app.di2.SecondaryRetrofitFactory(networkModule, config.ServerConfig::getRetrofitBaseUrl,
                () -> (OkHttpClient) new app.di2.OkHttpClientFactory(networkModule, okhttp3.logging.HttpLoggingInterceptor::new,
                        () -> new co.torravel.nutrium.util.restclient.UserAgentInterceptor("ikarian (" + application.getPackageName() + ")"),
                        co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor::new,
                        co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor::new).get(),
                () -> (retrofit2.CallAdapter.Factory) new app.di2.RxCallAdapterFactory(networkModule).get(),
                () -> (retrofit2.Converter.Factory) new app.di2.GsonConverterFactory(networkModule).get()).get();
    }

    public WorkerFactory workerFactory() {
        // A new MapWorkerFactory on each call, over the same workers map.
        return new MapWorkerFactory(workers);
    }
}
