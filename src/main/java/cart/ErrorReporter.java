package cart;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.util.restclient.RetrofitException;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import logging.Logger;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports an error unless it is a RetrofitException.
 */
public final class ErrorReporter implements Consumer {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /**
     * Validates the argument count for the given function and returns the argument at {@code index}.
     */
    public static Object validateAndGet(final zzbl function, final int expectedCount, final List arguments, final int index) {
        // Checks the argument count against the function name before indexing into the list.
        zzh.zzh(function.name(), expectedCount, arguments);
        return arguments.get(index);
    }

    /**
     * Appends {@code tail}, executes the whole statement and starts a new one from {@code head} and {@code next}.
     */
    public static StringBuilder executeAndBegin(final StringBuilder builder, final String tail, final SQLiteDatabase database,
            final String head, final String next) {
        // The tail is appended before running, so the whole built statement is executed.
        builder.append(tail);
        database.execSQL(builder.toString());
        return new StringBuilder().append(head).append(next);
    }

    @Override
    public void accept(final Object o) {
        final Throwable throwable = (Throwable) o;
        // RetrofitException errors are not reported.
        if (!(throwable instanceof RetrofitException)) {
            Logger.getInstance().report(throwable);
        }
    }
}
