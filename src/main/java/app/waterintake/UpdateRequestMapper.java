/*
 * Used by syncLog as its flatMap step for logs that already exist on the server. It casts the
 * value to attributes and returns the service's update request. syncLog passes its user id as the
 * localId argument, and the request also carries the log's remote id.
 */
package app.waterintake;

import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogService;

import entity.WaterIntakeLogEntity;

import java.util.Objects;

public final class UpdateRequestMapper implements io.reactivex.rxjava3.functions.Function {
    public final WaterIntakeLogRepositoryImpl repository;
    public final long localId;
    public final WaterIntakeLogEntity log;

    public UpdateRequestMapper(WaterIntakeLogRepositoryImpl repository, long localId, WaterIntakeLogEntity log) {
        this.repository = repository;
        this.localId = localId;
        this.log = log;
    }

    @Override
    public Object apply(Object value) {
        WaterIntakeLogAttributes attributes = (WaterIntakeLogAttributes) value;
        WaterIntakeLogService svc = repository.service;
        long uid = localId;
        Long remId = log.remoteId;
        // A log without a remote id throws NullPointerException here; syncLog only builds this
        // mapper when the remote id is set.
        Objects.requireNonNull(remId);
        return svc.update(uid, remId.longValue(), attributes);
    }
}
