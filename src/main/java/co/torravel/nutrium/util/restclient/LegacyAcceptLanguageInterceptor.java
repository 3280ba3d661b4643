/*
 * OkHttp 2 application interceptor that replaces Accept-Language with weighted entries built from
 * the default locale list. The tags are split on commas, cut to the first four, paired with
 * doubled indices and expanded by LegacyAcceptLanguageMapper.
 */
package co.torravel.nutrium.util.restclient;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.IOException;
import java.util.Locale;

public class LegacyAcceptLanguageInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();

        final String[] split = androidx.core.os.LocaleListCompat.getDefault().toLanguageTags().split(",");

        // The filter runs before mapping, so tags past the fourth are never parsed. For example,
        // en-US,pt-PT gives "en-US;q=1,en;q=0.9,pt-PT;q=0.8,pt;q=0.7".
        String values = (String) IntStream.range(0, split.length)
                .filter(LanguageIndexFilter.INSTANCE)
                .mapToObj(new LegacyIndexToLocaleWeight(split))
                .map(new LegacyAcceptLanguageMapper(this))
                .collect(Collectors.joining(","));

        Request newRequest = builder.header("Accept-Language", values)
                .build();

        return chain.proceed(newRequest);
    }

    public final String formatQuality(float value) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is. A whole
        // value such as 1.0 prints as "1", and 0.7 prints as "0.7".
        final String format = (value % 1 == 0) ? "%.0f" : "%.1f";
        return String.format(Locale.ROOT, format, value);
    }
}
