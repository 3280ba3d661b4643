/*
 * Carries the fields of a message to send and turns them into a multipart body for a Retrofit
 * request.
 */
package co.torravel.nutrium.message.network;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

public class MessageRequest {

  public String mBody;
  public String mSenderType;
  public Long mSenderId;
  public String mReceiverType;
  public Long mReceiverId;

  public MessageRequest(String body, String senderType, Long senderId, String receiverType, Long receiverId) {
    mBody = body;
    mSenderType = senderType;
    mSenderId = senderId;
    mReceiverType = receiverType;
    mReceiverId = receiverId;
  }

  public MultipartTypedOutput toMultipart() {
    MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
    // The body part is optional and is left out when null. The other four parts are always added,
    // in this order.
    if (mBody != null) {
      multipartTypedOutput.addPart("body", new TypedString(mBody));
    }
    multipartTypedOutput.addPart("sender_type", new TypedString(mSenderType));
    multipartTypedOutput.addPart("receiver_type", new TypedString(mReceiverType));
    // String.valueOf on a Long gives its digits, so 42 becomes "42", and a null id becomes the
    // text "null".
    multipartTypedOutput.addPart("sender_id", new TypedString(String.valueOf(mSenderId)));
    multipartTypedOutput.addPart("receiver_id", new TypedString(String.valueOf(mReceiverId)));
    return multipartTypedOutput;
  }
}
