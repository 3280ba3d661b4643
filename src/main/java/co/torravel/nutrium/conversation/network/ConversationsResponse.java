/*
 * Gson envelope for a list of conversations under "conversations" plus a "meta" object; the
 * no-argument constructor serves Gson, and the two-argument one builds an instance by hand.
 */
package co.torravel.nutrium.conversation.network;

import co.torravel.nutrium.meta.network.MetaResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationsResponse {


    @SerializedName("conversations")
    private List<ConversationResponse> mConversations;

    @SerializedName("meta")
    private MetaResponse mMeta;

    public ConversationsResponse(List<ConversationResponse> conversations, MetaResponse meta){
        mConversations = conversations;
        mMeta = meta;
    }

    public ConversationsResponse(){

    }

    /**
     * Null, not empty, when the payload lacks the key.
     */
    public List<ConversationResponse> getConversations() {
        return mConversations;
    }

    public MetaResponse getMeta() {
        return mMeta;
    }

}
