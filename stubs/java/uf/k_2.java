// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: the step that reads the last metrics upload time into the time window ending now.
package uf;

import android.database.Cursor;

public final class k_2 implements p_2.a_2 {
    public final long currentTime;

    public k_2(long currentTime) {
        this.currentTime = currentTime;
    }

    /** The window from the stored last upload (or 0) to the current time. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        cursor.moveToNext();
        long start = cursor.getCount() > 0 && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        return new qf.f_2(start, currentTime);
    }
}
