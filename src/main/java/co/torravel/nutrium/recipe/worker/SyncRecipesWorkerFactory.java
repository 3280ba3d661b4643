package co.torravel.nutrium.recipe.worker;

import app.service.PatientStore;
import recipestore.RecipeStore;

import jm.c_2;

/**
 * Builds worker dependencies lazily, resolving fresh store instances each time get is called.
 */
public final class SyncRecipesWorkerFactory implements c_2 {
  public final bo.Provider<PatientStore> patientStoreProvider;

  public final bo.Provider<RecipeStore> recipeStoreProvider;

  public SyncRecipesWorkerFactory(bo.Provider<PatientStore> patientStoreProvider,
      bo.Provider<RecipeStore> recipeStoreProvider) {
    this.patientStoreProvider = patientStoreProvider;
    this.recipeStoreProvider = recipeStoreProvider;
  }

  @Override
  public final Object get() {
    return new SyncRecipesWorker.Dependencies(patientStoreProvider.get(), recipeStoreProvider.get());
  }
}
