/*
 * Holds the fields of an outgoing conversation, set once in the constructor, and serializes them
 * into a Retrofit multipart body where every value is sent as a text part.
 */
package co.torravel.nutrium.conversation.network;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

public class ConversationRequest {

    private String mSubject;
    private int mConversationCategoryId;
    private String mBody;
    /**
     * Boxed Boolean, but toMultipart calls toString on it, so a null archived value throws
     * NullPointerException.
     */
    private Boolean mArchived;
    private String mSenderType;
    private String mReceiverType;
    private long mSenderId;
    private long mReceiverId;

    public ConversationRequest(final String subject,
            final int conversationCategoryId, final String body,
            final Boolean archived, final String senderType, final long senderId,
            final String receiverType, final long receiverId) {

        mSubject = subject;
        mConversationCategoryId = conversationCategoryId;
        mBody = body;
        mArchived = archived;
        mSenderType = senderType;
        mReceiverType = receiverType;
        mSenderId = senderId;
        mReceiverId = receiverId;
    }

    /**
     * Parts are added in a fixed order: subject, category, optional body, archived, sender and
     * receiver types, then ids. Numbers become decimal text, e.g. senderId 42 is sent as "42".
     */
    public MultipartTypedOutput toMultipart() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("subject", new TypedString(mSubject));
        multipartTypedOutput.addPart("conversation_category_id",
                new TypedString(String.valueOf(mConversationCategoryId)));
        // Body is the only optional part; when it is null, no body part is sent at all.
        if (mBody != null) {
            multipartTypedOutput.addPart("body", new TypedString(mBody));
        }
        multipartTypedOutput.addPart("archived", new TypedString(mArchived.toString()));
        multipartTypedOutput.addPart("sender_type", new TypedString(mSenderType));
        multipartTypedOutput.addPart("receiver_type", new TypedString(mReceiverType));
        multipartTypedOutput.addPart("sender_id", new TypedString(String.valueOf(mSenderId)));
        multipartTypedOutput.addPart("receiver_id", new TypedString(String.valueOf(mReceiverId)));

        return multipartTypedOutput;
    }
}
