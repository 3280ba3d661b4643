package co.torravel.nutrium.util.restclient;

import io.request.Interceptor;
import io.request.Request;
import io.request.Response;

import auth.AccountSessionManager;

import tp.RealInterceptorChain;

import app.session.SessionCredentials;

public class AuthenticateRequestInterceptor implements Interceptor {

  public final AccountSessionManager session;

  public AuthenticateRequestInterceptor(AccountSessionManager session) {
    this.session = session;
  }

  /**
   * Adds the stored session headers when a session exists; otherwise the request goes out
   * unchanged.
   */
  @Override public final Response intercept(Chain chain) {
    Request originalRequest = ((RealInterceptorChain) chain).request();
    SessionCredentials sessionCredentials = session.getSession();
    Request newRequest;
    if (sessionCredentials != null) {
      Request.Builder builder = new Request.Builder(originalRequest);

      // header() replaces any existing value of the same name instead of adding a duplicate.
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
