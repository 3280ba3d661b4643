package co.torravel.nutrium.campaign.network;

import co.torravel.nutrium.util.restclient.response.RestElement;

import ik.b_2;

/**
 * Response body for a campaign request; the JSON "payload" object is bound to the campaign payload
 * field by the annotation.
 */
public class FirebaseCampaignRestElement extends RestElement {
    @b_2("payload")
    private CampaignPayload mCampaignResponse;

    public CampaignPayload getCampaignResponse() {
        return mCampaignResponse;
    }

    /**
     * Fields map the payload keys title, body, alias and click_action; any key absent from the
     * JSON leaves its field null.
     */
    public static class CampaignPayload {
        @b_2("title")
        private String mTitle;
        @b_2("body")
        private String mBody;
        @b_2("alias")
        private String mAlias;
        @b_2("click_action")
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
