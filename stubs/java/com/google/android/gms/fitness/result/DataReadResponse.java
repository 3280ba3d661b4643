// Stand-in for Google Fit (play-services-fitness, not served): DataReadResponse, the response of a history read (its DataReadResult).
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.List;

public class DataReadResponse extends Response<DataReadResult> {
    public DataReadResponse() {
    }

    public DataReadResponse(DataReadResult result) {
        super(result);
    }

    public DataReadResponse(List<DataSet> dataSets, List<Bucket> buckets) {
        super(new DataReadResult(dataSets, buckets, Status.RESULT_SUCCESS));
    }

    public List<DataSet> getDataSets() {
        return getResult().getDataSets();
    }

    public List<Bucket> getBuckets() {
        return getResult().getBuckets();
    }

    public DataSet getDataSet(DataType type) {
        return getResult().getDataSet(type);
    }

    public Status getStatus() {
        return getResult().getStatus();
    }
}
