package app.physicalactivity.data;

import activitylog.PhysicalActivityLog;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

/**
 * Applies the sync post-processing to a stream of server results, saving returned logs locally and
 * routing failures to the shared error handler.
 */
public final class SyncTransformer implements io.reactivex.rxjava3.core.SingleTransformer {
    public final ActivityLogRepositoryImpl repository;

    public SyncTransformer(ActivityLogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final io.reactivex.rxjava3.core.SingleSource apply(io.reactivex.rxjava3.core.Single upstream) {
        // Every element of the answer is merged into the local database on the single scheduler,
        // and the newest update time of the answer's logs is kept as the next sync's starting point.
        io.reactivex.rxjava3.core.Single<java.util.List<PhysicalActivityLog>> saveRemoteIdsStream = upstream
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single())
                .map(response -> {
                    java.util.List<PhysicalActivityLog> saved = new java.util.ArrayList<>();
                    java.util.List<RestElement> elements = (java.util.List<RestElement>) ((RestResponse) response).getData();
                    if (elements != null) {
                        for (RestElement element : elements) {
                            saved.add(repository.saveFromResponse(element));
                        }
                    }
                    saved.stream().mapToLong(activitylog.UpdatedAtSelector.INSTANCE).max().ifPresent(repository::saveSyncTime);
                    return saved;
                });
        // A sync that cannot reach the server leaves the logs unsynced for the next run; other
        // errors fail the sync.
        return saveRemoteIdsStream.onErrorResumeNext(error -> repository.isConnectionError(error)
                ? io.reactivex.rxjava3.core.Single.just(java.util.Collections.<PhysicalActivityLog>emptyList())
                : io.reactivex.rxjava3.core.Single.error(error));
    }
}
