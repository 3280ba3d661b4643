package strings;

/**
 * Joins the text lines of the shopping list item row ("2 meals served, 100 g").
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** first + separator + second; a missing part leaves only the other one. */
    public static String join(CharSequence first, CharSequence separator, CharSequence second) {
        if (first == null || first.length() == 0) {
            return second != null ? second.toString() : null;
        }
        if (second == null || second.length() == 0) {
            return first.toString();
        }
        return first + "" + separator + second;
    }
}
