// Stand-in for Google Fit (play-services-fitness, not served): SessionReadResponse, the sessions a session read found, with their data sets.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SessionReadResponse {
    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;

    public SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) {
        this.sessions = sessions;
        this.dataSets = dataSets;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public List<DataSet> getDataSet(Session session) {
        if (!sessions.contains(session)) {
            throw new IllegalArgumentException("Attempting to read data for session " + session + " which was not returned");
        }
        List<DataSet> sets = dataSets.get(session);
        return sets == null ? Collections.emptyList() : new ArrayList<>(sets);
    }
}
