/*
 * Builds, from a patient, a Maybe that emits at most one dashboard widget state, by chaining five
 * candidate sources. Each candidate is a source filtered by a predicate and then flat-mapped to a
 * Single that builds the widget, subscribed on the io scheduler. The three-argument apply combines
 * a title, subtitle and icon into a new-feature card whose two actions are shopping-list actions
 * on the same view model.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.text.Spannable;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.callback.ActionRouter;
import app.callbacks5.UiCallbacks;
import app.conversation3.DashboardCallable;
import app.conversation3.DelegatingCallback;
import app.dispatch2.OperatorDispatcher;
import app.goal.query.GoalQueryCallable;
import app.mapping.ListMappers;
import app.mapping.WorkerMappers;
import app.notifications.DispatchingCallback2;

import auth.DispatchCallback;
import auth.WorkerFunctions;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.rxjava3.core.Scheduler;

import modules.FeatureAvailability;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;

import entity.BaseEntity;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

/**
 * Picks the single dashboard widget for a patient. Each MaybeSwitchIfEmpty tries the next source only
 * when the earlier chain ends empty, so the order of the chain is the order of priority.
 */
public final class DashboardLoader implements Function, Function3 {
    public final PatientDashboardWidgetsViewModel viewModel;

    public DashboardLoader(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        BaseEntity patient = (Patient) obj;
        FeatureAvailability featureAvailability = patientDashboardWidgetsViewModel.featureAvailability;
        // The feature state is mapped through UiCallbacks, and an empty result becomes false so
        // that a Boolean always reaches the filter.
        MaybeSource state = featureAvailability.source.observeState();
        UiCallbacks stateMapper = new UiCallbacks(featureAvailability, 5);
        MaybeSource mappedState = new MaybeMap<>(state, stateMapper);
        Boolean bool = Boolean.FALSE;
        Single stateSingle = Maybe.wrap(mappedState).defaultIfEmpty(bool);
        Scheduler scheduler = Schedulers.io();
        Single subscribedState = stateSingle.subscribeOn(scheduler);
        // If the predicate rejects the value, the review widget is skipped and the chain falls
        // through to the next candidate.
        MaybeFilterSingle filteredState = new MaybeFilterSingle<>(subscribedState, ListMappers.TWO_CASE);
        MaybeSource reviewWidget = new MaybeFlatMapSingle<>(filteredState, new ReviewFeatureLoader(patientDashboardWidgetsViewModel)).subscribeOn(scheduler);
        // This fallback starts from a constant false on the computation scheduler, so whether it
        // yields a widget rests wholly on the MODE_8 predicate.
        Single fallbackSingle = Single.just(bool).observeOn(Schedulers.computation());
        MaybeFilterSingle filteredFallback = new MaybeFilterSingle<>(fallbackSingle, OperatorDispatcher.MODE_8);
        MaybeFlatMapSingle routedWidget = new MaybeFlatMapSingle<>(filteredFallback, new ActionRouter(patientDashboardWidgetsViewModel, 7));
        MaybeSwitchIfEmpty firstChoice = new MaybeSwitchIfEmpty<>(reviewWidget, routedWidget);
        // MaybeFromCallable completes empty when the callable returns null, which also moves on to
        // the next candidate.
        MaybeFromCallable goalSource = new MaybeFromCallable<>(new GoalQueryCallable(patientDashboardWidgetsViewModel, patient, 1));
        // FIRST's test only unwraps a Boolean, so the goal callable must produce a Boolean, and
        // only true continues to the goal widget.
        MaybeFilter filteredGoal = new MaybeFilter<>(goalSource, DashboardFunctions.FIRST);
        MaybeSource goalWidget = new MaybeFlatMapSingle<>(filteredGoal, new DispatchingCallback2(patientDashboardWidgetsViewModel, 6)).subscribeOn(scheduler);
        MaybeSwitchIfEmpty secondChoice = new MaybeSwitchIfEmpty<>(firstChoice, goalWidget);
        Number patientId = patient.id;
        // The id is unboxed while the chain is being assembled, so a patient without an id throws
        // here before anything is subscribed.
        long longValue = patientId.longValue();
        MaybeFromCallable patientSource = new MaybeFromCallable<>(new PatientDashboardCallable(patientDashboardWidgetsViewModel, longValue, 0));
        MaybeFilter filteredPatient = new MaybeFilter<>(patientSource, WorkerFunctions.workerFailureMapper);
        MaybeSource patientWidget = new MaybeFlatMapSingle<>(filteredPatient, new DelegatingCallback(patientDashboardWidgetsViewModel, 7)).subscribeOn(scheduler);
        MaybeSwitchIfEmpty thirdChoice = new MaybeSwitchIfEmpty<>(secondChoice, patientWidget);
        MaybeFromCallable dashboardSource = new MaybeFromCallable<>(new DashboardCallable(patientDashboardWidgetsViewModel, 3));
        MaybeFilter filteredDashboard = new MaybeFilter<>(dashboardSource, WorkerMappers.SIX_CASE);
        MaybeSource dashboardWidget = new MaybeFlatMapSingle<>(filteredDashboard, new DispatchCallback(patientDashboardWidgetsViewModel, 8)).subscribeOn(scheduler);
        // Nothing runs until the caller subscribes; later callables are only invoked when every
        // earlier candidate completes empty, so their queries never run once an earlier widget has
        // been found.
        return new MaybeSwitchIfEmpty<>(thirdChoice, dashboardWidget);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        Spannable spannable = (Spannable) obj;
        String str = (String) obj2;
        Drawable drawable = (Drawable) obj3;
        return new DashboardWidgetUiState.NewFeatureUiState(spannable, str, drawable, 1, new ShoppingListAction(patientDashboardWidgetsViewModel), new ShoppingListLoadAction(patientDashboardWidgetsViewModel));
    }
}
