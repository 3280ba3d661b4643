/*
 * Links each weekday to its java.util.Calendar day constant, a label string resource and a weekend
 * flag. The day constant is copied into dayOfWeek, code, number and value, and the label into
 * labelResId and resId, so each alias always matches its source. fromCode turns a Calendar day
 * number back into a constant through a map filled when the enum loads.
 */
package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

import java.util.Calendar;
import java.util.HashMap;

public enum Weekday {
    MONDAY(Calendar.MONDAY, R.string.enum_weekday_monday, false),
    TUESDAY(Calendar.TUESDAY, R.string.enum_weekday_tuesday, false),
    WEDNESDAY(Calendar.WEDNESDAY, R.string.enum_weekday_wednesday, false),
    THURSDAY(Calendar.THURSDAY, R.string.enum_weekday_thursday, false),
    FRIDAY(Calendar.FRIDAY, R.string.enum_weekday_friday, false),
    SATURDAY(Calendar.SATURDAY, R.string.enum_weekday_saturday, true),
    SUNDAY(Calendar.SUNDAY, R.string.enum_weekday_sunday, true);

    public final int labelResId;
    public final int dayOfWeek;
    public final boolean isWeekend;

    /** The Calendar day constant, under the names the callers read. */
    public final int code;
    public final int number;
    public final int value;

    /** The label string resource. */
    public final int resId;

    Weekday(int dayOfWeek, int label, boolean isWeekend) {
        this.dayOfWeek = dayOfWeek;
        this.labelResId = label;
        this.isWeekend = isWeekend;
        this.code = dayOfWeek;
        this.number = dayOfWeek;
        this.value = dayOfWeek;
        this.resId = label;
    }

    public static final HashMap<Integer, Weekday> byCode = new HashMap<>();

    static {
        for (Weekday weekday : Weekday.values()) {
            byCode.put(weekday.dayOfWeek, weekday);
        }
    }

    /**
     * Expects a Calendar day value, where SUNDAY is 1 and SATURDAY is 7, not this enum's
     * declaration order. For example, 2 gives MONDAY, while 0 or 8 gives null.
     */
    public static Weekday fromCode(int weekday) {
        return byCode.get(weekday);
    }
}
