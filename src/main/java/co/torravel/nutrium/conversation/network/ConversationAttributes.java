/*
 * Gson-mapped attribute block of a conversation resource, also built by hand through the
 * three-argument constructor. Getters expose the parsed subject, category, type, groupable fields,
 * read flag and last message. getPartMap turns the subject and category into string form parts.
 */
package co.torravel.nutrium.conversation.network;

import co.torravel.nutrium.enums.ConversationCategory;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ConversationAttributes extends RestAttributes {

    @SerializedName("subject")
    private String mSubject;

    @SerializedName("conversation_category_id")
    private Integer mConversationCategoryId;

    @SerializedName("conversation_type_id")
    private Integer mConversationTypeId;

    @SerializedName("groupable_id")
    private Integer mGroupableId;

    @SerializedName("groupable_name")
    private String mGroupableName;

    @SerializedName("groupable_type")
    private String mGroupableType;

    @SerializedName("archived")
    private boolean mArchived;

    @SerializedName("body")
    private String mBody;

    /**
     * The JSON key includes the trailing question mark and must match it exactly for Gson to fill
     * the field; isRead returns this value.
     */
    @SerializedName("read_by_patient?")
    private boolean mReadByPatient;

    @SerializedName("last_message")
    private RestElement<MessageAttributes, MessageRelationships> mLastMessage;

    public ConversationAttributes() {
    }

    /**
     * The int category is boxed into the Integer field; the body is kept, but getPartMap does not
     * send it.
     */
    public ConversationAttributes(String subject, String body, int categoryId) {
        mSubject = subject;
        mBody = body;
        mConversationCategoryId = categoryId;
    }

    public ConversationCategory getConversationCategory() {
        // The nullable Integer id is handed as is to ConversationCategory.fromCode for the enum
        // lookup.
        return ConversationCategory.fromCode(mConversationCategoryId);
    }

    public Integer getConversationTypeId() {
        return mConversationTypeId;
    }

    public Integer getGroupableId() {
        return mGroupableId;
    }

    public String getGroupableName() {
        return mGroupableName;
    }

    public String getGroupableType() {
        return mGroupableType;
    }

    /**
     * Returned as a raw RestElement, so callers lose the MessageAttributes and
     * MessageRelationships type arguments.
     */
    public RestElement getLastMessage() {
        return mLastMessage;
    }

    public String getSubject() {
        return mSubject;
    }

    public boolean isRead() {
        return mReadByPatient;
    }

    public Map<String, String> getPartMap() {
        Map<String, String> partMap = new HashMap<String, String>();

        partMap.put("subject", mSubject);
        // A null category id becomes the text "null", since String.valueOf(Object) prints null
        // that way; the three-argument constructor always sets a non-null id.
        partMap.put("conversation_category_id", String.valueOf(mConversationCategoryId));

        return partMap;
    }

}
