/*
 * Runs one of two side effects per item, chosen by switching_field. In mode 0 it hands an
 * Appointment the source's DAO session; otherwise it deletes a shopping list item.
 */
package appointments;

import app.appointment.Appointment;
import app.dao.entity.DietEntry;

import java.util.function.Consumer;

import shoppinglistrepository.ShoppingListRepositoryImpl;

public final class SwitchConsumer implements Consumer {
    public final int switching_field;
    public final Object target;

    public SwitchConsumer(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.switching_field) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object item) {
        switch (this.switching_field) {
            case 0:
                // Mode 0 requires a NextAppointmentsSource target and Appointment items.
                NextAppointmentsSource source = (NextAppointmentsSource) this.target;
                ((Appointment) item).daoSession = source.repository;
                return;
            // The target must be a ShoppingListRepositoryImpl; the key deleted is the DietEntry's
            // id.
            default:
                ((ShoppingListRepositoryImpl) this.target).daoSession.shoppingListItemDao.deleteByKey(((DietEntry) item).id);
                return;
        }
    }
}
