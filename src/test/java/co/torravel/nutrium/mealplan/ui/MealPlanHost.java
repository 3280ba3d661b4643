package co.torravel.nutrium.mealplan.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import co.torravel.nutrium.Application;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host set-up for the meal plan, recipe and reminder tests: the work of this test's
 * Application (Robolectric keeps WorkManager's instance from the first Application of the JVM),
 * and a device that is online.
 */
public final class MealPlanHost {
    private MealPlanHost() {
    }

    /** WorkManager set up for this test's Application, as the Application sets it up at its start. */
    public static WorkManager workManagerOf(Application app) throws Exception {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(app, app.getWorkManagerConfiguration());
        return WorkManager.getInstance(app);
    }

    /** The device has a validated network, and the network callbacks registered so far hear of it. */
    public static void goOnline(android.app.Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }
}
