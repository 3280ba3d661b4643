/*
 * Checks where MainActivity routes a launch. With no session it goes to SessionActivity. With a
 * Branch sign-in link it goes to SessionActivity carrying the link's token, which signs in and
 * leads on to PatientDashboardActivity. openBranchLink builds the encrypted token and hands it to
 * Branch.setLinkData. startMain builds MainActivity, idles a second and returns the intent it
 * started. StubServer starts once for the class and answers the sign-in requests.
 */
package co.torravel.nutrium;

import android.content.Intent;

import app.payload.NamedBytes;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.session.view.SessionActivity;

import io.branch.referral.Branch;

import java.time.Duration;

import org.jose4j.jwe.ContentEncryptionAlgorithmIdentifiers;
import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jwe.KeyManagementAlgorithmIdentifiers;
import org.jose4j.jwk.JsonWebKey;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** An api key the app knows, and the key it decrypts that app's sign-in links with (as MainActivity holds it). */
    private static final String API_KEY = "API_KEY_PLACEHOLDER_1";
    /**
     * The key field of a NamedBytes built from this value is the raw content key that
     * openBranchLink encrypts with.
     */
    private static final String LINK_KEY = "0X0QKtgQOeHo5fbAFDxXP4gF2KD007BIO38GLNTEZN4txFq67zam1M8RwgK5Oh8b";

    @BeforeClass
    public static void startServer() {
        config.ServerConfig.setBaseUrl(stubserver.StubServer.start());
    }

    @Test
    public void withNoOneSignedInRoutesToSignIn() {
        // One second of looper time lets MainActivity finish routing before its started intent is
        // read. If nothing was started, next is null and the assertion throws.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Hands the Branch stand-in a clicked sign-in link whose token carries the account's token and expiry. */
    private static void openBranchLink(String authToken, long expSeconds) throws Exception {
        // DIRECT uses the key itself as the content key, with no wrapped key.
        // AES_192_CBC_HMAC_SHA_384 needs a 48-byte key, so the bytes NamedBytes yields must have
        // that length.
        JsonWebEncryption jwe = new JsonWebEncryption();
        jwe.setAlgorithmHeaderValue(KeyManagementAlgorithmIdentifiers.DIRECT);
        jwe.setEncryptionMethodHeaderParameter(ContentEncryptionAlgorithmIdentifiers.AES_192_CBC_HMAC_SHA_384);
        jwe.setKey(JsonWebKey.Factory.newJwk(new NamedBytes("", LINK_KEY).key).getKey());
        // exp counts seconds since the epoch. The callers pass now plus 3600 for a valid link and
        // now minus 60 for an expired one.
        jwe.setPayload(new JSONObject().put("authToken", authToken).put("exp", expSeconds).toString());
        // This is the link data the app reads from its Branch session. authentication_token holds
        // the compact, five-part JWE string.
        Branch.setLinkData(new JSONObject()
                .put("+clicked_branch_link", true)
                .put("+match_guaranteed", true)
                .put("authentication_token", jwe.getCompactSerialization())
                .put("api_key", API_KEY));
    }

    private static Intent startMain(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The returned intent is null if MainActivity started nothing within that second.
        AppStart.idle(1000);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void branchSignInLinkSignsInWithItsTokenAndOpensTheDashboard() throws Exception {
        openBranchLink("patient-auth-token-1", System.currentTimeMillis() / 1000 + 3600);
        // An empty intent, so the sign-in can come only from the Branch link data, not from launch
        // extras.
        Intent session = startMain(new Intent());
        assertEquals(SessionActivity.class.getName(), session.getComponent().getClassName());
        // The token from the decrypted payload travels on as an extra, so a wrong key or algorithm
        // fails here.
        assertEquals("patient-auth-token-1", session.getStringExtra("authentication_token"));

        SessionActivity signIn = Robolectric.buildActivity(SessionActivity.class, session).setup().get();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the started intent. idleUntil stops at the first non-null
        // intent or after six seconds.
        AppStart.idleUntil(() -> (next[0] = shadowOf(signIn).getNextStartedActivity()) != null, 6000);
        assertNotNull(next[0]);
        // The intent SessionActivity started is run through MainActivity again. With the new
        // session, MainActivity now routes to PatientDashboardActivity.
        assertEquals(PatientDashboardActivity.class.getName(), startMain(next[0]).getComponent().getClassName());
    }

    @Test
    public void expiredBranchSignInLinkOpensThePlainSignInForm() throws Exception {
        // This link expired a minute ago. MainActivity still opens SessionActivity, but without
        // the token extra.
        openBranchLink("patient-auth-token-1", System.currentTimeMillis() / 1000 - 60);
        Intent session = startMain(new Intent());
        assertEquals(SessionActivity.class.getName(), session.getComponent().getClassName());
        assertFalse(session.hasExtra("authentication_token"));
    }
}
