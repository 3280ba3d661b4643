/*
 * Meal plan entity holding recommendations, supplements, a draft flag, a begin date and a plan
 * type resolved from a numeric code. It is filled either from stored column values or from a
 * network MealPlanResponse, and applyAttributes later refreshes the text fields and type from REST
 * attributes. Its versions are loaded lazily through the greenDAO session the entity is attached
 * to, and loadForDate finds a stored plan by its begin date.
 */
package mealplan;

import android.content.Context;

import androidx.lifecycle.q0_2;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MealPlanType;
import co.torravel.nutrium.mealplan.network.MealPlanAttributes;
import co.torravel.nutrium.mealplan.network.MealPlanResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import app.dao2.DaoSession;
import co.torravel.nutrium.mealplan.MealPlanDao;
import utility.DateTimeUtils;

import de.greenrobot.dao.DaoException;

import entity.BaseEntity;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mealplan.view.MealPlanVersion;

public final class MealPlan extends BaseEntity {
    /**
     * Cache of the plan's versions; it stays null until the first getMeals() call fills it.
     */
    public ArrayList __meals;
    public LocalDate _beginDate;
    public MealPlanType _mealPlanType;
    public String nutritionalSupplements;
    public String recommendations;

    public boolean draft;

    public MealPlan(){}

    public MealPlan(final long id, final String recommendations, final String nutritionalSupplements,
                    final int mealPlanTypeCode, final boolean draft, final LocalDate beginDate,
                    final Date createdAt, final Date updatedAt) {
        super(Long.valueOf(id), createdAt, updatedAt);
        this.recommendations = recommendations;
        this.nutritionalSupplements = nutritionalSupplements;
        this.draft = draft;
        _beginDate = beginDate;
        setMealPlanType(mealPlanTypeCode);
    }

    public MealPlan(final MealPlanResponse response) {
        super(response.getId(), response.getCreatedAt(), response.getUpdatedAt());
        this.recommendations = response.getRecommendations();
        this.nutritionalSupplements = response.getNutritionalSupplements();
        setMealPlanType(response.getMealPlanType());

        this.draft = response.isDraft();
        String beginDateNullable = response.getBeginDate();
        // A missing begin date stays null instead of being parsed.
        if (beginDateNullable != null)
            this._beginDate = q0_2.u(beginDateNullable);
        else
            this._beginDate = null;
    }

    /**
     * Only the text fields and type are refreshed; draft and begin date keep their values, and
     * attributes must be MealPlanAttributes or the cast throws.
     */
    @Override
    public final void applyAttributes(RestAttributes attributes) {
        super.applyAttributes(attributes);
        MealPlanAttributes mealPlanAttributes = (MealPlanAttributes) attributes;
        this.recommendations = mealPlanAttributes.getRecommendations();
        this.nutritionalSupplements = mealPlanAttributes.getNutritionalSupplements();
        setMealPlanType(mealPlanAttributes.getMealPlanType());
    }

    public static MealPlan loadForDate(Context context, Date date) {
        // limit(1) keeps unique() from failing when several plans share the begin date; with no
        // match the result is null.
        return (MealPlan) (((Application)context.getApplicationContext()).getDaoSession()).mealPlanDao.queryBuilder().where(MealPlanDao.Properties.BeginDate.eq(DateTimeUtils.toDate(q0_2.C(date)))).limit(1).unique();
    }

    public final List<MealPlanVersion> getMeals() {
        // The field is checked again under the lock after the query, so when two threads race both
        // may query but only the first list is kept.
        if (__meals == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            } else {
                final List<MealPlanVersion> mealPlanVersions = daoSession.mealPlanVersionDao.findByMealPlanId(id);
                synchronized (this) {
                    if (__meals == null) {
                        this.__meals = (ArrayList) mealPlanVersions;
                    }
                }
            }
        }

        return __meals;
    }

    /**
     * The code is looked up in MealPlanType.byCode; a null code leaves the type null.
     */
    public final void setMealPlanType(final Integer code) {
        this._mealPlanType = code != null ? (MealPlanType) MealPlanType.byCode.get(code) : null;
    }
}
