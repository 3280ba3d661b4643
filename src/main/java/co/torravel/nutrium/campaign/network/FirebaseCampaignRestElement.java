/*
 * Holds the Gson-mapped body of a campaign message: the JSON object under "payload" is read into a
 * nested CampaignPayload whose title, body, alias and click_action strings are exposed by plain
 * getters.
 */
package co.torravel.nutrium.campaign.network;

import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

public class FirebaseCampaignRestElement extends RestElement {
    /**
     * Stays null when the JSON has no "payload" key, so callers of getCampaignResponse must check
     * for null before reading the payload.
     */
    @SerializedName("payload")
    private CampaignPayload mCampaignResponse;

    public CampaignPayload getCampaignResponse() {
        return mCampaignResponse;
    }

    public static class CampaignPayload {
        @SerializedName("title")
        private String mTitle;
        @SerializedName("body")
        private String mBody;
        @SerializedName("alias")
        private String mAlias;
        @SerializedName("click_action")
        private String mClickAction;

        public String getAlias() {
            return mAlias;
        }

        public String getBody() {
            return mBody;
        }

        public String getClickAction() {
            return mClickAction;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
