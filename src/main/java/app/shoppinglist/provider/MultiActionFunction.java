/*
 * Bundles unrelated callbacks in one class. With kind 0, apply treats target as an edit view model
 * and argument as a shopping list item, and updates that item under the emitted list id. With any
 * other kind, target is a captured water intake log and argument its repository. apply then
 * returns a pipeline that takes the repository's current patient and hands it to a SyncFunction,
 * preceded by the sync service's prepare step when the captured log needs syncing. onComplete
 * ignores kind and forwards target, argument and the task to a static method on the Stripe Google
 * Pay activity.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;

import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;

import org.json.JSONObject;

import app.dao.entity.ShoppingListItem;

import sync.SyncFunction;

import entity.WaterIntakeLogEntity;

import waterintakedata.WaterIntakeLogRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public final class MultiActionFunction implements io.reactivex.rxjava3.functions.Function, com.google.android.gms.tasks.OnCompleteListener {
  // 0 updates a shopping list item, any other value saves a water intake log
  public final int kind;

  /**
   * What target and argument must hold depends on kind and on which interface method is called;
   * the casts below fail if they do not match.
   */
  public final Object target;
  public final Object argument;

  public MultiActionFunction(Object target, Object argument, int kind) {
    this.kind=kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
        case 0:
            {
                EditShoppingListItemViewModel editShoppingListItemViewModel = (EditShoppingListItemViewModel) this.target;
                final ShoppingListItem shoppingListItem = (ShoppingListItem) this.argument;
                final Long listId = (Long) obj;
                // Returns updateItem's result unchanged, so the downstream subscriber drives the
                // update; obj must be a Long list id.
                return editShoppingListItemViewModel.itemRepository.updateItem(listId, shoppingListItem);
            }
        default:
            {
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) this.target;
                WaterIntakeLogRepository this$0 = (WaterIntakeLogRepository) this.argument;
                final WaterIntakeLogEntity it = (WaterIntakeLogEntity) obj;
                // needsSync is read on the captured log, but the sync function then receives the
                // incoming log either way.
                if (waterIntakeLog.needsSync()) {
                  Completable completableA = this$0.syncService.prepare();
                  // andThen subscribes to the patient lookup only after prepare completes, so an
                  // error from prepare ends the stream before any sync runs.
                  return completableA.andThen(new SingleFlatMap<>(this$0.patientSource.current(), new SyncFunction(this$0, it, 1)));
                }
                return new SingleFlatMap<>(this$0.patientSource.current(), new SyncFunction(this$0, it, 1));
            }
    }
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task task) {
    // Registered as a task listener, this object must hold the activity in target and a JSONObject
    // in argument, whatever kind is.
    StripeGooglePayActivity.i((StripeGooglePayActivity) this.target, (JSONObject) this.argument, task);
  }
}
