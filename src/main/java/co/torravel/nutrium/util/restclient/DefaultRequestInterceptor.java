/*
 * Retrofit 1 request interceptor that adds the Client, Uid and Access-Token headers from the
 * current session credentials to each request. It adds nothing when no session is stored.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;

import co.torravel.nutrium.Application;

import retrofit.RequestInterceptor;

import auth.AccountSessionManager;

import app.session.SessionCredentials;

public class DefaultRequestInterceptor implements RequestInterceptor {
  public AccountSessionManager session;

  public DefaultRequestInterceptor(AccountSessionManager session) {
    this.session = session;
  }
  /**
   * Resolves the session manager from the application context. That context must be the app's
   * Application class, or the cast fails.
   */
  public DefaultRequestInterceptor(Context ctx) {
    this.session = AccountSessionManager.getInstance((Application) ctx.getApplicationContext());
  }

  @Override
  public final void intercept(RequestFacade facade) {
    SessionCredentials sessionCredentials = session.getSession();
    if (sessionCredentials != null){
      facade.addHeader("Client", sessionCredentials.client);
      facade.addHeader("Uid", sessionCredentials.uid);
      facade.addHeader("Access-Token", sessionCredentials.accessToken);
    }
  }
}
