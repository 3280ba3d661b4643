package caldedex;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * Formats a date for display in the device's locale (medium style, e.g. "Jan 5, 1990"); no date
 * gives "".
 */
public final class FormatLocalDateUseCase {
    public String invoke(LocalDate date) {
        if (date == null) {
            return "";
        }
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }
}
