/*
 * Removes one meal's components from storage. Each component is first handed to ComponentConsumer
 * kind 0, then all of them are deleted in one transaction.
 */
package app.callbacks5;

import co.torravel.nutrium.beltedor.BelteDor;
import app.meal.model.Meal;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

public final class MealComponentsConsumer implements Consumer {
	@Override
	public final void accept(Object object) {
		var mealPlanRepository = this.repository;
		Meal meal = (Meal) object;
		Objects.requireNonNull(mealPlanRepository);
		List<BelteDor> list = meal.getComponents();
		// This per-component pass runs while the component rows still exist, before the delete
		// below.
		list.forEach(new ComponentConsumer(mealPlanRepository, 0));
		mealPlanRepository.daos.belteDorDao.deleteInTx(list);
	}

	public final MealPlanRepository repository;

	public MealComponentsConsumer(final MealPlanRepository mealPlanRepository) {
		this.repository = mealPlanRepository;
	}
}
