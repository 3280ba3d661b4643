/*
 * A bound Android service that gives the system the binder of the account authenticator it holds.
 */
package co.torravel.nutrium.account.service;

import android.accounts.AbstractAccountAuthenticator;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.DaggerService;

public class AccountAuthenticatorService extends DaggerService {

    public AbstractAccountAuthenticator authenticator;

    /**
     * authenticator must be assigned before the first bind; if it is null, this throws a
     * NullPointerException.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
