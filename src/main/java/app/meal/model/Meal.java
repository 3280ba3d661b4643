/*
 * A meal of a meal-plan version: its type code, time window, nutrient targets and names. A meal is
 * filled from database columns, from a REST MealResponse, or by applyAttributes and
 * applyRelationships on an existing entity. Ordering and display go through getUtcDate, which
 * moves the stored time from the device zone to UTC wall-clock time. Components and the patient
 * are read through an attached DAO session. Each MealDisplayItem made by getNotifier or createItem
 * attaches the application's session to the meal.
 */
package app.meal.model;

import android.content.Context;

import entity.BaseEntity;
import base.BaseMealItem;
import app.dao2.DaoSession;
import co.torravel.nutrium.beltedor.BelteDorDao;
import app.beltedor.BelteDorOrderComparator;
import app.model2.MealConfig;
import app.model2.CalreTraSettings;

import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.meal.network.MealAttributes;
import co.torravel.nutrium.meal.network.MealRelationships;
import co.torravel.nutrium.meal.network.MealResponse;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import util.ConstantsHolder;

import java.time.ZoneId;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import utility.DateTimeUtils;

public final class Meal
extends BaseEntity
implements Comparable,
MealConfig {
    /**
     * Cache filled by getComponents; null means it has not been loaded yet.
     */
    public List<BelteDor> components;
    /**
     * Integer code that getMealType turns into a MealType through MealType.fromCode.
     */
    public int mealType;
    /**
     * Start of the meal window, parsed from the lower time. It is the base for getUtcDate and so
     * for ordering, getDateTime and the display title.
     */
    public Date mealDateTime;
    /**
     * End of the meal window, parsed from the upper time; nothing in this class reads it.
     */
    public Date upperTime;
    public long mealPlanVersionId;
    /**
     * Each nutrient may be null; hasNutritionInfo is true when at least one is set.
     */
    public Double energyKcal;
    public Double protein;
    public Double carbohydrate;
    public Double fat;
    public String customName;
    public String displayName;

    /** The start of the meal window as the plan gives it, the same in every zone (getUtcDate). */
    public Date getLowerTimeWithoutTimeZone() {
        return getUtcDate();
    }

    public Meal() {
    }

    /**
     * Arguments in column order: id, type, lower and upper time, energy, protein, carbohydrate,
     * fat, custom and display name, created and updated dates for the base entity, then the plan
     * version id.
     */
    public Meal(long l, int n, Date date, Date date2, Double d, Double d2, Double d3, Double d4, String string2, String string3, Date date3, Date date4, long l2) {
        super(Long.valueOf(l), date3, date4);
        this.mealType = n;
        this.mealDateTime = date;
        this.upperTime = date2;
        this.mealPlanVersionId = l2;
        this.energyKcal = d;
        this.protein = d2;
        this.carbohydrate = d3;
        this.fat = d4;
        this.customName = string2;
        this.displayName = string3;
    }

    /**
     * The plan version id comes from the caller as l, because this constructor does not read the
     * response's relationships.
     */
    public Meal(MealResponse mealResponse, long l) {
        super(mealResponse.getId(), mealResponse.getCreatedAt(), mealResponse.getUpdatedAt());
        this.mealType = mealResponse.getMealType();
        this.mealDateTime = ConstantsHolder.parseTime(mealResponse.getLowerTime());
        this.upperTime = ConstantsHolder.parseTime(mealResponse.getUpperTime());
        this.energyKcal = mealResponse.getEnergyKcal();
        this.protein = mealResponse.getProtein();
        this.carbohydrate = mealResponse.getCarbohydrate();
        this.fat = mealResponse.getFat();
        this.customName = mealResponse.getCustomName();
        this.displayName = mealResponse.getDisplayName();
        this.mealPlanVersionId = l;
    }

    /** The meal's time of day as the plan gives it, the same in every zone (getUtcDate). */
    public Date getTime() {
        return getUtcDate();
    }

    public Date getUtcDate() {
        // The stored wall-clock time is read as device-zone time and restated as UTC wall-clock
        // time. For example, 08:00 on a device at UTC+2 becomes 06:00.
        return DateTimeUtils.toDate(DateTimeUtils.toLocalDateTime(this.mealDateTime).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).toLocalDateTime());
    }

    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        MealAttributes mealAttributes = (MealAttributes)restAttributes;
        this.mealType = mealAttributes.getMealType();
        this.mealDateTime = ConstantsHolder.parseTime(mealAttributes.getLowerTime());
        this.upperTime = ConstantsHolder.parseTime(mealAttributes.getUpperTime());
        this.energyKcal = mealAttributes.getEnergyKcal();
        this.protein = mealAttributes.getProtein();
        this.carbohydrate = mealAttributes.getCarbohydrate();
        this.fat = mealAttributes.getFat();
        this.customName = mealAttributes.getCustomName();
        this.displayName = mealAttributes.getDisplayName();
    }

    @Override
    public void applyRelationships(RestRelationships restRelationships) {
        // Takes the id of the mealPlanVersion relationship's data.
        this.mealPlanVersionId = ((RestRelationship)((MealRelationships)restRelationships).getMealPlanVersion().getData()).getId();
    }

    @Override
    public int compareTo(Object object) {
        Meal meal = (Meal)object;
        if (!this.getUtcDate().equals(meal.getUtcDate())) {
            return this.getUtcDate().compareTo(meal.getUtcDate());
        }
        return this.id.compareTo(meal.id);
    }

    @Override
    public DateTime getDateTime() {
        DateTime dateTime = new DateTime(this.getUtcDate());
        // Copies only the hour and minute of getUtcDate onto today's date and zeroes the seconds
        // and milliseconds. For example, 07:30:45 on any day becomes 07:30:00.000 today.
        return new DateTime().withMinuteOfHour(dateTime.getMinuteOfHour()).withHourOfDay(dateTime.getHourOfDay()).withSecondOfMinute(0).withMillisOfSecond(0);
    }

    public List<BelteDor> getComponents() {
        // Double-checked lazy load; the query runs outside the lock, so a thread waiting for the
        // database never holds this meal while a transaction that needs it holds the database.
        // The first result is kept, sorted by component order and cached until reset.
        if (this.components == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession != null) {
                List<BelteDor> loaded = (List)(daoSession.belteDorDao.queryBuilder().where(BelteDorDao.Properties.MealId.eq(this.id)).list()).stream().sorted(new BelteDorOrderComparator()).collect(Collectors.toCollection(ArrayList::new));
                synchronized (this) {
                    if (this.components == null) {
                        this.components = loaded;
                    }
                }
            } else {
                throw new DaoException("Entity is detached from DAO context");
            }
        }
        return this.components;
    }

    @Override
    public MealType getMealType() {
        return MealType.fromCode(this.mealType);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public CalreTraSettings getNotifier(Context context) {
        // Each call makes a new MealDisplayItem, whose constructor sets this meal's daoSession
        // again from the application.
        return new MealDisplayItem(context, this);
    }

    @Override
    public boolean isNotificationEnabled() {
        return true;
    }

    @Override
    public Long getStartTimeMillis() {
        return this.id;
    }

    @Override
    public Long getEndTimeMillis() {
        return this.id;
    }

    @Override
    public BaseMealItem createItem(Context context) {
        return new MealDisplayItem(context, this);
    }

    /**
     * The patient the meal plans are stored for (the signed-in patient); null when detached or none is stored.
     */
    public co.torravel.nutrium.patient.Patient getPatient() {
        if (daoSession == null) {
            return null;
        }
        // With limit(1), unique returns the first stored patient, or null when there is none.
        return (co.torravel.nutrium.patient.Patient) daoSession.patientDao.queryBuilder().limit(1).unique();
    }

    public boolean hasNutritionInfo() {
        // True when at least one nutrient is set. Only protein set gives true; all four null gives
        // false.
        return this.energyKcal != null || this.protein != null || this.carbohydrate != null || this.fat != null;
    }
}
