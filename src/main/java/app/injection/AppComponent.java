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

    public final Application application;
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
    public final Provider<DaoSession> daoSessionProvider;
    public final Provider<AccountSessionManager> authenticationStore;
    public final Provider<AccountSessionManager> sessionManager;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactory;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final Provider<AnalyticsLogger> analyticsProvider;

    // P19: what the chains read (see /work/tools/APPCOMPONENT.md); aliases hold the same provider.
    public final Provider<AnalyticsLogger> analytics;
    public final Provider<AnalyticsLogger> analyticsService;
    public final Provider<AnalyticsLogger> analyticsServiceProvider;
    public final Provider<AnalyticsLogger> tracker;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<WorkManager> uniqueWorkEnqueuerProvider;
    public final Provider<NotificationManagerCompat> notificationManagerProvider;
    public final Provider<NotificationManagerCompat> notificationManager;
    public final Provider<NotificationManagerCompat> notificationHelper;
    public final Provider<NotificationManagerCompat> apiClientProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<PreferencesStore> preferences;
    public final Provider<PreferencesStore> notificationPreferencesProvider;
    public final Provider<PreferencesStore> mealPreferencesProvider;
    public final Provider<NavigationBridge> navigationServiceProvider;
    public final Provider<NavigationBridge> navigationService;
    public final Provider<NavigationBridge> routerProvider;
    public final Provider<NavigationBridge> helperProvider;
    public final Provider<NavigationBridge> fragmentServiceProvider;
    public final Provider<AlarmManager> alarmManagerProvider;
    public final Provider<SQLiteDatabase> databaseProvider;
    public final Provider<ServiceRetrofit> serviceRetrofitProvider;
    public final Provider<OkHttpClient> httpClientProvider;
    public final Provider<co.torravel.nutrium.patient.network.PatientService> patientService;
    public final Provider<co.torravel.nutrium.patient.network.v2.PatientService> patientServiceProvider;
    public final Provider<ProfessionalService> professionalServiceProvider;
    public final Provider<co.torravel.nutrium.conversation.service.ConversationService> conversationService;
    public final Provider<WorkplaceService> workplaceService;
    public final Provider<TagService> tagService;
    public final Provider<AbstractAccountAuthenticator> authenticatorService;
    public final Provider<PatientStore> repositoryProvider;
    public final Provider<PatientStore> patientManagerProvider;
    public final Provider<PatientStore> reminderChecker;
    public final Provider<PatientStore> activityServiceProvider;

    public AppComponent(Application application) {
        this.application = application;
        this.applicationModule = new AppModule(application);

        this.contextProvider = () -> ApplicationProvider.provideContext(applicationModule);
        this.daoSessionProvider = () -> application.getDaoSession();
        this.authenticationStore = () -> AccountSessionManager.getInstance(application);
        this.sessionManager = authenticationStore;
        ViewModelProvider.Factory factory = new ViewModelProviderFactory(viewModels);
        this.viewModelFactoryProvider = () -> factory;
        this.viewModelFactory = viewModelFactoryProvider;
        this.viewModelProviderFactory = viewModelFactoryProvider;
        this.firebaseAnalyticsProvider = () -> FirebaseAnalytics.getInstance(application);
        this.analyticsProvider = () -> new FirebaseAnalyticsLogger(firebaseAnalyticsProvider.get());
        this.analytics = analyticsProvider;
        this.analyticsService = analyticsProvider;
        this.analyticsServiceProvider = analyticsProvider;
        this.tracker = analyticsProvider;
        this.workManagerProvider = () -> WorkManager.getInstance(application);
        this.uniqueWorkEnqueuerProvider = workManagerProvider;
        this.notificationManagerProvider = () -> NotificationManagerCompat.from(application);
        this.notificationManager = notificationManagerProvider;
        this.notificationHelper = notificationManagerProvider;
        this.apiClientProvider = notificationManagerProvider;
        this.preferencesStoreProvider = () -> new PreferencesStore(
                application.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
        this.preferences = preferencesStoreProvider;
        this.notificationPreferencesProvider = preferencesStoreProvider;
        this.mealPreferencesProvider = preferencesStoreProvider;
        this.navigationServiceProvider = DoubleCheck.provider(NavigationBridgeImpl::new);
        this.navigationService = navigationServiceProvider;
        this.routerProvider = navigationServiceProvider;
        this.helperProvider = navigationServiceProvider;
        this.fragmentServiceProvider = navigationServiceProvider;
        this.alarmManagerProvider = () -> (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        this.databaseProvider = () -> application.database;
        this.serviceRetrofitProvider = DoubleCheck.provider(() -> new ServiceRetrofit(application));
        // The Retrofit of ServiceRetrofit is built with .client(OkHttpClient), so its call factory is that client.
        this.httpClientProvider = () -> (OkHttpClient) serviceRetrofitProvider.get().retrofit.callFactory();
        this.patientService = DoubleCheck.provider(
                () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.patient.network.PatientService.class));
        this.patientServiceProvider = DoubleCheck.provider(
                () -> serviceRetrofitProvider.get().create(co.torravel.nutrium.patient.network.v2.PatientService.class));
        this.professionalServiceProvider = DoubleCheck.provider(
                () -> serviceRetrofitProvider.get().create(ProfessionalService.class));
        this.conversationService = DoubleCheck.provider(() -> serviceRetrofitProvider.get()
                .create(co.torravel.nutrium.conversation.service.ConversationService.class));
        this.workplaceService = DoubleCheck.provider(() -> serviceRetrofitProvider.get().create(WorkplaceService.class));
        this.tagService = DoubleCheck.provider(() -> serviceRetrofitProvider.get().create(TagService.class));
        this.authenticatorService = () -> new SessionAuthenticator(
                application, authenticationStore.get(), serviceRetrofitProvider.get().create(AuthService.class));
        // One patient store for the app, built as app.service.PatientRepositoryFactory does.
        this.repositoryProvider = DoubleCheck.provider(() -> new PatientRepository(
                ApplicationProvider.provideContext(applicationModule),
                patientServiceProvider.get(),
                daoSessionProvider.get(),
                preferencesStoreProvider.get(),
                professionalServiceProvider.get(),
                authenticationStore.get(),
                (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(),
                AppModuleProvider.provideCacheDir(applicationModule),
                ProviderFactory.provideContentResolver(applicationModule),
                httpClientProvider.get()));
        this.patientManagerProvider = repositoryProvider;
        this.reminderChecker = repositoryProvider;
        this.activityServiceProvider = repositoryProvider;

        registerInjectors();
        registerViewModels();
        registerWorkers();
    }

    public void registerInjectors() {
        // P13 (product prescription): LanbeRoActivity, its tabs (cart, orders), address, checkout and success pages
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoActivity.class, new LanbeRoActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoTabsFragment.class, new LanbeRoTabsBuilderProvider(this));
        injectorFactories.put(app.orders.ui.CartScreenState.class, new DbHolderFactoryProvider(this));
        injectorFactories.put(app.orders.ui.LanbeRoOrdersFragment.class, new ObjectSubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment.class, new LanbeRoAddressFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment.class, new SubcomponentFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment.class, new ObjectProviderOne(this));
        injectorFactories.put(MainActivity.class, () -> new MainActivityInjectorFactory(this));
        injectorFactories.put(SessionActivity.class, () -> new SessionActivitySubcomponentFactory(this));
        injectorFactories.put(co.torravel.nutrium.shoppinglist.view.ShoppingListActivity.class, new ShoppingListActivityBuilderProvider(this));
        // P09 (food diaries): the meal, component and food search screens
        injectorFactories.put(co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity.class, new CreatePrivaVexMealActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity.class, new UpdatePrivaVexMealActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity.class, new EditPrivaVexBelteDorActivityFactoryProvider(this));
        injectorFactories.put(co.torravel.nutrium.food.view.FoodSearchActivity.class, new FoodSearchActivityFactoryProvider(this));
    }

    public void registerViewModels() {
        // P13 (product prescription)
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel.class, co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel::new);
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel(
                createProductListStore(), createOrderStore(), new cart.CartRepository(daoSessionProvider.get()), analyticsProvider.get()));
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel(
                createPrescriptionCartStore(), (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(), repositoryProvider.get()));
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel(
                application.getResources(), createOrderStore(), createPrescriptionCartStore(),
                (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(), analyticsProvider.get()));
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel.class, () -> new co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel(
                new paging.DiaryPager(daoSessionProvider.get()), new paging.DiaryDataSource(createOrderStore())));
        viewModels.put(co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel.class, co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel::new);
        // P09 (food diaries): the day shown by FoodDiariesActivity and its pull-to-refresh sync
        viewModels.put(co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel.class,
                () -> new co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel(createBillingHelper()));
    }

    public void registerWorkers() {
        // P13: the product prescription eligibility check the patient dashboard schedules
        workers.put(co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker.class, () -> new co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker.CheckLanbeRoEligibilityWorkerFactory(
                createOrderStore(), createProductListStore(), repositoryProvider.get(), (CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get()));
    }

    /**
     * A dispatching injector over every registered chain; activities and fragments get a new one
     * for their own children.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> createActivityInjector() {
        Map factories = injectorFactories;
        return DispatchingAndroidInjector_Factory.newInstance(
                (Map<Class<?>, Provider<AndroidInjector.Factory<?>>>) factories,
                Collections.emptyMap());
    }

    /** P13: the product prescription's address choices (stored in the database and preferences). */
    public cart.PrescriptionCartStore createPrescriptionCartStore() {
        return new cart.PrescriptionAddressStore((CountryLookup) CountryResolverProvider.CountryResolverHolder.INSTANCE.get(),
                daoSessionProvider.get(), preferencesStoreProvider.get());
    }

    /** P13: the patient's prescribed products, from the server. */
    public cart.ProductListStore createProductListStore() {
        return new cart.ProductRepository(serviceRetrofitProvider.get().create(co.torravel.nutrium.product.network.ProductsService.class),
                repositoryProvider.get());
    }

    /** P13: the patient's orders (created on the server, stored in the database). */
    public cart.OrderStore createOrderStore() {
        return new cart.OrderRepository(serviceRetrofitProvider.get().create(co.torravel.nutrium.order.network.SingleOrderService.class),
                repositoryProvider.get(), createPrescriptionCartStore(), new cart.CartRepository(daoSessionProvider.get()),
                daoSessionProvider.get());
    }

    /** A new scheduler of the app's WorkManager requests (the chains' workerBuilderManager fields). */
    public WorkManagerScheduler createBillingHelper() {
        return new WorkManagerScheduler(workManagerProvider.get());
    }

    /** A new check of the notifications-enabled preference. */
    public AreNotificationsEnabledUseCase createPreferenceHelper() {
        return new AreNotificationsEnabledUseCase(preferencesStoreProvider.get());
    }

    /** A new repository of the patient's stored appointments (the appointment chains' appointmentManager). */
    public static appointment.repository.AppointmentRepository createSchedulerHelper(AppComponent component) {
        return new appointment.repository.AppointmentRepositoryImpl(component.daoSessionProvider.get(),
                component.serviceRetrofitProvider.get().create(co.torravel.nutrium.appointment.network.AppointmentService.class));
    }

    /** A new store of the food diaries' meals (P09; the PrivaVex receiver chains' privaVexMealManager). */
    public static app.privavex.data.PrivaVexMealRepository createSyncHelper(AppComponent component) {
        return new app.privavex.data.PrivaVexMealRepositoryImpl(
                component.serviceRetrofitProvider.get().create(co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealService.class),
                component.daoSessionProvider.get(), component.application.getContentResolver(),
                new java.io.File(component.application.getFilesDir(), "food_diary_meal_images"));
    }

    public WorkerFactory workerFactory() {
        return new MapWorkerFactory(workers);
    }
}
