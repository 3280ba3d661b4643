/*
 * Gson-mapped payload for one meal component from the API, carrying its display order, type code
 * and embedded choice payloads; BelteDor's response constructor reads its id, dates, type and
 * display order.
 */
package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BelteDorResponse extends BaseRestResponse {
    @SerializedName("display_order")
    private Integer mDisplayOrder;

    /**
     * The BelteDor(response, mealId) constructor does not read this list.
     */
    @SerializedName("meal_component_choices")
    private List<BelteDorChoiceResponse> mBelteDorChoices;

    /**
     * Raw type code that BelteDor passes through setBelteDorType.
     */
    @SerializedName("meal_component_type_id")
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
