package config;

/**
 * The REST API addresses the network layer uses: BASE_URL for building absolute links (avatars,
 * attachments) and ENDPOINT for the Retrofit 1 adapters. Both follow ServerConfig; change them
 * with ServerConfig.setBaseUrl().
 */
public final class ApiConfig {

    public static volatile String BASE_URL = ServerConfig.BASE_URL;

    public static volatile String ENDPOINT = ServerConfig.BASE_URL;

    private ApiConfig() {
    }

    static void update(String baseUrl) {
        BASE_URL = baseUrl;
        ENDPOINT = baseUrl;
    }
}
