/*
 * Wrapper for the reply's top-level "professional" key, which holds a ProfessionalResponse.
 */
package co.torravel.nutrium.professional.network;

import com.google.gson.annotations.SerializedName;

public class SingleProfessionalResponse {

  @SerializedName("professional") public ProfessionalResponse mProfessional;

  public ProfessionalResponse getProfessional() {
    return mProfessional;
  }
}
