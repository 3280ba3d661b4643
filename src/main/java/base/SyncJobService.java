package base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import auth.AccountSessionManager;

import dagger.android.AndroidInjection;

import utility.AppEventBroadcaster;

/**
 * Base of the background sync services (patients, patient, appointments, messages): on each work
 * item it fetches from the API, writes the result to the database when the fetch succeeded, and
 * broadcasts the result code under the service's id. Nothing is fetched without a signed-in
 * session.
 */
public abstract class SyncJobService extends JobIntentService {

    /**
     * Set by the service's injector.
     */
    public AccountSessionManager mAccountManager;

    /** The account the service syncs for (set by the injector). */
    public AccountSessionManager getAccountManager() {
        return mAccountManager;
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        int result;
        if (mAccountManager == null || !mAccountManager.hasSession()) {
            result = AppEventBroadcaster.RESULT_SKIPPED;
        } else {
            result = fetchData();
            if (result == AppEventBroadcaster.RESULT_SUCCESS) {
                updateDatabase();
            }
        }
        AppEventBroadcaster.broadcast(this, getServiceId(), result);
    }

    /**
     * Calls the API and keeps what it answered; returns AppEventBroadcaster.SUCCESS or FAILURE.
     */
    public abstract int fetchData();

    /**
     * Writes what fetchData kept; runs only after a successful fetch.
     */
    public abstract void updateDatabase();

    /**
     * The broadcast action of this service's result.
     */
    public abstract String getServiceId();
}
