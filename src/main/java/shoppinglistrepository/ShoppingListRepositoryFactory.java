/*
 * Builds a ShoppingListRepositoryImpl from four providers as a Dagger factory. Each get() asks
 * every provider again and returns a new repository. So whether instances share a session, a
 * database or a service depends on how those providers are scoped.
 */
package shoppinglistrepository;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.shoppinglist.network.ShoppingListService;

import app.dao2.DaoSession;
import app.service.PatientStore;

public final class ShoppingListRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DaoSession> daoSessionProvider;
    public final javax.inject.Provider<SQLiteDatabase> databaseProvider;
    public final javax.inject.Provider<ShoppingListService> serviceProvider;
    public final javax.inject.Provider<PatientStore> userSessionProvider;

    public ShoppingListRepositoryFactory(javax.inject.Provider<ShoppingListService> serviceProvider, javax.inject.Provider<DaoSession> daoSessionProvider, javax.inject.Provider<SQLiteDatabase> databaseProvider, javax.inject.Provider<PatientStore> userSessionProvider) {
        this.serviceProvider = serviceProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.databaseProvider = databaseProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the constructor's order: service, session, database, then patient
        // store.
        return new ShoppingListRepositoryImpl(this.serviceProvider.get(), this.daoSessionProvider.get(), this.databaseProvider.get(), this.userSessionProvider.get());
    }
}
