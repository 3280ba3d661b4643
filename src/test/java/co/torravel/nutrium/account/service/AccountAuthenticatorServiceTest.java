/*
 * Checks that AccountAuthenticatorService, bound as AccountManager binds it, answers getAuthToken
 * for the signed-in patient with a token. Answer collects the asynchronous reply, and the test
 * idles the looper until a result or an error arrives.
 */
package co.torravel.nutrium.account.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The AccountManager binding the app's authenticator service and asking it for a new token. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthenticatorServiceTest {

    /**
     * Binder callback the authenticator replies through. result stays null and errorCode stays 0
     * until a reply comes, and the wait loop polls exactly these two fields.
     */
    static final class Answer extends IAccountAuthenticatorResponse.Stub {
        Bundle result;
        int errorCode;

        @Override
        public void onResult(Bundle value) {
            result = value;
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
    public void getAuthTokenSignsInAgainAndAnswersTheNewToken() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        shadowOf(HostWork.app()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AccountAuthenticatorService service = Robolectric.buildService(AccountAuthenticatorService.class).create().get();
        // asInterface wraps the binder that onBind returns, so the call goes straight to the
        // service's authenticator rather than through AccountManager.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        Answer answer = new Answer();
        // The account name is the patient signed in above, and the account type matches the
        // authTokenType passed.
        authenticator.getAuthToken(answer, new Account(AppStart.PATIENT, "co.torravel.ikarian.account"),
                "co.torravel.ikarian.account", new Bundle());
        // Waits up to six seconds for either reply. errorCode 0 means onError was never called,
        // because AccountManager error codes are nonzero.
        AppStart.idleUntil(() -> answer.result != null || answer.errorCode != 0, 6000);
        assertEquals(0, answer.errorCode);
        // The reply must carry a token and the account type that was asked for.
        assertNotNull(answer.result.getString(AccountManager.KEY_AUTHTOKEN));
        assertEquals("co.torravel.ikarian.account", answer.result.getString(AccountManager.KEY_ACCOUNT_TYPE));
    }
}
