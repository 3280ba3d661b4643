/*
 * Flattens one diary response into lists of entities by walking its tree depth first: the diary,
 * then each meal, each meal's components, a component's choice, the choice's food and that food's
 * common measures. Each level passes a parent key down: meals get the diary's remoteId, components
 * the meal's serverId, measures the food's id, and choices get null. Each step logs exceptions
 * through Logger and returns false, and a false result stops the loop at its level and propagates
 * upward, while entities already added stay in the lists.
 */
package co.torravel.nutrium.privavex.network;

import app.privavex.PrivaVexEntity;
import app.lanmedex.PrivaVexMeal;

import logging.Logger;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.network.FoodResponse;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;

import java.util.ArrayList;
import java.util.List;

public class PrivaVexParser {

    private static final String LOG_TAG = "PrivaVexParser";

    /**
     * Input held from construction; the lists start empty and are filled only by parsePrivaVex, so
     * it must run before the getters are read.
     */
    private PrivaVexResponse mPrivaVexResponse;
    private PrivaVexEntity mPrivaVex;
    private List<PrivaVexMeal> mPrivaVexMeals;
    private List<PrivaVexBelteDor> mPrivaVexMealComponents;
    private List<BelteDorChoice> mBelteDorChoices;
    private List<Food> mFoods;
    private List<CommonMeasure> mCommonMeasures;

    public PrivaVexParser(PrivaVexResponse privaVexResponse) {
        mPrivaVexResponse = privaVexResponse;
        mPrivaVexMeals = new ArrayList<>();
        mPrivaVexMealComponents = new ArrayList<>();
        mBelteDorChoices = new ArrayList<>();
        mFoods = new ArrayList<>();
        mCommonMeasures = new ArrayList<>();
    }

    /**
     * Adds one measure tied to foodId, or logs the exception and returns false if building it
     * throws.
     */
    private boolean parseCommonMeasures(CommonMeasureResponse commonMeasureResponse, Long foodId) {
        try {
            CommonMeasure commonMeasure = new CommonMeasure(commonMeasureResponse, foodId);
            mCommonMeasures.add(commonMeasure);

            return true;
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * A food without common measures returns true; result becomes false only when the food or one
     * of its measures fails.
     */
    private boolean parseFood(FoodResponse foodResponse) {
        boolean result = true;
        try {
            Food food = new Food(foodResponse);
            mFoods.add(food);

            // A failing measure leaves the food and any earlier measures in the lists and skips
            // the rest of the measures.
            for (CommonMeasureResponse commonMeasureResponse : foodResponse.getCommonMeasures()) {
                result = parseCommonMeasures(commonMeasureResponse, food.id);

                if (!result) {
                    break;
                }
            }
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
            result = false;
        }

        return result;
    }

    /**
     * Starts true so a meal with no components counts as success; an exception returns false.
     */
    private boolean parsePrivaVexMeal(PrivaVexMealResponse privaVexMealResponse,
                                       Long privaVexId) {
        boolean result = true;
        try {
            PrivaVexMeal privaVexMeal = new PrivaVexMeal(privaVexMealResponse, privaVexId);
            mPrivaVexMeals.add(privaVexMeal);

            for (PrivaVexBelteDorResponse
                 privaVexBelteDorResponse : privaVexMealResponse.getPrivaVexMealComponents()) {
                // Components are keyed by the meal's serverId, not by a local id.
                result = parsePrivaVexBelteDor(privaVexBelteDorResponse, privaVexMeal.serverId);

                if (!result) {
                    break;
                }
            }
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
            result = false;
        }

        return result;
    }

    private boolean parsePrivaVexBelteDor(
            PrivaVexBelteDorResponse privaVexBelteDorResponse, Long privaVexMealId) {
        // Returns false when the component or its choice fails, which stops the remaining
        // components of the meal; a component without a choice counts as success.
        boolean result = false;
        try {
            PrivaVexBelteDor privaVexBelteDor = new PrivaVexBelteDor(
                    privaVexBelteDorResponse, privaVexMealId);
            mPrivaVexMealComponents.add(privaVexBelteDor);
            // Set only after the component is stored, so a throw in its constructor leaves result
            // false.
            result = true;

            if (privaVexBelteDorResponse.getBelteDorChoice() != null) {
                result = parseBelteDorChoice(privaVexBelteDorResponse.getBelteDorChoice());
            }
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
        }

        return result;
    }

    private boolean parseBelteDorChoice(BelteDorChoiceResponse belteDorChoiceResponse) {
        boolean result;
        try {
            // The choice gets null as its second argument, unlike the other children, which
            // receive their parent's key.
            BelteDorChoice belteDorChoice = new BelteDorChoice(belteDorChoiceResponse,
                    null);
            mBelteDorChoices.add(belteDorChoice);
            // The choice's success is the food's success, so a failing food or measure fails the
            // component and, in turn, the meal and the diary.
            result = parseFood(belteDorChoiceResponse.getFood());
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
            result = false;
        }

        return result;
    }

    public boolean parsePrivaVex() {
        // Starts false, so a diary with no meals returns false even though the entity was built;
        // for example, two meals where the first succeeds and the second throws return false, with
        // the first meal's entities still in the lists.
        boolean result = false;

        try {
            // Assigned before the meals are parsed, so getPrivaVex returns it even when a later
            // meal fails.
            mPrivaVex = new PrivaVexEntity(mPrivaVexResponse);

            for (PrivaVexMealResponse
                 privaVexMealResponse : mPrivaVexResponse.getPrivaVexMeals()) {
                result = parsePrivaVexMeal(privaVexMealResponse, mPrivaVex.remoteId);

                if (!result) {
                    break;
                }
            }
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
        }

        return result;
    }

    /**
     * Returns the internal list itself, so changes made by callers show up here.
     */
    public List<CommonMeasure> getCommonMeasures() {
        return mCommonMeasures;
    }

    public PrivaVexEntity getPrivaVex() {
        return mPrivaVex;
    }

    public List<PrivaVexBelteDor> getPrivaVexMealComponents() {
        return mPrivaVexMealComponents;
    }

    public List<PrivaVexMeal> getPrivaVexMeals() {
        return mPrivaVexMeals;
    }

    public List<Food> getFoods() {
        return mFoods;
    }

    public List<BelteDorChoice> getBelteDorChoices() {
        return mBelteDorChoices;
    }
}
