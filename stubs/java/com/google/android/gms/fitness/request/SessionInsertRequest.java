// Stand-in for Google Fit (play-services-fitness, not served): SessionInsertRequest, a request to insert a session with its data.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import fitness.SessionInsertRequestCreator;
import java.util.List;

public class SessionInsertRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<SessionInsertRequest> CREATOR = (Parcelable.Creator) new SessionInsertRequestCreator();

    private final Session session;
    private final List<DataSet> dataSets;
    private final List<DataPoint> aggregateDataPoints;
    private final IBinder callbackBinder;

    public SessionInsertRequest(Session session, List<DataSet> dataSets, List<DataPoint> aggregateDataPoints, IBinder callbackBinder) {
        this.session = session;
        this.dataSets = dataSets;
        this.aggregateDataPoints = aggregateDataPoints;
        this.callbackBinder = callbackBinder;
    }

    public Session getSession() {
        return session;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public List<DataPoint> getAggregateDataPoints() {
        return aggregateDataPoints;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, session, flags, false);
        SafeParcelWriter.writeTypedList(dest, 2, dataSets, false);
        SafeParcelWriter.writeTypedList(dest, 3, aggregateDataPoints, false);
        SafeParcelWriter.writeIBinder(dest, 4, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Builder {
        private Session session;
        private final java.util.List<DataSet> dataSets = new java.util.ArrayList<>();
        private final java.util.List<DataPoint> aggregateDataPoints = new java.util.ArrayList<>();

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            dataSets.add(dataSet);
            return this;
        }

        public Builder addAggregateDataPoint(DataPoint point) {
            aggregateDataPoints.add(point);
            return this;
        }

        /**
         * The library's builder also rejects a session with no end time, because a continuing
         * session cannot be inserted. This stub checks only that a session was set.
         */
        public SessionInsertRequest build() {
            if (session == null) {
                throw new IllegalStateException("Must specify a valid session");
            }
            return new SessionInsertRequest(session, dataSets, aggregateDataPoints, null);
        }
    }
}
