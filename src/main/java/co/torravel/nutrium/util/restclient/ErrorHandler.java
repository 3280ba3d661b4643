/*
 * Retrofit 1 error handler that decides which failures are reported. Interrupted I/O and HTTP 401
 * pass through silently. Other errors are logged, sent to the crash logger unless they are network
 * errors on an offline device, and broadcast as a string resource id. The same error is returned
 * every time, so Retrofit throws it to the caller unchanged.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;

import logging.Logger;

import co.torravel.ikarian.R;

import java.io.InterruptedIOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import retrofit.RetrofitError;

import utility.AppEventBroadcaster;
import utility.NetworkUtils;

public class ErrorHandler implements retrofit.ErrorHandler {
  public final Context context;

  public ErrorHandler(Context ctx) {
    context = ctx;
  }

  @Override
  public final Throwable handleError(RetrofitError error) {
    // InterruptedIOException also covers socket timeouts, so timeouts take this silent branch too.
    if ((error.getCause() instanceof InterruptedIOException) ||
        (error.getKind().equals(RetrofitError.Kind.HTTP) &&
            (error.getResponse().getStatus() == 401))) {
    } else {
      if (error.getKind() == RetrofitError.Kind.NETWORK) {
        DateTime dt = new DateTime();
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
        String utcTime = fmt.print(dt);
        Logger.getInstance().log(utcTime + " - Network error");
      }
      // Do not report network exceptions when device is offline
      if (!(error.getKind() == RetrofitError.Kind.NETWORK && !NetworkUtils.isNetworkConnected(context))) {
        Logger.getInstance().recordException(error);
      }
      AppEventBroadcaster.sentBroadCastWithErrorId(context, toErrorResId(error));
    }
    return error;
  }

  /**
   * Maps an error to a message resource. Network errors give error_network, and HTTP 401, 402, 403
   * and 413 give their own strings. Anything else, such as HTTP 500 or a non-Retrofit throwable,
   * keeps error_default. handleError never passes a 401 here, so that mapping matters only to
   * other callers.
   */
  public final int toErrorResId(Throwable error) {
    int errorResId = R.string.error_default;

    if (error instanceof RetrofitError) {
      RetrofitError retrofitError = (RetrofitError) error;

      if (retrofitError.getKind()
          .equals(RetrofitError.Kind.NETWORK)) {
        errorResId = R.string.error_network;
      }

      if (retrofitError.getKind()
          .equals(RetrofitError.Kind.HTTP)) {
        int statusCode = retrofitError.getResponse()
            .getStatus();
        switch (statusCode) {
          case 401:
            errorResId = R.string.error_http_code_401;
            break;
          case 402:
            errorResId = R.string.error_http_code_402;
            break;
          case 403:
            errorResId = R.string.error_http_code_403;
            break;
          case 413:
            errorResId = R.string.error_http_code_413;
            break;
        }
      }
    }
    return errorResId;
  }
}
