/*
 * Holds one stored recipe's columns and caches its components and preparation steps once loaded,
 * until the matching reset method clears the cache. The static lookups reach the DAO session
 * through the application object. applyAttributes copies server attributes onto the columns. The
 * lazy getters and resets are synchronized on the entity, so a reset cannot interleave with a
 * load.
 */
package app.recipe.model;

import android.content.Context;

import java.util.Date;
import java.util.List;

import app.dao2.DaoSession;
import app.recipechoice.RecipeChoiceEntity;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.preparationstep.PreparationStepDao;
import co.torravel.nutrium.recipe.network.RecipeAttributes;
import co.torravel.nutrium.recipecomponent.RecipeComponentDao;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import entity.BaseEntity;

import org.greenrobot.greendao.DaoException;

import preparationstep.PreparationStepEntity;

/**
 * A recipe (table RECIPE). Its components and preparation steps are loaded from their tables on
 * first use through the session that RecipeDao attaches.
 */
public final class RecipeEntity extends BaseEntity {

    public String name;
    public String description;
    public String imageUrl;
    public Integer preparationTime;
    public Double yield;
    public Integer yieldUnitOfMeasureId;
    public Integer totalTime;
    public Double portion;
    public String portionName;
    public Double commonMeasure;

    /**
     * Null means not loaded yet, while an empty list means loaded with nothing found, so an empty
     * result is not queried again.
     */
    public List<RecipeChoiceEntity> components;
    public List<PreparationStepEntity> preparationSteps;

    public RecipeEntity() {
    }

    public RecipeEntity(long id, String name, String description, String imageUrl, Integer preparationTime,
                        Double yield, Integer yieldUnitOfMeasureId, Integer totalTime, Double portion,
                        String portionName, Double commonMeasure, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.preparationTime = preparationTime;
        this.yield = yield;
        this.yieldUnitOfMeasureId = yieldUnitOfMeasureId;
        this.totalTime = totalTime;
        this.portion = portion;
        this.portionName = portionName;
        this.commonMeasure = commonMeasure;
    }

    /**
     * The stored recipe with this id, or null when there is none.
     */
    public static RecipeEntity findById(Context context, long id) {
        // The context's application context must be the app's Application subclass, otherwise this
        // cast throws ClassCastException.
        DaoSession session = ((Application) context.getApplicationContext()).getDaoSession();
        return session.recipeDao.load(id);
    }

    /**
     * A null id returns null without touching the database.
     */
    public static RecipeEntity find(Context context, Long id) {
        return id == null ? null : findById(context, id);
    }

    public synchronized List<RecipeChoiceEntity> getComponents() {
        if (components == null) {
            // An entity with no session attached fails here with DaoException on its first read
            // instead of returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Components come back in the query's default order, unlike preparation steps, which
            // are ordered by id.
            components = daoSession.recipeComponentDao.queryBuilder()
                    .where(RecipeComponentDao.Properties.RecipeId.eq(id))
                    .list();
        }
        return components;
    }

    public synchronized List<PreparationStepEntity> getPreparationSteps() {
        if (preparationSteps == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            preparationSteps = daoSession.preparationStepDao.queryBuilder()
                    .where(PreparationStepDao.Properties.RecipeId.eq(id))
                    .orderAsc(PreparationStepDao.Properties.Id)
                    .list();
        }
        return preparationSteps;
    }

    /**
     * Call this after the component rows change, so that the next getComponents reads them again;
     * the reset itself runs no query.
     */
    public synchronized void resetComponents() {
        components = null;
    }

    public synchronized void resetPreparationSteps() {
        preparationSteps = null;
    }

    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        // The cast expects recipe attributes; any other RestAttributes subtype throws
        // ClassCastException after the base fields have already been applied.
        RecipeAttributes attributes = (RecipeAttributes) restAttributes;
        this.name = attributes.getName();
        this.description = attributes.getDescription();
        this.imageUrl = attributes.getImageUrl();
        this.preparationTime = attributes.getPreparationTime();
        this.yield = attributes.getYield();
        this.yieldUnitOfMeasureId = attributes.getYieldUnitOfMeasureId();
        this.totalTime = attributes.getTotalTime();
        this.portion = attributes.getPortion();
        this.portionName = attributes.getPortionName();
        this.commonMeasure = attributes.getCommonMeasure();
    }
}
