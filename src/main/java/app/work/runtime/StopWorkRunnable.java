/*
 * Stops one work spec while the work database's c, j and g calls bracket the steps. It first
 * checks whether the processor already tracks the id. With withForeground it stops the spec
 * through the processor's i method, and otherwise through j.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

/**
 * Stops execution for specified {@code workSpecId}.
 */
public final class StopWorkRunnable implements Runnable {

  public static final String TAG = b4.k_2.e("StopWorkRunnable");

  public final c4.j_2 workManager;
  public final String workSpecId;
  public final boolean withForeground;

  public StopWorkRunnable(
      c4.j_2 workManagerImpl,
      String workSpecId,
      boolean withForeground) {
    this.workManager = workManagerImpl;
    this.workSpecId = workSpecId;
    this.withForeground = withForeground;
  }

  @Override
  public void run() {
    WorkDatabase workDatabase = workManager.c;
    c4.c_2 processor = workManager.f;
    k4.p_2 workSpecDao = workDatabase.p();

    // g runs in the finally block, so it is reached even if a step throws, while j is reached only
    // when every step before it succeeds.
    workDatabase.c();
    try {
      // Whether the processor already tracks this work spec.
      boolean isEnqueued;
      // G1 is read while holding L1, the same lock object the processor exposes for that map.
      synchronized (processor.L1) {
        isEnqueued = processor.G1.containsKey(workSpecId);
      }
      boolean result;
      if (withForeground) {
        result = workManager.f.i(workSpecId);
      } else {
        // A spec the processor does not track but that the DAO still reports as RUNNING is set
        // back to ENQUEUED before stopping.
        if (!isEnqueued && ((k4.r_2) workSpecDao).h(workSpecId) == b4.q_2.a_2.RUNNING) {
          ((k4.r_2) workSpecDao).r(b4.q_2.a_2.ENQUEUED, workSpecId);
        }
        result = workManager.f.j(workSpecId);
      }

      b4.k_2 logger = b4.k_2.c();
      String.format(
          "StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, result);
      logger.a();
      workDatabase.j();
    } finally {
      workDatabase.g();
    }
  }
}
