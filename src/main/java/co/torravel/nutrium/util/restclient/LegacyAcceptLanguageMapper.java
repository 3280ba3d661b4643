/*
 * Formats one pair from LegacyIndexToLocaleWeight as "tag;q=x,language;q=y", where x is 1 minus a
 * tenth per step and y is x minus 0.1.
 */
package co.torravel.nutrium.util.restclient;

import java.util.function.Function;

import java.util.Locale;

public final class LegacyAcceptLanguageMapper implements Function {
    public final LegacyAcceptLanguageInterceptor interceptor;

    @Override
    public final Object apply(Object obj) {
        LegacyAcceptLanguageInterceptor interceptor = this.interceptor;
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        // Step 0 gives "1" and "0.9". Step 6, the highest the four-tag limit allows, gives 0.4 and
        // 0.3, because formatQuality rounds the float error away at one decimal.
        float postFix = (0.1f * ((Integer) pair.first).intValue());
        float quality = 1.0f - postFix;
        return String.format("%s;q=%s,%s;q=%s", ((Locale) pair.second).toLanguageTag(), interceptor.formatQuality(quality), ((Locale) pair.second).getLanguage(), interceptor.formatQuality(quality - 0.1f));
    }

    public LegacyAcceptLanguageMapper(LegacyAcceptLanguageInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
