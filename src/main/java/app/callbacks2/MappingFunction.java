/*
 * Maps an input in one of two ways chosen by kind at construction, with source holding the object
 * that kind casts it to. Kind 0 reads chart state from a measurement view model; any other kind
 * turns shopping list items into sync requests through a repository. The andThen and compose
 * overrides delegate to the interface defaults for both kinds, so chaining behaves as for any
 * Function.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListItemRequest;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import app.dao.entity.ShoppingListItem;

import java.util.function.Function;

import java.util.Objects;

/**
 * Function with two behaviours selected by {@code kind}: clamping a chart value to the
 * current range minimum, or building a sync request from a shopping list item.
 */
public final class MappingFunction implements Function {

    public final int kind;
    public final Object source;

    public MappingFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Function andThen(Function next) {
        Function result;
        switch (kind) {
            case 0: {
                result = Function.super.andThen(next);
                break;
            }
            default: {
                result = Function.super.andThen(next);
                break;
            }
        }
        return result;
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        switch (kind) {
            case 0: {
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) source;
                Float value = (Float) input;
                Float clamped;
                // The clamp applies only while loading is set and the range has a lower bound.
                // Example: a bound of 40 turns 55 into 40 and leaves 30 as 30. Otherwise the value
                // passes through unchanged, null included.
                if (viewModel.loading.get() && viewModel.chartRange.getValue().first != null) {
                    clamped = Math.min(viewModel.chartRange.getValue().first, value);
                } else {
                    clamped = value;
                }

                result = clamped;
                break;
            }
            default: {
                ShoppingListRepositoryImpl repository = (ShoppingListRepositoryImpl) source;
                ShoppingListItem item = (ShoppingListItem) input;
                // Throws NullPointerException when the repository source is null.
                Objects.requireNonNull(repository);
                SyncShoppingListItemRequest request = new SyncShoppingListItemRequest();
                Long id;
                // A known parentId identifies the item by id; without one, the request falls back
                // to the item's code as its uuid.
                if ((id = item.parentId) != null) {
                    request.setId(id);
                } else {
                    request.setUuid(item.code);
                }

                // Archived items send only the deleted flag. Their alias, servings, weight and
                // completion are then left unset.
                if (item.archived) {
                    request.setDeleted(true);
                } else {
                    request.setAlias(item.customName);
                    request.setChosenMealsServed(item.sortOrder);
                    request.setChosenQuantityInGrams(item.weight);
                    request.setCompleted(item.isCompleted());
                }

                result = request;
                break;
            }
        }
        return result;
    }

    @Override
    public final Function compose(Function before) {
        Function result;
        switch (kind) {
            case 0: {
                result = Function.super.compose(before);
                break;
            }
            default: {
                result = Function.super.compose(before);
                break;
            }
        }
        return result;
    }
}
