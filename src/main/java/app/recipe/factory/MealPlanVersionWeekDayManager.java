/*
 * Assembles one meal plan version into a nested view model read through the DAO session: the
 * version, then its weekdays in sorted order, then the version's sorted meals under each weekday.
 * The version row is loaded by id, while its weekday rows and its meals are each queried by
 * mealPlanVersionId. The nested item classes only hold the result.
 */
package app.recipe.factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao2.DaoSession;
import app.meal.model.Meal;
import app.schedule.WeekdaySchedule;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import mealplan.view.MealPlanVersion;

/**
 * A meal plan version with its weekdays, each weekday carrying the version's meals in time order.
 */
public final class MealPlanVersionWeekDayManager {
    public final DaoSession daoSession;

    public MealPlanVersionWeekDayManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Throws when the version is not stored. */
    @SuppressWarnings("unchecked")
    public MealPlanVersionWithFullDetailItem getMealPlanVersionWithFullDetailItem(long mealPlanVersionId) {
        MealPlanVersion version = (MealPlanVersion) daoSession.mealPlanVersionDao.load(mealPlanVersionId);
        if (version == null) {
            throw new IllegalStateException("No meal plan version " + mealPlanVersionId);
        }
        // Weekday rows only name a day; meals are tied to the version rather than to a weekday, so
        // every day gets the same meals.
        List<WeekdaySchedule> weekdays = daoSession.mealPlanVersionWeekdayDao.queryBuilder()
                .where(MealPlanVersionWeekdayDao.Properties.MealPlanVersionId.eq(mealPlanVersionId))
                .list();
        List<Meal> meals = daoSession.mealDao.queryBuilder()
                .where(MealDao.Properties.MealPlanVersionId.eq(mealPlanVersionId))
                .list();
        // Uses Meal's own ordering, so the order shown for each day is whatever Meal's compareTo
        // defines; an empty meal list still yields weekday items with no meals.
        Collections.sort(meals);
        List<MealItem> mealItems = new ArrayList<>();
        for (Meal meal : meals) {
            mealItems.add(new MealItem(meal));
        }
        List<Weekday> days = new ArrayList<>();
        for (WeekdaySchedule weekday : weekdays) {
            // Rows with no weekday set are dropped, while duplicates are kept, so a day stored
            // twice appears twice.
            if (weekday.weekday != null) {
                days.add(weekday.weekday);
            }
        }
        // Days follow the declaration order of the Weekday enum, not the order in which the rows
        // were stored.
        Collections.sort(days);
        List<WeekDayItem> weekDayItems = new ArrayList<>();
        for (Weekday day : days) {
            // The one mealItems list is shared by every weekday item, so changing one day's list
            // changes all of them.
            weekDayItems.add(new WeekDayItem(day, mealItems));
        }
        return new MealPlanVersionWithFullDetailItem(version, weekDayItems);
    }

    public static final class MealPlanVersionWithFullDetailItem {
        public final MealPlanVersion mealPlanVersion;
        public final List<WeekDayItem> mealWeekDays;

        public MealPlanVersionWithFullDetailItem(MealPlanVersion mealPlanVersion, List<WeekDayItem> mealWeekDays) {
            this.mealPlanVersion = mealPlanVersion;
            this.mealWeekDays = mealWeekDays;
        }

        public MealPlanVersion getMealPlanVersion() {
            return mealPlanVersion;
        }

        public List<WeekDayItem> getMealWeekDays() {
            return mealWeekDays;
        }
    }

    public static final class WeekDayItem {
        public final Weekday weekDay;
        public final List<MealItem> meals;

        public WeekDayItem(Weekday weekDay, List<MealItem> meals) {
            this.weekDay = weekDay;
            this.meals = meals;
        }

        public Weekday getWeekDay() {
            return weekDay;
        }

        public List<MealItem> getMeals() {
            return meals;
        }
    }

    public static final class MealItem {
        public final Meal meal;

        public MealItem(Meal meal) {
            this.meal = meal;
        }

        public Meal getMeal() {
            return meal;
        }
    }
}
