/*
 * Observer that writes the title of one fitness page whenever the shared view model emits a
 * result. Results of a different type are ignored, because all pages share the same
 * activity-scoped data. The value is formatted by type ordinal. Energy shows no decimals plus a
 * unit, steps show a bare rounded count, and distance uses a locale number format that rounds up,
 * with precision chosen by unit and size.
 */
package app.fitness2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.result.FitnessDataResult;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public final class FitnessDataObserver implements Observer {
    public final FitnessDataFragment fragment;
    public final FitnessDataType type;

    public FitnessDataObserver(FitnessDataFragment fragment, FitnessDataType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onChanged(Object value) {
        FitnessDataFragment fragment2 = this.fragment;
        FitnessDataType fitnessDataType = this.type;
        FitnessDataResult dataResult = (FitnessDataResult) value;
        int i10 = FitnessDataFragment.defaultIndex;
        Objects.requireNonNull(fragment2);
        // Only results of this page's type are shown; the rest belong to sibling pages.
        if (fitnessDataType == dataResult.type) {
            int ordinal = fitnessDataType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ((TextView) fragment2.binding.title).setText(String.format(Locale.getDefault(), "%.0f %s", Double.valueOf(dataResult.value), dataResult.unit.getSymbol()).trim());
                } else if (ordinal == 2) {
                    ((TextView) fragment2.binding.title).setText(String.format(Locale.getDefault(), "%.0f", Double.valueOf(dataResult.value)));
                }
            } else {
                TextView textView = (TextView) fragment2.binding.title;
                double d10 = dataResult.value;
                UnitOfMeasurement unitOfMeasurement = dataResult.unit;
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                // UP rounds away from zero, so distances are never shown smaller than measured.
                numberFormat.setRoundingMode(RoundingMode.UP);
                if (unitOfMeasurement == UnitOfMeasurement.KILOMETER) {
                    // Example in kilometres: 2.31 gives "2.4"; 0.4 takes the branch below with no
                    // decimals and shows "1".
                    if (d10 > 1.0d) {
                        numberFormat.setMaximumFractionDigits(1);
                    } else {
                        numberFormat.setMaximumFractionDigits(0);
                    }
                } else {
                    // Any other unit keeps up to two decimals, so 850.123 shows as "850.13", with
                    // locale grouping for larger values.
                    numberFormat.setMaximumFractionDigits(2);
                }
                textView.setText(String.format("%s %s", numberFormat.format(d10), dataResult.unit.getSymbol()).trim());
            }
        }
    }
}
