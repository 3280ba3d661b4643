/*
 * Codes who sent something, 0 for a professional and 1 for a patient, with a code-to-sender
 * HashMap built at class load.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum SenderType {
    PROFESSIONAL(0),
    PATIENT(1);

    public int code;

    SenderType(int code) {
        this.code = code;
    }

    public static HashMap<Integer, SenderType> byCode = new HashMap<>();

    static {
        for (SenderType senderType : values()) {
            SenderType.byCode.put(senderType.code, senderType);
        }
    }

    /**
     * Returns a fixed English label, not a localized resource. Any value other than PROFESSIONAL
     * reads as "Patient".
     */
    public String getLabel() {
        return this == PROFESSIONAL ? "Professional" : "Patient";
    }
}
