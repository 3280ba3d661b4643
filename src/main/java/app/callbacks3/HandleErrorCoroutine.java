package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launch block that puts an error into the dashboard state (handleError in
 * HandleErrorCoroutine.kt), for Java callers.
 */
public final class HandleErrorCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PatientDashboardViewModel viewModel;
    public final Throwable error;

    /** The third argument is the completion the launch supplies later; pass null. */
    public HandleErrorCoroutine(PatientDashboardViewModel viewModel, Throwable error, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return HandleErrorCoroutineKt.handleError(viewModel, error, continuation);
    }
}
