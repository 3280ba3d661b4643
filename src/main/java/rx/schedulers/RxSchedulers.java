package rx.schedulers;

import dv.ComputationScheduler;
import dv.IoScheduler;
import dv.NewThreadScheduler;
import dv.SchedulerShutdown;

import fv.NamedThreadFactory;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import jv.RxJavaPlugins;

import xu.Scheduler;

/**
 * Process-wide holder of the three schedulers, created lazily and installed once through INSTANCE.
 */
public final class RxSchedulers
{
  public static final AtomicReference<RxSchedulers> INSTANCE = new AtomicReference();
  public final ComputationScheduler computationScheduler;
  public final IoScheduler ioScheduler;
  public final NewThreadScheduler newThreadScheduler;

  public RxSchedulers()
  {
    // Construction fails with NullPointerException when the plugin hook is null.
    Objects.requireNonNull(RxJavaPlugins.instance.getHook());
    // The prefixes give pool threads recognisable names.
    NamedThreadFactory localNamedThreadFactory1 = new NamedThreadFactory("RxComputationScheduler-");
    this.computationScheduler = new ComputationScheduler(localNamedThreadFactory1);
    NamedThreadFactory localNamedThreadFactory2 = new NamedThreadFactory("RxIoScheduler-");
    this.ioScheduler = new IoScheduler(localNamedThreadFactory2);
    NamedThreadFactory localNamedThreadFactory3 = new NamedThreadFactory("RxNewThreadScheduler-");
    this.newThreadScheduler = new NewThreadScheduler(localNamedThreadFactory3);
  }

  /**
   * Lock-free lazy initialisation: several threads may each build an instance, but only one wins
   * the compareAndSet and all callers return the winner's scheduler.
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
            // The losing instance's schedulers are shut down so their threads do not stay alive.
            if ((localRxSchedulers2.computationScheduler instanceof SchedulerShutdown))
              localRxSchedulers2.computationScheduler.shutdown();
            if ((localRxSchedulers2.ioScheduler instanceof SchedulerShutdown))
              localRxSchedulers2.ioScheduler.shutdown();
            if (((Object)localRxSchedulers2.newThreadScheduler instanceof SchedulerShutdown))
              ((SchedulerShutdown)(Object)localRxSchedulers2.newThreadScheduler).shutdown();
          }
          // Loop again to read the instance that won.
          continue;
        }
        localRxSchedulers1 = localRxSchedulers2;
      }
      return localRxSchedulers1.ioScheduler;
    }
  }
}
