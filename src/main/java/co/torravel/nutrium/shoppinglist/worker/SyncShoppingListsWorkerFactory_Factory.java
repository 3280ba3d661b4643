/*
 * Dagger factory that builds a new SyncShoppingListsWorker.SyncShoppingListsWorkerFactory on each
 * get() call. It takes a ShoppingListRepository and a PatientManager from its two providers at
 * that moment.
 */
package co.torravel.nutrium.shoppinglist.worker;

import shoppinglistrepository.ShoppingListRepository;

import dagger.internal.Factory;

import patient.PatientManager;

public final class SyncShoppingListsWorkerFactory_Factory implements Factory<SyncShoppingListsWorker.SyncShoppingListsWorkerFactory> {
    public final javax.inject.Provider<PatientManager> syncProvider;
    public final javax.inject.Provider<ShoppingListRepository> listsProvider;

    public SyncShoppingListsWorkerFactory_Factory(javax.inject.Provider<ShoppingListRepository> listsProvider, javax.inject.Provider<PatientManager> syncProvider) {
        this.listsProvider = listsProvider;
        this.syncProvider = syncProvider;
    }


    @Override public SyncShoppingListsWorker.SyncShoppingListsWorkerFactory get() {
        // Arguments go repository first, then PatientManager. This follows the constructor's
        // parameter order, not the order the fields are declared in.
        return new SyncShoppingListsWorker.SyncShoppingListsWorkerFactory(this.listsProvider.get(), this.syncProvider.get());
    }
}
