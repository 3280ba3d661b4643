/*
 * Builds the label for a meal choice that is not tied to a common measure, run only when its
 * Single is subscribed: quantity as a fraction, unit, conjunction and food name.
 */
package app.meal.label;

import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;

import java.util.concurrent.Callable;

public final class QuantityLabelTask implements Callable {
    public final BelteDorChoice belteDorChoice;
    public final ChoiceFormatter parent;
    public final String conjunction;
    public final String foodName;

    public QuantityLabelTask(BelteDorChoice belteDorChoice, ChoiceFormatter parent, String conjunction, String foodName) {
        this.belteDorChoice = belteDorChoice;
        this.parent = parent;
        this.conjunction = conjunction;
        this.foodName = foodName;
    }

    @Override
    public final Object call() {
        final Double quantity = belteDorChoice.quantity;
        // Passing null as the measure and the raw quantity is what separates this label from
        // CommonMeasureLabelFunction, which passes the loaded measure and the scaled total.
        final String measure = parent.formatUnit(null, quantity);
        final String number = parent.formatFraction(quantity);
        return String.format("%s %s %s%s", number, measure, conjunction, foodName);
    }
}
