/*
 * For one meal component, deletes in one transaction those of its stored choices that
 * MissingChoicePredicate keeps when tested against the parser. MealSyncConsumer applies it to each
 * component the parsed plan still holds.
 */
package app.callbacks5;

import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealplan.network.MealPlanParser;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

public final class BelteDorFilterConsumer implements Consumer {
	@Override
	public final void accept(Object object) {
		var mealPlanRepository = this.repository;
		var mealPlanParser = this.parser;
		BelteDor belteDor = (BelteDor) object;
		Objects.requireNonNull(mealPlanRepository);
		// Choices the predicate rejects stay stored; only the collected ones are removed.
		List<BelteDorChoice> list = (List<BelteDorChoice>) belteDor.getBelteDorChoices().stream()
				.filter(new MissingChoicePredicate(mealPlanParser))
				.collect(Collectors.toList());
		mealPlanRepository.daos.belteDorChoiceDao.deleteInTx(list);
	}

	/**
	 * Its DAO session is where the deletes go.
	 */
	public final MealPlanRepository repository;
	/**
	 * Passed to the predicate as the reference the choices are tested against.
	 */
	public final MealPlanParser parser;

	public BelteDorFilterConsumer(final MealPlanRepository mealPlanRepository, final MealPlanParser mealPlanParser) {
		this.repository = mealPlanRepository;
		this.parser = mealPlanParser;
	}
}
