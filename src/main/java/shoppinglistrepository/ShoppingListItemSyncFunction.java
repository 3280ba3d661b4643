package shoppinglistrepository;

import app.callbacks5.UiCallbacks;
import dispatch.ResponseMapper;
import app.dao.entity.ShoppingListItem;
import app.mealplan.MealPlanTask;
import measurement.DeleteItemFallback;

import hn.n_2;

/**
 * Marks the stored item archived and unchecked before asking the server to delete it.
 */
public final class ShoppingListItemSyncFunction implements wm.h_2 {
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
        it.archived = true;
        it.checked = false;
        // The local change is saved first, so it survives a failed network call.
        this.this$0.daoSession.shoppingListItemDao.O(it);
        Long parentId = it.parentId;
        vm.o_2 result;
        // Only an item with a parentId exists on the server; others are handled locally.
        if (parentId != null) {
            vm.o_2 deletion = this.this$0.itemService.delete(this.$listId, parentId);
            ResponseMapper itemResponse = ResponseMapper.ITEM_RESPONSE;
            n_2 unwrapped = new n_2<>(deletion, itemResponse);
            ShoppingListItemMeasurementFunction parseFunction = new ShoppingListItemMeasurementFunction(this.this$0, it, 0);
            // Deletes on the network, parses on io, then runs the UI callback; errors go to the
            // fallback.
            vm.o_2 parsed = new n_2<>(unwrapped, parseFunction).v(sn.a_2.c).q(sn.a_2.a).f(new UiCallbacks(this.this$0, 2));
            DeleteItemFallback fallback = new DeleteItemFallback(this.this$0, it, 3);
            result = new hn.r_2<>(parsed, fallback);
        } else {
            MealPlanTask mealPlanTask = new MealPlanTask(this.this$0, this.$shoppingListItem, 2);
            result = new hn.j_2<>(mealPlanTask).v(sn.a_2.a);
        }
        return result;
    }
}
