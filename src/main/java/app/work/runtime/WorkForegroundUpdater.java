/*
 * Holds the task executor, the foreground processor and the work spec DAO taken from the given
 * database, and WorkForegroundRunnable reads these when moving work to the foreground.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements b4.h_2 {
  public final n4.a_2 taskExecutor;
  public final k4.p_2 workSpecDao;
  public final j4.a_2 processor;

  static {
    b4.k_2.e("WMFgUpdater");
  }

  public WorkForegroundUpdater(
      WorkDatabase workDatabase,
      j4.a_2 foregroundProcessor,
      n4.a_2 taskExecutor) {

    this.processor = foregroundProcessor;
    this.taskExecutor = taskExecutor;
    workSpecDao = workDatabase.p();
  }

}
