/*
 * A reference to one linked resource, with its id and type read from JSON; only the id is exposed.
 */
package co.torravel.nutrium.util.restclient.response;

import com.google.gson.annotations.SerializedName;

public class RestRelationship {
  @SerializedName("id")
  private long id;
  @SerializedName("type")
  private String type;

  public final long getId() {
    return id;
  }
}
