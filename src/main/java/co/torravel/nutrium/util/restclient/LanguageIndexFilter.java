/*
 * Passes indices 0 through 3 and rejects 4 onward. One shared INSTANCE is enough because the
 * predicate holds no state.
 */
package co.torravel.nutrium.util.restclient;

import java.util.function.IntPredicate;

/**
 * Limit the amount of Accept-Languages to 4.
 */
public final class LanguageIndexFilter implements IntPredicate {
    public static final LanguageIndexFilter INSTANCE = new LanguageIndexFilter();

    @Override
    public final boolean test(int i) {
        return i < 4;
    }
}
