// Stand-in for Google Fit (play-services-fitness, not served): DataReadResponse, the data sets and buckets a history read found.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.List;

public class DataReadResponse {
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    public DataReadResponse(List<DataSet> dataSets, List<Bucket> buckets) {
        this.dataSets = dataSets;
        this.buckets = buckets;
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
}
