/*
 * Runs one of two behaviours, picked by kind, and both share the id field. Kind 0 parses an item
 * response into a ShoppingListItemParser for that id. Any other kind treats context as a water
 * intake worker: it syncs the worker's goals for that id and then reports the worker's success.
 */
package shoppinglistrepository;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.shoppinglist.network.ShoppingListItemParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListItemResponse;
import co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker;

import app.conversations.ui.MultiActionHandler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

public final class ShoppingListItemParseWaterGoalFunction implements io.reactivex.rxjava3.functions.Function {
    // Selects which of the shared behaviours apply() runs.
    public final int kind;
    public final Object context;
    public final long listId;

    public ShoppingListItemParseWaterGoalFunction(Object context, long listId, int kind) {
        this.kind = kind;
        this.context = context;
        this.listId = listId;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    ShoppingListItemParser shoppingListItemParser = new ShoppingListItemParser();
                    shoppingListItemParser.parseShoppingListItemResponse(this.listId, (ShoppingListItemResponse) obj);
                    return shoppingListItemParser;
                }
            default:
                {
                    SyncWaterIntakeGoalsWorker worker = (SyncWaterIntakeGoalsWorker) this.context;
                    io.reactivex.rxjava3.core.Notification it = (io.reactivex.rxjava3.core.Notification) obj;
                    // firstOrError takes the first history value. An empty history fails with
                    // NoSuchElementException instead of going on.
                    Single sync = worker.getWaterIntakeGoalManager().getIntakeHistory(this.listId).firstOrError();
                    MultiActionHandler handler = new MultiActionHandler(worker, it, 2);
                    // The success result is emitted only after the handler's Completable
                    // completes. An error from the history or the handler fails the returned
                    // Single.
                    return new SingleFlatMapCompletable<>(sync, handler).andThen(Single.just(ListenableWorker.Result.success()));
                }
        }
    }
}
