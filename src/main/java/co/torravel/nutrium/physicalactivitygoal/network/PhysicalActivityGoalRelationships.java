/*
 * Reads the relationships part of a physical activity goal REST element, exposing the
 * physical_activity_component relationship as a RestResponse that wraps a RestRelationship; Gson
 * fills the field from that key and leaves it null when absent.
 */
package co.torravel.nutrium.physicalactivitygoal.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityGoalRelationships extends RestRelationships {
    @SerializedName("physical_activity_component")
    private RestResponse<RestRelationship> mPhysicalActivityComponent;

    public RestResponse<RestRelationship> getPhysicalActivityComponent() {
        return mPhysicalActivityComponent;
    }
}
