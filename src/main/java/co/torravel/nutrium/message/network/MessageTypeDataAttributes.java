package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

/**
 * Exposes the "data" field as received, typed as JsonElement.
 */
public class MessageTypeDataAttributes extends RestAttributes {

  @SerializedName("data")
  private JsonElement mData;

  public JsonElement getData() {
    return mData;
  }
}
