/*
 * Fetches the patient's recipes from the recipe service and writes them, with their preparation
 * steps and components, into the DAO session, and reads single recipes back from it. syncRecipes
 * and getById start the fetch, store turns the answer into entities and replaces the stored steps
 * and components of each returned recipe, and getRecipe reads only what a sync has written.
 * Recipes missing from an answer keep their stored rows.
 */
package recipe;

import java.util.ArrayList;
import java.util.List;

import app.dao2.DaoSession;
import app.recipe.model.RecipeEntity;
import app.recipechoice.RecipeChoiceEntity;
import co.torravel.nutrium.preparationstep.PreparationStepDao;
import co.torravel.nutrium.preparationstep.network.PreparationStepAttributes;
import co.torravel.nutrium.recipe.network.PreparationStepRelationships;
import co.torravel.nutrium.recipe.network.RecipeAttributes;
import co.torravel.nutrium.recipe.network.RecipeComponentRelationships;
import co.torravel.nutrium.recipe.network.RecipesService;
import co.torravel.nutrium.recipecomponent.RecipeComponentDao;
import co.torravel.nutrium.recipecomponent.network.RecipeComponentAttributes;
import co.torravel.nutrium.mealplan.network.RecipeRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import preparationstep.PreparationStepEntity;

/**
 * The patient's recipes: fetched from GET /v2/patients/{id}/recipes and stored with their
 * components and preparation steps (the stored set is replaced by the answer), and read back by id.
 */
public final class RecipeManager {
    /**
     * Shared by store's writes and getRecipe's reads, so a read sees what the last finished sync
     * stored.
     */
    public final DaoSession daoSession;
    public final RecipesService service;

    public RecipeManager(DaoSession daoSession, RecipesService service) {
        this.daoSession = daoSession;
        this.service = service;
    }

    /**
     * The fetch is subscribed on the io scheduler and store runs as the success side effect.
     * ignoreElement then reduces the answer to plain completion, so a subscriber learns only that
     * the recipes were fetched and stored, or gets the error of either step.
     */
    public Completable syncRecipes(long patientId) {
        return service.index(patientId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> store(response.getData()))
                .ignoreElement();
    }

    /** The callers hand the patient id of the current patient: the recipes of that patient are synced. */
    public Completable getById(Long patientId) {
        return syncRecipes(patientId);
    }

    /**
     * A missing row makes the callable return null, which RxJava turns into an empty completion
     * rather than an error.
     */
    public Maybe<RecipeEntity> getRecipe(long recipeId) {
        return Maybe.fromCallable(() -> daoSession.recipeDao.load(recipeId))
                .subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    private void store(List<RestElement<RecipeAttributes, RecipeRelationships>> elements) {
        // A null list stores nothing and leaves every stored row as it was.
        if (elements == null) {
            return;
        }
        List<RecipeEntity> recipes = new ArrayList<>();
        List<PreparationStepEntity> steps = new ArrayList<>();
        List<RecipeChoiceEntity> components = new ArrayList<>();
        for (RestElement<RecipeAttributes, RecipeRelationships> element : elements) {
            RecipeEntity recipe = element.getModel(RecipeEntity.class);
            // An element that maps to no recipe is skipped together with its steps and components.
            if (recipe == null) {
                continue;
            }
            recipes.add(recipe);
            RecipeAttributes attributes = element.getAttributes();
            if (attributes.getPreparationSteps() != null) {
                for (RestElement<PreparationStepAttributes, PreparationStepRelationships> stepElement : attributes.getPreparationSteps()) {
                    PreparationStepEntity step = stepElement.getModel(PreparationStepEntity.class);
                    if (step != null) {
                        // Each step gets the id of the recipe it came under, which is the column
                        // the delete below matches on.
                        step.recipeId = recipe.id;
                        steps.add(step);
                    }
                }
            }
            if (attributes.getRecipeComponents() != null) {
                for (RestElement<RecipeComponentAttributes, RecipeComponentRelationships> componentElement : attributes.getRecipeComponents()) {
                    RecipeChoiceEntity component = componentElement.getModel(RecipeChoiceEntity.class);
                    if (component != null) {
                        component.revision = recipe.id;
                        components.add(component);
                    }
                }
            }
        }
        // For each returned recipe the old steps and components are deleted before the inserts, so
        // a step dropped on the server goes away locally; e.g. a recipe stored with 3 steps and
        // answered with 2 ends with those 2.
        daoSession.runInTx(() -> {
            for (RecipeEntity recipe : recipes) {
                daoSession.preparationStepDao.queryBuilder()
                        .where(PreparationStepDao.Properties.RecipeId.eq(recipe.id))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                daoSession.recipeComponentDao.queryBuilder()
                        .where(RecipeComponentDao.Properties.RecipeId.eq(recipe.id))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // insertOrReplace overwrites rows whose key already exists, so a recipe fetched again
            // is updated in place.
            daoSession.recipeDao.insertOrReplaceInTx(recipes);
            daoSession.preparationStepDao.insertOrReplaceInTx(steps);
            daoSession.recipeComponentDao.insertOrReplaceInTx(components);
        });
    }
}
