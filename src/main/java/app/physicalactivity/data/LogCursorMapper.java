package app.physicalactivity.data;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import entity.WaterIntakeLogEntity;
import persistence.EventStore;

import io.reactivex.rxjava3.functions.Function;

/**
 * Result steps of the log lists; INSTANCE hands on the log a delete returned (the water log list's
 * delete result, which its consumer receives).
 */
public final class LogCursorMapper implements Function<WaterIntakeLogEntity, WaterIntakeLogEntity> {
    public static final LogCursorMapper INSTANCE = new LogCursorMapper();

    /**
     * The transport contexts of the stored events, read from the rows of app/dashboard/
     * DashboardFunctions' query (_id, backend_name, priority, extras; extras Base64 text or null).
     */
    public static final EventStore.Function<Cursor, List<TransportContext>> TRANSPORT_CONTEXTS = cursor -> {
        final List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            final String extras = cursor.getString(3);
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        return contexts;
    };

    private LogCursorMapper() {
    }

    @Override
    public WaterIntakeLogEntity apply(WaterIntakeLogEntity deletedLog) {
        return deletedLog;
    }
}
