/*
 * OkHttp interceptor that stamps each outgoing request with the Client, Uid and Access-Token
 * headers. The values come from the session credentials read at that moment.
 */
package co.torravel.nutrium.util.restclient;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import auth.AccountSessionManager;

import okhttp3.internal.http.RealInterceptorChain;

import app.session.SessionCredentials;

public class AuthenticateRequestInterceptor implements Interceptor {

  public final AccountSessionManager session;

  public AuthenticateRequestInterceptor(AccountSessionManager session) {
    this.session = session;
  }

  @Override public final Response intercept(Chain chain) throws IOException {
    Request originalRequest = ((RealInterceptorChain) chain).request();
    SessionCredentials sessionCredentials = session.getSession();
    Request newRequest;
    // With no stored credentials, the original request goes on unchanged. header() replaces any
    // value already present under the same name instead of adding a second one.
    if (sessionCredentials != null) {
      Request.Builder builder = new Request.Builder(originalRequest);

      builder.header("Client", sessionCredentials.client);
      builder.header("Uid", sessionCredentials.uid);
      builder.header("Access-Token", sessionCredentials.accessToken);
      newRequest = builder.build();
    } else {
      newRequest = originalRequest;
    }
    return ((RealInterceptorChain) chain).proceed(newRequest);
  }
}
