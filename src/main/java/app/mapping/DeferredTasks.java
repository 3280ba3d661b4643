/*
 * Runs one deferred action against the owner object given at construction, with kind choosing the
 * action. Kind 0 sends a successful "conversations.update" broadcast using a
 * SyncPatientConversationsWorker's application context and returns Unit. Any other kind builds and
 * enqueues the meal plan notification work for a ScheduleMealPlanNotificationsUseCase. The owner's
 * type must match the kind, or the cast in call throws.
 */
package app.mapping;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker;
import kotlin.Unit;

import java.util.concurrent.Callable;

import app.di3.ScheduleMealPlanNotificationsUseCase;

import kotlin.jvm.internal.Intrinsics;

import utility.AppEventBroadcaster;

/** Deferred tasks bound to an owner object; {@link #kind} selects which one {@link #call} runs. */
public final class DeferredTasks implements Callable {
  public final int kind;
  public final Object owner;

  public DeferredTasks(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0:
        SyncPatientConversationsWorker _this = (SyncPatientConversationsWorker) owner;

        // A null owner fails here with an exception naming "this$0", before any context is read.
        Intrinsics.checkNotNullParameter(_this, "this$0");
        Context appContext = _this.getApplicationContext();
        AppEventBroadcaster.broadcast(
            appContext, "conversations.update", AppEventBroadcaster.RESULT_CODE_SUCCESS.intValue());
        return Unit.INSTANCE;
      default:
        ScheduleMealPlanNotificationsUseCase _this_2 = (ScheduleMealPlanNotificationsUseCase) owner;

        Intrinsics.checkNotNullParameter(_this_2, "this$0");
        OneTimeWorkRequest request = _this_2.getWorkerBuilderManager().build();
        // Under REPLACE, a pending or running request with this unique name is cancelled and
        // swapped for the new one, so at most one such job stays queued.
        return _this_2.workManager.enqueueUniqueWork(
            "ScheduleMealPlanNotificationsWorker",
            ExistingWorkPolicy.REPLACE,
            request);
    }
  }
}
