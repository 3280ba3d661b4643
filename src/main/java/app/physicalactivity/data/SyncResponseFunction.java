/*
 * Maps values of the sync stream according to the index given at construction. Index 0, which
 * ActivityLogRepositoryImpl.sync uses, turns one unsynced stored log into a Maybe of its batch
 * request. Any other index treats the value as a server response and merges its data through
 * saveFromResponse. For index 0, the log's remote id and pendingSync flag decide whether a create,
 * delete or update request is built.
 */
package app.physicalactivity.data;

import activitylog.PhysicalActivityLog;
import co.torravel.nutrium.physicalactivitylog.network.SyncCreatePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.SyncDeletePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.SyncUpdatePhysicalActivityLogRequest;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import utility.DateTimeUtils;

public final class SyncResponseFunction implements io.reactivex.rxjava3.functions.Function {
    public final int index;
    public final ActivityLogRepositoryImpl repository;

    public SyncResponseFunction(ActivityLogRepositoryImpl repository, int index) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        // The index is fixed for each instance, so an instance always takes the same branch.
        switch (index) {
            case 0: {
                PhysicalActivityLog log = (PhysicalActivityLog) value;
                Long remoteId = log.remoteId;
                io.reactivex.rxjava3.core.Maybe request;

                if (remoteId == null) {
                    // A log that was never sent needs its physical activity to build the create request
                    io.reactivex.rxjava3.core.Maybe<co.torravel.nutrium.physicalactivity.PhysicalActivity> activity = repository.transactionRunner.findById(log.activityId);
                    // If the activity lookup completes empty, this Maybe is empty too, and the log
                    // adds no request to the batch.
                    request = activity.map(found -> new SyncCreatePhysicalActivityLogRequest(
                            DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime(log.date)), found.code,
                            log.durationMinutes, log.automatic, log.distanceMeters, log.energyKcal, log.uuid,
                            repository.toExternalRequest(repository.externalLogDao.findByPhysicalActivityLogId(log.id)),
                            log.alias));
                } else {
                    // For a log with a remote id, pendingSync selects a delete request, which is
                    // the state ActivityLogRepositoryImpl.delete leaves when the server cannot be
                    // reached. Otherwise the log's date, duration, distance and energy are sent as
                    // an update.
                    request = log.pendingSync
                            ? io.reactivex.rxjava3.core.Maybe.just(new SyncDeletePhysicalActivityLogRequest(remoteId.longValue()))
                            : io.reactivex.rxjava3.core.Maybe.just(new SyncUpdatePhysicalActivityLogRequest(remoteId.longValue(),
                            DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime(log.date)),
                            log.durationMinutes, log.distanceMeters, log.energyKcal));
                }

                return request;
            }
            // The value must be a RestResponse whose data is a single RestElement. Its result is
            // the log that saveFromResponse stored or removed.
            default: {
                RestResponse response = (RestResponse) value;
                return repository.saveFromResponse((RestElement) response.getData());
            }
        }
    }
}
