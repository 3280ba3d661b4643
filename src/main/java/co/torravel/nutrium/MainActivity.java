/*
 * Launch activity that uses the Branch SDK to resolve the deep link in the current intent and then
 * decides which screen to open. Each onStart builds a Branch session, and BranchCallback reacts to
 * the result. On a clicked link with a guaranteed match, it logs a notification-click event,
 * decrypts an auth token from the link parameters with extractAuthToken, and hands it to
 * routeByIntent. routeByIntent opens a campaign URL, a video-call URL, the session screen or a
 * dashboard, then finishes this activity. Any other result posts a DelayedNavigation after 500 ms.
 */
package co.torravel.nutrium;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.enums.ProfessionalDashboardPage;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.session.view.SessionActivity;

import org.jose4j.jwe.JsonWebEncryption;

import professional.Professional;

import hq.SearchUtils;

import org.jose4j.jwk.JsonWebKey;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.security.Key;

import app.payload.NamedBytes;

import org.joda.time.Instant;
import org.joda.time.LocalDateTime;
import org.jose4j.lang.JoseException;
import org.json.JSONException;
import org.json.JSONObject;

import q4.DelayedNavigation;

import auth.AccountSessionManager;

import app.analytics.AnalyticsLogger;

import base.BaseActivity;

import analytics.EventProperties;
import analytics.EventPropertiesWithoutValue;

import utility.NotificationChannels;

public class MainActivity extends BaseActivity {
    /**
     * Dereferenced without null checks for account state, profile, logout and role, and never
     * assigned in this class, so it must be populated before the Branch callback runs.
     */
    public AccountSessionManager sessionManager;
    /**
     * Used by trackNotificationClick and routeByIntent with no null check, so it must also be set
     * before the Branch callback fires.
     */
    public AnalyticsLogger analytics;

    /**
     * Build an {@link Intent} used to start this activity from a notification.
     */
    public static Intent notificationIntent(Context context, String source) {
        // param_from_notification only enables trackNotificationClick. No event is logged unless
        // the caller also adds a campaign, meal-reminder or videoconference flag.
        return new Intent(context, MainActivity.class)
                .putExtra("param_from_notification", true)
                .putExtra("param_source", source);
    }

