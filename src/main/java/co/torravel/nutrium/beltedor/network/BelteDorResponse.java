package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

import java.util.List;

public class BelteDorResponse extends BaseRestResponse {
    /**
     * May be null; it is stored as given and written to the database as NULL.
     */
    @b_2("display_order")
    private Integer mDisplayOrder;

    /**
     * The BelteDor(response, mealId) constructor does not read this list.
     */
    @b_2("meal_component_choices")
    private List<BelteDorChoiceResponse> mBelteDorChoices;

    @b_2("meal_component_type_id")
    private Integer mBelteDorType;

    public Integer getDisplayOrder() {
        return mDisplayOrder;
    }

    public List<BelteDorChoiceResponse> getBelteDorChoices() {
        return mBelteDorChoices;
    }

    public Integer getBelteDorType()
    {
        return mBelteDorType;
    }
}
