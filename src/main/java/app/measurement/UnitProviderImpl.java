package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;


import preferences.PreferencesStore;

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
    public final Single<UnitOfMeasurement> metricUnits() {
        // The callable is created here, and the result goes through v(Schedulers.io()), like
        // imperialUnits and defaultUnits.
        return Single.fromCallable(new UnitPreferenceCallable(this, 1)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<UnitOfMeasurement> imperialUnits() {
        return Single.fromCallable(new UnitPreferenceCallable(this, 2)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<UnitOfMeasurement> unitsFor(MeasurementType type) {
        // Starts from the type's unitType and maps it with this provider and the type. Unlike the
        // other methods, it applies no v(...) call.
        return Single.just(type.unitType).map(new UnitPreferenceCallable(this, type, 1));
    }

    @Override
    public final Single<UnitOfMeasurement> defaultUnits() {
        return Single.fromCallable(new UnitPreferenceCallable(this, 3)).subscribeOn(Schedulers.io());
    }
}
