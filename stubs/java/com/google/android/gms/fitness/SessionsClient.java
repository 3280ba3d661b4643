// Stand-in for Google Fit (play-services-fitness, not served): SessionsClient, stores and reads sessions (kept in FitStore).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionsClient {
    private final Context context;
    private final GoogleSignInAccount account;

    SessionsClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        // The session and its sets go into FitStore, and the task is already complete; the real
        // client sends them to the Google Fit service.
        FitStore.insertSession(request.getSession(), request.getDataSets() == null ? new ArrayList<>() : request.getDataSets());
        return Tasks.forResult(null);
    }

    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        Map<Session, List<DataSet>> found = FitStore.sessions(request.getStartTimeMillis(), request.getEndTimeMillis(),
                request.getSessionName(), request.getSessionId());
        return Tasks.forResult(new SessionReadResponse(new ArrayList<>(found.keySet()), found));
    }
}
