package network;

import android.content.Context;
import android.os.Build;

import auth.AccountSessionManager;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticateRequestInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticatedResponseInterceptor;
import co.torravel.nutrium.util.restclient.RequestAuthenticator;
import co.torravel.nutrium.util.restclient.RxErrorHandlingCallAdapterFactory;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import com.google.gson.GsonBuilder;

import config.ServerConfig;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit 2 instance for the authenticated API, built from the Application alone: user agent,
 * session headers, rotated-token saving, Accept-Language and the 401 authenticator, as in
 * AuthOkHttpClientFactory, with the Gson converter and the call adapters of NetworkModule (RxJava 2
 * for io.reactivex types, else the error-mapping RxJava 3 one). The base URL is ServerConfig's at
 * construction time.
 */
public class ServiceRetrofit {

    public final Retrofit retrofit;

    public ServiceRetrofit(Application application) {
        AccountSessionManager session = AccountSessionManager.getInstance(application);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthenticatedResponseInterceptor(session))
                .addInterceptor(new UserAgentInterceptor(userAgent(application)))
                .addInterceptor(new AuthenticateRequestInterceptor(session))
                .addInterceptor(new AcceptLanguageInterceptor())
                .authenticator(new RequestAuthenticator(session))
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getRetrofitBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build();
    }

    public final <S> S create(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    private static String userAgent(Context context) {
        String version = "0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            // keeps "0" when the package is not known to the package manager
        }
        return String.format(Locale.ROOT, "ikarian/%s (%s; Android SDK:%d)", version,
                context.getPackageName(), Build.VERSION.SDK_INT);
    }
}
