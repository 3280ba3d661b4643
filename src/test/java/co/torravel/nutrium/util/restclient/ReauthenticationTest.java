/*
 * Checks that a 401 on the app's client leads to a new sign-in and a repeated call. The
 * HostAccounts shadow of AccountManager makes getAuthToken, when no token is stored, call the
 * app's own authenticator through its binder and wait for its answer before the usual shadow
 * behavior runs. signInWithAuthenticator must come first, since it signs in and puts that binder
 * in the shadow's static field. expireThenFetch then expires the patient's sessions in the store,
 * fetches the patient and checks the log shows a 401 followed by a 200, while the tests compare
 * access tokens before and after.
 */
package co.torravel.nutrium.util.restclient;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.account.service.AccountAuthenticatorService;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A 401 through the app's Retrofit 2 client ends in its re-authentication: the account's authenticator signs in again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReauthenticationTest.HostAccounts.class)
public class ReauthenticationTest {

    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /**
     * The host's AccountManager as far as re-authentication goes: with no token stored, getAuthToken asks the account
     * type's authenticator (the app's AccountAuthenticatorService, bound by the test as the system binds it).
     */
    @Implements(AccountManager.class)
    public static class HostAccounts extends ShadowAccountManager {
        /**
         * Static so the test can set it outside any shadow instance; while it is null,
         * getAuthToken goes straight to the default shadow behavior.
         */
        static IAccountAuthenticator authenticator;

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
            // The authenticator is asked only when no token of this type is cached for the
            // account.
            if (peekAuthToken(account, authTokenType) == null && authenticator != null) {
                // Released by onResult or onError; onRequestContinued leaves it waiting, and the
                // answered bundle itself is not read.
                CountDownLatch answered = new CountDownLatch(1);
                try {
                    authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                        @Override
                        public void onResult(Bundle value) {
                            answered.countDown();
                        }

                        @Override
                        public void onRequestContinued() {
                        }

                        @Override
                        public void onError(int code, String message) {
                            answered.countDown();
                        }
                    }, account, authTokenType, new Bundle());
                    // The boolean from await is ignored, so a timeout after 10 seconds also goes
                    // on to super.
                    answered.await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    // Failures of the binder call are printed, not thrown, so super still answers
                    // the caller.
                    e.printStackTrace();
                }
            }
            return super.getAuthToken(account, authTokenType, options, notifyAuthFailure, callback, handler);
        }
    }

    /** Signs the patient in and binds the app's authenticator as the system does; answers the patient's id. */
    static long signInWithAuthenticator() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // The permission is granted before the service is built and bound.
        shadowOf(app()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AccountAuthenticatorService service = Robolectric.buildService(AccountAuthenticatorService.class).create().get();
        // Binding with ACTION_AUTHENTICATOR_INTENT gives the authenticator's binder, and
        // asInterface wraps it so the shadow can call it in process.
        HostAccounts.authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        return app().getPatientId();
    }

    /** The server expires the patient's session; the patient is then fetched through the app's client, retried or not. */
    static void expireThenFetch(long patientId) throws InterruptedException {
        // Expiring the sessions makes the next authenticated request answer 401.
        StubServer.instance().store().expireSessions(AppStart.PATIENT);

        // The call runs on the client's own thread while the main looper runs, as in the app.
        RestResponse[] answer = new RestResponse[1];
        // One-element arrays let the subscriber lambdas hand back the response or the error.
        Throwable[] failure = new Throwable[1];
        app().getAppComponent().patientServiceProvider.get().get(patientId)
                .subscribe(response -> answer[0] = response, error -> failure[0] = error);
        // The wait is not asserted; the assertions after it report a missing answer or the error.
        AppStart.idleUntil(() -> answer[0] != null || failure[0] != null, 15000);

        // The failure message is the error's text, or "null" when there was none.
        assertNull(String.valueOf(failure[0]), failure[0]);
        assertEquals(patientId, ((RestElement) answer[0].getData()).getId());
        List<String> requests = StubServer.instance().requests();
        // The 200 must come after the last 401: a log ending in 401 at index 5 and 200 at index 6
        // passes, while a 200 only before the 401 fails.
        int rejected = requests.lastIndexOf("GET /v2/patients/" + patientId + " -> 401");
        assertTrue(rejected >= 0 && requests.lastIndexOf("GET /v2/patients/" + patientId + " -> 200") > rejected);
    }

    @Test
    public void rejectedTokenSignsInAgainAndTheCallIsRetried() throws Exception {
        long patientId = signInWithAuthenticator();
        // The token before expiry, which the renewal must replace.
        String oldToken = app().getSessionManager().getSession().accessToken;
        expireThenFetch(patientId);
        assertNotEquals(oldToken, app().getSessionManager().getSession().accessToken);
    }

    @Test
    public void aSecondExpirySignsInAgainToo() throws Exception {
        long patientId = signInWithAuthenticator();
        expireThenFetch(patientId);
        // The token of the first renewal; the second expiry must replace it again, and the account
        // must still be present afterwards.
        String renewed = app().getSessionManager().getSession().accessToken;
        // the refresh token of the sign-in serves again
        expireThenFetch(patientId);
        assertNotEquals(renewed, app().getSessionManager().getSession().accessToken);
        assertTrue(app().getSessionManager().hasAccount());
    }
}
