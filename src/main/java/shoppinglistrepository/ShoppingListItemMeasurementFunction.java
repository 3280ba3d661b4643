/*
 * Runs one of two behaviours, picked by kind. Kind 0 parses an item response into a
 * ShoppingListItemParser for the input item's sequence. Any other kind maps a MeasurementType to a
 * Single of its unit, choosing the repository lookup by the ordinal of the type's unitType.
 */
package shoppinglistrepository;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.shoppinglist.network.ShoppingListItemParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListItemResponse;

import di.UnitCallableTask;
import app.dispatch2.TaskCallable;
import app.dao.entity.ShoppingListItem;
import units.UnitRepository;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ShoppingListItemMeasurementFunction implements io.reactivex.rxjava3.functions.Function {
    // Selects which of the shared behaviours apply() runs.
    public final int kind;
    public final Object context;
    public final Object input;

    public ShoppingListItemMeasurementFunction(Object context, Object input, int kind) {
        this.kind = kind;
        this.context = context;
        this.input = input;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    ShoppingListItem shoppingListItem = (ShoppingListItem) this.input;
                    ShoppingListItemParser shoppingListItemParser = new ShoppingListItemParser();
                    shoppingListItemParser.parseShoppingListItemResponse(shoppingListItem.sequence, (ShoppingListItemResponse) obj);
                    return shoppingListItemParser;
                }
            default:
                {
                    UnitRepository unitRepository = (UnitRepository) this.context;
                    MeasurementType measurementType = (MeasurementType) this.input;
                    // Ordinals follow the enum's declaration order, so reordering that enum
                    // changes which lookup each type gets.
                    int ordinal = measurementType.unitType.ordinal();
                    Single unit;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Example: ordinal 3 takes the spoon lookup, 4 the teaspoon lookup and
                            // 5 the custom one. Ordinal 0 or anything above 5 emits the type's own
                            // unit directly, with no lookup.
                            unit = ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? Single.just(measurementType.unit) : unitRepository.getCustomUnit() : unitRepository.getTeaspoonUnit() : unitRepository.getSpoonUnit();
                        } else {
                            TaskCallable taskCallable = new TaskCallable(unitRepository, 2);
                            // The callable lookups for ordinals 1 and 2 are built fresh and run on
                            // the io scheduler. The spoon, teaspoon and custom Singles keep
                            // whatever scheduling the repository gives them.
                            unit = new SingleFromCallable<>(taskCallable).subscribeOn(Schedulers.io());
                        }
                    } else {
                        UnitCallableTask unitCallableTask = new UnitCallableTask(unitRepository, 1);
                        unit = new SingleFromCallable<>(unitCallableTask).subscribeOn(Schedulers.io());
                    }
                    return unit;
                }
        }
    }
}
