/*
 * Drives the professional dashboard screen: observeDashboard subscribes to the event Maybe from
 * the scheduler provider, and loadDashboard fetches the dashboard on the provider's scheduler,
 * hands each result to ActionRouter, runs ProfessionalDashboardPoster and then ActionDispatcher,
 * and also enqueues two WorkManager refresh tasks. The screen state lives in one mutable
 * ProfessionalDashboardUiState object that dashboardLiveData and dashboardStateData both expose,
 * and updateOverviewDataGrouped re-posts that same object. Both subscriptions go into the
 * inherited disposables container, so a call to observeDashboard also cancels any dashboard load
 * still running.
 */
package co.torravel.nutrium.dashboard.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.work.WorkContinuation;

import app.analytics.AnalyticsLogger;
import dashboarddata.DashboardRepository;
import app.callback.ActionRouter;
import app.callbacks3.ProfessionalDashboardPoster;
import app.callbacks3.ViewModelConsumer;
import consumers.ViewModelErrorConsumer;
import app.conversation.professional.ViewModelResultConsumer;
import app.di.ActionDispatcher;
import app.work2.ReminderRepository;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.nutrium.enums.UserType;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import auth.AccountSessionManager;

import scheduling.SchedulerProvider;

import app.event.Event;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public class ProfessionalDashboardViewModel extends BaseViewModel {
    public final AnalyticsLogger analyticsLogger;

    /**
     * Supplies the two WorkContinuations that loadDashboard combines and enqueues.
     */
    public final ReminderRepository userRepository;
    /** The same repository as userRepository, under the name the sync tasks read. */
    public final ReminderRepository workerBuilderManager;
    public final DashboardRepository dashboardRepository;
    public final SchedulerProvider schedulerProvider;
    public final AccountSessionManager accountSessionManager;

    public final MutableLiveData<Event<Boolean>> isLoading;
    public final MutableLiveData<Event<Boolean>> isRefreshing;
    public final MutableLiveData<Event<Boolean>> isError;
    public final MutableLiveData<Event<Boolean>> isEmpty;
    public final MutableLiveData<Event<Boolean>> isSuccess;
    /**
     * Created already holding dashboardState, so an observer that attaches before any post still
     * receives the initial state object.
     */
    public final MutableLiveData<ProfessionalDashboardUiState> dashboardLiveData;
    /** Posts true once a dashboard load has finished. */
    public final MutableLiveData<Event<Boolean>> loadFinishedEvent = new MutableLiveData<>();
    /** The same live data as dashboardLiveData, under the name the state consumers use. */
    public MutableLiveData<ProfessionalDashboardUiState> dashboardStateData;

    /**
     * Field initializers run before the constructor body, so this object already exists when the
     * constructor wraps it in dashboardLiveData; updateOverviewDataGrouped posts this same
     * reference, not a copy.
     */
    public ProfessionalDashboardUiState dashboardState = new ProfessionalDashboardUiState();

    public ProfessionalDashboardViewModel(final DashboardRepository dashboardRepository,
                                          final ReminderRepository userRepository,
                                          final AccountSessionManager accountSessionManager,
                                          final SchedulerProvider schedulerProvider,
                                          final AnalyticsLogger analyticsLogger) {
        this.dashboardRepository = dashboardRepository;
        this.accountSessionManager = accountSessionManager;
        this.schedulerProvider = schedulerProvider;
        this.analyticsLogger = analyticsLogger;

        isLoading = new MutableLiveData<>();
        this.userRepository = userRepository;
        this.workerBuilderManager = userRepository;
        isRefreshing = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        isEmpty = new MutableLiveData<>();
        isSuccess = new MutableLiveData<>();
        dashboardLiveData = new MutableLiveData<>(dashboardState);
        dashboardStateData = dashboardLiveData;
    }

    public final void observeDashboard() {
        // clear disposes every subscription in the container, not just the previous event
        // subscription, so repeated calls never stack observers but do cancel a loadDashboard
        // request in flight; the container stays usable afterwards.
        disposables.clear();

        final CompositeDisposable disposable = disposables;

        Maybe dashboardEvents = schedulerProvider.events();
        ViewModelConsumer onEvent = new ViewModelConsumer(this, 0);
        ViewModelResultConsumer onResult = new ViewModelResultConsumer(this, 1);
        // MaybeCallbackObserver takes success, error and completion callbacks in that order: an
        // emitted value goes to onEvent, an error goes to onResult, and a Maybe that completes
        // empty runs the no-op action.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onEvent, onResult, Functions.EMPTY_ACTION);
        dashboardEvents.subscribe(observer);

        // Registering the observer lets a later clear of disposables dispose it.
        disposable.add(observer);
    }

    /**
     * Runs when a dashboard load completed: the overview data gathered into dashboardState is
     * posted to the screen as one state.
     */
    public final void updateOverviewDataGrouped() {
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery collapse into the last one, which here is always the same object.
        dashboardLiveData.postValue(dashboardState);
    }

    public final void loadDashboard() {
        // subscribeOn moves the repository call onto the provider's scheduler; ActionRouter maps
        // each dashboard result to a Completable, and only when that completes does the poster
        // Runnable run, followed by ActionDispatcher; an error at any step skips the remaining
        // steps and goes to ViewModelErrorConsumer.
        disposables.add(dashboardRepository.getDashboard()
                .subscribeOn(schedulerProvider.scheduler())
                .flatMapCompletable(new ActionRouter(this, 1))
                .andThen(Completable.fromRunnable(new ProfessionalDashboardPoster(this)))
                .subscribe(new ActionDispatcher(this, 1), new ViewModelErrorConsumer(this, 1)));

        // Enqueued right after the subscription is made, without waiting for the dashboard request
        // or its result; combine joins both continuations into one that runs them in parallel, and
        // WorkManager requires this list to be non-empty.
        ArrayList<WorkContinuation> tasks = new ArrayList<>();
        tasks.add(userRepository.refresh());
        tasks.add(userRepository.refreshForUserType(UserType.PROFESSIONAL));
        WorkContinuation.combine(tasks).enqueue();
    }

}
