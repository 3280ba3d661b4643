package sync;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import waterintakedata.WaterIntakeLogRepository;

/**
 * Sends one water intake log for the patient id it is applied to: kind 0 creates it on the
 * server, any other kind syncs it (a log the server doesn't know yet is only saved locally).
 */
public final class SyncFunction implements Function<Long, Single<WaterIntakeLogEntity>> {
    public final int kind;
    public final WaterIntakeLogRepository repository;
    public final WaterIntakeLogEntity log;

    public SyncFunction(WaterIntakeLogRepository repository, WaterIntakeLogEntity log, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.log = log;
    }

    @Override
    public Single<WaterIntakeLogEntity> apply(Long userId) {
        if (kind == 0) {
            return repository.logs.syncCreate(userId, log);
        }
        return repository.logs.syncLog(userId, log);
    }
}
