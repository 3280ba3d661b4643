/*
 * Wraps the list found under the JSON key messages; Gson leaves it null when that key is absent.
 */
package co.torravel.nutrium.message.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesResponse {

  @SerializedName("messages")
  private List<MessageResponse> mMessages;

  public List<MessageResponse> getMessages() {
    return mMessages;
  }
}
