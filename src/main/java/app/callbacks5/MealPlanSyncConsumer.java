/*
 * Serves two jobs chosen by kind, with the repository field holding the object that kind needs.
 * Kind 0 is what syncMealPlanDetails applies to versions dropped from a parse. It removes the
 * version's weekday rows, then passes each meal to MealComponentsConsumer before the meal rows
 * themselves are deleted.
 */
package app.callbacks5;

import app.dao.entity.ShoppingListItem;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import mealplan.view.MealPlanVersion;
import app.schedule.WeekdaySchedule;
import app.meal.model.Meal;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * Kind 0 deletes a meal plan version's weekdays and meals; any other kind stores one shopping
 * list item from the server (on the stored row of the same item, keeping its id).
 */
public final class MealPlanSyncConsumer implements Consumer {
	@Override
	public final void accept(Object object) {
		switch (this.kind) {
		case 0:
			MealPlanRepository mealPlanRepository = (
					(MealPlanRepository) this.repository);
			MealPlanVersion version = (MealPlanVersion) object;
			Objects.requireNonNull(mealPlanRepository);
			List<WeekdaySchedule> weekdays = version.loadWeekdays();
			// The order is weekdays first, then each meal's components, then the meals, so child
			// rows are cleared before their parents.
			mealPlanRepository.daos.mealPlanVersionWeekdayDao.deleteInTx(weekdays);
			List<Meal> meals = version.loadMeals();
			meals.forEach(new MealComponentsConsumer(mealPlanRepository));
			mealPlanRepository.daos.mealDao.deleteInTx(meals);
			return;
		default:
			ShoppingListRepositoryImpl shoppingListRepositoryImpl = (
					(ShoppingListRepositoryImpl) this.repository);
			ShoppingListItem shoppingListItem = (ShoppingListItem) object;
			// upsertItems is called with one item per accept call.
			shoppingListRepositoryImpl.daoSession.shoppingListItemDao.upsertItems(
					shoppingListItem);
		}
	}

	@Override
	public final Consumer andThen(final Consumer consumer) {
		switch (this.kind) {
		case 0:
		default:
			return Consumer.super.andThen(consumer);
		}
	}

	public final int kind;
	/**
	 * Must be a MealPlanRepository for kind 0 and a ShoppingListRepositoryImpl otherwise.
	 */
	public final Object repository;

	public MealPlanSyncConsumer(final Object repository, final int kind) {
		this.kind = kind;
		this.repository = repository;
	}
}
