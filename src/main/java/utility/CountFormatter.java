package utility;

import android.content.Context;

import co.torravel.nutrium.enums.Gender;

import java.util.Locale;

/**
 * Ordinal numbers in the language of the app's configuration ("2nd" in English, "2.º" or "2.ª" in
 * Spanish, Portuguese and Italian following the grammatical gender of the counted word, "2e" in
 * French, "2." elsewhere).
 */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(Context context, int count, Gender gender) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale != null ? locale.getLanguage() : Locale.getDefault().getLanguage();
        switch (language) {
            case "en":
                return count + englishSuffix(count);
            case "es":
            case "pt":
            case "it":
                return count + (gender == Gender.FEMALE ? ".ª" : ".º");
            case "fr":
                return count == 1 ? (gender == Gender.FEMALE ? "1re" : "1er") : count + "e";
            default:
                return count + ".";
        }
    }

    private static String englishSuffix(int count) {
        int lastTwo = Math.abs(count) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (Math.abs(count) % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
