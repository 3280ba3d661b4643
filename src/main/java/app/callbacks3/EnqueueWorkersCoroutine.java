package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launch block that tells the dashboard's collectors the sync workers were enqueued
 * (enqueueWorkers in EnqueueWorkersCoroutine.kt), for Java callers.
 */
public final class EnqueueWorkersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PatientDashboardViewModel viewModel;

    /** The second argument is the completion the launch supplies later; pass null. */
    public EnqueueWorkersCoroutine(PatientDashboardViewModel viewModel, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return EnqueueWorkersCoroutineKt.enqueueWorkers(viewModel, continuation);
    }
}
