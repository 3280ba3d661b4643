/*
 * Holds a goal's measurement relationship, read from the JSON key "measurement" and wrapped in a
 * RestResponse; the field stays null when the key is absent.
 */
package co.torravel.nutrium.goal.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class GoalRelationships extends RestRelationships {
    @SerializedName("measurement")
    private  RestResponse<RestRelationship> mMeasurement;

    public RestResponse<RestRelationship> getMeasurement () {
        return mMeasurement;
    }
}
