/*
 * Stores a parsed meal plan with its versions, weekdays, meals, components, choices, foods and
 * measures in one database transaction. It then saves the unsaved-history flag and calls
 * MealPlanVersionManager.onMealPlanSaved. All of this runs synchronously inside apply on the
 * calling thread, and the Completable returned is already complete and carries no work.
 */
package app.callbacks5;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Completable;
import co.torravel.nutrium.mealplan.network.MealPlanParser;

import mealplan.MealPlan;

import preferences.PreferencesStore;

public final class SaveParserFunction implements Function {

    public final MealPlanRepository repository;

    public final boolean hasUnsavedHistory;

    public SaveParserFunction(MealPlanRepository mealPlanRepository, boolean hasUnsavedHistory) {
        this.repository = mealPlanRepository;
        this.hasUnsavedHistory = hasUnsavedHistory;
    }

    @Override // Function
    public final Object apply(Object obj) {
        MealPlanRepository mealPlanRepository = this.repository;
        boolean hasUnsavedHistory = this.hasUnsavedHistory;
        MealPlanParser mealPlanParser = (MealPlanParser) obj;
        // If any write below throws, setTransactionSuccessful is skipped and endTransaction rolls
        // every write back. The exception then leaves apply, so the preference is not written and
        // onMealPlanSaved is not called.
        mealPlanRepository.database.beginTransaction();
        try {
            MealPlan mealPlan = mealPlanParser.getMealPlan();
            // insertOrReplace overwrites rows that share a key, so saving the same plan twice
            // replaces it.
            mealPlanRepository.daos.mealPlanDao.insertOrReplace(mealPlan);
            mealPlanRepository.daos.mealPlanVersionDao.insertOrReplaceInTx(mealPlanParser.getMealPlanVersions());
            mealPlanRepository.saveWeekdays(mealPlanParser.getMealPlanVersionWeekdays());
            mealPlanRepository.daos.mealDao.insertOrReplaceInTx(mealPlanParser.getMeals());
            mealPlanRepository.daos.belteDorDao.insertOrReplaceInTx(mealPlanParser.getMealComponents());
            mealPlanRepository.daos.belteDorChoiceDao.insertOrReplaceInTx(mealPlanParser.getBelteDorChoices());
            mealPlanRepository.daos.foodDao.insertOrReplaceInTx(mealPlanParser.getFoods());
            mealPlanRepository.daos.commonMeasureDao.insertOrReplaceInTx(mealPlanParser.getCommonMeasures());
            mealPlanRepository.syncMealPlanDetails(mealPlan, mealPlanParser);
            mealPlanRepository.database.setTransactionSuccessful();
        } finally {
            mealPlanRepository.database.endTransaction();
            // clear runs after every attempt, whether the transaction committed or rolled back.
            mealPlanRepository.daos.clear();
        }
        PreferencesStore.Editor editor = mealPlanRepository.sharedPreferences.edit();
        editor.putBoolean("meal_plan_has_unsaved_history", hasUnsavedHistory);
        editor.apply();
        app.mealplan.MealPlanVersionManager.onMealPlanSaved();
        return Completable.complete();
    }
}
