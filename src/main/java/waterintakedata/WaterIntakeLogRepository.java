package waterintakedata;

import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The water intake logs of the current patient as the sync step of
 * app.shoppinglist.provider.MultiActionFunction sees them: the log store, the step that first
 * sends the logs still waiting for the server, and the current patient's id.
 */
public final class WaterIntakeLogRepository {
    public final WaterGoalRepository logs;
    public final PatientStore patients;
    public final SyncService syncService = new SyncService();
    public final PatientSource patientSource = new PatientSource();

    public WaterIntakeLogRepository(WaterGoalRepository logs, PatientStore patients) {
        this.logs = logs;
        this.patients = patients;
    }

    /** Sends the logs not synced yet before one more log is synced. */
    public final class SyncService {
        public Completable prepare() {
            return patientSource.current().flatMapCompletable(userId -> logs.syncAll(userId));
        }
    }

    /** The current patient's id; fails with NoSuchElementException when no patient is signed in. */
    public final class PatientSource {
        public Single<Long> current() {
            return patients.getCurrentId().toSingle();
        }
    }
}
