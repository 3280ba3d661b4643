/*
 * Maps integer sign-in method codes, such as AccountModel.signInMethod, to readable names, with -1
 * meaning Unknown.
 */
package account.model;

import java.util.HashMap;

public final class SignInMethodNames {

    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        names.put(-1, "Unknown");
        names.put(0, "Email");
        names.put(1, "Sms");
        names.put(2, "PatientExampleMobileModal");
        names.put(3, "Google");
    }
}
