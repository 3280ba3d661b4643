package utility;

import java.util.Locale;

/**
 * Language rules that text assembly depends on.
 */
public final class LocaleRules {
    private LocaleRules() {
    }

    /**
     * Whether words taken into a sentence keep their capital letter: German capitalises every
     * noun, so names of meals and measurements are not lower-cased there.
     */
    public static boolean preservesCase() {
        return "de".equals(Locale.getDefault().getLanguage());
    }
}
