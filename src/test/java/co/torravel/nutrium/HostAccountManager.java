package co.torravel.nutrium;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import co.torravel.nutrium.account.service.AccountAuthenticatorService;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test shadow: the host's AccountManager as far as the app's re-authentication needs it. Robolectric's
 * AccountManager answers getAuthToken from its stored tokens only; the system's asks the account
 * type's authenticator (the app's AccountAuthenticatorService, bound with the AccountAuthenticator
 * action) when no token is stored, and stores the token it answers. Bind it first with
 * {@link #bindAuthenticator()} (on the main thread, as the system binds it on its own).
 */
@Implements(AccountManager.class)
public class HostAccountManager extends ShadowAccountManager {

    private static IAccountAuthenticator authenticator;

    /** Forgets the binding (each test has its own Application). */
    @org.robolectric.annotation.Resetter
    public static void reset() {
        authenticator = null;
    }

    public static void bindAuthenticator() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AccountAuthenticatorService service = Robolectric.buildService(AccountAuthenticatorService.class).create().get();
        authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        String stored = AccountManager.get(RuntimeEnvironment.getApplication()).peekAuthToken(account, authTokenType);
        if (stored != null || authenticator == null) {
            return super.getAuthToken(account, authTokenType, options, notifyAuthFailure, callback, handler);
        }
        CompletableFuture<Bundle> answer = new CompletableFuture<>();
        try {
            authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle value) {
                    String token = value.getString(AccountManager.KEY_AUTHTOKEN);
                    if (token != null) {
                        AccountManager.get(RuntimeEnvironment.getApplication()).setAuthToken(account, authTokenType, token);
                    }
                    answer.complete(value);
                }

                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int code, String message) {
                    answer.completeExceptionally(new AuthenticatorException(code + " " + message));
                }
            }, account, authTokenType, options == null ? new Bundle() : options);
        } catch (RuntimeException | android.os.RemoteException e) {
            System.out.println("DBG authenticator " + e);
            answer.completeExceptionally(e);
        }
        return new AccountManagerFuture<Bundle>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return answer.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return answer.isCancelled();
            }

            @Override
            public boolean isDone() {
                return answer.isDone();
            }

            @Override
            public Bundle getResult() throws AuthenticatorException {
                return getResult(30, TimeUnit.SECONDS);
            }

            @Override
            public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException {
                try {
                    return answer.get(timeout, unit);
                } catch (ExecutionException e) {
                    throw new AuthenticatorException(e.getCause());
                } catch (Exception e) {
                    throw new AuthenticatorException(e);
                }
            }
        };
    }
}
