/*
 * List item holder for a MealPlanVersion. On construction it attaches the application's DAO
 * session to the version so that the version's lazy meal and weekday loads can query the database.
 */
package mealplan.view;

import android.content.Context;

import co.torravel.nutrium.Application;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MealPlanVersionHolder extends BaseMealItem {
    public MealPlanVersion item;

    public MealPlanVersionHolder(Context context, MealPlanVersion entity) {
        super(context, entity);
        // The application context must be the Application class, or the cast throws
        // ClassCastException.
        this.item.daoSession = ((Application)context.getApplicationContext()).getDaoSession();
    }

    @Override
    public final boolean equals(Object o) {
        // Only holders with the same non-null id are equal; otherwise only the same instance is.
        if (!(o instanceof MealPlanVersionHolder)) return false;
        MealPlanVersionHolder holder = (MealPlanVersionHolder)o;
        return o == this || (holder.item.id != null && holder.item.id.equals(this.item.id));
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        this.item = (MealPlanVersion)entity;
    }
}
