/*
 * A Dagger factory that builds one of three objects by kind: an EditShoppingListViewModel (0), an
 * AppSettings (1), or a ProfessionalAppointmentsService obtained through what contextProvider
 * supplies. The provider field is typed Object because the two constructors store different
 * things. The three-argument constructor stores a Provider that branches 0 and 1 call. The
 * two-argument constructor stores a ServiceModule and fixes kind at 2.
 */
package app.shoppinglist.provider;

import android.content.Context;

import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsService;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

import java.util.Objects;

import z.ServiceModule;

import app.service.PatientStore;

import preferences.PreferencesStore;

import settings.AppSettings;

import shoppinglistrepository.ShoppingListRepository;

public final class ShoppingListServicesFactory implements dagger.internal.Factory {
  // Selects which object get() builds
  public final int kind;
  public final javax.inject.Provider contextProvider;

  public final Object provider;

  public ShoppingListServicesFactory(javax.inject.Provider contextProvider, javax.inject.Provider provider, int kind) {
    this.kind=kind;
    this.contextProvider = contextProvider;
    this.provider=provider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
        case 0:
            PatientStore settingsStorage = (PatientStore) this.contextProvider.get();
            // Casting provider to Provider only holds for the three-argument constructor; the
            // ServiceModule constructor sets kind to 2, so it never reaches this branch.
            ShoppingListRepository repository = (ShoppingListRepository) ((javax.inject.Provider) provider).get();
            return new EditShoppingListViewModel(settingsStorage, repository);
        case 1:
            Context context = (Context) this.contextProvider.get();
            PreferencesStore preferencesStore = (PreferencesStore) ((javax.inject.Provider) provider).get();
            return new AppSettings(context, preferencesStore);
        default:
            // In this branch contextProvider is read as a different type than in branch 0.
            tu.z_2 retrofit = (tu.z_2) this.contextProvider.get();
            ProfessionalAppointmentsService service = retrofit.b(ProfessionalAppointmentsService.class);
            // A null service fails at once with this message, instead of passing null on to
            // whatever depends on it.
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
            return service;
    }
  }

  public ShoppingListServicesFactory(ServiceModule provider, javax.inject.Provider contextProvider) {
    this.kind=2;
    this.provider=provider;
    this.contextProvider = contextProvider;
  }
}
