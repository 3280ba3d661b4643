package co.torravel.nutrium.waterintakelog.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import com.google.gson.annotations.SerializedName;

/**
 * Relationships of a water intake log: the patient it belongs to.
 */
public class WaterIntakeLogRelationships extends RestRelationships {

  @SerializedName("patient") private RestRelationship mPatient;

  public RestRelationship getPatient() {
    return mPatient;
  }
}
