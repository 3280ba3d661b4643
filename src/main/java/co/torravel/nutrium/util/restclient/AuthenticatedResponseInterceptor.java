/*
 * OkHttp interceptor that lets the request run, then stores refreshed session credentials taken
 * from the response headers. The response itself is returned untouched on every path.
 */
package co.torravel.nutrium.util.restclient;

import co.torravel.nutrium.session.network.SessionHeaders;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

import auth.AccountSessionManager;

import okhttp3.internal.http.RealInterceptorChain;

import app.session.SessionCredentials;

public class AuthenticatedResponseInterceptor implements Interceptor {

  public final AccountSessionManager session;

  public AuthenticatedResponseInterceptor(AccountSessionManager session) {
    this.session = session;
  }

  @Override public final Response intercept(Chain chain) throws IOException {
    Response actualResponse = ((RealInterceptorChain) chain).proceed(
        ((RealInterceptorChain) chain).request());

    // Only successful responses (codes 200 to 299) that carry a non-empty Access-Token header
    // update the session. Any other response is returned here without saving anything.
    if ((!actualResponse.isSuccessful()) || (TextUtils.isEmpty(actualResponse.header(
        "Access-Token")))) {
      return actualResponse;
    }

    Headers requestHeaders = actualResponse.headers();

    // Headers.get yields null for any of the five headers that are absent. The sixth constructor
    // argument is passed as null.
    SessionHeaders sessionHeaders = new SessionHeaders(requestHeaders.get("Uid"),
        requestHeaders.get("Client"),
        requestHeaders.get("Access-Token"),
        requestHeaders.get("Token-Type"),
        requestHeaders.get("Expiry"),
        null);

    SessionCredentials sessionCredentials = new SessionCredentials(sessionHeaders);
    session.saveSession(sessionCredentials);

    return actualResponse;
  }
}
