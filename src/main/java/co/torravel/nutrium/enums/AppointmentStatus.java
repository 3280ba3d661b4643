/*
 * Appointment states with numeric codes, indexed by code in byCode for lookup from stored or
 * received values.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum AppointmentStatus {
    SCHEDULED(0),
    COMPLETED(1),
    DELETED(2),
    STARTED(3);

    /**
     * Raw map keyed by boxed Integer codes; a lookup with an unknown code returns null.
     */
    public static HashMap byCode = new HashMap();

    static {
        for (AppointmentStatus status : values()) {
            byCode.put(status.code, status);
        }
    }

    AppointmentStatus(int code) {
        this.code = code;
    }

    public int code;



}
