package functions;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Builds one item from three values; as a Function3 it combines zipped sources
 * (app/dashboard/ReviewFeatureLoader zips title, subtitle and icon through app/callbacks2/MultiCallback).
 */
public interface Mapper extends Function3<Object, Object, Object, Object> {
    Object createItem(Object a0, Object a1, Object a2);

    @Override
    default Object apply(Object a0, Object a1, Object a2) {
        return createItem(a0, a1, a2);
    }
}
