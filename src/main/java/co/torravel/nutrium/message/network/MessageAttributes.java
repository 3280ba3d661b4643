/*
 * Holds a message's attributes as Gson reads them from JSON, filling each field from the key in
 * its SerializedName. Getters turn raw values into app types: the sender string becomes
 * SenderType, the numeric type id becomes MessageType, and the nested attachment object becomes
 * flat, nullable strings.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.conversation.network.ConversationRelationships;
import co.torravel.nutrium.enums.MessageType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.publicactivity.network.PublicActivityAttributes;
import co.torravel.nutrium.publicactivity.network.PublicActivityRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

public class MessageAttributes extends RestAttributes {

  @SerializedName("sender_type")
  private String mSenderType;

  @SerializedName("body")
  private String mBody;

  /**
   * This is a primitive int, so when message_type_id is missing from the JSON it stays 0 before
   * being passed to MessageType.fromCode.
   */
  @SerializedName("message_type_id")
  private int mMessageTypeId;

  @SerializedName("is_truncated")
  private boolean mIsTruncated;

  @SerializedName("read")
  private boolean mIsRead;

  @SerializedName("conversation")
  private RestElement<ConversationAttributes, ConversationRelationships> mConversation;

  @SerializedName("attachment")
  private AttachmentAttributes mAttachment;

  @SerializedName("activity")
  private RestElement<PublicActivityAttributes, PublicActivityRelationships> mPublicActivity;

  /**
   * The full message_type element, kept apart from the numeric id above and read through
   * getMessageTypeWithData.
   */
  @SerializedName("message_type")
  private RestElement<MessageTypeAttributes, MessageTypeRelationships> mMessageType;

  public MessageAttributes() {
    // Empty constructor
  }

  /**
   * Only the body is set; the other fields keep their Java defaults of null, 0 or false.
   */
  public MessageAttributes(String body) {
    mBody = body;
  }

  public SenderType getSenderType() {

    // Matches only the exact, case-sensitive value "Professional". Anything else, including
    // "professional", null or a missing key, yields PATIENT.
    return "Professional".equals(mSenderType) ? SenderType.PROFESSIONAL : SenderType.PATIENT;
  }

  public AttachmentAttributes getAttachment() {
    return mAttachment;
  }

  public String getAttachmentContentType() {
    // Each attachment getter returns null when there is no attachment object, so callers need not
    // check getAttachment first.
    if (mAttachment == null) {
      return null;
    }
    return mAttachment.getContentType();
  }

  public String getAttachmentName() {
    if (mAttachment == null) {
      return null;
    }
    return mAttachment.getFilename();
  }

  public String getAttachmentThumb() {
    if (mAttachment == null) {
      return null;
    }
    return mAttachment.getThumb();
  }

  public String getAttachmentUrl() {
    if (mAttachment == null) {
      return null;
    }
    return mAttachment.getUrl();
  }

  public String getBody() {
    return mBody;
  }

  public RestElement<ConversationAttributes, ConversationRelationships> getConversation() {
    return mConversation;
  }

  public MessageType getMessageType() {
    return MessageType.fromCode(mMessageTypeId);
  }

  public RestElement<MessageTypeAttributes, MessageTypeRelationships> getMessageTypeWithData() {
    return mMessageType;
  }

  public RestElement<PublicActivityAttributes, PublicActivityRelationships> getPublicActivity() {
    return mPublicActivity;
  }

  public boolean isRead() {
    return mIsRead;
  }

  public boolean isTruncated() {
    return mIsTruncated;
  }

  /**
   * An inner class for the attachment JSON object; the thumb_300 key fills the value returned by
   * getThumb.
   */
  public class AttachmentAttributes {
    @SerializedName("url")
    private String mUrl;

    @SerializedName("thumb_300")
    private String mThumb;

    @SerializedName("filename")
    private String mFilename;

    @SerializedName("content_type")
    private String mContentType;

    public String getContentType() {
      return mContentType;
    }

    public String getFilename() {
      return mFilename;
    }

    public String getThumb() {
      return mThumb;
    }

    public String getUrl() {
      return mUrl;
    }
  }
}
