/*
 * Builds the sorted list of diary entries for one day by merging that day's food diary with its
 * meal plan, and wraps a diary entity as a meal item. Diary meals come first: non-skipped ones are
 * kept and their meal ids noted, while skipped ones are only noted. Plan meals are added only when
 * neither list holds their id. Every collected meal is turned into a CalreTraSettings and sorted
 * with EntryComparator.BY_SORT_ORDER.
 */
package app.privavex;

import android.content.Context;

import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;
import app.model2.MealConfig;
import app.model2.CalreTraSettings;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MealWrapperStatus;

import mealplan.MealPlan;

import mealplan.view.MealPlanVersion;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PrivaVexController extends BaseMealItem {

    public static List<CalreTraSettings> buildEntries(Context context, Date date) {
        List<CalreTraSettings> results = new ArrayList<>();
        List<Object> potentialMeals = new ArrayList<>();
        List<Long> deletedMealsClientIds = new ArrayList<>();
        List<Long> providedMeals = new ArrayList<>();

        PrivaVexEntity privaVex = PrivaVexEntity.findByDate(context, date);

        BaseEntity mealPlan = MealPlan.loadForDate(context, date);

        // The diary is used when it follows no plan version or when its version still loads. A
        // diary whose version id points to a version that cannot be loaded is ignored, and the
        // plan found for the date is kept.
        if (privaVex != null && (privaVex.mealPlanVersionId == null || privaVex.getMealPlanVersion() != null)) {

            // Clearing first makes loadMeals read the meals from the database rather than from a
            // cached list.
            privaVex.clearCachedMeals();
            List<PrivaVexMeal> diaryMeals = privaVex.loadMeals(false);

            for (PrivaVexMeal diaryMeal : diaryMeals) {
                
                if (!diaryMeal.getStatus().equals(MealWrapperStatus.SKIPPED_MEAL)) {
                    potentialMeals.add(diaryMeal);
                    if (diaryMeal.mealId != null) {
                        providedMeals.add(diaryMeal.mealId);
                    }
                }
                else {
                    if (diaryMeal.mealId != null) {
                        deletedMealsClientIds.add(diaryMeal.mealId);
                    }
                }
            }

            // Once a diary is used, the plan becomes the one that owns the diary's version, or
            // none when the diary follows no version; this replaces the plan found by date.
            mealPlan = privaVex.getMealPlanVersion() != null
                    ? (MealPlan) ((Application) context.getApplicationContext())
                            .getDaoSession()
                            .mealPlanDao.load(privaVex.getMealPlanVersion().mealPlanId)
                    : null;
        }

        // If meal plan exists merge meals from plan and food diary
        if (mealPlan != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, in the default time
            // zone.
            int weekDay = cal.get(Calendar.DAY_OF_WEEK);
            long mealPlanId = mealPlan.id;

            MealPlanVersion mealPlanVersion =
                    ((Application) context.getApplicationContext())
                            .getDaoSession()
                            .mealPlanVersionDao
                            .findByMealPlanAndWeekDay((int) mealPlanId, weekDay);

            for (Meal sortedMeal : mealPlanVersion.sortedMeals()) {
                // Example: with diary meals 5 eaten and 7 skipped, and plan meals 5, 7 and 9, the
                // result keeps the diary's 5 plus the plan's 9.
                if (!providedMeals.contains(sortedMeal.id)
                        && !deletedMealsClientIds.contains(sortedMeal.id)) {
                    potentialMeals.add(sortedMeal);
                }
            }
        }

        for (Object entities : potentialMeals) {
            // Every collected object is cast here, so both diary meals and plan meals must be
            // MealConfig.
            MealConfig meal = (MealConfig) entities;
            results.add(meal.getNotifier(context));
        }

        Collections.sort(results, EntryComparator.BY_SORT_ORDER);
        return results;
    }

    public PrivaVexEntity diary;

    public PrivaVexController(Context context, PrivaVexEntity diary) {
        super(context, diary);
        // Attaches the app's DaoSession so the diary can load its meals and plan version. diary
        // must already be assigned at this point, and setEntity is the only place in this class
        // that assigns it.
        this.diary.attachDao(
                ((Application) context.getApplicationContext())
                        .getDaoSession());
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        this.diary = (PrivaVexEntity) entity;
    }
}
