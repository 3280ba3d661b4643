package app.di2;

import android.content.Context;

import auth.AccountSessionManager;

import co.torravel.nutrium.util.restclient.DefaultAuthenticator;
import co.torravel.nutrium.util.restclient.DefaultRequestInterceptor;
import co.torravel.nutrium.util.restclient.DefaultResponseInterceptor;
import co.torravel.nutrium.util.restclient.ErrorHandler;

/**
 * Module of the Retrofit 1 (ServiceGenerator) path: the request and response interceptors, the
 * authenticator and the error handler, all around the one session store.
 */
public final class RestClientModule {

  public RestClientModule() {
  }

  public DefaultAuthenticator provideAuthenticator(AccountSessionManager session) {
    return new DefaultAuthenticator(session);
  }

  public DefaultResponseInterceptor provideResponseInterceptor(AccountSessionManager session) {
    return new DefaultResponseInterceptor(session);
  }

  public DefaultRequestInterceptor provideRequestInterceptor(AccountSessionManager session) {
    return new DefaultRequestInterceptor(session);
  }

  public ErrorHandler provideErrorHandler(Context context) {
    return new ErrorHandler(context);
  }
}
