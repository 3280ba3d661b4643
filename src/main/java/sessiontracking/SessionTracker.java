package sessiontracking;

import app.dao2.DaoSession;

import auth.AccountSessionManager;

import co.torravel.nutrium.account.exceptions.NoSubscriptionException;
import co.torravel.nutrium.professional.network.ProfessionalResponse;
import co.torravel.nutrium.professional.network.SingleProfessionalResponse;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import professional.Professional;

/**
 * Loads the signed-in professional's own record after a professional signs in, and stores it.
 */
public final class SessionTracker {
    public final AccountSessionManager session;
    public final ProfessionalService professionalService;
    public final DaoSession database;

    public SessionTracker(AccountSessionManager session, ProfessionalService professionalService, DaoSession database) {
        this.session = session;
        this.professionalService = professionalService;
        this.database = database;
    }

    /**
     * Fetches the professional of the stored account and saves it (keeping an avatar already
     * stored). A professional without an activated subscription is not saved and fails with
     * NoSubscriptionException.
     */
    public Single<Professional> fetch() {
        return Single.fromCallable(() -> session.loadProfile().professionalId)
                .flatMap(professionalService::get)
                .flatMap(this::save)
                .subscribeOn(Schedulers.io());
    }

    public Single<Professional> save(SingleProfessionalResponse response) {
        ProfessionalResponse professional = response.getProfessional();
        Professional stored = database.professionalDao.load(professional.getId());
        Professional fetched = new Professional(professional);
        if (stored != null) {
            fetched.avatarBytes = stored.avatarBytes;
        }
        if (!fetched.subscriptionActivated) {
            return Single.error(new NoSubscriptionException());
        }
        database.professionalDao.insertOrReplace(fetched);
        return Single.just(fetched);
    }
}
