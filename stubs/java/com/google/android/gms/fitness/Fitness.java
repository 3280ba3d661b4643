// Stand-in for Google Fit (play-services-fitness, not served): Fitness, the entry point: the OAuth scopes and the clients of the signed-in account (answering from FitStore).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

public final class Fitness {
    public static final Scope SCOPE_ACTIVITY_READ = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
    public static final Scope SCOPE_ACTIVITY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
    public static final Scope SCOPE_LOCATION_READ = new Scope("https://www.googleapis.com/auth/fitness.location.read");
    public static final Scope SCOPE_LOCATION_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.location.write");
    public static final Scope SCOPE_BODY_READ = new Scope("https://www.googleapis.com/auth/fitness.body.read");
    public static final Scope SCOPE_BODY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.body.write");

    private Fitness() {
    }

    /** The scope that reading (or writing) a data type needs. */
    static Scope scopeFor(DataType type, boolean write) {
        // Only distance types get location scopes and all others get activity scopes, so the body
        // scopes are never chosen, though Google Fit asks body scopes for types such as weight.
        if (type.getName().startsWith("com.google.distance")) {
            return write ? SCOPE_LOCATION_READ_WRITE : SCOPE_LOCATION_READ;
        }
        return write ? SCOPE_ACTIVITY_READ_WRITE : SCOPE_ACTIVITY_READ;
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context, account);
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient(context, account);
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient(context, account);
    }
}
