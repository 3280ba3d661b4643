/*
 * Numbers the four patient dashboard pages with codes 0 to 3 and keeps a code-to-page HashMap
 * filled when the enum loads; an unknown code gives null from byCode.get.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum PatientDashboardPage {
    CONVERSATIONS(0),
    HOME(1),
    MEALS(2),
    RECOMMENDATIONS(3);

    public static HashMap<Integer, PatientDashboardPage> byCode = new HashMap<>();

    static {
        for (PatientDashboardPage page : PatientDashboardPage.values()) {
            PatientDashboardPage.byCode.put(page.code, page);
        }
    }

    public int code;

    PatientDashboardPage(int code) {
        this.code = code;
    }

}
