package app.physicalactivity.data;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogService;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;

/**
 * Builds one new repository on each get, pulling every dependency from its provider at that
 * moment.
 */
public final class ActivityLogRepositoryFactory implements jm.c_2 {
    public final bo.a_2<PhysicalActivityRepository> runnerProvider;
    public final bo.a_2<DaoSession> daoSessionProvider;
    public final bo.a_2<PhysicalActivityLogService> serviceProvider;
    public final bo.a_2<SQLiteDatabase> databaseProvider;
    public final bo.a_2<PreferencesStore> syncStoreProvider;

    public ActivityLogRepositoryFactory(
            bo.a_2<PhysicalActivityRepository> runnerProvider,
            bo.a_2<DaoSession> daoSessionProvider,
            bo.a_2<PhysicalActivityLogService> serviceProvider,
            bo.a_2<SQLiteDatabase> databaseProvider,
            bo.a_2<PreferencesStore> syncStoreProvider
    ) {
        this.runnerProvider = runnerProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.serviceProvider = serviceProvider;
        this.databaseProvider = databaseProvider;
        this.syncStoreProvider = syncStoreProvider;
    }

    @Override
    public final Object get() {
        return new ActivityLogRepositoryImpl(
                runnerProvider.get(),
                daoSessionProvider.get(),
                serviceProvider.get(),
                databaseProvider.get(),
                syncStoreProvider.get()
        );
    }
}
