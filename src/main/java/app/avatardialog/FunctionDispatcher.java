/*
 * Chooses its work from kind on every apply call. Only kind 5 is handled, and any other kind is
 * accepted by the constructor but throws as soon as an item arrives.
 */
package app.avatardialog;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityAttributes;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import physicalactivity.PhysicalActivityRepositoryImpl;

/**
 * Rx function over a target chosen by kind. Kind 5: the physical activities the server sent replace
 * the stored ones (target, a PhysicalActivityRepositoryImpl); the stored activities are passed on.
 */
public final class FunctionDispatcher implements Function<Object, Object> {
    /**
     * This is cast to PhysicalActivityRepositoryImpl only when kind is 5, so a wrong target type
     * fails at apply time, not at construction.
     */
    public final Object target;
    public final int kind;

    public FunctionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        switch (kind) {
            case 5: {
                PhysicalActivityRepositoryImpl repository = (PhysicalActivityRepositoryImpl) target;
                // The item must be the server's list response; any other type throws
                // ClassCastException here.
                RestResponse<List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>>> response =
                        (RestResponse<List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>>>) o;
                // The models are built before the cache is touched, so a failure while converting
                // leaves the stored activities as they were.
                List<PhysicalActivity> activities = repository.toModels(response.getData());
                repository.replaceCachedActivities(activities);
                // Downstream gets the converted list rather than the response, so subscribers see
                // the same activities that were just cached.
                return activities;
            }
            default:
                // Any kind other than 5 ends the stream with this error.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
