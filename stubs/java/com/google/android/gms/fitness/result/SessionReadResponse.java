// Stand-in for Google Fit (play-services-fitness, not served): SessionReadResponse, the response of a session read (its SessionReadResult).
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.List;
import java.util.Map;

public class SessionReadResponse extends Response<SessionReadResult> {
    public SessionReadResponse() {
    }

    public SessionReadResponse(SessionReadResult result) {
        super(result);
    }

    public SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) {
        super(new SessionReadResult(sessions, dataSets, Status.RESULT_SUCCESS));
    }

    /** The underlying result. */
    public SessionReadResult result() {
        return getResult();
    }

    public List<Session> getSessions() {
        return getResult().getSessions();
    }

    public List<DataSet> getDataSet(Session session) {
        return getResult().getDataSet(session);
    }
}
