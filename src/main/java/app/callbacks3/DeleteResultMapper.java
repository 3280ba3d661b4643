package app.callbacks3;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the server's answer to a delete: kind 12 (water intake logs) merges the returned log, which
 * carries its deleted-at time, so the local copy is removed, and gives back the merged log.
 */
public final class DeleteResultMapper implements Function {
    public final Object target;
    public final int kind;

    public DeleteResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (kind == 12) {
            WaterIntakeLogRepositoryImpl repository = (WaterIntakeLogRepositoryImpl) target;
            RestResponse<RestElement> response = (RestResponse<RestElement>) value;
            return repository.upsertFromRemote(response.getData());
        }
        throw new IllegalStateException("Unknown delete result kind " + kind);
    }
}
