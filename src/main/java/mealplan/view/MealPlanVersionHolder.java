package mealplan.view;

import android.content.Context;

import co.torravel.nutrium.Application;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MealPlanVersionHolder extends BaseMealItem {
    public MealPlanVersion item;

    public MealPlanVersionHolder(Context context, MealPlanVersion entity) {
        super(context, entity);
        // Relies on setEntity having set item during the super constructor and on the application
        // context being Application.
        this.item.daoSession = ((Application)context.getApplicationContext()).getDaoSession();
    }

    @Override
    public final boolean equals(Object o) {
        // Throws for objects that are not holders, and null ids are not handled.
        MealPlanVersionHolder holder = (MealPlanVersionHolder)o;
        return holder.item.id.equals(this.item.id);
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        this.item = (MealPlanVersion)entity;
    }
}
