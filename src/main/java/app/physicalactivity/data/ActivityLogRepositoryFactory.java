/*
 * Dagger factory that builds the physical activity log repository. Each get() asks each of the
 * five providers for a value at that moment and passes those values to a new
 * ActivityLogRepositoryImpl, so every call yields a separate repository object.
 */
package app.physicalactivity.data;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogService;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;

public final class ActivityLogRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<PhysicalActivityRepository> runnerProvider;
    public final javax.inject.Provider<DaoSession> daoSessionProvider;
    public final javax.inject.Provider<PhysicalActivityLogService> serviceProvider;
    public final javax.inject.Provider<SQLiteDatabase> databaseProvider;
    public final javax.inject.Provider<PreferencesStore> syncStoreProvider;

    public ActivityLogRepositoryFactory(
            javax.inject.Provider<PhysicalActivityRepository> runnerProvider,
            javax.inject.Provider<DaoSession> daoSessionProvider,
            javax.inject.Provider<PhysicalActivityLogService> serviceProvider,
            javax.inject.Provider<SQLiteDatabase> databaseProvider,
            javax.inject.Provider<PreferencesStore> syncStoreProvider
    ) {
        this.runnerProvider = runnerProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.serviceProvider = serviceProvider;
        this.databaseProvider = databaseProvider;
        this.syncStoreProvider = syncStoreProvider;
    }

    @Override
    public final Object get() {
        // The arguments must stay in the constructor's order: runner, DAO session, service,
        // database, then the preference store where the repository keeps its last sync time.
        return new ActivityLogRepositoryImpl(
                runnerProvider.get(),
                daoSessionProvider.get(),
                serviceProvider.get(),
                databaseProvider.get(),
                syncStoreProvider.get()
        );
    }
}
