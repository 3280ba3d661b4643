// Stands in for com.stripe.android.googlepaylauncher.DefaultGooglePayRepository (stripe payments-core 20.2.0): whether Google Pay is ready (play-services-wallet is not served, so it stays false unless an is-ready check says so); a is the is-ready body (an R8-shrunk private lambda in the library) that app.conversations.ui.MultiActionHandler calls.
package com.stripe.android.googlepaylauncher;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultGooglePayRepository implements GooglePayRepository {

    public final Context context;
    private final MutableStateFlow<Boolean> ready = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public DefaultGooglePayRepository(Context context) {
        this.context = context;
    }

    @Override
    public Flow<Boolean> isReady() {
        return ready;
    }

    /** The is-ready-to-pay check answered: the state flow (the caller's, and this repository's) gets the answer. */
    @SuppressWarnings("unchecked")
    public static void a(DefaultGooglePayRepository repository, Object isReadyState, Task<?> task) {
        boolean isReady = task != null && task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
        if (isReadyState instanceof MutableStateFlow) {
            ((MutableStateFlow<Boolean>) isReadyState).setValue(isReady);
        }
        repository.ready.setValue(isReady);
    }
}
