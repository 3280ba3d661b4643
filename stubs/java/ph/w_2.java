// Stand-in for ph.w_2, a merged helper: ISO 8601 text to java.util.Date (like Gson's ISO8601Utils.parse), as its callers use it.
package ph;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

public final class w_2 {
    private w_2() {
    }

    /** "2024-05-01", "2024-05-01T10:00:00" (local) or "2024-05-01T10:00:00Z" / "+01:00" as a Date; null stays null. */
    public static Date n(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        try {
            return Date.from(OffsetDateTime.parse(t).toInstant());
        } catch (DateTimeParseException notOffset) {
            try {
                return Date.from(LocalDateTime.parse(t).atZone(ZoneId.systemDefault()).toInstant());
            } catch (DateTimeParseException notLocal) {
                return Date.from(LocalDate.parse(t).atStartOfDay(ZoneId.systemDefault()).toInstant());
            }
        }
    }
}
