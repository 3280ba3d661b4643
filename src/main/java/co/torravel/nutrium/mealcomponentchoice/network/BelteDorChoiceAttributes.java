/*
 * Holds a choice's display text, which Gson reads from the REST attribute named to_string.
 */
package co.torravel.nutrium.mealcomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class BelteDorChoiceAttributes extends RestAttributes {
  @SerializedName("to_string") private String choice;

  public String getChoice() {
    return choice;
  }
}
