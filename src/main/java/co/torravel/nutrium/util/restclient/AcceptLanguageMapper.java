/*
 * Turns one (step, locale) pair into two Accept-Language entries, the full tag and then its bare
 * language, with each quality rendered by the interceptor's formatQuality.
 */
package co.torravel.nutrium.util.restclient;

import java.util.function.Function;

import java.util.Locale;

public final class AcceptLanguageMapper implements Function {
    public final AcceptLanguageInterceptor interceptor;

    @Override
    public final Object apply(Object obj) {
        AcceptLanguageInterceptor interceptor = this.interceptor;
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        // Each step takes a tenth off 1. IndexToLocaleWeight supplies index times two, so index 1
        // yields 0.8 for the tag and 0.7 for the language.
        float postFix = (0.1f * ((Integer) pair.first).intValue());
        float quality = 1.0f - postFix;
        return String.format("%s;q=%s,%s;q=%s", ((Locale) pair.second).toLanguageTag(), interceptor.formatQuality(quality), ((Locale) pair.second).getLanguage(), interceptor.formatQuality(quality - 0.1f));
    }

    public AcceptLanguageMapper(AcceptLanguageInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
