package pridavel;

import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Loading step of the meal plan screen (target, a PridaVelViewModel). Kind 1: a meal component's
 * stored choices -> the choices paired with what the screen shows of each (its alias, else its
 * text, and whether it is a recipe).
 */
public final class MealPlanLoadFunction implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public MealPlanLoadFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                List<BelteDorChoice> choices = (List<BelteDorChoice>) o;
                List<PridaVelUiState.BelteDor.Item.BelteDorChoice> shown = new ArrayList<>(choices.size());
                for (BelteDorChoice choice : choices) {
                    String name = choice.alias != null ? choice.alias : (choice.choice != null ? choice.choice : "");
                    shown.add(new PridaVelUiState.BelteDor.Item.BelteDorChoice(name, choice.recipeId != null));
                }
                return new Pair<>(choices, shown);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
