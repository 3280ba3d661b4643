package app.callbacks5;

import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealplan.network.MealPlanParser;

import java.util.function.Predicate;

/**
 * Keeps choices absent from the parser's list; relies on equals of BelteDorChoice.
 */
public final class MissingChoicePredicate implements Predicate {

    public final MealPlanParser parser;

    public MissingChoicePredicate(MealPlanParser mealPlanParser) {
        this.parser = mealPlanParser;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !this.parser.getBelteDorChoices().contains((BelteDorChoice) obj);
    }
}
