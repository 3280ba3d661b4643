/*
 * Runs one of two database reads, chosen by caseId, when called. With 0 the target is a
 * MealPlanRepository, and the result is a Boolean telling whether a query for draft meal plans,
 * joined through versions and meals to BelteDor rows, counts zero rows. With any other caseId the
 * target is a PatientRepository, and the result is its first professional row.
 */
package app.callbacks5;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import app.meal.model.Meal;
import app.service.PatientRepository;

import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.beltedor.BelteDorDao;
import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;

import mealplan.view.MealPlanVersion;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class PlanCheckCallable implements Callable {

    public final int caseId;

    public final Object target;

    public PlanCheckCallable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseId) {
            case 0:
                // true when no draft meal plan joined with its versions, meals and components exists
                MealPlanDao mealPlanDao = ((MealPlanRepository) this.target).daos.mealPlanDao;
                Objects.requireNonNull(mealPlanDao);
                QueryBuilder queryBuilder = mealPlanDao.queryBuilder();
                // A draft lacking a version, meal or BelteDor row yields no joined row. A draft
                // with many components counts once per joined row, which only matters against
                // zero.
                queryBuilder.join(queryBuilder.join(queryBuilder.join(MealPlanDao.Properties.Id, MealPlanVersion.class, MealPlanVersionDao.Properties.MealPlanId), MealPlanVersionDao.Properties.Id, Meal.class, MealDao.Properties.MealPlanVersionId), MealDao.Properties.Id, BelteDor.class, BelteDorDao.Properties.MealId);
                queryBuilder.where(MealPlanDao.Properties.IsDraft.eq(Boolean.TRUE), new WhereCondition[0]);
                return Boolean.valueOf(queryBuilder.count() == 0);
            default:
                // limit(1) keeps unique from failing when several rows exist; with no rows the
                // result is null.
                return ((PatientRepository) this.target).database.professionalDao.queryBuilder().limit(1).unique();
        }
    }
}
