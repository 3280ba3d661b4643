// Stand-in for util.ViewFinder, a shrinker-merged helper: reading a day column that androidx.lifecycle.q0_2.D wrote (the epoch day) back as a LocalDate.
package util;

import android.database.Cursor;

import java.time.LocalDate;

public final class ViewFinder {
    private ViewFinder() {
    }

    /** The day stored in the column as its epoch day, or null when the column is NULL. */
    public static LocalDate readLocalDate(Cursor cursor, int column) {
        return cursor.isNull(column) ? null : LocalDate.ofEpochDay(cursor.getLong(column));
    }
}
