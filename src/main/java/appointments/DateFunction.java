/*
 * Implements two extractors in one class, selected by switching_field. dateValue reads an
 * Appointment's begin date, and dateKey reads a map entry's LocalDate key.
 */
package appointments;

import app.appointment.Appointment;

import java.time.LocalDate;
import java.util.function.Function;

import java.util.Map;

public final class DateFunction implements Function {
    public static final DateFunction dateKey = new DateFunction(1);
    /** The key reader for map entries (a LocalDate key), as the entry mappers name it. */
    public static final DateFunction INSTANCE = dateKey;
    /**
     * AppointmentsCallable uses this one to read the previous page key.
     */
    public static final DateFunction dateValue = new DateFunction(0);
    public final int switching_field;

    public DateFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Function compose(Function function) {
        switch (this.switching_field) {
            case 0:
                // Both branches use the default composition, so the mode changes nothing here.
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.switching_field) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object p) {
        // A wrong input type throws ClassCastException. Any value other than 0 is treated as the
        // map-entry reader.
        switch (this.switching_field) {
            case 0:
                return ((Appointment) p).beginDate;
            default:
                return (LocalDate) ((Map.Entry) p).getKey();
        }
    }
}
