// Stand-in for Google Fit (play-services-fitness, not served): SessionReadResult, the sessions a session read found, with their data sets.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SessionReadResult implements Result {
    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;
    private final Status status;

    public SessionReadResult(List<Session> sessions, Map<Session, List<DataSet>> dataSets, Status status) {
        this.sessions = sessions;
        this.dataSets = dataSets;
        this.status = status;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    /** The data sets of a session; IllegalArgumentException when the session isn't in this result. */
    public List<DataSet> getDataSet(Session session) {
        if (!sessions.contains(session)) {
            throw new IllegalArgumentException("Attempting to read data for session " + session + " which was not returned");
        }
        List<DataSet> sets = dataSets.get(session);
        return sets == null ? Collections.emptyList() : new ArrayList<>(sets);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
