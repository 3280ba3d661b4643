/*
 * A Dagger factory whose mode chooses which of three objects get() builds from the same three raw
 * providers: AnalyticsSetup for 0, PatientEntity for 1, and ShoppingListItemRepositoryImpl for any
 * other mode. Because the providers are untyped, the order they were passed in must match the
 * chosen mode. For example, mode 1 needs a ReminderRepository, a WorkManager and a
 * PreferencesStore, in that order.
 */
package app.dispatch2;

public final class ServiceProvider implements dagger.internal.Factory {
    public final int mode;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;

    public ServiceProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = (com.google.firebase.analytics.FirebaseAnalytics) first.get();
                preferences.PreferencesStore preferencesStore = (preferences.PreferencesStore) second.get();
                session.GetSessionCountUseCase getSessionCountUseCase = (session.GetSessionCountUseCase) third.get();
                app.dispatch2.AnalyticsSetup analyticsSetup = new app.dispatch2.AnalyticsSetup(firebaseAnalytics, preferencesStore, getSessionCountUseCase);
                return analyticsSetup;
            }
            case 1: {
                app.work2.ReminderRepository reminderRepository = (app.work2.ReminderRepository) first.get();
                androidx.work.WorkManager workEnqueuer = (androidx.work.WorkManager) second.get();
                preferences.PreferencesStore preferencesStore = (preferences.PreferencesStore) third.get();
                caldedex.PatientEntity patientEntity = new caldedex.PatientEntity(reminderRepository, workEnqueuer, preferencesStore);
                return patientEntity;
            }
            // Any mode other than 0 and 1 lands here, so an unknown mode silently builds a
            // shopping-list repository.
            default: {
                co.torravel.nutrium.shoppinglist.network.ShoppingListItemService shoppingListItemService = (co.torravel.nutrium.shoppinglist.network.ShoppingListItemService) first.get();
                app.dao2.DaoSession daoSession = (app.dao2.DaoSession) second.get();
                android.database.sqlite.SQLiteDatabase database = (android.database.sqlite.SQLiteDatabase) third.get();
                shoppinglistrepository.ShoppingListItemRepositoryImpl repository = new shoppinglistrepository.ShoppingListItemRepositoryImpl(shoppingListItemService, daoSession, database);
                return repository;
            }
        }
    }
}
