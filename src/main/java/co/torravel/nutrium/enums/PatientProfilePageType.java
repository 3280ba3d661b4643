/*
 * Gives the two profile pages codes 0 and 1 and fills a SparseArray from code to page at class
 * load. Any other code, e.g. 2, reads back as null.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

public enum PatientProfilePageType {
    INFORMATION(0),
    CONVERSATIONS(1);

    public static SparseArray<PatientProfilePageType> byCode = new SparseArray<>();

    static {
        for (PatientProfilePageType patientProfileType : PatientProfilePageType.values()) {
            PatientProfilePageType.byCode.put(patientProfileType.code, patientProfileType);
        }
    }

    public int code;

    PatientProfilePageType(int code) {
        this.code = code;
    }
}
