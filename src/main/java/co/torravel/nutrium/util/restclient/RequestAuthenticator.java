package co.torravel.nutrium.util.restclient;

import auth.AccountSessionManager;
import io.request.a0_2;
import io.request.f0_2;
import io.request.i0_2;
import app.session.SessionCredentials;

/**
 * Answers a server challenge by retrying the request with the stored session's credentials.
 */
public class RequestAuthenticator implements op.b_2 {

    public final AccountSessionManager credentialsStore;

    public RequestAuthenticator(AccountSessionManager credentialsStore) {
        this.credentialsStore = credentialsStore;
    }

    @Override
    public final synchronized a0_2 b(i0_2 route, f0_2 response) {
        synchronized (RequestAuthenticator.class) {
            AccountSessionManager store = this.credentialsStore;
            // Drop the rejected token before trying the stored session again
            if (store.getSession() != null) {
                store.accountManager.invalidateAuthToken("co.torravel.ikarian.account", store.getSession().accessToken);
            }
            // Returns null when no session remains, which stops the retry and lets the failed
            // response through.
            if (credentialsStore.hasSession()) {
                SessionCredentials credentials = credentialsStore.getSession();
                if (credentials != null) {
                    // Builds on the rejected response's request, keeping its url, method and body
                    // while replacing the three credential headers.
                    a0_2.a_2 builder = new a0_2.a_2(response.d);
                    builder.b("Client", credentials.client);
                    builder.b("Uid", credentials.uid);
                    builder.b("Access-Token", credentials.accessToken);
                    return builder.a();
                }
            }
            return null;
        }
    }
}
