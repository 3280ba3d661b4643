package co.torravel.nutrium.physicalactivitycomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import ik.b_2;

public class PhysicalActivityComponentChoiceRelationships extends RestRelationships {

  /**
   * Links a choice back to its parent component; null when the response lacks the key.
   */
  @b_2("physical_activity_component")
  private RestResponse<RestRelationship> mPhysicalActivityComponent;

  public RestResponse<RestRelationship> getPhysicalActivityComponent() {
    return mPhysicalActivityComponent;
  }
}
