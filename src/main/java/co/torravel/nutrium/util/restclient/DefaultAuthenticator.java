/*
 * OkHttp 2 authenticator that answers an authentication challenge in two steps. It first
 * invalidates the current access token through session.accountManager. It then retries the request
 * with the session's Client, Uid and Access-Token headers, or gives up by returning null when no
 * session is stored.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;

import co.torravel.nutrium.Application;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.net.Proxy;

import auth.AccountSessionManager;

import app.session.SessionCredentials;

public class DefaultAuthenticator implements Authenticator {

  public final AccountSessionManager session;

  public DefaultAuthenticator(AccountSessionManager session) {
    this.session = session;
  }

  @Deprecated
  public DefaultAuthenticator(Context context) {
    this.session = AccountSessionManager.getInstance((Application) context.getApplicationContext());
  }

  /**
   * Returning null means a proxy challenge is never answered, so OkHttp hands that response back
   * to the caller.
   */
  @Override public final Request authenticateProxy(java.net.Proxy proxy, Response response) {
    return null;
  }

  @Override public final Request authenticate(Proxy proxy, Response response) {
    // Locking on the class object serializes challenges across all instances. Concurrent
    // authentication failures therefore invalidate and re-read the session one at a time.
    synchronized (DefaultAuthenticator.class) {
      if (session.getSession() != null) {
        session.accountManager.invalidateAuthToken("co.torravel.ikarian.account", session.getSession().accessToken);
      }

      SessionCredentials sessionCredentials = session.getSession();
      if (sessionCredentials != null) {
        Request.Builder builder = response.request().newBuilder();

        builder.header("Client", sessionCredentials.client);
        builder.header("Uid", sessionCredentials.uid);
        builder.header("Access-Token", sessionCredentials.accessToken);
        return builder.build();
      }
      return null;
    }
  }
}
