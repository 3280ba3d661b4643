// Stand-in for the Branch deep-link SDK (io.branch.referral.Branch): no Branch service is reached. A session
// started by an activity reports the link data that the run or a test handed in with setLinkData, or "no link".
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private static JSONObject linkData;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** The parameters of the link that opens the app next (null: the app was opened without a link). */
    public static void setLinkData(JSONObject data) {
        linkData = data;
    }

    public static synchronized Branch getAutoInstance(Context context, boolean isReferrable) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(getAutoInstance(activity.getApplicationContext(), true));
    }

    /** Forgets the signed-in user's identity: the stand-in keeps none. */
    public void logout() {
    }

    public static class InitSessionBuilder {
        private final Branch branch;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Branch branch) {
            this.branch = branch;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            if (callback == null) return;
            final JSONObject params;
            try {
                params = linkData != null ? new JSONObject(linkData.toString())
                        : new JSONObject().put("+clicked_branch_link", false).put("+is_first_session", false);
                if (data != null) params.put("~referring_link", data.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            linkData = null;
            final BranchReferralInitListener listener = callback;
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
        }
    }
}
