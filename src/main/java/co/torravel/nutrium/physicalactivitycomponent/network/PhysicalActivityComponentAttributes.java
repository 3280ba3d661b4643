/*
 * Gson target for a physical activity component's attributes, carrying its nested choices as REST
 * elements that pair each choice's attributes with its relationships.
 */
package co.torravel.nutrium.physicalactivitycomponent.network;

import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhysicalActivityComponentAttributes extends RestAttributes {

  /**
   * Gson fills this private field by reflection from the JSON key above; it stays null if the key
   * is absent.
   */
  @SerializedName("physical_activity_component_choices")
  private List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> mPhysicalActivityComponentChoices;

  public List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> getPhysicalActivityComponentChoices() {
    return mPhysicalActivityComponentChoices;
  }
}
