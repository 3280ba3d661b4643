/*
 * Display item for a Meal. It builds a title from the meal's time and a name from either the
 * custom name or the meal type's label, adding a count when more than one meal of that type is in
 * the plan. It returns nutrient values by MealInformation. The constructor attaches the
 * application's DAO session to the meal, so the plan lookups in getMealName and the meal's
 * component query work. The item always reports itself as not enabled, not time-shiftable and not
 * validated.
 */
package app.meal.model;

import android.content.Context;
import android.text.format.DateFormat;

import entity.BaseEntity;
import base.BaseMealItem;
import app.model2.MealConfig;
import app.model2.CalreTraSettings;
import app.ui.enumitems.MealTypeItem;
import app.ui.enumitems.MealWrapperStatusItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MealInformation;
import co.torravel.nutrium.enums.MealWrapperStatus;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import mealplan.view.MealPlanVersion;

import utility.CountFormatter;

public final class MealDisplayItem
extends BaseMealItem
implements CalreTraSettings {
    /**
     * Assigned only in setEntity and declared without an initializer. Adding one would reset the
     * value the base constructor stores, and the constructor's next line would then fail.
     */
    public Meal meal;

    public MealDisplayItem(Context context, Meal meal) {
        super(context, meal);
        // This works only because the base constructor has already stored the meal through
        // setEntity.
        this.meal.daoSession = ((Application)context.getApplicationContext()).getDaoSession();
    }

    @Override
    public MealConfig getMealConfig() {
        return this.meal;
    }

    @Override
    public MealWrapperStatusItem getDefaultSettings() {
        Context context = this.context;
        // Throws NullPointerException when no meal is set; otherwise the status is always
        // NOT_VALIDATED.
        Objects.requireNonNull(this.meal);
        MealWrapperStatus mealWrapperStatus = MealWrapperStatus.NOT_VALIDATED;
        return new MealWrapperStatusItem(context, mealWrapperStatus);
    }

    @Override
    public String getMealName(final Integer num) {
        int n;
        if (num == null) {
            // position of this meal among the plan's meals of the same type
            final Meal current = this.meal;
            // The count covers meals of the same type up to and including this one. For example,
            // with sorted meals [breakfast, snack, lunch, snack], the second snack gets 2. A meal
            // missing from the list gets the total count for its type.
            final List<Meal> sortedMeals = ((MealPlanVersion)current.daoSession.mealPlanVersionDao.load(current.mealPlanVersionId)).sortedMeals();
            n = 0;
            for (int i = 0; i < sortedMeals.size(); ++i) {
                if (sortedMeals.get(i).getMealType().equals(current.getMealType())) {
                    ++n;
                }
                if (sortedMeals.get(i).id.equals(current.id)) {
                    break;
                }
            }
        } else {
            n = num;
        }
        String customName = this.meal.customName;
        // A custom name wins even when the count above has already been worked out.
        if (customName != null) {
            return customName;
        }
        // For a count of 2 or more, CountFormatter's text for that count, using the type's gender,
        // is joined with the lower-cased type label. A count of 0 or 1 gives the plain label.
        if (n > 1) {
            return CountFormatter.format(this.context, n, this.meal.getMealType().getGender()) + " " + new MealTypeItem(this.context, this.meal.getMealType()).getLabel().toLowerCase();
        }
        return new MealTypeItem(this.context, this.meal.getMealType()).getLabel();
    }

    public Double getNutrientValue(final MealInformation mealInformation) {
        // Maps by enum position: 0 energy, 1 protein, 2 carbohydrate, 3 fat, and null for any
        // other. Reordering MealInformation changes which value each entry returns.
        final int n = mealInformation.ordinal();
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    return this.meal.carbohydrate;
                }
                if (n != 3) {
                    return null;
                }
                return this.meal.fat;
            }
            else {
                return this.meal.protein;
            }
        }
        else {
            return this.meal.energyKcal;
        }
    }

    @Override
    public String getTitle() {
        final Calendar instance = Calendar.getInstance();
        Date mealDateTime;
        if ((mealDateTime = this.meal.mealDateTime) == null) {
            mealDateTime = new Date();
        }
        instance.setTime(mealDateTime);
        // Switching the zone after setTime keeps the instant and recomputes the fields in UTC, so
        // the hour and minute below are read as UTC. A missing meal time falls back to now.
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        final Calendar instance2 = Calendar.getInstance();
        instance2.set(Calendar.HOUR_OF_DAY, instance.get(Calendar.HOUR_OF_DAY));
        instance2.set(Calendar.MINUTE, instance.get(Calendar.MINUTE));
        // The UTC hour and minute are put on today's calendar and formatted with the device's 12-
        // or 24-hour setting. A meal at 08:15 UTC shows as 08:15 or 8:15 AM on every device.
        return DateFormat.getTimeFormat(this.context).format(instance2.getTime());
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isTimeShiftAllowed() {
        return false;
    }

    @Override
    public void setEntity(final BaseEntity baseEntity) {
        this.meal = (Meal)baseEntity;
    }
}
