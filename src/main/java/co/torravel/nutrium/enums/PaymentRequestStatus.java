/*
 * Maps payment request status codes to constants through a HashMap filled when the enum loads.
 * UNKNOWN holds -1 and is itself in the map, but byCode.get still returns null for an unmapped
 * code such as 9.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum PaymentRequestStatus {
    UNKNOWN(-1),
    PAID(0),
    REJECTED(1),
    OPEN(2),
    PENDING(3),
    REFUNDED(4),
    CANCELED(5);

    public static final HashMap<Integer, PaymentRequestStatus> byCode = new HashMap<>();

    static {
        for(PaymentRequestStatus status : PaymentRequestStatus.values()) {
            PaymentRequestStatus.byCode.put(status.code, status);
        }
    }

    public final int code;

    PaymentRequestStatus(int code) {
        this.code = code;
    }
}
