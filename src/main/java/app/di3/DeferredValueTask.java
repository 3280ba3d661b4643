/*
 * Wraps one of four small reads as a Callable, chosen by kind, so each read happens when call runs
 * rather than when the task is built. The owner is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException inside call.
 */
package app.di3;

import app.mealplan.MealPlanVersionManager;

import cart.PrescriptionAddressStore;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import preferences.PreferencesStore;

import preferences.PatientPreferencesFragment;

import java.util.concurrent.Callable;

public final class DeferredValueTask implements Callable {
    /**
     * Selects the branch in call: 0, 1 and 2 have their own cases, and every other value, negative
     * ones included, falls to the volume-unit read.
     */
    public final int kind;
    public final Object owner;

    public DeferredValueTask(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public Object call()
    {
        switch (kind)
        {
            case 0:
            {
                ScheduleNotificationsUseCase scheduleNotificationsUseCase = (ScheduleNotificationsUseCase) owner;

                // Returns false when the key has never been written.
                return scheduleNotificationsUseCase.sharedPreferences.getBoolean("meal_plan_has_unsaved_history", Boolean.FALSE);
            }
            case 1:
            {
                MealPlanVersionManager mealPlanHolder = (MealPlanVersionManager) owner;
                // Loads every stored meal plan row, with no filter or ordering.
                return mealPlanHolder.daoSession.mealPlanDao.loadAll();
            }
            case 2:
            {
                PrescriptionAddressStore store = (PrescriptionAddressStore) owner;
                return store.getBillingAddress2();
            }
            default:
            {
                PreferencesStore preferencesHolder = (PreferencesStore) owner;
                // The unit is stored as a string. When it is absent, the default unit's string
                // form is used, and fromValue turns either one back into a UnitOfMeasurement.
                return UnitOfMeasurement.fromValue(preferencesHolder.preferences.getString("notification_preference_unit_of_measurement_volume", String.valueOf(PatientPreferencesFragment.defaultVolumeUnit)));
            }
        }
    }
}
