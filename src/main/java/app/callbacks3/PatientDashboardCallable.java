/*
 * A Callable whose kind picks one of two jobs. Kind 0 builds the patient dashboard's eleven sync
 * chains from the view model's worker builder. It wires the eligibility chain into showMenu and
 * the combined chain into eventFlag, then starts a coroutine in the view model's scope and
 * enqueues the combined work, returning the enqueue result. Any other kind reads the stored
 * distance unit from a SettingsRepository and maps it to a UnitOfMeasurement.
 */
package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.UserType;
import app.avatardialog.LiveDataObserver;
import theme.ThemeAttributes;
import scopes.CoroutineScopes;
import coroutines.CoroutineLauncher;
import defaults.PreferenceDefaults;
import settings.SettingsRepository;
import androidx.work.WorkContinuation;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PatientDashboardCallable implements Callable {

    /** Selects which of the bodies in {@link #call()} is executed. */
    public final int kind;

    public final Object target;

    public PatientDashboardCallable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) obj;
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                // The array has exactly eleven slots, one per chain assigned below, so adding a
                // chain means growing it.
                WorkContinuation[] workChains = new WorkContinuation[11];
                workChains[0] = patientDashboardViewModel.workerBuilderManager.syncCurrentUser();
                workChains[1] = patientDashboardViewModel.workerBuilderManager.syncPatient(true);
                workChains[2] = patientDashboardViewModel.workerBuilderManager.syncMeasurements();
                WorkContinuation eligibilityChain = patientDashboardViewModel.workerBuilderManager.syncLanbeRoEligibility();
                // The eligibility chain is kept in a local so that its WorkInfo LiveData can
                // become a source of showMenu before the chain joins the combined list.
                patientDashboardViewModel.showMenu.addSource(eligibilityChain.getWorkInfosLiveData(), new LiveDataObserver(patientDashboardViewModel, 1));
                workChains[3] = eligibilityChain;
                workChains[4] = patientDashboardViewModel.workerBuilderManager.syncMealPlans();
                workChains[5] = patientDashboardViewModel.workerBuilderManager.syncAppointments();
                workChains[6] = patientDashboardViewModel.workerBuilderManager.syncGoals();
                workChains[7] = patientDashboardViewModel.workerBuilderManager.syncPrivaVex();
                workChains[8] = patientDashboardViewModel.workerBuilderManager.syncMessages();
                workChains[9] = patientDashboardViewModel.workerBuilderManager.syncNotifications(UserType.PATIENT);
                workChains[10] = patientDashboardViewModel.workerBuilderManager.syncShoppingList();
                // combine joins all eleven chains into one continuation, so eventFlag's source
                // reports the WorkInfos of the whole set.
                WorkContinuation r = WorkContinuation.combine(ThemeAttributes.listOf(workChains));
                Intrinsics.checkNotNullExpressionValue(r, "combine(\n            lis…)\n            )\n        )");
                // Both addSource calls come before enqueue, so the LiveData sources are attached
                // before any of this work is queued.
                patientDashboardViewModel.eventFlag.addSource(r.getWorkInfosLiveData(), new WorkInfosObserver(patientDashboardViewModel, 0));
                CoroutineLauncher.launch(CoroutineScopes.getViewModelScope(patientDashboardViewModel), null, 0, new EnqueueWorkersCoroutine(patientDashboardViewModel, null), 3);
                // Nothing is queued before this call; the Operation that enqueue returns becomes
                // the Callable's result.
                return r.enqueue();
            default:
                // The stored key is read with DEFAULT_DISTANCE_UNIT as the fallback, so with
                // nothing saved the default unit is mapped.
                return UnitOfMeasurement.fromKey(((SettingsRepository) obj).store
                        .read("notification_preference_unit_of_measurement_distance", PreferenceDefaults.DEFAULT_DISTANCE_UNIT));
        }
    }
}
