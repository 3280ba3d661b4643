/*
 * Runs the delete step that deleteItem applies to the stored copy of an item. It archives the item
 * locally at once. An item with a parentId is then deleted on the server, and the answer is parsed
 * and saved, with a fallback for errors. An item without a parentId runs a local task on the
 * single scheduler instead.
 */
package shoppinglistrepository;

import app.callbacks5.UiCallbacks;
import dispatch.ResponseMapper;
import app.dao.entity.ShoppingListItem;
import app.mealplan.MealPlanTask;
import measurement.DeleteItemFallback;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ShoppingListItemSyncFunction implements io.reactivex.rxjava3.functions.Function {
    public final ShoppingListItemRepositoryImpl this$0;
    public final long $listId;
    public final ShoppingListItem $shoppingListItem;

    public ShoppingListItemSyncFunction(ShoppingListItemRepositoryImpl shoppingListItemRepositoryImpl, long listId, ShoppingListItem shoppingListItem) {
        this.this$0 = shoppingListItemRepositoryImpl;
        this.$listId = listId;
        this.$shoppingListItem = shoppingListItem;
    }

    @Override
    public final Object apply(Object obj) {
        ShoppingListItem it = (ShoppingListItem) obj;
        // The archive write happens synchronously, before any remote call, so it stays even if the
        // request fails.
        it.archived = true;
        it.checked = false;
        this.this$0.daoSession.shoppingListItemDao.update(it);
        Long parentId = it.parentId;
        Single result;
        if (parentId != null) {
            Single deletion = this.this$0.itemService.delete(this.$listId, parentId);
            ResponseMapper itemResponse = ResponseMapper.ITEM_RESPONSE;
            SingleMap unwrapped = new SingleMap<>(deletion, itemResponse);
            ShoppingListItemMeasurementFunction parseFunction = new ShoppingListItemMeasurementFunction(this.this$0, it, 0);
            // The request runs on io, while parsing and the dispatching save run on the single
            // scheduler.
            Single parsed = new SingleMap<>(unwrapped, parseFunction).subscribeOn(Schedulers.io()).observeOn(Schedulers.single()).map(new notifications.DispatchingFunction(this.this$0, 13));
            DeleteItemFallback fallback = new DeleteItemFallback(this.this$0, it, 3);
            // Errors from the request, the parsing or the saving go to DeleteItemFallback with the
            // archived item.
            result = new SingleResumeNext<>(parsed, fallback);
        } else {
            // This branch uses the item passed to deleteItem, not the stored copy just archived.
            MealPlanTask mealPlanTask = new MealPlanTask(this.this$0, this.$shoppingListItem, 2);
            result = new SingleFromCallable<>(mealPlanTask).subscribeOn(Schedulers.single());
        }
        return result;
    }
}
