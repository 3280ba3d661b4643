package mealplanfunctions;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * The versions of a meal plan as the items to go through one by one (auth.TaggedCallback kind 2
 * flattens them).
 */
public final class VersionListFunction implements Function<Object, Iterable<?>> {
    public static final VersionListFunction INSTANCE = new VersionListFunction();

    private VersionListFunction() {
    }

    @Override
    public Iterable<?> apply(Object versions) {
        return (List<?>) versions;
    }
}
