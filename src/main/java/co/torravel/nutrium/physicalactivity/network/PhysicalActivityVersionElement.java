package co.torravel.nutrium.physicalactivity.network;

import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A versioned physical activity catalogue, as bundled in the physicalActivity.json asset: the
 * catalogue version and its activities.
 */
public class PhysicalActivityVersionElement {

    @SerializedName("version")
    private int mVersion;

    @SerializedName("physical_activities")
    private List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>> mPhysicalActivities;

    public int getVersion() {
        return mVersion;
    }

    public List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>> getPhysicalActivities() {
        return mPhysicalActivities;
    }
}
