package fooddiaryday;

import app.privavex.PrivaVexEntity;

import java.time.LocalDate;

/**
 * A day of the food diary that is already loaded: its date and the diary stored for it (app.di.
 * MappingFunction kind 1 loads the diaries around a date only when the day is not there yet).
 */
public final class DiaryDay {
    public final LocalDate date;
    public final PrivaVexEntity diary;

    public DiaryDay(LocalDate date, PrivaVexEntity diary) {
        this.date = date;
        this.diary = diary;
    }
}
