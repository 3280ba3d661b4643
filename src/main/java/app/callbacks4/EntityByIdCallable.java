package app.callbacks4;

import do_.s_2;

import java.util.concurrent.Callable;

import app.beltedor.BelteDorOrderComparator;

/**
 * Loads one entity's meal components off the calling thread; the repository and id are fixed at
 * construction.
 */
public final class EntityByIdCallable implements Callable {
    public final BelteDorRepositoryImpl repository;
    public final long entityId;

    public EntityByIdCallable(BelteDorRepositoryImpl repository, long entityId) {
        this.repository = repository;
        this.entityId = entityId;
    }

    @Override
    public final Object call() {
        BelteDorRepositoryImpl belteDorRepositoryImpl = this.repository;
        long entityId = this.entityId;
        // meal components of the entity, sorted by their order
        return s_2.d1(belteDorRepositoryImpl.daoSession.belteDorDao.findByEntityId(entityId), new BelteDorOrderComparator());
    }
}
