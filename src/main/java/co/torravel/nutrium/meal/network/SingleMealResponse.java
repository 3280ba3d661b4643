package co.torravel.nutrium.meal.network;

import ik.b_2;

/**
 * Wrapper for a body whose meal is nested under the "meal" key.
 */
public class SingleMealResponse {

    @b_2("meal")
    private MealResponse mMealResponse;

    public MealResponse getMealResponse() {
        return mMealResponse;
    }
}
