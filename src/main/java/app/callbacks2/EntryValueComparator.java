/*
 * Singleton comparator that orders chart Entry objects ascending by the float each returns from
 * b(), using Float.compare so NaN sorts last and -0.0 before 0.0; non-Entry arguments throw
 * ClassCastException.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;
import java.util.HashMap;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Entry first = (Entry) obj;
        Entry second = (Entry) obj2;
        HashMap typeMap = MeasurementTypeDetailsViewModel.scopeCount;
        return Float.compare(first.b(), second.b());
    }
}
