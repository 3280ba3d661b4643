/*
 * Dagger factory that, on each get call, takes a PatientStore and a RecipeManager from its
 * providers and returns a new SyncRecipesWorker.RecipeWorkerFactory built from them.
 * recipeStoreProvider supplies the RecipeManager despite its name.
 */
package co.torravel.nutrium.recipe.worker;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.PatientStore;
import recipe.RecipeManager;


public final class SyncRecipesWorkerFactory implements Factory {
  public final Provider<PatientStore> patientStoreProvider;

  public final Provider<RecipeManager> recipeStoreProvider;

  public SyncRecipesWorkerFactory(Provider<PatientStore> patientStoreProvider,
      Provider<RecipeManager> recipeStoreProvider) {
    this.patientStoreProvider = patientStoreProvider;
    this.recipeStoreProvider = recipeStoreProvider;
  }

  @Override
  public final Object get() {
    return new SyncRecipesWorker.RecipeWorkerFactory(patientStoreProvider.get(), recipeStoreProvider.get());
  }
}
