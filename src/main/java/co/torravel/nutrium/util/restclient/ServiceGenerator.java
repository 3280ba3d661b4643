/*
 * Creates Retrofit 1 service proxies. An instance wraps a supplied RestAdapter and delegates
 * create to it. The deprecated static createService builds a new OkHttp 2 client and RestAdapter
 * on each call, wired with the app's default request, response, authentication and error handlers
 * and one-minute connect, read and write timeouts.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;

import co.torravel.nutrium.util.restclient.response.NetworkExecutor;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class ServiceGenerator {

    public final RestAdapter restAdapter;

    public ServiceGenerator(RestAdapter restAdapter) {
        this.restAdapter = restAdapter;
    }

    public final <S> S create(Class<S> serviceClass) {
        return restAdapter.create(serviceClass);
    }

    @Deprecated
    public static <S> S createService(Class<S> serviceClass, Context context) {
        DefaultRequestInterceptor defaultRequestInterceptor = new DefaultRequestInterceptor(context);
        DefaultResponseInterceptor defaultResponseInterceptor = new DefaultResponseInterceptor(context);
        DefaultAuthenticator defaultAuthenticator = new DefaultAuthenticator(context);

        OkHttpClient client = new OkHttpClient();
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setErrorHandler(new ErrorHandler(context));

        builder.setEndpoint(config.ApiConfig.ENDPOINT);
        final NetworkExecutor networkExecutor = NetworkExecutor.getInstance();
        // Network calls run on NetworkExecutor's shared executor, while Retrofit callbacks are
        // posted to the main thread through the context's main executor.
        builder.setExecutors(networkExecutor.executor, androidx.core.content.ContextCompat.getMainExecutor(context));
        // Application interceptors run in the order they are added. The response interceptor is
        // therefore outermost: it sees the request before the Accept-Language header is replaced,
        // and it sees the response last.
        client.interceptors().add(defaultResponseInterceptor);
        client.interceptors().add(new LegacyAcceptLanguageInterceptor());
        builder.setRequestInterceptor(defaultRequestInterceptor);
        client.setAuthenticator(defaultAuthenticator);
        client.setConnectTimeout(1, TimeUnit.MINUTES);
        client.setReadTimeout(1, TimeUnit.MINUTES);
        client.setWriteTimeout(1, TimeUnit.MINUTES);
        builder.setClient(new EmptyBodyOkClient(client));

        return builder.build().create(serviceClass);
    }
}
