// Stand-in for Google Fit (play-services-fitness, not served): RecordingClient, subscriptions to record data types (kept in FitStore).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class RecordingClient {
    private final Context context;
    private final GoogleSignInAccount account;

    RecordingClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<Void> subscribe(DataType dataType) {
        // The type is only recorded in FitStore, and the task is already complete; the real client
        // registers the subscription with the Google Fit service.
        FitStore.subscribe(dataType);
        return Tasks.forResult(null);
    }

    public Task<List<Subscription>> listSubscriptions() {
        List<Subscription> list = new ArrayList<>();
        for (DataType type : FitStore.subscriptions()) {
            list.add(new Subscription(null, type));
        }
        return Tasks.forResult(list);
    }
}
