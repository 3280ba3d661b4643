/*
 * Four unrelated jobs share one Callable, chosen by the type given at construction, and each casts
 * the owner to the object it needs. Type 0 loads the diaries that have unsynced data. Type 1
 * cancels meal alarms, type 2 queries meal plans, and any other type loads all recipes. An owner
 * that does not match the type fails with ClassCastException when call runs.
 */
package privavex.data;

import android.database.sqlite.SQLiteQueryBuilder;

import app.callbacks5.MealPlanRepository;
import app.di3.ScheduleMealPlanNotificationsUseCase;
import app.privavex.ArrayFactory;
import app.privavex.KeyMapper;
import app.recipes.RecipeRepository;

import co.torravel.nutrium.privavex.PrivaVexDao;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDorDao;

import java.util.Arrays;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import utility.ExactAlarmScheduler;

public final class PrivaVexQueryCallable implements Callable {
    public final int type;

    public final Object owner;

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                PrivaVexRepositoryImpl privaVexRepositoryImpl = (PrivaVexRepositoryImpl) this.owner;
                PrivaVexDao privaVexDao = privaVexRepositoryImpl.privaVexDao;
                Objects.requireNonNull(privaVexDao);
                // Android's SQLiteQueryBuilder is used here so the query can join the diary, meal
                // and component tables in one statement.
                SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
                Locale locale = Locale.ROOT;
                Object[] objArr = new Object[7];
                objArr[0] = "FOOD_DIARY";
                objArr[1] = "FOOD_DIARY_MEAL";
                objArr[2] = PrivaVexDao.Properties.Id.columnName;
                objArr[3] = PrivaVexMealDao.Properties.PrivaVexId.columnName;
                objArr[4] = "FOOD_DIARY_MEAL_COMPONENT";
                org.greenrobot.greendao.Property mealIdProperty = PrivaVexMealDao.Properties.Id;
                objArr[5] = mealIdProperty.columnName;
                objArr[6] = PrivaVexBelteDorDao.Properties.PrivaVexMealId.columnName;
                // Outer joins keep a diary that has no meals, and a meal that has no components.
                // Columns from the missing side come back NULL, and the IS NOT NULL guards in the
                // where clause account for this.
                sQLiteQueryBuilder.setTables(String.format(locale, "%s fd\nLEFT OUTER JOIN %s fdm ON (fd.%s = fdm.%s)\nLEFT OUTER JOIN %s fdmc ON (fdm.%s = fdmc.%s)", objArr));

                // Diaries where the diary itself, one of its meals or one of their components is not synced
                sQLiteQueryBuilder.appendWhere(String.format(locale, "fd.%s = 0 OR (fdm.%s IS NOT NULL AND fdm.%s = 0) OR (fdmc.%s IS NOT NULL AND fdmc.%s = 0)", PrivaVexDao.Properties.IsSync.columnName, mealIdProperty.columnName, PrivaVexMealDao.Properties.IsSync.columnName, PrivaVexBelteDorDao.Properties.Id.columnName, PrivaVexBelteDorDao.Properties.IsSync.columnName));
                // The projection is built from the diary DAO's own columns, each mapped through
                // KeyMapper and collected into a String array by ArrayFactory.
                String[] arr = (String[]) Arrays.stream(privaVexDao.getAllColumns()).map(KeyMapper.INSTANCE).toArray(ArrayFactory.INSTANCE);
                // The joins produce one row per meal and component pair. A diary with two unsynced
                // meals therefore yields two rows, and DISTINCT collapses them so the diary is
                // loaded once.
                sQLiteQueryBuilder.setDistinct(true);
                // The query runs on the raw SQLite database behind the DAO. The DAO then turns the
                // cursor into diary entities and closes it.
                return privaVexDao.loadAllAndCloseCursor(sQLiteQueryBuilder.query((SQLiteDatabase) privaVexDao.getDatabase().getRawDatabase(), arr, null, null, null, null, null));

            case 1:
                ScheduleMealPlanNotificationsUseCase scheduleMealPlanNotificationsUseCase = (ScheduleMealPlanNotificationsUseCase) this.owner;
                ExactAlarmScheduler.cancelMealAlarms(scheduleMealPlanNotificationsUseCase.appContext, scheduleMealPlanNotificationsUseCase.sharedPreferences, scheduleMealPlanNotificationsUseCase.workManager);
                // Cancelling alarms has no result, so this case returns Unit.
                return kotlin.Unit.INSTANCE;

            case 2:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.owner;
                return mealPlanRepository.daos.mealPlanDao.queryMealPlans();


            default:
                RecipeRepository recipeRepository = (RecipeRepository) this.owner;
                return recipeRepository.daos.recipeDao.loadAll();


        }
    }

    public PrivaVexQueryCallable(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }
}
