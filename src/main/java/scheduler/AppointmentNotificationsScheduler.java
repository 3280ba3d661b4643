package scheduler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.goal.query.ScheduleCallable;

import co.torravel.nutrium.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker;

import io.reactivex.rxjava3.core.Completable;

/**
 * Asks WorkManager to set the professional's appointment reminders again: one
 * ScheduleProfessionalAppointmentNotificationsWorker under the unique name of that worker, a newer
 * request replacing a pending one (ScheduleCallable kind 1 enqueues it).
 */
public final class AppointmentNotificationsScheduler {
    /** Builds the request that runs the scheduling worker. */
    public interface RequestFactory {
        OneTimeWorkRequest createRequest();
    }

    public final WorkManager workManager;
    public final RequestFactory requestFactory;

    public AppointmentNotificationsScheduler(WorkManager workManager, RequestFactory requestFactory) {
        this.workManager = workManager;
        this.requestFactory = requestFactory;
    }

    /**
     * The request is a plain one-time run of the scheduling worker.
     */
    public AppointmentNotificationsScheduler(WorkManager workManager) {
        this(workManager, () -> new OneTimeWorkRequest.Builder(ScheduleProfessionalAppointmentNotificationsWorker.class)
            .addTag("ProfessionalWorker")
            .build());
    }

    public Completable schedule() {
        return Completable.fromCallable(new ScheduleCallable(this, 1));
    }
}
