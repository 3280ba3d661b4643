/*
 * Serves as an RxJava Function for two separate jobs chosen by caseIndex, with itemId captured at
 * construction. Index 0 confirms an appointment: the argument is an id that goes, together with
 * itemId, to the repository's confirmAppointment. Any other index toggles a shopping list item's
 * removed state and saves it locally. If the item had been checked, that branch also sends the
 * completed-at change to the server and saves the parsed response before chaining ChainedFunction
 * index 2.
 */
package app.di;

import appointment.repository.AppointmentRepository;

import app.meal.label.ChainedFunction;

import co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.nutrium.shoppinglist.network.UpdateShoppingListItemCompletedAtRequest;

import io.reactivex.rxjava3.functions.Function;

import java.util.Date;
import java.util.Objects;

import kotlinchecks.Preconditions;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import app.dao.entity.ShoppingListItem;

import singleops.FlatMappedObservable;

public final class ItemFunction implements Function<Object, Object> {
    public final int caseIndex;
    public final Object owner;
    public final long itemId;

    public ItemFunction(Object owner, long itemId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public Object apply(Object argument) {
        Single observable;
        if (this.caseIndex != 0) {
            final ShoppingListItemRepositoryImpl source = (ShoppingListItemRepositoryImpl) this.owner;
            final long itemId = this.itemId;

            final ShoppingListItem item = (ShoppingListItem) argument;
            Objects.requireNonNull((Object) source);
            // Read before any change, because checked is cleared below and this earlier value
            // decides whether the server is called.
            boolean isItemChecked = item.checked;
            // Toggles removal: when isRemoved is true, removedAt is cleared to null; otherwise it
            // becomes the current time.
            Date now = item.isRemoved() ? null : new Date();
            item.removedAt = now;
            item.checked = false;
            // The local write happens immediately inside apply, before anyone subscribes to the
            // returned Single.
            source.daoSession.shoppingListItemDao.update(new ShoppingListItem[] {item});

            if (isItemChecked) {
                // Built after the toggle, so the request carries the new removed state.
                UpdateShoppingListItemCompletedAtRequest parameters = new UpdateShoppingListItemCompletedAtRequest(item.isRemoved());
                io.reactivex.rxjava3.core.Single<SingleShoppingListItemResponse> previous = source.itemService.updateCompletedAt(itemId, item.parentId, parameters)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                Objects.requireNonNull((Object) source);
                // Parses and stores the server response under the item's sequence value.
                io.reactivex.rxjava3.core.Single singleParsedObservable = source.parseAndSaveItem(previous, item.sequence);
                Objects.requireNonNull(singleParsedObservable, "source is null");

                ChainedFunction parser = new ChainedFunction(source, item, 2);

                observable = new FlatMappedObservable<>(singleParsedObservable, parser);
            } else {
                // An item that was not checked needs no server call, so the updated item is
                // emitted as is.
                observable = Single.just(item);
            }
            return observable;
        }
        final AppointmentsByPatientUseCase composer = (AppointmentsByPatientUseCase) this.owner;
        final long itemId2 = this.itemId;
        final Long id = (Long) argument;
        Preconditions.checkNotNullParameter(composer, "this$0");
        final AppointmentRepository appointmentRepository = composer.getAppointmentManager();
        Preconditions.checkNotNullExpressionValue(id, "it");
        // The captured itemId goes first and the incoming id second.
        return appointmentRepository.confirmAppointment(itemId2, id);
    }
}
