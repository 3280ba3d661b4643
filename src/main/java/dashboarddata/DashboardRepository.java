package dashboarddata;

import io.reactivex.rxjava3.core.Single;

import professional.Professional;

import sessiontracking.SessionTracker;

/**
 * The professional dashboard's data: the signed-in professional, fetched from the server and
 * stored again on each load.
 */
public final class DashboardRepository {
    public final SessionTracker sessionTracker;

    public DashboardRepository(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    /** Fetches and stores the signed-in professional; fails when the professional has no subscription. */
    public Single<Professional> getDashboard() {
        return sessionTracker.fetch();
    }
}
