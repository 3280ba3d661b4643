/*
 * Dagger factory that builds one of two repositories, picked by kind, from four injected providers
 * whose roles shift with that kind. Kind 0 yields a PhysicalActivityGoalRepository from a
 * PhysicalActivityRepository, a DaoSession, the goal service and an SQLiteDatabase. Any other kind
 * yields a WaterIntakeLogRepositoryImpl from a DaoSession, the water intake service, an
 * SQLiteDatabase and a PreferencesStore. Each get call constructs a new instance.
 */
package app.activity;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalService;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogService;

import app.dao2.DaoSession;
import app.waterintake.WaterIntakeLogRepositoryImpl;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;

public final class PhysicalActivityRepositoryProvider implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider sessionOrServiceProvider;
    public final javax.inject.Provider serviceOrDatabaseProvider;
    public final javax.inject.Provider databaseOrPreferencesProvider;
    public final javax.inject.Provider repositoryOrSessionProvider;

    /**
     * Providers are stored in argument order, so callers must pass them in the order the chosen
     * kind's constructor takes them; a mismatch fails with ClassCastException in get.
     */
    public PhysicalActivityRepositoryProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, int kind) {
        this.kind = kind;
        this.repositoryOrSessionProvider = provider;
        this.sessionOrServiceProvider = provider2;
        this.serviceOrDatabaseProvider = provider3;
        this.databaseOrPreferencesProvider = provider4;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Every nonzero kind, not only 1, builds the water intake repository.
        if (this.kind != 0) {
            DaoSession daoSession = (DaoSession) this.repositoryOrSessionProvider.get();
            return new WaterIntakeLogRepositoryImpl(daoSession, (WaterIntakeLogService) this.sessionOrServiceProvider.get(), (SQLiteDatabase) this.serviceOrDatabaseProvider.get(), (PreferencesStore) this.databaseOrPreferencesProvider.get());
        }
        return new PhysicalActivityGoalRepository((PhysicalActivityRepository) this.repositoryOrSessionProvider.get(), (DaoSession) this.sessionOrServiceProvider.get(), (PhysicalActivityGoalService) this.serviceOrDatabaseProvider.get(), (SQLiteDatabase) this.databaseOrPreferencesProvider.get());
    }
}
