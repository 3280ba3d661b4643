/*
 * Tells whether the device has a network connection and whether a throwable comes from a network
 * failure. The connection check picks a helper by API level. The error check accepts any
 * IOException and network-kind Retrofit errors, and searches RxJava composite exceptions
 * recursively, so a composite counts when any inner error does.
 */
package utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.utility.network.NetworkUtilsApi23;
import co.torravel.nutrium.util.utility.network.NetworkUtilsLegacy;


import java.io.IOException;

import retrofit.RetrofitError;

import rx.exceptions.CompositeException;

public final class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device counts as not connected.
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return NetworkUtilsLegacy.isNetworkConnected(connectivityManager);
            } else {
                return NetworkUtilsApi23.isNetworkConnected(connectivityManager);
            }
        }
        return false;
    }

    public static boolean isNetworkError(Throwable th) {
        boolean networkError = true;
        // Any IOException subclass counts, e.g. a SocketTimeoutException.
        if ((th instanceof IOException) || ((th instanceof RetrofitError) && ((RetrofitError) th).getKind() == RetrofitError.Kind.NETWORK)) {
            return true;
        }
        // Only a RetrofitException of kind NETWORK skips this block and returns true; every other
        // throwable is checked for composites or gives false.
        if (!(th instanceof RetrofitException) || ((RetrofitException) th).kind != RetrofitException.Kind.NETWORK) {
            if (th instanceof CompositeException) {
                // Recurses into each inner exception, so nested composites are searched too; an
                // empty composite gives false. The same is done below for the RxJava 3 composite
                // type.
                return ((CompositeException) th).getExceptions().stream().anyMatch(NetworkUtils::isNetworkError);
            }
            if (th instanceof io.reactivex.rxjava3.exceptions.CompositeException) {
                return ((io.reactivex.rxjava3.exceptions.CompositeException) th).getExceptions().stream().anyMatch(NetworkUtils::isNetworkError);
            }
            return false;
        }
        return networkError;
    }
}
