/*
 * Applies a loader's mapper as an Rx mapping step. The target is untyped and apply casts it
 * according to kind, so a target of the wrong class fails with ClassCastException at the first
 * item, not at construction.
 */
package loaders;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 1: maps a loaded item with the loader's mapper.
 */
public final class ItemMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ItemMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object apply(Object item) throws Throwable {
        switch (kind) {
            case 1:
                return ((ItemLoader) target).mapper.apply(item);
            default:
                // Any kind other than 1 fails on the first item, which ends the stream with an
                // error.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
