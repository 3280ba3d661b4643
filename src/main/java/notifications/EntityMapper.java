package notifications;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/**
 * Pairs an entity with a value found for it. kind 7 (app/conversation3/ShoppingListFunction kind
 * 1) pairs a meal with whether the day's diary entry has it.
 */
public final class EntityMapper implements Function<Object, SingleSource<Pair<Object, Object>>> {
    public final Object entity;
    public final int kind;

    public EntityMapper(Object entity, int kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public SingleSource<Pair<Object, Object>> apply(Object value) {
        return Single.just(new Pair<>(entity, value));
    }
}
