// Stand-in for androidx.appcompat.widget.m_2, a shrinker-merged helper class: SQL identifier quoting, a greenDAO table rebuild for migrations, Gson's Streams.parse and kotlinx.coroutines' StateFlow fusing, as its callers use them.
package androidx.appcompat.widget;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

public final class m_2 {
    private m_2() {
    }

    /** A column or table name quoted for SQL: "name". */
    public static String A(String name) {
        return "\"" + name + "\"";
    }

    /**
     * Rebuilds a table with a new definition, keeping the rows: the old table is renamed, the new
     * one created from createSql, the columns both share (less the dropped ones) copied over, and
     * the old one dropped. A table that doesn't exist yet is just created.
     */
    public static void y(SQLiteDatabase db, String table, String createSql, String[] droppedColumns) {
        List<String> oldColumns = columns(db, table);
        if (oldColumns.isEmpty()) {
            db.execSQL(createSql);
            return;
        }
        String temp = table + "_OLD";
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + A(temp));
            db.execSQL("ALTER TABLE " + A(table) + " RENAME TO " + A(temp));
            db.execSQL(createSql);
            List<String> newColumns = columns(db, table);
            List<String> dropped = Arrays.asList(droppedColumns == null ? new String[0] : droppedColumns);
            StringBuilder common = new StringBuilder();
            for (String column : oldColumns) {
                if (newColumns.contains(column) && !dropped.contains(column)) {
                    if (common.length() > 0) {
                        common.append(',');
                    }
                    common.append(A(column));
                }
            }
            if (common.length() > 0) {
                db.execSQL("INSERT INTO " + A(table) + " (" + common + ") SELECT " + common + " FROM " + A(temp));
            }
            db.execSQL("DROP TABLE " + A(temp));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + A(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        }
        return names;
    }

    /** Gson's Streams.parse: reads the next JSON value of the reader as a tree. */
    public static JsonElement Q(JsonReader reader) {
        return Streams.parse(reader);
    }

    /** kotlinx.coroutines' fuseStateFlow: a state flow needs no extra buffer unless one is asked for. */
    public static <T> Flow<T> B(StateFlow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Channel.BUFFERED is -2, Channel.OPTIONAL_CHANNEL -3, Channel.RENDEZVOUS 0
        if (((capacity >= 0 && capacity <= 1) || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            @SuppressWarnings("unchecked") Flow<T> same = (Flow<T>) flow;
            return same;
        }
        if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
            @SuppressWarnings("unchecked") Flow<T> same = (Flow<T>) flow;
            return same;
        }
        @SuppressWarnings("unchecked") Flow<T> upstream = (Flow<T>) flow;
        return new ChannelFlowOperatorImpl<>(upstream, context, capacity, onBufferOverflow);
    }
}
