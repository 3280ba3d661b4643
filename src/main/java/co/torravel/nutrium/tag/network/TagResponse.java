/*
 * Gson model of one tag from the REST API, adding a "name" field on top of BaseRestResponse.
 */
package co.torravel.nutrium.tag.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused") public class TagResponse extends BaseRestResponse {

  @SerializedName("name") private String mName;

  public String getName() {
    return mName;
  }
}
