/*
 * Kind 1 is a flatMap step that takes the pair of stored and shown choices. It builds the
 * component's screen item at once and wraps it in an already completed Single, so the chain does
 * no further work for it. The item's recipes action captures the stored list and the view model,
 * so the recipes are sent only when that action runs. Any other kind throws.
 */
package mealplanactions;

import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.enums.BelteDorType;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import pridavel.PridaVelUiState;

/**
 * Builds what the meal plan screen shows of a meal component (belteDor) from its choices. Kind 1:
 * (stored choices, shown choices) as pridavel.MealPlanLoadFunction kind 1 pairs them -> the
 * component's item, whose show-recipes action sends the choices' recipes to the view model.
 */
public final class BelteDorChoicesResolver implements Function<Object, SingleSource<Object>> {
    public final BelteDor belteDor;
    public final PridaVelViewModel viewModel;
    public final int kind;

    public BelteDorChoicesResolver(BelteDor belteDor, PridaVelViewModel viewModel, int kind) {
        this.belteDor = belteDor;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<Object> apply(Object o) {
        switch (kind) {
            case 1: {
                Pair<List<BelteDorChoice>, List<PridaVelUiState.BelteDor.Item.BelteDorChoice>> choices =
                        (Pair<List<BelteDorChoice>, List<PridaVelUiState.BelteDor.Item.BelteDorChoice>>) o;
                // A component with no type is shown as UNKNOWN, so null is never passed into the
                // item.
                BelteDorType type = belteDor.belteDorType != null ? belteDor.belteDorType : BelteDorType.UNKNOWN;
                List<BelteDorChoice> stored = choices.getFirst();
                PridaVelUiState.BelteDor.Item item = new PridaVelUiState.BelteDor.Item(belteDor.id, type, choices.getSecond(),
                        belteDor.displayOrder, () -> {
                            // Sends the stored choice entities, not the shown choices; the list is
                            // captured when the item is built.
                            viewModel.showRecipes(stored);
                            // The action is a Kotlin function returning Unit, so the Java lambda
                            // returns Unit.INSTANCE explicitly.
                            return Unit.INSTANCE;
                        });
                return Single.just(item);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
