/*
 * Meal plan version entity that belongs to one meal plan, applies on a set of weekdays and owns
 * meals. Its weekdays come from REST weekday indexes or, like its meals, are loaded lazily through
 * the attached greenDAO session. Versions order by their earliest weekday and are equal by id.
 * createItem wraps the version in a MealPlanVersionHolder, which attaches the DAO session that
 * loadWeekdays and loadMeals require.
 */
package mealplan.view;

import android.content.Context;

import app.dao2.DaoSession;
import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import app.conversation2.FieldGetter;
import app.meal.model.Meal;
import app.schedule.WeekdaySchedule;

import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.mealplanversion.network.MealPlanVersionAttributes;
import co.torravel.nutrium.mealplanversion.network.MealPlanVersionRelationships;
import co.torravel.nutrium.mealplanversion.network.MealPlanVersionResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MealPlanVersion extends BaseEntity implements Comparable {

    /**
     * Filled lazily by loadMeals; null means not yet loaded.
     */
    public ArrayList meals;
    /**
     * WeekdaySchedule rows, set directly from REST indexes or lazily by loadWeekdays.
     */
    public ArrayList weekdays;
    public long mealPlanId;

    public MealPlanVersion() {
    }

    public MealPlanVersion(long id, Date createdAt, Date updatedAt, long mealPlanId) {
        super(id, createdAt, updatedAt);
        this.mealPlanId = mealPlanId;
    }

    /**
     * createWeekdays runs after the super call so each schedule takes the id and dates already set
     * by super.
     */
    public MealPlanVersion(MealPlanVersionResponse response, long mealPlanId) {
        super(response.getId(), response.getCreatedAt(), response.getUpdatedAt());
        this.weekdays = (ArrayList) createWeekdays(response.getWeekdays());
        this.mealPlanId = mealPlanId;
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new MealPlanVersionHolder(context, this);
    }

    /**
     * Keeps only meals with at least one component and sorts them by Meal's natural order; it may
     * trigger a DAO load of the meals.
     */
    public final List<Meal> sortedMeals() {
        ArrayList sorted = new ArrayList();
        for (Meal meal : loadMeals()) {
            if (meal.getComponents() != null && !meal.getComponents().isEmpty()) {
                sorted.add(meal);
            }
        }
        Collections.sort(sorted);
        return sorted;
    }

    /**
     * Maps each WeekdaySchedule to a Weekday through FieldGetter.VALUE_OF and orders the result by
     * enum ordinal.
     */
    public final List<Weekday> sortedWeekdays() {
        return (List) this.loadWeekdays().stream().map(FieldGetter.VALUE_OF)
                .sorted(Comparator.comparingInt((Weekday weekday) -> weekday.ordinal())).collect(Collectors.toList());
    }

    /**
     * Uses the first weekday's dayOfWeek and turns 1 into 8, so such a version sorts after all
     * others: dayOfWeek 2 keeps key 2, while 1 becomes 8. An empty weekday list throws
     * IndexOutOfBoundsException.
     */
    public final int sortKey() {
        List weekdays = this.sortedWeekdays();
        Collections.sort(weekdays);
        return ((Weekday)weekdays.get(0)).dayOfWeek == 1 ? 8 : ((Weekday)weekdays.get(0)).dayOfWeek;
    }

    @Override
    public final int compareTo(Object o) {
        MealPlanVersion mealPlanVersion = (MealPlanVersion)o;
        return Integer.compare(this.sortKey(), mealPlanVersion.sortKey());
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MealPlanVersion ? ((MealPlanVersion)o).id.equals(this.id) : false;
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        MealPlanVersionAttributes mealPlanVersionAttributes = (MealPlanVersionAttributes)restAttributes;
        this.weekdays = (ArrayList)this.createWeekdays(mealPlanVersionAttributes.getWeekdays());
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        MealPlanVersionRelationships mealPlanVersionRelationships = (MealPlanVersionRelationships)restRelationships;
        // The meal plan relationship holds a single object, whose id becomes mealPlanId.
        this.mealPlanId = ((RestRelationship)mealPlanVersionRelationships.getMealPlan().getData()).getId();
    }

    /**
     * Converts each index to a Weekday code by adding 2, and any code above the count of Weekday
     * values becomes SUNDAY. With seven values, index 0 gives 2, index 5 gives 7 and index 6 gives
     * 8, which maps to SUNDAY. Each schedule takes this version's dates and id.
     */
    public final List<WeekdaySchedule> createWeekdays(List<Integer> weekdaysIdx) {
        ArrayList<WeekdaySchedule> recordsWeekdays = new ArrayList<>();
        Iterator iterator = weekdaysIdx.iterator();

        while(iterator.hasNext()) {
            Integer weekdayIdx = (Integer)iterator.next();
            int orderedWeekdayIdx = weekdayIdx + 2;
            Weekday weekday = orderedWeekdayIdx > Weekday.values().length ? Weekday.SUNDAY : Weekday.fromCode(orderedWeekdayIdx);
            recordsWeekdays.add(new WeekdaySchedule(weekday.dayOfWeek, this.createdAt, this.updatedAt, this.id));
        }

        return recordsWeekdays;
    }

    /**
     * Queries the schedules by this version's id on the first call and caches them. The second
     * check inside synchronized keeps the first stored list if two threads load at once. Throws
     * DaoException while no DAO session is attached.
     */
    public final List<WeekdaySchedule> loadWeekdays() {
        if (this.weekdays == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            List newWeekdays = daoSession.mealPlanVersionWeekdayDao.queryBuilder().where(MealPlanVersionWeekdayDao.Properties.MealPlanVersionId.eq(id)).list();
            synchronized (this) {
                if (this.weekdays == null) {
                    this.weekdays = (ArrayList)newWeekdays;
                }
            }
        }

        return this.weekdays;
    }

    /**
     * Same lazy, cached loading as loadWeekdays, applied to the meals of this version.
     */
    public final List<Meal> loadMeals() {
        if (this.meals == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            List newMeals = daoSession.mealDao.queryBuilder().where(MealDao.Properties.MealPlanVersionId.eq(id)).list();
            synchronized (this) {
                if (this.meals == null) {
                    this.meals = (ArrayList)newMeals;
                }
            }
        }

        return this.meals;
    }
}
