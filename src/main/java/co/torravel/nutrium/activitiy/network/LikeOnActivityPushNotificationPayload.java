/*
 * A Gson model of a like-on-activity push payload. All the data sits under one attributes object,
 * and every getter reads through it.
 */
package co.torravel.nutrium.activitiy.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.annotations.SerializedName;

public class LikeOnActivityPushNotificationPayload {

    @SerializedName("attributes")
    private Attributes mAttributes;

    /**
     * Returns the meta JSON serialized back to a string. It returns null when meta is missing or
     * is an explicit JSON null, so the caller receives raw text, not a JsonElement.
     */
    public String getRawMeta() {
        return mAttributes.mMeta == null || mAttributes.mMeta instanceof JsonNull ? null : mAttributes.mMeta.toString();
    }

    /**
     * Each getter dereferences mAttributes, so a payload with no attributes object throws a
     * NullPointerException.
     */
    public int getFollowUpActivityTypeId() {
        return mAttributes.mFollowUpActivityTypeId;
    }

    public String getLikedAt() {
        return mAttributes.mLikedAt;
    }

    public long getResourceId() {
        return mAttributes.mResourceId;
    }

    public static class Attributes {

        @SerializedName("meta")
        private JsonElement mMeta;

        @SerializedName("follow_up_activity_type_id")
        private int mFollowUpActivityTypeId;

        @SerializedName("liked_at")
        private String mLikedAt;

        @SerializedName("trackable_id")
        private long mResourceId;
    }
}
