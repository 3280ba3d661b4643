/*
 * Saves a signed-in profile and its credentials to AccountManager and returns the profile. With no
 * stored account it creates one whose password is the refresh token and whose user data holds the
 * user type, id, creation time, sign-in method and refresh-token flag, then clears the logged-out
 * flag and logs a login event. With an account already stored it updates the refresh token and the
 * type and id. In both cases it then writes the access token, email and user session, and lets
 * saveSession store the client, uid and expiry.
 */
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.TextUtils;

import account.model.AccountModel;
import account.model.SignInMethodNames;

import app.session.SessionCredentials;

import java.util.concurrent.Callable;

public final class SaveAccountCallable implements Callable {
    public final AccountAuthRepository owner;
    public final AccountModel profile;
    public final SessionCredentials token;

    public SaveAccountCallable(final AccountAuthRepository owner, final AccountModel profile, final SessionCredentials token) {
        this.owner = owner;
        this.profile = profile;
        this.token = token;
    }

    @Override
    public final Object call() {
        AccountModel profile = this.profile;
        SessionCredentials token = this.token;
        AccountSessionManager sessionManager = this.owner.configStore;
        Account account = sessionManager.findAccount();
        if (account == null) {
            account = new Account(profile.name, "co.torravel.ikarian.account");
            Bundle bundle = new Bundle();
            if (profile.hasNoPatient()) {
                // 1 is the professional user type id
                bundle.putString("accountManager.user.type.id", String.valueOf(1));
                bundle.putString("accountManager.professional.id", String.valueOf(profile.professionalId));
            } else {
                // 0 is the patient user type id
                bundle.putString("accountManager.user.type.id", String.valueOf(0));
                bundle.putString("accountManager.patient.id", String.valueOf(profile.patientId));
            }
            // Creation time and sign-in method are written only when the account is created, so a
            // later sign-in keeps the first values.
            bundle.putString("accountManager.user.createdAt", String.valueOf(System.currentTimeMillis()));
            bundle.putString("accountManager.user.signInMethod", String.valueOf(profile.signInMethod));
            // Records "true" only when a refresh token is given; loadProfile and getSession check
            // this flag before reading the password.
            bundle.putString("accountManager.user.refreshToken", String.valueOf(token.refreshToken != null));
            sessionManager.accountManager.addAccountExplicitly(account, token.refreshToken, bundle);
            sessionManager.application.setLoggedOut(false);
            int signInMethod = profile.signInMethod;
            Bundle event = new Bundle();
            // The event carries the sign-in method both as the name that SignInMethodNames maps it
            // to and as its number.
            event.putString("method", SignInMethodNames.names.get(signInMethod));
            event.putInt("method_id", signInMethod);
            sessionManager.application.analytics.logLogin(event);
        } else {
            String refreshToken = token.refreshToken;
            // A response without a refresh token leaves the stored password and flag as they were.
            if (refreshToken != null) {
                sessionManager.accountManager.setPassword(account, refreshToken);
                sessionManager.accountManager.setUserData(account, "accountManager.user.refreshToken", String.valueOf(true));
            }
            if (profile.hasNoPatient()) {
                AccountManager accountManager = sessionManager.accountManager;
                // 1 is the professional user type id
                accountManager.setUserData(account, "accountManager.user.type.id", String.valueOf(1));
                sessionManager.accountManager.setUserData(account, "accountManager.professional.id", String.valueOf(profile.professionalId));
            } else {
                AccountManager accountManager = sessionManager.accountManager;
                // 0 is the patient user type id
                accountManager.setUserData(account, "accountManager.user.type.id", String.valueOf(0));
                sessionManager.accountManager.setUserData(account, "accountManager.patient.id", String.valueOf(profile.patientId));
            }
        }
        // Empty token types are stored as "Bearer", the type read back by getSession.
        sessionManager.accountManager.setAuthToken(account, TextUtils.isEmpty(token.tokenType) ? "Bearer" : token.tokenType, token.accessToken);
        sessionManager.accountManager.setUserData(account, "accountManager.email", profile.email);
        sessionManager.accountManager.setUserData(account, "accountManager.user.session", profile.userSession);
        // saveSession finds the account again, so it must run after the account has been added
        // above.
        sessionManager.saveSession(token);
        return profile;
    }
}
