/*
 * Reconciles one stored meal plan version that still appears in a parsed plan. It collects the day
 * values of the parse's weekdays that ProductIdPredicate keeps for this version, and deletes the
 * stored weekdays that NotInListPredicate keeps against those values. Meals chosen by
 * AuthPredicate kind 1 are removed along with their components. Meals FilterPredicate keeps go to
 * MealSyncConsumer to prune their components, and the version's cached weekday list is cleared
 * before and after.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanParser;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

import mealplan.view.MealPlanVersion;
import auth.AuthPredicate;
import app.schedule.WeekdaySchedule;

public final class MealPlanVersionConsumer implements Consumer {
	@Override
	public final void accept(Object object) {
		var mealPlanRepository = this.repository;
		var mealPlanParser = this.parser;
		MealPlanVersion mealPlanVersion = (MealPlanVersion) object;
		Objects.requireNonNull(mealPlanRepository);
		// Resetting the cached to-many list makes the next loadWeekdays query the DAO instead of
		// returning a stale list. The lock is the version object itself.
		synchronized (mealPlanVersion) {
			mealPlanVersion.weekdays = null;
		}
		List weekdays = (List) mealPlanParser.getMealPlanVersionWeekdays().stream().filter(
						new ProductIdPredicate(mealPlanVersion))
				.map(weekday -> ((WeekdaySchedule) weekday).getDayValue())
				.collect(Collectors.toList());
		List filteredWeekdays = (List) mealPlanVersion.loadWeekdays().stream().filter(
						new NotInListPredicate(weekdays))
				.collect(Collectors.toList());
		List filteredMeals = (List) mealPlanVersion.loadMeals().stream().filter(
						new AuthPredicate(mealPlanParser, 1))
				.collect(Collectors.toList());
		// The deletes run only after all the lists are collected, so they cannot change what the
		// filters saw.
		mealPlanRepository.daos.mealPlanVersionWeekdayDao.deleteInTx(filteredWeekdays);
		filteredMeals.forEach(new MealComponentsConsumer(mealPlanRepository));
		mealPlanRepository.daos.mealDao.deleteInTx(filteredMeals);
		mealPlanVersion.loadMeals().stream().filter(
						new FilterPredicate(mealPlanParser, 0))
				.forEach(
						new MealSyncConsumer(mealPlanRepository, mealPlanParser));
		// Cleared again so that later readers reload weekdays after the deletions above.
		synchronized (mealPlanVersion) {
			mealPlanVersion.weekdays = null;
		}
	}

	public final MealPlanRepository repository;
	public final MealPlanParser parser;

	public MealPlanVersionConsumer(final MealPlanRepository mealPlanRepository, final MealPlanParser mealPlanParser) {
		this.repository = mealPlanRepository;
		this.parser = mealPlanParser;
	}
}
