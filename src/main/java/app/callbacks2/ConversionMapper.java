/*
 * Holds two operations chosen by kind. Kind 0 is an RxJava mapping function that converts a
 * measurement's value to a unit, reading the type and unit from the second and third constructor
 * arguments. Any other kind runs a cleanup on an SQLite database: it executes the statement in the
 * second argument, hands the rows of the query in the third argument to an EventStoreCallback,
 * then deletes events whose attempt count reached 16.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;

import callbacks.EventStoreCallback;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import measurement.Measurement;

/**
 * Either converts a measurement value to a unit or runs the event store cleanup on a database, selected by {@code kind}.
 */
public final class ConversionMapper implements io.reactivex.rxjava3.functions.Function, uf.p_2.a_2
{
    public final Object source;
    /**
     * For kind 0 this holds the MeasurementType; for other kinds, the SQL statement run first.
     */
    public final Object deleteQuery;
    /**
     * For kind 0 this holds the UnitOfMeasurement; for other kinds, the SQL query whose rows go to
     * the callback.
     */
    public final Object selectQuery;
    public final int kind;

    @Override
    public final Object apply(Object t2)
    {
        switch (kind)
        {
            case 0:
            {
                MeasurementType type = (MeasurementType) deleteQuery;
                UnitOfMeasurement unit = (UnitOfMeasurement) selectQuery;
                Measurement measurement = (Measurement) t2;
                float value = measurement.value;
                return (float) type.converter.convert(value, unit);
            }

            default:
            {
                uf.p_2 store = (uf.p_2) source;
                SQLiteDatabase database = (SQLiteDatabase) t2;
                // Executed before the query, so the rows read next already reflect it.
                database.compileStatement((String) deleteQuery).execute();
                // The same threshold of 16 is passed to the callback and used in the delete below.
                uf.p_2.u(database.rawQuery((String) selectQuery, null), new EventStoreCallback(store, 16));
                // Runs only after the callback has been given the rows, so those events are
                // removed after that pass.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
        }
    }

    /**
     * Arguments are stored in order as source, deleteQuery and selectQuery.
     * UnitOfMeasurementSubscriber passes the view model, a MeasurementType and a UnitOfMeasurement
     * with kind 0.
     */
    public ConversionMapper(Object source, Object typeArg,
                            Object eventID, int eventType)
    {
        this.kind = eventType;
        this.source = source;
        this.deleteQuery = typeArg;
        this.selectQuery = eventID;
    }
}
