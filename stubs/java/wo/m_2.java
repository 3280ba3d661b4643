// Stand-in for wo.m_2, the merged kotlin.text.StringsKt helpers (isBlank, startsWith, replace) as their callers use them.
package wo;

public final class m_2 {
    private m_2() {
    }

    /** StringsKt.isBlank: empty or only whitespace. */
    public static boolean A0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase) */
    public static boolean F0(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** StringsKt.replace(text, oldValue, newValue): every occurrence, case kept. */
    public static String D0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
