package oa;

import activitylog.PhysicalActivityLog;

import java.util.function.Predicate;

/**
 * Filters over physical activity logs (adapters2.CallbackAdapter's default kind keeps the valid
 * logs of a server answer).
 */
public final class PhysicalActivityFilters {
    /** A log worth keeping: it has a date and a positive duration. */
    public static final Predicate<PhysicalActivityLog> VALID_LOG =
            log -> log != null && log.date != null && log.durationMinutes > 0;

    private PhysicalActivityFilters() {
    }
}
