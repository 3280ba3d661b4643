package app.privavex;

import java.util.function.Predicate;

/**
 * Matches food diary entries whose meal plan version cannot be loaded.
 */
public final class MissingPlanFilter implements Predicate {

    public static final MissingPlanFilter INSTANCE = new MissingPlanFilter();

    /**
     * The entry must be attached to a DAO session or the version lookup fails.
     */
    @Override
    public final boolean test(Object o) {
        PrivaVexEntity diary = (PrivaVexEntity) o;
        return diary.getMealPlanVersion() == null;
    }
}
