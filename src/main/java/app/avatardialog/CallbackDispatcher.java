/*
 * Adapts several callback interfaces onto one object whose target, held untyped in modules, is
 * cast differently in each case. apply serves as the Rx mapping function and branches on kind: it
 * maps model lists, chains a patient lookup into a Single, caches physical activities, wraps a
 * worker action in a Completable, parses shopping lists, and by default turns a paging error into
 * a load result. onChanged, onEvent and onFailure ignore kind and each cast modules to one fixed
 * type, so an instance works only through the interface that matches its target.
 */
package app.avatardialog;

import actions.CapturedAction;
import app.repository.ElementMapper;
import app.repository.MisaVexRepositoryImpl;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.preference.ui.ProfessionalPreferencesViewModel;
import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker;
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import functions.CapturedFunction;
import paging.PagingDataSource;
import caldedex.CurrentPatientRepository;
import physicalactivity.PhysicalActivityRepositoryImpl;
import pool.Pair;
import preferences.ProfessionalPreferencesFragment;
import shoppinglistrepository.ShoppingListRepositoryImpl;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

import androidx.paging.PagingSource;

import app.event.EventObserver;
import app.preferences.NotificationsChangeListener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public final class CallbackDispatcher implements EventObserver.ResultListener, NotificationsChangeListener, Function, OnFailureListener {
    /**
     * Selects the branch taken in apply; the other three callbacks never read it.
     */
    public final int kind;

    /**
     * Target object for the chosen branch; if its type doesn't match what that branch or callback
     * casts to, the call fails with ClassCastException.
     */
    public final Object modules;

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.modules = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 2, 3, 5, 7 and 8 have their own case; every other kind, including 0, 1, 4 and 6,
        // reaches the default branch.
        switch (this.kind) {
            case 2:
                MisaVexRepositoryImpl misaVexRepositoryImpl = (MisaVexRepositoryImpl) this.modules;
                List list = (List) obj;
                Objects.requireNonNull(misaVexRepositoryImpl);
                // Each element is mapped on its own and collected into a new list in the same
                // order; an empty input list gives an empty result.
                return (List) list.stream().map(ElementMapper.MODEL_EXTRACTOR).collect(Collectors.toList());
            case 3:
                CurrentPatientRepository currentPatientRepository = (CurrentPatientRepository) this.modules;
                Notification notification = (Notification) obj;
                // Notification.getValue is null for error and completion notifications, so those
                // take the same fallback path as a missing patient.
                Patient patient = (Patient) notification.getValue();
                Single observable;
                if (patient != null) {
                    Number id = patient.id;
                    // The source may also return null, in which case the same fallback Single is
                    // used as for a missing patient.
                    observable = currentPatientRepository.patientDetailsSource.observeByPatientId(id.longValue());
                    if (observable == null) {
                        observable = Single.just(do_.u_2.c);
                    }
                } else {
                    observable = Single.just(do_.u_2.c);
                }
                // The possibly null patient is captured together with the repository, and flatMap
                // makes the returned Single emit whatever that function yields for the source's
                // value.
                CapturedFunction function = new CapturedFunction(currentPatientRepository, patient, 2);
                return new SingleFlatMap<>(observable, function);
            case 5:
                PhysicalActivityRepositoryImpl physicalActivityRepositoryImpl = (PhysicalActivityRepositoryImpl) this.modules;
                RestResponse restResponse = (RestResponse) obj;
                Objects.requireNonNull(physicalActivityRepositoryImpl);
                // The response data replaces the cached activities as a whole; the TRUE result
                // only signals that the step finished.
                physicalActivityRepositoryImpl.replaceCachedActivities(physicalActivityRepositoryImpl.toModels((List) restResponse.getData()));
                return Boolean.TRUE;
            case 7:
                CheckLanbeRoEligibilityWorker checkLanbeRoEligibilityWorker = (CheckLanbeRoEligibilityWorker) this.modules;
                Pair pair = (Pair) obj;
                Objects.requireNonNull(checkLanbeRoEligibilityWorker);
                // The action is not run here; CompletableFromAction runs it each time the returned
                // Completable is subscribed.
                return new CompletableFromAction(new CapturedAction(checkLanbeRoEligibilityWorker, pair, 1));
            case 8:
                ShoppingListRepositoryImpl shoppingListRepositoryImpl = (ShoppingListRepositoryImpl) this.modules;
                ShoppingListResponse shoppingListResponse = (ShoppingListResponse) obj;
                Objects.requireNonNull(shoppingListRepositoryImpl);
                // A new parser per response keeps no state between responses, and the filled
                // parser itself is the mapped result.
                ShoppingListParser shoppingListParser = new ShoppingListParser();
                shoppingListParser.parseShoppingListResponse(shoppingListResponse);
                return shoppingListParser;
            default:
                PagingDataSource pagingDataSource = (PagingDataSource) this.modules;
                Throwable throwable = (Throwable) obj;
                // The loading flag is cleared before the error is returned, so the source is no
                // longer marked as loading after a failure.
                pagingDataSource.loading = false;
                // Only network errors reported by RetrofitException skip Crashlytics; any other
                // throwable, such as a parse error, is recorded before being returned.
                if (!(throwable instanceof RetrofitException) || !((RetrofitException) throwable).isNetworkError()) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
                // The failure is returned as a LoadResult.Error value for paging to handle, not
                // rethrown.
                return new PagingSource.LoadResult.Error<>(throwable);
        }
    }

    @Override
    public final void onChanged(boolean checked) {
        ProfessionalPreferencesFragment preferencesFragment = (ProfessionalPreferencesFragment) this.modules;
        Objects.requireNonNull(preferencesFragment);
        // Only switching the setting on sends an update; switching it off does nothing here.
        if (checked) {
            ProfessionalPreferencesViewModel viewModel = preferencesFragment.viewModel;
            // The subscription is added to the view model's disposables so it is held with the
            // view model's other subscriptions.
            viewModel.disposables.add(viewModel.repository.api.update().subscribe());
        }
    }

    @Override
    public final void onEvent(Object obj) {
        ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) this.modules;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(professionalDashboardActivity);
        // A true event moves the dashboard pager to page index 2; false leaves the page as it is.
        if (bool.booleanValue()) {
            professionalDashboardActivity.materialPager.getViewPager().setCurrentItem(2);
        }
    }

    /**
     * Forwards the failure to the SingleEmitter held in modules, so the Single it backs terminates
     * with this exception.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((io.reactivex.rxjava3.core.SingleEmitter) this.modules).onError(exc);
    }
}
