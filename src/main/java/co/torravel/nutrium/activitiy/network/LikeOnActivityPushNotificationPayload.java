package co.torravel.nutrium.activitiy.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import ik.b_2;

public class LikeOnActivityPushNotificationPayload {

    @b_2("attributes")
    private Attributes mAttributes;

    /**
     * An absent meta and a JSON null both give null; otherwise the raw JSON text.
     */
    public String getRawMeta() {
        return mAttributes.mMeta == null || mAttributes.mMeta instanceof JsonNull ? null : mAttributes.mMeta.toString();
    }

    /**
     * These getters throw if the payload had no attributes object.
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

        @b_2("meta")
        private JsonElement mMeta;

        @b_2("follow_up_activity_type_id")
        private int mFollowUpActivityTypeId;

        @b_2("liked_at")
        private String mLikedAt;

        @b_2("trackable_id")
        private long mResourceId;
    }
}
