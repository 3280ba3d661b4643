// Stand-in for the Google sign-in service behind play-services-auth's SignInClient: Play services (the app
// that shows the account chooser) is not on the host, so the real client's getSignInIntent can't be answered.
// This client answers it with a pending intent for the account chooser (nothing runs it; a run or a test
// answers the sign-in activity's result as Play services would); everything else is the real client's, so
// the real library reads the answered intent into a SignInCredential.
package googlesignin;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInStandIn implements SignInClient {
    /** The action of the account chooser's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final SignInClient client;

    public GoogleSignInStandIn(Context context) {
        this.context = context.getApplicationContext();
        this.client = Identity.getSignInClient(context);
    }

    @Override
    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        Intent chooser = new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms")
                .putExtra("server_client_id", request.getServerClientId());
        return Tasks.forResult(PendingIntent.getActivity(context, 0, chooser, PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        return client.getSignInCredentialFromIntent(data);
    }

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return client.beginSignIn(request);
    }

    @Override
    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return client.getPhoneNumberHintIntent(request);
    }

    @Override
    public Task<Void> signOut() {
        return client.signOut();
    }

    @Override
    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        return client.getPhoneNumberFromIntent(data);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ApiKey getApiKey() {
        return client.getApiKey();
    }
}
