/*
 * Checks what happens when the server has revoked a professional's sessions and the app's account
 * authenticator is asked for a token. The call must fail with code 401, the account must be
 * removed and the open dashboard must start SessionActivity. The test binds
 * AccountAuthenticatorService directly and calls getAuthToken on its binder interface, with Answer
 * as the response. The dashboard's startup activities are drained first, so the activity read
 * afterwards is the one the failed request causes.
 */
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.account.service.AccountAuthenticatorService;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.session.view.SessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionAuthenticatorTest {
    /**
     * Results and continuations are ignored; only the error code is kept, and it stays 0 if
     * onError is never called.
     */
    static final class Answer extends IAccountAuthenticatorResponse.Stub {
        int errorCode;

        @Override
        public void onResult(Bundle value) {
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
        }
    }

    @Test
    public void revokedSessionLogsOutAndTheDashboardShowsSignIn() throws Exception {
        Intent intent = AppStart.signInAsProfessional();
        ProfessionalDashboardActivity dashboard =
                Robolectric.buildActivity(ProfessionalDashboardActivity.class, intent).setup().get();
        AppStart.idle(1000);
        // Each call consumes one started intent, so the empty loop runs until the queue is empty.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // drops what the dashboard started while opening
        }
        stubserver.StubServer.instance().store().revokeSessions(AppStart.PROFESSIONAL);

        // The AccountManager asks the app's authenticator for a new token, as on an expired token.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AccountAuthenticatorService service = Robolectric.buildService(AccountAuthenticatorService.class).create().get();
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        Answer answer = new Answer();
        authenticator.getAuthToken(answer, new Account(AppStart.PROFESSIONAL, "co.torravel.ikarian.account"),
                "co.torravel.ikarian.account", new Bundle());
        Intent[] next = new Intent[1];
        // Up to 6000 ms is allowed for the failed refresh to sign out and start the next screen.
        AppStart.idleUntil(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null, 6000);

        assertEquals(401, answer.errorCode);
        assertFalse(dashboard.userSession.hasAccount());
        assertNotNull(next[0]);
        assertEquals(SessionActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
