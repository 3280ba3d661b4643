package app.country;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A country as the API nests it in other answers: its id (from BaseRestResponse), name and ISO
 * alpha-2 code.
 */
public class Country extends BaseRestResponse {

  @SerializedName("name")
  private String mName;

  @SerializedName("code")
  private String mCode;

  public String getName() {
    return mName;
  }

  public String getCode() {
    return mCode;
  }
}
