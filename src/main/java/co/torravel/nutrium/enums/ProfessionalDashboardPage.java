/*
 * Assigns codes 0 to 2 to the three professional dashboard pages and builds a SparseArray lookup
 * from them at class load. A code outside that range reads back as null.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

public enum ProfessionalDashboardPage {
    CONVERSATIONS(0),
    PATIENTS(1),
    APPOINTMENTS(2);

    public static SparseArray<ProfessionalDashboardPage> byCode = new SparseArray<>();

    static {
        for (ProfessionalDashboardPage professionalDashboardPage : ProfessionalDashboardPage.values()) {
            ProfessionalDashboardPage.byCode.put(professionalDashboardPage.code, professionalDashboardPage);
        }
    }

    public int code;

    ProfessionalDashboardPage(int code) {
        this.code = code;
    }
}
