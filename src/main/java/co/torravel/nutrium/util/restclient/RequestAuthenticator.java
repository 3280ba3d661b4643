/*
 * OkHttp authenticator that runs after a rejected response. It invalidates the current access
 * token through the session manager's accountManager, then retries the original request with the
 * Client, Uid and Access-Token headers of whatever session the store holds afterwards.
 */
package co.torravel.nutrium.util.restclient;

import auth.AccountSessionManager;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import app.session.SessionCredentials;

public class RequestAuthenticator implements Authenticator {

    public final AccountSessionManager credentialsStore;

    public RequestAuthenticator(AccountSessionManager credentialsStore) {
        this.credentialsStore = credentialsStore;
    }

    @Override
    public final synchronized Request authenticate(Route route, Response response) {
        // The synchronized method locks only this instance, while the class lock also serializes
        // separate instances, so concurrent rejections invalidate and re-read the session one at a
        // time.
        synchronized (RequestAuthenticator.class) {
            AccountSessionManager store = this.credentialsStore;
            // Drop the rejected token before trying the stored session again
            if (store.getSession() != null) {
                store.accountManager.invalidateAuthToken("co.torravel.ikarian.account", store.getSession().accessToken);
            }
            if (credentialsStore.hasSession()) {
                SessionCredentials credentials = credentialsStore.getSession();
                if (credentials != null) {
                    // Copies the rejected request, and header replaces any earlier Client, Uid or
                    // Access-Token values instead of adding duplicates.
                    Request.Builder builder = new Request.Builder(response.request());
                    builder.header("Client", credentials.client);
                    builder.header("Uid", credentials.uid);
                    builder.header("Access-Token", credentials.accessToken);
                    return builder.build();
                }
            }
            // Returning null makes OkHttp stop retrying and hand the rejected response to the
            // caller. This happens when hasSession is false or getSession returns null.
            return null;
        }
    }
}
