/*
 * OkHttp interceptor that rebuilds each outgoing request with an Accept-Language header derived
 * from the device's default locale list. The rebuilt request is then passed down the chain.
 */
package co.torravel.nutrium.util.restclient;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import androidx.core.os.LocaleListCompat;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.Locale;

public class AcceptLanguageInterceptor implements Interceptor {

  @Override public final Response intercept(Chain chain) throws IOException {

    Request originalRequest = ((RealInterceptorChain) chain).request();
    Request.Builder builder = new Request.Builder(originalRequest);
    String languageTags = LocaleListCompat.getDefault().toLanguageTags();
    // The comma-separated language tags are split and their indexes filtered by
    // PredicateSwitch.LESS_THAN_FOUR. Each index becomes a weighted entry, is mapped by an
    // AcceptLanguageMapper holding this interceptor, and the results are joined with commas.
    String[] split = languageTags.split(",");
    String newAcceptLanguage = (String) IntStream.range(0, split.length)
        .filter(PredicateSwitch.LESS_THAN_FOUR)
        .mapToObj(new IndexToLocaleWeight(split))
        .map(new AcceptLanguageMapper(this))
        .collect(Collectors.joining(","));

    builder.header("Accept-Language", newAcceptLanguage);

    Request newRequest = builder.build();
    return ((RealInterceptorChain) chain).proceed(newRequest);
  }

  /**
   * Locale.ROOT keeps a dot as the decimal separator whatever the device locale. Whole values drop
   * their decimals, so 1.0 gives "1" and 0.5 gives "0.5".
   */
  public final String formatQuality(float q) {
    return String.format(Locale.ROOT, q % 1 == 0 ? "%.0f" : "%.1f", q);
  }
}
