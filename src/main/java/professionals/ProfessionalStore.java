package professionals;

import app.dao2.DaoSession;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import professional.Professional;

/** Stores professionals in the database, replacing the stored row of the same id. */
public final class ProfessionalStore {
    public final DaoSession daoSession;

    public ProfessionalStore(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Stores the professional on the io scheduler and gives it back. */
    public Single<Professional> save(Professional professional) {
        return Single.fromCallable(() -> {
            daoSession.professionalDao.insertOrReplace(professional);
            return professional;
        }).subscribeOn(Schedulers.io());
    }
}
