/*
 * A Dagger factory that builds one of two objects from the same three untyped providers. Kind 0
 * yields a SessionFormBinding from a context, dialog choices and a patient store. Any other kind
 * yields a ShoppingListsManager from a shopping list repository, a DAO session and a patient
 * store. Each slot must supply the type that the chosen branch casts to, or get() throws
 * ClassCastException.
 */
package app.appointments.provider;

import android.content.Context;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListRepository;

import shoppingpaging.ShoppingListsManager;

import app.dao2.DaoSession;
import app.di4.DialogChoices;

public final class ContextServiceFactory implements dagger.internal.Factory {
  // Selects which object get() builds
  public final int kind;
  public final javax.inject.Provider contextProvider;
  public final javax.inject.Provider serviceProvider;
  public final javax.inject.Provider settingsProvider;

  @Override
  public final Object get() {
    switch (this.kind) {
        case 0:
            Context context = (Context) this.contextProvider.get();
            DialogChoices dialogChoices = (DialogChoices) this.serviceProvider.get();
            PatientStore patientStore = (PatientStore) this.settingsProvider.get();
            return new SessionFormBinding(context, dialogChoices, patientStore);
        // Every nonzero kind lands here and reinterprets the slots: contextProvider must supply a
        // repository and serviceProvider a DAO session.
        default:
            ShoppingListRepository shoppingListRepository = (ShoppingListRepository) this.contextProvider.get();
            DaoSession sessionStorage = (DaoSession) this.serviceProvider.get();
            PatientStore patientStore2 = (PatientStore) this.settingsProvider.get();
            return new ShoppingListsManager(shoppingListRepository, sessionStorage, patientStore2);
    }
  }

  public ContextServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider serviceProvider, javax.inject.Provider settingsProvider, int kind) {
    this.kind=kind;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
  }
}
