package app.recipes;

import app.dao2.DaoSession;
import app.recipe.model.RecipeEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import privavex.data.PrivaVexQueryCallable;

/**
 * The recipes kept on the device, read through the DaoSession's recipe DAO.
 */
public final class RecipeRepository {
    public final DaoSession daos;

    public RecipeRepository(DaoSession daos) {
        this.daos = daos;
    }

    /** Every stored recipe, read on the io scheduler. */
    @SuppressWarnings("unchecked")
    public Single<List<RecipeEntity>> getAll() {
        return Single.fromCallable(new PrivaVexQueryCallable(this, 3)).map(recipes -> (List<RecipeEntity>) recipes).subscribeOn(Schedulers.io());
    }
}
