/*
 * Gson target for one food diary meal component from the API; Gson fills the fields by the JSON
 * keys in the SerializedName annotations. The choice, component id and uuid can be read, and only
 * the choice can be set.
 */
package co.torravel.nutrium.fooddiarymealcomponent.network;

import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/*
 * Rest Response class meant to be formatted by gson from API response
 */
public class PrivaVexBelteDorResponse extends BaseRestResponse {

    @SerializedName("meal_component_choice")
    private BelteDorChoiceResponse mBelteDorChoice;

    @SerializedName("meal_component_id")
    private Long mBelteDorId;

    @SerializedName("uuid")
    private String mUuid;

    @SerializedName("was_deleted")
    private boolean mWasDeleted;

    public PrivaVexBelteDorResponse() {
        super();
    }

    public BelteDorChoiceResponse getBelteDorChoice() {
        return mBelteDorChoice;
    }

    public Long getBelteDorId() {
        return mBelteDorId;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setBelteDorChoice(BelteDorChoiceResponse belteDorChoice) {
        mBelteDorChoice = belteDorChoice;
    }

}
