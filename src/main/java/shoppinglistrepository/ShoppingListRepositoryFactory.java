package shoppinglistrepository;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.shoppinglist.network.ShoppingListService;

import app.dao2.DaoSession;
import app.service.PatientStore;

/**
 * Builds a new repository on every get(), drawing each dependency from its provider.
 */
public final class ShoppingListRepositoryFactory implements jm.c_2 {
    public final bo.a_2<DaoSession> daoSessionProvider;
    public final bo.a_2<SQLiteDatabase> databaseProvider;
    public final bo.a_2<ShoppingListService> serviceProvider;
    public final bo.a_2<PatientStore> userSessionProvider;

    public ShoppingListRepositoryFactory(bo.a_2<ShoppingListService> serviceProvider, bo.a_2<DaoSession> daoSessionProvider, bo.a_2<SQLiteDatabase> databaseProvider, bo.a_2<PatientStore> userSessionProvider) {
        this.serviceProvider = serviceProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.databaseProvider = databaseProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public final Object get() {
        return new ShoppingListRepositoryImpl(this.serviceProvider.get(), this.daoSessionProvider.get(), this.databaseProvider.get(), this.userSessionProvider.get());
    }
}
