/*
 * Maps a loaded CommonMeasure to the label of a meal choice measured in that measure. The choice
 * quantity is scaled by the measure's quantity. The text shows the scaled amount, the measure
 * name, the conjunction, the food name and, in brackets, the weight in grams.
 */
package app.meal.label;

import io.reactivex.rxjava3.functions.Function;
import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;

import utility.NumberFormatter;


public final class CommonMeasureLabelFunction implements Function {
    public final BelteDorChoice belteDorChoice;
    public final ChoiceFormatter parent;
    public final String conjunction;
    public final String foodName;

    public CommonMeasureLabelFunction(BelteDorChoice belteDorChoice, ChoiceFormatter parent, String conjunction, String foodName) {
        this.belteDorChoice = belteDorChoice;
        this.parent = parent;
        this.conjunction = conjunction;
        this.foodName = foodName;
    }

    @Override
    public final Object apply(Object o) {
        final CommonMeasure measure = (CommonMeasure) o;
        // The stored float is read through its text, so factors such as 0.1 keep their precision
        // before they are multiplied.
        final double factor = Double.parseDouble(measure.quantity.toString());
        final Number quantity = belteDorChoice.quantity;
        // For example a choice quantity of 2 with a measure quantity of 0.5 gives a total of 1.0,
        // which drives both the unit wording and the fraction text.
        final double total = quantity.doubleValue() * factor;
        final String measureName = parent.formatUnit(measure, total);
        final String amount = parent.formatFraction(total);
        final String weight = NumberFormatter.format(belteDorChoice.quantityInGrams);
        // No space is placed between conjunction and foodName because the conjunction already
        // carries any space it needs.
        return String.format("%s %s %s%s (%s ", amount, measureName, conjunction, foodName, weight) + UnitOfMeasurement.GRAM.symbol() + ')';
    }
}
