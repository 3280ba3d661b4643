/*
 * Creates partial wake locks whose names carry a fixed prefix and records each one in a shared
 * weak map.
 */
package app.work.runtime;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public final class WakeLocks {
  public static final String TAG = androidx.work.Logger.tagWithPrefix("WakeLocks");

  /**
   * Keys are held weakly, so an entry drops out once its wake lock is garbage-collected.
   */
  public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks =
      new WeakHashMap<PowerManager.WakeLock, String>();

  /** Newly acquired WakeLocks are tagged and tracked. */
  public static PowerManager.WakeLock acquireWakeLock(Context context, String tag) {
    PowerManager pm = (PowerManager)
        context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    // For example, tag "Processor" gives the name "WorkManager: Processor".
    String wakeLockName = "WorkManager: " + tag;
    PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockName);
    // WeakHashMap is not thread-safe, so every write goes through this lock.
    synchronized (wakeLocks) {
      wakeLocks.put(wakeLock, wakeLockName);
    }
    return wakeLock;
  }
}
