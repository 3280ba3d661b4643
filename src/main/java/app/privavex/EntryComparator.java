/*
 * Orders either diary entries or chart points, depending on the mode fixed at construction. Mode 0
 * compares CalreTraSettings through their MealConfig, and any other mode compares chart Entry
 * objects. The shared BY_SORT_ORDER instance is the order buildEntries uses to sort its results.
 */
package app.privavex;

import app.model2.MealConfig;
import app.model2.CalreTraSettings;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;
import java.util.HashMap;

public final class EntryComparator implements Comparator {

    public static final EntryComparator BY_VALUE = new EntryComparator(1);

    public static final EntryComparator BY_SORT_ORDER = new EntryComparator(0);
    /** The diary entries' order (mode 0: by meal time). */
    public static final EntryComparator INSTANCE = BY_SORT_ORDER;

    public final int mode;

    public EntryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object e1, Object e2) {
        switch (this.mode) {
            case 0: {
                MealConfig mealConfig1 = ((CalreTraSettings) e1).getMealConfig();
                MealConfig mealConfig2 = ((CalreTraSettings) e2).getMealConfig();
                // Dates decide first; equal dates, even in distinct objects, fall through to the
                // tie-breaks below.
                if (mealConfig1.getDateTime() != mealConfig2.getDateTime()
                        && mealConfig1.getDateTime().compareTo(mealConfig2.getDateTime()) != 0) {
                    return mealConfig1.getDateTime().compareTo(mealConfig2.getDateTime());
                }
                // Once the dates are equal, active entries come before inactive ones.
                if (mealConfig1.isActive() != mealConfig2.isActive()) {
                    boolean isActive = mealConfig1.isActive();
                    if (isActive) {
                        return -1;
                    }
                    return 1;
                } else if (mealConfig1.getStartTimeMillis() != null && mealConfig2.getStartTimeMillis() != null) {
                    return mealConfig1.getStartTimeMillis().compareTo(mealConfig2.getStartTimeMillis());
                } else {
                    // An entry with a start time comes before one without; only when both lack a
                    // start time does the end time decide.
                    if (mealConfig1.getStartTimeMillis() != null || mealConfig2.getStartTimeMillis() != null) {
                        return mealConfig1.getStartTimeMillis() != null ? -1 : 1;
                    }
                    return mealConfig1.getEndTimeMillis().compareTo(mealConfig2.getEndTimeMillis());
                }
            }
            default: {
                Entry o1 = (Entry) e1;
                Entry o2 = (Entry) e2;
                HashMap map = MeasurementTypeDetailsViewModel.dataMap;
                // Float.compare places NaN after every other value and -0.0 before 0.0.
                return Float.compare(o1.a(), o2.a());
            }
        }
    }
}
