/*
 * Persistent food diary for one date, linked to an optional meal plan version. It can be built
 * three ways: as a new local entry, from a server response, or as a full row from storage. Its
 * meals are loaded through the attached DaoSession and cached in cachedMeals until cleared, so
 * attachDao must run before loadMeals or getMealPlanVersion. findByDate and createItem connect it
 * to the rest of the diary code.
 */
package app.privavex;

import android.content.Context;

import androidx.lifecycle.q0_2;

import app.dao2.DaoSession;
import app.lanmedex.PrivaVexMeal;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.privavex.PrivaVexDao;
import co.torravel.nutrium.privavex.network.PrivaVexResponse;

import de.greenrobot.dao.DaoException;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import mealplan.view.MealPlanVersion;

public final class PrivaVexEntity extends BaseEntity {

    public String uuid;

    /**
     * Set only from a server response or a stored row; a new local entry leaves it null.
     */
    public Long remoteId;

    /**
     * True for entries built from a server response, false for new local ones.
     */
    public boolean remote;

    public LocalDate date;

    public Long mealPlanVersionId;

    public boolean dirty;

    /**
     * Meals cache: null means not loaded yet, and writes happen under this object's lock.
     */
    public ArrayList cachedMeals;

    /**
     * Transient, so Java serialization skips it; attachDao sets it together with daoSession.
     */
    public transient PrivaVexDao dao;

    public PrivaVexEntity() {
    }

    public PrivaVexEntity(Long mealPlanVersionId, Date date) {
        // A new local entry gets a random UUID, and its creation and update times get the same
        // value.
        this.uuid = UUID.randomUUID().toString();
        this.mealPlanVersionId = mealPlanVersionId;
        this.date = q0_2.C(date);
        this.remote = false;
        this.dirty = false;
        this.createdAt = this.updatedAt = com.google.gson.internal.d_2.z(LocalDateTime.now());
    }

    public PrivaVexEntity(PrivaVexResponse response) {
        // Server entries pass null where the stored-row constructor passes the id, and they keep
        // the server's id and uuid.
        super(null, response.getCreatedAt(), response.getUpdatedAt());
        this.remoteId = response.getId();
        String val = response.getDate();
        // A response without a date leaves date null rather than failing.
        this.date = val != null ? q0_2.u(val) : null;
        this.mealPlanVersionId = response.getMealPlanVersionId();
        this.uuid = response.getUuid();
        this.remote = true;
        this.dirty = false;
    }

    public PrivaVexEntity(
            long id,
            Long remoteId,
            LocalDate date,
            Long mealPlanVersionId,
            String uuid,
            boolean remote,
            boolean dirty,
            Date createdAt,
            Date updatedAt) {
        super(Long.valueOf(id), createdAt, updatedAt);
        this.remoteId = remoteId;
        this.date = date;
        this.mealPlanVersionId = mealPlanVersionId;
        this.uuid = uuid;
        this.remote = remote;
        this.dirty = dirty;
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new PrivaVexController(context, this);
    }

    public final void attachDao(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears dao, so the two fields stay in step.
        this.dao = daoSession != null ? daoSession.privaVexDao : null;
    }

    public final synchronized void clearCachedMeals() {
        cachedMeals = null;
    }

    
    /**
     * Returns the cached list unless forceReload is true or nothing is cached; in either of those
     * cases it queries the meals that are not marked deleted.
     */
    public final List<PrivaVexMeal> loadMeals(boolean forceReload) {
        if (forceReload) {
            this.clearCachedMeals();
        }
        ArrayList meals = this.cachedMeals;
        if (meals == null) {
            // has DAO session
            DaoSession daoSession = this.daoSession;
            // Loading needs the session, so a detached entity fails here with DaoException.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            daoSession.clear();

            List _cachedMeals;
            // The query runs outside the lock, so two threads may both query, but only one result
            // is kept.
            _cachedMeals = this.daoSession.privaVexMealDao.queryNotDeleted(id, forceReload);

            synchronized (this) {
                // check again for synchronised threads
                if (this.cachedMeals == null) {
                    // The first thread to get here stores its list. A later thread keeps that list
                    // and drops its own, so all callers see the same cached instance.
                    this.cachedMeals = (ArrayList) _cachedMeals;
                }
                meals = this.cachedMeals;
            }
        }
        // Returns the list read under the lock, so a later concurrent clear does not affect it.
        return meals;
    }

    
    public final MealPlanVersion getMealPlanVersion() {
        // Loads the version from the database on every call; with a null mealPlanVersionId,
        // getParent returns null without making this load.
        return (MealPlanVersion) this.daoSession.mealPlanVersionDao.load(
                this.mealPlanVersionId);
    }

    
    public static PrivaVexEntity findByDate(Context context, Date date) {

        PrivaVexDao privaVexDao =
                ((Application) context.getApplicationContext())
                        .getDaoSession().privaVexDao;
        Objects.requireNonNull(privaVexDao);
        // requireNonNull makes a session without a diary DAO fail here with a
        // NullPointerException.
        return privaVexDao.findByDate(q0_2.C(date));
    }

    
    /** The meal plan version this diary follows (null when it follows none or it is gone). */
    public final MealPlanVersion getParent() {
        return mealPlanVersionId == null ? null : getMealPlanVersion();
    }

    /** Drops the cached meals, so the next read loads them again from the database. */
    public final void reload() {
        clearCachedMeals();
    }

    /** The diary's meals (read from the database again when forceReload). */
    public final List<PrivaVexMeal> getMealWrappers(boolean forceReload) {
        return loadMeals(forceReload);
    }
}
