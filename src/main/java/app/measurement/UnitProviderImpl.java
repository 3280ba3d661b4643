package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.callbacks3.PatientDashboardCallable;
import app.di3.DeferredValueTask;
import app.velvelin.ReminderCallable;
import shoppinglistrepository.ShoppingListItemMeasurementFunction;

import hn.j_2;

import preferences.PreferencesStore;

import Single;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Units backed by PreferencesStore; every stream is built fresh on each call.
 */
public final class UnitProviderImpl implements UnitsRepository {
    public final PreferencesStore service;


    public UnitProviderImpl(PreferencesStore store) {
        service = store;
    }

    @Override
    public final o_2<UnitOfMeasurement> metricUnits() {
        // The callable is created here, and the result goes through v(Schedulers.io()), like
        // imperialUnits and defaultUnits.
        return new j_2<>(new PatientDashboardCallable(this, 1)).v(Schedulers.io());
    }

    @Override
    public final o_2<UnitOfMeasurement> imperialUnits() {
        return new j_2<>(new ReminderCallable(this, 3)).v(Schedulers.io());
    }

    @Override
    public final o_2<UnitOfMeasurement> unitsFor(MeasurementType type) {
        // Starts from the type's unitType and maps it with this provider and the type. Unlike the
        // other methods, it applies no v(...) call.
        return o_2.o(type.unitType).g(new ShoppingListItemMeasurementFunction(this, type, 1));
    }

    @Override
    public final o_2<UnitOfMeasurement> defaultUnits() {
        return new j_2<>(new DeferredValueTask(this, 3)).v(Schedulers.io());
    }
}
