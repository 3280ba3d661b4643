package scheduling;

import app.dao2.DaoSession;

import auth.AccountSessionManager;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import professional.Professional;

/**
 * The stored professional of the signed-in account for the professional dashboard, and the
 * scheduler its loads run on.
 */
public final class SchedulerProvider {
    public final AccountSessionManager session;
    public final DaoSession database;

    public SchedulerProvider(AccountSessionManager session, DaoSession database) {
        this.session = session;
        this.database = database;
    }

    /** The stored record of the signed-in professional, empty when it is not stored yet. */
    public Maybe<Professional> events() {
        return Maybe.fromCallable(() -> database.professionalDao.load(session.loadProfile().professionalId))
                .subscribeOn(scheduler());
    }

    public Scheduler scheduler() {
        return Schedulers.io();
    }
}
