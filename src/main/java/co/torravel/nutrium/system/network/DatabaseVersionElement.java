/*
 * Gson model whose getVersion returns the integer read from the "physical_activity" JSON field.
 */
package co.torravel.nutrium.system.network;

import com.google.gson.annotations.SerializedName;

public class DatabaseVersionElement {

  @SerializedName("physical_activity") private int mPhysicalActivity;

  public int getVersion() {
    return mPhysicalActivity;
  }
}
