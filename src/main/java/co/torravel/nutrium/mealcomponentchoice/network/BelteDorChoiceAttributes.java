package co.torravel.nutrium.mealcomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

/**
 * Reads only the "to_string" field of a choice's attributes.
 */
public class BelteDorChoiceAttributes extends RestAttributes {
  @b_2("to_string") private String choice;

  public String getChoice() {
    return choice;
  }
}
