/*
 * Singleton comparator that orders chart Entry objects ascending by the float each returns from
 * a(); Float.compare makes 1.5 against 2.0 negative and places NaN after every number.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;
import java.util.HashMap;

public final class EntryXComparator implements Comparator {
    public static final EntryXComparator INSTANCE = new EntryXComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Entry first = (Entry) obj;
        Entry second = (Entry) obj2;
        HashMap typeMap = MeasurementTypeDetailsViewModel.scopeCount;
        return Float.compare(first.a(), second.a());
    }
}
