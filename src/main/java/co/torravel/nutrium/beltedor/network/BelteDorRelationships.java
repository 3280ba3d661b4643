package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import ik.b_2;

public class BelteDorRelationships extends RestRelationships {
    /**
     * BelteDor.applyRelationships reads the id from this with no null checks, so the meal
     * link must be present.
     */
    @b_2("meal")
    private RestResponse<RestRelationship> mMeal;

    public RestResponse<RestRelationship> getMeal()
    {
        return mMeal;
    }
}
