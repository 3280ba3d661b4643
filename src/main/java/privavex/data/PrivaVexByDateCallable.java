/*
 * Looks up the diary stored for one date through the repository's DAO when called. Building the
 * callable does not query the DAO; the lookup waits until an executor invokes it, and findByDate's
 * result is returned unchanged.
 */
package privavex.data;

import app.privavex.PrivaVexEntity;
import java.time.LocalDate;

import java.util.concurrent.Callable;

public final class PrivaVexByDateCallable implements Callable<PrivaVexEntity> {
    public final PrivaVexRepositoryImpl owner;
    public final LocalDate localDate;

    @Override
    public final PrivaVexEntity call() {
        PrivaVexRepositoryImpl privaVexRepositoryImpl = this.owner;
        LocalDate localDate = this.localDate;
        return privaVexRepositoryImpl.privaVexDao.findByDate(localDate);
    }

    public PrivaVexByDateCallable(PrivaVexRepositoryImpl privaVexRepositoryImpl, LocalDate localDate) {
        this.owner = privaVexRepositoryImpl;
        this.localDate = localDate;
    }
}
