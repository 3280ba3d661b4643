/*
 * An RxJava error callback that reports a Throwable to the Logger unless the Throwable is an
 * expected network failure. Which failures count as expected is chosen by type.
 */
package cart;

import co.torravel.nutrium.util.restclient.RetrofitException;

import logging.Logger;

import retrofit.RetrofitError;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorFilter implements Consumer {

    public static final ErrorFilter IGNORE_REQUEST_ERRORS = new ErrorFilter(0);
    public static final ErrorFilter IGNORE_NETWORK_ERRORS = new ErrorFilter(1);

    public final int type;

    public ErrorFilter(final int type) {
        this.type = type;
    }

    @Override
    public final void accept(final Object o) {
        switch (type) {
            // Type 0 leaves only RetrofitException unreported.
            case 0: {
                final Throwable throwable = (Throwable) o;
                if (!(throwable instanceof RetrofitException)) {
                    Logger.getInstance().report(throwable);
                }
            }
            break;

            // Every type other than 0 lands here, not only 1, and leaves both RetrofitError and
            // RetrofitException unreported.
            default: // 1
            {
                final Throwable throwable = (Throwable) o;
                if ((!(throwable instanceof RetrofitError)) && (!(throwable instanceof RetrofitException))) {
                    Logger.getInstance().report(throwable);
                }
            }
            break;
        }
    }
}
