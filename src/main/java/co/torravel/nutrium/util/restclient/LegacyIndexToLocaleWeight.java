/*
 * Maps an index into languageTags to a Pair of the index times two and the parsed Locale, for
 * example 3 gives (6, locale). A malformed tag makes Locale.Builder throw
 * IllformedLocaleException.
 */
package co.torravel.nutrium.util.restclient;

import java.util.function.IntFunction;

import java.util.Locale;

public final class LegacyIndexToLocaleWeight implements IntFunction {
    public final String[] languageTags;

    @Override
    public final Object apply(int index) {
        // Pairs the doubled index (quality step) with the parsed locale
        Locale locale = new Locale.Builder().setLanguageTag(languageTags[index]).build();
        return new androidx.core.util.Pair<>(index * 2, locale);
    }

    public LegacyIndexToLocaleWeight(String[] languageTags) {
        this.languageTags = languageTags;
    }
}
