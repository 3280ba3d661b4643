package privavex.data;

import java.time.LocalDate;

import java.util.concurrent.Callable;

/**
 * Looks up the local diary for one date through the DAO.
 */
public final class PrivaVexByDateCallable implements Callable {
    public final PrivaVexRepositoryImpl owner;
    public final LocalDate localDate;

    @Override
    public final Object call() {
        PrivaVexRepositoryImpl privaVexRepositoryImpl = this.owner;
        LocalDate localDate = this.localDate;
        return privaVexRepositoryImpl.privaVexDao.findByDate(localDate);
    }

    public PrivaVexByDateCallable(PrivaVexRepositoryImpl privaVexRepositoryImpl, LocalDate localDate) {
        this.owner = privaVexRepositoryImpl;
        this.localDate = localDate;
    }
}
