package co.torravel.nutrium.message.network;

import json.SerializedName;

/**
 * Wraps the single message object found under "message".
 */
public class PostMessageResponse {

  @SerializedName("message")
  public MessageResponse mMessage;

  public MessageResponse getMessage() {
    return mMessage;
  }
}
