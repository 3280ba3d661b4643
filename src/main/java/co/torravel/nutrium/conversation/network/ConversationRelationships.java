/*
 * Gson-mapped relationships block of a conversation, holding only the "patient" relationship
 * wrapped in a RestResponse; the getter returns null when the JSON lacks that key.
 */
package co.torravel.nutrium.conversation.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationRelationships extends RestRelationships {

    @SerializedName("patient")
    private RestResponse<RestRelationship> mPatient;

    public RestResponse<RestRelationship> getPatient() {
        return mPatient;
    }

}
