/*
 * Gson-mapped conversation as returned by the server, with nested last message and patient objects
 * parsed into their own response types and read back through plain getters.
 */
package co.torravel.nutrium.conversation.network;

import co.torravel.nutrium.conversationpatient.data.network.ConversationPatientResponse;
import co.torravel.nutrium.message.network.MessageResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationResponse extends BaseRestResponse {

    @SerializedName("subject")
    private String mSubject;

    /**
     * Primitive int, so a missing key reads as 0, while the Integer type and groupable ids below
     * stay null.
     */
    @SerializedName("conversation_category_id")
    private int mConversationCategoryId;

    @SerializedName("conversation_type_id")
    private Integer mConversationTypeId;

    @SerializedName("groupable_id")
    private Integer mGroupableId;

    @SerializedName("groupable_name")
    private String mGroupableName;

    @SerializedName("groupable_type")
    private String mGroupableType;

    /**
     * A missing archived key leaves this false.
     */
    @SerializedName("archived")
    private boolean mArchived;

    /**
     * Parsed as a MessageResponse; null when the JSON has no last_message key.
     */
    @SerializedName("last_message")
    private MessageResponse mLastMessage;

    /**
     * Nested patient object, or null when the payload leaves it out.
     */
    @SerializedName("patient")
    private ConversationPatientResponse mPatient;

    public int getConversationCategoryId() {
        return mConversationCategoryId;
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

    public MessageResponse getLastMessage() {
        return mLastMessage;
    }

    public ConversationPatientResponse getPatient() {
        return mPatient;
    }

    public String getSubject() {
        return mSubject;
    }

    public boolean isArchived() {
        return mArchived;
    }

}
