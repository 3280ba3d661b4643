/*
 * Stores everything one parsed meal plan holds, then reconciles stale rows. The plan, versions,
 * weekdays, meals, components, choices, foods and common measures are each written with
 * insertOrReplace, so rows with an existing key are overwritten. syncMealPlanDetails then removes
 * stored data the parse no longer contains, and the plan is appended to the caller's list.
 */
package app.callbacks5;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealplan.network.MealPlanParser;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;
import app.schedule.WeekdaySchedule;
import app.meal.model.Meal;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

public final class MealPlanParserConsumer
		implements Consumer {
	@Override
	public final void accept(final Object object) {
		var mealPlanRepository = this.repository;
		List list = this.mealPlans;
		MealPlanParser mealPlanParser = (MealPlanParser) object;
		Objects.requireNonNull(mealPlanRepository);
		MealPlan mealPlan = mealPlanParser.getMealPlan();
		// A plan stored under the same key is overwritten rather than duplicated.
		mealPlanRepository.daos.mealPlanDao.insertOrReplaceInTx(new MealPlan[]{mealPlan});
		List<MealPlanVersion> mealPlanVersions = mealPlanParser.getMealPlanVersions();
		mealPlanRepository.daos.mealPlanVersionDao.insertOrReplaceInTx(mealPlanVersions);
		List<WeekdaySchedule> weekdays = mealPlanParser.getMealPlanVersionWeekdays();
		// Unlike the other types, weekdays go through saveWeekdays, which writes only those
		// VersionWeekdayPredicate keeps.
		mealPlanRepository.saveWeekdays(weekdays);
		List<Meal> meals = mealPlanParser.getMeals();
		mealPlanRepository.daos.mealDao.insertOrReplaceInTx(meals);
		List<BelteDor> mealComponents = mealPlanParser.getMealComponents();
		mealPlanRepository.daos.belteDorDao.insertOrReplaceInTx(mealComponents);
		List<BelteDorChoice> choices = mealPlanParser.getBelteDorChoices();
		mealPlanRepository.daos.belteDorChoiceDao.insertOrReplaceInTx(choices);
		List<Food> foods = mealPlanParser.getFoods();
		mealPlanRepository.daos.foodDao.insertOrReplaceInTx(foods);
		List<CommonMeasure> commonMeasures = mealPlanParser.getCommonMeasures();
		mealPlanRepository.daos.commonMeasureDao.insertOrReplaceInTx(commonMeasures);
		// This must follow the inserts, because it compares the plan's stored versions with the
		// parsed ones and deletes the rest.
		mealPlanRepository.syncMealPlanDetails(mealPlan, mealPlanParser);
		// Mutated in place, one plan per parser accepted, so the list passed in must support add.
		list.add(mealPlan);
	}

	public final MealPlanRepository repository;
	/**
	 * Owned by the caller, which reads it once every parser has been consumed.
	 */
	public final List mealPlans;

	public MealPlanParserConsumer(final MealPlanRepository mealPlanRepository, final List mealPlans) {
		this.repository = mealPlanRepository;
		this.mealPlans = mealPlans;
	}
}
