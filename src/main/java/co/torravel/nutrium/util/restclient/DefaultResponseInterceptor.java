/*
 * OkHttp 2 interceptor that logs each request's time, path and method, then executes it. It then
 * requires a loaded profile: without one, the response is discarded and an error thrown.
 * Otherwise, any non-empty Access-Token in the response is saved as new session credentials.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;

import co.torravel.nutrium.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import retrofit.RetrofitError;

import auth.AccountSessionManager;

import app.session.SessionCredentials;

public class DefaultResponseInterceptor implements Interceptor {
  public AccountSessionManager session;

  public DefaultResponseInterceptor(AccountSessionManager session) {
    this.session = session;
  }
  public DefaultResponseInterceptor(Context ctx) {
    this.session = AccountSessionManager.getInstance((Application) ctx.getApplicationContext());
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // ISODateTimeFormat.dateTime prints milliseconds plus the offset of the default time zone.
    DateTime dt = new DateTime();
    DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
    String utcTime = fmt.print(dt);
    String requestPath = request.url().getPath();
    String requestMethod = request.method();
    Logger.getInstance().log(String.format("%s - Request: [%s] %s", utcTime, requestPath, requestMethod));
    Response originalResponse = chain.proceed(request);

    String httpAccessToken = originalResponse.header("Access-Token");

    // This check runs after the call has already reached the server. The body is closed before
    // throwing so the connection is released. RetrofitError is unchecked, so it escapes intercept
    // without a throws clause.
    if (session.loadProfile() == null) {
      originalResponse.body().close();
      throw RetrofitError.unexpectedError(
          chain.request().urlString(), new RuntimeException()
      );
    }

    if (!TextUtils.isEmpty(httpAccessToken)) {
      session.saveSession(new SessionCredentials(originalResponse));
    }

    return originalResponse;
  }
}
