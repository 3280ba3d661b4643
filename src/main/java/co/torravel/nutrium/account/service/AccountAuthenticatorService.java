package co.torravel.nutrium.account.service;

import android.accounts.AbstractAccountAuthenticator;
import android.content.Intent;
import android.os.IBinder;

import hm.c_2;

/**
 * Bind fails if authenticator is still null when onBind runs.
 */
public class AccountAuthenticatorService extends c_2 {

    public AbstractAccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
