/*
 * Gson envelope whose "conversation" key holds a single ConversationResponse, reachable through
 * the public field or its getter.
 */
package co.torravel.nutrium.conversation.network;

import com.google.gson.annotations.SerializedName;

public class SingleConversationResponse {

    @SerializedName("conversation")
    public ConversationResponse mConversation;

    public ConversationResponse getConversation() {
        return mConversation;
    }

}
