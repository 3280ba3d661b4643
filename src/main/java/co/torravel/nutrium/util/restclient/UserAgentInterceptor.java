/*
 * OkHttp 3 interceptor that forwards each request with its User-Agent header set to the injected
 * string. It rebuilds the request by hand from its URL, method, body, headers and tags.
 */
package co.torravel.nutrium.util.restclient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.internal.http.RealInterceptorChain;

public class UserAgentInterceptor implements Interceptor {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Casts to OkHttp's RealInterceptorChain, so any other Chain implementation fails here
        // with a ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        // Rebuild the request with the same url, method, body and tags but with the User-Agent header set
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // Tags are copied, so the new request's map is independent of the original. An empty map
        // becomes Collections.emptyMap below.
        Map tags = request.getTags$okhttp().isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(request.getTags$okhttp());
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // set replaces every existing User-Agent value rather than adding another, so the
        // forwarded request carries exactly one.
        headersBuilder.set("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = Collections.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // The original body object is passed through as it is, without being read or copied.
        return realChain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
