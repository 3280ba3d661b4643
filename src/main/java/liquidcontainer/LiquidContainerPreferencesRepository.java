/*
 * Stores the chosen LiquidContainerType in a PreferencesStore as its integer code. currentType()
 * reads it synchronously and resolves bad values to GLASS. The reactive getters wrap that read,
 * and the setter wraps a write; each runs on the io scheduler. The capacity getter reads the
 * current type's volume directly.
 */
package liquidcontainer;

import co.torravel.nutrium.enums.LiquidContainerType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import preferences.PreferencesStore;

/**
 * Keeps the chosen liquid container in the preferences, by its code under
 * notification_preference_water_container_type.
 */
public final class LiquidContainerPreferencesRepository implements LiquidContainerRepository {
    public final PreferencesStore preferences;

    public LiquidContainerPreferencesRepository(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    /**
     * The stored container, read now; GLASS when nothing (or an unknown code) is stored.
     */
    public final LiquidContainerType currentType() {
        // GLASS's own code is the default, so a missing key resolves to GLASS through the normal
        // lookup.
        Integer code = preferences.getInt("notification_preference_water_container_type", LiquidContainerType.GLASS.code);
        LiquidContainerType type = (LiquidContainerType) LiquidContainerType.byCode.get(code);
        // A code with no entry in byCode and the UNKNOWN type both become GLASS, so callers never
        // receive null or UNKNOWN.
        return type == null || type == LiquidContainerType.UNKNOWN ? LiquidContainerType.GLASS : type;
    }

    @Override
    public final Single<LiquidContainerType> observeLiquidContainer() {
        // fromCallable defers the read until subscription, so each subscriber gets the value
        // stored at that moment.
        return Single.fromCallable(this::currentType).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<LiquidContainerType> getLiquidContainerType() {
        return observeLiquidContainer().toObservable();
    }

    @Override
    public final Completable setLiquidContainerType(LiquidContainerType type) {
        return Completable.fromAction(() -> {
            PreferencesStore.Editor editor = preferences.edit();
            editor.putInt("notification_preference_water_container_type", type.code);
            editor.commit();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public final float getDefaultLiquidContainerCapacity() {
        // Reads synchronously on the caller's thread, unlike the reactive getters.
        return currentType().volumeMl;
    }
}
