/*
 * Prunes one stored meal against a parsed plan. Components no longer in the parse go to
 * ComponentConsumer kind 0 and are deleted in one transaction. Components still present go to
 * BelteDorFilterConsumer to drop their filtered choices.
 */
package app.callbacks5;

import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealplan.network.MealPlanParser;
import app.meal.model.Meal;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

public final class MealSyncConsumer implements Consumer {
	@Override
	public final void accept(Object object) {
		var mealPlanRepository = this.repository;
		var mealPlanParser = this.parser;
		Meal meal = (Meal) object;
		Objects.requireNonNull(mealPlanRepository);
		List<BelteDor> list = (List<BelteDor>) meal.getComponents().stream()
				.filter(new BelteDorNotInPredicate(mealPlanParser, 0))
				.collect(Collectors.toList());
		// The per-component pass runs before the rows are deleted.
		list.forEach(new ComponentConsumer(mealPlanRepository, 0));
		mealPlanRepository.daos.belteDorDao.deleteInTx(list);
		// The two mode 0 predicates split the components exactly, so each component takes only one
		// of the two paths.
		meal.getComponents().stream()
				.filter(new BelteDorPredicate(mealPlanParser, 0))
				.forEach(
						new BelteDorFilterConsumer(mealPlanRepository, mealPlanParser));
	}

	public final MealPlanRepository repository;
	public final MealPlanParser parser;

	public MealSyncConsumer(final MealPlanRepository mealPlanRepository, final MealPlanParser mealPlanParser) {
		this.repository = mealPlanRepository;
		this.parser = mealPlanParser;
	}
}
