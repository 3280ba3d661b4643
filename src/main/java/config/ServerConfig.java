package config;

/**
 * Where the app's REST API lives. The address comes from a setting, never from a fixed remote
 * host: the system property "nutrium.server.url" when the process starts, or setBaseUrl() from the launcher or a test, which points it at the
 * stand-in server (stubs/server). Without either it is http://127.0.0.1:3000.
 * <p>
 * BASE_URL has no trailing slash: callers append paths such as "/accounts/password/new".
 */
public final class ServerConfig {

    public static final String PROPERTY = "nutrium.server.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:3000";

    public static volatile String BASE_URL = normalize(readSetting());

    private ServerConfig() {
    }

    /**
     * Points the app at another server, e.g. the stand-in server's address. Retrofit clients built
     * before the call keep the address they were built with.
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        BASE_URL = normalize(baseUrl);
        ApiConfig.update(BASE_URL);
    }

    /**
     * The base URL in the form Retrofit 2 wants it, ending with a slash.
     */
    public static String getRetrofitBaseUrl() {
        return BASE_URL + "/";
    }

    private static String readSetting() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            value = DEFAULT_BASE_URL;
        }
        return value;
    }

    private static String normalize(String baseUrl) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            throw new IllegalArgumentException("base url is empty");
        }
        String url = baseUrl.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
