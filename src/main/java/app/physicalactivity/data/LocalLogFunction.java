package app.physicalactivity.data;

import activitylog.PhysicalActivityLog;

/**
 * Turns a locally saved log into a stream that sends it to the server and then creates the remote
 * copy for the given local id.
 */
public final class LocalLogFunction implements io.reactivex.rxjava3.functions.Function {
    public final ActivityLogRepositoryImpl repository;
    public final long localId;

    public LocalLogFunction(ActivityLogRepositoryImpl repository, long localId) {
        this.repository = repository;
        this.localId = localId;
    }

    @Override
    public final Object apply(Object value) {
        PhysicalActivityLog log = (PhysicalActivityLog) value;
        // The log's activity gives the code the create request names; a server that cannot be
        // reached leaves the log saved locally and unsynced for the next sync.
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> repository.activityDao.load(log.activityId))
                .flatMap(activity -> repository.service.createPhysicalActivityLog(localId,
                        repository.toCreateRequest(log, activity)))
                .map(response -> repository.saveFromResponse(response.getData()))
                .onErrorResumeNext(error -> repository.isConnectionError(error)
                        ? io.reactivex.rxjava3.core.Single.just(log)
                        : io.reactivex.rxjava3.core.Single.error(error));
    }
}
