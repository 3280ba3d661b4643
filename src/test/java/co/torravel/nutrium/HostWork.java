package co.torravel.nutrium;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the host's side of background work. Each test's Application gets the WorkManager a
 * fresh process would have (the one the Application configures with AppComponent's worker factory,
 * not one left from an earlier test in the same JVM), on a device whose network is up and
 * validated, as WorkManager's CONNECTED constraint needs it.
 */
public final class HostWork {
    private HostWork() {
    }

    public static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** Call first in a test (before signing in). */
    public static WorkManager freshWorkManager() throws Exception {
        Application app = app();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(app, app.getWorkManagerConfiguration());
        // JobIntentService keeps the job scheduler of the first context it enqueued for; a fresh
        // process has none.
        Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        return WorkManager.getInstance(app);
    }

    /** The state of the newest work of that unique name, or null if none is enqueued. */
    public static WorkInfo.State state(String uniqueName) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(uniqueName).get();
            return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the works run until the unique work has finished (or the time is up); answers its state. */
    public static WorkInfo.State awaitFinished(String uniqueName, long millis) throws InterruptedException {
        AppStart.idleUntil(() -> state(uniqueName) != null && state(uniqueName).isFinished(), millis);
        return state(uniqueName);
    }
}
