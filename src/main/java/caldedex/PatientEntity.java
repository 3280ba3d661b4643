package caldedex;

import androidx.work.WorkManager;

import app.dao.TaskCallable;
import app.work2.ReminderRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import preferences.PreferencesStore;

/**
 * Makes sure the periodic syncs of the current patient, its professional and its meal plan are
 * enqueued with their expected intervals (TaskCallable's scheduling branch does the work: the
 * stored interval settings decide between KEEP and REPLACE).
 */
public final class PatientEntity {
    public final ReminderRepository syncRequests;
    public final WorkManager workManager;
    public final PreferencesStore preferences;

    public PatientEntity(ReminderRepository syncRequests, WorkManager workManager, PreferencesStore preferences) {
        this.syncRequests = syncRequests;
        this.workManager = workManager;
        this.preferences = preferences;
    }

    /**
     * Enqueues the three periodic works on the io scheduler.
     */
    public Completable invoke() {
        return Completable.fromCallable(new TaskCallable(this, 3)).subscribeOn(Schedulers.io());
    }

    /**
     * The same, for the current patient with this id (the works always sync the current patient);
     * without a current patient there is nothing to keep in sync, which fails.
     */
    public Completable invoke(Long patientId) {
        if (patientId == null) {
            return Completable.error(new IllegalStateException("no current patient"));
        }
        return invoke();
    }
}
