/*
 * Acts as the platform account authenticator for the app's account type: adding an account hands
 * back an intent for the sign-in screen, and getAuthToken obtains a fresh token from the server.
 * Token retrieval loads the stored profile, picks one of three sign-in calls and reports
 * asynchronously through the AccountAuthenticatorResponse; on success the new session is saved
 * before the result is delivered. HTTP failures pass through handleHttpError, which logs out on
 * 401 or 402. The other authenticator operations return null.
 */
package auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.session.SessionCredentials;
import co.torravel.nutrium.account.network.AccountAttributes;
import co.torravel.nutrium.account.network.AccountResponse;
import co.torravel.nutrium.account.network.AuthService;
import co.torravel.nutrium.session.network.SessionHeaders;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Logger;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import retrofit2.Response;

public final class SessionAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;
    /**
     * Source of the stored profile used to choose a sign-in call, and the place where the new
     * session or a logout is stored.
     */
    public final AccountSessionManager store;
    public final AuthService authService;

    public SessionAuthenticator(final Context appContext, AccountSessionManager storage, AuthService authService) {
        super(appContext);

        this.context = appContext;
        this.store = storage;
        this.authService = authService;
    }

    @Override
    public final Bundle editProperties(final AccountAuthenticatorResponse response, final String accountType) {
        return null;
    }

    @Override
    public final Bundle addAccount(final AccountAuthenticatorResponse response, final String accountType, final String authTokenType, final String[] requiredFeatures, final Bundle options) {
        // No account is created here; the account manager is given an intent to the sign-in screen
        // to launch instead.
        final var intent = new Intent(context, SessionActivity.class);
        final var result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public final Bundle confirmCredentials(final AccountAuthenticatorResponse response, final Account account, final Bundle options) {
        return null;
    }

    @Override
    public final Bundle getAuthToken(final AccountAuthenticatorResponse response, final Account account, final String authTokenType, final Bundle options) {
        Logger.getInstance().log("Retrieving new auth token...");
        final var result = new Bundle();
        // Branch order matters: a stored session token always wins. Without one, a null timezone
        // field selects the email call, which passes the email and language fields; otherwise the
        // timezone field is sent as the authentication token.
        final var profile = this.store.loadProfile();
        final Single<Response<AccountResponse>> observable;
        if (profile.sessionToken != null) {
            Logger.getInstance().log("refresh using refresh token");
            observable = this.authService.refresh(profile.sessionToken, profile.email);
        } else if (profile.timezone == null) {
            Logger.getInstance().log("refresh using email and password");
            observable = this.authService.signInWithEmailAndPassword(profile.email, profile.language);
        } else {
            Logger.getInstance().log("refresh using authentication token");
            observable = this.authService.signInWithAuthenticationToken(profile.timezone);
        }
        // The outcome is delivered from this observer through the caller's response, which is why
        // the method itself returns null.
        observable
                .subscribe(new SingleObserver<Response<AccountResponse>>() {
                    @Override
                    public void onSuccess(final Response<AccountResponse> response2) {
                        if (response2.isSuccessful()) {
                            Logger.getInstance().log("Retrieving response with success");
                            try {
                                // Any failure while reading the body, such as a missing body or
                                // data of an unexpected type, is caught below and reported with
                                // code -1.
                                final RestResponse restResponse = response2.body();
                                final var headers = new SessionHeaders(response2.raw().headers());
                                final var session = new SessionCredentials(headers);
                                result.putString(AccountManager.KEY_ACCOUNT_NAME, ((AccountAttributes) ((RestElement) restResponse.getData()).getAttributes()).getName());
                                result.putString(AccountManager.KEY_ACCOUNT_TYPE, "co.torravel.ikarian.account");
                                result.putString(AccountManager.KEY_AUTHTOKEN, session.accessToken);

                                // Storing comes before onResult, so the saved credentials already
                                // hold the new token when the result is delivered.
                                store.saveSession(session);
                                response.onResult(result);
                            } catch (Exception e) {
                                response.onError(-1, e.getLocalizedMessage());
                            }
                        } else {
                            handleHttpError(SessionAuthenticator.this, response2, response);
                        }
                    }

                    @Override
                    public void onSubscribe(final Disposable disposable) {
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        Logger.getInstance().log("Retrieving response without success");
                        final var message = throwable.getLocalizedMessage();
                        int code = -1;
                        // A RetrofitException of HTTP kind is handed to handleHttpError. Other
                        // RetrofitException kinds are reported with code -1 without being
                        // recorded, while any other throwable is recorded first and then reported
                        // with -1.
                        if (throwable instanceof RetrofitException) {
                            final var exc = (RetrofitException) throwable;
                            if (exc.kind == RetrofitException.Kind.HTTP) {
                                code = exc.response.raw().code();
                                // handleHttpError already calls onError, so HTTP failures
                                // return here without reaching the line below.
                                handleHttpError(SessionAuthenticator.this, exc.response, response);
                                return;
                            }
                        } else {
                            Logger.getInstance().recordException(throwable);
                        }
                        response.onError(code, message);
                    }
                });

        // Null tells the account manager that the result will come later through the response
        // object.
        return null;
    }

    @Override
    public final String getAuthTokenLabel(final String authTokenType) {
        return null;
    }

    @Override
    public final Bundle updateCredentials(final AccountAuthenticatorResponse response, final Account account, final String authTokenType, final Bundle options) {
        return null;
    }

    @Override
    public final Bundle hasFeatures(final AccountAuthenticatorResponse response, final Account account, final String[] features) {
        return null;
    }

    /**
     * Shared by the unsuccessful-response path and the HTTP-exception path; it always ends by
     * reporting the raw HTTP status with the message "http error".
     */
    public static void handleHttpError(final SessionAuthenticator ctx, final Response<?> response, final AccountAuthenticatorResponse accountAuthenticatorResponse) {
        int code = response.raw().code();
        Logger.getInstance().log("Retrieving http error, code: " + code);
        // For 401 or 402 the stored session is cleared through logout before the error is
        // reported; a 403, for example, only reports the error.
        if (code == 401 || code == 402) {
            Logger.getInstance().log("Logout from account authenticator");
            ctx.store.logout();
        }

        accountAuthenticatorResponse.onError(code, "http error");
    }
}
