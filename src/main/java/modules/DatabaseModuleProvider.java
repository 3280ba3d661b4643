/*
 * A Dagger factory whose get builds one of four values, chosen by providerId, from an untyped
 * dependency that must match that id. Id 0 turns a WaterGoalRepository provider into a
 * DeviceRemovalCallback. Id 1 turns a ReminderRepository provider into a ReminderScheduler. Id 2
 * turns a DaoSession provider into an AppointmentsPager. Any other id expects a DatabaseModule and
 * returns the database name.
 */
package modules;

import app.dao2.DaoSession;

import app.di2.DatabaseModule;

import appointments.AppointmentsPager;

import dagger.internal.Factory;

import app.work2.ReminderRepository;

import reminders.ReminderScheduler;

import app.waterintake.WaterGoalRepository;

import device.DeviceRemovalCallback;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseModuleProvider implements Factory {
    public final int providerId;
    public final Object dependency;

    public DatabaseModuleProvider(Object provider, int providerId) {
        this.providerId = providerId;
        this.dependency = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // A dependency of the wrong type for the given id fails with a ClassCastException at the
        // cast.
        switch (this.providerId) {
            case 0:
                WaterGoalRepository waterGoalRepository = ((Provider<WaterGoalRepository>) this.dependency).get();
                return new DeviceRemovalCallback(waterGoalRepository);
            case 1:
                ReminderRepository reminderRepository = ((Provider<ReminderRepository>) this.dependency).get();
                return new ReminderScheduler(reminderRepository);
            case 2:
                DaoSession daosession = ((Provider<DaoSession>) this.dependency).get();
                return new AppointmentsPager(daosession);
            default:
                DatabaseModule databaseModule = (DatabaseModule) this.dependency;
                // The module is only checked for null. The name returned below is a constant and
                // does not depend on the module's state.
                Objects.requireNonNull(databaseModule);
                return "nutrium_database_production";
        }
    }
}
