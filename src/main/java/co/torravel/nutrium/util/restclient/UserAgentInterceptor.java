package co.torravel.nutrium.util.restclient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.request.a0_2;
import io.request.e0_2;
import io.request.f0_2;
import io.request.t_2;
import io.request.u_2;
import io.request.v_2;

/**
 * Sets User-Agent on every outgoing request and copies everything else over.
 */
public class UserAgentInterceptor implements v_2 {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final f0_2 a(v_2.a_2 chain) {
        tp.f_2 realChain = (tp.f_2) chain;
        a0_2 request = realChain.f;
        // Rebuild the request with the same url, method, body and tags but with the User-Agent header set
        new LinkedHashMap<>();
        u_2 url = request.b;
        String method = request.c;
        e0_2 body = request.e;
        // Tags are copied so the rebuilt request never shares a map with the original.
        Map tags = request.f.isEmpty() ? new LinkedHashMap<>() : do_.c0_2.S0(request.f);
        t_2.a_2 headersBuilder = request.d.c();
        // Replaces any User-Agent the caller already set instead of adding a second one.
        headersBuilder.g("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        t_2 headers = headersBuilder.d();
        byte[] emptyBytes = pp.c_2.a;
        Map immutableTags;
        // An empty tag map uses the shared empty map instead of allocating a new one.
        if (tags.isEmpty()) {
            immutableTags = do_.v_2.c;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.c(new a0_2(url, method, headers, body, immutableTags));
    }
}
