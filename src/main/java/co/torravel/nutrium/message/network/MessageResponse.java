/*
 * Holds one message as Gson reads it from a JSON response, with the message type and the
 * attachment as nested objects. getMessageType reads the nested type id and converts it with
 * MessageType.fromCode.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.enums.MessageType;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends BaseRestResponse {

  @SerializedName("sender_type")
  private String mSenderType;

  @SerializedName("body")
  private String mBody;

  @SerializedName("read")
  private boolean mIsRead;

  @SerializedName("message_type")
  private MessageTypeResponse mMessageType;

  @SerializedName("attachment")
  private AttachmentResponse mAttachment;

  public AttachmentResponse getAttachment() {
    return mAttachment;
  }

  public String getBody() {
    return mBody;
  }

  public MessageType getMessageType() {
    // Needs the message_type object to be present. When it is absent the field stays null, and
    // this call throws NullPointerException.
    return MessageType.fromCode(mMessageType.getId());
  }

  public String getSenderType() {
    return mSenderType;
  }

  public boolean isRead() {
    return mIsRead;
  }

  /**
   * An inner class holding only the numeric id of the message_type object.
   */
  public class MessageTypeResponse {
    @SerializedName("id")
    private int mId;

    public int getId() {
      return mId;
    }
  }

  /**
   * An inner class for the attachment object; thumb_300 fills the value returned by getThumb.
   */
  public class AttachmentResponse {
    @SerializedName("url")
    private String mUrl;

    @SerializedName("thumb_300")
    private String mThumb;

    @SerializedName("filename")
    private String mFileName;

    @SerializedName("content_type")
    private String mContentType;

    public String getContentType() {
      return mContentType;
    }

    public String getFileName() {
      return mFileName;
    }

    public String getThumb() {
      return mThumb;
    }

    public String getUrl() {
      return mUrl;
    }
  }
}
