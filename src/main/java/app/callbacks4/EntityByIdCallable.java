/*
 * Queries the repository's DAO session for the rows whose meal id equals entityId and returns them
 * sorted by BelteDorOrderComparator. Kotlin's sortedWith builds a new list, so the list the DAO
 * returned is left in its own order.
 */
package app.callbacks4;

import co.torravel.nutrium.beltedor.BelteDor;
import java.util.List;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.Callable;

import app.beltedor.BelteDorOrderComparator;

public final class EntityByIdCallable implements Callable<List<BelteDor>> {
    public final BelteDorRepositoryImpl repository;
    public final long entityId;

    public EntityByIdCallable(BelteDorRepositoryImpl repository, long entityId) {
        this.repository = repository;
        this.entityId = entityId;
    }

    /**
     * Runs the query on the calling thread each time it is invoked, always with the id fixed at
     * construction.
     */
    @Override
    public final List<BelteDor> call() {
        BelteDorRepositoryImpl belteDorRepositoryImpl = this.repository;
        long entityId = this.entityId;
        // meal components of the entity, sorted by their order
        return CollectionsKt.sortedWith(belteDorRepositoryImpl.daoSession.belteDorDao.findByMealId(entityId), new BelteDorOrderComparator());
    }
}
