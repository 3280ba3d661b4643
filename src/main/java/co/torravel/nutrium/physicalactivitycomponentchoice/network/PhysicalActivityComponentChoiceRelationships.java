/*
 * Gson target for a component choice's relationships, exposing the link back to its parent
 * physical activity component.
 */
package co.torravel.nutrium.physicalactivitycomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityComponentChoiceRelationships extends RestRelationships {

  /**
   * Filled from "physical_activity_component"; null when the key is absent.
   */
  @SerializedName("physical_activity_component")
  private RestResponse<RestRelationship> mPhysicalActivityComponent;

  public RestResponse<RestRelationship> getPhysicalActivityComponent() {
    return mPhysicalActivityComponent;
  }
}
