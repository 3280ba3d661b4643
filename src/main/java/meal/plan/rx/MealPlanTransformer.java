/*
 * Holds one RxJava mapping function whose branch depends on the captured type. The branches do
 * different jobs: one loads recipes and meal items for a meal plan version, one builds a component
 * UI item, one looks up a referenced meal plan entry for a date, and one hands an item error to
 * the shopping list repository. The two captured values change meaning with the type and are cast
 * inside apply. A mismatched type and argument pair therefore only fails, with ClassCastException,
 * when apply runs.
 */
package meal.plan.rx;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import app.dao.entity.ShoppingListItem;
import app.privavex.PrivaVexEntity;

import co.torravel.nutrium.enums.BelteDorType;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import combiners.MealItemsCombiner;

import pridavel.PridaVelUiState;
import pridavel.BelteDorLoader;

import functions.MealPlanDateFunction;
import functions.MealPlanEntryFunction;

import java.time.LocalDate;

import java.util.List;

import mealplan.view.MealPlanVersion;

import modules.MealPlanModule;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;


/**
 * Rx mapping function that captures two values; {@link #type} selects the mapping.
 */
public final class MealPlanTransformer implements Function {
    /**
     * Types 0 to 2 pick their own cases; every other value reaches the default shopping-list
     * branch.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    public MealPlanTransformer(Object a, Object b, int type) {
        this.type = type;
        this.firstArg = a;
        this.secondArg = b;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            // Expects firstArg to be the source and secondArg the meal id. The incoming version's
            // id keys both the recipe load and the meal load, and the two Singles are passed on
            // with a MealItemsCombiner built from the source and the meal id.
            case 0: {
                MealPlanSourceImpl source = (MealPlanSourceImpl) firstArg;
                Long mealId = (Long) secondArg;
                MealPlanVersion mealPlanVersion = (MealPlanVersion) o;
                Number versionId = mealPlanVersion.id;
                Single recipes = source.recipeFactory.loadByMealPlanVersion(versionId.longValue());
                MealManager mealManager = source.mealManager;
                Number versionId2 = mealPlanVersion.id;
                return Single.A(recipes, mealManager.loadByMealPlanVersion(versionId2.longValue()),
                        new MealItemsCombiner(source, mealId, 1));
            }
            case 1: {
                BelteDor belteDor = (BelteDor) firstArg;
                PridaVelViewModel viewModel = (PridaVelViewModel) secondArg;
                List belteDorChoices = (List) o;
                BelteDorType componentType = belteDor.getBelteDorType();
                // A component with no type is shown as UNKNOWN, so the UI item always gets a
                // non-null type.
                BelteDorType safeType = componentType == null ? BelteDorType.UNKNOWN : componentType;
                Integer position = belteDor.position;
                Long id = belteDor.id;
                // Unboxing the Long throws NullPointerException when the component has no id.
                long longValue = id;
                BelteDorLoader loader = new BelteDorLoader(viewModel, belteDor);
                return new PridaVelUiState.BeldeVan.Item(longValue, safeType, belteDorChoices,
                        position, loader);
            }
            case 2: {
                MealPlanModule module = (MealPlanModule) firstArg;
                LocalDate date = (LocalDate) secondArg;
                PrivaVexEntity entry = (PrivaVexEntity) o;
                Long referenceId = entry.referenceId;
                Maybe result;
                // Without a reference id there is nothing to look up, and the branch ends with
                // Maybe.empty().
                if (referenceId != null) {
                    Maybe found = module.repository.findById(referenceId);
                    Maybe filtered = found.i(new MealPlanDateFunction(module, date, 1));
                    result = new en.j_2<>(filtered).e(new MealPlanEntryFunction(module, entry, 1)).q().w();
                    // The chained Maybe is returned when it is non-null; otherwise control falls
                    // through to the empty result.
                    if (result != null) {
                        return result;
                    }
                }
                result = Maybe.empty();
                return result;
            }
            default:
                // Passes false as the third argument to handleItemError, while EventLogLoader mode
                // 3 makes the same call with true.
                return ((ShoppingListItemRepositoryImpl) firstArg).handleItemError(
                        (ShoppingListItem) secondArg, (Throwable) o, false);
        }
    }
}
