/*
 * The attributes of a message type from JSON: a boxed id that stays null when absent, and a nested
 * data element whose attributes keep the raw JSON.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MessageTypeAttributes extends RestAttributes {

  @SerializedName("id")
  private Integer mId;

  @SerializedName("data")
  private MessageTypeElement mData;

  public MessageTypeElement getData() {
    return mData;
  }

  public Integer getId() {
    return mId;
  }
}
