package chart;

import android.database.AbstractCursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;

/**
 * In-memory cursor behind the water intake chart: fixed columns, rows of values (one row per
 * day: epoch millis, amount). Whoever refills the rows calls notifyChanged so observers (the
 * timeline chart) redraw.
 */
public class ChartCursor extends AbstractCursor {

    /** One row: values in column order; missing values stay null. */
    public static final class Row {
        public Object[] values;
    }

    public final String[] columns;
    public final ArrayList<Row> rows = new ArrayList<>();
    /** Current row, -1 before the first. */
    public int position = -1;
    /** Observers told by notifyChanged (the base class keeps its own set private). */
    private final DataSetObservable changeObservable = new DataSetObservable();

    public ChartCursor(String[] columns) {
        this.columns = columns;
    }

    /** Adds a row, copying at most one value per column. */
    public void addRow(Object[] values) {
        Row row = new Row();
        row.values = new Object[columns.length];
        System.arraycopy(values, 0, row.values, 0, Math.min(columns.length, values.length));
        boolean wasEmpty = rows.isEmpty();
        rows.add(row);
        if (wasEmpty) {
            position = 0;
        }
    }

    /** Removes every row and resets the position to before the first. */
    public void clear() {
        rows.clear();
        position = -1;
    }

    /**
     * Moves the cursor to the position set by the last refill and tells the content and data set
     * observers that the rows changed.
     */
    public void notifyChanged() {
        mPos = Math.min(position, rows.size());
        onChange(false);
        changeObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        changeObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        changeObservable.unregisterObserver(observer);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        position = newPosition;
        return true;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public String[] getColumnNames() {
        return columns;
    }

    private Object get(int column) {
        if (column < 0 || column >= columns.length) {
            throw new CursorIndexOutOfBoundsException("Requested column: " + column + ", # of columns: " + columns.length);
        }
        if (position < 0 || position >= rows.size()) {
            throw new CursorIndexOutOfBoundsException(position, rows.size());
        }
        return rows.get(position).values[column];
    }

    @Override
    public String getString(int column) {
        Object value = get(column);
        return value == null ? null : value.toString();
    }

    @Override
    public short getShort(int column) {
        Object value = get(column);
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).shortValue();
        return Short.parseShort(value.toString());
    }

    @Override
    public int getInt(int column) {
        Object value = get(column);
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).intValue();
        return Integer.parseInt(value.toString());
    }

    @Override
    public long getLong(int column) {
        Object value = get(column);
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).longValue();
        return Long.parseLong(value.toString());
    }

    @Override
    public float getFloat(int column) {
        Object value = get(column);
        if (value == null) return 0.0f;
        if (value instanceof Number) return ((Number) value).floatValue();
        return Float.parseFloat(value.toString());
    }

    @Override
    public double getDouble(int column) {
        Object value = get(column);
        if (value == null) return 0.0d;
        if (value instanceof Number) return ((Number) value).doubleValue();
        return Double.parseDouble(value.toString());
    }

    @Override
    public byte[] getBlob(int column) {
        return (byte[]) get(column);
    }

    @Override
    public int getType(int column) {
        Object value = get(column);
        if (value == null) return FIELD_TYPE_NULL;
        if (value instanceof byte[]) return FIELD_TYPE_BLOB;
        if (value instanceof Float || value instanceof Double) return FIELD_TYPE_FLOAT;
        if (value instanceof Number) return FIELD_TYPE_INTEGER;
        return FIELD_TYPE_STRING;
    }

    @Override
    public boolean isNull(int column) {
        return get(column) == null;
    }
}
