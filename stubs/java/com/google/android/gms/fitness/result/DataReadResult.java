// Stand-in for Google Fit (play-services-fitness, not served): DataReadResult, the data sets and buckets a history read found.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.List;

public final class DataReadResult implements Result {
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;
    private final Status status;

    public DataReadResult(List<DataSet> dataSets, List<Bucket> buckets, Status status) {
        this.dataSets = dataSets;
        this.buckets = buckets;
        this.status = status;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    /** The data set of a type; IllegalArgumentException when the read didn't ask for it. */
    public DataSet getDataSet(DataType type) {
        for (DataSet set : dataSets) {
            if (set.getDataType().equals(type)) {
                return set;
            }
        }
        throw new IllegalArgumentException("Attempting to read data for " + type.getName() + ", which was not requested");
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
