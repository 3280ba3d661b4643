/*
 * Moves one work item into the foreground. Unless resultFuture's c is an m4.a_2.b_2, it checks the
 * stored state for workId, hands the foreground info to the updater's processor, and starts a
 * service with an intent built for that id. On success null goes to resultFuture.j, and any
 * throwable goes to resultFuture.k instead.
 */
package app.work.runtime;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class WorkForegroundRunnable implements Runnable {
  public final m4.c_2 resultFuture;
  public final WorkForegroundUpdater updater;
  public final UUID workId;
  public final b4.g_2 foregroundInfo;
  public final Context context;
  
  @Override
  public final void run() {
    try {
      if (!(resultFuture.c instanceof m4.a_2.b_2)) {
        String id = workId.toString();
        b4.q_2.a_2 state = ((k4.r_2) updater.workSpecDao).h(id);
        // If no state is stored, or a() holds for it, the method throws before the processor or
        // service is touched, and the catch below passes that exception to the future.
        if (state == null || state.a()) {
          throw new IllegalStateException(
              "Calls to setForegroundAsync() must complete before a ListenableWorker"
                  + " signals completion of work by returning an instance of Result.");
        }
        ((c4.c_2) updater.processor).f(id, foregroundInfo);
        Intent intent = androidx.work.impl.foreground.a_2.a(
            context, id, foregroundInfo);
        context.startService(intent);
      }
      resultFuture.j(null);
    } catch (Throwable throwable) {
      resultFuture.k(throwable);
    }
  }

  public WorkForegroundRunnable(
    WorkForegroundUpdater workForegroundUpdater,
    m4.c_2 settableFuture,
    UUID uuid,
    b4.g_2 foregroundInfo,
    Context context
  ) {
    super();
    this.updater = workForegroundUpdater;
    this.resultFuture = settableFuture;
    this.workId = uuid;
    this.foregroundInfo = foregroundInfo;
    this.context = context;
  }
}
