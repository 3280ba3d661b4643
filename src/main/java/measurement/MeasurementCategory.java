/*
 * Pairs one measurement type category with its entries. The list is kept as passed in, not copied,
 * so later changes to it show through.
 */
package measurement;

import androidx.annotation.NonNull;

import co.torravel.nutrium.enums.MeasurementTypeCategory;

import java.util.List;

public final class MeasurementCategory {

    @NonNull
    public final MeasurementTypeCategory category;

    @NonNull
    public final List<MeasurementEntry> entries;

    public MeasurementCategory(@NonNull MeasurementTypeCategory category, @NonNull List<MeasurementEntry> entries) {
        this.category = category;
        this.entries = entries;
    }
}
