/*
 * Function with two unrelated modes chosen by the constructor. Mode 0 ignores its input and looks
 * up a meal by timestamp through the receiver's meal manager. Mode 1 receives an SQLiteDatabase
 * and stores the timestamp as next_request_ms for a transport context's backend name and priority.
 */
package app.velvelin;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import eventstore.CursorUtils;

import io.reactivex.rxjava3.functions.Function;

public final class VelveLinDataFunction implements Function, CursorUtils.Mappable {
    public final int mode;
    public final long timestampMs;
    public final Object target;

    /**
     * Mode 0 constructor; the timestamp becomes the key passed to getMeal.
     */
    public VelveLinDataFunction(CreateVelveLinNotificationReceiver receiver, long timestampMs) {
        this.mode = 0;
        this.target = receiver;
        this.timestampMs = timestampMs;
    }

    public VelveLinDataFunction(long timestampMs, TransportContext transportContext) {
        this.mode = 1;
        this.timestampMs = timestampMs;
        this.target = transportContext;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 0: {
                CreateVelveLinNotificationReceiver receiver = (CreateVelveLinNotificationReceiver) this.target;
                return receiver.mealManager.getMeal(this.timestampMs);
            }
            default: {
                TransportContext transportContext = (TransportContext) this.target;
                SQLiteDatabase database = (SQLiteDatabase) object;
                ContentValues values = new ContentValues();
                // The row's key is the backend name plus the priority mapped to an int, so each
                // pair keeps its own next request time.
                values.put("next_request_ms", Long.valueOf(this.timestampMs));
                // Insert the row when no existing context was updated
                if (database.update("transport_contexts", values, "backend_name = ? and priority = ?",
                        new String[]{transportContext.getBackendName(), String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))}) < 1) {
                    // The key columns are added only for the insert, since the update matched on
                    // them through its where clause; an update that counts 0 rows leads to one
                    // insert with all three columns.
                    values.put("backend_name", transportContext.getBackendName());
                    values.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
                    database.insert("transport_contexts", null, values);
                }
                // Mode 1 returns null after the write.
                return null;
            }
        }
    }
}
