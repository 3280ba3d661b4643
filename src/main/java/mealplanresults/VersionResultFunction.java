package mealplanresults;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * The details loaded for each version of a meal plan, as one list that cannot be changed
 * (auth.TaggedCallback kind 2's result).
 */
public final class VersionResultFunction implements Function<Object, Object> {
    public static final VersionResultFunction INSTANCE = new VersionResultFunction();

    private VersionResultFunction() {
    }

    @Override
    public Object apply(Object details) {
        return Collections.unmodifiableList((List<?>) details);
    }
}
