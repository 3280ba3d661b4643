/*
 * Lazily creates one shared instance, using double-checked locking on a volatile field, and
 * forwards posted runnables to the main thread through its dispatcher; MAIN_EXECUTOR is an
 * Executor that routes each task through that instance.
 */
package arch.task;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskExecutor extends ParcelableTypeAdapter
{
  public static volatile TaskExecutor instance;
  public static final MainExecutor MAIN_EXECUTOR = new MainExecutor();
  public DefaultTaskExecutor defaultDispatcher;
  /**
   * Both fields start as the same object; post uses dispatcher, so replacing it redirects posting.
   */
  public DefaultTaskExecutor dispatcher = this.defaultDispatcher = new DefaultTaskExecutor();

  public TaskExecutor()
  {
    super(0);
  }

  public static TaskExecutor getInstance()
  {
    if (instance != null)
      return instance;
    synchronized (TaskExecutor.class)
    {
      if (instance == null)
        instance = new TaskExecutor();
      return instance;
    }
  }

  public final boolean isMainThread()
  {
    Objects.requireNonNull(this.dispatcher);
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public final void post(Runnable paramRunnable)
  {
    this.dispatcher.postToMainThread(paramRunnable);
  }

  static final class MainExecutor
    implements Executor
  {
    public final void execute(Runnable paramRunnable)
    {
      TaskExecutor.getInstance().post(paramRunnable);
    }
  }
}
