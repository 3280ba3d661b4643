/*
 * Consumer whose action is picked by id. Id 0 adds a drawer item to the builder's item adapter. Id
 * 1 sets an appointment's daoSession to the source's repository. Id 2 saves a shopping list item
 * through the item repository's DAO session. Any other id deletes the local shopping list for a
 * diet entry. The receiver and the accepted value must have the types the chosen branch casts to.
 */
package app.avatardialog;

import app.appointment.Appointment;
import app.dao.entity.DietEntry;
import app.dao.entity.ShoppingListItem;
import appointments.PreviousAppointmentsSource;

import drawer.NavigationDrawerBuilder;

import draweritems.DrawerItem;

import java.util.function.Consumer;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;
import shoppinglistrepository.ShoppingListRepositoryImpl;

public final class ConsumerDispatcher implements Consumer {
    public final int id;
    public final Object receiver;

    public ConsumerDispatcher(final Object receiver, final int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void accept(final Object o) {
        switch (id) {
            case 0:
                final NavigationDrawerBuilder classRef = (NavigationDrawerBuilder) receiver;
                final DrawerItem one = (DrawerItem) o;
                classRef.itemAdapter.add(one);
                break;
            case 1:
                final PreviousAppointmentsSource previousAppointmentsSource = (PreviousAppointmentsSource) receiver;
                final Appointment item = (Appointment) o;
                // This only links the repository to the appointment; nothing is written.
                item.daoSession = previousAppointmentsSource.repository;
                break;
            case 2:
                final ShoppingListItemRepositoryImpl shoppingListItemRepository = (ShoppingListItemRepositoryImpl) receiver;
                final ShoppingListItem shoppingListItem = (ShoppingListItem) o;
                shoppingListItemRepository.daoSession.shoppingListItemDao.save(shoppingListItem);
                break;
            // Every id other than 0, 1 and 2 lands here, negative ids included.
            default:
                final ShoppingListRepositoryImpl shoppingListRepository = (ShoppingListRepositoryImpl) receiver;
                final DietEntry dietEntry = (DietEntry) o;
                shoppingListRepository.deleteLocalList(dietEntry);
                break;
        }
    }

    /**
     * Uses the interface default, so the returned consumer runs this dispatcher's branch and then
     * after. If this branch throws, after does not run.
     */
    @Override
    public final Consumer andThen(final Consumer after) {
        return Consumer.super.andThen(after);
    }
}
