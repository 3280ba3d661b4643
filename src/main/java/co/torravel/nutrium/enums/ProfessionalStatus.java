/*
 * Pairs the two professional account states with codes 0 and 1. The static byCode map, built after
 * the constants, turns a stored code back into a state, or into null for any other code.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum ProfessionalStatus {
    DELETED(0),
    ACTIVE(1);

    public int code;

    ProfessionalStatus(int code) {
        this.code = code;
    }

    public static HashMap<Integer, ProfessionalStatus> byCode = new HashMap<>();

    static {
        for (ProfessionalStatus professionalStatus : ProfessionalStatus.values()) {
            ProfessionalStatus.byCode.put(professionalStatus.code, professionalStatus);
        }
    }
}
