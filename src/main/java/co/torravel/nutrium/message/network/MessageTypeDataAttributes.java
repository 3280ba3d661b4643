package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.i_2;

import com.google.gson.annotations.SerializedName;

/**
 * Exposes the "data" field as received, typed as i_2.
 */
public class MessageTypeDataAttributes extends RestAttributes {

  @SerializedName("data")
  private i_2 mData;

  public i_2 getData() {
    return mData;
  }
}
