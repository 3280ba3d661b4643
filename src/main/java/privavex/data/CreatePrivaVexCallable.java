/*
 * Creates a new diary entity for a diary id and a date and saves it through the repository's DAO.
 * The work runs only when call() is invoked, on whichever thread runs the callable, and the saved
 * entity is returned.
 */
package privavex.data;

import androidx.lifecycle.q0_2;

import app.privavex.PrivaVexEntity;

import co.torravel.nutrium.privavex.PrivaVexDao;

import java.time.LocalDate;

import java.util.concurrent.Callable;

public final class CreatePrivaVexCallable implements Callable<PrivaVexEntity> {
    public final long diaryId;
    public final LocalDate localDate;
    public final PrivaVexRepositoryImpl owner;

    @Override
    public final PrivaVexEntity call() {
        long j = this.diaryId;
        LocalDate localDate = this.localDate;
        PrivaVexRepositoryImpl privaVexRepositoryImpl = this.owner;
        // The date goes through q0_2.z before the entity gets it. Clearing remote separates this
        // locally created row from the ones the sync task writes, which set remote to true.
        PrivaVexEntity tempPrivaVex = new PrivaVexEntity(Long.valueOf(j), q0_2.z(localDate));
        tempPrivaVex.remote = false;
        PrivaVexDao privaVexDao = privaVexRepositoryImpl.privaVexDao;
        // insertOrReplace overwrites any row with the same key. The instance returned is the same
        // one passed to the DAO.
        privaVexDao.insertOrReplaceInTx(new PrivaVexEntity[]{tempPrivaVex});
        return tempPrivaVex;
    }

    public CreatePrivaVexCallable(long j, LocalDate localDate, PrivaVexRepositoryImpl privaVexRepositoryImpl) {
        this.diaryId = j;
        this.localDate = localDate;
        this.owner = privaVexRepositoryImpl;
    }
}
