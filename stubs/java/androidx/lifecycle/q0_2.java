// Stand-in for androidx.lifecycle.q0_2, a shrinker-merged helper class (static methods of unrelated app/library classes): date conversions and worker result helpers, as its callers use them.
package androidx.lifecycle;

import androidx.work.ListenableWorker;
import io.reactivex.rxjava3.core.Single;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public final class q0_2 {
    private q0_2() {
    }

    /** Day stored in the database: the epoch day of the date. */
    public static long D(LocalDate date) {
        return date.toEpochDay();
    }

    /** The database value of a date as SQL text (the epoch day), for string-built conditions. */
    public static String A(LocalDate date) {
        return String.valueOf(D(date));
    }

    /** A Date (instant) as the local calendar day. */
    public static LocalDate C(Date date) {
        return date == null ? null : Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** An ISO date text (yyyy-MM-dd, a longer timestamp is cut to its date part) as a LocalDate. */
    public static LocalDate u(String text) {
        String t = text.trim();
        if (t.length() > 10 && t.charAt(4) == '-' && t.charAt(7) == '-') {
            t = t.substring(0, 10);
        }
        return LocalDate.parse(t);
    }

    /** Epoch milliseconds as the local calendar day. */
    public static LocalDate B(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The start of the local day as a Date. */
    public static Date z(LocalDate date) {
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** A local date-time as a Date. */
    public static Date z(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    /** Title made of a name and an optional description: "name - description". */
    public static String j(String name, String description) {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append(name);
        }
        if (description != null && !description.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(description);
        }
        return sb.toString();
    }

    /** A worker's work: an error is logged and ends the work as Result.failure(). */
    public static Single<ListenableWorker.Result> x(Single<ListenableWorker.Result> work) {
        return work.onErrorReturn(error -> {
            android.util.Log.w("Worker", "work failed", error);
            return ListenableWorker.Result.failure();
        });
    }

    /** A worker's work runs on the io scheduler. */
    public static <T> Single<T> p(Single<T> work) {
        return work.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
}
