package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.patient.Patient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launch block that puts the patient's header into the dashboard state (loadAll in
 * LoadAllCoroutine.kt), for Java callers that launch it in the view model's scope.
 */
public final class LoadAllCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PatientDashboardViewModel viewModel;
    public final Patient patient;

    /** The third argument is the completion the launch supplies later; pass null. */
    public LoadAllCoroutine(PatientDashboardViewModel viewModel, Patient patient, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.patient = patient;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadAllCoroutineKt.loadAll(viewModel, patient, continuation);
    }
}
