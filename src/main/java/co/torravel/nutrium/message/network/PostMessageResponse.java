/*
 * Wraps the single message object found under the JSON key message.
 */
package co.torravel.nutrium.message.network;

import com.google.gson.annotations.SerializedName;

public class PostMessageResponse {

  @SerializedName("message")
  public MessageResponse mMessage;

  public MessageResponse getMessage() {
    return mMessage;
  }
}
