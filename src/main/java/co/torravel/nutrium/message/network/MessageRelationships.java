/*
 * The relationships part of a message from JSON. Its message_type key is read straight into
 * MessageTypeAttributes and returned by getMessageType.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

import com.google.gson.annotations.SerializedName;

public class MessageRelationships extends RestRelationships {

  @SerializedName("message_type")
  private MessageTypeAttributes mMessageType;

  public MessageTypeAttributes getMessageType() {
    return mMessageType;
  }
}