    /**
     * The same intent as notificationIntent, under the name the campaign notification uses.
     */
    public static Intent createIntent(Context context, String source) {
        return notificationIntent(context, source);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NotificationChannels.createChannels(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onStart pass the new data URI to Branch, and
        // makes the callback read the new extras. Without it, a reused activity would route by the
        // extras of the intent that first launched it.
        setIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The session is rebuilt on every start so the link in the latest intent is resolved; all
        // navigation happens from the callback, not here.
        Branch.InitSessionBuilder branchInit = Branch.sessionBuilder(this);
        branchInit.withData(getIntent().getData());
        branchInit.withCallback(new MainActivity.BranchCallback());
        branchInit.init();
    }

    public final class BranchCallback implements Branch.BranchReferralInitListener {
        @Override
        public final void onInitFinished(JSONObject params, BranchError error) {
            if (error == null) {
                // Each flag must be present, non-null and true; optBoolean defaults non-boolean
                // values to false. Example: a true click flag with no match key makes
                // matchGuaranteed false, so control falls through to the delayed navigation.
                boolean clickedBranchLink = params.has("+clicked_branch_link")
                        && !params.isNull("+clicked_branch_link")
                        && params.optBoolean("+clicked_branch_link", false);

                boolean matchGuaranteed = clickedBranchLink
                        && params.has("+match_guaranteed")
                        && !params.isNull("+match_guaranteed")
                        && params.optBoolean("+match_guaranteed", false);

                if (clickedBranchLink && matchGuaranteed) {
                    trackNotificationClick();

                    // The empty default means missing keys or a JSONException route exactly as if
                    // no token were supplied.
                    String authenticationToken = "";
                    if (params.has("authentication_token") && params.has("api_key")) {
                        try {
                            String token = params.getString("authentication_token");
                            String apiKey = params.getString("api_key");

                            authenticationToken = extractAuthToken(token, apiKey, true);
                        } catch (JSONException ignored) {
                        }
                    }

                    // Returning here keeps the delayed navigation below from also being posted.
                    routeByIntent(authenticationToken);
                    return;
                }
            }

            // Without a usable Branch link, navigate after a short delay.
            new Handler().postDelayed(new DelayedNavigation(MainActivity.this), 500);
        }
    }

    public final void trackNotificationClick() {
        // Only intents marked as coming from a notification are tracked. The campaign flag is
        // checked before the meal-reminder and videoconference flags, so it wins if several are
        // set.
        if (getIntent().getBooleanExtra("param_from_notification", false)) {

            if (getIntent().getBooleanExtra("param_from_campaign_notification", false)) {

                String title = getIntent().getStringExtra("param_campaign_action_url");
                String url = getIntent().getStringExtra("param_campaign_action_url");

                // The campaign event is logged only when both extras are non-empty; otherwise
                // nothing is recorded.
                if (hq.SearchUtils.isNotEmpty(url) && hq.SearchUtils.isNotEmpty(title)) {
                    analytics.logEvent(
                            "open_campaign_url",
                            new EventProperties<>("campaign", title, url, null)
                    );
                }
            } else if (getIntent().getBooleanExtra("param_from_meal_reminder_notification", false)) {

                EventPropertiesWithoutValue args = new EventPropertiesWithoutValue(
                        "notifications",
                        "meal_plan",
                        getIntent().getStringExtra("param_source")
                );
                analytics.logEvent("click_notification", args);
            } else if (getIntent().getBooleanExtra("param_from_appointment_videoconference_notification", false)) {
                // Unlike the meal-reminder event, this one carries a numeric value of 1 alongside
                // the source extra.
                EventProperties<Integer> args = new EventProperties<>(
                        "notifications",
                        "appointment_with_video",
                        1,
                        getIntent().getStringExtra("param_source")
                );
                analytics.logEvent("click_notification", args);
            }
        }
    }

    /**
     * Returns null when either input is empty. Returns an empty string when the key cannot be
     * parsed, the payload cannot be decrypted or parsed, or the token has expired. Otherwise it
     * returns the authToken claim.
     */
    public final String extractAuthToken(String token, String apiKey, boolean validateExpDate) {
        if (!SearchUtils.isNotEmpty(apiKey) || !SearchUtils.isNotEmpty(token)) {
            return null;
        }

        String authenticationKeyEncoded;
        // The api key selects the encoded key material; an unrecognised key yields an empty
        // string, which still goes to NamedBytes.
        switch (apiKey) {
            case "MtWeUtNYVK0wubLOrXlfK7l4Rc+VDRe5EutqmqRY/eptVlfR1WVsNl4d4b4uw8ZHKG5iKtTQtMXLOsOboANb6q2ZowXo7pRhMmDq9clBZhydT1uIZmRnycVb8xuYCwI17jSGU5413flsr0DIY7vFJxo+1hBeyKlrpDQObpHoRPEfz58aBOO7fR9q2W1pLgBI2VmgywVkafH6hv+QdaHBj+Utk1VY8EiQIiPk6We2VuINxJJBiTv0kHbJVNQhkBiZrU/GpfQ1ZXPeh3ZO8SQd9hSEvoI8EW0qcxRSzt36GDgWoeajFbXqq4XjN9X4h3TIPo2cIzSzmH91jhRq90N96Q==":
                authenticationKeyEncoded = "uzw6BfAejG3kwkyjyMQE5A7dlr0UdyanrAfqgs1+TCSzpHvZjHeq8NuUFBvWOdK5jSj0YTusqCPz2TBdKRCD71RKFb5mxh+S8cbOgsLL4j/0r8pbf9HvsKn9PhY0h5E0tjfWdq1zzKTZTXT7C3UXmpnQrDs2GS31kahYscs6SGYHGuOt6t//P31pXcQDJM4/x7JzIXubj/xn/Ct2Vlq2AueVQMcAKkcSlwVgaDgCnsXhFEEupWUquSJF7O6II/PJ4yZBxvIauu6kBkVph4K8zSz3ymujlGNgNqwwpaqeSp9LeieRQWc/rww6Mwvw2kWYVckK0/WK1M5xvvVD6SWcxY==";
                break;

            case "API_KEY_PLACEHOLDER_1":
                authenticationKeyEncoded = "0X0QKtgQOeHo5fbAFDxXP4gF2KD007BIO38GLNTEZN4txFq67zam1M8RwgK5Oh8b";
                break;

            case "API_KEY_PLACEHOLDER_2":
                authenticationKeyEncoded = "11l79MbERob8OTF3pDrAHNlhZvi7wKPeq9h8MDdbpfAZjIg4Y2hb7tjTi0ZEuiYf";
                break;

            default:
                authenticationKeyEncoded = "";
        }

        // NamedBytes pairs the token with the key material; its key field is parsed as the JWK and
        // its token field as the compact JWE.
        NamedBytes decoded = new NamedBytes(token, authenticationKeyEncoded);

        JsonWebKey jwk = null;
        try {
            jwk = JsonWebKey.Factory.newJwk(decoded.key);
        } catch (JoseException ignored) {
        }
        // A parse failure leaves jwk null, which ends decryption with an empty result.
        if (jwk == null) {
            return "";
        }

        JsonWebEncryption jwe = new JsonWebEncryption();
        // Replace the decryption key with the one from the parsed JWK
        Key key = jwk.getKey();
        if (key != null) {
            Key currentKey = jwe.getKey();
            if (currentKey != null) {
                key.equals(currentKey);
            }
        }
        // The key must be set before the compact serialization is decrypted by getPayload.
        jwe.setKey(key);

        String payload = "";
        try {
            jwe.setCompactSerialization(decoded.token);
            // Any decryption failure leaves payload empty, so the JSON parse below throws and
            // authToken stays empty.
            payload = jwe.getPayload();
        } catch (JoseException ignored) {
        }

        String authToken = "";
        Long exp = null;
        try {
            JSONObject claims = new JSONObject(payload);

            authToken = claims.getString("authToken");
            // If authToken is read but exp is missing, getLong throws after the assignment,
            // leaving exp null. The expiry check then is skipped and the token is returned.
            exp = validateExpDate ? claims.getLong("exp") : null;
        } catch (JSONException ignored) {
        }

        if (validateExpDate && exp != null) {
            // "exp" holds seconds since the epoch
            LocalDateTime expirationDate = new LocalDateTime(exp * 1000L);
            if (expirationDate.isBefore(new LocalDateTime())) {
                return "";
            }
        }

        return authToken;
    }

    public final void routeByIntent(String token) {
        // The order of priority is campaign, then videoconference, then a link token, then
        // dashboard readiness. A campaign intent with an empty URL opens nothing but still reaches
        // finish below.
        if (getIntent().getBooleanExtra("param_from_campaign_notification", false)) {
            String fallbackUrl = getIntent().getStringExtra("param_campaign_action_url");
            if (hq.SearchUtils.isNotEmpty(fallbackUrl)) {
                // NEW_TASK hands the URL to an external handler, and finishAndRemoveTask drops
                // this task so back does not return here.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finishAndRemoveTask();
            }
        } else if (getIntent().getBooleanExtra("param_from_appointment_videoconference_notification", false)) {
            String videoConferenceUrl = getIntent().getStringExtra("param_videoconference_url");
            if (hq.SearchUtils.isNotEmpty(videoConferenceUrl)) {

                analytics.logEvent(
                        "appointment_open_video_call",
                        new EventPropertiesWithoutValue("appointments", null, getIntent().getStringExtra("param_source"))
                );

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoConferenceUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finishAndRemoveTask();
            }
        } else if (hq.SearchUtils.isNotEmpty(token)) {
            // When the user is already set up, a stored session that is null or differs from the
            // link token forces a logout and a fresh session. A matching session opens the
            // dashboard, and a user who is not set up gets the session screen with the token.
            boolean hasSessionDiff = false;

            if (isReadyForDashboard()) {
                String userSession = sessionManager.loadProfile().userSession;
                hasSessionDiff = userSession == null || !userSession.equals(token);
            }

            if (hasSessionDiff) {
                sessionManager.logout();

                openSession(token);
            } else if (isReadyForDashboard()) {
                openDashboard();
            } else {
                openSession(token);
            }
        } else if (isReadyForDashboard()) {
            openDashboard();
        } else {
            openSession(token);
        }

        // The URL branches have already called finishAndRemoveTask, so finish runs only on the
        // paths that started an in-app screen.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Professionals need an account and a professional record; patients additionally need a
     * patient record.
     */
    public final boolean isReadyForDashboard() {
        if (sessionManager.isProfessional()) {
            return sessionManager.hasAccount() && Professional.getProfessional(this) != null;
        }

        return sessionManager.hasAccount() && Patient.fromContext(this) != null && Professional.getProfessional(this) != null;
    }

    public final void openSession(String authenticationToken) {
        Intent intent = new Intent(this, SessionActivity.class);

        // The token extra is added only when non-empty, so SessionActivity sees it as absent
        // rather than blank.
        if (hq.SearchUtils.isNotEmpty(authenticationToken)) {
            intent.putExtra("authentication_token", authenticationToken);
        }
        startActivity(intent);
    }

    public final void openDashboard() {
        Bundle extras = getIntent().getExtras();
        if (sessionManager.isProfessional()) {
            Intent intent = new Intent(this, ProfessionalDashboardActivity.class);
            // The page is forwarded only when this intent has extras. A missing page key falls
            // back to the CONVERSATIONS ordinal; with no extras at all, the dashboard chooses its
            // own page.
            if (extras != null && !extras.isEmpty()) {
                int fallbackPage = ProfessionalDashboardPage.CONVERSATIONS.ordinal();
                int page = extras.getInt("professional_dashboard_activity.extra.page", fallbackPage);
                intent.putExtra("professional_dashboard_activity.extra.page", page);
            }

            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PatientDashboardActivity.class);
            if (extras != null && !extras.isEmpty()) {
                // Same rule for patients, with HOME as the fallback ordinal.
                int fallbackPage = PatientDashboardPage.HOME.ordinal();
                int page = extras.getInt("patient_dashboard_activity.extra.page", fallbackPage);
                intent.putExtra("patient_dashboard_activity.extra.page", page);
            }

            startActivity(intent);
        }
    }
}
