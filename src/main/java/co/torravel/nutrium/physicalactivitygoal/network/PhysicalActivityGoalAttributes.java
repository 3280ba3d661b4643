/*
 * Holds the attributes of a physical activity goal as Gson reads them from a REST response: start
 * and end dates as raw strings, and the embedded physical activity components as typed REST
 * elements. Gson fills the fields from the snake_case keys in SerializedName and the getters only
 * read them; a key absent from the JSON leaves its field null.
 */
package co.torravel.nutrium.physicalactivitygoal.network;

import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhysicalActivityGoalAttributes extends RestAttributes {

    /**
     * Dates are not parsed here; callers receive the string exactly as sent.
     */
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("end_date")
    private String mEndDate;
    @SerializedName("physical_activity_components")
    private List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>>
        mPhysicalActivityComponents;

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>>
    getPhysicalActivityComponents() {
        return mPhysicalActivityComponents;
    }
}
