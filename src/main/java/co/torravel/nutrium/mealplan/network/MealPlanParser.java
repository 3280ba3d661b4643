/*
 * Flattens one nested meal plan response into separate entity lists, each entity created with its
 * parent's id. The hierarchy runs from versions and their weekday schedules to meals per version,
 * BelteDor components per meal, choices per component, and the food each choice names along with
 * that food's common measures. parseMealPlan is the only entry point and must run before the
 * getters; it resets the shared collections, so each call replaces the previous result. Foods and
 * measures are kept in id-keyed maps, so an item listed many times is built once. The version,
 * meal, component and choice lists must be non-null; only a food's measure list is checked for
 * null.
 */
package co.torravel.nutrium.mealplan.network;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.network.FoodResponse;
import co.torravel.nutrium.meal.network.MealResponse;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.beltedor.network.BelteDorResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.mealplanversion.network.MealPlanVersionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.meal.model.Meal;

import mealplan.MealPlan;

import mealplan.view.MealPlanVersion;

import app.schedule.WeekdaySchedule;

public class MealPlanParser {
    private MealPlan mMealPlan;

    private final List<MealPlanVersion> mMealPlanVersions = new ArrayList<>();
    private final List<WeekdaySchedule> mMealPlanVersionWeekdays = new ArrayList<>();
    private final List<Meal> mMeals = new ArrayList<>();
    private final List<BelteDor> mMealComponents = new ArrayList<>();
    private final List<BelteDorChoice> mBelteDorChoices = new ArrayList<>();
    /**
     * Keyed by id, so foods and measures repeated across choices are stored once. Because these
     * are HashMaps, getFoods and getCommonMeasures return items in no set order.
     */
    private final Map<Long, Food> mFoods = new HashMap<>();
    private final Map<Long, CommonMeasure> mCommonMeasures = new HashMap<>();

    /**
     * Leaves mMealPlan untouched, since parseMealPlan sets that field on its own.
     */
    private void clearAll() {
        mMealPlanVersions.clear();
        mMealPlanVersionWeekdays.clear();
        mMeals.clear();
        mMealComponents.clear();
        mBelteDorChoices.clear();
        mFoods.clear();
        mCommonMeasures.clear();
    }

    private void parseCommonMeasure(CommonMeasureResponse commonMeasureResponse, Long foodId) {
        // The first occurrence wins. A measure id that was already seen keeps the food id it was
        // first stored with, even if a later food also lists it.
        if (!mCommonMeasures.containsKey(commonMeasureResponse.getId())) {
            CommonMeasure commonMeasure = new CommonMeasure(commonMeasureResponse, foodId);
            mCommonMeasures.put(commonMeasureResponse.getId(), commonMeasure);
        }
    }

    private void parseCommonMeasures(List<CommonMeasureResponse> commonMeasureResponses, Long foodId) {
        for (CommonMeasureResponse commonMeasureResponse : commonMeasureResponses) {
            parseCommonMeasure(commonMeasureResponse, foodId);
        }
    }

    private void parseFood(FoodResponse foodResponse) {
        // A food's measures are parsed only the first time that food appears. Later copies of the
        // same food id, and any different measures they carry, are ignored.
        if (!mFoods.containsKey(foodResponse.getId())) {
            Food food = new Food(foodResponse);
            mFoods.put(foodResponse.getId(), food);
            if (foodResponse.getCommonMeasures() != null) {
                parseCommonMeasures(foodResponse.getCommonMeasures(), foodResponse.getId());
            }
        }
    }

    private void parseMeal(MealResponse mealResponse, Long mealPlanVersionId) {
        Meal meal = new Meal(mealResponse, mealPlanVersionId);
        mMeals.add(meal);

        parseMealComponents(mealResponse.getMealComponents(), mealResponse.getId());
    }

    private void parseBelteDor(BelteDorResponse belteDorResponse, Long mealId) {
        BelteDor belteDor = new BelteDor(belteDorResponse, mealId);
        mMealComponents.add(belteDor);

        parseBelteDorChoices(belteDorResponse.getBelteDorChoices(), belteDorResponse.getId());
    }

    private void parseBelteDorChoice(BelteDorChoiceResponse belteDorChoiceResponse, Long belteDorId) {
        BelteDorChoice belteDorChoice = new BelteDorChoice(belteDorChoiceResponse, belteDorId);
        mBelteDorChoices.add(belteDorChoice);

        parseFood(belteDorChoiceResponse.getFood());
    }

    private void parseBelteDorChoices(List<BelteDorChoiceResponse> belteDorChoiceResponses, Long belteDorId) {
        for (BelteDorChoiceResponse belteDorChoiceResponse : belteDorChoiceResponses) {
            parseBelteDorChoice(belteDorChoiceResponse, belteDorId);
        }
    }

    private void parseMealComponents(List<BelteDorResponse> belteDorResponses, Long mealId) {
        for (BelteDorResponse belteDorResponse : belteDorResponses) {
            parseBelteDor(belteDorResponse, mealId);
        }
    }

    private void parseMealPlanVersion(MealPlanVersionResponse mealPlanVersionResponse, Long mealPlanId) {
        MealPlanVersion mealPlanVersion = new MealPlanVersion(mealPlanVersionResponse, mealPlanId);
        mMealPlanVersions.add(mealPlanVersion);
        // The weekday schedules come from the new version itself through loadWeekdays and are
        // appended to one flat list shared by all versions.
        mMealPlanVersionWeekdays.addAll(mealPlanVersion.loadWeekdays());

        parseMeals(mealPlanVersionResponse.getMeals(), mealPlanVersionResponse.getId());
    }

    private void parseMealPlanVersions(List<MealPlanVersionResponse> mealPlanVersionResponses, Long mealPlanId) {
        for (MealPlanVersionResponse mealPlanVersionResponse : mealPlanVersionResponses) {
            parseMealPlanVersion(mealPlanVersionResponse, mealPlanId);
        }
    }

    private void parseMeals(List<MealResponse> mealResponses, Long mealPlanVersionId) {
        for (MealResponse mealResponse : mealResponses) {
            parseMeal(mealResponse, mealPlanVersionId);
        }
    }

    public void parseMealPlan(MealPlanResponse mealPlanResponse) {
        // The plan is built before clearAll runs. clearAll does not touch the plan, so the order
        // of these two steps does not change the result.
        mMealPlan = new MealPlan(mealPlanResponse);

        clearAll();

        parseMealPlanVersions(mealPlanResponse.getMealPlanVersions(), mealPlanResponse.getId());
    }

    public List<CommonMeasure> getCommonMeasures() {
        // Returns a new list of the map values, so changing it does not affect the parser. The
        // list getters below return the internal lists instead, and the next parseMealPlan call
        // clears those.
        return new ArrayList<>(mCommonMeasures.values());
    }

    public List<Food> getFoods() {
        return new ArrayList<>(mFoods.values());
    }

    public List<BelteDorChoice> getBelteDorChoices() {
        return mBelteDorChoices;
    }

    public List<BelteDor> getMealComponents() {
        return mMealComponents;
    }

    public MealPlan getMealPlan() {
        return mMealPlan;
    }

    public List<WeekdaySchedule> getMealPlanVersionWeekdays() {
        return mMealPlanVersionWeekdays;
    }

    public List<MealPlanVersion> getMealPlanVersions() {
        return mMealPlanVersions;
    }

    public List<Meal> getMeals() {
        return mMeals;
    }
}
