package hq;

import android.util.Patterns;

import java.util.Locale;

/**
 * Null-safe string checks and the small text clean-ups that search fields and names use.
 */
public final class SearchUtils {

    private SearchUtils() {
    }

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when none of the texts is null or empty (LanbeRoAddressViewModel checks several fields at once). */
    public static boolean isNotEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for null, the empty string and text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /**
     * True when there is some non-whitespace text.
     */
    public static boolean hasText(CharSequence text) {
        return isNotBlank(text);
    }

    /**
     * A name is valid when it has some non-whitespace text.
     */
    public static boolean isValid(CharSequence text) {
        return isNotBlank(text);
    }

    /**
     * Trims the text and turns every run of whitespace into one space; null stays null.
     */
    public static String normalize(CharSequence text) {
        if (text == null) {
            return null;
        }
        return text.toString().trim().replaceAll("\\s+", " ");
    }

    /**
     * The normalized text with its first letter in upper case ("cup" gives "Cup").
     */
    public static String formatName(CharSequence text) {
        String normalized = normalize(text);
        if (isEmpty(normalized)) {
            return normalized;
        }
        return normalized.substring(0, 1).toUpperCase(Locale.getDefault()) + normalized.substring(1);
    }

    /**
     * True for a web address (http, https or a bare host with a path).
     */
    public static boolean isUrl(CharSequence text) {
        return isNotBlank(text) && Patterns.WEB_URL.matcher(text.toString().trim()).matches();
    }
}
