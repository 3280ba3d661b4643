package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class BelteDorRelationships extends RestRelationships {
    /**
     * BelteDor.applyRelationships reads the id from this with no null checks, so the meal
     * link must be present.
     */
    @SerializedName("meal")
    private RestResponse<RestRelationship> mMeal;

    public RestResponse<RestRelationship> getMeal()
    {
        return mMeal;
    }
}
