/*
 * Maps a sync answer to stored logs. apply casts target to the water intake repository and passes
 * each element of the incoming list to upsertFromRemote, collecting the returned entities in the
 * same order.
 */
package app.di;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import co.torravel.nutrium.util.restclient.response.RestElement;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 11: merges each water intake log element of a sync answer into the local database and
 * returns the stored logs.
 */
public final class WaterLogSyncMapper implements Function {
    public final Object target;
    public final int kind;

    public WaterLogSyncMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object apply(Object value) {
        // Any kind other than 11 throws, so only the water log mapping is reachable.
        if (kind != 11) {
            throw new IllegalStateException("Unknown sync mapper kind " + kind);
        }
        WaterIntakeLogRepositoryImpl repository = (WaterIntakeLogRepositoryImpl) target;
        List<WaterIntakeLogEntity> stored = new ArrayList<>();
        // An empty answer gives an empty list, while a value that is not a list, or an element
        // that is not a RestElement, throws ClassCastException.
        for (Object element : (List<Object>) value) {
            stored.add(repository.upsertFromRemote((RestElement) element));
        }
        return stored;
    }
}
