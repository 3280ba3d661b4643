/*
 * Groups a computation scheduler, an I/O scheduler and a new-thread scheduler, each built with its
 * own thread-name prefix, and keeps a single shared instance in an AtomicReference. getIoScheduler
 * creates that instance on first use without locking and returns its I/O scheduler.
 */
package rx.schedulers;

import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.schedulers.SchedulerLifecycle;

import rx.internal.util.RxThreadFactory;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import rx.plugins.RxJavaPlugins;

import rx.Scheduler;

public final class RxSchedulers
{
  public static final AtomicReference<RxSchedulers> INSTANCE = new AtomicReference();
  public final EventLoopsScheduler computationScheduler;
  public final CachedThreadScheduler ioScheduler;
  public final NewThreadScheduler newThreadScheduler;

  public RxSchedulers()
  {
    // Fails fast with NullPointerException when the plugins report no schedulers hook; the hook is
    // not used further here.
    Objects.requireNonNull(RxJavaPlugins.getInstance().getSchedulersHook());
    RxThreadFactory localNamedThreadFactory1 = new RxThreadFactory("RxComputationScheduler-");
    this.computationScheduler = new EventLoopsScheduler(localNamedThreadFactory1);
    RxThreadFactory localNamedThreadFactory2 = new RxThreadFactory("RxIoScheduler-");
    this.ioScheduler = new CachedThreadScheduler(localNamedThreadFactory2);
    RxThreadFactory localNamedThreadFactory3 = new RxThreadFactory("RxNewThreadScheduler-");
    this.newThreadScheduler = new NewThreadScheduler(localNamedThreadFactory3);
  }

  /**
   * Creation races are settled by compareAndSet from null: each racing thread builds its own
   * candidate, exactly one is installed, and the losers discard theirs, so every caller ends up
   * with the installed instance's scheduler.
   */
  public static Scheduler getIoScheduler()
  {
    while (true)
    {
      AtomicReference localAtomicReference = INSTANCE;
      RxSchedulers localRxSchedulers1 = (RxSchedulers)localAtomicReference.get();
      if (localRxSchedulers1 == null)
      {
        RxSchedulers localRxSchedulers2 = new RxSchedulers();
        if (!localAtomicReference.compareAndSet(null, localRxSchedulers2))
        {
          // another thread installed its instance first: release this one and retry
          synchronized (localRxSchedulers2)
          {
            // Only schedulers that implement SchedulerLifecycle are shut down; the others are left
            // as they are.
            if ((localRxSchedulers2.computationScheduler instanceof SchedulerLifecycle))
              localRxSchedulers2.computationScheduler.shutdown();
            if ((localRxSchedulers2.ioScheduler instanceof SchedulerLifecycle))
              localRxSchedulers2.ioScheduler.shutdown();
            if (((Object)localRxSchedulers2.newThreadScheduler instanceof SchedulerLifecycle))
              ((SchedulerLifecycle)(Object)localRxSchedulers2.newThreadScheduler).shutdown();
          }
          // The retry rereads INSTANCE, which is now set, and returns the winner's I/O scheduler.
          continue;
        }
        localRxSchedulers1 = localRxSchedulers2;
      }
      return localRxSchedulers1.ioScheduler;
    }
  }
}
